/*
 * Wraps a fixed boolean as a FlagValue whose getValue always returns that boolean.
 */
package app.flags;

import app.core.FlagValue;

public final class ConstantFlag implements FlagValue {

    public final boolean value;

    public ConstantFlag(boolean value) {
        this.value = value;
    }

    @Override
    public Boolean getValue() {
        return value;
    }
}
