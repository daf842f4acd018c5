/*
 * Adds a left gap before every item of a RecyclerView except the first.
 */
package cn.fenritor.android.commonly.utils;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 横向列表项之间的间距（dp），第一项前不留
 */
public class HotelListTopSpaceItemDecoration extends RecyclerView.ItemDecoration {
	private int space;

	public HotelListTopSpaceItemDecoration(int space) {
		this.space = space;
	}

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
		if (parent.getChildAdapterPosition(view) > 0) {
			// space is in dp: 10 at density 3 gives 30 px; position 0 and NO_POSITION get no gap.
			outRect.left = (int) (space * view.getResources().getDisplayMetrics().density);
		}
	}
}
