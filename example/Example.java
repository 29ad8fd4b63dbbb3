// Does the server's part: loads BoomCraft as FML would, breaks two blocks, ends the tick.
import static net.neoforged.neoforge.common.NeoForge.EVENT_BUS;

import java.util.List;

import com.example.boomcraft.BoomCraft;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.fml.ModContainer;
import net.neoforged.neoforge.event.level.block.BreakBlockEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

public class Example {
    public static void main(String[] args) {
        // The mod gets a fresh bus of its own, while game events go to NeoForge.EVENT_BUS.
        new BoomCraft(BusBuilder.builder().build(), new ModContainer());
        ServerLevel level = new ServerLevel();
        Player player = new Player(false);
        // An item, an orb and the player, to show which of them the explosion hits.
        level.entities.addAll(List.of(new ItemEntity(), new ExperienceOrb(), player));
        EVENT_BUS.post(new BreakBlockEvent(level, new BlockPos(10, 64, -3), player));
        // A creative player's break, which the tests expect to queue nothing.
        EVENT_BUS.post(new BreakBlockEvent(level, new BlockPos(0, 70, 0), new Player(true)));
        // The queued explosions run only now.
        EVENT_BUS.post(new ServerTickEvent.Post());
        // Prints each Explosion record the level logged, including its hit entities.
        level.explosions.forEach(System.out::println);
    }
}
