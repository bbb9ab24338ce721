package app.compat;

import android.view.View;

// Long presses on the exam page do nothing.
public final class NoLongClickListener implements View.OnLongClickListener {
    public final int kind;

    public NoLongClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean onLongClick(View view) {
        return true;
    }
}
