// Stand-in for the StartApp ad SDK's banner: there is no ad network here, so it is an empty view.
package com.startapp.android.publish.ads.banner;

import android.content.Context;
import android.view.View;

public class Banner extends View {
    public Banner(Context context) {
        super(context);
    }
}
