// Stand-in for Minecraft 1.21.1 Random; written for this project, not part of the mod.
package net.minecraft;

public interface class_5819 {
    static class_5819 method_43047() { return new Impl(new java.util.Random()); }
    static class_5819 create(long seed) { return new Impl(new java.util.Random(seed)); }

    int method_43048(int bound);
    long method_43055();
    float method_43057();
    double method_43058();

    /**
     * Plain java.util.Random; the game's version throws when two threads draw from it at once.
     */
    record Impl(java.util.Random random) implements class_5819 {
        public int method_43048(int bound) { return random.nextInt(bound); }
        public long method_43055() { return random.nextLong(); }
        public float method_43057() { return random.nextFloat(); }
        public double method_43058() { return random.nextDouble(); }
    }
}
