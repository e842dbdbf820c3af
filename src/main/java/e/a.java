package e;

import app.text.StringHelper;

import e.f.b.c_2;

import java.io.Serializable;

public final class a<T> implements Serializable {
    /**
     * Wraps a failure's exception; equals and hashCode follow the wrapped exception.
     */
    public static final class a_2 implements Serializable {
        public final Throwable d_4;

        public a_2(Throwable exception) {
            // A null exception throws NullPointerException.
            c_2.d(exception, "exception");
            this.d_4 = exception;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof a_2 && c_2.a(this.d_4, ((a_2) other).d_4);
        }

        public int hashCode() {
            return this.d_4.hashCode();
        }

        public String toString() {
            return StringHelper.newBuilder("Failure(").append(this.d_4).append(')').toString();
        }
    }

    /**
     * Returns the wrapped exception for a failure, null for any other object.
     */
    public static final Throwable a(Object obj) {
        return obj instanceof a_2 ? ((a_2) obj).d_4 : null;
    }
}
