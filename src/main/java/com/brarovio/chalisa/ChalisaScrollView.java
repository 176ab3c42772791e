/*
 * A ScrollView that reports each scroll-position change to one optional listener, passing itself
 * plus the new and previous offsets after the superclass has handled the change.
 */
package com.brarovio.chalisa;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class ChalisaScrollView extends ScrollView
{
    private ScrollChangeListener scrollListener = null;

    public ChalisaScrollView(Context context)
    {
        super(context);
    }

    public ChalisaScrollView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public ChalisaScrollView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    /**
     * A later call replaces the earlier listener; passing null stops the callbacks.
     */
    public void setScrollViewListener(ScrollChangeListener scrollViewListener)
    {
        this.scrollListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt)
    {
        // The superclass update runs first, so the listener sees the scroll already applied.
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null)
        {
            scrollListener.onScrollChanged(this, l, t, oldl, oldt);
        }
    }
}
