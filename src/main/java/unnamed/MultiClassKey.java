/*
 * A lookup key made of up to three classes. It compares first and second with equals and third
 * with a null-tolerant check. set can refill an existing instance, but that changes its hash, so
 * it must not be called while the key sits in a hash-based map.
 */
package unnamed;

import com.bumptech.glide.util.Util;

public class MultiClassKey {
    private Class<?> first;
    private Class<?> second;
    private Class<?> third;

    public MultiClassKey() {}

    public void set(Class<?> first, Class<?> second, Class<?> third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null && MultiClassKey.class == o.getClass()) {
            MultiClassKey other = (MultiClassKey) o;
            // first and second must be non-null here, or this call throws NullPointerException.
            // Only third may be null.
            if (!first.equals(other.first)) {
                return false;
            }
            if (!second.equals(other.second)) {
                return false;
            }
            if (!Util.bothNullOrEqual(third, other.third)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // For example, when third is null the hash is (h1*31 + h2)*31 + 0.
        int result = (first.hashCode() * 31 + second.hashCode()) * 31;
        Class<?> third = this.third;
        return result + (third != null ? third.hashCode() : 0);
    }

    @Override
    public String toString() {
        // The third class is not included in this text.
        return "MultiClassKey{first=" + first + ", second=" + second + "}";
    }

    public MultiClassKey(Class<?> first, Class<?> second, Class<?> third) {
        set(first, second, third);
    }
}
