/*
 * Common entrypoint: triggers item registration, then item group registration, then hooks the
 * particle animator into the server tick, and logs once setup finishes.
 */
package com.allavel.weather_cycler;

import com.allavel.weather_cycler.effects.ParticleFx;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WeatherCycler implements ModInitializer {
	public static final String MOD_ID = "weather_cycler";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {
		ModItems.register();
        ModItemGroups.register();
		ParticleFx.register();
		LOGGER.info("Weather Cycler initialized");
	}
}
