// Stand-in for Minecraft's ServerWorld (the host): adds weather and counts the particles spawned.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
    private final MinecraftServer server;
    public int clearDuration;
    public int rainDuration;
    public boolean raining;
    public boolean thundering;
    public int particles;

    public class_3218(MinecraftServer server, class_5321<class_1937> key) {
        super(key, false);
        this.server = server;
    }

    @Override
    public MinecraftServer method_8503() {
        return server;
    }

    public void method_29199(long timeOfDay) {
        this.timeOfDay = timeOfDay;
    }

    public void method_27910(int clearDuration, int rainDuration, boolean raining, boolean thundering) {
        this.clearDuration = clearDuration;
        this.rainDuration = rainDuration;
        this.raining = raining;
        this.thundering = thundering;
    }

    /**
     * Only adds count; Minecraft sends the particles to nearby players.
     */
    public void method_65096(class_2394 type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        particles += count;
    }
}
