/*
 * Shows whether the user is a member, plus the membership benefit image and texts, with one button
 * that leads either to the member card or to opening a membership. The first state comes from
 * Constant.is_member. Then two independent requests run. get_vip overwrites the state on success
 * or failure; apply_vip fills only the image and texts. The replies can arrive in either order
 * because they write to different views.
 */
package com.quaviren.dldp.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quaviren.dldp.R;
import com.quaviren.dldp.constants.Constant;
import com.quaviren.dldp.controller.GiftController;
import com.quaviren.dldp.controller.IServiece;
import com.quaviren.dldp.entity.OpenVip;
import com.quaviren.dldp.entity.OpenVipGet;
import com.quaviren.dldp.fragment.base.BaseFragment2;
import com.quaviren.dldp.utils.ToastTools;

/**
 * 会员权益 tab ("equity" / "membersDetails.php" for the other stores). It asks get_vip whether the
 * user holds the gift membership and shows the benefit image and texts of apply_vip. Members go on
 * to their member card, everyone else to the open-membership page.
 */
public class VIPFragment extends BaseFragment2 {

    private ImageView ivVipInfo;
    private TextView tvName;
    private TextView tvSubTitle;
    private TextView tvStatus;
    private TextView btnVipAction;
    private GiftController controller;
    /**
     * Set only through setVip and read by the button at tap time.
     */
    private boolean isVip;

    @Override
    public int getMianLayout() {
        return R.layout.fragment_vip;
    }

    @Override
    public void initView() {
        ivVipInfo = mainView.findViewById(R.id.iv_vip_benefit);
        tvName = mainView.findViewById(R.id.tv_vip_name);
        tvSubTitle = mainView.findViewById(R.id.tv_vip_sub_title);
        tvStatus = mainView.findViewById(R.id.tv_vip_status);
        btnVipAction = mainView.findViewById(R.id.btn_vip_action);
        btnVipAction.setBackgroundColor(Constant.getMaincolor());
        btnVipAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isVip) {
                    display.goVipCard();
                } else {
                    display.goOpenVIP();
                }
            }
        });
        // Shows the stored membership flag until get_vip answers.
        setVip(Constant.is_member == 1, null);

        controller = new GiftController();
        getVip();
        getBenefit();
    }

    private void setVip(boolean vip, String msg) {
        isVip = vip;
        if (vip) {
            tvStatus.setText("您已是会员，尊享以下权益");
            btnVipAction.setText("我的会员卡");
        } else {
            // A non-empty message replaces the default text; a null or empty one falls back to
            // 您还不是会员.
            tvStatus.setText(msg != null && !msg.equals("") ? msg : "您还不是会员");
            btnVipAction.setText("开通会员");
        }
    }

    /** 礼包会员权益：a success reply means the user is a member. */
    private void getVip() {
        controller.getVip(new IServiece.IGetVip() {
            @Override
            public void success(OpenVipGet openVipGet) {
                setVip(true, null);
            }

            // Any failure marks the user as a non-member, even if Constant.is_member said
            // otherwise.
            @Override
            public void faild(String msg) {
                // err_msg arrives with its JSON quotes
                setVip(false, msg == null ? null : msg.replace("\"", ""));
            }
        });
    }

    private void getBenefit() {
        controller.getOpenVip(new IServiece.IOpenVip() {
            @Override
            public void onSuccess(OpenVip openVip) {
                // A missing reply or info block leaves the layout's default image and texts.
                if (openVip == null || openVip.getInfo() == null) {
                    return;
                }
                OpenVip.InfoBean info = openVip.getInfo();
                // Each field is set only if present, so a partial reply keeps the other views as
                // they were.
                if (info.getQuanyi_img() != null) {
                    Glide.with(VIPFragment.this).load(info.getQuanyi_img()).placeholder(R.drawable.empty_default).error(R.drawable.empty_default).into(ivVipInfo);
                }
                if (info.getZdy_name() != null) {
                    tvName.setText(info.getZdy_name());
                }
                if (info.getSub_title() != null) {
                    tvSubTitle.setText(info.getSub_title());
                }
            }

            @Override
            public void onFailure(String msg) {
                // Only the benefit part is affected; the membership status comes from get_vip
                // alone.
                ToastTools.showShort(msg);
            }
        });
    }
}
