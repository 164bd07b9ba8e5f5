// Stand-in for Minecraft's ItemGroup (the host): keeps its icon, title and entry collector.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public class class_1761 {
    public Supplier<class_1799> icon;
    public class_2561 displayName;
    class_7914 entryCollector;

    public List<class_1792> entries() {
        List<class_1792> items = new ArrayList<>();
        // Runs the collector with a null display context, where Minecraft passes a real one; a
        // collector that reads it would fail here.
        entryCollector.accept(null, items::add);
        return items;
    }

    public interface class_7914 {
        void accept(Object displayContext, class_7704 entries);
    }

    public interface class_7704 {
        void method_45421(class_1792 item);
    }

    public static class class_7913 extends class_1761 {
        public class_7913 method_47320(Supplier<class_1799> icon) {
            this.icon = icon;
            return this;
        }

        public class_7913 method_47321(class_2561 displayName) {
            this.displayName = displayName;
            return this;
        }

        public class_7913 method_47317(class_7914 entryCollector) {
            this.entryCollector = entryCollector;
            return this;
        }

        public class_1761 method_47324() {
            return this;
        }
    }
}
