// Stand-in launcher for the host (Fabric Loader and a Minecraft server): it loads the
// mod through its fabric.mod.json, calls its entrypoints, and lets one player in the overworld use the
// items while the server ticks, printing what a player would see.
package net.fabricmc.loader;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.minecraft.class_1268;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_7923;
import net.minecraft.class_9279;
import net.minecraft.class_9334;
import net.minecraft.server.MinecraftServer;

public final class StandInLauncher {
    private static final JsonObject MOD = read("/fabric.mod.json");
    public static final JsonObject LANG = read("/assets/" + MOD.get("id").getAsString() + "/lang/en_us.json");

    private static JsonObject read(String path) {
        return JsonParser.parseReader(new InputStreamReader(StandInLauncher.class.getResourceAsStream(path), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    public static <T> List<T> entrypoints(String kind, Class<T> type) throws ReflectiveOperationException {
        List<T> entrypoints = new ArrayList<>();
        // Takes each entry as a plain class name built through its no-argument constructor, and a
        // kind absent from fabric.mod.json throws here; Fabric Loader also accepts object entries
        // with a language adapter and member references, and gives an empty list for an absent
        // kind.
        for (JsonElement name : MOD.getAsJsonObject("entrypoints").getAsJsonArray(kind)) {
            entrypoints.add(type.cast(Class.forName(name.getAsString()).getDeclaredConstructor().newInstance()));
        }
        return entrypoints;
    }

    private static String english(class_2561 text) {
        if (text == null) return "-";
        return '"' + (LANG.has(text.key()) ? LANG.get(text.key()).getAsString() : text.key()) + '"';
    }

    private static String id(class_1792 item) {
        return item.settings.key.value().toString();
    }

    public static void main(String[] args) throws ReflectiveOperationException {
        if (Arrays.asList(args).contains("--datagen")) {
            for (DataGeneratorEntrypoint entrypoint : entrypoints("fabric-datagen", DataGeneratorEntrypoint.class)) {
                FabricDataGenerator generator = new FabricDataGenerator();
                entrypoint.onInitializeDataGenerator(generator);
                System.out.println("datagen " + entrypoint.getClass().getName() + ": " + generator.packs + " pack(s), no providers");
            }
            return;
        }
        // Main and client entrypoints run in one process here, whereas Fabric Loader runs client
        // entrypoints only on a physical client.
        for (ModInitializer entrypoint : entrypoints("main", ModInitializer.class)) entrypoint.onInitialize();
        for (ClientModInitializer entrypoint : entrypoints("client", ClientModInitializer.class)) entrypoint.onInitializeClient();

        MinecraftServer server = new MinecraftServer();
        class_3218 world = server.method_3847(class_1937.field_25179);
        class_1937 clientWorld = new class_1937(class_1937.field_25179, true);
        class_3222 player = new class_3222(world);
        Map<String, class_1799> stacks = new LinkedHashMap<>();
        class_7923.field_41178.entries.forEach((id, item) -> {
            stacks.put(id.path(), new class_1799(item));
            System.out.println("item " + id + " " + english(class_2561.method_43471("item." + id.namespace() + "." + id.path()))
                    + ": stack of " + item.settings.maxCount + ", " + item.settings.maxDamage + " uses");
        });
        class_7923.field_44687.entries.forEach((id, group) -> System.out.println("creative tab " + id + " " + english(group.displayName)
                + ": icon " + id(group.icon.get().item) + ", entries " + group.entries().stream().map(StandInLauncher::id).toList()));

        int particlesSeen = 0;
        for (String word : args) {
            String[] parts = word.split(":", 2);
            String result = "";
            switch (parts[0]) {
                case "time" -> world.method_29199(Long.parseLong(parts[1]));
                case "tick" -> {
                    for (int i = Integer.parseInt(parts[1]); i > 0; i--) server.tick();
                }
                case "use", "client" -> {
                    class_1799 stack = stacks.get(parts[1]);
                    player.hands[class_1268.field_5808.ordinal()] = stack;
                    result = stack.item.method_7836(parts[0].equals("use") ? world : clientWorld, player, class_1268.field_5808) + " | ";
                }
                default -> throw new IllegalArgumentException("unknown word " + word);
            }
            StringBuilder line = new StringBuilder(word + " -> " + result + "time " + world.method_8532() + " | weather "
                    + (world.thundering ? "thunder" : world.raining ? "rain" : "clear") + " (clear " + world.clearDuration + ", rain " + world.rainDuration
                    + ") | action bar " + english(player.actionBar) + " | sound " + (world.lastSound == null ? "-" : world.lastSound.name())
                    + " | particles +" + (world.particles - particlesSeen));
            stacks.forEach((id, stack) -> {
                class_9279 data = stack.method_58694(class_9334.field_49628);
                line.append(" | ").append(id).append(" uses ").append(stack.damage).append('/').append(stack.item.settings.maxDamage)
                        .append(' ').append(data == null ? "{}" : data.method_57461().ints)
                        .append(" cooldown ").append(player.method_7357().ticksLeft.getOrDefault(stack.item, 0));
            });
            System.out.println(line);
            player.actionBar = null;
            world.lastSound = null;
            particlesSeen = world.particles;
        }
    }
}
