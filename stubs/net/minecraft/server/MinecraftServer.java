// Stand-in for Minecraft's MinecraftServer (the host): one overworld, its players, and the tick.
package net.minecraft.server;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1937;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3324;
import net.minecraft.class_5321;

public class MinecraftServer {
    private final class_3218 overworld = new class_3218(this, class_1937.field_25179);
    private final class_3324 playerManager = new class_3324();

    public class_3218 method_3847(class_5321<class_1937> key) {
        return overworld.method_27983().equals(key) ? overworld : null;
    }

    public class_3324 method_3760() {
        return playerManager;
    }

    /**
     * Only counts down cooldowns and fires end-tick listeners; unlike Minecraft, time of day and
     * weather never advance.
     */
    public void tick() {
        for (class_3222 player : playerManager.players) player.method_7357().tick();
        for (ServerTickEvents.EndTick listener : ServerTickEvents.END_SERVER_TICK.listeners) listener.onEndTick(this);
    }
}
