/*
 * Handler callback that stores a kind number and a host object but handles no message itself.
 * Because handleMessage returns false, the Handler goes on to run its own handleMessage.
 */
package app.compat;

import android.os.Handler;
import android.os.Message;

public final class MessageCallback implements Handler.Callback {
    public final int kind;
    public final Object host;

    public MessageCallback(int kind, Object host) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }
}
