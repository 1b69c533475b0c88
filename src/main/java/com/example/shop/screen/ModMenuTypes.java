package com.example.shop.screen;

import com.example.shop.ShopMod;

import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Holds the menu type registrations under the mod id. Each client menu is built from the extra data
 * the server writes when it opens the screen.
 */
public class ModMenuTypes {
    public static final DeferredRegister<MenuType<?>> MENUS = DeferredRegister.create(ForgeRegistries.MENU_TYPES, ShopMod.MOD_ID);

    public static final RegistryObject<MenuType<LaptopMenu>> LAPTOP_MENU =
            MENUS.register("laptop_menu", () -> IForgeMenuType.create(LaptopMenu::new));

    public static final RegistryObject<MenuType<ShopInventoryMenu>> SHOP_INVENTORY_MENU =
            MENUS.register("shop_inventory_menu", () -> IForgeMenuType.create(ShopInventoryMenu::new));

    public static void register(IEventBus eventBus) {
        MENUS.register(eventBus);
    }
}
