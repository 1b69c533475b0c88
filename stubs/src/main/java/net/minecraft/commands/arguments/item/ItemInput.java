// Stand-in for Minecraft's ItemInput: an item and the tag typed with it.
package net.minecraft.commands.arguments.item;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public record ItemInput(Item item, CompoundTag tag) {
    public ItemStack m_120980_(int count, boolean allowOversized) throws CommandSyntaxException {
        ItemStack stack = new ItemStack(item, count);
        stack.m_41751_(tag == null ? null : tag.copy());
        if (!allowOversized && count > stack.m_41741_()) {
            throw new CommandSyntaxException("Can't give more than " + stack.m_41741_() + " of " + stack.m_41786_().getString(), null);
        }
        return stack;
    }
}
