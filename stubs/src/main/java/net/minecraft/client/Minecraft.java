// Stand-in for Minecraft's client: one per player, each with its own Player that sees the server player's inventory.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.level.Level;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.function.Consumer;

public class Minecraft {
    private static final Map<UUID, Minecraft> CLIENTS = new HashMap<>();
    private static Minecraft current;
    public final Player f_91074_;
    /** The server's player that this client plays. */
    public final ServerPlayer connection;
    public final Font font = new Font();
    public Screen screen;

    public Minecraft(ServerPlayer connection) {
        this.connection = connection;
        this.f_91074_ = new Player(new Level(connection.m_9236_()), connection.m_20148_(), connection.m_7755_().getString(),
                connection.m_20185_(), connection.m_20186_(), connection.m_20189_(), connection.m_150109_().items);
        CLIENTS.put(connection.m_20148_(), this);
    }

    public static Minecraft m_91087_() {
        return current;
    }

    /** Runs the action on that player's client, which getInstance answers meanwhile. */
    public static void on(Player player, Consumer<Minecraft> action) {
        Minecraft previous = current;
        current = CLIENTS.get(player.m_20148_());
        try {
            action.accept(current);
        } finally {
            current = previous;
        }
    }

    /** Makes the menu from the type's factory and the server's extra data, and shows its screen at 480x270. */
    public void openMenu(MenuType<?> type, int id, FriendlyByteBuf extraData, Component title) {
        f_91074_.f_36096_ = type.create(id, f_91074_.m_150109_(), extraData);
        screen = MenuScreens.create(f_91074_.f_36096_, f_91074_.m_150109_(), title);
        if (screen != null) {
            screen.init(this, 480, 270);
        }
    }

    public void closeScreen() {
        if (f_91074_.f_36096_ != null) {
            f_91074_.f_36096_.m_6877_(f_91074_);
        }
        f_91074_.f_36096_ = null;
        screen = null;
    }

    /** A slot click goes to the server's menu; the cursor's stack comes back. */
    public void slotClicked(int slotId, ClickType clickType) {
        AbstractContainerMenu menu = connection.f_36096_;
        if (menu != null && f_91074_.f_36096_ != null) {
            menu.m_150399_(slotId, 0, clickType, connection);
            f_91074_.f_36096_.setCarried(menu.m_142621_().m_41777_());
        }
    }
}
