/*
 * Loads jalsatec.JalsaTec into one static ConsoleServer before any test, drives it with console
 * lines and ticks, and reads players' effects and attributes back to check the courage effect's
 * registration, its commands and its combat timing. Every test shares that server and its players.
 */
package jalsatec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import java.util.List;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.BeforeClass;
import org.junit.Test;
import server.ConsoleServer;

public class JalsaTecTest {
    private static final ConsoleServer server = new ConsoleServer();

    @BeforeClass
    public static void load() throws Exception {
        server.load("jalsatec.JalsaTec");
    }

    /**
     * Expects no effect for level 0, or else exactly one courage instance with duration -1 and
     * amplifier level minus one. Armor and attack damage must match within 1e-6, and with no buff
     * they are the bases 0 and 1.
     */
    private static void assertBuff(String name, int level, double armor, double attackDamage) {
        Player player = server.player(name);
        assertEquals(level == 0 ? List.of() : List.of(new MobEffectInstance(ModEffects.COURAGE_EFFECT.get(), -1, level - 1, false, true, true)),
                List.copyOf(player.getActiveEffects()));
        assertEquals(armor, player.m_21051_(Attributes.f_22284_).getValue(), 1e-6);
        assertEquals(attackDamage, player.m_21051_(Attributes.f_22281_).getValue(), 1e-6);
    }

    @Test
    public void loadingRegistersTheCourageEffect() {
        assertNotNull(ModEffects.COURAGE_EFFECT.get());
        assertSame(ModEffects.COURAGE_EFFECT.get(), ForgeRegistries.MOB_EFFECTS.get("couragebuff:courage"));
    }

    @Test
    public void commandsGiveAndClearTheBuffForPermissionLevelTwoOnly() {
        server.handle("op /无畏 给予 5");
        assertBuff("op", 5, 0.5, 1.5);
        server.handle("op /无畏 给予 6");
        // 6 is rejected, so level 5 stays.
        assertBuff("op", 5, 0.5, 1.5);
        server.handle("guest /无畏 给予 2");
        // guest has permission 0, so nothing changes.
        assertBuff("guest", 0, 0, 1);
        server.handle("op /无畏 清除");
        assertBuff("op", 0, 0, 1);
    }

    @Test
    public void combatRaisesTheBuffAfterTenSecondsAndEndsAfterFiveWithoutAHit() throws Exception {
        // Rounds at 0, 4 and 8 seconds sleep 4, 4 and 2 seconds, so ten seconds of fighting pass
        // before the next tick.
        for (int second = 0; second <= 8; second += 4) {
            server.tick();
            server.handle("alice hit bob");
            server.handle("carol shoot dave");
            server.handle("op /无畏 强制战斗");
            Thread.sleep(second < 8 ? 4000 : 2000);
        }
        server.tick();
        for (String name : List.of("alice", "bob", "carol", "op")) assertBuff(name, 1, 0.05, 1.05);
        Thread.sleep(5100);
        server.tick();
        for (String name : List.of("alice", "bob", "carol", "op")) assertBuff(name, 0, 0, 1);
    }
}
