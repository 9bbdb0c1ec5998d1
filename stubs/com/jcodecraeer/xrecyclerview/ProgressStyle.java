// Stand-in for com.jcodecraeer.xrecyclerview (not served by any registry): written from this
// app's callers. The progress style codes callers pass to XRecyclerView.
package com.jcodecraeer.xrecyclerview;

public class ProgressStyle {
    public static final int SysProgress = -1;
    public static final int BallSpinFadeLoader = 22;
}
