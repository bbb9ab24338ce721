package app.compat;

public final class PolicyType {
    public static final int COUNT = 3;

    // The policy with this number as its ordinal + 1, or 0 for a number it does not know.
    public static int forNumber(int number) {
        return number >= 0 && number < COUNT ? number + 1 : 0;
    }
}
