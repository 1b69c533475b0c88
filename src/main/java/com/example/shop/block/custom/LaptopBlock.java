/*
 * Defines the laptop block, which owns a LaptopBlockEntity, has a fixed outline and opens shop
 * screens when used. On the server, player.m_6144_() picks between two screens. One is a
 * ShopInventoryMenu titled "Cofre de Pagos". The other is the block entity's own screen, followed
 * by a SyncOffersPacket built from ShopMod.shopManager so the client has the offer list. When the
 * block is replaced by a different block, the entity's drops() runs before the parent's removal
 * logic, and only one side of f_46443_ gets a ticker, which forwards to the entity's tick.
 */
package com.example.shop.block.custom;

import com.example.shop.ShopMod;
import com.example.shop.block.entity.LaptopBlockEntity;
import com.example.shop.block.entity.ModBlockEntities;
import com.example.shop.network.ShopNetwork;
import com.example.shop.network.SyncOffersPacket;
import com.example.shop.screen.ShopInventoryMenu;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.network.NetworkHooks;

import org.jetbrains.annotations.Nullable;

public class LaptopBlock extends BaseEntityBlock {
    private static final VoxelShape SHAPE = Block.m_49796_(1, 0, 1, 15, 6, 15);

    public LaptopBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return SHAPE;
    }

    @Override
    public RenderShape m_7514_(BlockState state) {
        return RenderShape.MODEL;
    }

    @Override
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving) {
        // Comparing the block of both states means a state change that keeps the laptop does not
        // call drops(); only replacing it with another block does.
        if (state.m_60734_() != newState.m_60734_()) {
            BlockEntity blockEntity = level.m_7702_(pos);
            if (blockEntity instanceof LaptopBlockEntity) {
                ((LaptopBlockEntity) blockEntity).drops();
            }
        }
        // Runs after drops(), so the entity is read at pos before the parent's removal logic runs.
        super.m_6810_(state, level, pos, newState, isMoving);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // The branch casts player to ServerPlayer, so it must run only where m_5776_() is false;
        // the other side only returns the result at the end.
        if (!level.m_5776_()) {
            // FAIL here means no screen is opened when there is no manager to take the offers
            // from.
            if (ShopMod.shopManager == null) {
                return InteractionResult.FAIL;
            }

            BlockEntity entity = level.m_7702_(pos);
            if (entity instanceof LaptopBlockEntity && player.m_6144_()) {
                // Sneaking opens the payments chest: the player's shop inventory.
                NetworkHooks.openScreen((ServerPlayer) player, new SimpleMenuProvider(
                        (id, inventory, p) -> new ShopInventoryMenu(id, inventory), Component.m_237113_("Cofre de Pagos")));
            } else if (entity instanceof LaptopBlockEntity) {
                // Passing pos makes Forge write it into the open packet; the offers are sent only
                // after the screen has been opened.
                NetworkHooks.openScreen((ServerPlayer) player, (LaptopBlockEntity) entity, pos);

                // Enviar las ofertas actuales al jugador
                ShopNetwork.sendToPlayer(
                        new SyncOffersPacket(ShopMod.shopManager.getOffers()),
                        (ServerPlayer) player
                );
            } else {
                // Reached only when the block at pos holds no LaptopBlockEntity, for example if
                // another entity sits there.
                throw new IllegalStateException("Our Container provider is missing!");
            }
        }

        return InteractionResult.m_19078_(level.f_46443_);
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new LaptopBlockEntity(pos, state);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> blockEntityType) {
        // LAPTOP_BE is handed to the helper together with the lambda, which forwards each tick to
        // the entity's tick(level, pos, state).
        return level.f_46443_ ? null : m_152132_(blockEntityType, ModBlockEntities.LAPTOP_BE.get(),
                (l, p, s, t) -> t.tick(l, p, s));
    }
}
