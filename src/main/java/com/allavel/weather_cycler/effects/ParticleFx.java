/*
 * Runs short server-side particle animations that follow a player. Item handlers queue an
 * animation through playTimeFx or playWeatherFx. The end-of-tick callback installed by register()
 * then advances every queued animation once per tick at the player's current position. An
 * animation is dropped once its tick budget runs out or its world or player can no longer be
 * found.
 */
package com.allavel.weather_cycler.effects;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1937;
import net.minecraft.class_2394;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5321;
import net.minecraft.server.MinecraftServer;

/**
 * Server-side animated particle effects around a player, advanced once per server tick.
 */
public final class ParticleFx {
    private ParticleFx() {
    }

    /**
     * Animations still running. New entries are appended, and finished ones are removed in place
     * through the iterator during a tick.
     */
    private static final List<Anim> ACTIVE = new ArrayList<>();
    private static boolean registered = false;

    public static void register() {
        if (registered) return;
        registered = true;
        ServerTickEvents.END_SERVER_TICK.register(ParticleFx::onServerTick);
    }

    private static void onServerTick(MinecraftServer server) {
        if (ACTIVE.isEmpty()) return;

        // ticks an instance once per server tick
        Iterator<Anim> it = ACTIVE.iterator();
        while (it.hasNext()) {
            Anim a = it.next();
            // Post-decrement: an animation created with 22 ticks passes this check 22 times, and
            // on the 23rd tick it is removed without drawing.
            if (a.ticksLeft-- <= 0) {
                it.remove();
                continue;
            }

            // The world is looked up from the dimension saved at creation, and the animation is
            // dropped when that lookup gives null.
            class_3218 world = server.method_3847(a.dimensionKey);
            if (world == null) {
                it.remove();
                continue;
            }

            // The player is resolved by UUID on every tick rather than held directly; a null
            // result ends the animation.
            class_3222 player = world
                    .method_8503()
                    .method_3760()
                    .method_14602(a.playerId);

            if (player == null) {
                it.remove();
                continue;
            }

            a.tick(world, player);
        }
    }

    public static void playTimeFx(class_3222 player, int modeIndex) {
        ACTIVE.add(new TimeSpiral(player, modeIndex));
    }

    public static void playWeatherFx(class_3222 player, int modeIndex) {
        ACTIVE.add(new WeatherDome(player, modeIndex));
    }

    /**
     * Shared state for one animation: whom it follows, which dimension it draws in, and how many
     * ticks remain. Subclasses implement only tick, which the server loop calls with the resolved
     * world and player.
     */
    private abstract static class Anim {
        final UUID playerId;
        final class_5321<class_1937> dimensionKey;
        int ticksLeft;

        Anim(class_3222 player, int durationTicks) {
            this.playerId = player.method_5667();
            this.dimensionKey = player.method_51469().method_27983();
            this.ticksLeft = durationTicks;
        }

        abstract void tick(class_3218 world, class_3222 player);

        void spawn(class_3218 world, class_2394 type, class_243 pos, int count, double spread, double speed) {
            world.method_65096(type, pos.field_1352, pos.field_1351, pos.field_1350, count, spread, spread, spread, speed);
        }
    }

    // TIME ITEM

    private static final class TimeSpiral extends Anim {
        /**
         * Clamped into 0..3 by the constructor, so an out-of-range index falls back to 0 or 3.
         */
        private final int mode; // 0 dawn,1 day,2 sunset,3 night
        private int age;

        TimeSpiral(class_3222 player, int modeIndex) {
            // Lasts 22 ticks, so tick sees age 1 through 22, matching the divisor used for the
            // spiral height.
            super(player, 22);
            this.mode = Math.max(0, Math.min(3, modeIndex));
            this.age = 0;
        }

        @Override
        void tick(class_3218 world, class_3222 player) {
            age++;

            class_243 base = player.method_19538().method_1031(0, 0.15, 0);

            // Type of particles by mode (use compatible vanilla).
            class_2394 primary = switch (mode) {
                case 0 -> class_2398.field_11207;
                case 1 -> class_2398.field_11211;
                case 2 -> class_2398.field_11240;
                default -> class_2398.field_22246;
            };

            class_2394 accent = switch (mode) {
                case 0 -> class_2398.field_29643;
                case 1 -> class_2398.field_28479;
                case 2 -> class_2398.field_11251;
                default -> class_2398.field_11214;
            };

            // Spira de partículas que sobe
            double radius = 0.65;
            // Height rises linearly from 1.8/22 ≈ 0.08 at age 1 to 1.8 at age 22, while the angle
            // advances 0.55 radians per tick.
            double y = (age / 22.0) * 1.8;
            double angle = age * 0.55;

            // Six points 60 degrees apart. Odd i gets radius 0.65*0.93 ≈ 0.60 and even i gets
            // 0.65*0.85 ≈ 0.55, which makes the helix slightly uneven.
            for (int i = 0; i < 6; i++) {
                double a = angle + (i * (Math.PI / 3.0));
                double r = radius * (0.85 + 0.08 * (i % 2));
                class_243 p = base.method_1031(Math.cos(a) * r, y, Math.sin(a) * r);
                spawn(world, primary, p, 1, 0.0, 0.0);
            }

            // Pulso de anillo en los primeros ticks
            if (age <= 5) {
                double ringY = 0.10;
                // Only for ages 1 to 5: a ten-point ring near the feet grows from radius 0.91 to
                // 1.15.
                double ringR = 0.85 + (age * 0.06);
                for (int i = 0; i < 10; i++) {
                    double a = (i / 10.0) * Math.PI * 2.0;
                    class_243 p = base.method_1031(Math.cos(a) * ringR, ringY, Math.sin(a) * ringR);
                    spawn(world, accent, p, 1, 0.0, 0.0);
                }
            }
        }
    }

    // WEATHER ITEM
    private static final class WeatherDome extends Anim {
        private final int mode; // 0 clear,1 rain,2 thunder
        private int age;

        WeatherDome(class_3222 player, int modeIndex) {
            // Lasts 26 ticks, the same value used as the divisor for t, so t runs from 1/26 up to
            // 1.
            super(player, 26);
            this.mode = Math.max(0, Math.min(2, modeIndex));
            this.age = 0;
        }

        @Override
        void tick(class_3218 world, class_3222 player) {
            age++;

            class_243 base = player.method_19538().method_1031(0, 0.10, 0);

            class_2394 dome = switch (mode) {
                case 0 -> class_2398.field_11204;
                case 1 -> class_2398.field_11202;
                default -> class_2398.field_29644;
            };

            class_2394 accent = switch (mode) {
                case 0 -> class_2398.field_28479;
                case 1 -> class_2398.field_18306;
                default -> class_2398.field_11214;
            };

            double t = age / 26.0;
            // At age 1 the ring sits near radius 0.93 and height 0.64. By the last tick (t = 1) it
            // reaches radius 1.8 and height 1.6.
            double r = 0.9 + (t * 0.9);
            double y = 0.6 + (t * 1.0);

            // domo (anel)
            for (int i = 0; i < 10; i++) {
                double a = (i / 10.0) * Math.PI * 2.0;
                class_243 p = base.method_1031(Math.cos(a) * r, y, Math.sin(a) * r);
                spawn(world, dome, p, 1, 0.02, 0.0);
            }

            // Partículas extras por modo
            if (mode == 0) {
                // Partículas suaves de céu limpo, a cada 2 ticks
                if (age % 2 == 0) {
                    spawn(world, accent, base.method_1031(0, 1.6, 0), 2, 0.25, 0.0);
                }
            } else if (mode == 1) {
                // Redemoinho/spray de splash
                for (int i = 0; i < 6; i++) {
                    double a = (i / 6.0) * Math.PI * 2.0 + (age * 0.15);
                    class_243 p = base.method_1031(Math.cos(a) * 0.9, 1.6, Math.sin(a) * 0.9);
                    spawn(world, accent, p, 1, 0.03, 0.08);
                }
            } else {
                // Rajadas de trovoada, a cada 3 ticks
                if (age % 3 == 0) {
                    spawn(world, accent, base.method_1031(0, 1.2, 0), 6, 0.35, 0.0);
                    spawn(world, class_2398.field_29644, base.method_1031(0, 0.3, 0), 8, 0.25, 0.0);
                }
            }
        }
    }
}
