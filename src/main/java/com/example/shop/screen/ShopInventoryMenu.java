/*
 * Builds a menu over the player's own shop handler from ShopInventory, keyed by the player's UUID,
 * placed above 27 main and 9 hotbar slots of the player's inventory. The shop view lets items out
 * through its extract override and drops every write. ReadOnlySlot refuses placement, and the
 * click and quick-move overrides let items leave the shop grid but keep them from entering it.
 * Closing the menu on the server marks ShopSavedData, so taken items are saved with it.
 */
package com.example.shop.screen;

import com.example.shop.shop.ShopInventory;
import com.example.shop.shop.ShopSavedData;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.ItemStackHandler;

import org.jetbrains.annotations.NotNull;

public class ShopInventoryMenu extends AbstractContainerMenu {
    private final ItemStackHandler shopInventory;
    private final Container containerView;
    private final Player player;

    /**
     * The buffer is not read; the layout depends only on the player.
     */
    public ShopInventoryMenu(int id, Inventory playerInventory, FriendlyByteBuf extraData) {
        this(id, playerInventory);
    }

    public ShopInventoryMenu(int id, Inventory playerInventory) {
        super(ModMenuTypes.SHOP_INVENTORY_MENU.get(), id);
        this.player = playerInventory.f_35978_;
        // ShopInventory makes a 270-slot handler on first request, but the view exposes only
        // indices 0 to 26.
        this.shopInventory = ShopInventory.getInventory(player.m_20148_());
        
        // View over the shop inventory: items can only be taken out, never put in
        this.containerView = new SimpleContainer(27) {
            @Override
            public ItemStack m_7407_(int slot, int amount) {
                ItemStack extracted = ShopInventoryMenu.this.shopInventory.extractItem(slot, amount, false);
                m_6596_();
                return extracted;
            }
            
            @Override
            public void m_6836_(int slot, ItemStack stack) {
            }

            @Override
            public ItemStack m_8020_(int slot) {
                return ShopInventoryMenu.this.shopInventory.getStackInSlot(slot);
            }
        };

        // Shop grid, slot indices 0–26, the range the click and quick-move code treat as the shop;
        // row 1, col 1 is index 10 at (26, 36).
        for(int row = 0; row < 3; row++) {
            for(int col = 0; col < 9; col++) {
                this.m_38897_(new ReadOnlySlot(containerView, col + row * 9, 8 + col * 18, 18 + row * 18));
            }
        }

        // Player inventory indices 9–35; row 2, col 8 is index 35 at (152, 120).
        for(int row = 0; row < 3; row++) {
            for(int col = 0; col < 9; col++) {
                this.m_38897_(new Slot(playerInventory, col + row * 9 + 9, 8 + col * 18, 84 + row * 18));
            }
        }

        for(int col = 0; col < 9; col++) {
            this.m_38897_(new Slot(playerInventory, col, 8 + col * 18, 142));
        }
    }

    /**
     * m_5857_ returning false refuses placing any stack, while m_8010_ returning true keeps taking
     * out allowed.
     */
    private static class ReadOnlySlot extends Slot {
        public ReadOnlySlot(Container container, int slot, int x, int y) {
            super(container, slot, x, y);
        }

        @Override
        public boolean m_5857_(@NotNull ItemStack stack) {
            return false;
        }

        @Override
        public boolean m_8010_(Player player) {
            return true;
        }
    }

    @Override
    public void m_150399_(int slotId, int button, ClickType clickType, Player player) {
        // Shop slots only allow picking up or quick-moving, and only with an empty cursor
        if (slotId >= 0 && slotId < 27) {
            if (clickType != ClickType.PICKUP && clickType != ClickType.QUICK_MOVE) {
                return;
            }
            
            // A non-empty carried stack blocks the click, so nothing can be dropped, swapped or
            // stacked into a shop slot.
            ItemStack carried = this.m_142621_();
            if (!carried.m_41619_()) {
                return;
            }
        }
        
        super.m_150399_(slotId, button, clickType, player);
    }

    @Override
    protected boolean m_38903_(ItemStack stack, int startIndex, int endIndex, boolean reverseDirection) {
        // Only ranges from 27 up, the player slots, are accepted; a range aimed at the shop moves
        // nothing.
        if (startIndex >= 27 && endIndex > 27) {
            return super.m_38903_(stack, startIndex, endIndex, reverseDirection);
        }
        return false;
    }

    @Override
    public ItemStack m_7648_(Player player, int index) {
        ItemStack itemstack = ItemStack.f_41583_;
        Slot slot = this.f_38839_.get(index);
        if (slot != null && slot.m_6657_()) {
            ItemStack slotStack = slot.m_7993_();
            itemstack = slotStack.m_41777_();
            // Player slots never quick-move into the shop.
            if (index >= 27) {
                return ItemStack.f_41583_;
            }
            // Reverse order tries the hotbar slots first.
            if (!this.m_38903_(slotStack, 27, this.f_38839_.size(), true)) {
                return ItemStack.f_41583_;
            }
            if (slotStack.m_41619_()) {
                slot.m_5852_(ItemStack.f_41583_);
            } else {
                slot.m_6654_();
            }
        }
        return itemstack;
    }

    @Override
    public void m_6877_(Player player) {
        // Runs only where the level's f_46443_ is false and a server exists, marking the shop data
        // the same way ShopInventory.save does.
        if (!player.m_9236_().f_46443_ && player.m_20194_() != null) {
            ServerLevel level = player.m_20194_().m_129783_();
            ShopSavedData data = ShopSavedData.getOrCreate(level);
            data.m_77762_();
        }
        super.m_6877_(player);
    }

    @Override
    public boolean m_6875_(Player player) {
        return true;
    }

    public ItemStackHandler getShopInventory() {
        return shopInventory;
    }
}
