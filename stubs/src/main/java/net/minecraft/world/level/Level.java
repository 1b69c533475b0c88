// Stand-in for Minecraft's Level: its blocks and block entities; a client's level shows the server's.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import java.util.HashMap;
import java.util.Map;

public class Level implements BlockGetter {
    public final boolean f_46443_;
    private final Map<BlockPos, BlockState> blocks;
    public final Map<BlockPos, BlockEntity> blockEntities;

    /** A server level when shown is null; else a client's level showing what that level holds. */
    public Level(Level shown) {
        this.f_46443_ = shown != null;
        this.blocks = shown == null ? new HashMap<>() : shown.blocks;
        this.blockEntities = shown == null ? new HashMap<>() : shown.blockEntities;
    }

    public boolean m_5776_() {
        return f_46443_;
    }

    public MinecraftServer getServer() {
        return null;
    }

    @Override
    public BlockEntity m_7702_(BlockPos pos) {
        return blockEntities.get(pos);
    }

    public BlockState getBlockState(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.f_50016_.defaultBlockState());
    }

    /** Sets the block, lets the old one react (onRemove), then gives the new one its block entity. */
    public void setBlock(BlockPos pos, BlockState state) {
        BlockState old = getBlockState(pos);
        blocks.put(pos, state);
        old.m_60734_().m_6810_(old, this, pos, state, false);
        if (state.m_60734_() instanceof BaseEntityBlock block) {
            BlockEntity blockEntity = block.m_142194_(pos, state);
            blockEntity.setLevel(this);
            blockEntities.put(pos, blockEntity);
        }
    }

    public void removeBlockEntity(BlockPos pos) {
        blockEntities.remove(pos);
    }

    public boolean m_7967_(Entity entity) {
        System.out.println("[world] " + entity);
        return true;
    }
}
