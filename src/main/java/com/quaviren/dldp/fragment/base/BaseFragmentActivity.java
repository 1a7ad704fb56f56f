/*
 * Hosts fragments in two layers: a list of root fragments, one of them shown at a time, and a
 * stack of fragments pushed over them. addFragment hides whatever is on top and adds the new
 * fragment over android.R.id.content. It records that fragment both on the fragment manager's back
 * stack and in fragmentStack, and fragmentBack pops both together. getCurrentShowFragment reads
 * the top of fragmentStack, or the shown root when the stack is empty. The back key only pops
 * pushed fragments.
 */
package com.quaviren.dldp.fragment.base;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.quaviren.dldp.utils.Logs;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseFragmentActivity extends FragmentActivity {
	protected Activity activity;
	/**
	 * Mirrors the back-stack entries made by addFragment, one entry each, so it must change only
	 * together with the manager's back stack.
	 */
	protected List<BaseFragment> fragmentStack = new ArrayList<BaseFragment>();

	protected List<BaseFragment> mRootFragmentArray = new ArrayList<BaseFragment>();

	/**
	 * Index into mRootFragmentArray of the shown root, or -1 when none has been chosen.
	 */
	protected int mShowFragmentIndex = -1;

	/**
	 * 第一次创建界面 和 重新显示初始界面
	 */
	public void initRootFragment(BaseFragment fragment) {
		// Popping everything first keeps pushed fragments from staying over the new root.
		clearFragmentStack(); // remove all added
		getSupportFragmentManager().beginTransaction().commit();
		mRootFragmentArray = new ArrayList<BaseFragment>();
		mRootFragmentArray.add(fragment);
		mShowFragmentIndex = 0;
	}

	public void initFragmentList(List<BaseFragment> fragments) {
		// A null or empty list is ignored, leaving the roots and the stack as they were.
		if (fragments == null || fragments.size() == 0) {
			return;
		}
		clearFragmentStack(); // remove all added

		// mShowFragmentIndex is left as it was, so showFragmentAtIndex returns early for that
		// index even if the new roots have not been shown yet.
		mRootFragmentArray = fragments;

		FragmentTransaction fragmentTransaction = getSupportFragmentManager()
				.beginTransaction();
		fragmentTransaction.commit();
	}

	public void showFragmentAtIndex(int index) {
		if (mShowFragmentIndex == index) {
			return;
		}
		FragmentTransaction fragmentTransaction = getSupportFragmentManager()
				.beginTransaction();
		// An index outside the list hides every root and leaves mShowFragmentIndex unchanged.
		for (int i = 0; i < mRootFragmentArray.size(); i++) {
			BaseFragment fragment = mRootFragmentArray.get(i);
			if (index == i) {
				// show 下一个tab的指定页面
				mShowFragmentIndex = i;
				fragmentTransaction.show(fragment);

			} else {
				fragmentTransaction.hide(fragment);
			}

		}

		fragmentTransaction.commit();
	}

	/**
	 * 隐藏所有默认Fragmetn
	 */
	public void hideAllFragment() {
		FragmentTransaction fragmentTransaction = getSupportFragmentManager()
				.beginTransaction();
		for (int i = 0; i < mRootFragmentArray.size(); i++) {
			BaseFragment fragment = mRootFragmentArray.get(i);
			fragmentTransaction.hide(fragment);
		}
		fragmentTransaction.commit();
	}
	/**
	 * 主要导航栏中自由创建fragment切换

	 * @param createdFragment
	 */
	public void addFragment(BaseFragment createdFragment) {
		if (mRootFragmentArray == null || mRootFragmentArray.size() == 0) {
			return;
		}

		int fragementSize = fragmentStack.size();
		fragementSize--;

		Fragment firstContentFragment = null;
		FragmentTransaction fragmentTransaction = getSupportFragmentManager()
				.beginTransaction();

		// fragementSize is the index of the top pushed fragment, or -1 for an empty stack; in that
		// case the shown root is hidden instead.
		if (fragementSize >= 0) {
			firstContentFragment = fragmentStack.get(fragementSize);
		} else if (mShowFragmentIndex >= 0) {
			firstContentFragment = mRootFragmentArray.get(mShowFragmentIndex);
		}

		if (firstContentFragment != null) {
			fragmentTransaction.hide(firstContentFragment);
		}

		// A fragment not yet added is put over the screen's content, then shown.
		if (!createdFragment.isAdded()) {
			fragmentTransaction.add(android.R.id.content, createdFragment);
		}
		fragmentTransaction.show(createdFragment);

		// Recording the transaction lets popBackStack in fragmentBack reverse both the hide and
		// the show.
		fragmentTransaction.addToBackStack(null);
		fragmentTransaction.commit();
		// add to fragment stack
		fragmentStack.add(createdFragment);
	}


	/**
	 * fragment返回事件收发中枢，以此为接口调用activity返回事件
	 */
	public void fragmentBack() {
		// With nothing pushed this does nothing, so onBackPressed never closes the activity.
		if (fragmentStack.size() > 0) {
			getSupportFragmentManager().popBackStack();
			fragmentStack.remove(fragmentStack.size() - 1);
		}
	}

	/**
	 * Pop all fragment of Root back stack
	 */
	public void clearFragmentStack() {
		getSupportFragmentManager().popBackStack(null,
				FragmentManager.POP_BACK_STACK_INCLUSIVE);
		fragmentStack.clear();
	}

	public int fragmentCount() {
		Logs.i("TAG", fragmentStack.size() + "|"
				+ getSupportFragmentManager().getBackStackEntryCount());
		return fragmentStack.size();
	}

	/**
	 * To calculate the current Fragment
	 * 
	 * @return BaseFragment
	 */
	public BaseFragment getCurrentShowFragment() {
		BaseFragment fragment;
		if (fragmentStack.size() == 0) {
			if (mRootFragmentArray != null && mRootFragmentArray.size() > 0
					&& mShowFragmentIndex != -1) {
				return mRootFragmentArray.get(mShowFragmentIndex);
			}
			return null;
		} else {
			fragment = fragmentStack.get(fragmentStack.size() - 1);
			return fragment;
		}
	}

	@Override
	public void onBackPressed() {
		fragmentBack();
	}

}
