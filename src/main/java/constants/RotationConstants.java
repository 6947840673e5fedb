package constants;

public final class RotationConstants {
    private RotationConstants() {
    }

    /**
     * The rotation codes 1 to count, in order.
     */
    public static int[] getRotations(int count) {
        // A count of 0 gives an empty array; a negative count throws NegativeArraySizeException.
        int[] rotations = new int[count];
        for (int i = 0; i < count; i++) {
            rotations[i] = i + 1;
        }
        return rotations;
    }
}
