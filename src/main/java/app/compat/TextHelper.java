/*
 * Holds the TextView it was built with, fixed for its lifetime.
 */
package app.compat;

import android.widget.TextView;

public final class TextHelper {
    public final TextView textView;

    public TextHelper(TextView textView) {
        this.textView = textView;
    }
}
