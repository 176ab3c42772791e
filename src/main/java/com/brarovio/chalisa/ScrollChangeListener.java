/*
 * Callback contract for reporting scroll position changes of a ChalisaScrollView.
 */
package com.brarovio.chalisa;

public interface ScrollChangeListener {

	public void onScrollChanged(ChalisaScrollView scrollView, int x, int y, int oldX, int oldY);
}
