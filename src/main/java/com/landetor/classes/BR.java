package com.landetor.classes;

/**
 * Binding variable ids of this module's layouts.
 * Each value must match the key stored for the same name in DataBinderMapperImpl.InnerBrLookup.
 */
public class BR {
    public static final int _all = 0;

    public static final int fragment = 1;

    public static final int viewModel = 5;
}
