// Stand-in for Minecraft's ComponentType (the host).
package net.minecraft;

public final class class_9331<T> {
}
