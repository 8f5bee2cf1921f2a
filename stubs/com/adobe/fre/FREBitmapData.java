/*
 * Stand-in for the AIR runtime's Java API, which ships only inside the AIR runtime: an
 * ActionScript BitmapData. The runtime holds its pixels 4 bytes a pixel in B, G, R, A order and
 * hands them out only between acquire() and release().
 */
package com.adobe.fre;

import java.nio.ByteBuffer;

public class FREBitmapData extends FREObject {

    private final int width;
    private final int height;
    private final byte[] bits;
    private boolean acquired;

    private FREBitmapData(int width, int height, byte[] bits) {
        super(bits);
        this.width = width;
        this.height = height;
        this.bits = bits;
    }

    /**
     * A width by height BitmapData filled with one colour, given as 0xAARRGGBB.
     */
    public static FREBitmapData newBitmapData(int width, int height, int argb) {
        byte[] bits = new byte[width * height * 4];
        for (int i = 0; i < bits.length; i += 4) {
            bits[i] = (byte) argb;
            bits[i + 1] = (byte) (argb >> 8);
            bits[i + 2] = (byte) (argb >> 16);
            bits[i + 3] = (byte) (argb >> 24);
        }
        return new FREBitmapData(width, height, bits);
    }

    public void acquire() {
        acquired = true;
    }

    public void release() {
        acquired = false;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public ByteBuffer getBits() {
        if (!acquired) {
            throw new IllegalStateException("BitmapData is not acquired");
        }
        return ByteBuffer.wrap(bits);
    }

    @Override
    public String toString() {
        return "BitmapData " + width + "x" + height;
    }
}
