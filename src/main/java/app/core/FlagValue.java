/*
 * A single-method source of a boxed Boolean; DefaultFlagValue answers false.
 */
package app.core;

/**
 * The value of a flag.
 */
public interface FlagValue {

    Boolean getValue();
}
