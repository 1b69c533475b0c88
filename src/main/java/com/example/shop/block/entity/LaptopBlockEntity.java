/*
 * Backs the laptop block as a MenuProvider: m_7208_ hands the window id, the opener's Inventory
 * and this block entity to a new LaptopMenu. The private one-slot container is used only by
 * drops().
 */
package com.example.shop.block.entity;

import com.example.shop.screen.LaptopMenu;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.Containers;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * The laptop's block entity: it opens the offer menu and keeps the block's own one-slot inventory,
 * which is spilled when the block goes.
 */
public class LaptopBlockEntity extends BlockEntity implements MenuProvider {
    /**
     * The m_7208_ parameter with the same name shadows this field, so the menu gets the player's
     * Inventory, not this container.
     */
    private final SimpleContainer inventory = new SimpleContainer(1);

    public LaptopBlockEntity(BlockPos pos, BlockState state) {
        // LAPTOP_BE is read from the deferred register, so an entity can be built only after
        // registration has filled it.
        super(ModBlockEntities.LAPTOP_BE.get(), pos, state);
    }

    @Override
    public Component m_5446_() {
        return Component.m_237115_("block.shop.laptop");
    }

    @Override
    public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
        return new LaptopMenu(id, inventory, this);
    }

    public void drops() {
        Containers.m_19002_(m_58904_(), m_58899_(), inventory);
    }

    public void tick(Level level, BlockPos pos, BlockState state) {
    }
}
