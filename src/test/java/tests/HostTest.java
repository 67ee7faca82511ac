/*
 * Shared base for the tests: a mod load before each class's tests, then per test a new server and
 * a joined player p, and afterwards a reset of the client cache, configs and client so no state
 * leaks into the next test. The helpers wrap the usual steps: capturing printed output, ticking,
 * reading persistent tags on either side, pressing keys, sending packets to p, building items and
 * spawning entities.
 */
package tests;

import com.Polarice3.Goety.Goety;
import com.taldedor.goetygrae.*;
import com.taldedor.goetygrae.focuscore.FocusCoreData;
import java.io.*;
import java.nio.charset.StandardCharsets;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.*;

// Loads the mod once per JVM; each test gets a fresh server and a player with its own name (Goety's cooldowns are by UUID).
abstract class HostTest {
    /**
     * Counter shared by all tests, so each join gets the next name P1, P2 and so on; other names
     * can reuse it, as SoulEnergyTest does with Other + n.
     */
    static int n;
    MinecraftServer s;
    ServerPlayer p;

    @BeforeAll
    static void load() { ModLoader.load(Goety.class, GoetyGraeMod.class); }

    @BeforeEach
    void start() { s = new MinecraftServer(); p = s.join("P" + ++n); }

    @AfterEach
    void restore() {
        // StageClientCache is static, so a raised max, an active slot or a focus name set by one
        // test would otherwise carry into the next.
        StageClientCache.setMaxSoulEnergy(Config.SOUL_ENERGY_MAX.get());
        StageClientCache.setActiveSlot(0);
        StageClientCache.setActiveFocusInfo("", 0);
        // Reloading brings Config's static copies back in line with the spec after a test such as
        // LoadConfigTest changes a value.
        ModLoader.reloadConfigs();
        Minecraft.m_91087_().tick();
    }

    /**
     * Runs r with System.out redirected into a buffer and returns what was printed. The finally
     * restores the old stream even when an assertion inside r throws, which matters because the
     * tests nest assertions in out.
     */
    static String out(Runnable r) {
        PrintStream old = System.out;
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        System.setOut(new PrintStream(b, true, StandardCharsets.UTF_8));
        try { r.run(); } finally { System.setOut(old); }
        return b.toString(StandardCharsets.UTF_8);
    }

    static String render() { return out(Minecraft.m_91087_()::render); }
    boolean use() { return s.useItem(p, InteractionHand.MAIN_HAND); }
    void tick(int k) { while (k-- > 0) s.tick(); }
    static CompoundTag data(Entity e) { return e.getPersistentData(); }
    static CompoundTag client() { return Minecraft.m_91087_().f_91074_.getPersistentData(); }
    static int energy(Player pl) { return SoulEnergyManager.getTotalSoulEnergy(pl); }
    String name() { return p.m_7755_().getString(); }
    /**
     * Ticks the client once right after the click, so the press is handled within this call and a
     * test can assert on the result straight away.
     */
    static void key(String k) { KeyMapping.click(k); Minecraft.m_91087_().tick(); }
    void send(Object msg) { GoetyGraeMod.NETWORK_CHANNEL.send(PacketDistributor.PLAYER.with(() -> p), msg); }
    static ItemStack item(String id) { return new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(id))); }
    static ItemStack focus() { return item("goetygrae:echo_strike_focus"); }
    ItemStack hold(String id) { ItemStack st = item(id); p.m_21008_(InteractionHand.MAIN_HAND, st); return st; }

    void slots(int k, int foci) {
        // Unlocks slots through the admin command, so the count passes the same checks and sync as
        // a real command.
        s.runCommand("focuscoreslots " + name() + " " + k);
        for (int i = 0; i < foci; i++) FocusCoreData.getInventory(p).setStackInSlot(i, focus());
    }

    LivingEntity spawn(String id, double x) {
        Entity e = ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation(id)).m_20615_(p.m_9236_());
        e.m_6034_(x, 0, 0);
        p.m_9236_().m_7967_(e);
        return (LivingEntity) e;
    }
}
