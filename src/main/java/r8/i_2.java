/*
 * Lazy whose value is fixed at construction: isInitialized always returns true, and toString goes
 * through String.valueOf, so a null value prints as null.
 */
package r8;

import java.io.Serializable;

public final class i_2 implements Lazy, Serializable {
    public final Object value;

    public i_2(Object value) {
        this.value = value;
    }

    @Override
    public Object getValue() {
        return this.value;
    }

    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public String toString() {
        return String.valueOf(this.getValue());
    }
}
