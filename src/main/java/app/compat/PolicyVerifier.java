/*
 * Shared instance that accepts a number only when PolicyType maps it to a known policy, that is 0
 * to 2.
 */
package app.compat;

public final class PolicyVerifier {
    public static final PolicyVerifier instance = new PolicyVerifier();

    public boolean isInRange(int number) {
        return PolicyType.forNumber(number) != 0;
    }
}
