package com.brarovio.chalisa;

/**
 * Layout ids, blank finals filled from R.layout in the static block (see ViewIds).
 */
public final class LayoutIds {
    public static final int about_app;
    public static final int cartoon_chalisa_layout;
    public static final int lyrics_layout;
    public static final int photo_detail_preview_layout;
    public static final int shathanamavali_layout;

    static {
        about_app = R.layout.about_app;
        cartoon_chalisa_layout = R.layout.cartoon_chalisa_layout;
        lyrics_layout = R.layout.lyrics_layout;
        photo_detail_preview_layout = R.layout.photo_detail_preview_layout;
        shathanamavali_layout = R.layout.shathanamavali_layout;
    }
}
