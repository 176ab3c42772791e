package com.brarovio.chalisa;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of text rows. It shows offset rows above and below the selected one, snaps to
 * the nearest row when scrolling stops and then reports the row. Indexes count the offset's empty
 * padding rows, so with offset 1 the first item has index 1.
 */
public class WheelView extends ChalisaScrollView
{
    public interface OnWheelViewListener
    {
        void onSelected(int selectedIndex, String item);
    }

    /** Height of one row. */
    private static final int ROW_HEIGHT_DP = 40;
    /** Scrolling counts as stopped once the position has not changed for this long. */
    static final int SETTLE_DELAY_MS = 50;

    private final LinearLayout rows;
    private final int rowHeight;
    private final List<String> items = new ArrayList<>();
    private int offset = 1;
    private int selectedIndex = 1;
    /** Row that setSelection scrolls to at the next layout, or -1. */
    private int pendingRow = -1;
    private boolean touching = false;
    /** True once the current position has been reported; a scroll clears it. */
    private boolean reported = false;
    private OnWheelViewListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Runnable settleCheck = new Runnable()
    {
        @Override
        public void run()
        {
            if (touching || items.isEmpty())
            {
                return;
            }
            // Advances a scroll animation that no draw has advanced (it is over on a device by
            // now, so this does nothing there). A move means it is still running and schedules
            // the next check.
            int y = getScrollY();
            computeScroll();
            if (getScrollY() != y)
            {
                return;
            }
            int remainder = y % rowHeight;
            if (remainder != 0)
            {
                // Between two rows: snap to the nearer one, which settles again and reports.
                smoothScrollTo(0, remainder > rowHeight / 2 ? y - remainder + rowHeight : y - remainder);
                return;
            }
            if (!reported && listener != null)
            {
                reported = true;
                listener.onSelected(selectedIndex, items.get(selectedIndex));
            }
        }
    };

    public WheelView(Context context)
    {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        rowHeight = Math.round(ROW_HEIGHT_DP * context.getResources().getDisplayMetrics().density);
        setVerticalScrollBarEnabled(false);
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        addView(rows);
    }

    public void setOffset(int offset)
    {
        this.offset = offset;
    }

    /** Fills the wheel; call after setOffset. */
    public void setItems(List<String> list)
    {
        items.clear();
        for (int i = 0; i < offset; i++)
        {
            items.add("");
        }
        items.addAll(list);
        for (int i = 0; i < offset; i++)
        {
            items.add("");
        }
        rows.removeAllViews();
        for (String item : items)
        {
            TextView row = new TextView(getContext());
            row.setText(item);
            row.setTextSize(20);
            row.setGravity(Gravity.CENTER);
            rows.addView(row, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, rowHeight));
        }
        selectedIndex = offset;
        highlight();
        requestLayout();
    }

    /** Selects items.get(position) of the unpadded list. */
    public void setSelection(int position)
    {
        pendingRow = Math.max(0, Math.min(position, items.size() - 2 * offset - 1));
        selectedIndex = pendingRow + offset;
        highlight();
        // A ScrollView cannot scroll before it is laid out, so otherwise onLayout does it.
        if (getHeight() > 0 && !isLayoutRequested())
        {
            scrollTo(0, pendingRow * rowHeight);
            pendingRow = -1;
        }
    }

    public void setOnWheelViewListener(OnWheelViewListener listener)
    {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // Always exactly offset rows above and below the selected one.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(rowHeight * (offset * 2 + 1), MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b)
    {
        super.onLayout(changed, l, t, r, b);
        if (pendingRow >= 0)
        {
            scrollTo(0, pendingRow * rowHeight);
            pendingRow = -1;
        }
    }

    @Override
    public void postInvalidateOnAnimation()
    {
        // ScrollView calls this to start and continue smooth scrolls and flings.
        super.postInvalidateOnAnimation();
        scheduleSettleCheck();
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt)
    {
        super.onScrollChanged(l, t, oldl, oldt);
        reported = false;
        int index = Math.round(t / (float) rowHeight) + offset;
        if (index != selectedIndex && index < items.size() - offset)
        {
            selectedIndex = index;
            highlight();
        }
        scheduleSettleCheck();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        int action = event.getActionMasked();
        touching = action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE;
        if (!touching)
        {
            scheduleSettleCheck();
        }
        return super.onTouchEvent(event);
    }

    private void scheduleSettleCheck()
    {
        handler.removeCallbacks(settleCheck);
        handler.postDelayed(settleCheck, SETTLE_DELAY_MS);
    }

    private void highlight()
    {
        for (int i = 0; i < rows.getChildCount(); i++)
        {
            ((TextView) rows.getChildAt(i)).setTextColor(i == selectedIndex ? Color.parseColor("#0288CE") : Color.GRAY);
        }
    }
}
