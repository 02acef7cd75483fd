/*
 * Its Listener only extends OAuthErrorSinkA.Listener, so it works wherever that listener is
 * accepted.
 */
package app.oauth.errors;

/**
 * Receives the error fields of an OAuth error response, as {@link OAuthErrorSinkA} does.
 */
public interface OAuthErrorSinkI {

    interface Listener extends OAuthErrorSinkA.Listener {
    }
}
