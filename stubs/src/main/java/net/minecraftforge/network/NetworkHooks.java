// Stand-in for Forge's NetworkHooks: opens a menu on the server, then on the player's client from the extra data.
package net.minecraftforge.network;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.inventory.AbstractContainerMenu;

import java.util.function.Consumer;

public class NetworkHooks {
    public static void openScreen(ServerPlayer player, MenuProvider provider) {
        openScreen(player, provider, buf -> { });
    }

    public static void openScreen(ServerPlayer player, MenuProvider provider, BlockPos pos) {
        openScreen(player, provider, buf -> buf.m_130064_(pos));
    }

    public static void openScreen(ServerPlayer player, MenuProvider provider, Consumer<FriendlyByteBuf> extraDataWriter) {
        player.closeContainer();
        AbstractContainerMenu menu = provider.m_7208_(player.nextContainerId(), player.m_150109_(), player);
        if (menu == null) {
            return;
        }
        // Forge refuses oversized extra data; no limit is checked here.
        FriendlyByteBuf extraData = new FriendlyByteBuf();
        extraDataWriter.accept(extraData);
        // No initMenu call or open event follows here, unlike Forge.
        player.f_36096_ = menu;
        Minecraft.on(player, client -> client.openMenu(menu.menuType, menu.containerId, extraData, provider.m_5446_()));
    }
}
