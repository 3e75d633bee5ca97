/*
 * Filters the content of one other mod's namespace down to fixed allowlists. When an entity joins
 * a server-side level, or an entity places a block, the event is cancelled unless the registry
 * path is in ALLOWED_ENTITIES or ALLOWED_BLOCKS. When creative tabs are built, items missing from
 * ALLOWED_ITEMS are dropped. Every check reads the type's registry key, compares its namespace
 * with BIC_NAMESPACE and only then looks up its path, so content from any other namespace passes
 * untouched. The gameplay handlers listen on the game bus and the tab handler on the mod bus, and
 * they share nothing but the constant sets.
 */
package fr.galtemex;

import java.util.List;
import java.util.Set;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;
import net.neoforged.neoforge.event.level.BlockEvent;

@Mod(GalteMexAddon.MOD_ID)
public final class GalteMexAddon {
    public static final String MOD_ID = "bic_lite_addon";
    /**
     * Only registry keys whose namespace equals this string are filtered; keys from every other
     * namespace are left alone.
     */
    private static final String BIC_NAMESPACE = "born_in_chaos_v1";

    /**
     * Entries are bare paths without the namespace. A path not written exactly as registered, for
     * instance with a typo, makes that entity cancelled on every join. Set.of throws at class
     * initialisation if an entry is duplicated.
     */
    private static final Set<String> ALLOWED_ENTITIES = Set.of(
            "baby_skeleton_minion",
            "baby_spider",
            "baby_spider_controlled",
            "bloody_gadfly",
            "bone_imp",
            "bone_imp_minion",
            "bonescaller",
            "corpse_fish",
            "corpse_fly",
            "dark_vortex",
            "dire_hound_leader",
            "dread_hound",
            "fallen_chaos_knight",
            "firelight",
            "glutton_fish",
            "krampus",
            "krampus_henchman",
            "lifestealer",
            "lifestealer_true_form",
            "maggot",
            "missionary_charge",
            "missioner",
            "mother_spider",
            "nightmare_stalker",
            "restless_spirit",
            "scarlet_persecutor",
            "siamese_skeletons",
            "siamese_skeletonsleft",
            "siamese_skeletonsright",
            "skeleton_thrasher",
            "staffof_magic_arrows_projectile",
            "staffof_magic_arrows_2_projectile",
            "supreme_bonescaller",
            "supreme_bonescaller_stage_2",
            "swarmer",
            "thornshell_crab",
            "zombie_bruiser"
    );

    /**
     * This is the only block path of the namespace that may be placed; placing any other block
     * from it is cancelled.
     */
    private static final Set<String> ALLOWED_BLOCKS = Set.of(
            "dark_metal_block"
    );

    /**
     * Items that stay in creative tabs. dark_metal_block is listed here as well as in
     * ALLOWED_BLOCKS, so the one placeable block can still be picked from a tab.
     */
    private static final Set<String> ALLOWED_ITEMS = Set.of(
            "darkwarblade",
            "skullbreaker_hammer",
            "nightmare_scythe",
            "shell_mace",
            "nut_hammer",
            "staff_of_magic_arrows",
            "bonescaller_staff",
            "nightmare_mantleofthe_night_helmet",
            "nightmare_mantleofthe_night_chestplate",
            "nightmare_mantleofthe_night_leggings",
            "nightmare_mantleofthe_night_boots",
            "dark_metal_armor_helmet",
            "dark_metal_armor_chestplate",
            "dark_metal_armor_leggings",
            "dark_metal_armor_boots",
            "dark_metal_nugget",
            "dark_metal_ingot",
            "dark_metal_block",
            "pieceofdarkmetal",
            "pileof_dark_metal",
            "armor_plate_from_dark_metal",
            "dark_upgrade",
            "bone_handle",
            "dark_rod",
            "nightmare_claw",
            "nightmare_stalker_skull",
            "monster_skin",
            "spiny_shell",
            "shattered_skull",
            "seedof_chaos",
            "orbofthe_summoner",
            "baby_spider_spawn_egg",
            "bloody_gadfly_spawn_egg",
            "bone_imp_spawn_egg",
            "bonescaller_spawn_egg",
            "corpse_fish_spawn_egg",
            "corpse_fly_spawn_egg",
            "dark_vortex_spawn_egg",
            "dire_hound_leader_spawn_egg",
            "dread_hound_spawn_egg",
            "fallen_chaos_knight_spawn_egg",
            "firelight_spawn_egg",
            "glutton_fish_spawn_egg",
            "krampus_spawn_egg",
            "krampus_henchman_spawn_egg",
            "lifestealer_spawn_egg",
            "maggot_spawn_egg",
            "missioner_spawn_egg",
            "mother_spider_spawn_egg",
            "nightmare_stalker_spawn_egg",
            "restless_spirit_spawn_egg",
            "scarlet_persecutor_spawn_egg",
            "siamese_skeletons_spawn_egg",
            "skeleton_thrasher_spawn_egg",
            "supreme_bonescaller_spawn_egg",
            "swarmer_spawn_egg",
            "thornshell_crab_spawn_egg",
            "zombie_bruiser_spawn_egg"
    );

    @EventBusSubscriber(modid = MOD_ID)
    public static final class GameplayFilter {
        private GameplayFilter() {
        }

        @SubscribeEvent
        public static void rejectUnwantedBornInChaosEntities(EntityJoinLevelEvent event) {
            // Client levels are skipped, so the keep-or-cancel decision is made only on the server
            // level.
            if (event.getLevel().isClientSide()) {
                return;
            }

            var entity = event.getEntity();
            ResourceLocation key = BuiltInRegistries.ENTITY_TYPE.getKey(entity.getType());
            // Example: a path of "krampus" in BIC_NAMESPACE is kept, a path of "some_mob" in that
            // namespace is cancelled, and "minecraft:zombie" fails the namespace test and is never
            // looked up in the set.
            if (BIC_NAMESPACE.equals(key.getNamespace()) && !ALLOWED_ENTITIES.contains(key.getPath())) {
                event.setCanceled(true);
            }
        }

        @SubscribeEvent
        public static void rejectUnwantedBornInChaosBlocks(BlockEvent.EntityPlaceEvent event) {
            // The decision is taken on the block of the placed state, so every state of one block
            // gets the same result.
            var block = event.getPlacedBlock().getBlock();
            ResourceLocation key = BuiltInRegistries.BLOCK.getKey(block);
            if (BIC_NAMESPACE.equals(key.getNamespace()) && !ALLOWED_BLOCKS.contains(key.getPath())) {
                event.setCanceled(true);
            }
        }
    }

    @EventBusSubscriber(modid = MOD_ID, bus = EventBusSubscriber.Bus.MOD)
    public static final class CreativeTabFilter {
        private CreativeTabFilter() {
        }

        /**
         * Runs once for each tab being built, scanning the parent list and then the search list,
         * since a stack can appear in either one.
         */
        @SubscribeEvent
        public static void removeRetiredItems(BuildCreativeModeTabContentsEvent event) {
            // Iterate over copies, since removeIfRetired modifies the event's entries
            for (ItemStack stack : List.copyOf(event.getParentEntries())) {
                removeIfRetired(event, stack);
            }

            // This copy is taken after the first loop has finished, so it holds only the search
            // entries that are still present.
            for (ItemStack stack : List.copyOf(event.getSearchEntries())) {
                removeIfRetired(event, stack);
            }
        }

        private static void removeIfRetired(BuildCreativeModeTabContentsEvent event, ItemStack stack) {
            var item = stack.getItem();
            ResourceLocation key = BuiltInRegistries.ITEM.getKey(item);
            if (BIC_NAMESPACE.equals(key.getNamespace()) && !ALLOWED_ITEMS.contains(key.getPath())) {
                // PARENT_AND_SEARCH_TABS removes the stack from both lists in one call, which is
                // why a stack removed during the parent loop does not come up again in the search
                // loop.
                event.remove(stack, CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            }
        }
    }
}
