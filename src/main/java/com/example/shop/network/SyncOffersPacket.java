/*
 * Server-to-client packet carrying the whole offer list. toBytes writes the count and then ten
 * fields for each offer. The buffer constructor reads them back in the same order and rebuilds
 * each offer with ShopManager.ShopOffer.deserialize. handle passes the list to the client's
 * LaptopMenu when there is one.
 */
package com.example.shop.network;

import com.example.shop.screen.LaptopMenu;
import com.example.shop.shop.ShopManager;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class SyncOffersPacket {
    private final List<ShopManager.ShopOffer> offers;

    public SyncOffersPacket(List<ShopManager.ShopOffer> offers) {
        // Keeps the list that is passed in; both request packets pass the result of the manager's
        // getOffers() directly, and it is written out in toBytes.
        this.offers = offers;
    }

    public SyncOffersPacket(FriendlyByteBuf buf) {
        // Count prefix: 2 means two blocks of ten fields follow, and 0 yields an empty list.
        int size = buf.readInt();
        this.offers = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            // Each read must match the write at the same position in toBytes: seller name, UUID,
            // item id, count, NBT bytes, payment id, count, NBT bytes, quantity and payment
            // amount. A single mismatch shifts every later read.
            String sellerName = buf.m_130277_();
            UUID sellerUUID = buf.m_130259_();
            String itemToSellId = buf.m_130277_();
            int itemToSellCount = buf.readInt();
            byte[] itemToSellNBT = buf.m_130052_();
            String paymentItemId = buf.m_130277_();
            int paymentItemCount = buf.readInt();
            byte[] paymentItemNBT = buf.m_130052_();
            int quantity = buf.readInt();
            int paymentAmount = buf.readInt();
            ShopManager.ShopOffer offer = ShopManager.ShopOffer.deserialize(
                    sellerName, sellerUUID, itemToSellId, itemToSellCount, itemToSellNBT,
                    paymentItemId, paymentItemCount, paymentItemNBT, quantity, paymentAmount
            );
            offers.add(offer);
        }
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.writeInt(offers.size());
        for (ShopManager.ShopOffer offer : offers) {
            buf.m_130070_(offer.getSellerName());
            buf.m_130077_(offer.getSellerUUID());
            buf.m_130070_(offer.getItemToSellId());
            buf.writeInt(offer.getItemToSellCount());
            buf.m_130087_(offer.getItemToSellNBT());
            buf.m_130070_(offer.getPaymentItemId());
            buf.writeInt(offer.getPaymentItemCount());
            buf.m_130087_(offer.getPaymentItemNBT());
            buf.writeInt(offer.getQuantity());
            buf.writeInt(offer.getPaymentAmount());
        }
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            Minecraft mc = Minecraft.m_91087_();
            // If mc.f_91074_ is null, or its f_36096_ is not a LaptopMenu, the received list is
            // dropped.
            if (mc.f_91074_ != null) {
                if (mc.f_91074_.f_36096_ instanceof LaptopMenu menu) {
                    menu.receiveOffers(offers);
                }
            }
        });
        ctx.get().setPacketHandled(true);
    }
}
