/*
 * Owns the mod's single network channel and registers three packet types on it: buy and remove
 * requests from client to server, and an offer sync from server to client. Each type is bound to
 * its buffer constructor as decoder, toBytes as encoder and handle as consumer. The two helpers
 * send a message to the server or to one player.
 */
package com.example.shop.network;

import com.example.shop.ShopMod;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

public class ShopNetwork {
    private static final String PROTOCOL_VERSION = "1";

    /**
     * Both predicates compare against "1", so if PROTOCOL_VERSION differs between client and
     * server, the version check fails.
     */
    public static final SimpleChannel INSTANCE = NetworkRegistry.newSimpleChannel(
            new ResourceLocation(ShopMod.MOD_ID, "main"),
            () -> PROTOCOL_VERSION,
            PROTOCOL_VERSION::equals,
            PROTOCOL_VERSION::equals
    );

    /**
     * Discriminators count up from 0 in registration order: Buy is 0, Remove is 1 and Sync is 2.
     * Both sides must register in this same order, and a second call to register would continue at
     * 3.
     */
    private static int packetId = 0;

    private static int id() {
        return packetId++;
    }

    public static void register() {
        INSTANCE.messageBuilder(BuyOfferPacket.class, id(), NetworkDirection.PLAY_TO_SERVER)
                .decoder(BuyOfferPacket::new)
                .encoder(BuyOfferPacket::toBytes)
                .consumerMainThread(BuyOfferPacket::handle)
                .add();

        INSTANCE.messageBuilder(RemoveOfferPacket.class, id(), NetworkDirection.PLAY_TO_SERVER)
                .decoder(RemoveOfferPacket::new)
                .encoder(RemoveOfferPacket::toBytes)
                .consumerMainThread(RemoveOfferPacket::handle)
                .add();

        // Registered as PLAY_TO_CLIENT, so this packet only travels from server to client.
        INSTANCE.messageBuilder(SyncOffersPacket.class, id(), NetworkDirection.PLAY_TO_CLIENT)
                .decoder(SyncOffersPacket::new)
                .encoder(SyncOffersPacket::toBytes)
                .consumerMainThread(SyncOffersPacket::handle)
                .add();
    }

    public static <MSG> void sendToServer(MSG message) {
        INSTANCE.sendToServer(message);
    }

    public static <MSG> void sendToPlayer(MSG message, ServerPlayer player) {
        INSTANCE.send(PacketDistributor.PLAYER.with(() -> player), message);
    }
}
