package com.example.shop;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.UUID;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.io.TempDir;

import com.example.shop.shop.ShopInventory;

import net.minecraftforge.items.ItemStackHandler;
import standin.Console;

/**
 * One booted game per test class (Surefire gives each class its own JVM), driven through the
 * console as a player types.
 */
abstract class ConsoleGame {
    @TempDir
    static Path world;
    static Console console;

    @BeforeAll
    static void boot() throws Exception {
        console = new Console(world);
    }

    /** Plays the lines and returns what they printed. */
    static String play(String... lines) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
        try {
            for (String line : lines) {
                console.line(line);
            }
        } finally {
            System.setOut(out);
        }
        out.print(printed.toString(StandardCharsets.UTF_8));
        return printed.toString(StandardCharsets.UTF_8);
    }

    /**
     * The seller sells 70 diamonds for 3 emeralds and the buyer buys them, as the last offer of /shop,
     * so the seller earns 3 emeralds.
     */
    static void earn(String seller, String buyer) throws Exception {
        play("join " + seller, "join " + buyer, seller + " give minecraft:diamond 70",
                seller + " /sell minecraft:diamond 70 minecraft:emerald 3", buyer + " give minecraft:emerald 3", buyer + " /shop");
        play(buyer + " click 275 " + (30 + 20 * ShopMod.shopManager.getOffers().size()), buyer + " click 200 135", buyer + " close");
    }

    /** The id the server gives a player who joins by this name. */
    static UUID uuid(String player) {
        return UUID.nameUUIDFromBytes(("OfflinePlayer:" + player).getBytes(StandardCharsets.UTF_8));
    }

    static ItemStackHandler shopInventory(String player) {
        return ShopInventory.getInventory(uuid(player));
    }

    static void assertHolds(String expected, ItemStackHandler inventory, int slot) {
        assertEquals(expected, inventory.getStackInSlot(slot).toString());
    }
}
