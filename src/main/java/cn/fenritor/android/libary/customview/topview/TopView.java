/*
 * Title bar that inflates top_view into itself. The back view finishes the hosting Activity, and
 * the right text and right image share one click listener that forwards to the Dobutton given to
 * setDobutton. The setters fill the title, the subtitle and the right-side views through
 * SetViewUtils and make the optional ones visible; addTitleView swaps the title TextView for a
 * caller's view.
 */
package cn.fenritor.android.libary.customview.topview;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.fenritor.android.commonly.utils.SetViewUtils;
import cn.fenritor.vip.ui.shdm.R;

/**
 * 标题栏：返回、标题（可替换为自定义视图）、右侧文字或按钮
 */
public class TopView extends RelativeLayout {
	private TextView title;
	private TextView titleBelow;
	private LinearLayout titleLayout;
	private TextView rightText;
	private ImageView rightButton;
	private Dobutton dobutton;

	/** 右侧按钮点击 */
	public interface Dobutton {
		void execute();
	}

	public TopView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// attachToRoot true makes the layout's views children of this bar, so the findViewById
		// calls below search them.
		LayoutInflater.from(context).inflate(R.layout.top_view, this, true);
		title = findViewById(R.id.top_view_title);
		titleBelow = findViewById(R.id.top_view_title_below);
		titleLayout = findViewById(R.id.top_view_title_layout);
		rightText = findViewById(R.id.top_view_right_text);
		rightButton = findViewById(R.id.top_view_right_button);
		findViewById(R.id.top_view_back).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only an Activity context can be finished; with any other context the back tap
				// does nothing.
				if (getContext() instanceof Activity) {
					((Activity) getContext()).finish();
				}
			}
		});
		OnClickListener right = new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Read at tap time, so a listener set after construction still takes effect; with
				// none set, taps do nothing.
				if (dobutton != null) {
					dobutton.execute();
				}
			}
		};
		rightText.setOnClickListener(right);
		rightButton.setOnClickListener(right);
	}

	public void setTitle(String text) {
		SetViewUtils.setView(title, text);
	}

	public void setTitleBelowText(String text) {
		SetViewUtils.setView(titleBelow, text);
		SetViewUtils.setVisible(titleBelow, true);
	}

	/** 以自定义视图替换标题，标题下的文字保留 */
	public void addTitleView(View view) {
		// A second call finds no title to remove and leaves the earlier custom view in place,
		// adding the new one before it.
		titleLayout.removeView(title);
		titleLayout.addView(view, 0, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
	}

	public void setRighttext(String text) {
		SetViewUtils.setView(rightText, text);
		SetViewUtils.setVisible(rightText, true);
	}

	public void setRightButton(int drawableRes) {
		rightButton.setImageResource(drawableRes);
		SetViewUtils.setVisible(rightButton, true);
	}

	public void setDobutton(Dobutton dobutton) {
		this.dobutton = dobutton;
	}
}
