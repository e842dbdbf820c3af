package com.google.android.material.snackbar;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Stand-in for Material's SnackbarManager: the one queue that shows one bar at a time and times it
 * out on the main looper.
 */
public class SnackbarManager {
    public interface Callback {
        void show();

        // Dismiss the bar, with the reason
        void dismiss(int event);
    }

    public static class SnackbarRecord {
        /**
         * Held directly, unlike Material, which keeps the callback in a WeakReference that can
         * clear once the bar is collected.
         */
        public final Callback callback;
        public int duration;

        public SnackbarRecord(int duration, Callback callback) {
            this.duration = duration;
            this.callback = callback;
        }
    }

    public static SnackbarManager snackbarManager;

    public final Object lock = new Object();
    public SnackbarRecord currentSnackbar;
    public SnackbarRecord nextSnackbar;
    // Its timeout message dismisses the record it carries
    public final Handler handler = new Handler(Looper.getMainLooper(), message -> {
        // Treats every message as a timeout and always reports it handled, unlike Material, which
        // acts only on its timeout message code.
        synchronized (lock) {
            if (message.obj == currentSnackbar || message.obj == nextSnackbar) {
                cancelSnackbarLocked((SnackbarRecord) message.obj, BaseTransientBottomBar.BaseCallback.DISMISS_EVENT_TIMEOUT);
            }
        }
        return true;
    });

    public static synchronized SnackbarManager getInstance() {
        if (snackbarManager == null) {
            snackbarManager = new SnackbarManager();
        }
        return snackbarManager;
    }

    // Dismisses the record's bar; false when it has none
    public boolean cancelSnackbarLocked(SnackbarRecord record, int event) {
        if (record.callback == null) {
            return false;
        }
        handler.removeCallbacksAndMessages(record);
        record.callback.dismiss(event);
        return true;
    }

    public boolean isCurrentSnackbarLocked(Callback callback) {
        return currentSnackbar != null && currentSnackbar.callback == callback;
    }

    public boolean isNextSnackbarLocked(Callback callback) {
        return nextSnackbar != null && nextSnackbar.callback == callback;
    }

    // A dismissed bar frees the queue for the next one
    public void onDismissed(Callback callback) {
        synchronized (lock) {
            if (isCurrentSnackbarLocked(callback)) {
                handler.removeCallbacksAndMessages(currentSnackbar);
                currentSnackbar = null;
                showNextSnackbarLocked();
            }
        }
    }

    // Schedules the timeout: short 1500 ms, long 2750 ms, indefinite none
    public void scheduleTimeoutLocked(SnackbarRecord record) {
        if (record.duration == BaseTransientBottomBar.LENGTH_INDEFINITE) {
            return;
        }
        handler.removeCallbacksAndMessages(record);
        handler.sendMessageDelayed(Message.obtain(handler, 0, record), record.duration > 0 ? record.duration : record.duration == BaseTransientBottomBar.LENGTH_SHORT ? 1500 : 2750);
    }

    public void showNextSnackbarLocked() {
        if (nextSnackbar != null) {
            currentSnackbar = nextSnackbar;
            nextSnackbar = null;
            currentSnackbar.callback.show();
            scheduleTimeoutLocked(currentSnackbar);
        }
    }
}
