// Stand-in for the StartApp ad SDK's native ad loader. There is no ad network here: loadAd fails
// unless a test has handed in an ad with setAd, which it then delivers.
package com.startapp.android.publish.ads.nativead;

import android.content.Context;

import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import java.util.ArrayList;

public class StartAppNativeAd extends Ad {
    private static NativeAdDetails handedAd;
    private final ArrayList<NativeAdDetails> ads = new ArrayList<NativeAdDetails>();

    public StartAppNativeAd(Context context) {
    }

    public static void setAd(NativeAdDetails ad) {
        handedAd = ad;
    }

    public void loadAd(NativeAdPreferences preferences, AdEventListener listener) {
        ads.clear();
        if (handedAd == null) {
            listener.onFailedToReceiveAd(this);
        } else {
            ads.add(handedAd);
            listener.onReceiveAd(this);
        }
    }

    public ArrayList<NativeAdDetails> getNativeAds() {
        return ads;
    }
}
