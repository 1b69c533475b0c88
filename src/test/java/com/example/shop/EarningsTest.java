/*
 * Checks claims of earnings through /shopinv. Each test first runs earn, which leaves the seller 3
 * emeralds in their shop inventory, and then claims, saves or restarts. The world folder is shared
 * by the whole class, so each test uses its own player names to keep the stores apart.
 */
package com.example.shop;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;

import standin.Console;

class EarningsTest extends ConsoleGame {
    @Test
    void aClaimDropsEveryStoredStackAtThePlayer() throws Exception {
        earn("alice", "bob");

        String printed = play("alice /shopinv", "alice /shopinv");

        // The first claim drops the 3 emeralds as one item entity at 0.5 64.5 0.5 and reports 1
        // stack. The second claim finds nothing left, so a claim empties the store.
        assertTrue(printed.startsWith("[world] item entity minecraft:emerald x3 at 0.5 64.5 0.5\n"
                + "[alice] §a¡Reclamaste 1 stacks! Recógelos del suelo\n[alice] §cNo tienes ganancias para reclamar\n"), printed);
    }

    @Test
    void aClaimIsWrittenByTheNextSave() throws Exception {
        earn("carol", "dave");
        play("carol /shopinv");
        // The second sale is what causes the save, so the file read next must already hold carol's
        // store with an empty item list.
        earn("erin", "frank");

        String saved = Files.readString(world.resolve("data/shop_offers.dat"));

        assertTrue(saved.contains("{Items:{Items:[],Size:270},PlayerId:\"" + uuid("carol") + "\"}"), saved);
    }

    @Test
    void aRestartKeepsOffersAndEarnings() throws Exception {
        earn("gina", "hugo");
        play("gina give minecraft:diamond_sword{Damage:5} 1", "gina /sell minecraft:diamond_sword{Damage:5} 1 minecraft:gold_ingot 4", "stop");

        // A second JVM runs Console's main on the same world folder after stop, so only what was
        // saved can reach it. Its script goes in on standard input, and readAllBytes waits for its
        // output to close.
        Process restart = new ProcessBuilder(ProcessHandle.current().info().command().orElse("java"), "-cp",
                System.getProperty("java.class.path"), Console.class.getName(), world.toString()).start();
        restart.getOutputStream().write("join gina\ngina /shopinv\ngina /shop\ngina look\n".getBytes(StandardCharsets.UTF_8));
        restart.getOutputStream().close();
        String printed = new String(restart.getInputStream().readAllBytes(), StandardCharsets.UTF_8);

        assertTrue(printed.contains("[world] item entity minecraft:emerald x3"), printed);
        // The sword offer must return with its Damage tag, and the gold price must return too.
        assertTrue(printed.contains("[gina] item minecraft:diamond_sword x1 {Damage:5}"), printed);
        assertTrue(printed.contains("[gina] item minecraft:gold_ingot x1"), printed);
    }
}
