/*
 * Drives the laptop's offer list and its popup by clicking at screen points. Rows are 20 apart, so
 * the second offer's button sits at 275 70. The game is booted once per class and shop inventories
 * are never reset, so every test uses fresh player names.
 */
package com.example.shop;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The first offer's "See" is at 275 50; the popup's button at 200 135. */
class LaptopTest extends ConsoleGame {
    @BeforeEach
    void noOffers() {
        // Removing index 0 until the list is empty clears offers left by earlier tests, so each
        // test's first offer is in the first row.
        while (!ShopMod.shopManager.getOffers().isEmpty()) {
            ShopMod.shopManager.removeOffer(0);
        }
    }

    @Test
    void aPurchasePaysTheSellerAndUpdatesEveryOpenList() throws Exception {
        play("join alice", "join dave", "join bob", "join carol", "alice give minecraft:diamond 70",
                "alice /sell minecraft:diamond 70 minecraft:emerald 3", "dave give minecraft:gold_ingot 10",
                "dave /sell minecraft:gold_ingot 10 minecraft:iron_ingot 2", "bob give minecraft:emerald 3",
                "carol give minecraft:iron_ingot 2", "bob place 0 64 0", "bob use 0 64 0", "carol /shop");

        String bobSees = play("bob look 165 53", "bob click 275 50", "bob look");
        String carolSees = play("bob click 200 135", "carol look");
        play("carol click 275 50", "carol click 200 135");

        // The price is green for alice's offer, because bob holds the 3 emeralds, and red for
        // dave's offer, priced at 2 iron ingots that bob lacks. Hovering at 165,53 shows the
        // seller's name.
        assertTrue(bobSees.contains("[bob] text \"x3\" 228,55 #00FF00\n[bob] tooltip \"alice\" 165,53"), bobSees);
        assertTrue(bobSees.contains("[bob] text \"x2\" 228,75 #FF0000"), bobSees);
        assertTrue(bobSees.contains("[bob] text \"Oferta de alice\" 190,113 #FFFFFF"), bobSees);
        // Carol's screen was open during bob's purchase and already shows one offer, with the gold
        // one moved up to the first row.
        assertTrue(carolSees.contains("[carol] text \"1 ofertas\""), carolSees);
        assertTrue(carolSees.contains("[carol] item minecraft:gold_ingot x1 176,52"), carolSees);
        // Bob's 70 diamonds arrive as 64 plus 6 and his emeralds are gone. Each payment reaches
        // the seller's shop inventory, not their player inventory.
        assertEquals("[bob] slot 0: minecraft:diamond x64\n[bob] slot 1: minecraft:diamond x6\n[carol] slot 0: minecraft:gold_ingot x10\n",
                play("bob inv", "carol inv"));
        assertHolds("minecraft:emerald x3", shopInventory("alice"), 0);
        assertHolds("minecraft:iron_ingot x2", shopInventory("dave"), 0);
        assertTrue(ShopMod.shopManager.getOffers().isEmpty());
    }

    @Test
    void theSellerTakesBackAnOffer() throws Exception {
        // When the seller opens their own offer, the popup shows a withdraw button instead of a
        // buy button. The 70 stone go back to erin's shop inventory as 64 and 6.
        play("join erin", "erin give minecraft:stone 70", "erin /sell minecraft:stone 70 minecraft:diamond 1",
                "erin place 2 64 0", "erin use 2 64 0", "erin click 275 50");

        String popup = play("erin look");
        String after = play("erin click 200 135", "erin look");

        assertTrue(popup.contains("[erin] text \"Retirar oferta\""), popup);
        assertFalse(popup.contains("Comprar"), popup);
        assertTrue(after.contains("[erin] text \"0 ofertas\""), after);
        assertTrue(ShopMod.shopManager.getOffers().isEmpty());
        assertHolds("minecraft:stone x64", shopInventory("erin"), 0);
        assertHolds("minecraft:stone x6", shopInventory("erin"), 1);
    }

    @Test
    void withoutThePaymentNothingChanges() throws Exception {
        // Gina holds 8 emeralds against a price of 9. The buy button still shows, but clicking it
        // keeps her emeralds and the offer, and frank earns nothing.
        play("join frank", "join gina", "frank give minecraft:stone 5", "frank /sell minecraft:stone 5 minecraft:emerald 9",
                "gina give minecraft:emerald 8", "gina /shop", "gina click 275 50");

        String popup = play("gina look");

        assertTrue(popup.contains("[gina] text \"Comprar\""), popup);
        assertEquals("[gina] slot 0: minecraft:emerald x8\n", play("gina click 200 135", "gina inv"));
        assertEquals(1, ShopMod.shopManager.getOffers().size());
        assertTrue(shopInventory("frank").getStackInSlot(0).m_41619_());
    }

    @Test
    void aPopupLeftOpenWhileAnEarlierOfferSellsBuysNothing() throws Exception {
        // Ivy opens the second row, the gold, at y 70, and then jack buys the first. Ivy's stale
        // popup must buy nothing even though her emerald covers every price, so 2 offers stay.
        play("join hank", "join ivy", "join jack", "hank give minecraft:diamond 2", "hank /sell minecraft:diamond 2 minecraft:emerald 1",
                "hank give minecraft:gold_ingot 3", "hank /sell minecraft:gold_ingot 3 minecraft:emerald 1", "hank give minecraft:stone 5",
                "hank /sell minecraft:stone 5 minecraft:emerald 1", "ivy give minecraft:emerald 1", "jack give minecraft:emerald 1",
                "ivy /shop", "ivy click 275 70", "jack /shop", "jack click 275 50", "jack click 200 135");

        assertEquals("[ivy] slot 0: minecraft:emerald x1\n", play("ivy click 200 135", "ivy inv"));
        assertEquals(2, ShopMod.shopManager.getOffers().size());
    }

    @Test
    void whatTheBuyerHasNoRoomForFallsAtTheirFeet() throws Exception {
        // 2240 stone are 35 stacks of 64, and the emeralds take one more slot. With 36 main slots,
        // even after paying 1 emerald there is no room, so the diamonds must drop.
        play("join kim", "join lou", "kim give minecraft:diamond 2", "kim /sell minecraft:diamond 2 minecraft:emerald 1",
                "lou give minecraft:stone 2240", "lou give minecraft:emerald 2", "lou /shop", "lou click 275 50");

        String bought = play("lou click 200 135");

        assertTrue(bought.contains("[world] item entity minecraft:diamond x2"), bought);
    }
}
