package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

/**
 * Stand-in for AppCompat's AlertController: only its params, b_2, as plain fields.
 */
public class AlertController {
    public static class b_2 {
        public Context a;
        // Icon resource id
        public int c;
        // Title
        public CharSequence e;
        // Message
        public CharSequence g;
        // Positive button text and listener
        public CharSequence h;
        public DialogInterface.OnClickListener i;
        // Negative button text and listener
        public CharSequence j;
        public DialogInterface.OnClickListener k;
    }
}
