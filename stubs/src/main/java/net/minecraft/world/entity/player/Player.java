// Stand-in for Minecraft's Player: a named entity with an inventory and an open menu (none when null).
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import java.util.List;
import java.util.UUID;

public class Player extends Entity {
    private final String name;
    private final Inventory inventory;
    /**
     * Minecraft's player never holds null here: with nothing open, it holds the inventory menu.
     */
    public AbstractContainerMenu f_36096_;

    public Player(Level level, UUID uuid, String name, double x, double y, double z, List<ItemStack> items) {
        super(level, uuid, x, y, z);
        this.name = name;
        this.inventory = new Inventory(this, items);
    }

    public Inventory m_150109_() {
        return inventory;
    }

    @Override
    public Component m_7755_() {
        return Component.m_237113_(name);
    }

    public void m_213846_(Component message) {
        System.out.println("[" + name + "] " + message.getString());
    }
}
