// Stand-in for Brigadier (com.mojang.brigadier), written for this project; not part of the mod.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.*;
import com.mojang.brigadier.tree.*;
import java.util.*;
import java.util.concurrent.CompletableFuture;

/**
 * Walks the tree one space-separated token at a time, trying literals before arguments, and runs
 * the command of the last node reached; suggestions take a raw string here, where Brigadier's
 * getCompletionSuggestions takes a ParseResults.
 */
public class CommandDispatcher<S> {
    private static final String UNKNOWN = "Unknown or incomplete command, see below for error";
    private final RootCommandNode<S> root = new RootCommandNode<>();

    public RootCommandNode<S> getRoot() { return root; }

    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
        var node = command.build();
        root.addChild(node);
        return node;
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        var args = new HashMap<String, Object>();
        var command = walk(input, source, input.length(), args).getCommand();
        if (command == null) throw new CommandSyntaxException(UNKNOWN, input, input.length());
        return command.run(new CommandContext<>(source, input, args));
    }

    public CompletableFuture<Suggestions> getCompletionSuggestions(String input, S source) {
        int start = input.lastIndexOf(' ') + 1;
        var args = new HashMap<String, Object>();
        var out = new SuggestionsBuilder(input, start);
        try {
            for (var child : walk(input, source, start, args).getChildren()) {
                if (!child.canUse(source)) continue;
                // Literals match the typed prefix case-sensitively here, whereas Brigadier
                // compares both in lower case.
                if (child instanceof LiteralCommandNode && child.getName().startsWith(out.getRemaining())) out.suggest(child.getName());
                if (child instanceof ArgumentCommandNode<S, ?> a && a.getCustomSuggestions() != null)
                    a.getCustomSuggestions().getSuggestions(new CommandContext<>(source, input, args), new SuggestionsBuilder(input, start))
                        .join().getList().forEach(out::suggest);
            }
        } catch (CommandSyntaxException ignored) {
        }
        return out.buildFuture();
    }

    private CommandNode<S> walk(String input, S source, int end, Map<String, Object> args) throws CommandSyntaxException {
        CommandNode<S> node = root;
        var reader = new StringReader(input);
        while (reader.getCursor() < end) {
            int start = reader.getCursor();
            String token = input.substring(start).split(" ", 2)[0];
            CommandNode<S> next = null;
            CommandSyntaxException error = null;
            for (var child : node.getChildren())
                if (next == null && child instanceof LiteralCommandNode && child.canUse(source) && child.getName().equals(token)) next = child;
            reader.setCursor(start + token.length());
            for (var child : node.getChildren()) {
                if (next != null || !(child instanceof ArgumentCommandNode<S, ?> a) || !a.canUse(source)) continue;
                reader.setCursor(start);
                try {
                    Object value = a.getType().parse(reader);
                    if (reader.canRead() && reader.peek() != ' ') continue;
                    args.put(a.getName(), value);
                    next = a;
                } catch (CommandSyntaxException e) {
                    if (error == null) error = e;
                }
            }
            if (next == null) throw node == root ? new CommandSyntaxException(UNKNOWN, input, start)
                : error == null ? new CommandSyntaxException("Incorrect argument for command", input, start)
                : error.getInput() != null ? error : new CommandSyntaxException(error.getRawMessage(), input, start);
            node = next;
            if (reader.canRead()) reader.skip();
        }
        return node;
    }
}
