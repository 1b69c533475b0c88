/*
 * Implements /shop, which opens a LaptopMenu with no block behind it. The menu gets a null block
 * entity, and the open packet carries BlockPos.f_121853_ in place of a real position. As the
 * laptop block does, it then sends the current offers in a SyncOffersPacket. It fails with a
 * message when ShopMod.shopManager is null or the caller is not a player.
 */
package com.example.shop.command;

import com.example.shop.ShopMod;
import com.example.shop.network.ShopNetwork;
import com.example.shop.network.SyncOffersPacket;
import com.example.shop.screen.LaptopMenu;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.context.CommandContext;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.network.NetworkHooks;

import org.jetbrains.annotations.Nullable;

public class ShopCommand {
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(
                Commands.m_82127_("shop")
                        .executes(ShopCommand::openShop)
        );
    }

    private static int openShop(CommandContext<CommandSourceStack> context) {
        CommandSourceStack source = context.getSource();
        Entity entity = source.m_81373_();

        if (entity instanceof ServerPlayer player) {
            // Checked before opening, so a screen is never shown without the offers packet that
            // follows.
            if (ShopMod.shopManager == null) {
                source.m_81352_(Component.m_237113_("El sistema de tienda aún no está inicializado. Espera un momento."));
                return 0;
            }

            NetworkHooks.openScreen(player, new MenuProvider() {
                @Override
                public Component m_5446_() {
                    return Component.m_237113_("Shop Menu");
                }

                @Nullable
                @Override
                public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player targetPlayer) {
                    // The cast gives the null a BlockEntity type, so LaptopMenu is built with no
                    // block entity.
                    return new LaptopMenu(id, inventory, (BlockEntity) null);
                }
            }, buf -> buf.m_130064_(BlockPos.f_121853_));

            // Sent after openScreen, in the same order the laptop block uses.
            ShopNetwork.sendToPlayer(
                    new SyncOffersPacket(ShopMod.shopManager.getOffers()),
                    player
            );

            return 1;
        }

        source.m_81352_(Component.m_237113_("Solo los jugadores pueden usar este comando"));
        return 0;
    }
}
