/*
 * Scrambles an int by multiplying, rotating left 15 bits, and multiplying again.
 */
package com.mimezo.support;

public abstract class Hashing {
    public static int mixHash(int i) {
        return (Integer.rotateLeft(i * -862048943, 15) * 461845907);
    }
}
