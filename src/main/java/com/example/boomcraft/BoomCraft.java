/*
 * Entry point that NeoForge constructs: it registers the common config spec and subscribes the
 * block-break explosion handler to the game event bus.
 */
package com.example.boomcraft;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.NeoForge;

@Mod(BoomCraft.MOD_ID)
public class BoomCraft {

    public static final String MOD_ID = "boomcraft";

    public BoomCraft(IEventBus modEventBus, ModContainer container) {
        container.registerConfig(ModConfig.Type.COMMON, Config.SPEC);
        // A single instance is registered, so its pending queue and exploding flag are shared by
        // all of its events.
        NeoForge.EVENT_BUS.register(new BlockBreakExplodeHandler());
    }
}
