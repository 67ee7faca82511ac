// Stand-in for Minecraft's HumanoidModel: the two arm parts.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.LivingEntity;

public class HumanoidModel<T extends LivingEntity> {
    public final ModelPart f_102811_ = new ModelPart(), f_102812_ = new ModelPart();
}
