// Stand-in for Minecraft's player Inventory: 36 main slots (0-8 the hotbar), 4 armour and the off hand.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;

import java.util.List;

public class Inventory extends SimpleContainer {
    public final Player f_35978_;
    public final List<ItemStack> items;

    public Inventory(Player player, List<ItemStack> items) {
        super(items);
        this.f_35978_ = player;
        this.items = items;
    }

    /** Fills stacks of the same item first, then empty main slots; what does not fit stays in the stack. */
    public boolean m_36054_(ItemStack stack) {
        while (!stack.m_41619_()) {
            int slot = find(stack, true);
            slot = slot < 0 ? find(stack, false) : slot;
            if (slot < 0) {
                return false;
            }
            ItemStack inSlot = items.get(slot);
            if (inSlot.m_41619_()) {
                items.set(slot, stack.split(stack.m_41741_()));
            } else {
                int moved = Math.min(stack.m_41613_(), inSlot.m_41741_() - inSlot.m_41613_());
                inSlot.m_41769_(moved);
                stack.m_41774_(moved);
            }
        }
        return true;
    }

    private int find(ItemStack stack, boolean matching) {
        for (int i = 0; i < 36; i++) {
            ItemStack inSlot = items.get(i);
            if (matching ? !inSlot.m_41619_() && ItemStack.m_150942_(inSlot, stack) && inSlot.m_41613_() < inSlot.m_41741_()
                    : inSlot.m_41619_()) {
                return i;
            }
        }
        return -1;
    }

    public Component getDisplayName() {
        return Component.m_237115_("container.inventory");
    }
}
