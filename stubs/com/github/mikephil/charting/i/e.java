// Stand-in for MPAndroidChart's object pool (shrunk name com.github.mikephil.charting.i.e), which the
// library is not served for. It keeps the pooled objects handed to it and gives them out again; only
// the members that com/github/mikephil/charting/i/b.java calls are here.
package com.github.mikephil.charting.i;

public class e<T extends e.a> {

    /**
     * An object that a pool can hold. a() makes a new blank instance when the pool runs empty.
     */
    public abstract static class a {
        protected abstract a a();
    }

    private Object[] objects;
    private int count;
    private final T modelObject;
    private float replenishPercentage = 1f;

    private e(int capacity, T modelObject) {
        this.objects = new Object[capacity];
        this.modelObject = modelObject;
    }

    /**
     * Makes a pool of the given capacity, filled with new instances made from modelObject.
     */
    public static synchronized <P extends a> e<P> a(int capacity, P modelObject) {
        if (capacity <= 0) {
            throw new IllegalArgumentException("Object pool capacity must be greater than 0");
        }
        e<P> pool = new e<>(capacity, modelObject);
        pool.refill(1f);
        return pool;
    }

    /**
     * Sets the share of the capacity (0 to 1) that is made anew when the pool runs empty.
     */
    public void a(float percentage) {
        replenishPercentage = Math.max(0f, Math.min(1f, percentage));
    }

    /**
     * Takes an instance out of the pool, making new ones first when it is empty.
     */
    @SuppressWarnings("unchecked")
    public synchronized T a() {
        if (count == 0) {
            refill(replenishPercentage);
        }
        T result = (T) objects[--count];
        objects[count] = null;
        return result;
    }

    /**
     * Hands an instance back to the pool, which grows when it is full.
     */
    public synchronized void a(T object) {
        if (count == objects.length) {
            Object[] grown = new Object[objects.length * 2];
            System.arraycopy(objects, 0, grown, 0, objects.length);
            objects = grown;
        }
        objects[count++] = object;
    }

    @SuppressWarnings("unchecked")
    private void refill(float percentage) {
        int amount = Math.max(1, (int) (objects.length * percentage));
        for (int i = 0; i < amount && count < objects.length; i++) {
            objects[count++] = modelObject.a();
        }
    }
}
