// Stand-in for Minecraft's Language: translations from assets/<ns>/lang/zh_cn.json of each added namespace.
package net.minecraft.locale;

import com.google.gson.JsonParser;
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.util.*;

public class Language {
    private static final Language INSTANCE = new Language();
    private final Map<String, String> map = new HashMap<>();

    public static Language m_128107_() { return INSTANCE; }
    public String m_6834_(String key) { return map.getOrDefault(key, key); }

    public static void addNamespace(String ns) {
        InputStream in = Language.class.getClassLoader().getResourceAsStream("assets/" + ns + "/lang/zh_cn.json");
        if (in != null) try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            JsonParser.parseReader(r).getAsJsonObject().entrySet()
                    .forEach(e -> INSTANCE.map.put(e.getKey(), e.getValue().getAsString().replaceAll("%(\\d+\\$)?[\\d.]*[df]", "%$1s")));
        } catch (IOException e) { throw new UncheckedIOException(e); }
    }
}
