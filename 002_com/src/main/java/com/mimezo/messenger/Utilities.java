package com.mimezo.messenger;

import java.security.SecureRandom;
import java.util.Random;

/**
 * The app's shared random sources: {@code random} where the value must not be guessable (message
 * and event ids), {@code fastRandom} where any value will do (flow ids, animations).
 */
public class Utilities {

    public static final SecureRandom random = new SecureRandom();

    public static final Random fastRandom = new Random(random.nextLong());
}
