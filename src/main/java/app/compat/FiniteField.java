/*
 * Builds exponent and logarithm tables once in the constructor, so that multiplication and
 * inversion become table lookups. FieldPolynomial relies on multiply for all its coefficient
 * products.
 */
package app.compat;

// GF(size), size a power of two, built from a primitive polynomial; generatorBase is the first root's exponent.
public final class FiniteField {
    public static final FiniteField defaultField = new FiniteField(0x11D, 256, 0);

    public final int size;
    public final int generatorBase;
    public final int[] expTable;
    public final int[] logTable;
    public final FieldPolynomial zero;
    public final FieldPolynomial one;

    public FiniteField(int primitive, int size, int generatorBase) {
        this.size = size;
        this.generatorBase = generatorBase;
        expTable = new int[size];
        logTable = new int[size];
        int x = 1;
        for (int i = 0; i < size; i++) {
            expTable[i] = x;
            // Each step multiplies x by 2; once x reaches size, XOR with the primitive polynomial
            // reduces it back into range.
            x <<= 1;
            if (x >= size) {
                x = (x ^ primitive) & (size - 1);
            }
        }
        // Only size-1 entries are logged, because powers repeat after size-1 and 0 has no
        // logarithm, so logTable[0] stays 0.
        for (int i = 0; i < size - 1; i++) {
            logTable[expTable[i]] = i;
        }
        zero = new FieldPolynomial(this, new int[]{0});
        one = new FieldPolynomial(this, new int[]{1});
    }

    public FieldPolynomial buildMonomial(int degree, int coefficient) {
        if (degree < 0) {
            throw new IllegalArgumentException();
        }
        if (coefficient == 0) {
            return zero;
        }
        int[] coefficients = new int[degree + 1];
        coefficients[0] = coefficient;
        return new FieldPolynomial(this, coefficients);
    }

    public int inverse(int a) {
        if (a == 0) {
            throw new ArithmeticException();
        }
        // The inverse is 2^(size-1-log a), because 2^(size-1) equals 1.
        return expTable[size - 1 - logTable[a]];
    }

    public int multiply(int a, int b) {
        // Logarithms add modulo size-1; with size 256, logs 200 and 100 give 300 % 255 = 45.
        return a == 0 || b == 0 ? 0 : expTable[(logTable[a] + logTable[b]) % (size - 1)];
    }
}
