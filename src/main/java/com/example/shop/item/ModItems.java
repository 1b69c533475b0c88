/*
 * Registers one item, "laptop", as a BlockItem wrapping ModBlocks.LAPTOP with default properties.
 * As with the tab register, nothing is registered until register gets the mod event bus.
 */
package com.example.shop.item;

import com.example.shop.ShopMod;
import com.example.shop.block.ModBlocks;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {

    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, ShopMod.MOD_ID);

    public static final RegistryObject<Item> LAPTOP = ITEMS.register("laptop",
            () -> new BlockItem(ModBlocks.LAPTOP.get(), new Item.Properties()));

    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
    }
}
