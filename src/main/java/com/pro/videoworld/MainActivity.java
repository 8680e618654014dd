/*
 * Runs the video search screen. onCreate wires the search button and, when Videos.query is already
 * set, fills the box and searches at once. Search fetches on a worker thread and hands the parsed
 * "list" array back to the UI thread, where showVideos fills the list or a toast reports failure.
 * A tap on a row stores that video's id, title and stream link through PriviewDialog's static
 * setters before showing the dialog under the tag "preview". Back opens DialogClose under the tag
 * "close" instead of leaving.
 */
package com.pro.videoworld;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.pro.videoworld.adapters.CustomListAdapter;
import com.pro.videoworld.models.Videos;
import com.pro.videoworld.ui.DialogClose;
import com.pro.videoworld.ui.PriviewDialog;
import com.sdsmdg.tastytoast.TastyToast;
import com.startapp.android.publish.adsCommon.StartAppAd;

import org.json.JSONArray;
import org.json.JSONObject;

import java.net.URL;
import java.net.URLEncoder;
import java.util.Scanner;

/**
 * Searches the video API and lists the titles found. Tapping one previews it in PriviewDialog.
 */
public class MainActivity extends AppCompatActivity {
    // The search API; the start command and the tests point it at the stand-in.
    public static String api = "https://api.dailymotion.com";
    /**
     * Built with the activity while the field is initialised, so it exists before onCreate;
     * closeApp is its only use here.
     */
    StartAppAd startAppAd = new StartAppAd(this);
    private EditText searchText;
    private ListView list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        searchText = findViewById(R.id.search);
        list = findViewById(R.id.list);
        findViewById(R.id.btn_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The box is read when the button is clicked, not when the listener is set.
                Search(searchText.getText().toString());
            }
        });
        // FinishedActitivity sets the query before it opens this screen.
        if (Videos.query != null) {
            searchText.setText(Videos.query);
            // Takes the same path as a button press; Videos.query is not cleared here, so it stays
            // set afterwards.
            Search(Videos.query);
        }
    }

    public void Search(final String text) {
        // Blank or whitespace-only text sends no request and shows no toast; for example "  "
        // returns at once.
        if (text.trim().isEmpty()) {
            return;
        }
        // Android forbids network calls on the main thread, so the request runs on a new thread
        // for each search.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The query is URL-encoded as UTF-8, so "populer musics" is sent as
                    // search=populer+musics; fields asks for only the three keys that showVideos
                    // reads.
                    URL url = new URL(api + "/videos?fields=id,title,stream_h264_url&search=" + URLEncoder.encode(text, "UTF-8"));
                    // The \A delimiter makes the whole body one token. An error status, unreadable
                    // JSON or a missing "list" key throws and lands in the catch.
                    final JSONArray videos = new JSONObject(new Scanner(url.openStream(), "UTF-8").useDelimiter("\\A").next()).getJSONArray("list");
                    // Views may only be touched on the UI thread, so the result is posted back
                    // there.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showVideos(videos);
                        }
                    });
                } catch (Exception e) {
                    // On failure the list keeps whatever it showed before, and only the toast
                    // changes.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            TastyToast.makeText(getApplicationContext(), "Search failed", TastyToast.LENGTH_SHORT, TastyToast.ERROR);
                        }
                    });
                }
            }
        }).start();
    }

    private void showVideos(final JSONArray videos) {
        // Titles keep the array's order, so a row's position is also its index in videos.
        String[] titles = new String[videos.length()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = videos.optJSONObject(i).optString("title");
        }
        // Kind 1 gives every row the video icon.
        list.setAdapter(new CustomListAdapter(this, titles, 1));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped position indexes the captured array, so the dialog gets that row's
                // id, title and link.
                JSONObject video = videos.optJSONObject(position);
                PriviewDialog.setVideoid(video.optString("id"));
                PriviewDialog.setVideoName(video.optString("title"));
                PriviewDialog.setVideolink(video.optString("stream_h264_url"));
                new PriviewDialog().show(getFragmentManager(), "preview");
            }
        });
    }

    @Override
    public void onBackPressed() {
        new DialogClose().show(getFragmentManager(), "close");
    }

    public void closeApp() {
        startAppAd.showAd(this);
    }
}
