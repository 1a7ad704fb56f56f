/*
 * Lists the group-code labels in a three-column grid and opens GroupCodeSaveActivity for the
 * tapped label. initAction builds the adapter over an empty list and registers the tap handler.
 * initData then fetches the labels through GroupLiveController. On a non-empty result it hands the
 * new list to the adapter. A progress dialog is shown while the request runs.
 */
package com.quaviren.dldp.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quaviren.dldp.R;
import com.quaviren.dldp.activity.base.BABaseActivity;
import com.quaviren.dldp.adapter.GroupCodeLabelRvAdap;
import com.quaviren.dldp.constants.Constant;
import com.quaviren.dldp.controller.GroupLiveController;
import com.quaviren.dldp.entity.GroupCodeLabel;
import com.quaviren.dldp.event.ItemClick;

import java.util.ArrayList;
import java.util.List;

/**
 * 群活码管理
 */
public class GroupLiveCodeActivity extends BABaseActivity {

    @BindView(R.id.tv_bar_title)
    TextView tvBarTitle;
    @BindView(R.id.rv_group_lable)
    RecyclerView rvGroupLable;

    private final static String TAG = "GroupLiveCodeActivity";

    /**
     * Replaced wholesale on a successful fetch. The tap handler reads this field at click time, so
     * it indexes the same list the adapter was last given.
     */
    private List<GroupCodeLabel.ErrMsgBean.LableListBean> lableListBeans;
    private GroupLiveController controller;
    private GroupCodeLabelRvAdap rvAdap;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_group_live_code;
    }

    @Override
    protected void initGui() {
        ButterKnife.bind(this);
        tvBarTitle.setText("群活码");

    }

    @Override
    protected void initAction() {
        controller = new GroupLiveController();
        lableListBeans = new ArrayList<>();
        rvAdap = new GroupCodeLabelRvAdap(lableListBeans);
        rvGroupLable.setAdapter(rvAdap);
        rvGroupLable.setLayoutManager(new GridLayoutManager(this, 3));

        rvAdap.setItemClickLitener(new ItemClick() {
            @Override
            public void itemClick(View view, int p) {
                // Position p is looked up in the current list; a null entry opens nothing.
                if (lableListBeans.get(p) != null) {
                    Intent intent = new Intent(GroupLiveCodeActivity.this, GroupCodeSaveActivity.class);
                    // The bean is stored under Constant.label, the same key GroupCodeSaveActivity
                    // uses to read it back.
                    intent.putExtra(Constant.label, lableListBeans.get(p));
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void initData() {
        controller.getLebal(new GroupLiveController.OnGetLebal() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onSuccess(GroupCodeLabel result) {
                // Only a result with a non-empty label list replaces the data; otherwise the grid
                // keeps its empty list.
                if(result!=null &&result.getErr_msg()!=null && result.getErr_msg().getLable_list()!=null && result.getErr_msg().getLable_list().size()>0){
                    lableListBeans = result.getErr_msg().getLable_list();
                    rvAdap.setList(lableListBeans);
                }
                hideProgressDialog();
            }

            @Override
            public void onFailure() {
                hideProgressDialog();
            }
        });
    }

    @OnClick(R.id.btn_bar_back)
    public void onViewClicked() {
        finish();
    }
}
