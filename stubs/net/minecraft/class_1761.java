// Stand-in for Minecraft's ItemGroup; its entries are Fabric's FabricItemGroupEntries.
package net.minecraft;

public class class_1761 {}
