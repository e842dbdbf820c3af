package androidx.appcompat.app;

import android.content.Context;

/**
 * Stand-in for AppCompat's AlertDialog and its Builder, on android.app.AlertDialog.
 */
public class AlertDialog extends android.app.AlertDialog {
    public AlertDialog(Context context) {
        super(context);
    }

    public static class Builder {
        public final AlertController.AlertParams P = new AlertController.AlertParams();

        public Builder(Context context) {
            P.mContext = context;
        }

        // Creates the dialog from the params
        public AlertDialog create() {
            // Only the icon, title, message and two buttons reach the dialog, and this Builder has
            // no setters; AppCompat's builder also applies items, views and cancelable.
            AlertDialog dialog = new AlertDialog(P.mContext);
            dialog.setIcon(P.mIconId);
            dialog.setTitle(P.mTitle);
            dialog.setMessage(P.mMessage);
            if (P.mPositiveButtonText != null) {
                dialog.setButton(BUTTON_POSITIVE, P.mPositiveButtonText, P.mPositiveButtonListener);
            }
            if (P.mNegativeButtonText != null) {
                dialog.setButton(BUTTON_NEGATIVE, P.mNegativeButtonText, P.mNegativeButtonListener);
            }
            return dialog;
        }
    }
}
