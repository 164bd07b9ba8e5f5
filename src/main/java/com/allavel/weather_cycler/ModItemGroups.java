/*
 * Registers one creative item group under the mod's namespace. The group shows the weather cycler
 * as its icon and lists the time cycler, then the weather cycler. Registration happens in the
 * static field initializer, so it runs when the class is first used.
 */
package com.allavel.weather_cycler;

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup;
import net.minecraft.class_1761;
import net.minecraft.class_1799;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public final class ModItemGroups {
    private ModItemGroups() {
    }

    public static final class_1761 WEATHER_CYCLER_GROUP = class_2378.method_10230(
            class_7923.field_44687,
            class_2960.method_60655(WeatherCycler.MOD_ID, "weather_cycler_group"),
            FabricItemGroup.builder()
                    .method_47320(() -> new class_1799(ModItems.WEATHER_CYCLER))
                    .method_47321(class_2561.method_43471("itemGroup.weather_cycler"))
                    .method_47317((displayContext, entries) -> {
                        entries.method_45421(ModItems.TIME_CYCLER);
                        entries.method_45421(ModItems.WEATHER_CYCLER);
                    })
                    .method_47324()
    );

    /**
     * Only logs, but calling it forces the class to initialize, and that is what runs the
     * registration above.
     */
    public static void register() {
        WeatherCycler.LOGGER.info("Registering item groups for {}", WeatherCycler.MOD_ID);
    }
}
