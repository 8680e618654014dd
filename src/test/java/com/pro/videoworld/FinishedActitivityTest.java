/*
 * Robolectric tests of the download screen. Each test sets a link and title in Videos, then starts
 * FinishedActitivity. With storage permission granted, one DownloadManager request must save the
 * link under 4kDownloader/4kVideos, named after the title. Without the permission, the activity
 * asks for it, and a refusal finishes the activity. The tests also check the native ad area and
 * the two buttons that leave the screen.
 */
package com.pro.videoworld;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.TextView;

import com.pro.videoworld.models.Videos;
import com.startapp.android.publish.ads.nativead.NativeAdDetails;
import com.startapp.android.publish.ads.nativead.StartAppNativeAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The shadow replaces Robolectric's request shadow, so that the 4kDownloader folder is accepted as
 * a destination.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowLegacyStorageRequest.class)
public class FinishedActitivityTest {
    /**
     * JUnit makes a new instance for each test, so this count starts at 0 in
     * nativeAdShowsAndTakesClicks.
     */
    private int clicks;

    @Before
    public void setUp() {
        Videos.link = "http://localhost/video/x7p1m2a.mp4";
        // The slash in this title checks how file names are made; see the destination asserted in
        // the first test.
        Videos.mptitle = "AC/DC Live";
        // The handed ad is static, so it is cleared before every test. With null, the ad loader
        // reports failure.
        StartAppNativeAd.setAd(null);
    }

    private static ShadowDownloadManager downloads() {
        // This is the application's single DownloadManager, so requests add up across every
        // activity started within one test.
        return shadowOf((DownloadManager) RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE));
    }

    private static FinishedActitivity start() {
        // setup runs the lifecycle through resume, so whatever onCreate does, such as asking
        // permission or queueing the download, has happened on return.
        return Robolectric.buildActivity(FinishedActitivity.class).setup().get();
    }

    @Test
    public void grantedDownloadsTheLinkUnderTheTitle() {
        // Granting before the start means no prompt; the download is queued straight away.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        start();
        assertEquals(1, downloads().getRequestCount());
        ShadowDownloadManager.ShadowRequest request = shadowOf(downloads().getRequest(0));
        assertEquals(Uri.parse(Videos.link), request.getUri());
        // The slash in "AC/DC Live" becomes an underscore in the file name, giving "AC_DC
        // Live.mp4".
        assertEquals(Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "4kDownloader/4kVideos/AC_DC Live.mp4")), request.getDestination());
        assertEquals("AC/DC Live", request.getTitle().toString());
        assertEquals("Wow You did it!!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void askedRefusalFinishesWithoutRequestAndGrantDownloads() {
        FinishedActitivity activity = answer(PackageManager.PERMISSION_DENIED);
        assertTrue(activity.isFinishing());
        assertEquals(0, downloads().getRequestCount());
        // A second activity gets the grant; the shared request count goes from 0 to 1.
        assertFalse(answer(PackageManager.PERMISSION_GRANTED).isFinishing());
        assertEquals(1, downloads().getRequestCount());
    }

    /**
     * Starts without the permission, checks that write access was requested, then delivers the
     * user's answer directly.
     */
    private static FinishedActitivity answer(int grant) {
        FinishedActitivity activity = start();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        activity.onRequestPermissionsResult(4, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{grant});
        return activity;
    }

    @Test
    public void nativeAdShowsAndTakesClicks() {
        // Nothing was handed in, so loading fails and the ad text shows the error message.
        assertEquals("Error while loading Native Ad", ((TextView) start().findViewById(R.id.textad)).getText().toString());

        StartAppNativeAd.setAd(new NativeAdDetails() {
            public String getTitle() {
                return "Free game";
            }

            public Bitmap getImageBitmap() {
                // A 4×4 bitmap is enough to check that the image view gets a drawable.
                return Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
            }

            public void sendImpression(Context context) {
            }

            public void sendClick(Context context) {
                clicks++;
            }
        });
        FinishedActitivity activity = start();
        assertEquals("Free game", ((TextView) activity.findViewById(R.id.textad)).getText().toString());
        ImageView image = activity.findViewById(R.id.adView);
        assertNotNull(image.getDrawable());
        image.performClick();
        activity.findViewById(R.id.textad).performClick();
        // Clicking the image and clicking the text each forward one click to the ad, so the count
        // is 2.
        assertEquals(2, clicks);
    }

    private static String opened(int button) {
        FinishedActitivity activity = start();
        // A down and an up touch are sent, rather than performClick.
        activity.findViewById(button).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        activity.findViewById(button).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        assertTrue(activity.isFinishing());
        String opened = shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
        // Exactly one activity must have been started.
        assertNull(shadowOf(activity).getNextStartedActivity());
        return opened;
    }

    @Test
    public void buttonsOpenSearchAndLibrary() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Cleared so that the next assertion sees the query set by the search button.
        Videos.query = null;
        assertEquals(MainActivity.class.getName(), opened(R.id.btn_search));
        // The search button stores this query before opening MainActivity, whose onCreate then
        // searches it.
        assertEquals("populer musics", Videos.query);
        assertEquals(LibraryActivity.class.getName(), opened(R.id.btn_library));
    }
}
