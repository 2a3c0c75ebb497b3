/*
 * Holds a mutable pair of public floats, a and b. The static a(x, y) takes an instance from c.a()
 * and overwrites both fields, and a(b) passes an instance back to c.
 */
package com.github.mikephil.charting.i;

public final class b extends e.a {

    private static e<b> c;
    static {
        c = e.a(256, new b(0, 0));
        c.a(0.5f);
    }

    /**
     * Returns a new instance with both fields set to zero.
     */
    @Override
    protected e.a a() {
        return new b(
            0.0f, 0.0f);
    }

    public static b a(float x, float y) {
        b result = c.a();
        result.a = x;
        result.b = y;
        return result;
    }

    public static void a(b instance) {
        c.a(instance);
    }

    public float a;
    public float b;

    public b()
    {
        this(0f, 0f);
    }

    public b(float x, float y)
    {
        this.a = x;
        this.b = y;
    }

    @Override
    public boolean equals(Object o) {

        if (o == null)
            return false;

        if (this == o)
            return true;

        if (o instanceof b) {

            b p = (b) o;
            // Compares both fields with exact float equality.
            return a == p.a && b == p.b;
        }

        return false;
    }

    @Override
    public String toString() {
        // Joins the two values with an "x", so (1.5f, 2f) prints as "1.5x2.0".
        return a + "x" + b;
    }

    @Override
    public int hashCode() {
        return Float.floatToIntBits(a) ^ Float.floatToIntBits(b);
    }
}
