/*
 * Its Listener gets one call per error or error_description field, in input order.
 */
package app.oauth.errors;

/**
 * Receives the error fields of an OAuth error response.
 */
public interface OAuthErrorSinkA {

    interface Listener {

        void onError(String error);

        void onErrorDescription(String errorDescription);
    }
}
