/*
 * Declares the laptop block through a deferred register. The block object exists only after
 * register has attached BLOCKS to the mod event bus and Forge has run the registry event, so
 * LAPTOP.get() must not be called before that.
 */
package com.example.shop.block;

import com.example.shop.ShopMod;
import com.example.shop.block.custom.LaptopBlock;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlocks {
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, ShopMod.MOD_ID);

    /**
     * The supplier is run by the register rather than here, so every LAPTOP.get() returns the one
     * instance it built.
     */
    public static final RegistryObject<Block> LAPTOP = BLOCKS.register("laptop",
            () -> new LaptopBlock(BlockBehaviour.Properties.m_284310_().m_60978_(3.0f).m_60999_()
                    .m_60918_(SoundType.f_56743_).m_60955_()));

    public static void register(IEventBus eventBus) {
        BLOCKS.register(eventBus);
    }
}
