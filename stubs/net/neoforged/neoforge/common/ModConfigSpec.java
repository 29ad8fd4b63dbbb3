// Stand-in for NeoForge's ModConfigSpec: values keep their defaults until set.
package net.neoforged.neoforge.common;

public class ModConfigSpec {
    public static class Builder {
        public Builder comment(String comment) { return this; }
        public Builder push(String section) { return this; }
        public Builder pop() { return this; }
        public ModConfigSpec build() { return new ModConfigSpec(); }

        /**
         * The path, min and max are ignored and no range is enforced, unlike NeoForge's builder,
         * which records them in the spec.
         */
        public DoubleValue defineInRange(String path, double defaultValue, double min, double max) {
            return new DoubleValue(defaultValue);
        }

        public BooleanValue define(String path, boolean defaultValue) { return new BooleanValue(defaultValue); }
    }

    public static class ConfigValue<T> {
        private T value;

        ConfigValue(T value) { this.value = value; }
        /**
         * Returns the held value at any time, whereas NeoForge's get throws before the config is
         * loaded.
         */
        public T get() { return value; }
        /**
         * Stores any value, null included, without checking it or saving anything.
         */
        public void set(T value) { this.value = value; }
    }

    public static class DoubleValue extends ConfigValue<Double> {
        DoubleValue(Double value) { super(value); }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(Boolean value) { super(value); }
    }
}
