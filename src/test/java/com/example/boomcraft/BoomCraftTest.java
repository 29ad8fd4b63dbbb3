/*
 * Checks the mod against stub game classes by posting events straight to NeoForge.EVENT_BUS and
 * reading the explosions each ServerLevel records. The tests expect break events to queue
 * explosions that run only when a ServerTickEvent.Post is posted. BoomCraft and the break
 * canceller are registered once, in the static block, so they serve every test. After each test,
 * reset puts back the four Config values that tests change. JUnit makes a new instance for each
 * test, so each test gets a fresh level and player.
 */
package com.example.boomcraft;

import static org.junit.Assert.*;

import java.util.*;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.level.*;
import net.neoforged.neoforge.event.level.block.BreakBlockEvent;
import net.neoforged.neoforge.event.server.ServerStoppedEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;
import org.junit.*;

public class BoomCraftTest {
    private static final ModContainer CONTAINER = new ModContainer();
    /**
     * Read by the canceller at every break. It is static because the listener outlives each test
     * instance, and reset leaves it alone, so a test that sets it must clear it.
     */
    private static boolean cancelBreaks;
    private final ServerLevel level = new ServerLevel();
    private final Player player = new Player(false);

    static {
        // The bus built here is handed to BoomCraft as its own bus, while the tests post game
        // events to NeoForge.EVENT_BUS.
        new BoomCraft(BusBuilder.builder().build(), CONTAINER);
        // HIGHEST priority runs this ahead of normal-priority listeners, so they already see the
        // break as cancelled.
        NeoForge.EVENT_BUS.addListener(EventPriority.HIGHEST, BreakBlockEvent.class,
                event -> event.setCanceled(cancelBreaks));
    }

    @After
    public void reset() {
        // Config values are static and shared by all tests, so each change a test makes is undone
        // here.
        Config.DESTROY_BLOCKS.set(true);
        Config.CAUSES_FIRE.set(false);
        Config.CANCEL_DROPS.set(false);
        Config.DAMAGE_IN_PEACEFUL.set(true);
    }

    /**
     * Returns the event itself, so callers can read what listeners changed, such as the drops that
     * are left.
     */
    private static <T extends Event> T post(T event) {
        return NeoForge.EVENT_BUS.post(event);
    }

    private static void breakBlock(Level level, Player player) {
        // Always position 10, 64, -3, whose block centre 10.5, 64.5, -2.5 is where the tests
        // expect the explosion.
        post(new BreakBlockEvent(level, new BlockPos(10, 64, -3), player));
    }

    private Explosion tick() {
        post(new ServerTickEvent.Post());
        // Requires exactly one explosion in this test's level and removes it, so a later tick can
        // be checked on its own.
        assertEquals(1, level.explosions.size());
        return level.explosions.remove(0);
    }

    @Test
    public void startRegistersConfigAndOneHandler() {
        assertSame(Config.SPEC, CONTAINER.configs.get(ModConfig.Type.COMMON));
        breakBlock(level, player);
        tick();
    }

    @Test
    public void eachBreakExplodesAtBlockCentreInItsLevelWhenTickEnds() {
        ServerLevel other = new ServerLevel();
        breakBlock(level, player);
        // A null player still queues an explosion, as the size check on other shows.
        breakBlock(other, null);
        // Nothing explodes at the break itself; only the tick runs the queue.
        assertTrue(level.explosions.isEmpty());
        Explosion e = tick();
        // Radius 4.0f and TNT interaction are expected with DESTROY_BLOCKS true and CAUSES_FIRE
        // false.
        assertEquals(List.of(10.5, 64.5, -2.5, 4.0f, false, Level.ExplosionInteraction.TNT),
                List.of(e.x(), e.y(), e.z(), e.radius(), e.fire(), e.interaction()));
        assertEquals(1, other.explosions.size());
    }

    @Test
    public void settingsAreReadAtTheTick() {
        breakBlock(level, player);
        // These values change after the break but before the tick, and the explosion reflects
        // them, so Config is read when the tick runs.
        Config.CAUSES_FIRE.set(true);
        Config.DESTROY_BLOCKS.set(false);
        Explosion e = tick();
        assertEquals(List.of(true, Level.ExplosionInteraction.NONE), List.of(e.fire(), e.interaction()));
    }

    @Test
    public void creativeClientAndCancelledBreaksQueueNothing() {
        breakBlock(level, new Player(true));
        // A plain Level, not a ServerLevel, must queue nothing.
        breakBlock(new Level(), player);
        cancelBreaks = true;
        breakBlock(level, player);
        cancelBreaks = false;
        post(new ServerTickEvent.Post());
        assertTrue(level.explosions.isEmpty());
    }

    private static int dropsLeft(Entity breaker) {
        // Starts with one drop and returns how many are left after listeners run.
        return post(new BlockDropsEvent(new ArrayList<>(List.of(new ItemEntity())), breaker)).getDrops().size();
    }

    @Test
    public void cancelDropsClearsOnlyPlayerDrops() {
        assertEquals(1, dropsLeft(player));
        Config.CANCEL_DROPS.set(true);
        // The drop with a null breaker survives, because only drops from a player are cleared.
        assertEquals(List.of(0, 1), List.of(dropsLeft(player), dropsLeft(null)));
    }

    @Test
    public void onlyOwnExplosionsSpareItemsAndOrbs() {
        level.entities.addAll(List.of(new ItemEntity(), new ExperienceOrb(), player));
        breakBlock(level, player);
        // Of an item, an orb and the player, only the player is still hit by the mod's explosion.
        assertEquals(List.of(player), tick().hitEntities());
        Config.CAUSES_FIRE.set(null); // the next explosion throws
        breakBlock(level, player);
        assertThrows(NullPointerException.class, () -> post(new ServerTickEvent.Post()));
        // A Detonate that is not from the mod's explosion keeps all three entities.
        assertEquals(3, post(new ExplosionEvent.Detonate(new ArrayList<>(level.entities))).getAffectedEntities().size());
    }

    private String damageType() {
        breakBlock(level, null);
        return tick().damageSource().typeHolder().key().location().path();
    }

    @Test
    public void peacefulUsesTheUnscaledDamageTypeWhenEnabled() {
        level.difficulty = Difficulty.PEACEFUL;
        assertEquals("unscaled_explosion", damageType());
        Config.DAMAGE_IN_PEACEFUL.set(false);
        assertEquals("explosion", damageType());
    }

    @Test
    public void serverStopDropsQueuedExplosions() {
        breakBlock(level, player);
        // Stopping the server discards the queued break, so the tick that follows explodes
        // nothing.
        post(new ServerStoppedEvent());
        post(new ServerTickEvent.Post());
        assertTrue(level.explosions.isEmpty());
    }
}
