/*
 * Represents a failed outcome as a Failure object that holds a Throwable, so one Object can carry
 * either a success value or a Failure, and exceptionOrNull tells the two apart by a type check
 * alone.
 */
package e;

import app.text.StringHelper;

import e.f.b.Intrinsics;

import java.io.Serializable;

public final class Result<T> implements Serializable {
    /**
     * Wraps a failure's exception; equals and hashCode follow the wrapped exception.
     */
    public static final class Failure implements Serializable {
        public final Throwable exception;

        public Failure(Throwable exception) {
            // A null exception throws NullPointerException.
            Intrinsics.checkNotNullParameter(exception, "exception");
            this.exception = exception;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof Failure && Intrinsics.areEqual(this.exception, ((Failure) other).exception);
        }

        public int hashCode() {
            // The constructor rejects a null exception, so this never dereferences null.
            return this.exception.hashCode();
        }

        public String toString() {
            // Example: an exception whose toString is "java.io.IOException: x" gives
            // "Failure(java.io.IOException: x)".
            return StringHelper.newBuilder("Failure(").append(this.exception).append(')').toString();
        }
    }

    /**
     * Returns the wrapped exception for a failure, null for any other object.
     */
    public static final Throwable exceptionOrNull(Object obj) {
        return obj instanceof Failure ? ((Failure) obj).exception : null;
    }
}
