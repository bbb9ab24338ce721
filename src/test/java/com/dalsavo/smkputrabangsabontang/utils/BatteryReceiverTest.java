/*
 * Checks that BatteryReceiver writes the battery level, as a percentage of the scale, into the
 * TextView it was given.
 */
package com.dalsavo.smkputrabangsabontang.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.dalsavo.smkputrabangsabontang.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BatteryReceiverTest {
    @Test
    public void writesTheBatteryLevelAsPercent() {
        Context context = RuntimeEnvironment.getApplication();
        // Inflating the exam layout with no parent supplies a real TextView with this id without
        // starting an activity.
        TextView text = LayoutInflater.from(context).inflate(R.layout.activity_exam, null).findViewById(R.id.batterai_stat);
        BatteryReceiver receiver = new BatteryReceiver(text);
        context.registerReceiver(receiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        context.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 45).putExtra("scale", 100));
        // Registered receivers get the broadcast through the main looper, so it must be idled
        // before the text is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("45%", text.getText().toString());
        // A scale other than 100 shows that the level is divided by it: 3 of 4 gives 75%.
        context.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 3).putExtra("scale", 4));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("75%", text.getText().toString());
    }
}
