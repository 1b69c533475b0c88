/*
 * Client-to-server request to buy the offer at an index in the offer list. On the server it acts
 * only when the sender's f_36096_ is a LaptopMenu. After a successful buyOffer it refreshes that
 * menu and sends the current list from the shared ShopMod.shopManager to every player whose
 * f_36096_ is also a LaptopMenu, so open laptops stay in step.
 */
package com.example.shop.network;

import com.example.shop.ShopMod;
import com.example.shop.screen.LaptopMenu;
import com.example.shop.shop.ShopManager;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class BuyOfferPacket {
    /**
     * Index into the list as the client last saw it; the server menu resolves it, so if either
     * side's list is out of date, the index names a different offer.
     */
    private final int offerIndex;

    public BuyOfferPacket(int offerIndex) {
        this.offerIndex = offerIndex;
    }

    public BuyOfferPacket(FriendlyByteBuf buf) {
        // Reads the single int that toBytes writes.
        this.offerIndex = buf.readInt();
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.writeInt(offerIndex);
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            if (player != null) {
                if (player.f_36096_ instanceof LaptopMenu menu) {
                    boolean success = menu.buyOffer(offerIndex);
                    if (success) {
                        // Обновляем список у покупателя
                        menu.updateOffers();
                        // И синхронизируем всем
                        syncOffersToAll(player);
                    }
                }
            }
        });
        // The packet is marked handled at once, while the queued work runs later on the main
        // thread.
        ctx.get().setPacketHandled(true);
    }

    /**
     * The buyer's menu is refreshed above and again in this loop, and the buyer also gets a sync
     * packet.
     */
    private void syncOffersToAll(ServerPlayer triggeringPlayer) {
        // Проверяем, инициализирован ли менеджер
        if (ShopMod.shopManager == null) return;
        List<ShopManager.ShopOffer> currentOffers = ShopMod.shopManager.getOffers();
        for (ServerPlayer serverPlayer : triggeringPlayer.m_20194_().m_6846_().m_11314_()) {
            if (serverPlayer.f_36096_ instanceof LaptopMenu menu) {
                // The server's menu resolves the indices that the client sends, so it takes the new list too.
                menu.updateOffers();
                ShopNetwork.INSTANCE.send(
                        PacketDistributor.PLAYER.with(() -> serverPlayer),
                        new SyncOffersPacket(currentOffers)
                );
            }
        }
    }

}
