/*
 * Runs the mod interactively from standard input: main loads Goety and GoetyGraeMod, then hands
 * each line that is not blank and does not start with '#' to run. run sends lines starting with
 * '/' to the server as commands and splits the rest into words for act. The console keeps three
 * pieces of state: the server, the first player that joined (replaced on respawn) and the last
 * living entity summoned, which attack and 'effect … mob' target. Around every line run snapshots
 * the health of living entities near that player and prints each change, so one action's effects
 * show as [health] lines. Every action but join needs a player, so join must come first.
 */
package example;

import com.Polarice3.Goety.Goety;
import com.Polarice3.Goety.common.items.magic.MagicFocus;
import com.taldedor.goetygrae.GoetyGraeMod;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.inventory.Slot;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * The host's part and no more: loads the mod into the stand-in game, then turns each line of standard input
 * into one server command (lines starting with '/') or one player action.
 */
public class ModConsole {
    /**
     * Printed at start-up and whenever act does not recognise a line's first word.
     */
    private static final String HELP = "actions: join NAME | tick N | give ITEM [COUNT] | enchant ID LEVEL | sneak | use"
            + " | tooltip | summon ENTITY | attack | cast | effect ID SECONDS [self|mob] | key NAME | put SLOT | close"
            + " | render | respawn | travel | /COMMAND";

    private final MinecraftServer server;
    private ServerPlayer player;
    private LivingEntity lastMob;

    ModConsole(MinecraftServer server) {
        this.server = server;
    }

    /**
     * Both mod classes are loaded before the server is created, so their registries and handlers
     * exist when the first line runs; the loop ends at end of stream.
     */
    public static void main(String[] args) throws Exception {
        ModLoader.load(Goety.class, GoetyGraeMod.class);
        ModConsole console = new ModConsole(new MinecraftServer());
        System.out.println("goetygrae loaded; " + HELP);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            line = line.trim();
            // Blank lines and '#' comment lines are neither echoed nor run.
            if (line.isEmpty() || line.startsWith("#")) continue;
            System.out.println("> " + line);
            console.run(line);
        }
    }

    /**
     * The snapshot is taken before dispatch, so an entity summoned by this line is not reported
     * until a later line, while a snapshotted entity that died is reported with '(dead)'.
     */
    void run(String line) {
        Map<LivingEntity, Float> before = health();
        // Any RuntimeException, such as a malformed number or a missing argument word, becomes one
        // error line, and the health report below still runs.
        try {
            if (line.startsWith("/")) {
                server.runCommand(line.substring(1));
            } else if (!act(line.split("\\s+"))) {
                System.out.println(HELP);
            }
        } catch (RuntimeException e) {
            System.out.println("error: " + e);
        }
        before.forEach((entity, was) -> {
            // Health is read only while m_6084_() is true and counts as 0 otherwise, so an entity
            // failing that check reports a drop to 0.00 rather than its last stored value.
            float now = entity.m_6084_() ? entity.m_21223_() : 0.0F;
            // A Player for which m_213877_() is true is left out of the report.
            if (now != was && !(entity instanceof Player && entity.m_213877_())) {
                System.out.printf("[health] %s %.2f -> %.2f%s%n", name(entity), was, now, entity.m_6084_() ? "" : " (dead)");
            }
        });
    }

    /**
     * Returns false only for an unrecognised first word, which makes run print HELP; recognised
     * actions and the 'join first' refusal both return true.
     */
    private boolean act(String[] a) {
        // join needs exactly one name, and only the first joined player becomes the acting player;
        // later joins just add players to the server. With a wrong word count and a player already
        // present, 'join' falls through to the default case and prints HELP.
        if (a[0].equals("join") && a.length == 2) {
            ServerPlayer joined = server.join(a[1]);
            if (player == null) player = joined;
            return true;
        }
        if (player == null) {
            System.out.println("join NAME first");
            return true;
        }
        // Read once before the switch, so enchant, tooltip, cast and put all act on the stack that
        // was in the main hand when the line started.
        ItemStack held = player.m_21205_();
        switch (a[0]) {
            case "tick" -> {
                // The count defaults to 1; zero or a negative count runs no ticks.
                for (int i = a.length > 1 ? Integer.parseInt(a[1]) : 1; i > 0; i--) server.tick();
            }
            case "give" -> {
                // The new stack replaces whatever was in the main hand; COUNT defaults to 1.
                ItemStack stack = new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(a[1])),
                        a.length > 2 ? Integer.parseInt(a[2]) : 1);
                player.m_21008_(InteractionHand.MAIN_HAND, stack);
                System.out.println("[hand] " + stack.m_41786_().getString() + " x" + stack.m_41613_());
            }
            case "enchant" -> held.m_41663_(ForgeRegistries.ENCHANTMENTS.getValue(new ResourceLocation(a[1])),
                    Integer.parseInt(a[2]));
            case "sneak" -> {
                player.m_20260_(!player.m_6144_());
                System.out.println("[sneaking] " + player.m_6144_());
            }
            case "use" -> server.useItem(player, InteractionHand.MAIN_HAND);
            case "tooltip" -> held.m_41651_(player, TooltipFlag.f_256752_)
                    .forEach(line -> System.out.println("[tooltip] " + line.getString()));
            case "summon" -> {
                // Placed 2 blocks from the player along the first coordinate. Only living entities
                // become lastMob, so summoning anything else keeps the previous target.
                Entity entity = ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation(a[1])).m_20615_(player.m_9236_());
                entity.m_6034_(player.m_20185_() + 2, player.m_20186_(), player.m_20189_());
                player.m_9236_().m_7967_(entity);
                if (entity instanceof LivingEntity living) lastMob = living;
                System.out.println("[summoned] " + name(entity));
            }
            // Hits lastMob, which only summon sets.
            case "attack" -> player.m_5706_(lastMob);
            case "cast" -> {
                // A false result from the focus's cast is reported as a cooldown; success prints
                // nothing here, and its effects show in the health lines.
                if (!(held.m_41720_() instanceof MagicFocus focus)) System.out.println("hold a focus to cast");
                else if (!focus.cast(player, held)) System.out.println("[cast] still cooling down");
            }
            case "effect" -> {
                // Any fourth word other than 'mob', including 'self' or none at all, targets the
                // player. SECONDS is converted at 20 ticks each, so 'effect ID 3' gives 60 ticks.
                LivingEntity target = a.length > 3 && a[3].equals("mob") ? lastMob : player;
                target.m_7292_(new MobEffectInstance(ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation(a[1])),
                        Integer.parseInt(a[2]) * 20));
            }
            case "key" -> {
                // The client tick runs even for an unknown key name, so tick-driven key handling
                // always gets one chance to see the click.
                if (!KeyMapping.click(a[1])) System.out.println("no key " + a[1]);
                Minecraft.m_91087_().tick();
            }
            case "put" -> {
                // SLOT indexes the menu held in player.f_36096_. In a FocusCoreContainer the focus
                // slots come first, followed by the 27 main slots and the 9 hotbar slots.
                Slot slot = player.f_36096_.m_38853_(Integer.parseInt(a[1]));
                // Only one item is split off the held stack, and only when the slot's m_5857_
                // check accepts the stack.
                if (slot.m_5857_(held)) slot.m_5852_(held.m_41620_(1));
                else System.out.println("[refused] " + held.m_41786_().getString());
            }
            case "close" -> {
                player.m_6915_();
                Minecraft.m_91087_().m_91152_(null);
            }
            case "render" -> Minecraft.m_91087_().render();
            // Later actions act on the returned player object.
            case "respawn" -> player = server.respawn(player);
            case "travel" -> server.travel(player);
            default -> {
                return false;
            }
        }
        return true;
    }

    /**
     * Empty before anyone joins. Otherwise it holds every LivingEntity in m_20191_().m_82400_(64)
     * around the player, in a LinkedHashMap so that reports print in discovery order.
     */
    private Map<LivingEntity, Float> health() {
        Map<LivingEntity, Float> map = new LinkedHashMap<>();
        if (player != null) {
            for (LivingEntity e : player.m_9236_().m_6443_(LivingEntity.class, player.m_20191_().m_82400_(64), e -> true)) {
                map.put(e, e.m_21223_());
            }
        }
        return map;
    }

    /**
     * Players print by their m_7755_ text and all other entities by their entity-type registry
     * key, each followed by '#' and m_19879_(), e.g. minecraft:zombie#12.
     */
    private static String name(Entity entity) {
        return (entity instanceof Player ? entity.m_7755_().getString() : ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_()))
                + "#" + entity.m_19879_();
    }
}
