// Stand-in for Goety's spell schools.
package com.Polarice3.Goety.api.magic;

public enum SpellType { VOID, NETHER, ABYSS, STORM, DOOM, MAGIC, NECROMANCY, FROST, DIVINATION, WILD, WIND, GEOMANCY }
