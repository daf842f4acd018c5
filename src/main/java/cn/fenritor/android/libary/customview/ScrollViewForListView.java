/*
 * ExpandableListView that measures itself at its full content height for use inside a ScrollView,
 * laying out all of its visible rows at once.
 */
package cn.fenritor.android.libary.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

/**
 * 放在 ScrollView 中的 ExpandableListView：展开全部行
 */
public class ScrollViewForListView extends ExpandableListView {

	public ScrollViewForListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Integer.MAX_VALUE >> 2 is the largest size that fits beside the mode bits, and AT_MOST
		// lets the list size itself to its rows.
		super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
	}
}
