// Stand-in for Minecraft's SoundEvent (the host): named here by its SoundEvents field.
package net.minecraft;

public record class_3414(String name) {
}
