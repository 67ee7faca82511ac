// Stand-in for brigadier's CommandNode: an argument node (a literal if type is null); parses its part of the line and runs.
package com.mojang.brigadier.tree;

import com.mojang.brigadier.*;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.*;
import java.util.function.Predicate;

public class CommandNode<S> {
    private final List<CommandNode<S>> children = new ArrayList<>();
    private final String name;
    private final ArgumentType<?> type;
    private final Command<S> command;
    private final Predicate<S> requirement;

    public CommandNode(String name, ArgumentType<?> type, Command<S> command, Predicate<S> requirement) { this.name = name; this.type = type; this.command = command; this.requirement = requirement; }

    /**
     * Same-named children are kept apart here, not merged as in brigadier.
     */
    public void addChild(CommandNode<S> node) { children.add(node); }

    public int execute(StringReader r, S source, Map<String, Object> args) throws CommandSyntaxException {
        if (!r.canRead()) {
            if (command == null) throw new CommandSyntaxException("Unknown command");
            return command.run(new CommandContext<>(source, args));
        }
        if (!name.isEmpty()) r.skip();
        int start = r.getCursor();
        CommandSyntaxException error = null;
        // Children are tried in order and the first that parses wins; brigadier weighs all
        // candidates.
        for (CommandNode<S> c : children) {
            if (!c.requirement.test(source)) continue;
            r.setCursor(start);
            try {
                Object v = c.type == null ? r.readUnquotedString() : c.type.parse(r);
                if (c.type == null && !v.equals(c.name)) continue;
                if (r.canRead() && r.peek() != ' ') throw new CommandSyntaxException("Expected whitespace to end one argument, but found trailing data");
                args.put(c.name, v);
            } catch (CommandSyntaxException e) {
                error = e;
                continue;
            }
            return c.execute(r, source, args);
        }
        throw error != null ? error : new CommandSyntaxException(name.isEmpty() ? "Unknown command" : "Incorrect argument for command");
    }
}
