package util;

public final class Preconditions {
    private Preconditions() {
    }

    /**
     * Throws IllegalArgumentException naming the value when it is negative.
     */
    public static void checkValue(int value) {
        // Zero passes; only values below zero throw.
        if (value < 0) {
            throw new IllegalArgumentException("Negative value: " + value);
        }
    }
}
