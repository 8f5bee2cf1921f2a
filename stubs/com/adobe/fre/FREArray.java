/*
 * Stand-in for the AIR runtime's Java API, which ships only inside the AIR runtime: an
 * ActionScript Array or Vector.
 */
package com.adobe.fre;

import java.util.Arrays;

public class FREArray extends FREObject {

    private final FREObject[] elements;

    private FREArray(FREObject[] elements) {
        super(elements);
        this.elements = elements;
    }

    public static FREArray newArray(FREObject... elements) {
        return new FREArray(elements.clone());
    }

    public long getLength() {
        return elements.length;
    }

    public FREObject getObjectAt(long index) {
        return elements[(int) index];
    }

    @Override
    public String toString() {
        return Arrays.toString(elements);
    }
}
