/*
 * Pages a list of fragments through FragmentPagerAdapter; setPages swaps the list and tells the
 * pager to refresh its count.
 */
package com.quaviren.dldp.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class FragPagerAdap extends FragmentPagerAdapter {

	private List<Fragment> pages;
	private List<String> titles;

	public FragPagerAdap(FragmentManager fm, List<Fragment> pages) {
		super(fm);
		this.pages = pages;
	}
	
	public void setPages(List<Fragment> pages) {
		this.pages = pages;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// A null or empty list counts as zero pages, so the pager shows nothing.
		return (pages != null && pages.size() > 0) ? pages.size() : 0;
	}

	@Override
	public Fragment getItem(int position) {
		return pages.get(position);
	}
}
