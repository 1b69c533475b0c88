/*
 * Sells a damaged sword for emeralds with a custom tag, and expects bob's list to show both items
 * with their tags and the price in green, since bob holds the matching emeralds.
 */
package com.example.shop;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class TagSyncTest extends ConsoleGame {
    @Test
    void anOfferReachesTheClientWithTheTagsOfItsGoodsAndPayment() throws Exception {
        String seen = play("join alice", "join bob", "alice give minecraft:diamond_sword{Damage:5} 1",
                "alice /sell minecraft:diamond_sword{Damage:5} 1 minecraft:emerald{Coin:1} 2", "bob give minecraft:emerald{Coin:1} 2",
                "bob /shop", "bob look");

        assertTrue(seen.contains("[bob] item minecraft:diamond_sword x1 {Damage:5} 176,52"), seen);
        assertTrue(seen.contains("[bob] item minecraft:emerald x1 {Coin:1} 216,52"), seen);
        assertTrue(seen.contains("[bob] text \"x2\" 228,55 #00FF00"), seen);
    }
}
