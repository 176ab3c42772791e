// Stand-in for the page-flip renderer library: keeps only the state the app's logic reads and
// draws nothing.
package c.b.a.a.a;

import android.graphics.Bitmap;

/**
 * A page with two texture slots. Only whether each slot is set is kept, not the bitmap.
 */
public class h {

    private final float width;
    private final float height;
    private boolean firstSet;
    private boolean secondSet;

    h(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public float j() {
        return width;
    }

    public float d() {
        return height;
    }

    /** Sets the first texture (the page shown). */
    public void a(Bitmap bitmap) {
        firstSet = true;
    }

    /** Sets the second texture (the page under it). */
    public void b(Bitmap bitmap) {
        secondSet = true;
    }

    public boolean f() {
        return firstSet;
    }

    public boolean g() {
        return secondSet;
    }

    /** Moves the second texture onto the first, after a forward flip. */
    public void h() {
        firstSet = secondSet;
        secondSet = false;
    }

    /** Moves the first texture onto the second, before a backward flip. */
    public void i() {
        secondSet = firstSet;
        firstSet = false;
    }
}
