// Stand-in for Minecraft's PlayerEntity (the host): UUID, position, hands, cooldowns, action bar.
package net.minecraft;

import java.util.UUID;

public class class_1657 {
    private final UUID uuid = UUID.randomUUID();
    private final class_1796 cooldowns = new class_1796();
    public final class_1799[] hands = new class_1799[class_1268.values().length];
    public class_243 pos = new class_243(0.5, 64, 0.5);
    public class_2561 actionBar;

    public class_1799 method_5998(class_1268 hand) {
        return hands[hand.ordinal()];
    }

    public class_1796 method_7357() {
        return cooldowns;
    }

    /**
     * Ignores overlay: any message becomes the action bar text, whereas in Minecraft overlay false
     * goes to chat.
     */
    public void method_7353(class_2561 message, boolean overlay) {
        actionBar = message;
    }

    public class_2338 method_24515() {
        return new class_2338((int) Math.floor(pos.field_1352), (int) Math.floor(pos.field_1351), (int) Math.floor(pos.field_1350));
    }

    public class_243 method_19538() {
        return pos;
    }

    public UUID method_5667() {
        return uuid;
    }
}
