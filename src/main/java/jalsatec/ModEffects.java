/*
 * Declares the mod's one mob effect through a deferred register under the couragebuff namespace.
 * JalsaTec registers this register on the mod bus and later fetches the effect through
 * COURAGE_EFFECT.
 */
package jalsatec;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEffects {
    public static final DeferredRegister<MobEffect> MOB_EFFECTS =
            DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "couragebuff");

    /**
     * get() only works once MOB_EFFECTS has been registered on the mod bus in the JalsaTec
     * constructor.
     */
    public static final RegistryObject<MobEffect> COURAGE_EFFECT =
            MOB_EFFECTS.register("courage", () -> new CourageEffect());

    public static class CourageEffect extends MobEffect {
        private static final ResourceLocation ICON = ResourceLocation.fromNamespaceAndPath(
                "couragebuff", "textures/mob_effect/courage.png");

        public CourageEffect() {
            super(MobEffectCategory.BENEFICIAL, 0x8B4513); // 颜色（黄褐色）
        }

        /**
         * Returns a translatable component for the key effect.couragebuff.courage, which a
         * language file resolves.
         */
        @Override
        public Component m_19482_() {
            return Component.m_237115_("effect.couragebuff.courage");
        }

        public ResourceLocation getIconLocation() {
            return ICON;
        }
    }
}
