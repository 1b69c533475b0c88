// Stand-in for Minecraft's StringTag.
package net.minecraft.nbt;

public record StringTag(String value) implements Tag {
    @Override
    public int getId() {
        return 8;
    }

    @Override
    public Tag copy() {
        return this;
    }

    @Override
    public String toString() {
        return quote(value);
    }

    static String quote(String text) {
        // The game uses single quotes when text holds a double quote.
        return '"' + text.replace("\\", "\\\\").replace("\"", "\\\"") + '"';
    }
}
