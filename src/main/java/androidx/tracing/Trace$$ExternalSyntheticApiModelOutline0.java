/*
 * Static one-line wrappers that each build a platform object, dispatch to a listener or service,
 * or assign a field, so call sites reach these Android types through one method per operation. No
 * state is kept between calls, and each non-empty method forwards its arguments unchanged.
 */
package androidx.tracing;

import android.app.Notification;
import android.app.job.JobInfo;
import android.media.session.MediaSessionManager;
import android.net.Uri;
import android.os.StrictMode;
import android.os.strictmode.Violation;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.inputmethod.EditorInfo;

import androidx.work.impl.foreground.SystemForegroundService;

import dalvik.system.DelegateLastClassLoader;

import java.util.Map;

/**
 * Has no fields and every member is static, so callers use it without an instance.
 */
public final class Trace$$ExternalSyntheticApiModelOutline0 {
    public static Notification.DecoratedMediaCustomViewStyle createDecoratedMediaCustomViewStyle() {
        return new Notification.DecoratedMediaCustomViewStyle();
    }

    public static JobInfo.TriggerContentUri createTriggerContentUri(Uri uri, int flags) {
        return new JobInfo.TriggerContentUri(uri, flags);
    }

    public static MediaSessionManager.RemoteUserInfo createRemoteUserInfo(String packageName, int pid, int uid) {
        return new MediaSessionManager.RemoteUserInfo(packageName, pid, uid);
    }

    /**
     * The Map is raw, so its key and value types are not checked here at compile time.
     */
    public static AccessibilityNodeInfo.TouchDelegateInfo createTouchDelegateInfo(Map targetMap) {
        return new AccessibilityNodeInfo.TouchDelegateInfo(targetMap);
    }

    public static DelegateLastClassLoader createDelegateLastClassLoader(String dexPath, ClassLoader parent) {
        return new DelegateLastClassLoader(dexPath, parent);
    }

    /**
     * Empty body, like noOp below; calling either has no effect and returns immediately.
     */
    public static void doNothing() {
    }

    /**
     * Calls the listener on the current thread, so an exception it throws propagates out of this
     * method, and a null listener throws NullPointerException.
     */
    public static void dispatchThreadViolation(StrictMode.OnThreadViolationListener onThreadViolationListener, Violation violation) {
        onThreadViolationListener.onThreadViolation(violation);
    }

    /**
     * Same synchronous dispatch as above, but for VM-wide violations.
     */
    public static void dispatchVmViolation(StrictMode.OnVmViolationListener onVmViolationListener, Violation violation) {
        onVmViolationListener.onVmViolation(violation);
    }

    public static void setContentMimeTypes(EditorInfo editorInfo, String[] mimeTypes) {
        // Stores the array reference itself, so later writes to mimeTypes show up in editorInfo.
        editorInfo.contentMimeTypes = mimeTypes;
    }

    /**
     * The three-argument overload passes foregroundServiceType, which the platform
     * accepts only from API 29, so callers must check the SDK level first.
     */
    public static void startForeground(SystemForegroundService systemForegroundService, int id, Notification notification, int foregroundServiceType) {
        systemForegroundService.startForeground(id, notification, foregroundServiceType);
    }

    public static void noOp() {
    }
}
