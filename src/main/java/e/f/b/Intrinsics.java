/*
 * Supplies runtime null checks that throw NullPointerException with a message naming the parameter
 * or expression, plus a null-tolerant equality. Each thrower trims this class's frames from the
 * stack trace first, so the trace starts at the code that passed the null.
 */
package e.f.b;

import app.text.StringHelper;

import java.util.Arrays;

public class Intrinsics {
    public static void checkNotNull(Object obj) {
        if (obj == null) {
            // No message is given; the trace is still trimmed so the top frame belongs to the
            // caller.
            NullPointerException e = new NullPointerException();
            sanitizeStackTrace(e);
            throw e;
        }
    }

    public static void checkNotNullParameter(Object value, String parameterName) {
        if (value == null) {
            // Frame 0 is getStackTrace and 1 is this method, so frame 2 is the method whose
            // parameter was null.
            StackTraceElement caller = Thread.currentThread().getStackTrace()[2];
            String className = caller.getClassName();
            String methodName = caller.getMethodName();
            // Example: a null passed to Failure's constructor gives "Parameter specified as
            // non-null is null: method e.Result$Failure.<init>, parameter exception".
            NullPointerException exception = new NullPointerException("Parameter specified as non-null is null: method " + className + "." + methodName + ", parameter " + parameterName);
            sanitizeStackTrace(exception);
            throw exception;
        }
    }

    // Cuts everything up to this class's last frame off the stack trace
    public static <T extends Throwable> T sanitizeStackTrace(T throwable) {
        String className = Intrinsics.class.getName();
        StackTraceElement[] stackTrace = throwable.getStackTrace();
        int size = stackTrace.length;
        int lastIndex = -1;
        for (int i = 0; i < size; i++) {
            // The loop keeps the last match, not the first, so when several frames of this class
            // are stacked all of them go. Example: [checkNotNullParameter, Failure.<init>, caller]
            // gives lastIndex 0, so the kept trace starts at Failure.<init>.
            if (className.equals(stackTrace[i].getClassName())) {
                lastIndex = i;
            }
        }
        // One past the last matching frame; with no match lastIndex goes from -1 to 0 and the
        // whole trace is kept.
        lastIndex++;
        // If every frame matches, lastIndex equals size and the trace becomes empty.
        throwable.setStackTrace(Arrays.copyOfRange(stackTrace, lastIndex, size));
        return throwable;
    }

    public static boolean areEqual(Object first, Object second) {
        // Two nulls count as equal; a null and a non-null never do.
        return first == null ? second == null : first.equals(second);
    }

    /**
     * Same check as checkNotNullParameter, but the message is built from the caller's text.
     */
    public static void checkNotNullExpressionValue(Object obj, String message) {
        if (obj == null) {
            // Example: message "x" gives "x must not be null".
            NullPointerException npe = new NullPointerException(StringHelper.concatPair(message, " must not be null"));
            sanitizeStackTrace(npe);
            throw npe;
        }
    }
}
