// Stand-in for Minecraft's MinecraftServer: one overworld, its players, and the tick.
package net.minecraft.server;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

import java.nio.file.Path;
import java.util.ArrayList;

public class MinecraftServer {
    private final ServerLevel overworld;
    private final PlayerList playerList = new PlayerList();

    public MinecraftServer(Path worldFolder) {
        this.overworld = new ServerLevel(this, worldFolder);
    }

    public ServerLevel m_129783_() {
        return overworld;
    }

    public PlayerList m_6846_() {
        return playerList;
    }

    /** Runs the tickers that the blocks hand out, and closes menus that are no longer valid. */
    @SuppressWarnings("unchecked")
    public void tick() {
        for (BlockEntity blockEntity : new ArrayList<>(overworld.blockEntities.values())) {
            BlockState state = overworld.getBlockState(blockEntity.m_58899_());
            if (state.m_60734_() instanceof BaseEntityBlock block) {
                BlockEntityTicker<BlockEntity> ticker = block.m_142354_(overworld, state, (BlockEntityType<BlockEntity>) blockEntity.getType());
                if (ticker != null) {
                    ticker.tick(overworld, blockEntity.m_58899_(), state, blockEntity);
                }
            }
        }
        // Minecraft runs this check in each player's own tick, where the menu is never null
        // because it falls back to the inventory menu. Here, null means no menu.
        for (ServerPlayer player : playerList.m_11314_()) {
            if (player.f_36096_ != null && !player.f_36096_.m_6875_(player)) {
                player.closeContainer();
            }
        }
    }
}
