package com.android.tools.fd.runtime;

/**
 * Stand-in for the Instant Run runtime's exception: thrown when a patch names a constructor or
 * method that the class does not know. Unchecked, as the generated code throws it undeclared.
 */
public class InstantReloadException extends RuntimeException {

    public InstantReloadException(String message) {
        super(message);
    }
}
