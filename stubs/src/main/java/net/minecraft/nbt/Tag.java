// Stand-in for Minecraft's NBT Tag: a value whose toString is its text (SNBT) form.
package net.minecraft.nbt;

public interface Tag {
    /** The game's type id: 3 int, 8 string, 9 list, 10 compound. */
    int getId();

    Tag copy();
}
