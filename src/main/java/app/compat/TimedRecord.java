/*
 * Mutable holder for a count and a Date, which default to 0 and null.
 */
package app.compat;

import java.util.Date;

public final class TimedRecord {
    public int count;
    public Date timestamp;
 }
