/*
 * Vertical layout of an equal-width tab row over a ViewPager, both inflated from a layout.
 * setNoScrollAdapger builds one clickable TextView per title and sets the adapter and start page.
 * refreshTabs recolours the tabs on every page selection, so tab taps and swipes end in the same
 * highlight.
 */
package cn.fenritor.android.libary.scrolltool;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.fenritor.android.commonly.adapter.CommonFragmentAdapter;
import cn.fenritor.vip.ui.shdm.R;

/**
 * 等分的标签栏加其下的分页，标签与页面互相跟随
 */
public class HorizontalScrollToolButtom extends LinearLayout {
	private LinearLayout tabs;
	private ViewPager pager;

	public HorizontalScrollToolButtom(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		LayoutInflater.from(context).inflate(R.layout.horizontal_scroll_tool_buttom, this, true);
		tabs = findViewById(R.id.horizontal_scroll_tool_tabs);
		pager = findViewById(R.id.horizontal_scroll_tool_pager);
		pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				refreshTabs(position);
			}
		});
	}

	/** 标签文字与 adapter 的页一一对应，startPos 为起始页 */
	public void setNoScrollAdapger(ArrayList<String> titles, CommonFragmentAdapter adapter, int startPos) {
		// Cleared first so that calling this again replaces the tabs instead of adding to them.
		tabs.removeAllViews();
		for (int i = 0; i < titles.size(); i++) {
			final int position = i;
			TextView tab = new TextView(getContext());
			tab.setGravity(Gravity.CENTER);
			tab.setText(titles.get(i));
			tab.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					pager.setCurrentItem(position);
				}
			});
			// Zero width with weight 1 splits the row equally among the tabs.
			tabs.addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
		}
		pager.setAdapter(adapter);
		pager.setCurrentItem(startPos);
		// Set directly because the listener may not report a page that is already current.
		refreshTabs(startPos);
	}

	private void refreshTabs(int position) {
		for (int i = 0; i < tabs.getChildCount(); i++) {
			// Every child is a TextView added in setNoScrollAdapger, so the cast holds.
			TextView tab = (TextView) tabs.getChildAt(i);
			tab.setTextColor(getResources().getColor(i == position ? R.color.title_bg : R.color.text_dark));
			tab.setBackgroundResource(i == position ? R.color.views_range_bg : R.color.white);
		}
	}
}
