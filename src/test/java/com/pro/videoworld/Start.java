package com.pro.videoworld;

import android.app.Activity;
import android.content.Intent;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import searchapi.SearchApi;

/**
 * The start command (README): starts the search API stand-in, launches the app from its launcher
 * intent, searches the query given as -Dquery and prints the titles the list then shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        HttpServer server = SearchApi.start();
        MainActivity.api = "http://localhost:" + server.getAddress().getPort();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.pro.videoworld");
        Activity activity = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        for (String title : MainActivityTest.search((MainActivity) activity, System.getProperty("query"))) {
            System.out.println(title);
        }
        server.stop(0);
    }
}
