// Stand-in for Minecraft 1.21.1 NbtCompound: typed values by key, missing or mistyped keys read as zero/empty; written for this project, not part of the mod.
package net.minecraft;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

public class class_2487 implements class_2520 {
    private final Map<String, Object> entries = new LinkedHashMap<>();

    private Number number(String key) { return entries.get(key) instanceof Number n ? n : 0; }

    public void method_10569(String key, int value) { entries.put(key, value); }
    public void method_10544(String key, long value) { entries.put(key, value); }
    public void method_10549(String key, double value) { entries.put(key, value); }
    public void method_10556(String key, boolean value) { entries.put(key, (byte) (value ? 1 : 0)); }
    public void method_10582(String key, String value) { entries.put(key, value); }
    /**
     * The array is cloned on put and on read, whereas Minecraft's long-array tag keeps and returns
     * the caller's array itself.
     */
    public void method_10564(String key, long[] value) { entries.put(key, value.clone()); }
    public void put(String key, class_2520 value) { entries.put(key, value); }
    public void method_25927(String key, UUID id) {
        long m = id.getMostSignificantBits(), l = id.getLeastSignificantBits();
        entries.put(key, new int[] {(int) (m >> 32), (int) m, (int) (l >> 32), (int) l});
    }

    public int method_10550(String key) { return number(key).intValue(); }
    public long method_10537(String key) { return number(key).longValue(); }
    public double method_10574(String key) { return number(key).doubleValue(); }
    public boolean method_10577(String key) { return number(key).byteValue() != 0; }
    public String method_10558(String key) { return entries.get(key) instanceof String s ? s : ""; }
    public long[] method_10565(String key) { return entries.get(key) instanceof long[] a ? a.clone() : new long[0]; }
    public class_2487 getCompound(String key) { return entries.get(key) instanceof class_2487 c ? c : new class_2487(); }
    public boolean method_25928(String key) { return entries.get(key) instanceof int[] a && a.length == 4; }
    public UUID method_25926(String key) {
        int[] a = (int[]) entries.get(key);
        return new UUID((long) a[0] << 32 | a[1] & 0xFFFFFFFFL, (long) a[2] << 32 | a[3] & 0xFFFFFFFFL);
    }

    public boolean method_10545(String key) { return entries.containsKey(key); }
    public void method_10551(String key) { entries.remove(key); }
    public boolean method_33133() { return entries.isEmpty(); }

    @Override public class_2487 copy() {
        class_2487 copy = new class_2487();
        entries.forEach((k, v) -> copy.entries.put(k, v instanceof class_2520 e ? e.copy() : v instanceof long[] a ? a.clone() : v instanceof int[] a ? a.clone() : v));
        return copy;
    }

    @Override public boolean equals(Object o) {
        if (!(o instanceof class_2487 other) || !other.entries.keySet().equals(entries.keySet())) return false;
        for (String key : entries.keySet()) if (!Objects.deepEquals(entries.get(key), other.entries.get(key))) return false;
        return true;
    }

    /**
     * Only keys are hashed, unlike Minecraft's whole-map hash; equal compounds still hash alike.
     */
    @Override public int hashCode() { return entries.keySet().hashCode(); }

    /**
     * Plain values without SNBT type suffixes such as 1b or 5L, unlike Minecraft's string form.
     */
    @Override public String toString() {
        StringBuilder b = new StringBuilder("{");
        entries.forEach((k, v) -> b.append(b.length() > 1 ? "," : "").append(k).append(':')
                .append(v instanceof long[] a ? Arrays.toString(a) : v instanceof int[] a ? Arrays.toString(a) : v));
        return b.append('}').toString();
    }
}
