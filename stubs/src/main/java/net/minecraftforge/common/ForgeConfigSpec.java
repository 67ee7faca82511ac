// Stand-in for Forge's ForgeConfigSpec: values with defaults and ranges; loading resets invalid ones to the default.
package net.minecraftforge.common;

import java.util.*;
import java.util.function.*;

public class ForgeConfigSpec {
    private final List<ConfigValue<?>> values;
    private boolean loaded;

    private ForgeConfigSpec(List<ConfigValue<?>> values) { this.values = values; }

    public void load() { loaded = true; values.forEach(ConfigValue::correct); }

    public static class Builder {
        private final List<ConfigValue<?>> values = new ArrayList<>();

        /**
         * Comments are dropped in this stub; Forge writes them into the config file.
         */
        public Builder comment(String... comment) { return this; }

        private <V extends ConfigValue<?>> V add(V v) { values.add(v); return v; }

        /**
         * The path is ignored here; Forge keys each value by it in the config file.
         */
        public IntValue defineInRange(String path, int def, int min, int max) { return add(new IntValue(def, v -> v >= min && v <= max)); }
        public DoubleValue defineInRange(String path, double def, double min, double max) { return add(new DoubleValue(def, v -> v >= min && v <= max)); }

        public ForgeConfigSpec build() {
            ForgeConfigSpec spec = new ForgeConfigSpec(List.copyOf(values));
            values.forEach(v -> v.spec = spec);
            return spec;
        }
    }

    public static class ConfigValue<T> implements Supplier<T> {
        private final T def;
        private final Predicate<? super T> valid;
        private ForgeConfigSpec spec;
        private T value;

        ConfigValue(T def, Predicate<? super T> valid) { this.def = def; this.valid = valid; }

        public T get() { return spec != null && spec.loaded ? value : def; }
        public void set(T v) { value = v; }
        private void correct() { if (value == null || !valid.test(value)) value = def; }
    }

    public static class IntValue extends ConfigValue<Integer> { IntValue(int d, Predicate<Integer> p) { super(d, p); } }
    public static class DoubleValue extends ConfigValue<Double> { DoubleValue(double d, Predicate<Double> p) { super(d, p); } }
}
