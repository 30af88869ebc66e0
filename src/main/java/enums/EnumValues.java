package enums;

/**
 * The values of an enum kept as ints: positions 1 to count.
 */
public final class EnumValues {

    private EnumValues() {
    }

    /**
     * A count of 3 gives {1, 2, 3}; 0 gives an empty array; a negative count throws
     * NegativeArraySizeException.
     */
    public static int[] range(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }
}
