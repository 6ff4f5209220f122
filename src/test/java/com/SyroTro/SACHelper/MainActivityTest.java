/*
 * Runs MainActivity under Robolectric against a local HTTP server that returns canned JSON. It
 * checks each tab's list, what tapping a row does, and that cached rows survive when the server is
 * gone. The static helpers show a tab, wait for its list or dialog by pumping the main looper with
 * real sleeps in between, and read a row back as text; StartApp reuses open and row.
 */
package com.SyroTro.SACHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentTabHost;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.SyroTro.SACHelper.dialog.ImageDialogFragment;
import com.SyroTro.SACHelper.dialog.InformationDialogFragment;
import com.SyroTro.SACHelper.directory.DirectoryFragment;
import com.SyroTro.SACHelper.links.LinksFragment;
import com.SyroTro.SACHelper.map.MapFragment;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Body per request path; a test may add entries before it opens a tab, as the map test does
     * for its image.
     */
    private final Map<String, byte[]> served = new HashMap<>();
    private HttpServer backend;

    @Before
    public void serve() throws IOException {
        served.put("/directory", ("[{\"name\":\"Registrar\",\"description\":\"Transcripts\",\"location\":\"Admin 101\","
                + "\"hours\":\"9-5*Sat 10-2\",\"phone\":\"555-0100\",\"fax\":\"555-0101\",\"email\":\"reg@example.edu\"}]")
                .getBytes(StandardCharsets.UTF_8));
        served.put("/maps", "[{\"name\":\"Campus\",\"description\":\"Main campus\",\"url\":\"http://backend.example/images/campus.png\"}]"
                .getBytes(StandardCharsets.UTF_8));
        served.put("/links", "[{\"name\":\"Schedule\",\"description\":\"Classes this term\",\"url\":\"http://backend.example/schedule\"}]"
                .getBytes(StandardCharsets.UTF_8));
        // Binds port 80 on the loopback address, with a backlog of 0, which asks for the system
        // default.
        backend = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        backend.createContext("/", exchange -> {
            byte[] body = served.get(exchange.getRequestURI().getPath());
            // Unknown paths get a 404 with length -1, meaning no body; known ones get a 200 with
            // the exact length.
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            if (body != null) {
                exchange.getResponseBody().write(body);
            }
            exchange.close();
        });
        backend.start();
    }

    @After
    public void stop() {
        // Stops at once so the port is free for the next test.
        backend.stop(0);
    }

    @Test
    public void startsWithTheThreeScreens() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        assertTrue(show(activity, "directory") instanceof DirectoryFragment);
        assertTrue(show(activity, "maps") instanceof MapFragment);
        assertTrue(show(activity, "links") instanceof LinksFragment);
    }

    @Test
    public void directoryTapShowsInformation() {
        BaseListFragment<?> directory = open(Robolectric.setupActivity(MainActivity.class), "directory");
        assertEquals("Registrar - Transcripts", row(directory.mListView, 0));

        // The information dialog is found under an empty tag, while the map dialog uses the row's
        // name.
        InformationDialogFragment info = (InformationDialogFragment) tap(directory, "");
        assertEquals("Registrar", shadowOf(info.getDialog()).getTitle());
        // The served hours "9-5*Sat 10-2" come back as "9-5\nSat 10-2", so the asterisk is
        // expected to become a line break, and every field ends in a newline.
        assertEquals("Location: \tAdmin 101\nHours: \t9-5\nSat 10-2\nPhone: \t555-0100\nFax: \t555-0101\n"
                        + "Email: \treg@example.edu\nDescription: \tTranscripts\n",
                ((TextView) info.getDialog().findViewById(R.id.textView)).getText().toString());
    }

    @Test
    public void mapTapShowsImage() throws IOException {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A blank 30 by 20 PNG, so the loaded drawable can be recognised by its size.
        ImageIO.write(new BufferedImage(30, 20, BufferedImage.TYPE_INT_RGB), "png", png);
        served.put("/images/campus.png", png.toByteArray());
        BaseListFragment<?> maps = open(Robolectric.setupActivity(MainActivity.class), "maps");
        assertEquals("Campus - Main campus", row(maps.mListView, 0));

        ImageDialogFragment image = (ImageDialogFragment) tap(maps, "Campus");
        assertEquals("Campus", shadowOf(image.getDialog()).getTitle());
        ImageView imageView = (ImageView) image.getDialog().findViewById(R.id.imageView);
        View window = image.getDialog().getWindow().getDecorView();
        // Measuring 480 wide, laying out and drawing the dialog once gives the image view a real
        // size before the wait.
        window.measure(MeasureSpec.makeMeasureSpec(480, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(800, MeasureSpec.AT_MOST));
        window.layout(0, 0, window.getMeasuredWidth(), window.getMeasuredHeight());
        window.draw(new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888)));
        waitFor(() -> imageView.getDrawable().getIntrinsicWidth() == 30);
        assertEquals(20, imageView.getDrawable().getIntrinsicHeight());
    }

    @Test
    public void linkTapOpensBrowser() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        BaseListFragment<?> links = open(activity, "links");
        assertEquals("Schedule - Classes this term", row(links.mListView, 0));

        // No view is passed; position 0 is the only row, and Robolectric records the started
        // intent instead of opening a browser.
        links.mListView.performItemClick(null, 0, 0);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("http://backend.example/schedule", intent.getDataString());
    }

    @Test
    public void listStaysFromCacheWithoutBackend() {
        open(Robolectric.setupActivity(MainActivity.class), "links");
        // The first activity has stored the links response; with the server down, a second
        // activity can only get rows from that cache.
        backend.stop(0);

        BaseListFragment<?> links = show(Robolectric.setupActivity(MainActivity.class), "links");
        // Checked before any idling, so the cached rows are shown synchronously during fragment
        // creation.
        assertEquals("Schedule - Classes this term", row(links.mListView, 0));
        // About a second of looper and real time lets the failed request finish; the count must
        // stay 1.
        for (int i = 0; i < 20; i++) {
            idle();
        }
        assertEquals(1, links.mListView.getCount());
    }

    /** Shows the tab's screen. */
    static BaseListFragment<?> show(MainActivity activity, String tag) {
        ((FragmentTabHost) activity.findViewById(android.R.id.tabhost)).setCurrentTabByTag(tag);
        // Runs the tab switch now so the fragment is attached and findable by its tag.
        activity.getSupportFragmentManager().executePendingTransactions();
        return (BaseListFragment<?>) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** Shows the tab's screen and waits until its list has loaded. */
    static BaseListFragment<?> open(MainActivity activity, String tag) {
        BaseListFragment<?> fragment = show(activity, tag);
        // Returns once the list has any rows, whether they came from the cache or the server.
        waitFor(() -> fragment.mListView.getCount() > 0);
        return fragment;
    }

    /** Taps the list's first row and returns the dialog that it shows under the tag. */
    static DialogFragment tap(BaseListFragment<?> fragment, String tag) {
        fragment.mListView.performItemClick(null, 0, 0);
        // Polls the child fragment manager, where the row's dialog is registered, until it exists.
        waitFor(() -> fragment.getChildFragmentManager().findFragmentByTag(tag) != null);
        return (DialogFragment) fragment.getChildFragmentManager().findFragmentByTag(tag);
    }

    /** The texts of a list row, as "name - description". */
    static String row(ListView list, int position) {
        // Passes no view to reuse, so the row reflects the adapter's data at this position.
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(R.id.name)).getText() + " - " + ((TextView) row.findViewById(R.id.description)).getText();
    }

    static void waitFor(BooleanSupplier done) {
        // Up to 100 rounds of 50 ms looper time plus 50 ms sleep, about 5 s of real time; the
        // final assert turns a timeout into a failure.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            idle();
        }
        assertTrue(done.getAsBoolean());
    }

    static void idle() {
        // Advances the main looper's clock and runs its due tasks, such as posted callbacks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        try {
            // The real sleep gives work off the main thread, like the HTTP exchange, time to
            // progress.
            Thread.sleep(50);
        } catch (InterruptedException e) {
            // An interrupt fails the test rather than being swallowed.
            throw new AssertionError(e);
        }
    }
}
