/*
 * Implements /shopinv, which empties the caller's shop inventory onto the ground. The key passed
 * to ShopInventory.getInventory is the player's m_20148_(). Each non-empty slot of the returned
 * ItemStackHandler is spawned as an item entity at the player's position, half a block up, and the
 * slot is then overwritten. When anything was moved, ShopInventory.save is called for the same
 * key.
 */
package com.example.shop.command;

import com.example.shop.shop.ShopInventory;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.context.CommandContext;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.ItemStackHandler;

public class ShopInvCommand {
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(
                Commands.m_82127_("shopinv")
                        .executes(ShopInvCommand::claimProfits)
        );
    }

    private static int claimProfits(CommandContext<CommandSourceStack> context) {
        CommandSourceStack source = context.getSource();
        Entity entity = source.m_81373_();

        if (entity instanceof ServerPlayer player) {
            ItemStackHandler shopInv = ShopInventory.getInventory(player.m_20148_());

            int totalItems = 0;
            for (int i = 0; i < shopInv.getSlots(); i++) {
                ItemStack stack = shopInv.getStackInSlot(i);
                if (!stack.m_41619_()) {
                    // The entity receives stack.m_41777_() and the slot is overwritten right
                    // after, so each stack is handed out once per claim.
                    ItemEntity itemEntity = new ItemEntity(
                            player.m_9236_(),
                            player.m_20185_(),
                            player.m_20186_() + 0.5,
                            player.m_20189_(),
                            stack.m_41777_()
                    );

                    itemEntity.m_32061_();
                    itemEntity.m_20334_(0, 0.2, 0);
                    player.m_9236_().m_7967_(itemEntity);

                    shopInv.setStackInSlot(i, ItemStack.f_41583_);
                    totalItems++;
                }
            }

            // totalItems counts slots, not items: slots holding 64 and 3 report 2.
            if (totalItems > 0) {
                player.m_213846_(Component.m_237113_("§a¡Reclamaste " + totalItems + " stacks! Recógelos del suelo"));
                // Save runs only when at least one slot changed; an empty claim leaves storage as
                // it was.
                ShopInventory.save(player.m_20148_());
            } else {
                player.m_213846_(Component.m_237113_("§cNo tienes ganancias para reclamar"));
            }

            // Returns 1 for any player, even when there was nothing to claim; only callers that
            // are not players get 0.
            return 1;
        }

        source.m_81352_(Component.m_237113_("Solo los jugadores pueden usar este comando"));
        return 0;
    }
}
