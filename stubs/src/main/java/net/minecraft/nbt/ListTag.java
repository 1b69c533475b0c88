// Stand-in for Minecraft's ListTag.
package net.minecraft.nbt;

import java.util.ArrayList;
import java.util.stream.Collectors;

/**
 * Accepts tags of mixed types; the game's list refuses one whose type differs.
 */
public class ListTag extends ArrayList<Tag> implements Tag {
    @Override
    public int getId() {
        return 9;
    }

    @Override
    public ListTag copy() {
        ListTag copy = new ListTag();
        forEach(tag -> copy.add(tag.copy()));
        return copy;
    }

    public CompoundTag m_128728_(int index) {
        return get(index) instanceof CompoundTag compound ? compound : new CompoundTag();
    }

    @Override
    public String toString() {
        return stream().map(Tag::toString).collect(Collectors.joining(",", "[", "]"));
    }
}
