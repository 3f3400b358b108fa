// Stand-in for Minecraft's player: a name, effects and attributes.
package net.minecraft.world.entity.player;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;

public class Player extends Entity {
    private final String name;
    /**
     * These effects never count down or expire, while Minecraft lowers each timed effect's
     * duration every tick.
     */
    private final Map<MobEffect, MobEffectInstance> effects = new HashMap<>();
    private final Map<Attribute, AttributeInstance> attributes = new HashMap<>();

    public Player(String name) {
        this.name = name;
    }

    public void m_7292_(MobEffectInstance effect) {
        effects.put(effect.effect(), effect);
    }

    public void m_21195_(MobEffect effect) {
        effects.remove(effect);
    }

    public Collection<MobEffectInstance> getActiveEffects() {
        return effects.values();
    }

    public AttributeInstance m_21051_(Attribute attribute) {
        return attributes.computeIfAbsent(attribute, AttributeInstance::new);
    }

    public Component m_7755_() {
        return Component.m_237113_(name);
    }
}
