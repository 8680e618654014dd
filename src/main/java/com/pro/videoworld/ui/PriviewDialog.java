/*
 * Shows a cancelable preview of one Dailymotion video. Its title and embed id come from static
 * fields filled through the static setters before the dialog is shown, and a WebView plays the
 * embedded player. The button with id dismiss stops and destroys the WebView, copies the link and
 * title into Videos static fields with format set to true, and opens FinishedActitivity. The other
 * button only shows an error toast. The WebView is also released on dismiss, and pausing dismisses
 * the dialog.
 */
package com.pro.videoworld.ui;

import android.app.AlertDialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.pro.videoworld.FinishedActitivity;
import com.pro.videoworld.R;
import com.pro.videoworld.models.Videos;
import com.sdsmdg.tastytoast.TastyToast;

public class PriviewDialog extends DialogFragment {
    private WebView myWebView;
    private android.app.AlertDialog.Builder mBuilder;
    private static final String dailyurl = "http://www.dailymotion.com";
    /**
     * These fields are static, so they outlive any dialog instance and keep their values until a
     * setter overwrites them.
     */
    static String videoLink;
    static String videoName;
    static String videoid;

    public static String getVideolink() {
        return videoLink;
    }

    public static void setVideolink(String videolink) {
        videoLink = videolink;
    }

    public static String getVideoName() {
        return videoName;
    }

    public static void setVideoName(String videoname) {
        videoName = videoname;
    }
    public static String getVideoid() {
        return videoid;
    }

    public static void setVideoid(String videoId) {
        videoid = videoId;
    }




    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.priview_dialog, container, false);
        // The ids do not follow the roles: the view with id dismiss is the MP4 button and the view
        // with id download is the MP3 button.
        Button mp4 = rootView.findViewById(R.id.dismiss);
        Button mp3=rootView.findViewById(R.id.download);
        TextView title=rootView.findViewById(R.id.videotitle);
        ////creating the title /////////
        title.setMovementMethod(new ScrollingMovementMethod());
        title.setText(getVideoName());
           // Back press and outside touches cancel this dialog, which also runs onDismiss and
           // releases the WebView.
           setCancelable(true);
        getDialog().setCanceledOnTouchOutside(true);
        myWebView=rootView.findViewById(R.id.previewp);

        mp4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myWebView.stopLoading();
                myWebView.destroy();
                // Link and title go to FinishedActitivity through static Videos fields rather than
                // Intent extras.
                Videos.format=true;
                Videos.link=getVideolink();
                Videos.mptitle=getVideoName();
                Intent i = new Intent(getActivity(), FinishedActitivity.class);
                startActivity(i);
                dismiss();

            }
        });

        mp3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 TastyToast.makeText(getActivity(), "SORRY NOT AVAILABLE FOR MP3", TastyToast.LENGTH_SHORT, TastyToast.ERROR);



            }
        });
    // The trimmed id is spliced into the embed URL with autoPlay=1, so setVideoid must be called
    // before the dialog is created; a null id throws NullPointerException.
    String playVideo= "<html>\n" +
            "<head>\n" +
            "\t<title></title>\n" +
            "</head>\n" +
            "<body  style=\"margin-left:-8px !important;margin-top:-8px !important;margin-right:-8px !important;margin-bottom:-8px !important;\">\n" +
                "<center><iframe style='margin:0 auto;'  width=\"370\" height=\"265\"   src=\"http://www.dailymotion.com/embed/video/"+getVideoid().trim()+"?autoPlay=1\" frameborder=\"0\" allowfullscreen></iframe>\n" +
            "</center></body>\n" +
            "</html>";
        //////////web view settings///////////

        myWebView.getSettings().setJavaScriptEnabled(true);
        myWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
        // Scrollbars and scroll-container behaviour are turned off so the fixed 370 by 265 iframe,
        // pulled 8px past each body edge by the negative margins, shows no scroll chrome.
        myWebView.setVerticalScrollBarEnabled(false);
        myWebView.setScrollbarFadingEnabled(false);
        myWebView.setScrollContainer(false);
        myWebView.setVerticalScrollBarEnabled(false);
        myWebView.setHorizontalScrollBarEnabled(false);
        // The HTML string is rendered directly without a base URL; the iframe itself fetches the
        // player over http.
        myWebView.loadData(playVideo, "text/html", "utf-8");

        return rootView;
    }

    @Override
    public void onDismiss(final DialogInterface dialog) {
        super.onDismiss(dialog);

        // This runs on every close, including a cancel and the dismiss from onPause, so playback
        // stops whenever the preview goes away.
        myWebView.stopLoading();
        myWebView.destroy() ;
    }
    @Override
    public void onActivityCreated(Bundle state) {
        super.onActivityCreated(state);

        // The animation style is set on the dialog window's layout attributes, which exist once
        // the dialog has been built.
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
    }
    @Override
    public void onPause() {
        super.onPause();

     // Any pause, including starting FinishedActitivity or leaving the app, closes the preview, so
     // it is not shown again on return.
     dismiss();
    }
}
