/*
 * Custom view that draws a track with text marks and two round thumbs, whose indexes left and
 * right select a range. markX and nearestMark convert between a mark index and an x position,
 * leaving an inset of two thumb radii at each end. A touch down picks the closer thumb, and each
 * later event snaps that thumb to the nearest mark while keeping left below right; the listener
 * hears each change. With fewer than two marks, nothing is drawn and no touch is handled.
 */
package cn.fenritor.android.libary.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import cn.fenritor.vip.ui.shdm.R;

/**
 * 双滑块刻度条：两个滑块停在文字刻度上，左滑块总在右滑块左边
 */
public class RangeSeekbar extends View {
	private String[] marks = new String[0];
	private int left;
	/**
	 * Once marks are set, this stays above left: setRightSelection clamps it to at least left + 1,
	 * and touch moves require index > left.
	 */
	private int right;
	private boolean showCursorText = true;
	/** 拖动中的滑块：0 无，1 左，2 右 */
	private int dragging;
	private OnCursorChangeListener listener;
	private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private float density;

	public interface OnCursorChangeListener {
		void onLeftCursorChanged(int location, String textMark);

		void onRightCursorChanged(int location, String textMark);
	}

	public RangeSeekbar(Context context, AttributeSet attrs) {
		super(context, attrs);
		density = getResources().getDisplayMetrics().density;
		paint.setTextSize(11 * density);
		paint.setTextAlign(Paint.Align.CENTER);
	}

	/** 是否在滑块上方显示所在刻度的文字 */
	public void setIsShowCursorText(boolean show) {
		showCursorText = show;
		invalidate();
	}

	public void setTextMarks(String[] marks) {
		this.marks = marks;
		// This resets the selection to the full range. An empty array gives right = -1, which
		// onDraw and onTouchEvent never reach because they return early.
		left = 0;
		right = marks.length - 1;
		invalidate();
	}

	public void setLeftSelection(int index) {
		// The index is clamped to 0 through right - 1. With five marks and right = 4, index 7
		// becomes 3.
		left = Math.max(0, Math.min(index, right - 1));
		invalidate();
	}

	public void setRightSelection(int index) {
		right = Math.min(marks.length - 1, Math.max(index, left + 1));
		invalidate();
	}

	public void setOnCursorChangeListener(OnCursorChangeListener listener) {
		this.listener = listener;
	}

	private float radius() {
		return 10 * density;
	}

	/** 两端留出刻度文字的位置 */
	private float inset() {
		return 2 * radius();
	}

	private float markX(int index) {
		// Marks are spaced evenly across the width minus both insets. With width 300 px and
		// density 1 (inset 20) and five marks, index 2 sits at 20 + 2 × 260 / 4 = 150.
		return inset() + index * (getWidth() - 2 * inset()) / Math.max(1, marks.length - 1);
	}

	private int nearestMark(float x) {
		// This inverts markX, then rounds and clamps the result. In the same example, x = 90 gives
		// round(70 × 4 / 260) = round(1.08) = 1.
		int index = Math.round((x - inset()) * Math.max(1, marks.length - 1) / (getWidth() - 2 * inset()));
		return Math.max(0, Math.min(marks.length - 1, index));
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The view takes the width the parent offers and asks for a height of 64 dp unless the
		// parent constrains it.
		setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize((int) (64 * density), heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (marks.length < 2) {
			return;
		}
		float y = getHeight() / 2f;
		paint.setStrokeWidth(3 * density);
		paint.setColor(getResources().getColor(R.color.line));
		canvas.drawLine(markX(0), y, markX(marks.length - 1), y, paint);
		paint.setColor(getResources().getColor(R.color.title_bg));
		canvas.drawLine(markX(left), y, markX(right), y, paint);
		// 刻度文字间隔显示，互不重叠
		int step = Math.max(1, (int) Math.ceil(paint.measureText("0000") * marks.length / getWidth()));
		paint.setColor(getResources().getColor(R.color.text_gray));
		for (int i = 0; i < marks.length; i++) {
			// A stepped label is drawn only if the following stepped position still lies within
			// the marks. The last label is always drawn, so no stepped label crowds the end label.
			if (i % step == 0 && i + step <= marks.length - 1 || i == marks.length - 1) {
				canvas.drawText(marks[i], markX(i), y + radius() + paint.getTextSize() + 2 * density, paint);
			}
		}
		for (int i : new int[] { left, right }) {
			paint.setColor(getResources().getColor(R.color.title_bg));
			canvas.drawCircle(markX(i), y, radius(), paint);
			if (showCursorText) {
				canvas.drawText(marks[i], markX(i), y - radius() - 2 * density, paint);
			}
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (marks.length < 2) {
			return false;
		}
		int index = nearestMark(event.getX());
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Ties go to the left thumb, so when both thumbs share a mark the left one is chosen.
			dragging = Math.abs(event.getX() - markX(left)) <= Math.abs(event.getX() - markX(right)) ? 1 : 2;
			// This keeps a scrolling parent from taking over the horizontal drag.
			getParent().requestDisallowInterceptTouchEvent(true);
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// Up and cancel events end the drag without moving a thumb.
			dragging = 0;
			return true;
		}
		// The down event also moves the chosen thumb to the touched mark. A move that would reach
		// or cross the other thumb is ignored.
		if (dragging == 1 && index < right && index != left) {
			left = index;
			if (listener != null) {
				listener.onLeftCursorChanged(left, marks[left]);
			}
		} else if (dragging == 2 && index > left && index != right) {
			right = index;
			if (listener != null) {
				listener.onRightCursorChanged(right, marks[right]);
			}
		}
		invalidate();
		return true;
	}
}
