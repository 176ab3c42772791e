// Stand-in for the page-flip renderer library: keeps only the state the app's logic reads and
// draws nothing.
package com.eschao.android.widget.pageflip;

import android.graphics.Bitmap;

/**
 * A page with two texture slots. Only whether each slot is set is kept, not the bitmap.
 */
public class Page {

    private final float width;
    private final float height;
    private boolean firstSet;
    private boolean secondSet;

    Page(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public float width() {
        return width;
    }

    public float height() {
        return height;
    }

    /** Sets the first texture (the page shown). */
    public void setFirstTexture(Bitmap bitmap) {
        firstSet = true;
    }

    /** Sets the second texture (the page under it). */
    public void setSecondTexture(Bitmap bitmap) {
        secondSet = true;
    }

    public boolean isFirstTextureSet() {
        return firstSet;
    }

    public boolean isSecondTextureSet() {
        return secondSet;
    }

    /** Moves the second texture onto the first, after a forward flip. */
    public void setFirstTextureWithSecond() {
        firstSet = secondSet;
        secondSet = false;
    }

    /** Moves the first texture onto the second, before a backward flip. */
    public void setSecondTextureWithFirst() {
        secondSet = firstSet;
        firstSet = false;
    }
}
