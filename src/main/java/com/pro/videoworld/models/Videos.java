package com.pro.videoworld.models;

/**
 * The state the screens hand along: the search query, and the link, format and title of the video
 * to download.
 */
public class Videos {
    public static String query;
    public static String link;
    public static boolean format;
    public static String mptitle;

    public static String getMp4link() {
        return link;
    }

    public static String getMptitle() {
        return mptitle;
    }
}
