package com.landetor.common;

/**
 * Binding variable ids. Each value must match the key stored for the same name in
 * DataBinderMapperImpl.InnerBrLookup, and fragment the value the other modules use.
 */
public class BR {
    public static final int _all = 0;

    public static final int fragment = 1;
}
