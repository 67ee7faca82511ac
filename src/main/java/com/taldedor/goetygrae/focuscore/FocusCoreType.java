/*
 * Constant names must match spell type names exactly, because counting goes through valueOf.
 */
package com.taldedor.goetygrae.focuscore;

// 聚晶核心类型，与 Goety 的法术流派同名
public enum FocusCoreType {
    VOID, NETHER, ABYSS, STORM, DOOM, MAGIC, NECROMANCY, FROST, DIVINATION, WILD, WIND, GEOMANCY
}
