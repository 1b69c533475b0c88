// Stand-in for Forge's ItemStackHandler: numbered slots that take, give and save stacks.
package net.minecraftforge.items;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.item.ItemStack;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * No method here calls an onContentsChanged hook, as Forge's handler does after each change, nor
 * onLoad after reading.
 */
public class ItemStackHandler {
    protected List<ItemStack> stacks;

    public ItemStackHandler(int size) {
        this.stacks = new ArrayList<>(Collections.nCopies(size, ItemStack.f_41583_));
    }

    public int getSlots() {
        return stacks.size();
    }

    public ItemStack getStackInSlot(int slot) {
        return stacks.get(slot);
    }

    public void setStackInSlot(int slot, ItemStack stack) {
        stacks.set(slot, stack);
    }

    /** Returns what is left over; with simulate the slot is left as it is. */
    public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
        ItemStack existing = stacks.get(slot);
        if (stack.m_41619_() || !isItemValid(slot, stack) || !existing.m_41619_() && !ItemStack.m_150942_(existing, stack)) {
            return stack;
        }
        // The 64 is fixed, unlike Forge, which asks an overridable getSlotLimit.
        int moved = Math.max(0, Math.min(stack.m_41613_(), Math.min(64, stack.m_41741_()) - existing.m_41613_()));
        if (!simulate && moved > 0) {
            ItemStack placed = stack.m_41777_();
            placed.m_41764_(existing.m_41613_() + moved);
            stacks.set(slot, placed);
        }
        ItemStack rest = stack.m_41777_();
        rest.m_41774_(moved);
        return rest;
    }

    /** Takes up to amount (at most a stack); with simulate the slot is left as it is. */
    public ItemStack extractItem(int slot, int amount, boolean simulate) {
        ItemStack existing = stacks.get(slot);
        if (amount <= 0 || existing.m_41619_()) {
            return ItemStack.f_41583_;
        }
        ItemStack taken = existing.m_41777_();
        taken.m_41764_(Math.min(Math.min(amount, existing.m_41741_()), existing.m_41613_()));
        if (!simulate) {
            // The slot's own stack shrinks in place here; Forge stores a smaller copy instead.
            existing.m_41774_(taken.m_41613_());
            if (existing.m_41619_()) {
                stacks.set(slot, ItemStack.f_41583_);
            }
        }
        return taken;
    }

    public boolean isItemValid(int slot, ItemStack stack) {
        return true;
    }

    public CompoundTag serializeNBT() {
        ListTag items = new ListTag();
        for (int i = 0; i < stacks.size(); i++) {
            if (!stacks.get(i).m_41619_()) {
                CompoundTag item = new CompoundTag();
                item.m_128405_("Slot", i);
                items.add(stacks.get(i).m_41739_(item));
            }
        }
        CompoundTag nbt = new CompoundTag();
        nbt.m_128365_("Items", items);
        nbt.m_128405_("Size", stacks.size());
        return nbt;
    }

    public void deserializeNBT(CompoundTag nbt) {
        if (nbt.m_128441_("Size")) {
            stacks = new ArrayList<>(Collections.nCopies(nbt.m_128451_("Size"), ItemStack.f_41583_));
        }
        ListTag items = nbt.m_128437_("Items", 10);
        for (int i = 0; i < items.size(); i++) {
            int slot = items.m_128728_(i).m_128451_("Slot");
            if (slot >= 0 && slot < stacks.size()) {
                stacks.set(slot, ItemStack.m_41712_(items.m_128728_(i)));
            }
        }
    }
}
