/*
 * On client setup, binds the two menu types from ModMenuTypes to the LaptopScreen and
 * ShopInventoryScreen constructors, so the client builds the matching screen when either menu
 * opens. The class listens on the mod event bus and only on the client dist, which keeps these
 * screen classes off a dedicated server.
 */
package com.example.shop.event;

import com.example.shop.ShopMod;
import com.example.shop.screen.LaptopScreen;
import com.example.shop.screen.ModMenuTypes;
import com.example.shop.screen.ShopInventoryScreen;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(modid = ShopMod.MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientEvents {

    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        // enqueueWork runs the bindings later on the main thread instead of in the parallel setup
        // phase.
        event.enqueueWork(() -> {
            // Register the screens for menu types
            MenuScreens.m_96206_(ModMenuTypes.LAPTOP_MENU.get(),
                (menu, playerInventory, title) -> new LaptopScreen(menu, playerInventory, title));
            MenuScreens.m_96206_(ModMenuTypes.SHOP_INVENTORY_MENU.get(),
                (menu, playerInventory, title) -> new ShopInventoryScreen(menu, playerInventory, title));
        });
    }
}
