package fr.galtemex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import game.Game;
import java.util.List;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class GalteMexAddonTest {
    private Game game;

    @BeforeEach
    void loadMod() throws Exception {
        game = Game.load();
    }

    @Test
    void unlistedEntitiesOfTheNamespaceNeverJoinAServerLevel() {
        assertFalse(game.joinCanceled("born_in_chaos_v1:krampus", false));
        assertTrue(game.joinCanceled("born_in_chaos_v1:not_listed", false));
        assertFalse(game.joinCanceled("minecraft:zombie", false));
        assertFalse(game.joinCanceled("born_in_chaos_v1:not_listed", true), "a client level is left alone");
    }

    @Test
    void unlistedBlocksOfTheNamespaceCantBePlaced() {
        assertFalse(game.placeCanceled("born_in_chaos_v1:dark_metal_block"));
        assertTrue(game.placeCanceled("born_in_chaos_v1:not_listed"));
        assertFalse(game.placeCanceled("minecraft:stone"));
    }

    @Test
    void retiredItemsLeaveBothTabViews() {
        List<String> kept = List.of("born_in_chaos_v1:dark_metal_ingot", "minecraft:stick");
        // Both views start as the three ids, and the search view also holds search_only; each view
        // must end as just dark_metal_ingot and stick.
        assertEquals(List.of(kept, kept), game.buildTab(
                List.of("born_in_chaos_v1:dark_metal_ingot", "born_in_chaos_v1:not_listed", "minecraft:stick"),
                List.of("born_in_chaos_v1:search_only")));
    }
}
