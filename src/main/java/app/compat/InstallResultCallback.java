/*
 * Callback with a coded result carrying serializable data, plus a diagnostic notice.
 */
package app.compat;

import java.io.Serializable;

public interface InstallResultCallback {
    void onResultReceived(int code, Serializable data);

    void onDiagnosticReceived();
}
