// Stand-in for Minecraft's VoxelShape (a type only).
package net.minecraft.world.phys.shapes;

public class VoxelShape {
}
