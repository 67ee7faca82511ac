// Stand-in for Minecraft's KeyMapping: clicks queued by the host, consumed by the mod.
package net.minecraft.client;

import java.util.*;

public class KeyMapping {
    public static final List<KeyMapping> REGISTERED = new ArrayList<>();
    private final String name;
    private int clicks;

    public KeyMapping(String name, int keyCode, String category) { this.name = name; }
    public boolean m_90859_() { return clicks > 0 && clicks-- > 0; }

    public static boolean click(String n) {
        for (KeyMapping k : REGISTERED) if (k.name.equals(n) || k.name.endsWith("." + n)) return ++k.clicks > 0;
        return false;
    }
}
