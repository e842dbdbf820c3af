package e.f.b;

import java.io.Serializable;

/**
 * Base of the lambdas, with the number of their parameters.
 */
public abstract class d_2 implements Serializable {
    public final int arity;

    public d_2(int arity) {
        this.arity = arity;
    }
}
