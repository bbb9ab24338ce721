/*
 * Receiver that passes every broadcast it gets to AppChangeHandler with only the context, ignoring
 * the intent.
 */
package com.dalsavo.smkputrabangsabontang.utils;

import compat.AppChangeHandler;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class AppChangeReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        AppChangeHandler.handle(context);
    }
}
