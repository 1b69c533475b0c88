// Stand-in for Minecraft's CommandBuildContext (passed through to argument types).
package net.minecraft.commands;

public class CommandBuildContext {
}
