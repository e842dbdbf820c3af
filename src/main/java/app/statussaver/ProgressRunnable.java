/*
 * Fills a progress dialog from 0 to 100 in 101 steps about 30 ms apart, so roughly three seconds,
 * then dismisses it.
 */
package app.statussaver;

import android.app.ProgressDialog;

import com.elnovio.statussaver.FullScreenStatus;

// Fills the dialog's progress bar step by step, then closes it
public class ProgressRunnable implements Runnable
{
    public final ProgressDialog dialog;
    public ProgressRunnable(FullScreenStatus statusActivity,ProgressDialog dialog)
    {
        this.dialog = dialog;
    }
    @Override
    public void run()
    {
        for(int i=0; i<=100;)
        {
            try
            {
                dialog.setProgress(i);
                // The counter goes up before the sleep, so an interrupted sleep still moves the
                // loop on instead of repeating the same value.
                i++;
                Thread.sleep(30);
            }
            catch (Exception ex)
            {
               ex.fillInStackTrace();
            }
        }
        dialog.dismiss();
    }
}
