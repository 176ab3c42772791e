/*
 * Holds eight named int values: six literal constants that the compiler inlines into callers, and
 * two, chalisa and ghantasound, copied from same-named R.raw fields when the class initializes.
 */
package com.brarovio.chalisa;

public final class RawResources {
    public static final int chalisa;
    public static final int fold_back_fragment_shader = 2131623937;
    public static final int fold_back_vertex_shader = 2131623938;
    public static final int fragment_shader = 2131623939;
    public static final int ghantasound;
    public static final int shadow_fragment_shader = 2131623941;
    public static final int shadow_vertex_shader = 2131623942;
    public static final int vertex_shader = 2131623943;

    static {
        chalisa = R.raw.chalisa;
        ghantasound = R.raw.ghantasound;
    }
}
