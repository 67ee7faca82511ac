// Stand-in for Forge's FMLCommonSetupEvent: common setup on each mod bus.
package net.minecraftforge.fml.event.lifecycle;

public class FMLCommonSetupEvent extends ParallelDispatchEvent {}
