// Stand-in for Minecraft's Block: one default state, and the item that places it.
package net.minecraft.world.level.block;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.VoxelShape;

public class Block extends BlockBehaviour implements ItemLike {
    private final BlockState defaultState = new BlockState(this);

    public Block(BlockBehaviour.Properties properties) {
    }

    /**
     * Coordinates are ignored here; Minecraft builds a box from them, in sixteenths of a block.
     */
    public static VoxelShape m_49796_(double x1, double y1, double z1, double x2, double y2, double z2) {
        return new VoxelShape();
    }

    public BlockState defaultBlockState() {
        return defaultState;
    }

    @Override
    public Item m_5456_() {
        return BlockItem.BY_BLOCK.getOrDefault(this, Items.f_41852_);
    }
}
