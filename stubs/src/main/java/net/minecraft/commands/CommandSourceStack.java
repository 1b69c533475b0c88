// Stand-in for Minecraft's CommandSourceStack: who runs a command, and where its answers go.
package net.minecraft.commands;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;

import java.util.function.Supplier;

public class CommandSourceStack {
    private final Entity entity;

    public CommandSourceStack(Entity entity) {
        this.entity = entity;
    }

    public Entity m_81373_() {
        return entity;
    }

    public void m_288197_(Supplier<Component> message, boolean allowLogging) {
        // allowLogging is ignored; the game can also tell operators when it is true.
        m_81352_(message.get());
    }

    public void m_81352_(Component message) {
        System.out.println("[" + entity.m_7755_().getString() + "] " + message.getString());
    }
}
