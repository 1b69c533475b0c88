/*
 * Hooks the mod into Forge and holds the shop state that the block and commands share. The
 * constructor passes the mod event bus to each registry holder, queues network setup for common
 * setup, and subscribes this instance to the game event bus for server start, server stop and
 * command registration. The static shopManager starts as an empty ShopManager. Each server start
 * replaces it with the one held by the saved data, so callers must read the field each time rather
 * than keep their own reference. The saved data is kept only so it can be acted on at shutdown.
 */
package com.example.shop;

import com.example.shop.block.ModBlocks;
import com.example.shop.block.entity.ModBlockEntities;
import com.example.shop.command.SellCommand;
import com.example.shop.command.ShopCommand;
import com.example.shop.command.ShopInvCommand;
import com.example.shop.item.ModCreativeModeTabs;
import com.example.shop.item.ModItems;
import com.example.shop.network.ShopNetwork;
import com.example.shop.screen.ModMenuTypes;
import com.example.shop.shop.ShopInventory;
import com.example.shop.shop.ShopManager;
import com.example.shop.shop.ShopSavedData;

import net.minecraft.server.level.ServerLevel;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.event.server.ServerStoppingEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod(ShopMod.MOD_ID)
public class ShopMod {
    public static final String MOD_ID = "shop";
    public static ShopManager shopManager;
    private static ShopSavedData shopSavedData;

    public ShopMod() {
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();

        ModCreativeModeTabs.register(bus);
        ModItems.register(bus);
        ModBlocks.register(bus);
        ModBlockEntities.register(bus);
        ModMenuTypes.register(bus);

        bus.addListener(this::commonSetup);
        MinecraftForge.EVENT_BUS.register(this);

        // Gives shopManager a non-null value before any server exists; onServerStarting later
        // replaces it with the persisted instance.
        shopManager = new ShopManager();
    }

    private void commonSetup(final FMLCommonSetupEvent event) {
        event.enqueueWork(ShopNetwork::register);
    }

    @SubscribeEvent
    public void onServerStarting(ServerStartingEvent event) {
        ServerLevel overworld = event.getServer().m_129783_();
        // Runs before getOrCreate, so whatever ShopInventory.clearAll resets is reset before this
        // server's saved data is read.
        ShopInventory.clearAll();
        shopSavedData = ShopSavedData.getOrCreate(overworld);
        // From here on, ShopMod.shopManager is the instance owned by shopSavedData, so offers
        // added through it are the ones held by the saved data.
        shopManager = shopSavedData.getShopManager();
    }

    @SubscribeEvent
    public void onServerStopping(ServerStoppingEvent event) {
        // Null when the server stops without onServerStarting having run; the check keeps shutdown
        // from throwing there.
        if (shopSavedData != null) {
            shopSavedData.m_77762_();
        }
    }

    @SubscribeEvent
    public void onCommandsRegister(RegisterCommandsEvent event) {
        // Only SellCommand takes the build context, which its item arguments need.
        SellCommand.register(event.getDispatcher(), event.getBuildContext());
        ShopInvCommand.register(event.getDispatcher());
        ShopCommand.register(event.getDispatcher());
    }
}
