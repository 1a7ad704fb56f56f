/*
 * Shows one bargain (price-cutting) event. initAction reads the event id from the launching
 * intent, and initData calls getDetail, whose controller callback feeds setView. setView fills the
 * banner, prices, rules text, HTML detail, countdown and helper avatars, then calls setbutton to
 * pick the button states. setbutton and setbutton2 write labels into the two bottom buttons, and
 * onViewClicked reads those same labels back to choose an action, so the strings must match
 * exactly in both places. A first cut calls getDetail again, so setView runs more than once; it
 * cancels the running countdown before starting a new one, and onDestroy cancels the last one.
 */
package com.quaviren.dldp.activity;

import android.graphics.Color;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quaviren.dldp.R;
import com.quaviren.dldp.activity.base.BABaseActivity;
import com.quaviren.dldp.adapter.KanTeamRvAdap;
import com.quaviren.dldp.adapter.base.ImageNormalAdapter2;
import com.quaviren.dldp.binner.BannerView;
import com.quaviren.dldp.binner.OnBannerClickListener;
import com.quaviren.dldp.constants.Constant;
import com.quaviren.dldp.controller.ActivityController;
import com.quaviren.dldp.controller.IServiece;
import com.quaviren.dldp.entity.BargainFirst;
import com.quaviren.dldp.entity.BarginDetailModal;
import com.quaviren.dldp.entity.ContentImageAdNavListVo;
import com.quaviren.dldp.entity.OrderBean;
import com.quaviren.dldp.utils.DateUtils;
import com.quaviren.dldp.utils.SizeUtil;
import com.quaviren.dldp.utils.StringTools;
import com.quaviren.dldp.utils.TimeCountdown;
import com.quaviren.dldp.utils.ToastTools;
import com.quaviren.dldp.utils.view.MyProgressBar;
import com.quaviren.dldp.xrecyclerview.MyRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class BarginActivity extends BABaseActivity {
    //获取详情  分享传递参数
    public static String barginId_TAG = "barginId_TAG";
    private String bargin_id;
    private ActivityController controller;
    /**
     * sharePic, shareName and sharePrice are filled by initBanner and setView and read only by
     * share(); they stay "" if the detail has not loaded, and shareName takes the model's name as
     * is, even when that name is null.
     */
    private String sharePic = "";//图片
    private String shareName = "";//名称
    private String sharePrice = "";//原价

    @BindView(R.id.ll_countdown)
    LinearLayout ll_countdown;//倒计时
    @BindView(R.id.ll_back_color)
    LinearLayout llBackColor;
    @BindView(R.id.btn_gray)
    TextView btnGray;
    @BindView(R.id.btn_color)
    TextView btnColor;
    @BindView(R.id.tv_bargain_pro_name)
    TextView tvBargainProName;
    @BindView(R.id.tv_surplus)
    TextView tvSurplus;
    @BindView(R.id.tv_pirce_original)
    TextView tvPirceOriginal;
    @BindView(R.id.tv_now_pirce)
    TextView tvNowPirce;
    @BindView(R.id.pb_price)
    MyProgressBar pbPrice;
    @BindView(R.id.rl_kan_team)
    RelativeLayout rlKanTeam;
    @BindView(R.id.tv_bargain_wfsm)
    TextView tvBargainWfsm;
    @BindView(R.id.rv_tuan_icon)
    MyRecyclerView rvTuanIcon;
    @BindView(R.id.tv_bargin_day)
    TextView tvBarginDay;
    @BindView(R.id.tv_bargin_hour)
    TextView tvBarginHour;
    @BindView(R.id.tv_bargin_minute)
    TextView tvBarginMinute;
    @BindView(R.id.tv_bargin_second)
    TextView tvBarginSecond;
    @BindView(R.id.bv_bargin_pic)
    BannerView bvBarginPic;
    @BindView(R.id.wv_bargain_detail)
    WebView wvBargainDetail;
    @BindView(R.id.tv_pirce_baseline)
    TextView tvPirceBaseline;
    @BindView(R.id.tv_kan_title1)
    TextView tvKanTitle1;
    @BindView(R.id.tv_kan_title2)
    TextView tvKanTitle2;
    @BindView(R.id.tv_kan_num)
    TextView tvKanNum;
    @BindView(R.id.tv_self_kan_num)
    TextView tvSelfKanNum;
    @BindView(R.id.btn_bargain_share)
    TextView btnBargainShare;
    @BindView(R.id.btn_close_share)
    RelativeLayout btnCloseShare;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.tv_kan_title3)
    TextView tvKanTitle3;
    @BindView(R.id.tv_kan_title4)
    TextView tvKanTitle4;

    @BindView(R.id.webview_title_text)
    TextView webviewTitleText;
    @BindView(R.id.btn_all_kan)
    TextView btnAllKan;
    @BindView(R.id.tv_is_self)
    TextView tvIsSelf;

    private KanTeamRvAdap kanTeamRvAdap;
    private List<BarginDetailModal.KanuserListBean> kanuserList;

    //活动判断
    private boolean is_share_link = false;
    /**
     * Outer state read by setbutton: 1 not started, 2 ended, 3 closed, 4 active; any other value
     * leaves both buttons as they already were.
     */
    private int is_start = 0;
    /**
     * Inner state read by setbutton2, and only when is_start is 4; its cases cover 0 to 5.
     */
    private int is_over = 0;
    /**
     * Parsed from the inventory string in setView; zero or less switches is_over cases 0 to 3 to
     * the sold-out label.
     */
    private int quantity = 0; // 库存
    private TimeCountdown.ICountDown countDown; // 当前倒计时，重新加载或关闭页面时停止


    /**
     * product_id and pro_price are set in setView and sent by buyNow; pro_price is the current
     * price in yuan as text, e.g. "24.99".
     */
    private String product_id;
    private String pro_price;
    /**
     * Read only when the viewer came through a share link and is_over is 1: 0 offers the help
     * button, any other count shows only the join label.
     */
    private int myhelp_kanuser_count = 0;
    private int status = -1;  //付款状态 0, '未付款'   1, '付款到平台托管' 2, '已发货' 3, '已收货' 8, '拒收或拒收后退款' 9, '已退款' 10, '已退货退款' 11, '已删除(回收站)'
    private String order_no;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_bargin;
    }

    @Override
    protected void initGui() {
        // Binding must run first, because every line below styles a bound view.
        ButterKnife.bind(this);
        tvSurplus.setBackgroundColor(Constant.getMaincolor());
        tvIsSelf.setBackground(SizeUtil.getRoundDrawable(tvIsSelf, 8, new int[]{5, 3, 5, 3}));
        tvBarginDay.setBackground(SizeUtil.getRoundDrawable(tvBarginDay, 10));
        tvBarginHour.setBackground(SizeUtil.getRoundDrawable(tvBarginHour, 10));
        tvBarginMinute.setBackground(SizeUtil.getRoundDrawable(tvBarginMinute, 10));
        tvBarginSecond.setBackground(SizeUtil.getRoundDrawable(tvBarginSecond, 10));
        btnColor.setBackgroundColor(Constant.getMaincolor());
        tvNowPirce.setTextColor(Constant.getMaincolor());
        String color_ = Constant.themeColor;
        // Prefixes an alpha byte onto the theme colour, e.g. "#E6392B" becomes "#33E6392B", a
        // light tint of the same hue; backColor2 uses the stronger 0x77 alpha.
        String backColor = "#33" + color_.replaceAll("#", "");
        llBackColor.setBackgroundColor(Color.parseColor(backColor));
        String backColor2 = "#77" + color_.replaceAll("#", "");
        tvKanTitle1.setBackground(SizeUtil.getRoundDrawable(Color.parseColor(backColor2), 30, tvKanTitle1, new int[]{20, 5, 20, 5}));
        tvKanTitle2.setBackground(SizeUtil.getRoundDrawable(Color.parseColor(backColor2), 30, tvKanTitle2, new int[]{20, 5, 20, 5}));
        tvKanTitle3.setBackground(SizeUtil.getRoundDrawable(Color.parseColor(backColor2), 30, tvKanTitle3, new int[]{20, 5, 20, 5}));
        tvKanTitle4.setBackground(SizeUtil.getRoundDrawable(Color.parseColor(backColor2), 30, tvKanTitle4, new int[]{20, 5, 20, 5}));

    }


    @Override
    protected void initAction() {
        // Must run before initData, because getDetail, share and the order calls all send this id.
        bargin_id = getIntent().getStringExtra(barginId_TAG);
        controller = new ActivityController();
        kanuserList = new ArrayList<>();
        kanTeamRvAdap = new KanTeamRvAdap(activity, kanuserList);
        // Helper avatars are laid out five per row; the adapter starts with an empty list and gets
        // the real one in setView.
        rvTuanIcon.setLayoutManager(new GridLayoutManager(this, 5));
        rvTuanIcon.setAdapter(kanTeamRvAdap);
        kanTeamRvAdap.getItemViewType(-1);
    }

    @Override
    protected void initData() {
        getDetail();
    }

    private void getDetail() {
        // The dialog is hidden in both callbacks, so each getDetail call opens and closes exactly
        // one dialog.
        this.showProgressDialog();
        controller.getBarginDetail(bargin_id, new IServiece.IBarginDetail() {
            @Override
            public void onSuccess(BarginDetailModal barginDetailModal, OrderBean orderBean) {
                hideProgressDialog();
                // With no order, status stays -1 and order_no stays null. status is read only in
                // setbutton2 cases 3 and 5, where 0 or 1 shows the pay label.
                if (orderBean != null) {
                    status = orderBean.getStatus();
                    order_no = orderBean.getOrder_no();
                }
                setView(barginDetailModal);
            }

            @Override
            public void onFailure(String msg) {
                hideProgressDialog();
                ToastTools.showShort(msg);

            }
        });


    }

    //设置bannerview
    private void initBanner(List<ContentImageAdNavListVo> productImagesBeans) {
        // An empty or null list leaves the banner unset and sharePic unchanged; the first image
        // becomes the share picture.
        if (productImagesBeans != null && productImagesBeans.size() > 0) {
            sharePic = productImagesBeans.get(0).getImage();
            bvBarginPic.setAdapter(new ImageNormalAdapter2(activity, productImagesBeans, 0));
            // The hint gravity is changed only for a one-image list.
            if (productImagesBeans.size() == 1) {
                bvBarginPic.setHintGravity(-1);
            }
            bvBarginPic.setHintPadding(SizeUtil.dip2px(activity, 10f), 0, SizeUtil.dip2px(activity, 10f), SizeUtil.dip2px(activity, 10f));    //设置指示器的位置
            bvBarginPic.setOnBannerClickListener(new OnBannerClickListener() {
                @Override
                public void onItemClick(int position) {
                }
            });
        }
    }

    private void setView(BarginDetailModal barginDetailModal) {


        // The label is shown only when is_self_support is 0.
        tvIsSelf.setVisibility(barginDetailModal.getIs_self_support() == 0 ? View.VISIBLE : View.GONE);
        is_start = barginDetailModal.getIsStar();
        is_over = barginDetailModal.getIs_over();
        is_share_link = barginDetailModal.isIs_share_link();
        myhelp_kanuser_count = barginDetailModal.getMyhelp_kanuser_count();
        //设置banner
        if (barginDetailModal.getProductImages() != null && barginDetailModal.getProductImages().size() > 0) {
            initBanner(barginDetailModal.getProductImages());
        }
        if (barginDetailModal.getBargain() != null) {

            BarginDetailModal.BargainBean barginItem = barginDetailModal.getBargain();
            webviewTitleText.setText(barginItem.getWxtitle() != null ? barginItem.getWxtitle() : "砍价");
            product_id = barginItem.getProduct_id();
            // A non-numeric inventory string makes Integer.valueOf throw; a null inventory counts
            // as 0 and shows "0" in the stock label.
            quantity = barginItem.getInventory() != null ? Integer.valueOf(barginItem.getInventory()) : 0;
            tvSurplus.setText("仅剩" + (barginItem.getInventory() != null ? barginItem.getInventory() : "0") + "件");
            tvBargainProName.setText(barginItem.getName() != null ? barginItem.getName() : "");
            shareName = barginItem.getName();
            // Amounts are held in cents and divided by 100.0 for display, e.g. minimum 990 shows
            // 9.9.
            tvPirceBaseline.setText("最底价:￥" + barginItem.getMinimum() / 100.0);
            tvPirceOriginal.setText("原价:￥" + barginItem.getOriginal() / 100.0);
            sharePrice = barginItem.getOriginal() / 100.0 + "";
            // Current price is original minus the total already cut: 2999 - 500 = 2499 cents,
            // shown and sent as 24.99.
            tvNowPirce.setText("当前价:￥" + (barginItem.getOriginal() - barginItem.getKan_total_money()) / 100.0);
            pro_price = ((barginItem.getOriginal() - barginItem.getKan_total_money()) / 100.0) + "";
            // The cast binds to getOriginal before the integer division, so 2999 gives max 29, and
            // the progress line gives 2499 / 100 = 24; the bar works in whole yuan.
            int max = (int) barginItem.getOriginal() / 100;
            pbPrice.setMax(max);
            int progress = (int) (barginItem.getOriginal() - barginItem.getKan_total_money()) / 100;
            pbPrice.setProgress(progress);

            // Appending "000" to the time text multiplies it by 1000 as a string, e.g. "12"
            // becomes "12000", before DateUtils.formatDate parses it.
            tvBargainWfsm.setText("1.自己砍下第一刀即发起砍价活动；\n" +
                    "2.分享给朋友可以帮忙砍价；\n" +
                    "3.未看见至最底价时，用户可在当前满意的价格进行购买下单。\n\n" +
                    "活动时间：" +
                    DateUtils.formatDate(barginItem.getStart_time() + "000") + "~" + DateUtils.formatDate(barginItem.getEnd_time() + "000")
            );
            if (barginItem.getInfo() != null) {
                wvBargainDetail.setVisibility(View.VISIBLE);
                // Backslashes are stripped from the HTML before StringTools.getNewContent and
                // loading; the null base URL means relative links have no base.
                wvBargainDetail.loadDataWithBaseURL(null, StringTools.getNewContent(barginItem.getInfo().replace("\\", "")), "text/html", "UTF-8", null);
            } else {
                wvBargainDetail.setVisibility(View.GONE);
                tvEmpty.setVisibility(View.VISIBLE);

            }

            //倒计时
            TimeCountdown.cancel(countDown);
            // The assignment inside the call stores the new callback in countDown, so the next
            // setView or onDestroy can cancel this timer; without the cancel above, a reload would
            // leave two timers writing the same views.
            TimeCountdown.getKanCountDown(Long.parseLong(barginItem.getEnd_time()), countDown = new TimeCountdown.ICountDown() {
                @Override
                public void getCountDown(String str) {
                    // The countdown text must hold at least four comma-separated parts, in day,
                    // hour, minute, second order, or the indexing throws.
                    String[] split = str.split(",");
                    tvBarginDay.setText(split[0]);
                    tvBarginHour.setText(split[1]);
                    tvBarginMinute.setText(split[2]);
                    tvBarginSecond.setText(split[3]);
                }

            });

        }//砍价详情信息
        //设置砍价亲友团头像
        if (barginDetailModal.getKanuser_list() != null && barginDetailModal.getKanuser_list().size() > 0) {
            tvKanTitle2.setVisibility(View.VISIBLE);
            rlKanTeam.setVisibility(View.VISIBLE);
            tvKanNum.setText("砍价亲友团（" + barginDetailModal.getKanuser_list().size() + "）");
            // The field is replaced by the model's list and handed to the adapter; an empty or
            // null list hides the helper section and leaves the adapter's old list in place.
            kanuserList = barginDetailModal.getKanuser_list();
            kanTeamRvAdap.setList(kanuserList);
        } else {

            tvKanTitle2.setVisibility(View.GONE);
            rlKanTeam.setVisibility(View.GONE);
        }
        // Runs last, after is_start, is_over, quantity and myhelp_kanuser_count have all been set
        // from this response.
        setbutton();

    }

    private void setbutton() {
        // Cases 1 to 3 hide the countdown and show only the gray button with a fixed label; only
        // case 4 goes on to setbutton2.
        switch (is_start) {
            case 1:   // 活动未开始
                ll_countdown.setVisibility(View.GONE);
                btnColor.setVisibility(View.GONE);
                btnGray.setVisibility(View.VISIBLE);
                btnGray.setText("活动未开始");

                break;
            case 2: //活动已结束
                ll_countdown.setVisibility(View.GONE);
                btnColor.setVisibility(View.GONE);
                btnGray.setVisibility(View.VISIBLE);
                btnGray.setText("活动已结束");
                break;
            case 3: //活动下架
                ll_countdown.setVisibility(View.GONE);
                btnColor.setVisibility(View.GONE);
                btnGray.setVisibility(View.VISIBLE);
                btnGray.setText("活动已关闭");

                break;
            case 4: //活动有效
                setbutton2();
                break;
        }
    }

    private void setbutton2() {

        // Each case sets labels that onViewClicked matches, so a new label here also needs a
        // matching case there.
        switch (is_over) {
            case 0:      //  0:砍价未开始

                if (quantity > 0) {
                    btnColor.setVisibility(View.VISIBLE);
                    btnGray.setVisibility(View.GONE);
                    btnColor.setText("砍下第一刀");

                } else {
                    btnColor.setVisibility(View.GONE);
                    btnGray.setVisibility(View.VISIBLE);
                    btnGray.setText("商品已售罄");
                    ll_countdown.setVisibility(View.GONE);

                }
                break;
            case 1:   // 1：活动进行中
                if (quantity > 0) {
                    // is_share_link marks a viewer who opened someone else's bargain, so they get
                    // help or join options instead of share and buy.
                    if (is_share_link) {  //面板显示切换
                        if (myhelp_kanuser_count == 0) {
                            btnColor.setVisibility(View.VISIBLE);
                            btnGray.setVisibility(View.VISIBLE);
                            btnGray.setText("我也要玩");
                            btnColor.setText("帮TA砍一刀");

                        } else {
                            btnColor.setVisibility(View.VISIBLE);
                            btnGray.setVisibility(View.GONE);
                            btnColor.setText("我也要玩");
                        }

                    } else {
                        btnColor.setVisibility(View.VISIBLE);
                        btnGray.setVisibility(View.VISIBLE);
                        btnGray.setText("立即分享");
                        btnColor.setText("立即购买");

                    }
                } else {
                    btnColor.setVisibility(View.GONE);
                    btnGray.setVisibility(View.VISIBLE);
                    btnGray.setText("商品已售罄");
                    ll_countdown.setVisibility(View.GONE);
                }

                break;
            case 2:  //活动已结束
                if (quantity > 0) {
                    btnColor.setVisibility(View.VISIBLE);
                    btnGray.setVisibility(View.GONE);
                    if (is_share_link) {
                        btnColor.setText("我也要玩");
                    } else {
                        btnColor.setText("立即购买");

                    }

                } else {
                    btnColor.setVisibility(View.GONE);
                    btnGray.setVisibility(View.VISIBLE);
                    btnGray.setText("商品已售罄");
                    ll_countdown.setVisibility(View.GONE);

                }
                break;
            case 3:
                if (quantity > 0) {
                    btnColor.setVisibility(View.VISIBLE);
                    btnGray.setVisibility(View.GONE);

                    if (is_share_link) {
                        btnColor.setText("我也要玩");
                    } else {
                        // status 0 or 1 means an order already exists unpaid or held by the
                        // platform, so the button offers payment of order_no instead of a new
                        // purchase.
                        if (status == 0 || status == 1) {
                            btnColor.setText("立即付款");
                        } else {
                            btnColor.setText("立即购买");

                        }

                    }
                } else {
                    btnColor.setVisibility(View.GONE);
                    btnGray.setVisibility(View.VISIBLE);
                    btnGray.setText("商品已售罄");
                    ll_countdown.setVisibility(View.GONE);
                }
                break;
            case 4:  //活动失效
                // For a share-link viewer this case changes nothing, so both buttons keep whatever
                // state they had before.
                if (is_share_link) {
                } else {
                    btnColor.setVisibility(View.GONE);
                    btnGray.setVisibility(View.VISIBLE);
                    btnGray.setText("砍价已结束");
                    ll_countdown.setVisibility(View.GONE);
                }

                break;

            // No stock check here: the colored button is shown whatever the quantity.
            case 5:  //活动完成
                btnGray.setVisibility(View.GONE);
                btnColor.setVisibility(View.VISIBLE);

                if (is_share_link) {
                    btnColor.setText("我也要玩");
                } else if (status == 0 || status == 1) {
                    btnColor.setText("立即付款");
                } else {
                    btnColor.setText("立即购买");
                }
                break;
        }
    }


    @OnClick({R.id.btn_bargain_share, R.id.btn_all_kan, R.id.btn_close_share, R.id.btn_color, R.id.btn_gray})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_bargain_share:
                btnCloseShare.setVisibility(View.GONE);
                share();
                break;
            case R.id.btn_color: {
                // The action is chosen from the label text set by setbutton2; only the first-cut,
                // buy and pay labels lead to a call, and the other labels fall through with no
                // call.
                String str = btnColor.getText().toString();       //  button显示的状态
                //判断按哪个按钮
                int action = -1;
                switch (str) {
                    case "砍下第一刀":
                        action = 0;
                        break;
                    case "帮TA砍一刀":
                        action = 1;
                        break;
                    case "我也要玩":
                        action = 2;
                        break;
                    case "立即购买":
                        action = 3;
                        break;
                    case "立即付款":
                        action = 4;
                        break;
                }
                switch (action) {
                    case 0:
                        // 砍下第一刀
                        bargainFirst();
                        break;
                    case 3:
                        buyNow();
                        break;

                    case 4:
                        payNow();
                        break;

                }
            }
            break;
            case R.id.btn_gray: {
                // On the gray button only the share label leads to a call; every other label does
                // nothing.
                String str = btnGray.getText().toString();
                int action = -1;
                switch (str) {
                    case "我也要玩":
                        action = 0;
                        break;

                    case "立即分享":
                        action = 1;
                        break;


                }
                switch (action) {
                    case 1:
                        share();
                        break;
                }
                break;
            }

            case R.id.btn_close_share:
                btnCloseShare.setVisibility(View.GONE);
                break;

            case R.id.btn_all_kan:
                break;

        }
    }


    private void share() {
        // Passes the share fields with a page path and the event id; an empty sharePic or
        // sharePrice is sent if the detail never loaded.
        display.goSharePoster(sharePic, shareName, sharePrice, "pages/bargain/index", bargin_id, "activity", "bargain");
    }


    private void bargainFirst() {
        showProgressDialog();
        // Disabling the button blocks repeat taps while the request runs; both callbacks enable it
        // again.
        btnColor.setEnabled(false);
        controller.barginFirst(bargin_id, new IServiece.IBargainFirst() {
            @Override
            public void onSuccess(BargainFirst bargainFirst) {
                hideProgressDialog();
                btnColor.setEnabled(true);
                if (bargainFirst != null) {
                    tvSelfKanNum.setText("￥" + bargainFirst.getDao());
                    btnCloseShare.setVisibility(View.VISIBLE);
                    // Reloading the detail refreshes prices, states and buttons after the cut; a
                    // null result skips the amount, the overlay and the reload.
                    getDetail();
                }
            }

            @Override
            public void onFailure(String msg) {
                hideProgressDialog();
                btnColor.setEnabled(true);
                ToastTools.showShort(msg);
            }
        });
    }


    //按当前价格下单
    private void buyNow() {
        showProgressDialog();
        btnColor.setEnabled(false);
        controller.barginBuy(product_id, bargin_id, pro_price, new IServiece.IString() {
            @Override
            public void success(String data) {
                btnColor.setEnabled(true);
                hideProgressDialog();
                // The returned string is passed on to the order-pay screen, and this screen
                // finishes so back does not return to a stale price.
                display.goOrderPay(data);
                finish();
            }

            @Override
            public void faied(String msg) {

                btnColor.setEnabled(true);
                hideProgressDialog();
                ToastTools.showShort(msg);
            }
        });
    }

    private void payNow() {
        // Uses the order number saved in getDetail; it is null when the response had no order.
        display.goOrderPay(order_no);
    }

    private void bargainOnce() {

    }

    private void iPlay() {

    }

    @Override
    protected void onDestroy() {
        // Stops the last timer before teardown so its callback no longer updates this screen's
        // views.
        TimeCountdown.cancel(countDown);
        super.onDestroy();
    }


}
