/*
 * Reads four string extras from the starting intent and keeps them in fields. It shows each in its
 * own text view, then wires the start button to ActivityClickListener with kind 5 and this
 * activity as host.
 */
package com.dalsavo.smkputrabangsabontang;

import app.compat.ActivityClickListener;
import app.compat.BaseActivity;

import android.os.Bundle;
import android.widget.TextView;

// The scanned exam, shown before it starts.
public class ConfirmActivity extends BaseActivity {
    /**
     * Public fields, so the click listener built with this activity as host can reach them.
     */
    public String url, lamates, useragent, pesan;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm);
        // getStringExtra gives null for a missing extra, and TextView shows null as empty text.
        url = getIntent().getStringExtra("url");
        lamates = getIntent().getStringExtra("lamates");
        useragent = getIntent().getStringExtra("useragent");
        pesan = getIntent().getStringExtra("pesan");
        ((TextView) findViewById(R.id.txt_url)).setText(url);
        ((TextView) findViewById(R.id.txt_lamates)).setText(lamates);
        ((TextView) findViewById(R.id.txt_useragent)).setText(useragent);
        ((TextView) findViewById(R.id.txt_pesan)).setText(pesan);
        findViewById(R.id.btn_mulai).setOnClickListener(new ActivityClickListener(this, 5));
    }
}
