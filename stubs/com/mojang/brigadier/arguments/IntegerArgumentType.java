// Stand-in for Brigadier's whole-number argument.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.CommandContext;

public class IntegerArgumentType {
    private final int min;
    private final int max;

    private IntegerArgumentType(int min, int max) {
        this.min = min;
        this.max = max;
    }

    public static IntegerArgumentType integer(int min, int max) {
        return new IntegerArgumentType(min, max);
    }

    public static int getInteger(CommandContext<?> context, String name) {
        return (int) context.getArgument(name);
    }

    public int parse(String word) {
        int value = Integer.parseInt(word);
        // A value out of range gives IllegalArgumentException here, where Brigadier throws
        // CommandSyntaxException.
        if (value < min || value > max) {
            throw new IllegalArgumentException("Expected a number from " + min + " to " + max + ", found " + value);
        }
        return value;
    }
}
