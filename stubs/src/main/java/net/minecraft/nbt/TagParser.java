// Stand-in for Minecraft's TagParser: reads the text form of tags back.
package net.minecraft.nbt;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class TagParser {
    private final StringReader reader;

    public TagParser(StringReader reader) {
        this.reader = reader;
    }

    public static CompoundTag m_129359_(String text) throws CommandSyntaxException {
        TagParser parser = new TagParser(new StringReader(text));
        CompoundTag tag = parser.readStruct();
        parser.reader.skipWhitespace();
        if (parser.reader.canRead()) {
            throw new CommandSyntaxException("Unexpected trailing data", parser.reader);
        }
        return tag;
    }

    public CompoundTag readStruct() throws CommandSyntaxException {
        CompoundTag tag = new CompoundTag();
        reader.skipWhitespace();
        reader.expect('{');
        reader.skipWhitespace();
        while (reader.canRead() && reader.peek() != '}') {
            String key = reader.readString();
            if (key.isEmpty()) {
                throw new CommandSyntaxException("Expected key", reader);
            }
            reader.skipWhitespace();
            reader.expect(':');
            tag.m_128365_(key, readValue());
            if (!separator()) {
                break;
            }
        }
        reader.expect('}');
        return tag;
    }

    private Tag readValue() throws CommandSyntaxException {
        reader.skipWhitespace();
        if (reader.canRead() && reader.peek() == '{') {
            return readStruct();
        }
        if (reader.canRead() && reader.peek() == '[') {
            reader.skip();
            ListTag list = new ListTag();
            reader.skipWhitespace();
            while (reader.canRead() && reader.peek() != ']') {
                // Mixed element types are accepted here; the game's parser rejects a list that
                // mixes them.
                list.add(readValue());
                if (!separator()) {
                    break;
                }
            }
            reader.expect(']');
            return list;
        }
        boolean quoted = reader.canRead() && (reader.peek() == '"' || reader.peek() == '\'');
        String text = reader.readString();
        if (!quoted && text.isEmpty()) {
            throw new CommandSyntaxException("Expected value", reader);
        }
        // Only unsuffixed whole numbers of up to nine digits become ints; the game also reads
        // bytes, longs, floats, doubles, booleans and ten-digit ints, which become strings here.
        return !quoted && text.matches("-?\\d{1,9}") ? new IntTag(Integer.parseInt(text)) : new StringTag(text);
    }

    /** Skips a comma between entries; false at the end of the entries. */
    private boolean separator() {
        reader.skipWhitespace();
        if (reader.canRead() && reader.peek() == ',') {
            reader.skip();
            reader.skipWhitespace();
            return true;
        }
        return false;
    }
}
