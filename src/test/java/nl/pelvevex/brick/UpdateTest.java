/*
 * Runs UpdateChecker against an HTTP server on the loopback address, to which https requests for
 * updates.example are routed. Each test writes the static config before it triggers a fetch. The
 * server handler reads that config and releases one semaphore permit per response. idleUntil then
 * waits for that permit and idles the main looper until the expected result appears or the time
 * runs out.
 */
package nl.pelvevex.brick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.android.volley.NetworkDispatcher;
import com.sun.net.httpserver.HttpServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class UpdateTest {
    private static final String UPDATE_URL = "https://store.example/nannynina";
    /**
     * volatile because the test thread writes this value and the server's handler thread reads it.
     */
    private static volatile String config;
    /**
     * Starts with no permits, so each idleUntil call needs exactly one new fetch to be served.
     */
    private static final Semaphore served = new Semaphore(0);

    /** Serves the update config on this machine and points https://updates.example at it. */
    @BeforeClass
    public static void serveUpdatesExample() throws IOException {
        // Port 0 makes the system choose a free port, which is later read back through
        // server.getAddress().
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/.well-known/android/nl-pelvevex-nannynina.json", exchange -> {
            // The config is read when the request arrives, so the value set just before each check
            // is what gets served.
            byte[] body = config.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
            // The permit is released only after the exchange is closed, so a waiting test knows
            // the whole response has been sent.
            served.release();
        });
        server.start();
        // A setting of this run: https for updates.example goes to the local server, other names
        // resolve nowhere, as with the hosts file.
        URL.setURLStreamHandlerFactory(protocol -> !protocol.equals("https") ? null : new URLStreamHandler() {
            @Override
            protected URLConnection openConnection(URL url) throws IOException {
                if (!url.getHost().equals("updates.example")) throw new UnknownHostException(url.getHost());
                // The request is rewritten to plain http on the server's host and port; getFile
                // keeps both the path and the query.
                return new URL("http", server.getAddress().getHostString(), server.getAddress().getPort(),
                        url.getFile()).openConnection();
            }
        });
    }

    private static String config(int minVersionCode, boolean withUpdateUrl) {
        String updateUrl = withUpdateUrl ? ",\"update_url\":\"" + UPDATE_URL + "\"" : "";
        return "{\"android\":{\"min_version_code\":" + minVersionCode + updateUrl + "}}";
    }

    /** Idles the main looper, where Volley answers, until done says so or the time is up. */
    private static void idleUntil(BooleanSupplier done, long millis) throws Exception {
        // The test fails if no response is served within 10 seconds; only after that does polling
        // for the result begin.
        assertTrue("the update config was fetched", served.tryAcquire(10, TimeUnit.SECONDS));
        // When done never becomes true, as in the checks expecting no callback, the loop runs for
        // the full time so that a late callback would still be seen.
        for (long end = System.currentTimeMillis() + millis; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static String check(int minVersionCode, boolean withUpdateUrl) throws Exception {
        config = config(minVersionCode, withUpdateUrl);
        // A one-slot array lets the lambda write the result, because it cannot assign a local
        // variable.
        String[] updateUrl = {null};
        UpdateChecker.checkForUpdate(RuntimeEnvironment.getApplication(), url -> updateUrl[0] = url);
        idleUntil(() -> updateUrl[0] != null, 3000);
        return updateUrl[0];
    }

    private static long networkDispatchers() {
        // Counts the live Volley network dispatcher threads in the JVM.
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t instanceof NetworkDispatcher).count();
    }

    @Test
    public void checkerCallsListenerOnlyBelowMinVersionCode() throws Exception {
        // The first two checks together expect the app's version code to be 270016: it is below
        // 270017 but not below 270016.
        assertEquals(UPDATE_URL, check(270017, true));
        long dispatchers = networkDispatchers();
        assertNull(check(270016, true));
        assertNull("a config without update_url", check(270017, false));
        // An unchanged thread count after two more checks shows that the checker did not create a
        // new request queue for them.
        assertEquals("the checks share one request queue", dispatchers, networkDispatchers());
    }

    @Test
    public void mainActivityStartsUpdateActivityWhenRequired() throws Exception {
        // The config must be set before launch, because onCreate starts the check.
        config = config(270017, true);
        ShadowActivity main = shadowOf(MainActivityTest.launch(null));
        // MainActivity only shows the result here, so the longer 10-second limit allows for the
        // activity's setup before the fetch.
        idleUntil(() -> main.peekNextStartedActivity() != null, 10000);
        Intent started = main.getNextStartedActivity();
        assertEquals(UpdateActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(UPDATE_URL, started.getStringExtra(UpdateActivity.EXTRA_UPDATE_URL));
    }

    @Test
    public void updateButtonOpensUpdateUrlOnlyWhenGiven() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UpdateActivity.class)
                .putExtra(UpdateActivity.EXTRA_UPDATE_URL, UPDATE_URL);
        UpdateActivity activity = Robolectric.buildActivity(UpdateActivity.class, intent).setup().get();
        activity.findViewById(R.id.update_button).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(UPDATE_URL, opened.getDataString());

        // Without the extra, clicking the button must start nothing.
        activity = Robolectric.buildActivity(UpdateActivity.class).setup().get();
        activity.findViewById(R.id.update_button).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
