/*
 * Empty marker interface; Transformer.wrap takes one as its input.
 */
package app.compat;

public interface Source {}
