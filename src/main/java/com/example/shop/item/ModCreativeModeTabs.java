/*
 * Declares a deferred register for creative mode tabs under the mod id, holding one tab,
 * "shop_tab", whose builder refers to the laptop block. No tab is registered until register hands
 * this deferred register the mod event bus.
 */
package com.example.shop.item;

import com.example.shop.ShopMod;
import com.example.shop.block.ModBlocks;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModCreativeModeTabs {

    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
            DeferredRegister.create(Registries.f_279569_, ShopMod.MOD_ID);

    /**
     * The lambdas run only when the tab is built, not when the class loads, so
     * ModBlocks.LAPTOP.get() needs the block registry filled by then.
     */
    public static final RegistryObject<CreativeModeTab> SHOP_TAB = CREATIVE_MODE_TABS.register("shop_tab",
            () -> CreativeModeTab.builder().m_257737_(() -> new ItemStack(ModBlocks.LAPTOP.get()))
                    .m_257941_(Component.m_237115_("creativetab.shop_tab"))
                    .m_257501_((parameters, output) -> {
                        output.m_246326_(ModBlocks.LAPTOP.get());
                    }).m_257652_());

    public static void register(IEventBus eventBus) {
        // Must be called during mod construction; otherwise SHOP_TAB never resolves.
        CREATIVE_MODE_TABS.register(eventBus);
    }
}
