// Stand-in for Minecraft's ItemStack (the host): its item, uses spent and components.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1799 {
    public final class_1792 item;
    public int count = 1;
    public int damage;
    private final Map<class_9331<?>, Object> components = new HashMap<>();

    public class_1799(class_1792 item) {
        this.item = item;
    }

    @SuppressWarnings("unchecked")
    public <T> T method_58694(class_9331<? extends T> type) {
        return (T) components.get(type);
    }

    public <T> void method_57379(class_9331<T> type, T value) {
        components.put(type, value);
    }

    /**
     * Adds the amount straight to damage; Minecraft also lets enchantments change it and spares
     * creative players.
     */
    public void method_71012(int amount, class_1657 user, class_1268 hand) {
        damage += amount;
        if (damage >= item.settings.maxDamage) count = 0;
    }
}
