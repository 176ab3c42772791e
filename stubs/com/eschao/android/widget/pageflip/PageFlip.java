// Stand-in for the page-flip renderer library: keeps only the state the app's logic reads and
// draws nothing.
package com.eschao.android.widget.pageflip;

/**
 * The flip engine. A finger that starts on the right half and moves left flips forward; one that
 * starts on the left half flips backward. A down-up without a move flips forward on the right
 * half and backward on the left half. After the finger is lifted the flip animates for
 * {@link #ANIMATION_FRAMES} calls of {@link #drawFlipFrame()}: a drag lets the page go on the half where the
 * finger was lifted (the flip completes, or restores to where it started); a tap always
 * completes.
 */
public class PageFlip {

    static final int ANIMATION_FRAMES = 4;

    private Page page;
    private PageFlipState state = PageFlipState.END_WITH_BACKWARD;
    private PageFlipState endState;
    private int framesLeft;
    private boolean fingerDown;
    private boolean moved;
    private float downX;

    /** The first page; null until the surface size is known. */
    public Page getFirstPage() {
        return page;
    }

    /** True while the flip animates after the finger was lifted. */
    public boolean animating() {
        return framesLeft > 0;
    }

    public PageFlipState getFlipState() {
        return state;
    }

    /** Frees the textures a frame no longer uses; this stand-in keeps none. */
    public void deleteUnusedTextures() {
    }

    /** Draws a flip frame; while animating, moves the animation one frame on. */
    public void drawFlipFrame() {
        if (framesLeft > 0 && --framesLeft == 0) {
            state = endState;
        }
    }

    /** Draws the page at rest. */
    public void drawPageFrame() {
    }

    /** A new surface: a new page of its size with no textures, at rest. */
    public void onSurfaceChanged(int width, int height) {
        page = new Page(width, height);
        state = PageFlipState.END_WITH_BACKWARD;
        framesLeft = 0;
        fingerDown = false;
    }

    public boolean isFingerDown() {
        return fingerDown;
    }

    public void onFingerDown(float x, float y) {
        if (page == null || animating()) {
            return;
        }
        fingerDown = true;
        moved = false;
        downX = x;
        state = PageFlipState.BEGIN_FLIP;
    }

    /** Returns true when the page follows the finger, so a frame should be drawn. */
    public boolean onFingerMove(float x, float y) {
        if (!fingerDown) {
            return false;
        }
        moved = true;
        if (state == PageFlipState.BEGIN_FLIP) {
            if (downX < page.width() / 2) {
                state = PageFlipState.BACKWARD_FLIP;
            } else if (x < downX) {
                state = PageFlipState.FORWARD_FLIP;
            }
        }
        return state != PageFlipState.BEGIN_FLIP;
    }

    /**
     * Returns true when this ends a gesture that onFingerDown began; animating() then says whether the
     * page animates.
     */
    public boolean onFingerUp(float x, float y) {
        if (!fingerDown) {
            return false;
        }
        fingerDown = false;
        if (state == PageFlipState.BEGIN_FLIP) {
            if (moved) {
                // dragged right from the right half: nothing flipped
                state = PageFlipState.END_WITH_BACKWARD;
                return true;
            }
            boolean forward = downX >= page.width() / 2;
            state = forward ? PageFlipState.FORWARD_FLIP : PageFlipState.BACKWARD_FLIP;
            endState = forward ? PageFlipState.END_WITH_FORWARD : PageFlipState.END_WITH_BACKWARD;
        } else {
            endState = x < page.width() / 2 ? PageFlipState.END_WITH_FORWARD : PageFlipState.END_WITH_BACKWARD;
            if ((state == PageFlipState.FORWARD_FLIP) != (endState == PageFlipState.END_WITH_FORWARD)) {
                state = PageFlipState.RESTORE_FLIP;
            }
        }
        framesLeft = ANIMATION_FRAMES;
        return true;
    }
}
