package app.flags;

import app.core.FlagValue;

/**
 * A flag provider that forwards calls to a replaceable delegate.
 *
 * <p>A shared instance is available, and the {@link #delegate} field defaults to
 * {@link DefaultFlagProvider} but can be replaced at runtime.</p>
 *
 * <p><strong>Thread Safety:</strong> The delegate field is not volatile, so concurrent access from
 * multiple threads should be synchronized externally if the delegate may be changed during runtime.</p>
 *
 * @see FlagProvider
 * @see DefaultFlagProvider
 */
public final class DelegatingFlagProvider implements FlagProvider {

  // Shared instance for global access
  public static final DelegatingFlagProvider instance = new DelegatingFlagProvider();

  // Current delegate implementation, defaults to DefaultFlagProvider
  public static FlagProvider delegate = new DefaultFlagProvider();

  /**
   * Retrieves the current flag value by delegating to the configured provider.
   *
   * @return FlagValue with the flag state (from delegate)
   */
  @Override
  public FlagValue getFlag() {
    // The delegate is read on every call, so replacing the static field also changes calls made
    // through the shared instance. A null delegate makes this throw NullPointerException.
    return delegate.getFlag();
  }
}
