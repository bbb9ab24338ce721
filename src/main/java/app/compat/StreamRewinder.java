/*
 * A Rewindable that adds nothing; implementers supply rewindAndGet and cleanup.
 */
package app.compat;

public interface StreamRewinder extends Rewindable {}
