// Stand-in for Forge's ModLoader: the host loader; constructs @Mod classes and runs the loading phases.
package net.minecraftforge.fml;

import java.net.*;
import java.nio.file.*;
import java.util.*;
import net.minecraft.locale.Language;
import net.minecraft.server.Bootstrap;
import net.minecraftforge.client.event.*;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.*;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.config.ModConfigEvent.*;
import net.minecraftforge.fml.event.lifecycle.*;
import net.minecraftforge.registries.*;

public class ModLoader {
    static final List<ModConfig> CONFIGS = new ArrayList<>();
    private static final Map<String, IEventBus> BUSES = new LinkedHashMap<>();
    private static boolean loaded;

    public static IEventBus modBus(String modId) { return BUSES.get(modId); }

    public static void load(Class<?>... mods) {
        if (loaded) return;
        loaded = true;
        Bootstrap.m_135870_();
        for (Class<?> c : mods) {
            String id = c.getAnnotation(Mod.class).value();
            BUSES.put(id, new EventBus());
            Language.addNamespace(id);
            ModLoadingContext.get().modId = id;
            try {
                c.getDeclaredConstructor().newInstance();
                scan(c, id);
            } catch (Exception e) {
                throw new IllegalStateException("Failed to load mod " + id, e);
            }
        }
        ForgeRegistry.all().forEach(r -> each(new RegisterEvent(r)));
        configs(true);
        each(new FMLCommonSetupEvent());
        each(new FMLClientSetupEvent());
        each(new EntityRenderersEvent.RegisterRenderers());
        each(new RegisterKeyMappingsEvent());
    }

    public static void reloadConfigs() { configs(false); }

    private static void configs(boolean load) {
        for (ModConfig c : CONFIGS) {
            c.getSpec().load();
            post(c.getModId(), load ? new Loading() : new Reloading());
        }
    }

    private static void each(Event e) { BUSES.keySet().forEach(id -> post(id, e)); }
    private static void post(String id, Event e) { ModLoadingContext.get().modId = id; BUSES.get(id).post(e); }

    private static void scan(Class<?> mod, String id) throws Exception {
        String dir = mod.getPackageName().replace('.', '/');
        Set<String> names = new TreeSet<>();
        for (URL u : Collections.list(mod.getClassLoader().getResources(dir))) {
            if (u.getProtocol().equals("jar")) ((JarURLConnection) u.openConnection()).getJarFile().stream().forEach(e -> names.add(e.getName()));
            else {
                Path root = Paths.get(u.toURI());
                try (var s = Files.walk(root)) { s.forEach(p -> names.add(dir + "/" + root.relativize(p).toString().replace('\\', '/'))); }
            }
        }
        for (String n : names) {
            // Only classes under the mod class's package are considered, while Forge finds
            // subscribers anywhere in the mod file's scan data.
            if (!n.startsWith(dir + "/") || !n.endsWith(".class")) continue;
            Class<?> c;
            try { c = Class.forName(n.substring(0, n.length() - 6).replace('/', '.'), false, mod.getClassLoader()); } catch (Throwable t) { continue; }
            Mod.EventBusSubscriber s = c.getAnnotation(Mod.EventBusSubscriber.class);
            // The subscriber's Dist list is not checked; Forge registers the class only when the
            // running side is listed.
            if (s != null && (s.modid().isEmpty() || s.modid().equals(id)))
                (s.bus() == Mod.EventBusSubscriber.Bus.MOD ? BUSES.get(id) : MinecraftForge.EVENT_BUS).register(c);
        }
    }
}
