/*
 * Robolectric tests of the library screen. Each test creates files in Robolectric's external
 * storage, then builds LibraryActivity and presses a tab. The mp3 page must list the Music folder,
 * and the mp4 page must list 4kDownloader/4kVideos. The tests check the rows, the view intent a
 * tap sends and the long-press on the footer banner. Files are created before tab builds the
 * activity.
 */
package com.pro.videoworld;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LibraryActivityTest {
    /**
     * Kept so that tap can read the intents this activity started.
     */
    private LibraryActivity activity;

    private static File file(File folder, String name) throws Exception {
        // The folder may not exist in fresh storage, so it is made first; only the file's name
        // matters, and it stays empty.
        folder.mkdirs();
        File file = new File(folder, name);
        file.createNewFile();
        return file;
    }

    /** Opens the library on the other page, presses the tab and returns its page's list. */
    private ListView tab(int tab, int page, int list) {
        // Each call builds a new activity, so a second tab call in a test replaces the first one.
        activity = Robolectric.buildActivity(LibraryActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.pager);
        // Starts on the other page (1 - page turns 0 into 1 and 1 into 0), so the assertion below
        // proves the tab button moved the pager.
        pager.setCurrentItem(1 - page);
        activity.findViewById(tab).performClick();
        assertEquals(page, pager.getCurrentItem());
        return activity.findViewById(list);
    }

    private Intent tap(ListView list) {
        list.performItemClick(null, 0, 0);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Long-presses the first footer, the banner below the rows. */
    private static boolean longPressFooter(ListView list) {
        // With one row and one footer, getCount is 2 and the first footer sits at index 2 - 1 = 1.
        int footer = list.getCount() - list.getFooterViewsCount();
        return list.getOnItemLongClickListener().onItemLongClick(list, null, footer, 0);
    }

    @Test
    public void mp3TabListsAndPlaysMusic() throws Exception {
        File music = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC);
        File song = file(music, "My Song.mp3");
        // cover.jpg lacks the .mp3 ending, so it is left out and only one row remains.
        file(music, "cover.jpg");
        ListView list = tab(R.id.tab_mp3, 0, R.id.mp3list);
        assertEquals(1, list.getCount() - list.getFooterViewsCount());
        assertEquals("My Song", list.getItemAtPosition(0));
        Intent intent = tap(list);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("com.google.android.music", intent.getPackage());
        // The music intent carries a file: Uri. The video intent below carries the bare path
        // parsed as a Uri.
        assertEquals(Uri.fromFile(song), intent.getData());
        assertEquals("audio/*", intent.getType());
        assertTrue(longPressFooter(list));
    }

    @Test
    public void mp4TabListsAndPlaysDownloads() throws Exception {
        File clip = file(new File(Environment.getExternalStorageDirectory(), "4kDownloader/4kVideos"), "Clip.mp4");
        ListView list = tab(R.id.tab_mp4, 1, R.id.mp4list);
        assertEquals(1, list.getCount() - list.getFooterViewsCount());
        assertEquals("Clip", list.getItemAtPosition(0));
        Intent intent = tap(list);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse(clip.getAbsolutePath()), intent.getData());
        assertEquals("video/mp4", intent.getType());
        assertTrue(longPressFooter(list));
    }

    @Test
    public void emptyFoldersShowTheirRowAndTapsSendNothing() {
        ListView list = tab(R.id.tab_mp3, 0, R.id.mp3list);
        // An empty folder shows a placeholder row that is counted as an item, and tapping it
        // starts nothing.
        assertEquals("There is no any Downloaded Music.", list.getItemAtPosition(0));
        assertNull(tap(list));
        list = tab(R.id.tab_mp4, 1, R.id.mp4list);
        assertEquals("There is no any Downloaded Video.", list.getItemAtPosition(0));
        assertNull(tap(list));
    }
}
