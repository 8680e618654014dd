/*
 * Robolectric tests of the search screen against a local HTTP server from SearchApi, started once
 * for the class. MainActivity.api and Videos.query are static, so each test sets them again.
 * Results arrive from a worker thread, so answer idles the main looper until the list is filled or
 * a toast appears. The tests cover matching titles, a failed request, the preview with its button
 * and the exit dialog.
 */
package com.pro.videoworld;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.pro.videoworld.models.Videos;
import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import searchapi.SearchApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static HttpServer server;
    private static String api;

    @BeforeClass
    public static void startApi() throws Exception {
        // The server binds port 0, so the system picks a free port, which is read back from its
        // address.
        server = SearchApi.start();
        api = "http://localhost:" + server.getAddress().getPort();
    }

    @AfterClass
    public static void stopApi() {
        server.stop(0);
    }

    @Before
    public void setUp() {
        // Reset before every test because the failure test points the api at a wrong path.
        MainActivity.api = api;
        // Cleared so that open does not search by itself.
        Videos.query = null;
    }

    private static MainActivity open() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Types the text, presses search and returns the titles the list then shows. */
    static List<String> search(MainActivity activity, String text) throws InterruptedException {
        ((EditText) activity.findViewById(R.id.search)).setText(text);
        // The click only starts the worker thread; the titles arrive later.
        activity.findViewById(R.id.btn_search).performClick();
        return answer(activity);
    }

    /** Waits until the list shows the search's answer or a toast says it failed; returns the titles shown. */
    private static List<String> answer(MainActivity activity) throws InterruptedException {
        ListView list = activity.findViewById(R.id.list);
        // Polls at most 500 × 10 ms = 5 s and stops once an adapter is set or a toast is shown.
        // Idling runs whatever runOnUiThread posted.
        for (int i = 0; i < 500 && list.getAdapter() == null && ShadowToast.shownToastCount() == 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        List<String> titles = new ArrayList<String>();
        // With no adapter, getCount is 0 and the list comes back empty.
        for (int i = 0; i < list.getCount(); i++) {
            titles.add((String) list.getItemAtPosition(i));
        }
        return titles;
    }

    @Test
    public void searchListsTheMatchingTitles() throws Exception {
        // The order follows the catalog, because the server walks it line by line.
        assertEquals(Arrays.asList("Populer Musics Mix 2024", "Top 10 musics of the week", "Populer dance videos"),
                search(open(), "populer musics"));
    }

    @Test
    public void failedSearchSaysSoAndLeavesTheList() throws Exception {
        // The request goes to /missing/videos, which no context on the server handles, so the HTTP
        // error makes the search fail.
        MainActivity.api = api + "/missing";
        assertEquals(Collections.emptyList(), search(open(), "cats"));
        assertEquals("Search failed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tappedResultPreviewsAndItsMp4ButtonOpensTheDownload() throws Exception {
        // A preset query makes onCreate search "cats" as soon as the activity opens.
        Videos.query = "cats";
        MainActivity activity = open();
        answer(activity);
        ((ListView) activity.findViewById(R.id.list)).performItemClick(null, 0, 0);
        // The dialog fragment is added asynchronously, so the looper runs before the dialog is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        View preview = activity.getFragmentManager().findFragmentByTag("preview").getView();
        assertEquals("Cats playing the piano", ((TextView) preview.findViewById(R.id.videotitle)).getText().toString());
        // The preview loads HTML whose embed address carries the tapped video's id.
        assertTrue(shadowOf((WebView) preview.findViewById(R.id.previewp)).getLastLoadData().data.contains("/embed/video/x7p1m2c?"));

        // The dialog's dismiss button copies the stream link and title into Videos and opens
        // FinishedActitivity.
        preview.findViewById(R.id.dismiss).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FinishedActitivity.class.getName(), next.getComponent().getClassName());
        // The server builds the stream link as its base address, plus /video/, the id and .mp4.
        assertEquals(MainActivity.api + "/video/x7p1m2c.mp4", Videos.link);
        assertEquals("Cats playing the piano", Videos.getMptitle());
    }

    @Test
    public void backAsksAndOnlyExitFinishes() {
        MainActivity activity = open();
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        activity.getFragmentManager().findFragmentByTag("close").getView().findViewById(R.id.dismiss).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The dismiss button closes the dialog only; the activity keeps running.
        assertNull(activity.getFragmentManager().findFragmentByTag("close"));
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // The download button of the close dialog finishes the activity.
        activity.getFragmentManager().findFragmentByTag("close").getView().findViewById(R.id.download).performClick();
        assertTrue(activity.isFinishing());
    }
}
