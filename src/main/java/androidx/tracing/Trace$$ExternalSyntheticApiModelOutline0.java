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

public final class Trace$$ExternalSyntheticApiModelOutline0 {
    public static Notification.DecoratedMediaCustomViewStyle createDecoratedMediaCustomViewStyle() {
        return new Notification.DecoratedMediaCustomViewStyle();
    }

    public static JobInfo.TriggerContentUri createTriggerContentUri(Uri uri, int i) {
        return new JobInfo.TriggerContentUri(uri, i);
    }

    public static MediaSessionManager.RemoteUserInfo createRemoteUserInfo(String str, int i, int i2) {
        return new MediaSessionManager.RemoteUserInfo(str, i, i2);
    }

    public static AccessibilityNodeInfo.TouchDelegateInfo createTouchDelegateInfo(Map map) {
        return new AccessibilityNodeInfo.TouchDelegateInfo(map);
    }

    /**
     * Classes are looked up in dexPath before parent, except platform boot classes.
     */
    public static DelegateLastClassLoader createDelegateLastClassLoader(String dexPath, ClassLoader parent) {
        return new DelegateLastClassLoader(dexPath, parent);
    }

    public static void doNothing() {
    }

    /**
     * Runs the listener synchronously on the calling thread.
     */
    public static void dispatchThreadViolation(StrictMode.OnThreadViolationListener onThreadViolationListener, Violation violation) {
        onThreadViolationListener.onThreadViolation(violation);
    }

    public static void dispatchVmViolation(StrictMode.OnVmViolationListener onVmViolationListener, Violation violation) {
        onVmViolationListener.onVmViolation(violation);
    }

    public static void setContentMimeTypes(EditorInfo editorInfo, String[] strArr) {
        // Stores the array reference itself, so later writes to strArr show up in editorInfo.
        editorInfo.contentMimeTypes = strArr;
    }

    /**
     * The three-argument overload passes i2 as the foreground service type, which the platform
     * accepts only from API 29, so callers must check the SDK level first.
     */
    public static void startForeground(SystemForegroundService systemForegroundService, int i, Notification notification, int i2) {
        systemForegroundService.startForeground(i, notification, i2);
    }

    public static void noOp() {
    }
}
