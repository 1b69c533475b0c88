/*
 * Registers the laptop block entity type under "laptop_be", tied to the laptop block from
 * ModBlocks. The type's supplier calls ModBlocks.LAPTOP.get(), so it can only run once that block
 * has been registered.
 */
package com.example.shop.block.entity;

import com.example.shop.ShopMod;
import com.example.shop.block.ModBlocks;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlockEntities {
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, ShopMod.MOD_ID);

    public static final RegistryObject<BlockEntityType<LaptopBlockEntity>> LAPTOP_BE =
            BLOCK_ENTITIES.register("laptop_be", () ->
                    BlockEntityType.Builder.m_155273_(LaptopBlockEntity::new, ModBlocks.LAPTOP.get())
                            .m_58966_(null));

    /**
     * Must be called with the mod event bus, as ShopMod's constructor does, or LAPTOP_BE is never
     * filled and the laptop block's ticker setup fails on its get().
     */
    public static void register(IEventBus eventBus) {
        BLOCK_ENTITIES.register(eventBus);
    }
}
