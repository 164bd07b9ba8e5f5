/*
 * Builds and registers both cycler items when the class initializes, each with a registry key
 * matching its id. The two helpers are identical except for the item class they construct.
 * register() exists so the caller can force this initialization.
 */
package com.allavel.weather_cycler;

import com.allavel.weather_cycler.item.TimeCyclerItem;
import com.allavel.weather_cycler.item.WeatherCyclerItem;

import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

public final class ModItems {
    private ModItems() {
    }

    /** Máximo de usos (200). */
    private static final int USES = 200;

    public static final class_1792 TIME_CYCLER = registerTimeCycler("time_cycler");
    public static final class_1792 WEATHER_CYCLER = registerWeatherCycler("weather_cycler");

    private static class_1792 registerTimeCycler(String path) {
        class_2960 id = class_2960.method_60655(WeatherCycler.MOD_ID, path);

        // The key is built from the same id used for registration and set on the settings before
        // construction, so the item and its registry entry agree.
        class_5321<class_1792> key = class_5321.method_29179(class_7924.field_41197, id);
        // Stack size 1 and 200 durability; each use handler deducts one point per successful use.
        class_1792 item = new TimeCyclerItem(
                new class_1792.class_1793()
                        .method_7889(1)
                        .method_7895(USES)
                        .method_63686(key)
        );
        return class_2378.method_10230(class_7923.field_41178, id, item);
    }

    private static class_1792 registerWeatherCycler(String path) {
        class_2960 id = class_2960.method_60655(WeatherCycler.MOD_ID, path);

        class_5321<class_1792> key = class_5321.method_29179(class_7924.field_41197, id);
        class_1792 item = new WeatherCyclerItem(
                new class_1792.class_1793()
                        .method_7889(1)
                        .method_7895(USES)
                        .method_63686(key)
        );
        return class_2378.method_10230(class_7923.field_41178, id, item);
    }

    public static void register() {
        WeatherCycler.LOGGER.info("Registering items for {}", WeatherCycler.MOD_ID);
    }
}
