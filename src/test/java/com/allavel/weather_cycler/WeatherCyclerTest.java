package com.allavel.weather_cycler;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.allavel.weather_cycler.client.WeatherCyclerClient;
import com.allavel.weather_cycler.client.WeatherCyclerDataGenerator;
import com.allavel.weather_cycler.item.TimeCyclerItem;
import com.allavel.weather_cycler.item.WeatherCyclerItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.fabricmc.loader.StandInLauncher;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_7923;
import net.minecraft.class_9279;
import net.minecraft.class_9334;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class WeatherCyclerTest {
    private final MinecraftServer server = new MinecraftServer();
    private final class_3218 world = server.method_3847(class_1937.field_25179);
    /**
     * The constructor adds this player to the server's player list, which is what lets
     * server.tick() count down its cooldowns.
     */
    private final class_3222 player = new class_3222(world);

    @BeforeAll
    static void start() {
        new WeatherCycler().onInitialize();
    }

    /**
     * Puts a brand-new stack, with no damage and no custom data, in the main hand and returns it
     * for later checks.
     */
    private class_1799 hold(class_1792 item) {
        return player.hands[class_1268.field_5808.ordinal()] = new class_1799(item);
    }

    /**
     * Uses whatever item is in the main hand; passing a client-flagged class_1937 drives the
     * client path.
     */
    private class_1269 use(class_1937 on) {
        return player.method_5998(class_1268.field_5808).item.method_7836(on, player, class_1268.field_5808);
    }

    private void tick(int ticks) {
        for (int i = 0; i < ticks; i++) server.tick();
    }

    @Test
    void startRegistersBothItemsAndTheirTab() {
        class_1792 time = class_7923.field_41178.entries.get(class_2960.method_60655("weather_cycler", "time_cycler"));
        class_1792 weather = class_7923.field_41178.entries.get(class_2960.method_60655("weather_cycler", "weather_cycler"));
        assertInstanceOf(TimeCyclerItem.class, time);
        assertInstanceOf(WeatherCyclerItem.class, weather);
        for (class_1792 item : List.of(time, weather)) {
            assertEquals(1, item.settings.maxCount);
            assertEquals(200, item.settings.maxDamage);
        }
        class_1761 group = class_7923.field_44687.entries.get(class_2960.method_60655("weather_cycler", "weather_cycler_group"));
        assertSame(weather, group.icon.get().item);
        // entries() runs the tab's entry collector, so this checks the order in which the mod adds
        // the items, time first.
        assertEquals(List.of(time, weather), group.entries());
    }

    @Test
    void fabricModJsonStartsEachEntrypointAndEveryKeyHasEnglish() throws ReflectiveOperationException {
        List<ModInitializer> main = StandInLauncher.entrypoints("main", ModInitializer.class);
        List<ClientModInitializer> client = StandInLauncher.entrypoints("client", ClientModInitializer.class);
        List<DataGeneratorEntrypoint> datagen = StandInLauncher.entrypoints("fabric-datagen", DataGeneratorEntrypoint.class);
        assertEquals(List.of(WeatherCycler.class, WeatherCyclerClient.class, WeatherCyclerDataGenerator.class),
                Stream.of(main, client, datagen).flatMap(List::stream).map(Object::getClass).toList());
        main.get(0).onInitialize();
        client.get(0).onInitializeClient();
        FabricDataGenerator generator = new FabricDataGenerator();
        datagen.get(0).onInitializeDataGenerator(generator);
        // The stub generator only counts createPack calls, so this checks that the datagen
        // entrypoint creates exactly one pack.
        assertEquals(1, generator.packs);

        List<String> keys = new ArrayList<>(List.of("itemGroup.weather_cycler", "item.weather_cycler.time_cycler", "item.weather_cycler.weather_cycler"));
        for (String message : List.of("time.dawn", "time.day", "time.sunset", "time.night", "weather.clear", "weather.rain", "weather.thunder")) {
            keys.add("message.weather_cycler." + message);
        }
        for (String key : keys) assertTrue(StandInLauncher.LANG.has(key), key);
    }

    @Test
    void timeCyclerGoesToDawnDaySunsetNight() {
        // 30000 is 6000 ticks into the second 24000-tick day, so the expected times are that day's
        // start, 24000, plus 1000, 6000, 12000 and 18000: the day count must survive the cycle.
        world.method_29199(30000);
        class_1799 stack = hold(ModItems.TIME_CYCLER);
        long[] times = {25000, 30000, 36000, 42000};
        String[] names = {"dawn", "day", "sunset", "night"};
        for (int i = 0; i < times.length; i++) {
            assertEquals(class_1269.field_5812, use(world));
            assertEquals(times[i], world.method_8532());
            assertEquals("message.weather_cycler.time." + names[i], player.actionBar.key());
            // Every successful use must spend exactly one durability point on the held stack.
            assertEquals(i + 1, stack.damage);
            // Sixty ticks between uses let any cooldown of up to 60 ticks expire, so the next use
            // is not answered with PASS.
            tick(60);
        }
    }

    @Test
    void weatherCyclerGoesToClearRainThunderAndClearAgain() {
        hold(ModItems.WEATHER_CYCLER);
        String[] names = {"clear", "rain", "thunder", "clear"};
        // Each string is clearDuration, rainDuration, raining and thundering; the fourth use wraps
        // back to clear with the same values as the first.
        String[] weathers = {"6000 0 false false", "0 6000 true false", "0 6000 true true", "6000 0 false false"};
        for (int i = 0; i < names.length; i++) {
            assertEquals(class_1269.field_5812, use(world));
            assertEquals(weathers[i], world.clearDuration + " " + world.rainDuration + " " + world.raining + " " + world.thundering);
            assertEquals("message.weather_cycler.weather." + names[i], player.actionBar.key());
            tick(60);
        }
    }

    @Test
    void bothItemsChangeNothingOnTheClientRestartAStrayIndexAndPassDuringCooldown() {
        class_1937 clientWorld = new class_1937(class_1937.field_25179, true);
        Map.of(ModItems.TIME_CYCLER, "time.dawn", ModItems.WEATHER_CYCLER, "weather.clear").forEach((item, first) -> {
            class_1799 stack = hold(item);
            class_2487 nbt = new class_2487();
            // Builds weather_cycler_time_index or weather_cycler_weather_index from the text
            // before the dot and stores 7, outside the four-step cycle, in the stack's custom
            // data.
            nbt.method_10569("weather_cycler_" + first.substring(0, first.indexOf('.')) + "_index", 7);
            stack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
            int particles = world.particles;
            assertEquals(class_1269.field_5812, use(clientWorld));
            // On the client world the use still returns SUCCESS but must send no message and spawn
            // no server particles.
            assertNull(player.actionBar);
            assertEquals(particles, world.particles);

            assertEquals(class_1269.field_5812, use(world));
            // The stray index 7 must restart the cycle at its first step, dawn or clear.
            assertEquals("message.weather_cycler." + first, player.actionBar.key());

            player.actionBar = null;
            particles = world.particles;
            assertEquals(class_1269.field_5811, use(world));
            assertNull(player.actionBar);
            assertEquals(particles, world.particles);
            // Damage 1 means only the server use spent durability: neither the client use nor the
            // use during cooldown did.
            assertEquals(1, stack.damage);
        });
    }

    @Test
    void eachUseAnimatesAroundThePlayerForItsTicksUnlessThePlayerLeaves() {
        Map.of(ModItems.TIME_CYCLER, 22, ModItems.WEATHER_CYCLER, 26).forEach((item, ticks) -> {
            hold(item);
            use(world);
            // Runs three ticks past the expected length, so an animation that runs too long fails
            // as well as one that stops early.
            for (int i = 1; i <= ticks + 3; i++) {
                int particles = world.particles;
                server.tick();
                assertEquals(i <= ticks, world.particles > particles, "tick " + i);
            }
        });

        // A second player starts the time animation and is then removed from the player list; the
        // 22 ticks that would have animated must add no particles.
        class_3222 leaving = new class_3222(world);
        leaving.hands[class_1268.field_5808.ordinal()] = new class_1799(ModItems.TIME_CYCLER);
        ModItems.TIME_CYCLER.method_7836(world, leaving, class_1268.field_5808);
        server.method_3760().players.remove(leaving);
        int particles = world.particles;
        tick(22);
        assertEquals(particles, world.particles);
    }
}
