/*
 * Tracks how long each player stays in combat and grants a buff that grows with that time. Hurt
 * events mark a player as in combat, either as the hurt entity or as the source's m_7639_ player,
 * and write the time into the shared playerMap entry. Each player tick reads that entry: more than
 * five seconds without a mark ends combat and strips the buff, while ten or more seconds of combat
 * raises the level and reapplies the effect and two attribute modifiers. Admin commands call the
 * same apply, remove and mark methods directly.
 */
package jalsatec;

import com.mojang.brigadier.arguments.IntegerArgumentType;

import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;

import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("couragebuff")
public class JalsaTec {

    public JalsaTec() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        // 注册 MobEffect
        ModEffects.MOB_EFFECTS.register(modEventBus);

        // 注册事件
        MinecraftForge.EVENT_BUS.register(this);

        System.out.println("无畏 Buff Mod 已加载！");
    }

    // ==================== 配置常量 ====================
    private static final int COMBAT_TIMEOUT = 5000;      // 5秒无战斗 → 重置
    /**
     * Also the step size: after the first ten seconds, each further ten seconds adds one level.
     */
    private static final int BUFF_TRIGGER_TIME = 10000;  // 10秒进入战斗开始获得 Buff
    private static final int MAX_BUFF_LEVEL = 5;

    // ==================== 数据结构 ====================
    private static class PlayerData {
        /**
         * Times are wall-clock milliseconds from System.currentTimeMillis, not game ticks.
         */
        long lastCombatTime = 0;
        long combatStartTime = 0;
        int level = 0;
        boolean inCombat = false;
    }

    /**
     * An entry is created on a player's first tick or hit and goes with the player entity.
     */
    private final Map<Player, PlayerData> playerMap = new WeakHashMap<>();

    // 属性修饰符的固定 UUID
    private static final UUID ARMOR_MODIFIER = UUID.fromString("e7e6f9a2-9a1b-4d4b-bdf2-123456789abc");
    private static final UUID DAMAGE_MODIFIER = UUID.fromString("f8e7d6c5-4b3a-2d1c-9f0e-87654321abcd");

    // ==================== 标记战斗 ====================
    private void markCombat(Player player) {
        long now = System.currentTimeMillis();
        PlayerData data = playerMap.computeIfAbsent(player, p -> new PlayerData());

        data.lastCombatTime = now;

        // Only the first mark of a combat streak sets the start time and level, so repeated hits
        // keep moving lastCombatTime forward without restarting the ten-second count.
        if (!data.inCombat) {
            data.inCombat = true;
            data.combatStartTime = now;
            data.level = 0; // 重置等级
        }
    }

    // ==================== 玩家 Tick：核心逻辑 ====================
    @SubscribeEvent
    public void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Only the END phase is handled, so the logic runs once per tick.
        if (event.phase != TickEvent.Phase.END) return;

        Player player = event.player;
        PlayerData data = playerMap.computeIfAbsent(player, p -> new PlayerData());
        // The timeout test below is strict: a gap of exactly 5000 ms since the last mark still
        // counts as combat.
        long now = System.currentTimeMillis();

        // 1. 无战斗 5 秒 → 重置
        if (data.inCombat && now - data.lastCombatTime > COMBAT_TIMEOUT) {
            data.inCombat = false;
            data.level = 0;
            removeBuff(player);
            // Returning here skips the level step, so ending combat never reapplies a buff in the
            // same tick.
            return;
        }

        // Outside combat nothing changes, so a buff given by command stays until it is cleared or
        // combat ends.
        if (!data.inCombat) return;

        // 2. 战斗超过 10 秒 → 升级
        long combatDuration = now - data.combatStartTime;
        if (combatDuration >= BUFF_TRIGGER_TIME) {
            // Example: 10000 ms gives 1 + 0 = 1; 25000 ms gives 1 + 15000/10000 = 2; from 50000 ms
            // the value reaches 5, and min caps all later values at MAX_BUFF_LEVEL.
            int newLevel = Math.min(1 + (int)((combatDuration - BUFF_TRIGGER_TIME) / BUFF_TRIGGER_TIME), MAX_BUFF_LEVEL);
            // Reapplying only when the level changes avoids stripping and re-adding the buff on
            // every tick.
            if (newLevel != data.level) {
                data.level = newLevel;
                applyBuff(player, data.level);
            }
        }
    }

    // ==================== 应用 Buff ====================
    private void applyBuff(Player player, int level) {
        // Clearing first frees the fixed modifier UUIDs before modifiers are added under them
        // again.
        removeBuff(player); // 先清除


        // 获取已注册的 Effect 实例
        MobEffect courageEffect = ModEffects.COURAGE_EFFECT.get();
        // If the effect is null nothing is applied, but removeBuff has already run, so the player
        // is left with no buff.
        if (courageEffect == null) return;

        // 给予效果（无限时长，等级 = level，显示图标）
        player.m_7292_(new MobEffectInstance(
                courageEffect,
                -1, // 无限
                level - 1, // 等级 0~4
                false,
                true,  // visible
                true   // showIcon
        ));


        // 护甲值加成
        float armorBoost = getArmorBoost(level);
        // A zero from the table, for levels outside 1 to 5, skips adding the modifier.
        if (armorBoost > 0) {
            // ADDITION adds the value as flat points to the f_22284_ attribute, for example 0.50
            // at level 5.
            player.m_21051_(Attributes.f_22284_)
                    .m_22118_(new AttributeModifier(ARMOR_MODIFIER, "无畏Buff护甲", armorBoost, AttributeModifier.Operation.ADDITION));
        }

        // 攻击力加成
        float damageBoost = getDamageBoost(level);
        if (damageBoost > 0) {
            // MULTIPLY_BASE adds a fraction of the attribute's base value, so level 3 adds 20
            // percent of the base.
            player.m_21051_(Attributes.f_22281_)
                    .m_22118_(new AttributeModifier(DAMAGE_MODIFIER, "无畏Buff攻击", damageBoost, AttributeModifier.Operation.MULTIPLY_BASE));
        }

        System.out.println(player.m_7755_().getString() + " 获得无畏等级 " + level);
    }

    // ==================== 清除 Buff ====================
    private void removeBuff(Player player) {
        MobEffect courageEffect = ModEffects.COURAGE_EFFECT.get();
        if (courageEffect != null) {
            player.m_21195_(courageEffect);
        }

        // Each modifier is removed only when m_22111_ finds it under its UUID, so this can run
        // when no buff is present, as the timeout path and the clear command do.
        if (player.m_21051_(Attributes.f_22284_).m_22111_(ARMOR_MODIFIER) != null) {
            player.m_21051_(Attributes.f_22284_).m_22120_(ARMOR_MODIFIER);
        }
        if (player.m_21051_(Attributes.f_22281_).m_22111_(DAMAGE_MODIFIER) != null) {
            player.m_21051_(Attributes.f_22281_).m_22120_(DAMAGE_MODIFIER);
        }
    }

    // ==================== 事件：玩家受伤 ====================
    @SubscribeEvent
    public void onPlayerHurt(LivingHurtEvent event) {
        // Both handlers listen to the same LivingHurtEvent, so one hit between two players marks
        // the victim here and the m_7639_ player in onPlayerAttack.
        if (event.getEntity() instanceof Player player) {
            markCombat(player);
        }
    }

    // ==================== 事件：玩家攻击 ====================
    @SubscribeEvent
    public void onPlayerAttack(LivingHurtEvent event) {
        // A player who is both the hurt entity and the source is marked twice; the second mark
        // only moves lastCombatTime.
        if (event.getSource().m_7639_() instanceof Player player) {
            markCombat(player);
        }
    }

    // ==================== 命令注册 ====================
    @SubscribeEvent
    public void onRegisterCommands(RegisterCommandsEvent event) {
        // The m_6761_(2) check guards the whole command tree, and the level argument accepts only
        // 1 to MAX_BUFF_LEVEL.
        event.getDispatcher().register(Commands.m_82127_("无畏")
                .requires(source -> source.m_6761_(2))
                .then(Commands.m_82127_("给予")
                        .then(Commands.m_82129_("等级", IntegerArgumentType.integer(1, MAX_BUFF_LEVEL))
                                .executes(ctx -> {
                                    Player player = ctx.getSource().m_81375_();
                                    int level = IntegerArgumentType.getInteger(ctx, "等级");
                                    // This skips playerMap, so the stored level stays unchanged; a
                                    // later level change in combat or a combat timeout replaces or
                                    // removes this buff.
                                    applyBuff(player, level);
                                    ctx.getSource().m_288197_(() -> Component.m_237113_("已给予无畏等级 " + level), true);
                                    return 1;
                                })))
                .then(Commands.m_82127_("清除")
                        .executes(ctx -> {
                            Player player = ctx.getSource().m_81375_();
                            removeBuff(player);
                            ctx.getSource().m_288197_(() -> Component.m_237113_("已清除无畏效果"), true);
                            return 1;
                        }))
                .then(Commands.m_82127_("强制战斗")
                        .executes(ctx -> {
                            Player player = ctx.getSource().m_81375_();
                            // Starts a combat streak as a hit would; if the player is already in
                            // combat it only refreshes lastCombatTime.
                            markCombat(player);
                            ctx.getSource().m_288197_(() -> Component.m_237113_("已强制进入战斗状态"), true);
                            return 1;
                        })));
    }

    // ==================== 工具方法 ====================
    private float getArmorBoost(int level) {
        // Both lookup tables hold the same values; default covers 0 and any level outside the
        // range.
        return switch (level) {
            case 1 -> 0.05f;
            case 2 -> 0.10f;
            case 3 -> 0.20f;
            case 4 -> 0.35f;
            case 5 -> 0.50f;
            default -> 0.0f;
        };
    }

    private float getDamageBoost(int level) {
        return switch (level) {
            case 1 -> 0.05f;
            case 2 -> 0.10f;
            case 3 -> 0.20f;
            case 4 -> 0.35f;
            case 5 -> 0.50f;
            default -> 0.0f;
        };
    }
}
