// Stand-in for Brigadier's dispatcher: walks the typed words down the registered nodes.
package com.mojang.brigadier;

public class CommandDispatcher<S> {
    private final CommandNode<S> root = new CommandNode<>("", null);

    public void register(CommandNode<S> node) {
        root.then(node);
    }

    /**
     * Errors here throw IllegalArgumentException, where Brigadier throws its checked
     * CommandSyntaxException.
     */
    public int execute(String input, S source) {
        CommandContext<S> context = new CommandContext<>(source);
        CommandNode<S> node = root;
        for (String word : input.trim().split("\\s+")) {
            node = node.children.stream()
                    .filter(child -> child.requirement.test(source) && child.accepts(word, context))
                    .findFirst()
                    .orElseThrow(() -> new IllegalArgumentException("Unknown command: " + input));
        }
        if (node.command == null) throw new IllegalArgumentException("Incomplete command: " + input);
        return node.command.applyAsInt(context);
    }
}
