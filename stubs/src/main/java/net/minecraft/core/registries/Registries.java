// Stand-in for Minecraft's Registries; the stand-in hands out the registry itself where the game has its key.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.world.item.CreativeModeTab;

public class Registries {
    public static final Registry<CreativeModeTab> f_279569_ = new Registry<>(null);
}
