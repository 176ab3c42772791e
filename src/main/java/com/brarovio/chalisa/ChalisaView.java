package com.brarovio.chalisa;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.eschao.android.widget.pageflip.Page;
import com.eschao.android.widget.pageflip.PageFlip;

/**
 * Shows the verses as pages that turn with the finger or from the previous/next arrows. Touches go
 * to the flip engine; the renderer draws on the GL thread and reports each drawn frame back on the
 * main thread, where an animating flip asks for its next frame.
 */
public class ChalisaView extends GLSurfaceView
{
    final PageFlip pageFlip = new PageFlip();
    final PageFlipRenderer renderer;

    public ChalisaView(Context context)
    {
        super(context);
        Handler handler = new Handler(Looper.getMainLooper(), this::onFrameDrawn);
        renderer = new PageFlipRenderer(context, pageFlip, handler, 1);
        setEGLContextClientVersion(2);
        setRenderer(renderer);
        setRenderMode(RENDERMODE_WHEN_DIRTY);
    }

    /**
     * Starts a flip: backward on the left half, forward on the right half. Nothing starts when
     * there is no page that way, or while another flip is under way.
     */
    public void touchDown(float x, float y)
    {
        synchronized (renderer)
        {
            Page page = pageFlip.getFirstPage();
            // A flip is under way while the finger is down, while it animates, and until turnPage
            // has applied its end (drawCommand stays DRAW_ANIMATING_FRAME till then).
            if (page == null || pageFlip.isFingerDown() || pageFlip.animating()
                    || renderer.drawCommand == BasePageRenderer.DRAW_ANIMATING_FRAME)
            {
                return;
            }

            boolean canFlip = x < page.width() / 2 ? renderer.previousPage() : renderer.hasMorePages();
            if (canFlip)
            {
                pageFlip.onFingerDown(x, y);
            }
        }
    }

    public void touchMove(float x, float y)
    {
        synchronized (renderer)
        {
            if (pageFlip.onFingerMove(x, y))
            {
                renderer.drawCommand = BasePageRenderer.DRAW_MOVING_FRAME;
                requestRender();
            }
        }
    }

    public void touchUp(float x, float y)
    {
        synchronized (renderer)
        {
            if (pageFlip.onFingerUp(x, y))
            {
                // While the page animates this asks for animation frames; otherwise the page is
                // drawn at rest.
                renderer.turnPage(1);
                requestRender();
            }
        }
    }

    /** Runs on the main thread after each frame the renderer draws. */
    private boolean onFrameDrawn(Message message)
    {
        if (message.what != BasePageRenderer.MSG_ENDED_DRAWING_FRAME)
        {
            return false;
        }

        synchronized (renderer)
        {
            // Reports of animation frames that come after turnPage has applied the end of the
            // flip are stale: applying the end twice would turn two pages.
            if (message.arg1 == BasePageRenderer.DRAW_ANIMATING_FRAME
                    && renderer.drawCommand == BasePageRenderer.DRAW_ANIMATING_FRAME)
            {
                renderer.turnPage(1);
                requestRender();
            }
        }
        return true;
    }
}
