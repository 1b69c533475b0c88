// Stand-in for Minecraft's AbstractContainerMenu: slots, the stack on the cursor, and clicks as the game handles them.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractContainerMenu {
    public final List<Slot> f_38839_ = new ArrayList<>();
    public final MenuType<?> menuType;
    public final int containerId;
    private ItemStack carried = ItemStack.f_41583_;

    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
        this.containerId = containerId;
    }

    protected Slot m_38897_(Slot slot) {
        slot.index = f_38839_.size();
        f_38839_.add(slot);
        return slot;
    }

    protected static void m_38869_(Container container, int minSize) {
        if (container.m_6643_() < minSize) {
            throw new IllegalArgumentException("Container size " + container.m_6643_() + " is smaller than expected " + minSize);
        }
    }

    /** True for a menu of no block, or while the block is still in place. */
    protected static boolean m_38889_(ContainerLevelAccess access, Player player, Block block) {
        // There is no distance check here, while Minecraft also needs the player within reach of
        // the block.
        return access.level() == null || access.level().getBlockState(access.pos()).m_60734_() == block;
    }

    public abstract boolean m_6875_(Player player);

    public abstract ItemStack m_7648_(Player player, int index);

    public ItemStack m_142621_() {
        return carried;
    }

    public void setCarried(ItemStack carried) {
        this.carried = carried;
    }

    /** A left click: a pick-up takes, places, merges or swaps with the cursor; a quick move shift-moves the slot. */
    public void m_150399_(int slotId, int button, ClickType clickType, Player player) {
        // The button is never read, so a right click acts as a left one. Minecraft's right click
        // moves half a stack or one item.
        if (slotId < 0 || slotId >= f_38839_.size()) {
            return;
        }
        Slot slot = f_38839_.get(slotId);
        ItemStack inSlot = slot.m_7993_();
        if (clickType == ClickType.QUICK_MOVE && slot.m_8010_(player)) {
            // This is called once, while Minecraft repeats the quick move as long as it keeps
            // moving the same item.
            m_7648_(player, slotId);
        } else if (clickType != ClickType.PICKUP) {
            return;
        } else if (carried.m_41619_()) {
            if (!inSlot.m_41619_() && slot.m_8010_(player)) {
                carried = slot.remove(inSlot.m_41613_());
                slot.m_6654_();
            }
        } else if (slot.m_5857_(carried)) {
            if (inSlot.m_41619_()) {
                slot.m_5852_(carried.split(slot.getMaxStackSize(carried)));
            } else if (ItemStack.m_150942_(inSlot, carried)) {
                int moved = Math.min(carried.m_41613_(), slot.getMaxStackSize(carried) - inSlot.m_41613_());
                inSlot.m_41769_(moved);
                carried.m_41774_(moved);
                slot.m_6654_();
            } else if (slot.m_8010_(player)) {
                slot.m_5852_(carried);
                carried = inSlot;
            }
        }
    }

    /** Merges into stacks of the same item first, then into the first empty slot that takes it. */
    protected boolean m_38903_(ItemStack stack, int startIndex, int endIndex, boolean reverseDirection) {
        boolean moved = false;
        for (int pass = 0; pass < 2; pass++) {
            for (int k = 0; k < endIndex - startIndex && !stack.m_41619_(); k++) {
                Slot slot = f_38839_.get(reverseDirection ? endIndex - 1 - k : startIndex + k);
                ItemStack inSlot = slot.m_7993_();
                if (pass == 0 && !inSlot.m_41619_() && ItemStack.m_150942_(inSlot, stack)) {
                    int amount = Math.min(stack.m_41613_(), slot.getMaxStackSize(stack) - inSlot.m_41613_());
                    if (amount > 0) {
                        inSlot.m_41769_(amount);
                        stack.m_41774_(amount);
                        slot.m_6654_();
                        moved = true;
                    }
                } else if (pass == 1 && inSlot.m_41619_() && slot.m_5857_(stack)) {
                    slot.m_5852_(stack.split(slot.getMaxStackSize(stack)));
                    return true;
                }
            }
        }
        return moved;
    }

    /** On the server, what is left on the cursor goes back to the player. */
    public void m_6877_(Player player) {
        if (!player.m_9236_().f_46443_ && !carried.m_41619_()) {
            // Items that do not fit are not kept here, while Minecraft drops them at the player.
            player.m_150109_().m_36054_(carried);
            carried = ItemStack.f_41583_;
        }
    }
}
