// Stand-in for Forge's Dist: the sides a class is for.
package net.minecraftforge.api.distmarker;

public enum Dist {
    CLIENT,
    DEDICATED_SERVER
}
