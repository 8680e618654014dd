package com.pro.videoworld.tools;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class PathCorrectTest {

    @Test
    public void eachSiteAcceptsItsFormsOnly() {
        for (String url : new String[]{"https://www.dailymotion.com/video/x7p1m2a", "dailymotion.com/video/x7p1m2a", "  www.dailymotion.com/video/x7p1m2a  "}) {
            assertTrue(url, PathCorrect.isDail(url) && PathCorrect.isUrl(url));
        }
        for (String url : new String[]{"http://www.clipfish.de/video/1", "clipfish.de/video/1", " www.clipfish.de/video/1 "}) {
            assertTrue(url, PathCorrect.isClipFish(url) && PathCorrect.isUrl(url));
        }
        for (String url : new String[]{"https://www.youtube.com/watch?v=abcdefghijk", "youtu.be/abcdefghijk", " m.youtube.com/watch?v=abcdefghijk ", "https://youtube.com/embed/abcdefghijk"}) {
            assertTrue(url, PathCorrect.isYoutube(url) && PathCorrect.isUrl(url));
        }
        assertFalse(PathCorrect.isDail("https://www.youtube.com/watch?v=abcdefghijk"));
        assertFalse(PathCorrect.isClipFish("https://www.dailymotion.com/video/x7p1m2a"));
        assertFalse(PathCorrect.isYoutube("http://www.clipfish.de/video/1"));
        assertFalse(PathCorrect.isUrl("https://vimeo.com/12345"));
        // Plain search text, such as the default query, is not taken as a link.
        assertFalse(PathCorrect.isUrl("populer musics"));
    }
}
