// Stand-in for Minecraft's ItemEntity: a stack lying in the world.
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import java.util.UUID;

public class ItemEntity extends Entity {
    private final ItemStack stack;

    public ItemEntity(Level level, double x, double y, double z, ItemStack stack) {
        // The entity starts still, while Minecraft's constructor gives it a small random velocity.
        super(level, UUID.randomUUID(), x, y, z);
        this.stack = stack;
    }

    public void m_32061_() {
    }

    @Override
    public String toString() {
        return "item entity " + stack + " at " + m_20185_() + " " + m_20186_() + " " + m_20189_();
    }
}
