// Stand-in for Minecraft's creative tab; only the visibility this mod names.
package net.minecraft.world.item;

public class CreativeModeTab {
    public enum TabVisibility {
        PARENT_AND_SEARCH_TABS
    }
}
