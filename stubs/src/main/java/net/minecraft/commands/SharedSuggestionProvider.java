// Stand-in for Minecraft's SharedSuggestionProvider.
package net.minecraft.commands;

import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.concurrent.CompletableFuture;

public interface SharedSuggestionProvider {
    /** Offers each text that starts with what is typed. */
    static CompletableFuture<Suggestions> m_82970_(Iterable<String> texts, SuggestionsBuilder builder) {
        for (String text : texts) {
            if (text.startsWith(builder.getRemaining())) {
                builder.suggest(text);
            }
        }
        return builder.buildFuture();
    }
}
