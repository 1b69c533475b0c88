// Stand-in for Minecraft's Button: a labelled box that runs its action when clicked.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public class Button {
    private final Builder builder;

    private Button(Builder builder) {
        this.builder = builder;
    }

    public static Builder m_253074_(Component message, OnPress onPress) {
        return new Builder(message, onPress);
    }

    public void render(GuiGraphics graphics) {
        graphics.drawn.add("button \"" + builder.message.getString() + "\" " + graphics.m_280168_().apply(builder.x, builder.y)
                + " " + builder.width + "x" + builder.height);
    }

    public boolean mouseClicked(double mouseX, double mouseY) {
        // No active, visible or mouse-button check here, unlike the game's button.
        if (mouseX < builder.x || mouseX >= builder.x + builder.width || mouseY < builder.y || mouseY >= builder.y + builder.height) {
            return false;
        }
        builder.onPress.onPress(this);
        return true;
    }

    @FunctionalInterface
    public interface OnPress {
        void onPress(Button button);
    }

    public static class Builder {
        private final Component message;
        private final OnPress onPress;
        private int x;
        private int y;
        /**
         * Unset bounds stay 0x0 here, so clicks never land; the game defaults to 150 by 20.
         */
        private int width;
        private int height;

        private Builder(Component message, OnPress onPress) {
            this.message = message;
            this.onPress = onPress;
        }

        public Builder m_252987_(int x, int y, int width, int height) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            return this;
        }

        public Button m_253136_() {
            return new Button(this);
        }
    }
}
