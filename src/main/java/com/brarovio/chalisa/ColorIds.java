package com.brarovio.chalisa;

/**
 * Colour ids, blank finals filled from R.color in the static block (see ViewIds).
 */
public final class ColorIds {
    public static final int action_bar_color;
    public static final int black;
    public static final int status_bar_color;

    static {
        action_bar_color = R.color.action_bar_color;
        black = R.color.black;
        status_bar_color = R.color.status_bar_color;
    }
}
