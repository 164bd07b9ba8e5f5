// Stand-in for Minecraft's NbtCompound (the host): keeps its ints.
package net.minecraft;

import java.util.Optional;
import java.util.TreeMap;

public class class_2487 {
    /**
     * Holds ints only, where Minecraft compounds hold every NBT type.
     */
    public final TreeMap<String, Integer> ints = new TreeMap<>();

    public Optional<Integer> method_10550(String key) {
        return Optional.ofNullable(ints.get(key));
    }

    public void method_10569(String key, int value) {
        ints.put(key, value);
    }

    class_2487 copy() {
        class_2487 copy = new class_2487();
        copy.ints.putAll(ints);
        return copy;
    }
}
