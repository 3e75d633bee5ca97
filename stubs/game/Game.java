// Stand-in for the game: loads this mod as Minecraft and NeoForge do at start-up, then posts its
// events for the registry ids given on the command line. Not part of the mod jar.
package game;

import fr.galtemex.GalteMexAddon;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;
import net.neoforged.neoforge.event.level.BlockEvent;
import org.tomlj.Toml;

public final class Game {
    private final IEventBus gameBus = BusBuilder.builder().build();
    private final IEventBus modBus = BusBuilder.builder().build();

    /** Finds the mod through its mods.toml, constructs it and registers its subscribers. */
    public static Game load() throws Exception {
        String modId;
        try (var toml = Game.class.getResourceAsStream("/META-INF/neoforge.mods.toml")) {
            modId = Toml.parse(toml).getArray("mods").getTable(0).getString("modId");
        }
        String value = GalteMexAddon.class.getAnnotation(Mod.class).value();
        if (!value.equals(modId)) {
            throw new IllegalStateException("@Mod(\"" + value + "\") is not the modId of neoforge.mods.toml, " + modId);
        }
        // Only a no-argument constructor is called here, while NeoForge can also hand the mod's
        // constructor its event bus and container.
        new GalteMexAddon();
        Game game = new Game();
        // Only classes nested in the mod class are registered, and their modid is ignored;
        // NeoForge's loader also finds top-level @EventBusSubscriber classes and matches the
        // modid.
        for (Class<?> nested : GalteMexAddon.class.getDeclaredClasses()) {
            var subscriber = nested.getAnnotation(EventBusSubscriber.class);
            if (subscriber != null) {
                (subscriber.bus() == EventBusSubscriber.Bus.MOD ? game.modBus : game.gameBus).register(nested);
            }
        }
        return game;
    }

    public boolean joinCanceled(String id, boolean clientSide) {
        var type = BuiltInRegistries.ENTITY_TYPE.register(ResourceLocation.parse(id), new EntityType());
        return gameBus.post(new EntityJoinLevelEvent(new Entity(type), new Level(clientSide))).isCanceled();
    }

    public boolean placeCanceled(String id) {
        var block = BuiltInRegistries.BLOCK.register(ResourceLocation.parse(id), new Block());
        return gameBus.post(new BlockEvent.EntityPlaceEvent(new BlockState(block))).isCanceled();
    }

    /** Gives the ids left in the parent and search entries of a tab; searchOnly are in the latter alone. */
    public List<List<String>> buildTab(List<String> ids, List<String> searchOnly) {
        List<ItemStack> parentEntries = new ArrayList<>(ids.stream().map(Game::stack).toList());
        List<ItemStack> searchEntries = new ArrayList<>(parentEntries);
        searchOnly.forEach(id -> searchEntries.add(stack(id)));
        var tab = modBus.post(new BuildCreativeModeTabContentsEvent(parentEntries, searchEntries));
        return List.of(ids(tab.getParentEntries()), ids(tab.getSearchEntries()));
    }

    private static ItemStack stack(String id) {
        return new ItemStack(BuiltInRegistries.ITEM.register(ResourceLocation.parse(id), new Item()));
    }

    private static List<String> ids(List<ItemStack> stacks) {
        return stacks.stream().map(stack -> BuiltInRegistries.ITEM.getKey(stack.getItem()).toString()).toList();
    }

    public static void main(String[] ids) throws Exception {
        Game game = load();
        for (String id : ids) {
            System.out.printf("%s joining a server level cancelled: %b%n%1$s joining a client level cancelled: %b%n"
                    + "%1$s placed by an entity cancelled: %b%n", id, game.joinCanceled(id, false), game.joinCanceled(id, true), game.placeCanceled(id));
        }
        List<List<String>> views = game.buildTab(List.of(ids), List.of());
        System.out.println("parent entries: " + views.get(0) + "\nsearch entries: " + views.get(1));
    }
}
