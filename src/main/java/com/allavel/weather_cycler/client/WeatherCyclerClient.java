/*
 * Client-only entrypoint that registers nothing, so all of the mod's behavior comes from the
 * common entrypoint.
 */
package com.allavel.weather_cycler.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class WeatherCyclerClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        // Client-side setup (no custom events registered).
    }
}
