// Stand-in for Brigadier's CommandDispatcher: holds the command tree, runs a typed line and lists completions.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.ArrayList;
import java.util.List;

public class CommandDispatcher<S> {
    private final List<ArgumentBuilder<S, ?>> roots = new ArrayList<>();

    public void register(LiteralArgumentBuilder<S> command) {
        roots.add(command);
    }

    /** Runs the line (without its slash) as the source; a parse error is thrown as the game reports it. */
    public int execute(String input, S source) throws CommandSyntaxException {
        StringReader reader = new StringReader(input);
        CommandContext<S> context = new CommandContext<>(source);
        ArgumentBuilder<S, ?> node = parseChild(roots, reader, context, "Unknown or incomplete command, see below for error");
        while (reader.canRead()) {
            reader.skip();
            node = parseChild(node.getChildren(), reader, context, "Incorrect argument for command");
        }
        if (node.getCommand() == null) {
            throw new CommandSyntaxException("Unknown or incomplete command, see below for error", reader);
        }
        return node.getCommand().run(context);
    }

    /** The completions for the last word of the line, as the client offers them. */
    public List<String> getCompletionSuggestions(String input, S source) {
        StringReader reader = new StringReader(input);
        CommandContext<S> context = new CommandContext<>(source);
        List<ArgumentBuilder<S, ?>> children = roots;
        // Unlike Brigadier, which completes from parse results and answers with a future, this
        // parses the raw line itself and returns the texts at once.
        while (true) {
            int start = reader.getCursor();
            ArgumentBuilder<S, ?> node = null;
            try {
                node = parseChild(children, reader, context, "");
            } catch (CommandSyntaxException e) {
                // Nothing matches here: complete the word that starts here.
            }
            if (node == null || !reader.canRead()) {
                List<String> result = new ArrayList<>();
                for (ArgumentBuilder<S, ?> child : children) {
                    try {
                        result.addAll(child.listSuggestions(context, new SuggestionsBuilder(input, start)).join().getList());
                    } catch (CommandSyntaxException e) {
                        // A provider that fails offers nothing.
                    }
                }
                return new Suggestions(result).getList();
            }
            reader.skip();
            children = node.getChildren();
        }
    }

    private ArgumentBuilder<S, ?> parseChild(List<ArgumentBuilder<S, ?>> children, StringReader reader,
                                             CommandContext<S> context, String unknown) throws CommandSyntaxException {
        int start = reader.getCursor();
        List<CommandSyntaxException> errors = new ArrayList<>();
        // Brigadier tries every fitting child through the rest of the input and keeps the best
        // parse. This takes the first child, in registration order, that reads up to a space or
        // the end.
        for (ArgumentBuilder<S, ?> child : children) {
            reader.setCursor(start);
            try {
                child.parse(reader, context);
                if (reader.canRead() && reader.peek() != ' ') {
                    throw new CommandSyntaxException("Expected whitespace to end one argument, but found trailing data", reader);
                }
                return child;
            } catch (CommandSyntaxException e) {
                errors.add(e);
            }
        }
        reader.setCursor(start);
        throw errors.size() == 1 ? errors.get(0) : new CommandSyntaxException(unknown, reader);
    }
}
