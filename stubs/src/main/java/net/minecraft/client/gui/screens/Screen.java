// Stand-in for Minecraft's Screen: its size, font, buttons, rendering and clicks.
package net.minecraft.client.gui.screens;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

import java.util.ArrayList;
import java.util.List;

public class Screen {
    /** Whether shift is held, as the console sets it for a click. */
    public static boolean shiftDown;
    public final Component title;
    public Minecraft f_96541_;
    public int f_96543_;
    public int f_96544_;
    public Font f_96547_;
    private final List<Button> renderables = new ArrayList<>();

    protected Screen(Component title) {
        this.title = title;
    }

    public static boolean m_96638_() {
        // Reads the static flag instead of the keyboard state the game checks.
        return shiftDown;
    }

    public final void init(Minecraft minecraft, int width, int height) {
        this.f_96541_ = minecraft;
        this.f_96547_ = minecraft.font;
        this.f_96543_ = width;
        this.f_96544_ = height;
        renderables.clear();
        m_7856_();
    }

    protected void m_7856_() {
    }

    protected <T extends Button> T m_142416_(T widget) {
        renderables.add(widget);
        return widget;
    }

    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        renderables.forEach(button -> button.render(guiGraphics));
    }

    /**
     * Draws nothing here; the game's screen background darkens the view.
     */
    public void m_280273_(GuiGraphics guiGraphics) {
    }

    public boolean m_6375_(double mouseX, double mouseY, int button) {
        for (Button widget : renderables) {
            if (widget.mouseClicked(mouseX, mouseY)) {
                return true;
            }
        }
        return false;
    }
}
