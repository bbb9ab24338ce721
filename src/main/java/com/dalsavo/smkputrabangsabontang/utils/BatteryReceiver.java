/*
 * Shows the battery charge percentage from each battery broadcast it receives in the TextView
 * passed to its constructor.
 */
package com.dalsavo.smkputrabangsabontang.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

public class BatteryReceiver extends BroadcastReceiver {
    public final TextView batteryLevelText;

    public BatteryReceiver(
            TextView batteryLevelText
    ) {
        this.batteryLevelText = batteryLevelText;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        int level = intent.getIntExtra("level", 0);
        int scale = intent.getIntExtra("scale", 100);
        // Integer math truncates: level 45 with scale 200 gives 4500 / 200 = 22, shown as "22%"; a
        // missing level shows "0%".
        String levelText = level * 100 / scale + "%";
        batteryLevelText.setText(levelText);
    }
}
