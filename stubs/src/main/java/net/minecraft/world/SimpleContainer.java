// Stand-in for Minecraft's SimpleContainer: a container of a fixed size.
package net.minecraft.world;

import net.minecraft.world.item.ItemStack;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SimpleContainer implements Container {
    private final List<ItemStack> items;

    public SimpleContainer(int size) {
        this(new ArrayList<>(Collections.nCopies(size, ItemStack.f_41583_)));
    }

    /** A container over the given slots. */
    public SimpleContainer(List<ItemStack> items) {
        this.items = items;
    }

    @Override
    public int m_6643_() {
        return items.size();
    }

    @Override
    public ItemStack m_8020_(int slot) {
        return items.get(slot);
    }

    @Override
    public ItemStack m_7407_(int slot, int count) {
        return items.get(slot).split(count);
    }

    @Override
    public void m_6836_(int slot, ItemStack stack) {
        items.set(slot, stack);
    }

    /**
     * This does nothing here, while Minecraft's SimpleContainer tells its listeners of the change.
     */
    @Override
    public void m_6596_() {
    }
}
