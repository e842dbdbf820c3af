package c.h.b;

import android.app.Activity;

/**
 * Stand-in for AndroidX's ActivityCompat (c.h.b.a): the permission request.
 */
public class a {
    public static void d(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
