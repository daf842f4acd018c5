/*
 * Frame layout that creates an ExpandableListView in its constructor and adds it to fill the
 * frame; getRefreshableView returns that same instance.
 */
package cn.fenritor.android.libary.customview.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;

/**
 * 包着一个 ExpandableListView 的容器
 */
public class PullToRefreshExpandableListView extends FrameLayout {
	private ExpandableListView listView;

	public PullToRefreshExpandableListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Built in code rather than inflated, so the attrs reach only the frame.
		listView = new ExpandableListView(context);
		addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public ExpandableListView getRefreshableView() {
		return listView;
	}
}
