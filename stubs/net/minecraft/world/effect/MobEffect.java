// Stand-in for Minecraft's status effect type.
package net.minecraft.world.effect;

import net.minecraft.network.chat.Component;

public abstract class MobEffect {
    protected MobEffect(MobEffectCategory category, int color) {
    }

    public abstract Component m_19482_();
}
