package app.compat;

import android.view.View;

import com.dalsavo.smkputrabangsabontang.GenerateqrActivity;

// The QR maker's toolbar arrow: saves the form and closes the screen.
public final class NavigationClickListener implements View.OnClickListener {
    public final int kind;
    public final GenerateqrActivity host;

    public NavigationClickListener(int kind, GenerateqrActivity host) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        GenerateqrActivity.saveFormValues(host);
        host.finish();
    }
}
