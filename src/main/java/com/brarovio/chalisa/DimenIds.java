package com.brarovio.chalisa;

/**
 * Dimension ids, blank finals filled from R.dimen in the static block (see ViewIds).
 */
public final class DimenIds {
    public static final int font_size_18;
    public static final int font_size_20;
    public static final int font_size_22;
    public static final int font_size_24;
    public static final int font_size_26;

    static {
        font_size_18 = R.dimen.font_size_18;
        font_size_20 = R.dimen.font_size_20;
        font_size_22 = R.dimen.font_size_22;
        font_size_24 = R.dimen.font_size_24;
        font_size_26 = R.dimen.font_size_26;
    }
}
