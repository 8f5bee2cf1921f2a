/*
 * Stand-in for the AIR runtime's Java API, which ships only inside the AIR runtime: an
 * ActionScript value (Boolean, int, Number, String or null). Like the runtime, a getter throws
 * when the value is not of its kind.
 */
package com.adobe.fre;

public class FREObject {

    private final Object value;

    protected FREObject(Object value) {
        this.value = value;
    }

    public static FREObject newObject(boolean value) {
        return new FREObject(value);
    }

    public static FREObject newObject(int value) {
        return new FREObject(value);
    }

    public static FREObject newObject(double value) {
        return new FREObject(value);
    }

    public static FREObject newObject(String value) {
        return new FREObject(value);
    }

    public boolean getAsBool() {
        return as(Boolean.class);
    }

    public int getAsInt() {
        return as(Integer.class);
    }

    /**
     * An int is a Number in ActionScript too.
     */
    public double getAsDouble() {
        return as(Number.class).doubleValue();
    }

    public String getAsString() {
        return value == null ? null : as(String.class);
    }

    private <T> T as(Class<T> kind) {
        if (!kind.isInstance(value)) {
            throw new IllegalStateException("type mismatch: " + this + " is not a " + kind.getSimpleName());
        }
        return kind.cast(value);
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
