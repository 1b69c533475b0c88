// Stand-in for Minecraft's GameRenderer: hands out shaders, of which the stand-in has none.
package net.minecraft.client.renderer;

public class GameRenderer {
    public static Object m_172817_() {
        return null;
    }
}
