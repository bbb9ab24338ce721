/*
 * Declares one method through which implementers report an integer index.
 */
package app.compat;

public interface IndexProvider {

   int getIndex();
}
