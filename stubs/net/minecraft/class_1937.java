// Stand-in for Minecraft's World (the host): its key, client flag, time of day and last sound.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_1937 {
    public static final class_5321<class_1937> field_25179 =
            new class_5321<>(class_2960.method_60655("minecraft", "dimension"), class_2960.method_60655("minecraft", "overworld"));

    public final boolean field_9236;
    private final class_5321<class_1937> key;
    public long timeOfDay;
    public class_3414 lastSound;

    public class_1937(class_5321<class_1937> key, boolean isClient) {
        this.key = key;
        this.field_9236 = isClient;
    }

    public long method_8532() {
        return timeOfDay;
    }

    /**
     * Only remembers the sound; Minecraft plays it to nearby players other than the one passed.
     */
    public void method_8396(class_1657 except, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
        lastSound = sound;
    }

    public MinecraftServer method_8503() {
        return null;
    }

    public class_5321<class_1937> method_27983() {
        return key;
    }
}
