/*
 * Gives each cell of a RecyclerView grid its offsets so that every column gets the same total
 * width and neighbouring cells are separated by exactly one spacing. spacing is in dp and is
 * converted to pixels on each call. includeEdge also puts spacing on the outer left, right, top
 * and bottom.
 */
package cn.fenritor.android.ticket.logic;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 网格间距（dp）：各列等宽，includeEdge 时四周也留间距
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
	private int spanCount;
	private int spacing;
	private boolean includeEdge;

	public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
		this.spanCount = spanCount;
		this.spacing = spacing;
		this.includeEdge = includeEdge;
	}

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
		int position = parent.getChildAdapterPosition(view);
		int column = position % spanCount;
		// The int cast truncates; for example, 8 dp at density 1.5 gives 12 px.
		int space = (int) (spacing * view.getResources().getDisplayMetrics().density);
		if (includeEdge) {
			// With edges, spanCount 3 and space 30 give column 0 left 30 / right 10, column 1 20 /
			// 20 and column 2 10 / 30. Every column totals 40 px and each gap between columns sums
			// to 30. Only the first row gets top spacing; every row gets bottom spacing.
			outRect.left = space - column * space / spanCount;
			outRect.right = (column + 1) * space / spanCount;
			outRect.top = position < spanCount ? space : 0;
			outRect.bottom = space;
		} else {
			// Without edges, the same numbers give column 0 0 / 20, column 1 10 / 10 and column 2
			// 20 / 0. Gaps are still 30 and the outer edges are 0. Rows after the first get top
			// spacing.
			outRect.left = column * space / spanCount;
			outRect.right = space - (column + 1) * space / spanCount;
			outRect.top = position >= spanCount ? space : 0;
		}
	}
}
