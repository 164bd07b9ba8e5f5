// Stand-in for Minecraft's ParticleTypes (the host).
package net.minecraft;

public final class class_2398 {
    public static final class_2394 field_11202 = type(), field_11204 = type(), field_11205 = type(), field_11207 = type(),
            field_11211 = type(), field_11214 = type(), field_11240 = type(), field_11251 = type(), field_18306 = type(),
            field_22246 = type(), field_22247 = type(), field_28479 = type(), field_29643 = type(), field_29644 = type();

    /**
     * Bare marker objects; real particle types carry registry ids.
     */
    private static class_2394 type() {
        return new class_2394() {
        };
    }
}
