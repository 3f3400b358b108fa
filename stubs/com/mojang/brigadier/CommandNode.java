// Stand-in for Brigadier's command tree node: a literal word, or an argument when it has a type.
package com.mojang.brigadier;

import com.mojang.brigadier.arguments.IntegerArgumentType;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.function.ToIntFunction;

public class CommandNode<S> {
    private final String name;
    private final IntegerArgumentType type;
    final List<CommandNode<S>> children = new ArrayList<>();
    Predicate<S> requirement = source -> true;
    ToIntFunction<CommandContext<S>> command;

    public CommandNode(String name, IntegerArgumentType type) {
        this.name = name;
        this.type = type;
    }

    /**
     * Brigadier keeps then, requires and executes on its argument builders, not on CommandNode;
     * here each node carries them itself.
     */
    public CommandNode<S> then(CommandNode<S> child) {
        children.add(child);
        return this;
    }

    public CommandNode<S> requires(Predicate<S> requirement) {
        this.requirement = requirement;
        return this;
    }

    public CommandNode<S> executes(ToIntFunction<CommandContext<S>> command) {
        this.command = command;
        return this;
    }

    boolean accepts(String word, CommandContext<S> context) {
        if (type == null) return name.equals(word);
        context.arguments.put(name, type.parse(word));
        return true;
    }
}
