// Stand-in for Minecraft's MutableComponent: literal or translatable (key, args) text; NBT form for the network.
package net.minecraft.network.chat;

import java.util.regex.*;
import net.minecraft.locale.Language;
import net.minecraft.nbt.*;

public class MutableComponent implements Component {
    private static final Pattern FORMAT = Pattern.compile("%(?:(\\d+)\\$)?([A-Za-z%])");
    private final String text;
    private final Object[] args;

    MutableComponent(String text, Object[] args) { this.text = text; this.args = args; }

    public String getString() {
        if (args == null) return text;
        StringBuilder sb = new StringBuilder();
        Matcher m = FORMAT.matcher(Language.m_128107_().m_6834_(text));
        for (int i = 0; m.find(); ) {
            m.appendReplacement(sb, "");
            int n = m.group(1) != null ? Integer.parseInt(m.group(1)) - 1 : i++;
            // A missing argument becomes empty text here; Minecraft instead shows the whole
            // translated string unformatted.
            Object a = m.group(2).equals("%") ? "%" : n < args.length ? args[n] : "";
            sb.append(a instanceof Component c ? c.getString() : a);
        }
        return m.appendTail(sb).toString();
    }

    public CompoundTag toTag() {
        CompoundTag t = new CompoundTag();
        ListTag with = new ListTag();
        t.m_128359_(args == null ? "text" : "translate", text);
        if (args != null) for (Object a : args) with.add((a instanceof MutableComponent c ? c : Component.m_237113_(String.valueOf(a))).toTag());
        t.m_128365_("with", with);
        return t;
    }

    public static MutableComponent fromTag(CompoundTag t) {
        ListTag with = t.m_128437_("with", 10);
        Object[] args = new Object[with.size()];
        for (int i = 0; i < args.length; i++) args[i] = fromTag(with.m_128728_(i));
        return t.m_128441_("text") ? Component.m_237113_(t.m_128461_("text")) : Component.m_237110_(t.m_128461_("translate"), args);
    }
}
