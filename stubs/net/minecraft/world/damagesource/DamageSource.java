// Stand-in for Minecraft's damage source: what struck (a player, or their arrow) and who caused it.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

public record DamageSource(Entity m_7640_, Entity m_7639_) {
}
