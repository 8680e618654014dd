/*
 * Downloads the video whose link and title sit in the static fields of Videos through the system
 * DownloadManager, and shows StartApp ads around that. onCreate makes the window fullscreen, wires
 * the two buttons, loads one native ad and one interstitial, and then starts the download or asks
 * for storage permission. When permission is asked, onRequestPermissionsResult continues: it
 * downloads on grant, or shows the interstitial and closes on denial. The native ad arrives
 * through nativeAdListener, which fills the ImageView and TextView found in onCreate.
 */
package com.pro.videoworld;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pro.videoworld.models.Videos;
import com.sdsmdg.tastytoast.TastyToast;
import com.startapp.android.publish.ads.nativead.NativeAdDetails;
import com.startapp.android.publish.ads.nativead.NativeAdPreferences;
import com.startapp.android.publish.ads.nativead.StartAppNativeAd;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class FinishedActitivity extends AppCompatActivity {
    /**
     * This interstitial is loaded at the end of onCreate and shown on each button tap, back press,
     * finished enqueue and permission denial.
     */
    StartAppAd startAppAd = new StartAppAd(this);
    Timer timer;
    private StartAppNativeAd startAppNativeAd = new StartAppNativeAd(this);
    private NativeAdDetails nativeAd = null;
    private ImageView mAdView = null;
    private TextView txtFreeApp;
    /**
     * The views are assigned in onCreate before loadAd is called, so they are normally set when
     * this callback runs; the null checks only skip filling them.
     */
    private AdEventListener nativeAdListener = new AdEventListener() {
        @Override
        public void onReceiveAd(Ad ad) {
            ArrayList<NativeAdDetails> ads = startAppNativeAd.getNativeAds();
            // With an empty batch nativeAd keeps its previous value, which is null until a first
            // ad arrives, so nothing is shown.
            if (ads.size() > 0) {
                nativeAd = ads.get(0);
            }
            if(nativeAd != null) {
                // The impression is reported as soon as the ad is received, before its image and
                // title are put on screen.
                nativeAd.sendImpression(FinishedActitivity.this);
                if(mAdView != null) {
                    if(txtFreeApp != null) {
                        mAdView.setEnabled(true);
                        txtFreeApp.setEnabled(true);
                        mAdView.setImageBitmap(nativeAd.getImageBitmap());
                        txtFreeApp.setText(nativeAd.getTitle());
                    }
                }
            }
        }

        @Override
        public void onFailedToReceiveAd(Ad ad) {
            if(txtFreeApp != null) {
                txtFreeApp.setText("Error while loading Native Ad");
            }
        }
    } ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", false);
        StartAppAd.disableSplash();
        setContentView(R.layout.finished_layout);
        View decorView = getWindow().getDecorView();

        // With IMMERSIVE_STICKY, a swipe shows the bars only briefly, and they hide again on their
        // own.
        int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        decorView.setSystemUiVisibility(uiOptions);//fullscreen
            findViewById(R.id.btn_search).setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Only the lift that ends a tap opens the next screen, so it opens once.
                    if (event.getAction() != MotionEvent.ACTION_UP) return false;
                    // The static query is set before the next screen starts, so that screen finds
                    // it already in place.
                    Videos.query = "populer musics";
                    Intent i = new Intent(getApplicationContext(), MainActivity.class);
                    startAppAd.showAd(getApplicationContext());
                    startActivity(i);
                    // Finishing removes this screen from the back stack, so Back from the opened
                    // screen does not return here.
                    finish();
                    // Returning false leaves the touch unconsumed, so the view still handles it in
                    // the usual way.
                    return false;
                }
            });
            findViewById(R.id.btn_library).setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Only the lift that ends a tap opens the next screen, so it opens once.
                    if (event.getAction() != MotionEvent.ACTION_UP) return false;
                    Intent i = new Intent(getApplicationContext(), LibraryActivity.class);
                    startAppAd.showAd(getApplicationContext());
                    startActivity(i);
                    finish();
                    return false;
                }
            });
        mAdView=  findViewById(R.id.adView);
        txtFreeApp = findViewById(R.id.textad);
    // Asking for one ad matches the listener, which takes only index 0, and the automatic bitmap
    // download is what lets getImageBitmap return an image.
    startAppNativeAd.loadAd(new NativeAdPreferences()
            .setAdsNumber(1)                // Load one native ad
            .setAutoBitmapDownload(true)    // Retrieve Image Bitmap, so can use getImageBitmap()
            .setPrimaryImageSize(2)  ,nativeAdListener);
    startAppAd.loadAd();
        try{
        // Below API 22, or if the check throws, the download starts without asking.
        if(Build.VERSION.SDK_INT >= 22){
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                //dowload
                Download();
            } else {
                // Request code 4 is not read back; the result handler looks only at the first
                // grant result, and an interrupted dialog gives an empty array, which takes the
                // denial branch.
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        4);
            }
        }else{
            Download();
        }
        }catch (Exception e){
            Download();
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode,String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Log.d("here4","4");
            Download();
        }
        else {
            startAppAd.showAd(this);
            finish();
        }
    }
    public void IntroTimer()
    {
        // The first tick comes after 6000 ms and the period is 1000 ms; the UI-thread runnable
        // cancels the timer after opening MainActivity and finishing.
        timer = new Timer();
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run()
            {
                FinishedActitivity.this.runOnUiThread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        Intent nextIntent = new Intent(FinishedActitivity.this,MainActivity.class);
                        startActivity(nextIntent);
                        finish();
                        timer.cancel();
                    }
                });
            }
        }, 6000, 1000);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
    @Override
    public void onPause(){
        super.onPause();
    }
    @Override
    public void onBackPressed(){
        super.onBackPressed();
        startAppAd.showAd(this);
    }
    public void Download(){
        // mkdirs returns false when the directory already exists, and the result is ignored here.
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC).mkdirs();
        DownloadManager downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        // The link and title must already be set in Videos before this runs, because both are read
        // directly from there.
        Uri uri = Uri.parse(Videos.getMp4link());
        DownloadManager.Request request = new DownloadManager.Request(uri);
    // Example: a title of " Song/Live " is trimmed and sanitised to Song_Live.mp4, stored under
    // 4kDownloader/4kVideos in public external storage.
    request.setDestinationInExternalPublicDir("/4kDownloader/4kVideos", fileNameOf(Videos.getMptitle().trim())+ ".mp4");
        request.setDescription(getText(R.string.app_name)+" downloading..").setTitle(Videos.getMptitle());
        request.setMimeType("video/mp4");
        // Media scanning lets the finished file show up in gallery and player apps.
        request.allowScanningByMediaScanner();
        // The returned download id is dropped; the system service carries on with the download
        // after this activity is gone, and the toast only confirms that it was queued.
        downloadManager.enqueue(request);
        TastyToast.makeText(getApplicationContext(),"Wow You did it!!", TastyToast.LENGTH_LONG, TastyToast.SUCCESS);
        startAppAd.showAd(this);

    }
    /**
     * Both separator kinds become underscores, so a title cannot add directory levels to the
     * destination path.
     */
    private static String fileNameOf(String title){
        return title.replace('/', '_').replace('\\', '_');
    }
    public void freeAppClick(View view){
        // Before a native ad has been received, a click does nothing.
        if (nativeAd != null) {
            nativeAd.sendClick(this);
        }
    }
}
