/*
 * Keeps an ordered list of ShopOffer entries and moves it to and from NBT under "Offers". Each
 * offer records the seller, the stack sold with a remaining quantity, and the payment stack and
 * amount. An offer has two encodings: save/load as a compound tag, and a flat one (registry id,
 * count and the item tag as text bytes for each stack) that the getters produce and deserialize
 * rebuilds. ShopSavedData owns one manager and stores its tag as "ShopData".
 */
package com.example.shop.shop;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.TagParser;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class ShopManager {
    private final List<ShopOffer> offers = new ArrayList<>();

    public void addOffer(ShopOffer offer) {
        offers.add(offer);
    }

    /**
     * A new list of the same offer objects: adding or removing entries in it leaves the manager
     * alone, but reduceQuantity on an element changes the stored offer.
     */
    public List<ShopOffer> getOffers() {
        return new ArrayList<>(offers);
    }

    /**
     * Out-of-range indices, negative included, are ignored; later offers shift down by one after a
     * removal.
     */
    public void removeOffer(int index) {
        if (index >= 0 && index < offers.size()) {
            offers.remove(index);
        }
    }

    public CompoundTag save() {
        CompoundTag tag = new CompoundTag();
        ListTag offersList = new ListTag();
        for (ShopOffer offer : offers) {
            offersList.add(offer.save());
        }
        tag.m_128365_("Offers", offersList);
        return tag;
    }

    public void load(CompoundTag tag) {
        // Clearing first makes load replace rather than append; 10 selects the compound entries
        // written by save.
        offers.clear();
        ListTag offersList = tag.m_128437_("Offers", 10);
        for (int i = 0; i < offersList.size(); i++) {
            CompoundTag offerTag = offersList.m_128728_(i);
            offers.add(ShopOffer.load(offerTag));
        }
    }

    public static class ShopOffer {
        private final String sellerName;
        private final UUID sellerUUID;
        private final ItemStack itemToSell;
        private int quantity;
        private final ItemStack paymentItem;
        private final int paymentAmount;

        public ShopOffer(String sellerName, UUID sellerUUID, ItemStack itemToSell, int quantity, ItemStack paymentItem, int paymentAmount) {
            this.sellerName = sellerName;
            this.sellerUUID = sellerUUID;
            this.itemToSell = itemToSell;
            this.quantity = quantity;
            this.paymentItem = paymentItem;
            this.paymentAmount = paymentAmount;
        }

        public String getSellerName() {
            return sellerName;
        }

        public UUID getSellerUUID() {
            return sellerUUID;
        }

        public ItemStack getItemToSell() {
            return itemToSell;
        }

        public int getQuantity() {
            return quantity;
        }

        /**
         * Subtracts the amount as given, e.g. quantity 5 and reduceQuantity(2) leave 3; quantity
         * is the only field that changes after construction.
         */
        public void reduceQuantity(int amount) {
            this.quantity -= amount;
        }

        public ItemStack getPaymentItem() {
            return paymentItem;
        }

        public int getPaymentAmount() {
            return paymentAmount;
        }

        /**
         * Both stacks are written as nested compounds with their own count, separate from Quantity
         * and PaymentAmount.
         */
        public CompoundTag save() {
            CompoundTag tag = new CompoundTag();
            tag.m_128359_("SellerName", sellerName);
            tag.m_128362_("SellerUUID", sellerUUID);
            tag.m_128365_("ItemToSell", itemToSell.m_41739_(new CompoundTag()));
            tag.m_128405_("Quantity", quantity);
            tag.m_128365_("PaymentItem", paymentItem.m_41739_(new CompoundTag()));
            tag.m_128405_("PaymentAmount", paymentAmount);
            return tag;
        }

        /**
         * Reads the same keys save writes, so save then load gives back the same field values.
         */
        public static ShopOffer load(CompoundTag tag) {
            String sellerName = tag.m_128461_("SellerName");
            UUID sellerUUID = tag.m_128342_("SellerUUID");
            ItemStack itemToSell = ItemStack.m_41712_(tag.m_128469_("ItemToSell"));
            int quantity = tag.m_128451_("Quantity");
            ItemStack paymentItem = ItemStack.m_41712_(tag.m_128469_("PaymentItem"));
            int paymentAmount = tag.m_128451_("PaymentAmount");
            return new ShopOffer(sellerName, sellerUUID, itemToSell, quantity, paymentItem, paymentAmount);
        }
        
        public String getItemToSellId() {
            return BuiltInRegistries.f_257033_.m_7981_(itemToSell.m_41720_()).toString();
        }
        
        public int getItemToSellCount() {
            return itemToSell.m_41613_();
        }
        
        /**
         * The tag's text form encoded with the platform default charset; an empty array means the
         * stack has no tag, which deserialize reads as setting none.
         */
        public byte[] getItemToSellNBT() {
            CompoundTag tag = itemToSell.m_41783_();
            return tag != null ? tag.toString().getBytes() : new byte[0];
        }
        
        public String getPaymentItemId() {
            return BuiltInRegistries.f_257033_.m_7981_(paymentItem.m_41720_()).toString();
        }
        
        public int getPaymentItemCount() {
            return paymentItem.m_41613_();
        }
        
        public byte[] getPaymentItemNBT() {
            CompoundTag tag = paymentItem.m_41783_();
            return tag != null ? tag.toString().getBytes() : new byte[0];
        }
        
        /**
         * Rebuilds each stack from its id and count, then attaches the tag only when its byte
         * array is non-empty; the argument order differs from the constructor, with quantity and
         * paymentAmount last.
         */
        public static ShopOffer deserialize(String sellerName, UUID sellerUUID, 
                                          String itemToSellId, int itemToSellCount, byte[] itemToSellNBT,
                                          String paymentItemId, int paymentItemCount, byte[] paymentItemNBT,
                                          int quantity, int paymentAmount) {
            Item itemToSellType = BuiltInRegistries.f_257033_.m_7745_(new ResourceLocation(itemToSellId));
            ItemStack itemToSell = new ItemStack(itemToSellType, itemToSellCount);
            if (itemToSellNBT.length > 0) {
                itemToSell.m_41751_(parseTag(itemToSellNBT));
            }
            
            Item paymentItemType = BuiltInRegistries.f_257033_.m_7745_(new ResourceLocation(paymentItemId));
            ItemStack paymentItem = new ItemStack(paymentItemType, paymentItemCount);
            if (paymentItemNBT.length > 0) {
                paymentItem.m_41751_(parseTag(paymentItemNBT));
            }
            
            return new ShopOffer(sellerName, sellerUUID, itemToSell, quantity, paymentItem, paymentAmount);
        }

        /**
         * Decodes with the platform default charset, matching the getters, and turns a parse
         * failure into an unchecked IllegalArgumentException so callers need no checked handling.
         */
        private static CompoundTag parseTag(byte[] nbt) {
            try {
                return TagParser.m_129359_(new String(nbt));
            } catch (CommandSyntaxException e) {
                throw new IllegalArgumentException("Malformed item tag in offer", e);
            }
        }
    }
}
