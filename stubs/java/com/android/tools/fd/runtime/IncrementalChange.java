package com.android.tools.fd.runtime;

/**
 * Stand-in for the Instant Run runtime's patch interface. When the IDE hot-swaps code it sets a
 * class's static $change field to a patch, and every method of the class then forwards its call
 * here with the method's name and descriptor and its arguments (the instance first, if any).
 */
public interface IncrementalChange {

    /** The form ErrorFragment calls. */
    Object access$dispatch(String methodSignature, Object... args);

    /** The form all the other classes call. */
    Object _access$dispatch(String methodSignature, Object... args);
}
