// Stand-in for Brigadier's CommandSyntaxException: a parse or command error with where it happened.
package com.mojang.brigadier.exceptions;

import com.mojang.brigadier.StringReader;

public class CommandSyntaxException extends Exception {
    private final String input;
    private final int cursor;

    public CommandSyntaxException(String message, StringReader reader) {
        super(message);
        this.input = reader == null ? null : reader.getString();
        this.cursor = reader == null ? -1 : reader.getCursor();
    }

    /** The game's context line: up to ten characters before the cursor, the rest, then <--[HERE]. */
    public String getContext() {
        if (input == null) {
            return null;
        }
        int at = Math.min(input.length(), cursor);
        return (at > 10 ? "..." : "") + input.substring(Math.max(0, at - 10)) + "<--[HERE]";
    }
}
