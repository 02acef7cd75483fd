/*
 * Always answers false, never null, and holds no state.
 */
package app.flags;

import app.core.FlagValue;

/**
 * A flag at its default value, false.
 */
public final class DefaultFlagValue implements FlagValue {

    @Override
    public Boolean getValue() {
        return false;
    }
}
