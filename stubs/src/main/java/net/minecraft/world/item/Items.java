// Stand-in for Minecraft's Items: the vanilla items the mod names; the console registers them.
package net.minecraft.world.item;

public class Items {
    public static final Item f_41852_ = new Item(new Item.Properties());
    public static final Item f_42680_ = new Item(new Item.Properties());
}
