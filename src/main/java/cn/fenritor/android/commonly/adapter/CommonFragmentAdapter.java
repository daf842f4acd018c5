/*
 * Serves the given fragments as pages: position n is the list's nth fragment and the page count is
 * the list size. The list is held by reference, not copied.
 */
package cn.fenritor.android.commonly.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 一组 Fragment 的分页适配器
 */
public class CommonFragmentAdapter extends FragmentPagerAdapter {
	private List<Fragment> fragments;

	public CommonFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
		super(fm);
		this.fragments = fragments;
	}

	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}

	@Override
	public int getCount() {
		return fragments.size();
	}
}
