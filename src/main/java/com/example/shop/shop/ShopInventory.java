package com.example.shop.shop;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.server.ServerLifecycleHooks;

import org.jetbrains.annotations.NotNull;

/**
 * Shop inventories live in a static map keyed by player UUID. They are persisted only through
 * ShopSavedData, via saveAll and loadAll.
 */
public class ShopInventory {
    private static final Map<UUID, ItemStackHandler> playerInventories = new HashMap<>();
    /**
     * Only the first 27 slots are shown in ShopInventoryMenu.
     */
    private static final int INVENTORY_SIZE = 270;
    
    // Rejects external insertion; items are only placed through addItem
    private static class ShopItemStackHandler extends ItemStackHandler {
        public ShopItemStackHandler(int size) {
            super(size);
        }
        
        @Override
        @NotNull
        public ItemStack insertItem(int slot, @NotNull ItemStack stack, boolean simulate) {
            return stack;
        }
        
        public boolean isItemValid(int slot, @NotNull ItemStack stack) {
            return false;
        }
    }
    
    public static ItemStackHandler getInventory(UUID playerId) {
        // An empty inventory is created on first access, so a lookup never returns null.
        return playerInventories.computeIfAbsent(playerId, id -> new ShopItemStackHandler(INVENTORY_SIZE));
    }
    
    /**
     * Returns what did not fit, and empty means everything was stored. Slots are scanned in order,
     * and the first empty slot takes a full stack of the remainder even if a matching stack sits
     * further on; a larger stack would not survive the item's save, which stores its count in a byte.
     */
    public static ItemStack addItem(UUID playerId, ItemStack stack) {
        ItemStackHandler inventory = getInventory(playerId);
        ItemStack remaining = stack.m_41777_();
        
        for (int i = 0; i < inventory.getSlots() && !remaining.m_41619_(); i++) {
            ItemStack slotStack = inventory.getStackInSlot(i);
            if (slotStack.m_41619_()) {
                ItemStack part = remaining.m_41777_();
                part.m_41764_(Math.min(remaining.m_41613_(), remaining.m_41741_()));
                inventory.setStackInSlot(i, part);
                remaining.m_41774_(part.m_41613_());
                continue;
            }
            
            if (ItemStack.m_150942_(slotStack, remaining)) {
                int maxStackSize = slotStack.m_41741_();
                int currentCount = slotStack.m_41613_();
                // For example, 50 of 64 leaves space for 14, so adding 40 stores 14 and carries 26
                // on to later slots.
                int spaceAvailable = maxStackSize - currentCount;
                
                if (spaceAvailable > 0) {
                    int toAdd = Math.min(spaceAvailable, remaining.m_41613_());
                    slotStack.m_41769_(toAdd);
                    remaining.m_41774_(toAdd);
                }
            }
        }
        
        return remaining;
    }
    
    public static CompoundTag saveInventory(UUID playerId) {
        ItemStackHandler inventory = getInventory(playerId);
        CompoundTag tag = new CompoundTag();
        tag.m_128359_("PlayerId", playerId.toString());
        tag.m_128365_("Items", inventory.serializeNBT());
        return tag;
    }
    
    public static void loadInventory(CompoundTag tag) {
        try {
            UUID playerId = UUID.fromString(tag.m_128461_("PlayerId"));
            ShopItemStackHandler inventory = new ShopItemStackHandler(INVENTORY_SIZE);
            inventory.deserializeNBT(tag.m_128469_("Items"));
            // This replaces any inventory already cached for the same player.
            playerInventories.put(playerId, inventory);
        } catch (Exception e) {
        }
    }
    
    public static void save(UUID playerId) {
        // Marks the saved data dirty, so the next save of the world's data writes this inventory.
        ShopSavedData.getOrCreate(ServerLifecycleHooks.getCurrentServer().m_129783_()).m_77762_();
    }
    
    public static CompoundTag saveAll() {
        CompoundTag tag = new CompoundTag();
        ListTag list = new ListTag();
        playerInventories.forEach((playerId, inventory) -> {
            list.add(saveInventory(playerId));
        });
        tag.m_128365_("Inventories", list);
        return tag;
    }
    
    public static void loadAll(CompoundTag tag) {
        if (tag.m_128441_("Inventories")) {
            // 10 is the NBT compound type, so only compound entries are read.
            ListTag list = tag.m_128437_("Inventories", 10);
            for (int i = 0; i < list.size(); i++) {
                loadInventory(list.m_128728_(i));
            }
        }
    }
    
    public static void clearAll() {
        // A world that starts keeps none of the inventories of the world played before it.
        playerInventories.clear();
    }

    public static void clearInventory(UUID playerId) {
        // A later getInventory call starts this player over with an empty inventory.
        playerInventories.remove(playerId);
    }
}
