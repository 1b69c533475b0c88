/*
 * Draws the client side of ShopInventoryMenu: a 176 by 166 background texture centred in the
 * window, the slots from the superclass render, and two labels.
 */
package com.example.shop.screen;

import com.example.shop.ShopMod;
import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

public class ShopInventoryScreen extends AbstractContainerScreen<ShopInventoryMenu> {
    private static final ResourceLocation TEXTURE = new ResourceLocation(ShopMod.MOD_ID, "textures/gui/shop_inventory.png");

    public ShopInventoryScreen(ShopInventoryMenu menu, Inventory inventory, Component component) {
        super(menu, inventory, component);
        // These sizes drive both the centring and the blit; e.g. a 400-wide window gives x = (400
        // − 176) / 2 = 112.
        this.f_97727_ = 166;
        this.f_97726_ = 176;
    }

    @Override
    protected void m_7286_(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        RenderSystem.setShader(GameRenderer::m_172817_);
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
        RenderSystem.setShaderTexture(0, TEXTURE);
        
        int x = (this.f_96543_ - this.f_97726_) / 2;
        int y = (this.f_96544_ - this.f_97727_) / 2;
        
        guiGraphics.m_280218_(TEXTURE, x, y, 0, 0, this.f_97726_, this.f_97727_);
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float delta) {
        // The first call runs before the superclass render and the last after it, so that last
        // call paints over the slots and items.
        this.m_280273_(guiGraphics);
        super.m_88315_(guiGraphics, mouseX, mouseY, delta);
        this.m_280072_(guiGraphics, mouseX, mouseY);
    }

    @Override
    protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
        guiGraphics.m_280614_(this.f_96547_, Component.m_237113_("Cofre de Pagos"), 8, 6, 4210752, false);
        // 166 − 94 = 72 puts this label just above the player inventory rows, which the menu
        // starts at y 84.
        guiGraphics.m_280614_(this.f_96547_, this.f_169604_, 8, this.f_97727_ - 94, 4210752, false);
    }
}
