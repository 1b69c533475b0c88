// Stand-in for Brigadier's Suggestions: the completions offered, sorted.
package com.mojang.brigadier.suggestion;

import java.util.List;
import java.util.concurrent.CompletableFuture;

public class Suggestions {
    private final List<String> list;

    public Suggestions(List<String> list) {
        this.list = list.stream().distinct().sorted().toList();
    }

    /**
     * Gives plain strings here; Brigadier's list holds Suggestion objects with ranges.
     */
    public List<String> getList() {
        return list;
    }

    public static CompletableFuture<Suggestions> empty() {
        return CompletableFuture.completedFuture(new Suggestions(List.of()));
    }
}
