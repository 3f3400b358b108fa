// Start: a console host that loads a mod as Forge would, ticks its players and reads their lines.
package server;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.stream.Collectors;

import com.mojang.brigadier.CommandDispatcher;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public class ConsoleServer {
    private final Map<String, Player> players = new LinkedHashMap<>();
    private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();

    public static void main(String[] args) throws Exception {
        ConsoleServer server = new ConsoleServer();
        server.load(args[0]);
        new Timer(true).scheduleAtFixedRate(new TimerTask() {
            public void run() {
                server.tick();
            }
        }, 0, 50);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) server.handle(line);
    }

    public void load(String modClass) throws ReflectiveOperationException {
        // The mod is built with its no-argument constructor and commands are registered right
        // away, while Forge fires the command event when a server starts.
        Class.forName(modClass).getConstructor().newInstance();
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
    }

    public synchronized void tick() {
        for (Player player : players.values()) {
            MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, player));
            MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
        }
    }

    public synchronized Player player(String name) {
        return players.computeIfAbsent(name, Player::new);
    }

    public synchronized void handle(String line) {
        String[] words = line.trim().split("\\s+", 2);
        if (words.length == 2) {
            Player player = player(words[0]);
            try {
                if (words[1].startsWith("/")) {
                    // Permission here depends only on the typed name: op gets level 2 and anyone
                    // else gets 0, where Minecraft takes it from the server's operator list.
                    dispatcher.execute(words[1].substring(1), new CommandSourceStack(player, words[0].equals("op") ? 2 : 0));
                } else if (words[1].matches("(hit|shoot) .*")) {
                    String[] hit = words[1].split("\\s+", 2);
                    MinecraftForge.EVENT_BUS.post(new LivingHurtEvent(player(hit[1]), new DamageSource(hit[0].equals("hit") ? player : new Entity(), player)));
                }
            } catch (IllegalArgumentException e) {
                System.out.println(e.getMessage());
            }
        }
        players.forEach((name, player) -> System.out.printf("%s: effects [%s], armor %.2f, attack damage %.2f%n", name,
                player.getActiveEffects().stream()
                        .map(effect -> effect.effect().m_19482_().getString() + " " + (effect.amplifier() + 1))
                        .collect(Collectors.joining(", ")),
                player.m_21051_(Attributes.f_22284_).getValue(), player.m_21051_(Attributes.f_22281_).getValue()));
    }
}
