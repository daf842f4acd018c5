/*
 * ViewPager that sets its height to that of the page registered for the current item, measured
 * without a height limit. Selecting a page requests a new layout, so the height follows the new
 * page.
 */
package cn.fenritor.android.libary.customview;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;

/**
 * 放在 ScrollView 中的 ViewPager：高度取当前页登记的视图的高度
 */
public class ViewPagerForScrollView extends ViewPager {
	private SparseArray<View> pages = new SparseArray<View>();

	public ViewPagerForScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		addOnPageChangeListener(new SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				requestLayout();
			}
		});
	}

	/** 登记 position 页的根视图 */
	public void setObjectForPosition(View view, int position) {
		// If a page was never registered, the pager keeps its normal measured height while that
		// page is current.
		pages.put(position, view);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		View page = pages.get(getCurrentItem());
		if (page != null) {
			// UNSPECIFIED lets the page report its natural height, which is then imposed on the
			// pager as an exact spec.
			page.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
			heightMeasureSpec = MeasureSpec.makeMeasureSpec(page.getMeasuredHeight(), MeasureSpec.EXACTLY);
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
}
