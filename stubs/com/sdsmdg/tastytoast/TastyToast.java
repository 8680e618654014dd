// Stand-in for TastyToast: shows an ordinary Toast with the message; the type is not drawn.
package com.sdsmdg.tastytoast;

import android.content.Context;
import android.widget.Toast;

public class TastyToast {
    public static final int LENGTH_SHORT = Toast.LENGTH_SHORT;
    public static final int LENGTH_LONG = Toast.LENGTH_LONG;
    public static final int SUCCESS = 1;
    public static final int ERROR = 3;

    public static void makeText(Context context, String msg, int length, int type) {
        Toast.makeText(context, msg, length).show();
    }
}
