// Stand-in for Minecraft's GuiGraphics: records what a screen draws, one line each, for the console to print.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

import java.util.ArrayList;
import java.util.List;

public class GuiGraphics {
    private final PoseStack pose = new PoseStack();
    /**
     * Each draw call only appends a line here; nothing reaches a screen as in the game.
     */
    public final List<String> drawn = new ArrayList<>();

    public PoseStack m_280168_() {
        return pose;
    }

    /** A texture that is not on the class path is drawn as the game's missing-texture pattern. */
    public void m_280218_(ResourceLocation texture, int x, int y, int u, int v, int width, int height) {
        boolean found = getClass().getClassLoader().getResource("assets/" + texture.namespace() + "/" + texture.path()) != null;
        // u and v are ignored; the game takes them as the offset into the texture.
        drawn.add("texture " + texture + (found ? "" : " MISSING") + " " + pose.apply(x, y) + " " + width + "x" + height);
    }

    public void m_280480_(ItemStack stack, int x, int y) {
        if (!stack.m_41619_()) {
            drawn.add("item " + stack + " " + pose.apply(x, y));
        }
    }

    public int m_280056_(Font font, String text, int x, int y, int color, boolean shadow) {
        drawn.add(String.format("text \"%s\" %s #%06X", text, pose.apply(x, y), color & 0xFFFFFF));
        return x + font.m_92895_(text);
    }

    public int m_280614_(Font font, Component text, int x, int y, int color, boolean shadow) {
        return m_280056_(font, text.getString(), x, y, color, shadow);
    }

    public void m_280509_(int x1, int y1, int x2, int y2, int color) {
        drawn.add(String.format("fill %s %s #%08X", pose.apply(x1, y1), pose.apply(x2, y2), color));
    }

    public void m_280557_(Font font, Component text, int x, int y) {
        drawn.add("tooltip \"" + text.getString() + "\" " + pose.apply(x, y));
    }
}
