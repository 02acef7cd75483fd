/*
 * Returns a new DefaultFlagValue on every call to create().
 */
package app.flags;

public abstract class FlagValueFactory {

    public static final DefaultFlagValue create() {
        return new DefaultFlagValue();
    }
}
