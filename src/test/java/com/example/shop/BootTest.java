/*
 * Joins, runs a bare /sell with nothing carried and lists the tabs, expecting the laptop under
 * Shop and the empty-inventory refusal.
 */
package com.example.shop;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class BootTest extends ConsoleGame {
    @Test
    void theGameLoadsTheModWithItsTabAndCommands() throws Exception {
        String printed = play("join alice", "alice /sell", "tabs");

        assertTrue(printed.contains("[tabs] Shop: shop:laptop"), printed);
        assertTrue(printed.contains("[alice] §cTu inventario está vacío"), printed);
    }
}
