// Stand-in for the page-flip renderer library: keeps only the state the app's logic reads and
// draws nothing.
package c.b.a.a.a;

/**
 * The flip engine. A finger that starts on the right half and moves left flips forward; one that
 * starts on the left half flips backward. A down-up without a move flips forward on the right
 * half and backward on the left half. After the finger is lifted the flip animates for
 * {@link #ANIMATION_FRAMES} calls of {@link #d()}: a drag lets the page go on the half where the
 * finger was lifted (the flip completes, or restores to where it started); a tap always
 * completes.
 */
public class i {

    static final int ANIMATION_FRAMES = 4;

    private h page;
    private k state = k.END_WITH_BACKWARD;
    private k endState;
    private int framesLeft;
    private boolean fingerDown;
    private boolean moved;
    private float downX;

    /** The first page; null until the surface size is known. */
    public h f() {
        return page;
    }

    /** True while the flip animates after the finger was lifted. */
    public boolean b() {
        return framesLeft > 0;
    }

    public k g() {
        return state;
    }

    /** Begins a frame. */
    public void c() {
    }

    /** Draws a flip frame; while animating, moves the animation one frame on. */
    public void d() {
        if (framesLeft > 0 && --framesLeft == 0) {
            state = endState;
        }
    }

    /** Draws the page at rest. */
    public void e() {
    }

    /** A new surface: a new page of its size with no textures, at rest. */
    public void onSurfaceChanged(int width, int height) {
        page = new h(width, height);
        state = k.END_WITH_BACKWARD;
        framesLeft = 0;
        fingerDown = false;
    }

    public boolean isFingerDown() {
        return fingerDown;
    }

    public void onFingerDown(float x, float y) {
        if (page == null || b()) {
            return;
        }
        fingerDown = true;
        moved = false;
        downX = x;
        state = k.BEGIN_FLIP;
    }

    /** Returns true when the page follows the finger, so a frame should be drawn. */
    public boolean onFingerMove(float x, float y) {
        if (!fingerDown) {
            return false;
        }
        moved = true;
        if (state == k.BEGIN_FLIP) {
            if (downX < page.j() / 2) {
                state = k.BACKWARD_FLIP;
            } else if (x < downX) {
                state = k.FORWARD_FLIP;
            }
        }
        return state != k.BEGIN_FLIP;
    }

    /**
     * Returns true when this ends a gesture that onFingerDown began; b() then says whether the
     * page animates.
     */
    public boolean onFingerUp(float x, float y) {
        if (!fingerDown) {
            return false;
        }
        fingerDown = false;
        if (state == k.BEGIN_FLIP) {
            if (moved) {
                // dragged right from the right half: nothing flipped
                state = k.END_WITH_BACKWARD;
                return true;
            }
            boolean forward = downX >= page.j() / 2;
            state = forward ? k.FORWARD_FLIP : k.BACKWARD_FLIP;
            endState = forward ? k.END_WITH_FORWARD : k.END_WITH_BACKWARD;
        } else {
            endState = x < page.j() / 2 ? k.END_WITH_FORWARD : k.END_WITH_BACKWARD;
            if ((state == k.FORWARD_FLIP) != (endState == k.END_WITH_FORWARD)) {
                state = k.RESTORE_FLIP;
            }
        }
        framesLeft = ANIMATION_FRAMES;
        return true;
    }
}
