/*
 * Each getFlag call returns whatever FlagValueFactory.create gives, with no caching.
 */
package app.flags;

import app.core.FlagValue;

/**
 * The provider that {@link DelegatingFlagProvider} uses until its delegate is replaced.
 */
public final class DefaultFlagProvider implements FlagProvider {

  @Override
  public FlagValue getFlag() {
    return FlagValueFactory.create();
  }
}
