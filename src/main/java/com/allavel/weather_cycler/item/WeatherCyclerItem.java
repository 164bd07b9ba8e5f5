/*
 * On a server-side use, sets the weather to clear, rain or thunder in turn. The next choice is
 * kept in the stack's custom data, so each stack cycles on its own. A use also shows a message,
 * plays a sound, spawns particles, queues a dome animation, costs one durability and starts a
 * 60-tick cooldown. While that cooldown runs, using the item does nothing.
 */
package com.allavel.weather_cycler.item;

import com.allavel.weather_cycler.effects.ParticleFx;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

public class WeatherCyclerItem extends class_1792 {

    private static final int COOLDOWN_TICKS = 60;

    private static final String KEY = "weather_cycler_weather_index";

    /**
     * Its length is the number of weather modes and sets the modulo used when reading and
     * advancing the index.
     */
    private static final String[] MSG_KEYS = new String[]{
            "message.weather_cycler.weather.clear",
            "message.weather_cycler.weather.rain",
            "message.weather_cycler.weather.thunder"
    };

    public WeatherCyclerItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);

        if (user.method_7357().method_7904(stack)) {
            return class_1269.field_5811;
        }

        // On the client this branch is skipped and success is returned without changing anything.
        if (!world.field_9236 && world instanceof class_3218 serverWorld) {
            int index = readIndex(stack, KEY, MSG_KEYS.length);
            // Each mode passes 6000 as one of the two durations. Index 0 passes it first with both
            // flags false. Index 1 passes it second with only the first flag set. Index 2 passes
            // it second with both flags set.
            int duration = 6000;

            if (index == 0) {
                serverWorld.method_27910(duration, 0, false, false);
            } else if (index == 1) {
                serverWorld.method_27910(0, duration, true, false);
            } else {
                serverWorld.method_27910(0, duration, true, true);
            }

            user.method_7353(class_2561.method_43471(MSG_KEYS[index]), true);
            serverWorld.method_8396(null, user.method_24515(), class_3417.field_14793.comp_349(), class_3419.field_15248, 1.0F, 0.7F);

            spawnGreyStarFx(serverWorld, user);
            ParticleFx.playWeatherFx((class_3222) user, index);

            stack.method_71012(1, user, hand);

            // Advanced after the effects, so the stored index is the mode for the next use: clear,
            // rain, thunder, then back to clear.
            index = (index + 1) % MSG_KEYS.length;
            writeIndex(stack, KEY, index);

            user.method_7357().method_62835(stack, COOLDOWN_TICKS);
            return class_1269.field_5812;
        }

        return class_1269.field_5812;
    }

    private static void spawnGreyStarFx(class_3218 world, class_1657 user) {
        class_243 pos = user.method_19538().method_1031(0, 1.0, 0);
        world.method_65096(class_2398.field_11205, pos.field_1352, pos.field_1351, pos.field_1350, 70, 0.26, 0.20, 0.26, 0.012);
        world.method_65096(class_2398.field_22247, pos.field_1352, pos.field_1351 + 0.10, pos.field_1350, 22, 0.30, 0.22, 0.30, 0.003);
        world.method_65096(class_2398.field_11251, pos.field_1352, pos.field_1351 - 0.35, pos.field_1350, 8, 0.22, 0.12, 0.22, 0.005);
    }

    /**
     * Falls back to 0 (clear) when there is no custom data, no key, or a value outside
     * 0..modulo-1; a stored 5 reads as 0.
     */
    private static int readIndex(class_1799 stack, String key, int modulo) {
        class_9279 custom = stack.method_58694(class_9334.field_49628);
        class_2487 nbt = custom != null ? custom.method_57461() : new class_2487();
        int idx = nbt.method_10550(key).orElse(0);
        if (idx < 0 || idx >= modulo) idx = 0;
        return idx;
    }

    private static void writeIndex(class_1799 stack, String key, int value) {
        class_9279 custom = stack.method_58694(class_9334.field_49628);
        class_2487 nbt = custom != null ? custom.method_57461() : new class_2487();
        nbt.method_10569(key, value);
        stack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
    }
}
