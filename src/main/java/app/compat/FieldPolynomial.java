/*
 * Represents a polynomial over a FiniteField, with evaluation, addition, multiplication and
 * scaling. The constructor trims leading zeros, so degree() is the array length minus one and the
 * zero polynomial is the single coefficient 0. Each operation combines coefficients with
 * field.multiply and XOR into a new array. It returns a new polynomial and leaves this one's array
 * unmodified.
 */
package app.compat;

import java.util.Arrays;

// A polynomial over a FiniteField; coefficients run from the highest degree down, without leading zeros.
public final class FieldPolynomial {
    public final FiniteField field;
    public final int[] coefficients;

    public FieldPolynomial(FiniteField field, int[] coefficients) {
        if (coefficients.length == 0) {
            throw new IllegalArgumentException();
        }
        this.field = field;
        int first = 0;
        // The loop stops before the last element, so an all-zero input keeps a single 0; for
        // example, {0,0,3,1} becomes {3,1}, of degree 1.
        while (first < coefficients.length - 1 && coefficients[first] == 0) {
            first++;
        }
        this.coefficients = Arrays.copyOfRange(coefficients, first, coefficients.length);
    }

    public int degree() {
        return coefficients.length - 1;
    }

    public boolean isZero() {
        // Only the first coefficient needs checking, because after trimming a leading 0 can remain
        // only in the single-coefficient zero polynomial.
        return coefficients[0] == 0;
    }

    public int coefficient(int degree) {
        // Indexing runs from the end: for {3,1}, coefficient(0) is 1 and coefficient(1) is 3, and
        // a degree above degree() throws ArrayIndexOutOfBoundsException.
        return coefficients[coefficients.length - 1 - degree];
    }

    public int evaluateAt(int a) {
        int result = 0;
        for (int c : coefficients) {
            // Horner's rule: each step computes result times a, plus c, with XOR as the field's
            // addition.
            result = field.multiply(a, result) ^ c;
        }
        return result;
    }

    // Addition and subtraction are the same in GF(2^n): coefficient-wise XOR.
    public FieldPolynomial addOrSubtract(FieldPolynomial other) {
        int[] small = coefficients, large = other.coefficients;
        if (small.length > large.length) {
            small = other.coefficients;
            large = coefficients;
        }
        int[] sum = large.clone();
        // Aligns the shorter array with the low-degree end, since both arrays store the highest
        // degree first.
        int offset = large.length - small.length;
        for (int i = 0; i < small.length; i++) {
            sum[offset + i] ^= small[i];
        }
        return new FieldPolynomial(field, sum);
    }

    public FieldPolynomial multiply(FieldPolynomial other) {
        // A product of degrees m and n has m+n+1 coefficients, and terms that land on the same
        // degree are added by XOR.
        int[] product = new int[coefficients.length + other.coefficients.length - 1];
        for (int i = 0; i < coefficients.length; i++) {
            for (int j = 0; j < other.coefficients.length; j++) {
                product[i + j] ^= field.multiply(coefficients[i], other.coefficients[j]);
            }
        }
        return new FieldPolynomial(field, product);
    }

    public FieldPolynomial multiplyByScalar(int scalar) {
        return multiplyByMonomial(0, scalar);
    }

    public FieldPolynomial multiplyByMonomial(int degree, int coefficient) {
        if (degree < 0) {
            throw new IllegalArgumentException();
        }
        // The trailing degree zeros shift every term up; a coefficient of 0 gives all zeros, which
        // are trimmed to the zero polynomial.
        int[] product = new int[coefficients.length + degree];
        for (int i = 0; i < coefficients.length; i++) {
            product[i] = field.multiply(coefficients[i], coefficient);
        }
        return new FieldPolynomial(field, product);
    }
}
