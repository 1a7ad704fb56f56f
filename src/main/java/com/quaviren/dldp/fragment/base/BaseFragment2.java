/*
 * Subclasses supply only a layout id and initView. onCreateView builds a fresh Display, inflates
 * the layout without attaching it, binds ButterKnife, then calls initView, so the bound fields and
 * display are ready inside initView. One progress dialog per fragment serves every show and hide
 * call.
 */
package com.quaviren.dldp.fragment.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.quaviren.dldp.R;
import com.quaviren.dldp.controller.Display;
import com.quaviren.dldp.utils.WaitingDialog;

import butterknife.ButterKnife;

/**
 * Base of the fragments hosted by BABaseActivity screens: inflates getMianLayout() into mainView,
 * binds ButterKnife, then runs initView().
 */
public abstract class BaseFragment2 extends Fragment {

    protected View mainView;
    protected Display display;
    private WaitingDialog progressDialog;

    public abstract int getMianLayout();

    public abstract void initView();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        display = new Display(getActivity());
        mainView = inflater.inflate(getMianLayout(), container, false);
        ButterKnife.bind(this, mainView);
        initView();
        return mainView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dismisses a dialog that is still showing, so it does not stay on screen after the view
        // is gone.
        hideProgressDialog();
    }

    public void showProgressDialog() {
        // The dialog is created once and reused. Touching outside does not close it, and calling
        // show while it is visible does nothing.
        if (progressDialog == null) {
            progressDialog = new WaitingDialog(getActivity(), R.style.WaitingDialogStyle);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public void hideProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
