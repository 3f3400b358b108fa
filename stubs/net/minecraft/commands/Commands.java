// Stand-in for Minecraft's command builders.
package net.minecraft.commands;

import com.mojang.brigadier.CommandNode;
import com.mojang.brigadier.arguments.IntegerArgumentType;

public class Commands {
    public static CommandNode<CommandSourceStack> m_82127_(String literal) {
        return new CommandNode<>(literal, null);
    }

    public static CommandNode<CommandSourceStack> m_82129_(String name, IntegerArgumentType type) {
        return new CommandNode<>(name, type);
    }
}
