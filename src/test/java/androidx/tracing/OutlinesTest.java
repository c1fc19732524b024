/*
 * Checks under Robolectric that each statically imported helper behaves like the platform
 * constructor or call it is named after. The factories must return objects that carry the
 * arguments they were given. The violation dispatchers must call the listener synchronously, and
 * the mime-type setter must store the caller's array. The startForeground helper must record the
 * notification id, the notification and the service type on the service.
 */
package androidx.tracing;

import static androidx.tracing.Trace$$ExternalSyntheticApiModelOutline0.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.job.JobInfo;
import android.content.Context;
import android.content.pm.ServiceInfo;
import android.graphics.Region;
import android.media.session.MediaSessionManager;
import android.net.Uri;
import android.os.strictmode.DiskReadViolation;
import android.os.strictmode.Violation;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.inputmethod.EditorInfo;

import androidx.work.Configuration;
import androidx.work.WorkManager;
import androidx.work.impl.foreground.SystemForegroundService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class OutlinesTest {
    @Test
    public void createdObjectsCarryTheirValues() {
        // Only existence is asserted for the notification style, while the later factories are
        // checked field by field against their arguments.
        assertNotNull(createDecoratedMediaCustomViewStyle());

        Uri uri = Uri.parse("content://media/external");
        JobInfo.TriggerContentUri trigger = createTriggerContentUri(uri, JobInfo.TriggerContentUri.FLAG_NOTIFY_FOR_DESCENDANTS);
        assertEquals(uri, trigger.getUri());
        assertEquals(JobInfo.TriggerContentUri.FLAG_NOTIFY_FOR_DESCENDANTS, trigger.getFlags());

        // The pid 12 and uid 10034 differ, so a helper that swapped the two arguments would fail
        // one of the next asserts.
        MediaSessionManager.RemoteUserInfo user = createRemoteUserInfo("nl.pelvevex.player", 12, 10034);
        assertEquals("nl.pelvevex.player", user.getPackageName());
        assertEquals(12, user.getPid());
        assertEquals(10034, user.getUid());

        Context context = RuntimeEnvironment.getApplication();
        Region region = new Region(0, 0, 10, 10);
        View view = new View(context);
        // A one-entry map must give a region count of 1, and index 0 must return the map's key
        // region.
        AccessibilityNodeInfo.TouchDelegateInfo touch = createTouchDelegateInfo(Collections.singletonMap(region, view));
        assertEquals(1, touch.getRegionCount());
        assertEquals(region, touch.getRegionAt(0));

        ClassLoader parent = getClass().getClassLoader();
        // Only the parent link is asserted; the returned loader's search path is not examined.
        assertSame(parent, createDelegateLastClassLoader("", parent).getParent());
    }

    @Test
    public void violationsReachTheirListenersOnTheCallingThread() {
        Violation violation = new DiskReadViolation();
        // Array slots are used because lambdas can only capture effectively final locals, and each
        // listener writes its slot only for this exact violation object.
        Thread[] on = new Thread[2];
        dispatchThreadViolation(v -> { if (v == violation) on[0] = Thread.currentThread(); }, violation);
        dispatchVmViolation(v -> { if (v == violation) on[1] = Thread.currentThread(); }, violation);
        // Both slots must already hold the test thread when the helpers return; dispatch on
        // another thread would leave a slot null or set to a different thread.
        assertSame(Thread.currentThread(), on[0]);
        assertSame(Thread.currentThread(), on[1]);
    }

    @Test
    public void editorInfoKeepsTheGivenMimeTypes() {
        EditorInfo editorInfo = new EditorInfo();
        String[] types = {"image/png"};
        setContentMimeTypes(editorInfo, types);
        // assertSame demands the very array passed in, not a copy with equal contents.
        assertSame(types, editorInfo.contentMimeTypes);
    }

    @Test
    public void startForegroundRecordsIdAndServiceType() {
        Context context = RuntimeEnvironment.getApplication();
        // Robolectric installs no content providers, so WorkManager is started here.
        WorkManager.initialize(context, new Configuration.Builder().build());
        // buildService().create() runs the service's onCreate, which needs the WorkManager set up
        // above.
        SystemForegroundService service = Robolectric.buildService(SystemForegroundService.class).create().get();
        Notification notification = new Notification.Builder(context, "work").build();

        startForeground(service, 7, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC);
        assertEquals(7, shadowOf(service).getLastForegroundNotificationId());
        assertSame(notification, shadowOf(service).getLastForegroundNotification());
        // The type is read back from the service itself, while the id and notification come from
        // the shadow's record of the last startForeground call.
        assertEquals(ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC, service.getForegroundServiceType());
    }
}
