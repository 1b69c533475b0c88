/*
 * Implements /sell, which turns items from the player's inventory into a stored shop offer. With
 * no argument it lists the inventory's totals by stack name. With only an item it reports how many
 * of that item the player holds. With item, quantity, payment item and payment amount it takes
 * that many items from the inventory and adds a ShopOffer to ShopMod.shopManager. Item suggestions
 * come from the registry ids of the caller's non-empty stacks. Each handler returns 1 on success
 * and 0 when the caller is not a player or an error message is sent.
 */
package com.example.shop.command;

import com.example.shop.ShopMod;
import com.example.shop.shop.ShopManager;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.suggestion.SuggestionProvider;
import com.mojang.brigadier.suggestion.Suggestions;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.commands.CommandBuildContext;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.SharedSuggestionProvider;
import net.minecraft.commands.arguments.item.ItemArgument;
import net.minecraft.commands.arguments.item.ItemInput;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;

public class SellCommand {
    /**
     * The HashSet gives each registry id one suggestion, even when the item fills several slots;
     * callers that are not players get no suggestions at all.
     */
    private static final SuggestionProvider<CommandSourceStack> INVENTORY_ITEM_SUGGESTIONS =
            (context, builder) -> {
                Entity entity = context.getSource().m_81373_();
                if (entity instanceof ServerPlayer player) {
                    Set<String> playerItems = new HashSet<>();

                    for (int i = 0; i < player.m_150109_().m_6643_(); i++) {
                        ItemStack stack = player.m_150109_().m_8020_(i);
                        if (!stack.m_41619_()) {
                            ResourceLocation itemId = BuiltInRegistries.f_257033_.m_7981_(stack.m_41720_());
                            playerItems.add(itemId.toString());
                        }
                    }

                    return SharedSuggestionProvider.m_82970_(playerItems, builder);
                }
                return Suggestions.empty();
            };

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher, CommandBuildContext context) {
        // Only nodes with executes are complete commands: /sell, /sell <item>, and the full
        // four-argument form. /sell <item> <quantity> and /sell <item> <quantity> <payment> are
        // rejected as incomplete. Both integers have a minimum of 1, which executeSell relies on.
        dispatcher.register(
                Commands.m_82127_("sell")
                        .executes(SellCommand::showInventory)
                        .then(Commands.m_82129_("item", ItemArgument.m_235279_(context))
                                .suggests(INVENTORY_ITEM_SUGGESTIONS)
                                .executes(SellCommand::showItemQuantity)
                                .then(Commands.m_82129_("quantity", IntegerArgumentType.integer(1))
                                        .then(Commands.m_82129_("payment", ItemArgument.m_235279_(context))
                                                .then(Commands.m_82129_("paymentAmount", IntegerArgumentType.integer(1))
                                                        .executes(SellCommand::executeSell)))))
        );
    }

    private static int showInventory(CommandContext<CommandSourceStack> context) {
        CommandSourceStack source = context.getSource();
        Entity entity = source.m_81373_();

        if (entity instanceof ServerPlayer player) {
            // Keyed by the m_41786_() string of each stack rather than by registry id, so stacks
            // giving the same string share one line. For example, slots of 64 and 10 of one item
            // print a single line ending x74.
            Map<String, Integer> itemCounts = new HashMap<>();

            for (int i = 0; i < player.m_150109_().m_6643_(); i++) {
                ItemStack stack = player.m_150109_().m_8020_(i);
                if (!stack.m_41619_()) {
                    String itemName = stack.m_41786_().getString();
                    itemCounts.put(itemName, itemCounts.getOrDefault(itemName, 0) + stack.m_41613_());
                }
            }

            source.m_288197_(() -> Component.m_237113_("§6=== Tu Inventario ==="), false);
            if (itemCounts.isEmpty()) {
                source.m_288197_(() -> Component.m_237113_("§cTu inventario está vacío"), false);
            } else {
                itemCounts.forEach((name, count) -> {
                    source.m_288197_(() -> Component.m_237113_("§e• §f" + name + " §7x" + count), false);
                });
                // The usage hint appears only when the inventory has something in it.
                source.m_288197_(() -> Component.m_237113_("§aUsa: §f/sell <item> <cantidad> <pago> <cantidad_pago>"), false);
            }
            return 1;
        }

        source.m_81352_(Component.m_237113_("Solo los jugadores pueden usar este comando"));
        return 0;
    }

    private static int showItemQuantity(CommandContext<CommandSourceStack> context) {
        try {
            CommandSourceStack source = context.getSource();
            Entity entity = source.m_81373_();

            if (!(entity instanceof ServerPlayer player)) {
                source.m_81352_(Component.m_237113_("Solo los jugadores pueden usar este comando"));
                return 0;
            }

            ItemInput itemInput = ItemArgument.m_120963_(context, "item");
            // Builds a template stack from the parsed argument; below, only whether each slot
            // matches it matters.
            ItemStack itemToCheck = itemInput.m_120980_(1, false);

            int totalInInventory = 0;
            for (int i = 0; i < player.m_150109_().m_6643_(); i++) {
                ItemStack stack = player.m_150109_().m_8020_(i);
                // Sums every slot that matches the template, so the total spans split stacks, for
                // example 20 + 64 = 84.
                if (ItemStack.m_150942_(stack, itemToCheck)) {
                    totalInInventory += stack.m_41613_();
                }
            }

            // An effectively final copy of the count, needed by the lambdas below.
            final int finalTotal = totalInInventory;

            if (totalInInventory == 0) {
                source.m_81352_(Component.m_237113_("§cNo tienes §f" + itemToCheck.m_41786_().getString() + " §cen tu inventario"));
            } else {
                source.m_288197_(() -> Component.m_237113_("§aTienes §f" + finalTotal + "x " + itemToCheck.m_41786_().getString()), false);
                source.m_288197_(() -> Component.m_237113_("§aUsa: §f/sell " +
                        BuiltInRegistries.f_257033_.m_7981_(itemToCheck.m_41720_()).toString() +
                        " <cantidad> <pago> <cantidad_pago>"), false);
            }
            return 1;

        } catch (Exception e) {
            context.getSource().m_81352_(Component.m_237113_("Error: " + e.getMessage()));
            return 0;
        }
    }

    private static int executeSell(CommandContext<CommandSourceStack> context) {
        try {
            CommandSourceStack source = context.getSource();
            Entity entity = source.m_81373_();

            if (!(entity instanceof ServerPlayer player)) {
                source.m_81352_(Component.m_237113_("Solo los jugadores pueden usar este comando"));
                return 0;
            }

            ItemInput itemInput = ItemArgument.m_120963_(context, "item");
            int quantity = IntegerArgumentType.getInteger(context, "quantity");
            ItemInput paymentInput = ItemArgument.m_120963_(context, "payment");
            int paymentAmount = IntegerArgumentType.getInteger(context, "paymentAmount");

            ItemStack itemToSell = itemInput.m_120980_(1, false);
            ItemStack paymentItem = paymentInput.m_120980_(1, false);

            // This first pass only counts, so nothing is taken unless the whole quantity is
            // present.
            int totalInInventory = 0;
            for (int i = 0; i < player.m_150109_().m_6643_(); i++) {
                ItemStack stack = player.m_150109_().m_8020_(i);
                if (ItemStack.m_150942_(stack, itemToSell)) {
                    totalInInventory += stack.m_41613_();
                }
            }

            // For example, holding 84 and asking for 100 stops here with both numbers shown and
            // the inventory unchanged.
            if (totalInInventory < quantity) {
                source.m_81352_(Component.m_237113_("No tienes suficientes items. Tienes: " + totalInInventory + ", necesitas: " + quantity));
                return 0;
            }

            int remainingToRemove = quantity;
            // The second pass takes from matching slots in index order until quantity is reached.
            // With slots of 20 and 64 and a quantity of 30, the first slot gives 20 and the second
            // gives 10, leaving 54. The loop condition ends the scan once remainingToRemove
            // reaches 0.
            for (int i = 0; i < player.m_150109_().m_6643_() && remainingToRemove > 0; i++) {
                ItemStack stack = player.m_150109_().m_8020_(i);
                if (ItemStack.m_150942_(stack, itemToSell)) {
                    int toRemove = Math.min(stack.m_41613_(), remainingToRemove);
                    stack.m_41774_(toRemove);
                    remainingToRemove -= toRemove;
                }
            }

            // The stacks stored in the offer come from the templates with 1 passed to m_41764_,
            // while quantity and paymentAmount travel as separate ints.
            ItemStack sellStack = itemToSell.m_41777_();
            sellStack.m_41764_(1);
            ItemStack payStack = paymentItem.m_41777_();
            payStack.m_41764_(1);

            // Records the seller's m_7755_() string and m_20148_() value next to what is sold and
            // what is asked in return.
            ShopManager.ShopOffer offer = new ShopManager.ShopOffer(
                    player.m_7755_().getString(),
                    player.m_20148_(),
                    sellStack,
                    quantity,
                    payStack,
                    paymentAmount
            );

            // Goes to whatever manager ShopMod holds at call time, which after server start is the
            // one owned by the saved data.
            ShopMod.shopManager.addOffer(offer);

            // Guardar los datos del mundo
            if (player.m_20194_() != null) {
                player.m_20194_().m_129783_().m_8895_().m_78151_();
            }

            source.m_288197_(() -> Component.m_237113_("§a¡Oferta creada! Vendiendo " + quantity + "x " +
                    itemToSell.m_41786_().getString() + " por " + paymentAmount + "x " + paymentItem.m_41786_().getString()), true);

            return 1;

        } catch (Exception e) {
            // Any exception from parsing, counting or adding the offer is sent back to the caller
            // with its message and returns 0.
            context.getSource().m_81352_(Component.m_237113_("Error al crear la oferta: " + e.getMessage()));
            return 0;
        }
    }
}
