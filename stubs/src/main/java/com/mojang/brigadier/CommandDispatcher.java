// Stand-in for brigadier's CommandDispatcher: registers literal trees, parses and executes a typed line.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.LiteralCommandNode;
import java.util.HashMap;

public class CommandDispatcher<S> {
    private final LiteralCommandNode<S> root = new LiteralCommandNode<>("", null, s -> true);

    /**
     * Repeated literals sit side by side here; brigadier merges them.
     */
    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) { LiteralCommandNode<S> node = command.build(); root.addChild(node); return node; }

    public int execute(String input, S source) throws CommandSyntaxException { return root.execute(new StringReader(input), source, new HashMap<>()); }
}
