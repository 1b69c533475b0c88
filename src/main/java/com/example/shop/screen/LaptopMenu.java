/*
 * Runs the laptop block's shop menu, whose only slots are the player's 27 inventory slots and 9
 * hotbar slots, and keeps a cached copy of the shop's offer list. The cache is filled from
 * ShopMod.shopManager when the menu is built and after every change, or replaced whole through
 * receiveOffers. buyOffer, removeOffer and removeOfferAndReturnItems each check an index against
 * the cache, remove that index from the shared ShopManager, call m_78151_ when the level flag
 * f_46443_ is false and m_20194_ is non-null, and then refresh the cache. Stacks that are left
 * over after giving items out are spawned as item entities by dropItemsForPlayer.
 */
package com.example.shop.screen;

import com.example.shop.ShopMod;
import com.example.shop.block.ModBlocks;
import com.example.shop.block.entity.LaptopBlockEntity;
import com.example.shop.shop.ShopInventory;
import com.example.shop.shop.ShopManager;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;

public class LaptopMenu extends AbstractContainerMenu {
    public final LaptopBlockEntity blockEntity;
    private final ContainerLevelAccess access;
    /**
     * Every index-based action reads its offer from this list but removes by the same index in the
     * manager, so the two lists must be in the same order for both to mean the same offer.
     */
    private List<ShopManager.ShopOffer> cachedOffers;

    /**
     * Passes on the block entity that m_7702_ returns for the value read with m_130135_; a null
     * result takes the null branch of the other constructor.
     */
    public LaptopMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
        this(id, inv, inv.f_35978_.m_9236_().m_7702_(extraData.m_130135_()));
    }

    public LaptopMenu(int id, Inventory inv, BlockEntity entity) {
        super(ModMenuTypes.LAPTOP_MENU.get(), id);
        m_38869_(inv, 1);

        if (entity != null) {
            // The cast throws ClassCastException if the block entity is not a LaptopBlockEntity.
            this.blockEntity = (LaptopBlockEntity) entity;
            this.access = ContainerLevelAccess.m_39289_(blockEntity.m_58904_(), blockEntity.m_58899_());
        } else {
            this.blockEntity = null;
            // With no block entity, m_6875_ is tested against this f_39287_ access instead of a
            // real block position.
            this.access = ContainerLevelAccess.f_39287_;
        }

        // This order sets the menu slot numbers: inventory slots become 0–26 and hotbar slots
        // 27–35, so slot 0 is always the player inventory, which getPlayer depends on.
        addPlayerInventory(inv);
        addPlayerHotbar(inv);
        updateOffers();
    }
    /**
     * A null manager gives an empty list rather than null, so the size checks in the index-based
     * methods still work.
     */
    public void updateOffers() {
        if (ShopMod.shopManager != null) {
            this.cachedOffers = ShopMod.shopManager.getOffers();
        } else {
            this.cachedOffers = new ArrayList<>();
        }
    }

    public List<ShopManager.ShopOffer> getOffers() {
        return cachedOffers;
    }
    /**
     * LaptopScreen compares this list by reference, so storing a new list object hides any popup
     * that was open on the old one.
     */
    public void receiveOffers(List<ShopManager.ShopOffer> offers) {
        this.cachedOffers = offers;
    }
    /**
     * Returns false for an out-of-range index or when the matching stacks add up to less than the
     * price; otherwise it takes the payment, gives the goods, credits the seller, removes the
     * offer and returns true. Example: price 10 with matching stacks of 4 and 8 gives a count of
     * 12, so the purchase passes; the removal loop then takes all 4 from the first stack and 6
     * from the second.
     */
    public boolean buyOffer(int index) {
        if (index < 0 || index >= cachedOffers.size()) {
            return false;
        }

        ShopManager.ShopOffer offer = cachedOffers.get(index);

        // Verificar si el jugador tiene suficiente dinero/items de pago
        Player player = getPlayer();
        int paymentCount = 0;
        for (int i = 0; i < player.m_150109_().m_6643_(); i++) {
            ItemStack stack = player.m_150109_().m_8020_(i);
            if (ItemStack.m_150942_(stack, offer.getPaymentItem())) {
                paymentCount += stack.m_41613_();
            }
        }

        if (paymentCount < offer.getPaymentAmount()) {
            return false;
        }

        // Remover items de pago del jugador
        int remainingToRemove = offer.getPaymentAmount();
        // The loop stops once remainingToRemove reaches zero, so matching stacks after that point
        // are left alone.
        for (int i = 0; i < player.m_150109_().m_6643_() && remainingToRemove > 0; i++) {
            ItemStack stack = player.m_150109_().m_8020_(i);
            if (ItemStack.m_150942_(stack, offer.getPaymentItem())) {
                int toRemove = Math.min(stack.m_41613_(), remainingToRemove);
                stack.m_41774_(toRemove);
                remainingToRemove -= toRemove;
            }
        }

        // Dar el item comprado al jugador
        ItemStack itemToGive = offer.getItemToSell().m_41777_();
        itemToGive.m_41764_(offer.getQuantity());
        player.m_150109_().m_36054_(itemToGive);
        if (!itemToGive.m_41619_()) {
            // Lo que no cabe en el inventario cae a los pies del comprador
            dropItemsForPlayer(player.m_20148_(), itemToGive, player);
        }

        // Dar el pago al dueño
        ItemStack payment = offer.getPaymentItem().m_41777_();
        payment.m_41764_(offer.getPaymentAmount());
        // Whatever stack comes back from ShopInventory.addItem, unless m_41619_ reports it empty,
        // is dropped for the seller.
        ItemStack remaining = ShopInventory.addItem(offer.getSellerUUID(), payment);

        if (!remaining.m_41619_() && !player.m_9236_().f_46443_) {
            // Hacer drop de los items sobrantes para el vendedor
            dropItemsForPlayer(offer.getSellerUUID(), remaining, player);
        }

        ShopMod.shopManager.removeOffer(index);
        if (!player.m_9236_().f_46443_ && player.m_20194_() != null) {
            player.m_20194_().m_129783_().m_8895_().m_78151_();
        }
        updateOffers();
        return true;
    }

    /**
     * Unlike removeOfferAndReturnItems, this does not compare the seller UUID and does not give
     * the offered items back to anyone.
     */
    public void removeOffer(int index) {
        if (index < 0 || index >= cachedOffers.size()) {
            return;
        }

        // Remover la oferta
        ShopMod.shopManager.removeOffer(index);

        // Guardar cambios
        Player player = getPlayer();
        if (player != null && !player.m_9236_().f_46443_ && player.m_20194_() != null) {
            player.m_20194_().m_129783_().m_8895_().m_78151_();
        }

        updateOffers();
    }
    /**
     * Acts only when the current player's UUID equals the offer's seller UUID. The offered item,
     * set to the offer's quantity, goes to ShopInventory under that seller, and any stack it hands
     * back is dropped.
     */
    public void removeOfferAndReturnItems(int index) {
        if (index < 0 || index >= cachedOffers.size()) {
            return;
        }

        ShopManager.ShopOffer offer = cachedOffers.get(index);
        // Solo el vendedor puede retirar su oferta
        if (!offer.getSellerUUID().equals(getPlayer().m_20148_())) {
            return;
        }

        // Devolver items al vendedor
        ItemStack itemsToReturn = offer.getItemToSell().m_41777_();
        itemsToReturn.m_41764_(offer.getQuantity());

        // Usar ShopInventory para guardar los items
        ItemStack remaining = ShopInventory.addItem(offer.getSellerUUID(), itemsToReturn);

        if (!remaining.m_41619_()) {
            Player player = getPlayer();
            if (player != null && !player.m_9236_().f_46443_) {
                // Hacer drop de los items sobrantes para el vendedor
                dropItemsForPlayer(offer.getSellerUUID(), remaining, player);
            }
        }

        // Remover la oferta
        ShopMod.shopManager.removeOffer(index);

        // Guardar cambios
        Player player = getPlayer();
        if (player != null && !player.m_9236_().f_46443_ && player.m_20194_() != null) {
            player.m_20194_().m_129783_().m_8895_().m_78151_();
        }

        updateOffers();
    }

    /**
     * Spawns the stack as a single item entity. If m_11259_ finds the UUID among connected
     * players, the entity appears at that player's position raised by 0.5; otherwise it appears
     * one block above the m_220360_ position of m_129783_. Both branches call m_32061_ and set
     * motion to (0, 0.2, 0).
     */
    private void dropItemsForPlayer(UUID targetUUID, ItemStack items, Player currentPlayer) {
        if (currentPlayer.m_20194_() == null) {
            return; // Debe ejecutarse en el servidor
        }

        // Intentar obtener el jugador conectado
        ServerPlayer targetPlayer = currentPlayer.m_20194_().m_6846_().m_11259_(targetUUID);

        if (targetPlayer != null) {
            // El jugador está conectado, dropear en su ubicación
            ItemEntity itemEntity = new ItemEntity(
                    targetPlayer.m_9236_(),
                    targetPlayer.m_20185_(),
                    targetPlayer.m_20186_() + 0.5,
                    targetPlayer.m_20189_(),
                    items.m_41777_()
            );
            itemEntity.m_32061_();
            itemEntity.m_20334_(0.0, 0.2, 0.0);
            targetPlayer.m_9236_().m_7967_(itemEntity);
        } else {
            // El jugador no está conectado, dropear en el spawn del overworld
            ItemEntity itemEntity = new ItemEntity(
                    currentPlayer.m_20194_().m_129783_(),
                    currentPlayer.m_20194_().m_129783_().m_220360_().m_123341_(),
                    currentPlayer.m_20194_().m_129783_().m_220360_().m_123342_() + 1,
                    currentPlayer.m_20194_().m_129783_().m_220360_().m_123343_(),
                    items.m_41777_()
            );
            itemEntity.m_32061_();
            itemEntity.m_20334_(0.0, 0.2, 0.0);
            currentPlayer.m_20194_().m_129783_().m_7967_(itemEntity);
        }
    }

    /**
     * Works because constructor order puts a player inventory slot at index 0; returns null if
     * that slot's container is not an Inventory.
     */
    private Player getPlayer() {
        return f_38839_.get(0).f_40218_ instanceof Inventory inv ? inv.f_35978_ : null;
    }

    /**
     * Always returns ItemStack.f_41583_ and moves nothing, whatever the index.
     */
    @Override
    public ItemStack m_7648_(Player player, int index) {
        return ItemStack.f_41583_;
    }

    /**
     * Passes only while the access resolves to a ModBlocks.LAPTOP block; with the f_39287_ access
     * there is no real block to check.
     */
    @Override
    public boolean m_6875_(Player player) {
        return m_38889_(access, player, ModBlocks.LAPTOP.get());
    }

    /**
     * Slot x is 8 + column*18, y is 140 + row*18, and the container index is column + row*9 + 9.
     * For example, row 0 column 0 is index 9 at (8, 140), and row 2 column 8 is index 35 at (152,
     * 176).
     */
    private void addPlayerInventory(Inventory playerInventory) {
        for (int i = 0; i < 3; ++i) {
            for (int l = 0; l < 9; ++l) {
                this.m_38897_(new Slot(playerInventory, l + i * 9 + 9, 8 + l * 18, 140 + i * 18));
            }
        }
    }

    /**
     * The hotbar indices 0–8 form one row at y 198, 18 pixels apart and starting at x 8.
     */
    private void addPlayerHotbar(Inventory playerInventory) {
        for (int i = 0; i < 9; ++i) {
            this.m_38897_(new Slot(playerInventory, i, 8 + i * 18, 198));
        }
    }
}
