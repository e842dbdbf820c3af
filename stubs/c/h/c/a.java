package c.h.c;

import android.content.Context;
import android.os.Process;

/**
 * Stand-in for AndroidX's ContextCompat (c.h.c.a): the permission check.
 */
public class a {
    // Returns PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED
    public static int a(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
