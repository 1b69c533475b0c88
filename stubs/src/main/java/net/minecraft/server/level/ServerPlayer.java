// Stand-in for Minecraft's ServerPlayer: a player on the server, at the world spawn when joining.
package net.minecraft.server.level;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import java.util.ArrayList;
import java.util.Collections;
import java.util.UUID;

public class ServerPlayer extends Player {
    private int containerCounter;

    public ServerPlayer(ServerLevel level, UUID uuid, String name) {
        super(level, uuid, name, level.m_220360_().x() + 0.5, level.m_220360_().y(), level.m_220360_().z() + 0.5,
                new ArrayList<>(Collections.nCopies(41, ItemStack.f_41583_)));
    }

    public int nextContainerId() {
        containerCounter = containerCounter % 100 + 1;
        return containerCounter;
    }

    /** Closes the open menu here and on the player's client. */
    public void closeContainer() {
        if (f_36096_ != null) {
            f_36096_.m_6877_(this);
            f_36096_ = null;
            Minecraft.on(this, Minecraft::closeScreen);
        }
    }
}
