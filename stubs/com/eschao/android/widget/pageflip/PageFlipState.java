// Stand-in for the page-flip renderer library: keeps only the state the app's logic reads and
// draws nothing.
package com.eschao.android.widget.pageflip;

/**
 * Flip state. END_WITH_FORWARD and END_WITH_BACKWARD say where the page came to rest: flipped
 * over to the left, or lying on the right. A page at rest that was never flipped reports
 * END_WITH_BACKWARD.
 */
public enum PageFlipState {
    BEGIN_FLIP,
    FORWARD_FLIP,
    BACKWARD_FLIP,
    // going back to where the flip started
    RESTORE_FLIP,
    END_WITH_FORWARD,
    END_WITH_BACKWARD
}
