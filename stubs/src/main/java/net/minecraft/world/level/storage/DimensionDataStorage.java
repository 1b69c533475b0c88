// Stand-in for Minecraft's DimensionDataStorage: saved data kept as text files under data/ in the world folder.
package net.minecraft.world.level.storage;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.TagParser;
import net.minecraft.world.level.saveddata.SavedData;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

public class DimensionDataStorage {
    private final Path folder;
    private final Map<String, SavedData> cache = new LinkedHashMap<>();

    public DimensionDataStorage(Path folder) {
        this.folder = folder;
    }

    /** The cached data of that name, else the one read from its file, else a new one. */
    @SuppressWarnings("unchecked")
    public <T extends SavedData> T m_164861_(Function<CompoundTag, T> load, Supplier<T> create, String name) {
        return (T) cache.computeIfAbsent(name, key -> {
            Path file = folder.resolve(name + ".dat");
            try {
                return Files.exists(file) ? load.apply(TagParser.m_129359_(Files.readString(file)).m_128469_("data")) : create.get();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            } catch (CommandSyntaxException e) {
                throw new IllegalStateException("Could not read " + file + ": " + e.getMessage(), e);
            }
        });
    }

    /** Writes each dirty data to its file and clears its dirty flag. */
    public void m_78151_() {
        cache.forEach((name, data) -> {
            if (data.isDirty()) {
                CompoundTag file = new CompoundTag();
                file.m_128365_("data", data.m_7176_(new CompoundTag()));
                try {
                    Files.createDirectories(folder);
                    Files.writeString(folder.resolve(name + ".dat"), file.toString());
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
                data.setDirty(false);
            }
        });
    }
}
