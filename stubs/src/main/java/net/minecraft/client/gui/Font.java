// Stand-in for Minecraft's Font: 6 px per visible character (a § and the character after it are invisible).
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

public class Font {
    public final int f_92713_ = 9;

    public int m_92895_(String s) {
        int n = 0;
        for (int i = 0; i < s.length(); i++) if (s.charAt(i) == '§') i++; else n++;
        return n * 6;
    }

    public int m_92852_(Component t) { return m_92895_(t.getString()); }
}
