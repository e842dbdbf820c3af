package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

/**
 * Stand-in for AppCompat's AlertController: only its AlertParams, as plain fields.
 */
public class AlertController {
    /**
     * These are bare fields, which create() reads; AppCompat's AlertParams also applies itself and
     * holds many more fields.
     */
    public static class AlertParams {
        public Context mContext;
        public int mIconId;
        public CharSequence mTitle;
        public CharSequence mMessage;
        public CharSequence mPositiveButtonText;
        public DialogInterface.OnClickListener mPositiveButtonListener;
        public CharSequence mNegativeButtonText;
        public DialogInterface.OnClickListener mNegativeButtonListener;
    }
}
