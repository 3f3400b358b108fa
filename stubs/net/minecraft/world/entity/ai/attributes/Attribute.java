// Stand-in for Minecraft's attribute type, with a player's base value.
package net.minecraft.world.entity.ai.attributes;

public record Attribute(double base) {
}
