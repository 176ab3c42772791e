package com.brarovio.chalisa;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.util.TypedValue;

import com.eschao.android.widget.pageflip.PageFlip;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Renders pages for the flip engine. Subclasses draw a page into pageBitmap through canvas and
 * hand it to the engine's page in updatePage, which runs once per frame and then sends the
 * handler a message with what = MSG_ENDED_DRAWING_FRAME and arg1 = drawCommand.
 *
 * The GL callbacks run on the GL thread and are synchronized on the renderer; code on other
 * threads that touches the renderer or the engine locks the renderer too.
 */
public abstract class BasePageRenderer implements GLSurfaceView.Renderer {

    static final int MSG_ENDED_DRAWING_FRAME = 1;

    // drawCommand values
    /** The page follows the finger. */
    static final int DRAW_MOVING_FRAME = 0;
    /** The page animates after the finger was lifted. */
    static final int DRAW_ANIMATING_FRAME = 1;
    /** The page is drawn at rest. */
    static final int DRAW_FULL_PAGE = 2;

    protected Context context;
    protected Canvas canvas;
    protected PageFlip pageFlip;
    protected Bitmap backgroundBitmap;
    protected Bitmap pageBitmap;
    protected int currentPage;
    protected int drawCommand;
    protected Handler handler;

    public BasePageRenderer(Context context, PageFlip pageFlip, Handler handler,
            int startingPage) {
        this.context = context;
        this.pageFlip = pageFlip;
        this.handler = handler;
        this.currentPage = startingPage;
        this.drawCommand = DRAW_FULL_PAGE;
        this.canvas = new Canvas();
    }

    protected int dpToPx(int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }

    @Override
    public synchronized void onSurfaceCreated(GL10 gl, EGLConfig config) {
        // the stand-in engine has nothing to set up
    }

    @Override
    public synchronized void onSurfaceChanged(GL10 gl, int width, int height) {
        // The engine sizes its page first: onSizeChanged takes the bitmap size from it. The new
        // page has no textures, so whatever was under way is dropped and the current page is
        // drawn again.
        pageFlip.onSurfaceChanged(width, height);
        drawCommand = DRAW_FULL_PAGE;
        onSizeChanged(width, height);
    }

    @Override
    public synchronized void onDrawFrame(GL10 gl) {
        if (pageBitmap != null) {
            updatePage();
        }
    }

    public abstract void onSizeChanged(int width, int height);

    /** Whether there is a page after currentPage to flip forward to. */
    public abstract boolean hasMorePages();

    /** Prepares a backward flip; false when there is no page before currentPage. */
    public abstract boolean previousPage();

    /** Called after a flip frame; direction 1 is forward. */
    public abstract boolean turnPage(int direction);

    /** Draws one frame. */
    public abstract void updatePage();
}
