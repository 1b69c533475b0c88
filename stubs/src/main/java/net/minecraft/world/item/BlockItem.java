// Stand-in for Minecraft's BlockItem: the item of a block, named after the block.
package net.minecraft.world.item;

import net.minecraft.world.level.block.Block;

import java.util.HashMap;
import java.util.Map;

public class BlockItem extends Item {
    public static final Map<Block, Item> BY_BLOCK = new HashMap<>();

    public BlockItem(Block block, Properties properties) {
        super(properties);
        BY_BLOCK.put(block, this);
    }

    @Override
    public String getDescriptionId() {
        return super.getDescriptionId().replaceFirst("^item\\.", "block.");
    }
}
