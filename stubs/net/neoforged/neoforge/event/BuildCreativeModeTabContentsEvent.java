// Stand-in for NeoForge's event that fills a creative tab, whose two views keep entries of their own.
package net.neoforged.neoforge.event;

import java.util.List;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.Event;

public class BuildCreativeModeTabContentsEvent extends Event {
    private final List<ItemStack> parentEntries;
    private final List<ItemStack> searchEntries;

    public BuildCreativeModeTabContentsEvent(List<ItemStack> parentEntries, List<ItemStack> searchEntries) {
        this.parentEntries = parentEntries;
        this.searchEntries = searchEntries;
    }

    public List<ItemStack> getParentEntries() {
        return parentEntries;
    }

    public List<ItemStack> getSearchEntries() {
        return searchEntries;
    }

    /** Takes the stack's item out of both views, the only visibility that this mod names. */
    public void remove(ItemStack stack, CreativeModeTab.TabVisibility visibility) {
        parentEntries.removeIf(entry -> entry.getItem() == stack.getItem());
        searchEntries.removeIf(entry -> entry.getItem() == stack.getItem());
    }
}
