/*
 * Shows LaptopMenu's cached offers five at a time. Each row holds a fixed icon, the sold item with
 * its quantity, and the payment item with a price that turns green or red depending on the local
 * player's items. Widget buttons scroll the page and open a popup for a row's offer. renderPopup
 * and m_6375_ draw and hit-test that popup by hand with the same 120 by 60 box centred on the
 * screen. Buying or withdrawing sends only the list index to the server through ShopNetwork. The
 * popup stays active only while the menu returns the exact list object it was opened from.
 */
package com.example.shop.screen;

import com.example.shop.ShopMod;
import com.example.shop.network.BuyOfferPacket;
import com.example.shop.network.RemoveOfferPacket;
import com.example.shop.network.ShopNetwork;
import com.example.shop.shop.ShopManager;
import com.mojang.blaze3d.systems.RenderSystem;

import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class LaptopScreen extends AbstractContainerScreen<LaptopMenu> {
    private static final ResourceLocation TEXTURE = new ResourceLocation(ShopMod.MOD_ID, "textures/gui/laptop_gui.png");
    /**
     * Index of the first visible offer; the scroll buttons keep it between 0 and size minus 5.
     */
    private int scrollOffset = 0;
    private static final int ITEMS_PER_PAGE = 5;
    /**
     * The row drawing and the See buttons both use these two values, so changing one moves both
     * together.
     */
    private static final int OFFER_START_Y = 25;
    private static final int OFFER_HEIGHT = 20;
    private boolean showPopup = false;
    /**
     * An index into the full offer list, not into the visible page; -1 means no offer is selected.
     */
    private int selectedOfferIndex = -1;
    // La lista en la que se eligió la oferta; si llega otra, el índice puede señalar otra oferta
    private List<ShopManager.ShopOffer> popupOffers;

    /**
     * The 222 and 176 values are also the height and width of the background drawn in m_7286_.
     * f_97731_ is set to 10000, well past that height, so the label drawn at it in m_280003_ sits
     * far below the panel.
     */
    public LaptopScreen(LaptopMenu menu, Inventory inventory, Component component) {
        super(menu, inventory, component);
        this.f_97727_ = 222;
        this.f_97726_ = 176;
        this.f_97731_ = 10000;
        this.f_97729_ = 3;
    }

    @Override
    protected void m_7856_() {
        // Positions below are taken from f_97735_/f_97736_ as they are when this method runs,
        // giving seven buttons: up, down and one See per visible row.
        super.m_7856_();

        // Botón subir (scroll up)
        this.m_142416_(Button.m_253074_(Component.m_237113_("▲"), button -> {
            if (scrollOffset > 0) {
                // Moves up one page without going below zero; from 7 this gives 2, then 0.
                scrollOffset = Math.max(0, scrollOffset - ITEMS_PER_PAGE);
            }
        }).m_252987_(this.f_97735_ + 154, this.f_97736_ + OFFER_START_Y, 16, 16).m_253136_());

        // Botón bajar (scroll down)
        this.m_142416_(Button.m_253074_(Component.m_237113_("▼"), button -> {
            List<ShopManager.ShopOffer> offers = f_97732_.getOffers();
            // Example: 12 offers give a maxScroll of 7, so clicking down goes from 0 to 5 and then
            // stops at 7, the last full page.
            int maxScroll = Math.max(0, offers.size() - ITEMS_PER_PAGE);
            if (scrollOffset < maxScroll) {
                scrollOffset = Math.min(maxScroll, scrollOffset + ITEMS_PER_PAGE);
            }
        }).m_252987_(this.f_97735_ + 154, this.f_97736_ + 109, 16, 16).m_253136_());

        // Botones "See" para cada oferta
        for (int i = 0; i < ITEMS_PER_PAGE; i++) {
            final int index = i;
            // Row i sits at OFFER_START_Y + i*20; row 2, for example, is 65 below the top.
            int buttonY = this.f_97736_ + OFFER_START_Y + i * OFFER_HEIGHT;

            this.m_142416_(Button.m_253074_(Component.m_237113_("See"), button -> {
                // Read when the button is clicked, so the same button follows the current scroll
                // position.
                int offerIndex = scrollOffset + index;
                if (offerIndex < f_97732_.getOffers().size()) {
                    selectedOfferIndex = offerIndex;
                    // Stores the exact list object so the reference check in m_88315_ and m_6375_
                    // can tell if it has since been replaced.
                    popupOffers = f_97732_.getOffers();
                    showPopup = true;
                }
            }).m_252987_(this.f_97735_ + 120, buttonY, 30, 18).m_253136_());
        }
    }

    @Override
    protected void m_7286_(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        RenderSystem.setShader(GameRenderer::m_172817_);
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
        RenderSystem.setShaderTexture(0, TEXTURE);

        // Centres the texture from the screen size, worked out separately from f_97735_/f_97736_.
        int x = (f_96543_ - f_97726_) / 2;
        int y = (f_96544_ - f_97727_) / 2;

        guiGraphics.m_280218_(TEXTURE, x, y, 0, 0, f_97726_, f_97727_);
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float delta) {
        // Draw order matters: background, then super, then offer rows, the count and tooltips, and
        // the popup last so it covers the rest.
        this.m_280273_(guiGraphics);
        super.m_88315_(guiGraphics, mouseX, mouseY, delta);

        // Renderizar ofertas
        List<ShopManager.ShopOffer> offers = f_97732_.getOffers();

        // Stops at the end of the page or the end of the list; 7 offers with scrollOffset 5 draw
        // only 2 rows.
        for (int i = 0; i < ITEMS_PER_PAGE && scrollOffset + i < offers.size(); i++) {
            ShopManager.ShopOffer offer = offers.get(scrollOffset + i);

            int yPos = this.f_97736_ + OFFER_START_Y + 4 + i * OFFER_HEIGHT;

            // Dibujar cabeza del jugador
            ItemStack playerHead = new ItemStack(Items.f_42680_);
            guiGraphics.m_280168_().m_85836_();
            guiGraphics.m_280168_().m_252880_(this.f_97735_ + 8, yPos - 1, 0.0F);
            // Scaling a 16-pixel item by 0.75 gives 12 pixels, the size of the hover box used for
            // the tooltip; push and pop keep the scale from reaching later drawing.
            guiGraphics.m_280168_().m_85841_(0.75f, 0.75f, 1.0f);
            guiGraphics.m_280480_(playerHead, 0, 0);
            guiGraphics.m_280168_().m_85849_();

            // Dibujar item a vender
            guiGraphics.m_280168_().m_85836_();
            guiGraphics.m_280168_().m_252880_(this.f_97735_ + 24, yPos - 1, 0.0F);
            guiGraphics.m_280168_().m_85841_(0.75f, 0.75f, 1.0f);
            guiGraphics.m_280480_(offer.getItemToSell(), 0, 0);
            guiGraphics.m_280168_().m_85849_();

            // Cantidad del item a vender
            String sellText = "x" + offer.getQuantity();
            guiGraphics.m_280056_(f_96547_, sellText, this.f_97735_ + 36, yPos + 2, 0xFFFFFF, true);

            // Flecha
            guiGraphics.m_280056_(f_96547_, "->", this.f_97735_ + 50, yPos + 2, 0xAAAAAA, false);

            // Dibujar item de pago
            guiGraphics.m_280168_().m_85836_();
            guiGraphics.m_280168_().m_252880_(this.f_97735_ + 64, yPos - 1, 0.0F);
            guiGraphics.m_280168_().m_85841_(0.75f, 0.75f, 1.0f);
            guiGraphics.m_280480_(offer.getPaymentItem(), 0, 0);
            guiGraphics.m_280168_().m_85849_();

            // Verificar si el jugador tiene suficiente para pagar
            int playerPaymentCount = 0;
            // Uses the same count as LaptopMenu.buyOffer, with the same m_150942_ match on the
            // local player's slots, so green means that check would pass for this inventory.
            for (int j = 0; j < f_96541_.f_91074_.m_150109_().m_6643_(); j++) {
                ItemStack stack = f_96541_.f_91074_.m_150109_().m_8020_(j);
                if (ItemStack.m_150942_(stack, offer.getPaymentItem())) {
                    playerPaymentCount += stack.m_41613_();
                }
            }

            // Cantidad del pago (verde si tiene, rojo si no)
            int priceColor = (playerPaymentCount >= offer.getPaymentAmount()) ? 0x00FF00 : 0xFF0000;
            String payText = "x" + offer.getPaymentAmount();
            guiGraphics.m_280056_(f_96547_, payText, this.f_97735_ + 76, yPos + 2, priceColor, true);

            // Tooltip para la cabeza del jugador (nombre del vendedor)
            int headX = this.f_97735_ + 8;
            int headY = yPos - 1;

            // This 12 by 12 box matches the icon after scaling.
            if (mouseX >= headX && mouseX < headX + 12 &&
                    mouseY >= headY && mouseY < headY + 12) {
                guiGraphics.m_280557_(f_96547_, Component.m_237113_(offer.getSellerName()),
                        mouseX, mouseY);
            }
        }

        // Mostrar número de ofertas
        String offerCount = offers.size() + " ofertas";
        int offerCountWidth = f_96547_.m_92895_(offerCount);
        guiGraphics.m_280056_(f_96547_, offerCount, this.f_97735_ + f_97726_ - offerCountWidth - 8, this.f_97736_ + 6, 0x808080, false);

        this.m_280072_(guiGraphics, mouseX, mouseY);

        // Renderizar popup si está activo
        if (showPopup && offers == popupOffers && selectedOfferIndex >= 0 && selectedOfferIndex < offers.size()) {
            guiGraphics.m_280168_().m_85836_();
            guiGraphics.m_280168_().m_252880_(0.0F, 0.0F, 400.0F); // Z-level alto para estar por encima
            renderPopup(guiGraphics, mouseX, mouseY);
            guiGraphics.m_280168_().m_85849_();
        }
    }

    /**
     * The caller has already checked selectedOfferIndex against this list's bounds. The popup is
     * centred; on a 320 by 240 screen it starts at (100, 90).
     */
    private void renderPopup(GuiGraphics guiGraphics, int mouseX, int mouseY) {
        ShopManager.ShopOffer offer = f_97732_.getOffers().get(selectedOfferIndex);
        int popupWidth = 120;
        int popupHeight = 60;
        int popupX = (this.f_96543_ - popupWidth) / 2;
        int popupY = (this.f_96544_ - popupHeight) / 2;

        // Fondo y borde del popup
        guiGraphics.m_280509_(popupX, popupY, popupX + popupWidth, popupY + popupHeight, 0xFF404040);
        guiGraphics.m_280509_(popupX, popupY, popupX + popupWidth, popupY + 1, 0xFFFFFFFF);
        guiGraphics.m_280509_(popupX, popupY + popupHeight - 1, popupX + popupWidth, popupY + popupHeight, 0xFFFFFFFF);
        guiGraphics.m_280509_(popupX, popupY, popupX + 1, popupY + popupHeight, 0xFFFFFFFF);
        guiGraphics.m_280509_(popupX + popupWidth - 1, popupY, popupX + popupWidth, popupY + popupHeight, 0xFFFFFFFF);

        // Botón cerrar (X)
        int closeX = popupX + popupWidth - 15;
        int closeY = popupY + 3;
        boolean hoverClose = mouseX >= closeX && mouseX < closeX + 12 &&
                mouseY >= closeY && mouseY < closeY + 12;

        if (hoverClose) {
            guiGraphics.m_280509_(closeX, closeY, closeX + 12, closeY + 12, 0xFFAA0000);
        } else {
            guiGraphics.m_280509_(closeX, closeY, closeX + 12, closeY + 12, 0xFF880000);
        }
        guiGraphics.m_280056_(f_96547_, "X", closeX + 3, closeY + 2, 0xFFFFFF, false);

        // Texto del título
        String title = "Oferta de " + offer.getSellerName();
        guiGraphics.m_280056_(f_96547_, title, popupX + 10, popupY + 8, 0xFFFFFF, false);

        // Ownership picks which of the two buttons fills the same box, x from 10 to 100 and y from
        // 25 to 45 inside the popup.
        boolean isOwner = f_96541_.f_91074_.m_20148_().equals(offer.getSellerUUID());
        int buyButtonY = popupY + 25;

        // Botón Comprar (solo si no es el dueño)
        if (!isOwner) {
            if (mouseX >= popupX + 10 && mouseX < popupX + 100 &&
                    mouseY >= buyButtonY && mouseY < buyButtonY + 20) {
                guiGraphics.m_280509_(popupX + 10, buyButtonY, popupX + 100, buyButtonY + 20, 0xFF555555);
            } else {
                guiGraphics.m_280509_(popupX + 10, buyButtonY, popupX + 100, buyButtonY + 20, 0xFF333333);
            }
            guiGraphics.m_280056_(f_96547_, "Comprar", popupX + 35, buyButtonY + 6, 0x00FF00, false);
        }

        if (isOwner) {
            int removeButtonY = popupY + 25;
            if (mouseX >= popupX + 10 && mouseX < popupX + 100 &&
                    mouseY >= removeButtonY && mouseY < removeButtonY + 20) {
                guiGraphics.m_280509_(popupX + 10, removeButtonY, popupX + 100, removeButtonY + 20, 0xFF555555);
            } else {
                guiGraphics.m_280509_(popupX + 10, removeButtonY, popupX + 100, removeButtonY + 20, 0xFF333333);
            }
            guiGraphics.m_280056_(f_96547_, "Retirar oferta", popupX + 20, removeButtonY + 6, 0xFF0000, false);
        }
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        // Si el popup está activo, manejar clics en él
        if (showPopup && f_97732_.getOffers() == popupOffers && selectedOfferIndex >= 0 && selectedOfferIndex < f_97732_.getOffers().size()) {
            int popupWidth = 120;
            int popupHeight = 60;
            int popupX = (this.f_96543_ - popupWidth) / 2;
            int popupY = (this.f_96544_ - popupHeight) / 2;

            // Botón cerrar (X)
            int closeX = popupX + popupWidth - 15;
            int closeY = popupY + 3;
            if (mouseX >= closeX && mouseX < closeX + 12 &&
                    mouseY >= closeY && mouseY < closeY + 12) {
                showPopup = false;
                selectedOfferIndex = -1;
                return true;
            }

            // Ownership is checked again here so a click in the shared button box is sent as the
            // right packet.
            ShopManager.ShopOffer offer = f_97732_.getOffers().get(selectedOfferIndex);
            boolean isOwner = f_96541_.f_91074_.m_20148_().equals(offer.getSellerUUID());
            int buttonY = popupY + 25;

            // Botón "Comprar" (si no es el dueño)
            if (!isOwner && mouseX >= popupX + 10 && mouseX < popupX + 100 &&
                    mouseY >= buttonY && mouseY < buttonY + 20) {
                // Sends the index into this client's copy of the list; the server resolves it
                // against its own list.
                ShopNetwork.sendToServer(
                        new BuyOfferPacket(selectedOfferIndex));
                showPopup = false;
                selectedOfferIndex = -1;
                return true;
            }

            // Botón "Retirar oferta" (si es el dueño)
            if (isOwner && mouseX >= popupX + 10 && mouseX < popupX + 100 &&
                    mouseY >= buttonY && mouseY < buttonY + 20) {
                ShopNetwork.sendToServer(
                        new RemoveOfferPacket(selectedOfferIndex));
                showPopup = false;
                selectedOfferIndex = -1;
                return true;
            }

            // Click fuera del popup lo cierra
            if (mouseX < popupX || mouseX > popupX + popupWidth ||
                    mouseY < popupY || mouseY > popupY + popupHeight) {
                showPopup = false;
                selectedOfferIndex = -1;
                return true;
            }
        }

        return super.m_6375_(mouseX, mouseY, button);
    }

    @Override
    protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
        // Draws f_169604_ at (f_97730_, f_97731_) in colour 4210752; with f_97731_ set to 10000 in
        // the constructor, it is drawn far below the panel.
        guiGraphics.m_280614_(this.f_96547_, this.f_169604_, this.f_97730_, this.f_97731_, 4210752, false);
    }
}
