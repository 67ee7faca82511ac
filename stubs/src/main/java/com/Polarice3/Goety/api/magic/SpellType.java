// Stand-in for Goety's spell schools.
package com.Polarice3.Goety.api.magic;

public enum SpellType { VOID }
