// Stand-in for Minecraft's ModelPart: a part's rotations.
package net.minecraft.client.model.geom;

public class ModelPart {
    public float f_104203_, f_104205_;
}
