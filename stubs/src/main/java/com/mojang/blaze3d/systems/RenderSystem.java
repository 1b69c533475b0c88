// Stand-in for Blaze3D's RenderSystem: the shader state, which the stand-in does not render with.
package com.mojang.blaze3d.systems;

import net.minecraft.resources.ResourceLocation;

import java.util.function.Supplier;

public class RenderSystem {
    public static void setShader(Supplier<?> shader) {
    }

    public static void setShaderColor(float red, float green, float blue, float alpha) {
    }

    public static void setShaderTexture(int unit, ResourceLocation texture) {
    }
}
