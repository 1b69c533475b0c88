/*
 * Checks the chest that opens when a sneaking player uses the placed block, which shows that
 * player's shop inventory. A shift-click moves an earning into the player's inventory, and a stack
 * carried onto a shop slot is not accepted there.
 */
package com.example.shop;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** The chest's first shop slot is at 160 70, the player's first main slot at 160 136. */
class PaymentsChestTest extends ConsoleGame {
    @Test
    void aShiftClickTakesAnEarningOut() throws Exception {
        earn("alice", "bob");

        String seen = play("alice place 0 64 0", "alice use 0 64 0 sneak", "alice look");
        // The click at 161 71 falls inside the first shop slot. The emeralds end in player slot 8
        // and leave the store.
        String inventory = play("alice click 161 71 shift", "alice close", "alice inv");

        assertTrue(seen.contains("[alice] item minecraft:emerald x3 160,70\n[alice] text \"Cofre de Pagos\" 160,58"), seen);
        assertTrue(inventory.contains("[alice] slot 8: minecraft:emerald x3"), inventory);
        assertTrue(shopInventory("alice").getStackInSlot(0).m_41619_());
    }

    @Test
    void aStackCarriedOntoAShopSlotStaysOnTheCursor() throws Exception {
        earn("carol", "dave");

        // After 179 71 the picked-up stack stays on the cursor and is drawn 8 up and left of the
        // mouse: 300,200 gives 292,192. Then 161 137 places it in player slot 9.
        String seen = play("carol place 4 64 0", "carol use 4 64 0 sneak", "carol click 161 71", "carol click 179 71", "carol look 300 200");
        String inventory = play("carol click 161 137", "carol inv");

        assertTrue(seen.contains("[carol] item minecraft:emerald x3 292,192"), seen);
        assertTrue(shopInventory("carol").getStackInSlot(1).m_41619_());
        assertTrue(inventory.contains("[carol] slot 9: minecraft:emerald x3"), inventory);
    }
}
