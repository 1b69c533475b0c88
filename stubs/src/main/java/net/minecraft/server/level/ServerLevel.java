// Stand-in for Minecraft's ServerLevel: the overworld on the server, with its saved data.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.DimensionDataStorage;

import java.nio.file.Path;

public class ServerLevel extends Level {
    private final MinecraftServer server;
    private final DimensionDataStorage dataStorage;

    public ServerLevel(MinecraftServer server, Path worldFolder) {
        super(null);
        this.server = server;
        this.dataStorage = new DimensionDataStorage(worldFolder.resolve("data"));
    }

    @Override
    public MinecraftServer getServer() {
        return server;
    }

    public DimensionDataStorage m_8895_() {
        return dataStorage;
    }

    /**
     * The spawn is fixed at 0, 64, 0 here, while Minecraft reads it from the level's saved data.
     */
    public BlockPos m_220360_() {
        return new BlockPos(0, 64, 0);
    }
}
