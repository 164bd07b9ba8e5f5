// Stand-in for Minecraft's ParticleEffect (the host).
package net.minecraft;

public interface class_2394 {
}
