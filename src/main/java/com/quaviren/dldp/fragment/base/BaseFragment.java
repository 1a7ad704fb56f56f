/*
 * Base class for fragments hosted by a BaseFragmentActivity that also implements
 * BackHandledInterface. The lifecycle overrides fix the order of the subclass hooks. initView runs
 * after the layout from getMianLayout is inflated, then initData and initAction run when the
 * activity is created, then either onRestoreState or onFirstTimeLaunched. State a subclass writes
 * in onSaveState is held in a field when the view is destroyed or state is saved, and it is handed
 * back the next time the activity-created step runs on this instance. Navigation calls, a
 * double-click guard and a shared waiting dialog are also provided here.
 */
package com.quaviren.dldp.fragment.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.quaviren.dldp.R;
import com.quaviren.dldp.utils.Logs;
import com.quaviren.dldp.utils.WaitingDialog;

public abstract class BaseFragment extends Fragment {

	protected View mainView = null;
	protected BaseFragmentActivity activity = null;
	public FragmentListener fragmentListener = null;
	protected BaseFragment fragment = null;
	public Toast mToast;
	Bundle savedState;
	private WaitingDialog dialog;
	private long lastClickTime;
	protected BackHandledInterface mBackHandledInterface;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Checked in onCreate, so a host without BackHandledInterface fails as soon as the
		// fragment is created.
		if (!(getActivity() instanceof BackHandledInterface)) {
			throw new ClassCastException(
					"Hosting Activity must implement BackHandledInterface");
		} else {
			this.mBackHandledInterface = (BackHandledInterface) getActivity();
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		// Each start re-registers this fragment with the host, so the host holds the most recently
		// started fragment.
		this.mBackHandledInterface.setSelectedFragment(this);
	}

	@Override
	public void onAttach(Activity paramActivity) {
		super.onAttach(paramActivity);
		// Unlike the listener cast below, this cast is not caught, so a host that is not a
		// BaseFragmentActivity throws here.
		activity = (BaseFragmentActivity) paramActivity;
		try {
			// A host without FragmentListener only logs the failure; fragmentListener then stays
			// null and callers must check it.
			fragmentListener = (FragmentListener) paramActivity;
		} catch (Exception e) {
			Logs.e("BaseFragment", "事件转换失败");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// initView runs after mainView is set, so subclasses look up their views in mainView.
		mainView = inflater.inflate(getMianLayout(), container, false);
		initView();
		return mainView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		initData();
		initAction();
		super.onActivityCreated(savedInstanceState);
		// savedState lives on this instance, so a restore happens only after this instance's view
		// was destroyed or its state saved; a freshly created instance takes the first-launch
		// path.
		if (!restoreStateFromArguments()) {
			onFirstTimeLaunched();
		}
	}

	public abstract void initData();

	public abstract void initView();

	public abstract void initAction();

	public abstract int getMianLayout();

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		saveStateToArguments();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		saveStateToArguments();
	}

	private void saveStateToArguments() {
		// Without a view there is nothing to save, and any earlier savedState is kept.
		if (getView() != null)
			savedState = saveState();
	}

	private boolean restoreStateFromArguments() {
		if (savedState != null) {
			restoreState();
			return true;
		}
		return false;
	}

	private Bundle saveState() {
		Bundle state = new Bundle();
		onSaveState(state);
		return state;
	}

	private void restoreState() {
		if (savedState != null) {
			onRestoreState(savedState);
		}
	}

	protected void onSaveState(Bundle state) {

	}

	protected void onRestoreState(Bundle savedInstanceState) {

	}

	protected void onFirstTimeLaunched() {

	}

	public abstract void clear();

	/**
	 * 在Fragment里如果要打开新的fragment要调用此方法
	 * 
	 * @param newFragment
	 *            所传fragment
	 */
	public void addFragment(BaseFragment newFragment) {
		activity.addFragment(newFragment);
	}

	/**
	 * fragment的返回事件，调用此方法即可
	 */
	public void fragmentBack() {
		activity.fragmentBack();
	}

	public abstract boolean onBackPressed();

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onDetach() {
		super.onDetach();
	}

	public boolean isFastDoubleClick() {
		long time = System.currentTimeMillis();
		long timeD = time - lastClickTime;
		// Example: a click at 1000 ms is stored. One at 1300 ms gives a gap of 300, so it returns
		// true and leaves the stored time alone. One at 1600 ms gives 600, so it returns false and
		// becomes the new reference. A zero or negative gap counts as a fresh click.
		if (0 < timeD && timeD < 500) {
			return true;
		}
		lastClickTime = time;
		return false;
	}

	// 加载之前等待
	public void showProgressDialog() {
		// Built on first use with the activity from onAttach, then reused for later calls.
		if (dialog == null) {
			dialog = new WaitingDialog(activity, R.style.WaitingDialogStyle);
			dialog.setCanceledOnTouchOutside(false);
			dialog.setCancelable(true);
		}
		dialog.show();
	}

	public void hideProgressDialog() {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}
}
