/*
 * Carries a Context and, when built from an EditText, that field too; the Context-only constructor
 * leaves editText null.
 */
package app.compat;

import android.content.Context;
import android.widget.EditText;

public final class InputHelper {
    public final Context context;
    public final EditText editText;

    public InputHelper(Context context) {
        this.context = context;
        this.editText = null;
    }

    public InputHelper(EditText editText) {
        this.context = editText.getContext();
        this.editText = editText;
    }
}
