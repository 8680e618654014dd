// Stand-in for the StartApp ad SDK's interstitial: there is no ad network here, so nothing loads or shows.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppAd {
    public StartAppAd(Context context) {
    }

    public static void disableSplash() {
    }

    public void loadAd() {
    }

    public void showAd(Context context) {
    }
}
