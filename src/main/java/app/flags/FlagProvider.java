package app.flags;

import app.core.FlagValue;

/**
 * Supplies the current value of a flag.
 *
 * @see FlagValue
 */
public interface FlagProvider {

  /**
   * Retrieves the current value of the flag.
   *
   * @return FlagValue encapsulating the flag state
   */
  FlagValue getFlag();
}
