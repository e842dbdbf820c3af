package d.c.a.a.z;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Stand-in for Material's SnackbarManager (d.c.a.a.z.p): the one queue that shows one bar at a
 * time and times it out on the main looper.
 */
public class p {
    public interface b_2 {
        // Show the bar
        void a();

        // Dismiss the bar, with the reason
        void b(int event);
    }

    public static class c_2 {
        public final b_2 a;
        // Duration
        public int b;

        public c_2(int duration, b_2 callback) {
            this.b = duration;
            this.a = callback;
        }
    }

    public static p a;

    // The lock
    public final Object b = new Object();
    // The current and the next record
    public c_2 d;
    public c_2 e;
    // Its timeout message dismisses the record it carries
    public final Handler c = new Handler(Looper.getMainLooper(), message -> {
        synchronized (b) {
            if (message.obj == d || message.obj == e) {
                a((c_2) message.obj, 2);
            }
        }
        return true;
    });

    public static synchronized p b() {
        if (a == null) {
            a = new p();
        }
        return a;
    }

    // Dismisses the record's bar; false when it has none
    public boolean a(c_2 record, int event) {
        if (record.a == null) {
            return false;
        }
        c.removeCallbacksAndMessages(record);
        record.a.b(event);
        return true;
    }

    public boolean c(b_2 callback) {
        return d != null && d.a == callback;
    }

    public boolean d(b_2 callback) {
        return e != null && e.a == callback;
    }

    // A dismissed bar frees the queue for the next one
    public void f(b_2 callback) {
        synchronized (b) {
            if (c(callback)) {
                c.removeCallbacksAndMessages(d);
                d = null;
                h();
            }
        }
    }

    // Schedules the timeout: short 1500 ms, long 2750 ms, indefinite none
    public void g(c_2 record) {
        if (record.b == -2) {
            return;
        }
        c.removeCallbacksAndMessages(record);
        c.sendMessageDelayed(Message.obtain(c, 0, record), record.b > 0 ? record.b : record.b == -1 ? 1500 : 2750);
    }

    // Shows the next record
    public void h() {
        if (e != null) {
            d = e;
            e = null;
            d.a.a();
            g(d);
        }
    }
}
