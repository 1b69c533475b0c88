/*
 * Stores shop state in the world's data storage under "shop_offers": the manager's offers under
 * "ShopData" and the static ShopInventory map under "ShopInventories". getOrCreate reads the
 * stored tag through load, or starts empty.
 */
package com.example.shop.shop;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.saveddata.SavedData;

public class ShopSavedData extends SavedData {
    private static final String DATA_NAME = "shop_offers";
    private final ShopManager shopManager;

    public ShopSavedData() {
        this.shopManager = new ShopManager();
    }

    /**
     * Reads offers from the tag it is given; load passes the "ShopData" compound, so the
     * inventories are read by load itself.
     */
    public ShopSavedData(CompoundTag tag) {
        this();
        shopManager.load(tag);
        if (tag.m_128441_("ShopInventories")) {
            ShopInventory.loadAll(tag.m_128469_("ShopInventories"));
        }
    }

    @Override
    public CompoundTag m_7176_(CompoundTag tag) {
        CompoundTag shopData = shopManager.save();
        tag.m_128365_("ShopData", shopData);
        
        // Every player's inventory held in memory is written, not only the ones changed.
        CompoundTag inventoriesData = ShopInventory.saveAll();
        tag.m_128365_("ShopInventories", inventoriesData);
        return tag;
    }

    public ShopManager getShopManager() {
        return shopManager;
    }

    public static ShopSavedData load(CompoundTag tag) {
        ShopSavedData data = new ShopSavedData(tag.m_128469_("ShopData"));
        // Inventories are saved next to "ShopData", not inside it
        if (tag.m_128441_("ShopInventories")) {
            ShopInventory.loadAll(tag.m_128469_("ShopInventories"));
        }
        return data;
    }

    public static ShopSavedData getOrCreate(ServerLevel level) {
        return level.m_8895_().m_164861_(
            ShopSavedData::load,
            ShopSavedData::new,
            DATA_NAME
        );
    }
}
