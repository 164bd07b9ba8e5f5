// Stand-in for Minecraft's ServerPlayerEntity (the host): joins its world's server on creation.
package net.minecraft;

public class class_3222 extends class_1657 {
    private final class_3218 world;

    /**
     * Unlike Minecraft, constructing a player adds it to the player list.
     */
    public class_3222(class_3218 world) {
        this.world = world;
        world.method_8503().method_3760().players.add(this);
    }

    public class_3218 method_51469() {
        return world;
    }
}
