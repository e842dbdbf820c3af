/*
 * Dialog button handler that dismisses its dialog, whichever button was pressed.
 */
package app.statussaver;

import android.content.DialogInterface;

import com.elnovio.statussaver.MainActivity;

public class DismissListener implements DialogInterface.OnClickListener {

    public DismissListener(MainActivity mainActivity) {

    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
