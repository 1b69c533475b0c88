// Stand-in for Minecraft's BlockHitResult (a type only).
package net.minecraft.world.phys;

public class BlockHitResult {
}
