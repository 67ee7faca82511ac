// Stand-in for Minecraft's TooltipFlag: normal or advanced tooltip.
package net.minecraft.world.item;

public interface TooltipFlag {
    Default f_256752_ = new Default(false);

    record Default(boolean advanced) implements TooltipFlag {}
}
