// Stand-in for Minecraft's ItemArgument: an item id ("minecraft:" when no namespace) and an optional {tag}.
package net.minecraft.commands.arguments.item;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandBuildContext;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.TagParser;
import net.minecraft.resources.ResourceLocation;

/**
 * Unlike the game's item argument, this one defines no suggestions or examples.
 */
public class ItemArgument implements ArgumentType<ItemInput> {
    public static ItemArgument m_235279_(CommandBuildContext context) {
        return new ItemArgument();
    }

    public static ItemInput m_120963_(CommandContext<?> context, String name) {
        return context.getArgument(name, ItemInput.class);
    }

    @Override
    public ItemInput parse(StringReader reader) throws CommandSyntaxException {
        int start = reader.getCursor();
        ResourceLocation id = new ResourceLocation(reader.readWhile(c -> c >= 'a' && c <= 'z' || c >= '0' && c <= '9' || "_-.:/".indexOf(c) >= 0));
        if (!BuiltInRegistries.f_257033_.containsKey(id)) {
            reader.setCursor(start);
            throw new CommandSyntaxException("Unknown item '" + id + "'", reader);
        }
        return new ItemInput(BuiltInRegistries.f_257033_.m_7745_(id),
                reader.canRead() && reader.peek() == '{' ? new TagParser(reader).readStruct() : null);
    }
}
