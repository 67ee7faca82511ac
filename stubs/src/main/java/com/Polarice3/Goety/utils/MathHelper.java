// Stand-in for Goety's MathHelper: model angles in radians.
package com.Polarice3.Goety.utils;

public class MathHelper {
    public static float modelDegrees(double degrees) { return (float) Math.toRadians(degrees); }
}
