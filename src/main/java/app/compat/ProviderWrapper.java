/*
 * Accessibility node provider that forwards each platform call to its LazyLockHolder. Node
 * creation goes to getDispatcher, focus lookup to getFallback and actions to handleCommand, and
 * each returned NodeInfo is unwrapped to its platform info.
 */
package app.compat;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

public class ProviderWrapper extends AccessibilityNodeProvider {
    public final LazyLockHolder holder;

    public ProviderWrapper(LazyLockHolder holder) {
        this.holder = holder;
    }

    @Override
    public AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
        NodeInfo node = holder.getDispatcher(virtualViewId);
        // A missing node gives null, which the platform reads as no node for that virtual view id.
        return node == null ? null : node.info;
    }

    @Override
    public AccessibilityNodeInfo findFocus(int focus) {
        NodeInfo node = holder.getFallback(focus);
        // The focus type passes through unchanged, and a null result means nothing holds that
        // focus.
        return node == null ? null : node.info;
    }

    @Override
    public boolean performAction(int virtualViewId, int action, Bundle arguments) {
        return holder.handleCommand(virtualViewId, action, arguments);
    }
}
