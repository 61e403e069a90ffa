/*
 * Holds integer ids for the names of data-binding variables. InnerBrLookup in DataBinderMapperImpl
 * maps each of these fourteen numbers back to its name, so a value changed here must change there
 * too.
 */
package com.landetor.ringtones;

public class BR {
    public static final int _all = 0;

    public static final int activity = 8257536;

    public static final int category = 8257537;

    public static final int favViewState = 8257538;

    public static final int fragment = 1;

    public static final int imageUrl = 2;

    public static final int isFavorite = 8257539;

    public static final int label_value = 8257540;

    public static final int nativeItemTag = 4;

    public static final int ringtone = 8257541;

    public static final int ringtoneListItem = 8257542;

    public static final int videoAvailable = 8257543;

    public static final int viewModel = 8257544;

    public static final int viewState = 8257545;
}
