/*
 * Drives /sell through the console. A bare /sell lists what is carried, a full one takes the goods
 * and appends an offer, refusals change nothing, and completion of the item argument names each
 * carried item.
 */
package com.example.shop;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import com.example.shop.shop.ShopManager;

class SellCommandTest extends ConsoleGame {
    @Test
    void sellingTakesTheItemsInSlotOrderAndAddsTheOffer() throws Exception {
        // The 74 diamonds fill slot 0 with 64 and slot 1 with 10. Selling 70 empties slot 0 and
        // takes 6 from slot 1, leaving the 4 asserted at the end.
        String printed = play("join alice", "alice give minecraft:diamond 74", "alice /sell",
                "alice /sell minecraft:diamond 70 minecraft:emerald 3", "alice inv");

        assertTrue(printed.contains("[alice] §e• §fDiamond §7x74"), printed);
        assertTrue(printed.contains("[alice] §a¡Oferta creada! Vendiendo 70x Diamond por 3x Emerald"), printed);
        assertTrue(printed.endsWith("[alice] slot 1: minecraft:diamond x4\n"), printed);
        List<ShopManager.ShopOffer> offers = ShopMod.shopManager.getOffers();
        ShopManager.ShopOffer offer = offers.get(offers.size() - 1);
        // The newest offer, at the end of the list, keeps one-item templates with the counts
        // apart: 70 of diamond x1, paid with 3 of emerald x1.
        assertEquals("alice minecraft:diamond x1 70 minecraft:emerald x1 3", offer.getSellerName() + " " + offer.getItemToSell()
                + " " + offer.getQuantity() + " " + offer.getPaymentItem() + " " + offer.getPaymentAmount());
    }

    @Test
    void refusedSalesTakeNothing() throws Exception {
        int offers = ShopMod.shopManager.getOffers().size();
        // Each line fails at a different stage: no diamonds held yet, 5 held against 70, a count
        // below the minimum of 1, an unknown item id, and a command cut off before its payment.
        String printed = play("join bob", "bob /sell minecraft:diamond", "bob give minecraft:diamond 5",
                "bob /sell minecraft:diamond 70 minecraft:emerald 3", "bob /sell minecraft:diamond 0 minecraft:emerald 3",
                "bob /sell minecraft:unknown 1 minecraft:emerald 3", "bob /sell minecraft:diamond 5", "bob inv");

        assertTrue(printed.contains("[bob] §cNo tienes §fDiamond §cen tu inventario"), printed);
        assertTrue(printed.contains("[bob] No tienes suficientes items. Tienes: 5, necesitas: 70"), printed);
        assertTrue(printed.contains("[bob] Integer must not be less than 1, found 0"), printed);
        assertTrue(printed.contains("[bob] Unknown item 'minecraft:unknown'"), printed);
        assertTrue(printed.contains("[bob] Unknown or incomplete command, see below for error\n[bob] ...:diamond 5<--[HERE]"), printed);
        assertTrue(printed.endsWith("[bob] slot 0: minecraft:diamond x5\n"), printed);
        assertEquals(offers, ShopMod.shopManager.getOffers().size());
    }

    @Test
    void completionOffersTheCarriedItemsOnce() throws Exception {
        // The 100 diamonds fill two stacks, yet diamond is offered once. The prefix minecraft:d
        // then leaves diamond alone.
        String printed = play("join carol", "carol give minecraft:diamond 100", "carol give minecraft:emerald 1",
                "carol tab /sell ", "carol tab /sell minecraft:d");

        assertTrue(printed.contains("[carol] suggestions: minecraft:diamond, minecraft:emerald\n"
                + "[carol] suggestions: minecraft:diamond\n"), printed);
    }
}
