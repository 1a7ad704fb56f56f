/*
 * Shows the signed-in user's orders split across five swipeable tabs, loads each tab's pages from
 * OrderController, and lets the user cancel or confirm an order or open a redemption QR popup.
 * initGui, initAction and initData build the views, wire listeners and trigger the first load; tab
 * changes go through MyOnPageChangeListener, which lazily loads a tab the first time it is shown.
 * Pull gestures call onRefresh and onLoadMore, which funnel into allOrderPage and refreshOrder. A
 * broadcast receiver registered in initData and removed in onDestroy reloads the lists after
 * changes made elsewhere.
 */
package com.quaviren.dldp.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.quaviren.dldp.R;
import com.quaviren.dldp.activity.base.BABaseActivity;
import com.quaviren.dldp.adapter.AllOrderAdapter;
import com.quaviren.dldp.adapter.MyPagerAdapter;
import com.quaviren.dldp.constants.BRDConstant;
import com.quaviren.dldp.constants.Constant;
import com.quaviren.dldp.controller.IServiece;
import com.quaviren.dldp.controller.OrderController;
import com.quaviren.dldp.entity.AllOrderListOrderListVo;
import com.quaviren.dldp.entity.AllOrderListVo;
import com.quaviren.dldp.pulltorefresh.XListView2;
import com.quaviren.dldp.utils.EventBusUtil;
import com.quaviren.dldp.utils.ToastTools;
import com.quaviren.dldp.utils.UtilsMethod;
import com.quaviren.dldp.utils.viewpage.MyViewPager;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

/**
 * Order list screen with five tabs, each with its own list, adapter, page counter and has-more
 * flag. The order request and pagination follow the shared currIndex; each reply is filed under
 * the tab it was requested for.
 */
public class AllOrderActivity extends BABaseActivity implements IServiece.IOrderOperation, IServiece.IString,
        View.OnClickListener, XListView2.IXListViewListener {

    /**
     * Shared page header; only the back container and the title text are used after lookup.
     */
    private View webview_title_topView;
    private LinearLayout   webview_title_leftLin;  //返回
    private TextView webview_title_text;

    /**
     * Tab labels in ViewPager order: index 0 is all_order_qb through index 4 is all_order_ywc. The
     * selected one is tinted with Constant.getMaincolor() and the rest with black_666.
     */
    private TextView all_order_qb;   //标题
    private TextView all_order_dfk;
    private TextView all_order_dfh;
    private TextView all_order_dsh;
    private TextView all_order_ywc;

    private MyViewPager all_order_viewPage;    //viewPage
    private TextView viewPage_cursor;          //横线

    private View view_all_order_qb;         //页卡
    private View view_all_order_dfk;
    private View view_all_order_dfh;
    private View view_all_order_dsh;
    private View view_all_order_ywc;

    /**
     * Each "go home" button comes from its own inflation of the same empty layout, so all five
     * share one view id and onClick can match them with a single check.
     */
    private TextView view_all_order_null_gogogo1,view_all_order_null_gogogo2,
            view_all_order_null_gogogo3,view_all_order_null_gogogo4,view_all_order_null_gogogo5;  //去首页
    private View emptyView1, emptyView2, emptyView3, emptyView4, emptyView5;    //空页面

    /**
     * One pull-to-refresh list per tab, each held in its own inflated page view.
     */
    private XListView2 xListViewForQb,xListViewForDfk,
            xListViewForDfh,xListViewForDsh,xListViewForYwc;  //列表
    /**
     * Created in initGui; every list, cancel and confirm request goes through this single
     * instance.
     */
    private OrderController controller;
    private AllOrderAdapter adapterForQb,adapterForDfk,adapterForDfh,adapterForDsh,adapterForYwc;

    /**
     * Backing lists handed to the adapters, so they must be changed in place (clear/addAll) rather
     * than replaced, or the adapters keep showing the old list.
     */
    private  List<AllOrderListOrderListVo> listDataForQb,listDataForDfk,
            listDataForDfh,listDataForDsh,listDataForYwc;

    /**
     * Page counters start at 1 and go up by one per load-more; refreshOrder puts all five back to
     * 1.
     */
    private int currPageForQb = 1;
    /**
     * Taken from the server's next-page flag after each successful load; when false, load-more
     * only shows a toast.
     */
    private boolean hasMoreForQb = true;


    private int currPageForDfk = 1;
    private boolean hasMoreForDfk = true;

    private int currPageForDfh = 1;
    private boolean hasMoreForDfh = true;

    private int currPageForDsh = 1;
    private boolean hasMoreForDsh = true;

    private int currPageForYwc = 1;
    private boolean hasMoreForYwc = true;


    /**
     * Set by InitImageView to one fifth of the screen width, one slot per tab; for a 1080 px wide
     * screen this is 216.
     */
    private int offset = 0;       //动画图片偏移量
    /**
     * Index of the tab being shown, 0 to 4. Which list allOrderPage requests, and which list
     * onLoad and onLoadMore act on, depends on this value.
     */
    private int currIndex = 0;	  //当前页卡编号
    private List<View> viewPageListViews; // Tab页面列表
    /**
     * Tab to open first, read from the launching intent.
     */
    private int index;
    /**
     * Lazy-load flags for tabs 0 to 4: while true, selecting the tab fetches its current page and
     * clears the flag. refreshOrder sets all five back to true.
     */
    private boolean isFirst = true;
    private boolean isFirst1 = true;
    private boolean isFirst2 = true;
    private boolean isFirst3 = true;
    private boolean isFirst4 = true;

    /**
     * Bound views of the redemption-code popup: the decoded code text, its copy button, the popup
     * container, its close button and the QR image.
     */
    @BindView(R.id.tv_copy)
    TextView tv_copy;
    @BindView(R.id.tv_code)
    TextView tv_code;
    /*核销码弹窗*/
    @BindView(R.id.cl_hxcode)
    ConstraintLayout cl_hxcode;
    @BindView(R.id.iv_close_hx)
    ImageView iv_close_hx;
    @BindView(R.id.iv_hxcode)
    ImageView iv_hxcode;



    /**
     * Layout inflated by the base activity, holding the tab row, the pager and the popup views
     * bound above.
     */
    @Override
    protected int getContentLayout() {
        return R.layout.activity_all_order;
    }

    /**
     * Looks up the header, tab labels, pager and cursor, and inflates the five empty-state views.
     * This must run before initAction, which attaches listeners to these views.
     */
    @Override
    protected void initGui() {
        webview_title_topView = findViewById(R.id.webview_title_topView);
        webview_title_leftLin = (LinearLayout) findViewById(R.id.webview_title_leftLin);
        webview_title_text = (TextView) findViewById(R.id.webview_title_text);


        all_order_qb = (TextView) findViewById(R.id.all_order_qb);
        // Tab 0 starts highlighted, matching the pager's default page before any selection event.
        all_order_qb. setTextColor(Constant.getMaincolor());
        all_order_dfk = (TextView) findViewById(R.id.all_order_dfk);
        all_order_dfh = (TextView) findViewById(R.id.all_order_dfh);
        all_order_dsh = (TextView) findViewById(R.id.all_order_dsh);
        all_order_ywc = (TextView) findViewById(R.id.all_order_ywc);

        all_order_viewPage = (MyViewPager) findViewById(R.id.all_order_viewPage);
        viewPage_cursor = (TextView) findViewById(R.id.viewPage_cursor);
        viewPage_cursor.setBackgroundColor(Constant.getMaincolor());

        // A null parent gives detached views; initViewPager later places each one beside its list.
        emptyView1=LayoutInflater.from(activity).inflate(R.layout.view_all_order_empty,null);
        view_all_order_null_gogogo1 = emptyView1.findViewById(R.id.view_all_order_null_gogogo);
        emptyView2=LayoutInflater.from(activity).inflate(R.layout.view_all_order_empty,null);
        view_all_order_null_gogogo2 = emptyView2.findViewById(R.id.view_all_order_null_gogogo);
        emptyView3= LayoutInflater.from(activity).inflate(R.layout.view_all_order_empty,null);
        view_all_order_null_gogogo3 = emptyView3.findViewById(R.id.view_all_order_null_gogogo);
        emptyView4= LayoutInflater.from(activity).inflate(R.layout.view_all_order_empty,null);
        view_all_order_null_gogogo4 = emptyView4.findViewById(R.id.view_all_order_null_gogogo);
        emptyView5= LayoutInflater.from(activity).inflate(R.layout.view_all_order_empty,null);
        view_all_order_null_gogogo5 = emptyView5.findViewById(R.id.view_all_order_null_gogogo);

        controller=new OrderController();
    }

    /**
     * Each tab label gets a MyOnClickListener carrying its page index. The five empty-state
     * buttons share this activity's onClick.
     */
    @Override
    protected void initAction() {
        webview_title_leftLin.setOnClickListener(this);
        all_order_qb.setOnClickListener(new MyOnClickListener(0));
        all_order_dfk.setOnClickListener(new MyOnClickListener(1));
        all_order_dfh.setOnClickListener(new MyOnClickListener(2));
        all_order_dsh.setOnClickListener(new MyOnClickListener(3));
        all_order_ywc.setOnClickListener(new MyOnClickListener(4));

        view_all_order_null_gogogo1.setOnClickListener(this);
        view_all_order_null_gogogo2.setOnClickListener(this);
        view_all_order_null_gogogo3.setOnClickListener(this);
        view_all_order_null_gogogo4.setOnClickListener(this);
        view_all_order_null_gogogo5.setOnClickListener(this);
    }

    /**
     * Runs after initGui and initAction, so the lists, adapters and listeners exist before the
     * first request is sent.
     */
    @Override
    protected void initData() {
        index=getIntent().getIntExtra("CURR_POSITION",0);
        webview_title_text.setText(getResString(R.string.personal_center_wodedingdan));
        initViewPager();
        // Loads page 1 for whichever tab currIndex names after initViewPager has selected the
        // starting page.
        allOrderPage(1);
        // When the first tab is still current, its lazy-load flag is cleared here, since page 1
        // for it was just requested.
        if(currIndex==0){
            isFirst=false;
        }
        // 支付、退货、评价之后刷新订单列表
        registerReceiver(refreshReceiver, new IntentFilter(BRDConstant.ALL_ORDER_ACTIVITY_BRD));
    }

    /**
     * Registered in initData and unregistered in onDestroy. Each broadcast resets all tabs through
     * refreshOrder.
     */
    private final BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            refreshOrder();
        }
    };

    /**
     * The two id checks are independent. The second matches any of the five empty-state buttons,
     * because they share one id.
     */
    @Override
    public void onClick(View view) {
        if(view.getId()==R.id.webview_title_leftLin) {
             onBackPressed();
        }
        if(view.getId()==R.id.view_all_order_null_gogogo) {
            EventBusUtil.sendEvent("gohome");
            display.goHomePage();
        }
    }



    /**
     * 画面选项卡初始化
     */
    private void initViewPager() {
        // Computes the per-tab offset before the pages are built.
        InitImageView();
        // All five pages inflate the same layout, so every list is found by the same id inside its
        // own page.
        view_all_order_qb = LayoutInflater.from(activity).inflate(R.layout.view_all_order_qb, null);
        view_all_order_dfk = LayoutInflater.from(activity).inflate(R.layout.view_all_order_qb, null);
        view_all_order_dfh = LayoutInflater.from(activity).inflate(R.layout.view_all_order_qb, null);
        view_all_order_dsh = LayoutInflater.from(activity).inflate(R.layout.view_all_order_qb, null);
        view_all_order_ywc = LayoutInflater.from(activity).inflate(R.layout.view_all_order_qb, null);

        xListViewForQb = (XListView2) view_all_order_qb.findViewById(R.id.view_all_order_qb_list);
        xListViewForDfk = (XListView2) view_all_order_dfk.findViewById(R.id.view_all_order_qb_list);
        xListViewForDfh = (XListView2) view_all_order_dfh.findViewById(R.id.view_all_order_qb_list);
        xListViewForDsh = (XListView2) view_all_order_dsh.findViewById(R.id.view_all_order_qb_list);
        xListViewForYwc = (XListView2) view_all_order_ywc.findViewById(R.id.view_all_order_qb_list);



        ((ViewGroup) xListViewForQb.getParent()).addView(emptyView1,1);
        // Each empty view is inserted at index 1 of its list's parent, because the list can only
        // show an empty view that sits in the hierarchy. setEmptyView then swaps between the two
        // whenever the adapter is empty.
        xListViewForQb.setEmptyView(emptyView1);
        ((ViewGroup) xListViewForDfk.getParent()).addView(emptyView2,1);
        xListViewForDfk.setEmptyView(emptyView2);
        ((ViewGroup) xListViewForDfh.getParent()).addView(emptyView3,1);
        xListViewForDfh.setEmptyView(emptyView3);
        ((ViewGroup) xListViewForDsh.getParent()).addView(emptyView4,1);
        xListViewForDsh.setEmptyView(emptyView4);
        ((ViewGroup) xListViewForYwc.getParent()).addView(emptyView5,1);
        xListViewForYwc.setEmptyView(emptyView5);




        // Each list is created before the adapter that wraps it, and shared with it, so later
        // clear/addAll calls show up after notifyDataSetChanged.
        listDataForQb = new ArrayList<AllOrderListOrderListVo>();
        listDataForDfk = new ArrayList<AllOrderListOrderListVo>();
        listDataForDfh = new ArrayList<AllOrderListOrderListVo>();
        listDataForDsh = new ArrayList<AllOrderListOrderListVo>();
        listDataForYwc = new ArrayList<AllOrderListOrderListVo>();

        // Only the "all" and "dfh" adapters get a redemption-code click handler; the other three
        // tabs never open the popup.
        adapterForQb = new AllOrderAdapter(this,listDataForQb,display);
        adapterForQb.setOnBtClickListener(new AllOrderAdapter.OnBtClickListener() {
            @Override
            protected void onHxClick(String linkUrl) {
                //弹出二维码
                showHx(linkUrl);
            }
        });
        // The adapter reports cancel and confirm taps back through onCancel and onOrderConfirm.
        adapterForQb.setiOrderOperation(this);
        xListViewForQb.setAdapter(adapterForQb);
        xListViewForQb.setPullRefreshEnable(true);
        xListViewForQb.setPullLoadEnable(true);
        xListViewForQb.setXListViewListener(this);

        adapterForDfk=new AllOrderAdapter(this,listDataForDfk,display);
        adapterForDfk.setiOrderOperation(this);
        xListViewForDfk.setAdapter(adapterForDfk);
        xListViewForDfk.setPullRefreshEnable(true);
        xListViewForDfk.setPullLoadEnable(true);
        xListViewForDfk.setXListViewListener(this);

        adapterForDfh = new AllOrderAdapter(this,listDataForDfh,display);
        adapterForDfh.setOnBtClickListener(new AllOrderAdapter.OnBtClickListener() {
            @Override
            protected void onHxClick(String linkUrl) {
                //弹出二维码
                showHx(linkUrl);
            }
        });
        adapterForDfh.setiOrderOperation(this);
        xListViewForDfh.setAdapter(adapterForDfh);
        xListViewForDfh.setPullRefreshEnable(true);
        xListViewForDfh.setPullLoadEnable(true);
        xListViewForDfh.setXListViewListener(this);

        adapterForDsh = new AllOrderAdapter(this,listDataForDsh,display);
        adapterForDsh.setiOrderOperation(this);
        xListViewForDsh.setAdapter(adapterForDsh);
        xListViewForDsh.setPullRefreshEnable(true);
        xListViewForDsh.setPullLoadEnable(true);
        xListViewForDsh.setXListViewListener(this);

        adapterForYwc=new AllOrderAdapter(this,listDataForYwc,display);
        adapterForYwc.setiOrderOperation(this);
        xListViewForYwc.setAdapter(adapterForYwc);
        xListViewForYwc.setPullRefreshEnable(true);
        xListViewForYwc.setPullLoadEnable(true);
        xListViewForYwc.setXListViewListener(this);

        // 将要分页显示的View装入数组中
        viewPageListViews = new ArrayList<View>();
        // Order here sets the page index of each tab and must match the label indices 0 to 4 and
        // every currIndex branch.
        viewPageListViews.add(view_all_order_qb);
        viewPageListViews.add(view_all_order_dfk);
        viewPageListViews.add(view_all_order_dfh);
        viewPageListViews.add(view_all_order_dsh);
        viewPageListViews.add(view_all_order_ywc);

        // 每个页面的Adapter
        all_order_viewPage.setAdapter(new MyPagerAdapter(viewPageListViews));
        // 设置监听，主要是设置点击某一个Tab，会对应的换到相应的页面
        all_order_viewPage.setOnPageChangeListener(new MyOnPageChangeListener());
        // Selects the starting tab from the intent. This can fire onPageSelected, which updates
        // currIndex and may start that tab's first load.
        all_order_viewPage.setCurrentItem(index);
    }

    /**
     * 弹窗显示核销码
     * @param linkUrl
     */
    private void showHx(String linkUrl) {
        // A progress dialog stays up while the QR image downloads. A null link hides it and
        // returns without touching the popup.
        showProgressDialog();
        if(linkUrl==null){
            hideProgressDialog();
            return;
        }
        // Listeners are attached again on each call; each just replaces the previous one on the
        // same view.
        iv_close_hx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cl_hxcode.setVisibility(View.GONE);
            }
        });
        tv_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies whatever code text is currently shown, whether decoded from the QR or cut
                // from the link.
                UtilsMethod.CopyToClipboard(AllOrderActivity.this, tv_code.getText().toString()+"");
            }
        });
        // Loads the link as a plain Bitmap with no animation, so the same bitmap can be shown and
        // also fed to the QR decoder.
        Glide.with(this).asBitmap().load(linkUrl).dontAnimate().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                // Decodes the downloaded image as a QR code. A decoded value is shown as the code
                // text.
                String s = getText(resource);
                if(s==null||s.isEmpty()){
                    // When decoding yields nothing, the text after "id=" in the link is shown; for
                    // a link ending in "?id=42" that is "42". Without "id=", indexOf gives -1 and
                    // the text starts at index 2.
                    tv_code.setText(linkUrl.substring(linkUrl.indexOf("id=")+3));
                }else {
                    tv_code.setText(s);
                }
                // The popup becomes visible only once the image has loaded. If loading fails,
                // onLoadFailed hides the progress dialog and the popup stays hidden.
                iv_hxcode.setImageBitmap(resource);
                cl_hxcode.setVisibility(View.VISIBLE);
                hideProgressDialog();
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                hideProgressDialog();
            }
        });

    }

    /**
     * 解析二维码
     * @param bitmap
     * @return
     */

    public String getText(Bitmap bitmap) {
        // Hint table passed to the reader so that text bytes are decoded as UTF-8.
        Hashtable<DecodeHintType, String> hashtable = new Hashtable<>();
        //解码方式
        hashtable.put(DecodeHintType.CHARACTER_SET, "utf-8");
        // Copies every ARGB pixel into one int array, one row of width values per line; a 300 by
        // 300 image gives 90000 entries.
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // 获取图片中各颜色
        int[] pixels = new int[width * height];
        // 把二维码图片转换为 zxing可以看懂的图片
        // 1.获取位图中的像素值
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        // 2.转换成zxing可以处理的对象
        RGBLuminanceSource source = new RGBLuminanceSource(width, height, pixels);
        // 3.将图片转换成二进制图片
        BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(source));

        // Only the three checked ZXing decode exceptions are caught and printed; each leads to the
        // null return below.
        QRCodeReader reader = new QRCodeReader();// 可以解析二维码的读取器
        try {

            // 进行解码
            Result result = reader.decode(binaryBitmap ,hashtable);

            return result.getText();
        } catch (NotFoundException e) {
            e.printStackTrace();
        } catch (ChecksumException e) {
            e.printStackTrace();
        } catch (FormatException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 页卡切换监听
     */
    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        /**
         * For the selected page: highlights its label, loads it once if its flag is set, shows
         * only its list and enables load-more on that list alone.
         */
        @Override
        public void onPageSelected(int arg0) {
            // Updated first so that allOrderPage, called just below, requests the newly selected
            // tab.
            currIndex = arg0;
            switch (arg0) {
                case 0:
                // Any index outside 1 to 4 is handled as the first tab.
                default:
                    all_order_qb. setTextColor(Constant.getMaincolor());
                    all_order_dfk.setTextColor(getResources().getColor(R.color.black_666));
                    all_order_dfh.setTextColor(getResources().getColor(R.color.black_666));
                    all_order_dsh.setTextColor(getResources().getColor(R.color.black_666));
                    all_order_ywc.setTextColor(getResources().getColor(R.color.black_666));
                    // Loads whatever page the counter holds, which is 1 after a refresh or at
                    // start.
                    if(isFirst){
                        isFirst=false;
                        allOrderPage(currPageForQb);
                    }
                    xListViewForQb.setVisibility(View.VISIBLE);
                    xListViewForDfk.setVisibility(View.GONE);
                    xListViewForDfh.setVisibility(View.GONE);
                    xListViewForDsh.setVisibility(View.GONE);
                    xListViewForYwc.setVisibility(View.GONE);
                    // Only the visible list keeps load-more enabled, so onLoadMore, which uses
                    // currIndex, serves the list the user pulled.
                    xListViewForQb.setPullLoadEnable(true);
                    xListViewForDfk.setPullLoadEnable(false);
                    xListViewForDfh.setPullLoadEnable(false);
                    xListViewForDsh.setPullLoadEnable(false);
                    xListViewForYwc.setPullLoadEnable(false);
                    // Redraws the tab's rows, since its list may have been filled while the tab
                    // was off screen.
                    adapterForQb.notifyDataSetChanged();
                    break;
                case 1:
                    all_order_qb. setTextColor(getResources().getColor(R.color.black_666));
                    all_order_dfk.setTextColor(Constant.getMaincolor());
                    all_order_dfh.setTextColor(getResources().getColor(R.color.black_666));
                    all_order_dsh.setTextColor(getResources().getColor(R.color.black_666));
                    all_order_ywc.setTextColor(getResources().getColor(R.color.black_666));
                    if(isFirst1){
                        isFirst1=false;
                        allOrderPage(currPageForDfk);
                     }
                    xListViewForQb.setVisibility(View.GONE);
                    xListViewForDfk.setVisibility(View.VISIBLE);
                    xListViewForDfh.setVisibility(View.GONE);
                    xListViewForDsh.setVisibility(View.GONE);
                    xListViewForYwc.setVisibility(View.GONE);
                    xListViewForQb.setPullLoadEnable(false);
                    xListViewForDfk.setPullLoadEnable(true);
                    xListViewForDfh.setPullLoadEnable(false);
                    xListViewForDsh.setPullLoadEnable(false);
                    xListViewForYwc.setPullLoadEnable(false);
                    adapterForDfk.notifyDataSetChanged();
                    break;
                case 2:
                    all_order_qb. setTextColor(getResources().getColor(R.color.black_666));
                    all_order_dfk.setTextColor(getResources().getColor(R.color.black_666));
                    all_order_dfh.setTextColor(Constant.getMaincolor());
                    all_order_dsh.setTextColor(getResources().getColor(R.color.black_666));
                    all_order_ywc.setTextColor(getResources().getColor(R.color.black_666));
                    if(isFirst2){
                        isFirst2=false;
                        allOrderPage(currPageForDfh);
                    }
                    xListViewForQb.setVisibility(View.GONE);
                    xListViewForDfk.setVisibility(View.GONE);
                    xListViewForDfh.setVisibility(View.VISIBLE);
                    xListViewForDsh.setVisibility(View.GONE);
                    xListViewForYwc.setVisibility(View.GONE);
                    xListViewForQb.setPullLoadEnable(false);
                    xListViewForDfk.setPullLoadEnable(false);
                    xListViewForDfh.setPullLoadEnable(true);
                    xListViewForDsh.setPullLoadEnable(false);
                    xListViewForYwc.setPullLoadEnable(false);
                    adapterForDfh.notifyDataSetChanged();
                    break;
                case 3:
                    all_order_qb. setTextColor(getResources().getColor(R.color.black_666));
                    all_order_dfk.setTextColor(getResources().getColor(R.color.black_666));
                    all_order_dfh.setTextColor(getResources().getColor(R.color.black_666));
                    all_order_dsh.setTextColor(Constant.getMaincolor());
                    all_order_ywc.setTextColor(getResources().getColor(R.color.black_666));
                    if(isFirst3){
                        isFirst3=false;
                        allOrderPage(currPageForDsh);
                    }
                    xListViewForQb.setVisibility(View.GONE);
                    xListViewForDfk.setVisibility(View.GONE);
                    xListViewForDfh.setVisibility(View.GONE);
                    xListViewForDsh.setVisibility(View.VISIBLE);
                    xListViewForYwc.setVisibility(View.GONE);
                    xListViewForQb.setPullLoadEnable(false);
                    xListViewForDfk.setPullLoadEnable(false);
                    xListViewForDfh.setPullLoadEnable(false);
                    xListViewForDsh.setPullLoadEnable(true);
                    xListViewForYwc.setPullLoadEnable(false);
                    adapterForDsh.notifyDataSetChanged();
                    break;
                case 4:
                    all_order_qb. setTextColor(getResources().getColor(R.color.black_666));
                    all_order_dfk.setTextColor(getResources().getColor(R.color.black_666));
                    all_order_dfh.setTextColor(getResources().getColor(R.color.black_666));
                    all_order_dsh.setTextColor(getResources().getColor(R.color.black_666));
                    all_order_ywc.setTextColor(Constant.getMaincolor());

                     if(isFirst4){
                        isFirst4=false;
                        allOrderPage(currPageForYwc);
                    }
                    xListViewForQb.setVisibility(View.GONE);
                    xListViewForDfk.setVisibility(View.GONE);
                    xListViewForDfh.setVisibility(View.GONE);
                    xListViewForDsh.setVisibility(View.GONE);
                    xListViewForYwc.setVisibility(View.VISIBLE);
                    xListViewForQb.setPullLoadEnable(false);
                    xListViewForDfk.setPullLoadEnable(false);
                    xListViewForDfh.setPullLoadEnable(false);
                    xListViewForDsh.setPullLoadEnable(false);
                    xListViewForYwc.setPullLoadEnable(true);
                    adapterForYwc.notifyDataSetChanged();
                    break;
            }
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

    }

    /**
     * 头标点击监听
     *
     */
    public class MyOnClickListener implements View.OnClickListener {
        /**
         * Page index this label selects.
         */
        private int index = 0;

        public MyOnClickListener(int i) {
            index = i;
        }

        @Override
        public void onClick(View v) {
            // Also sets currIndex directly, rather than relying only on onPageSelected to update
            // it.
            all_order_viewPage.setCurrentItem(index);
            currIndex = index;
        }
    }

    /**
     * 初始化动画
     *
     */
    private void InitImageView() {
        // 获取分辨率宽度
        DisplayMetrics dm = new DisplayMetrics();
        // Reads the current display size in pixels to compute the tab width.
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Integer division, so any remainder is dropped; a 1082 px width still gives 216.
        offset=dm.widthPixels/5;
        Matrix matrix = new Matrix();
        matrix.postTranslate(offset, 0);
    }
    /**
     * 全部订单后台
     * @param currPage
     */
    private void allOrderPage(final int currPage){
        // One request per call; the progress dialog is hidden by onSuccess.
        showProgressDialog();
        // currIndex is sent as the tab filter, so the request asks for whichever tab is current
        // when this runs. The reply is filed under that same tab, even if the user switches tabs
        // in between.
        final int tab = currIndex;
        controller.allOrderPage(tab,currPage, new IServiece.IAllOrderListVo() {
            @Override
            public void onFailure(String errMsg) {
                // On failure the page number advanced by onLoadMore goes back, and the error text
                // is shown as given.
                hideAllFragment();
                ToastTools.showShort(errMsg);
                // Page 1 has nothing to roll back. For a failed page 3 on tab 1, currPageForDfk
                // goes back to 2, so the next load-more asks for page 3 again.
                if(currPage>1){
                    if(tab==0){
                        currPageForQb=currPage-1;
                    }else if(tab==1){
                        currPageForDfk=currPage-1;
                    }else if(tab==2){
                        currPageForDfh=currPage-1;
                    }else if(tab==3){
                        currPageForDsh=currPage-1;
                    }else if(tab==4){
                        currPageForYwc=currPage-1;
                    }
                }
            }

            @Override
            public void onSuccess(AllOrderListVo vo) {
                // An empty reply, or one without an order list, leaves the tab's rows and has-more
                // flag as they were.
                hideProgressDialog();
                if(vo==null || vo.getOrder_list() == null) {
                    return;
                }
                if(tab==0){
                    // Page 1 replaces the tab's rows and later pages are appended; for example,
                    // page 1 with 10 orders then page 2 with 5 leaves 15 rows.
                    if(currPage==1){
                        listDataForQb.clear();
                    }
                    // An empty page adds nothing, but the next-page flag is still updated and can
                    // stop further load-more.
                    if(vo.getOrder_list().size()>0){
                        listDataForQb.addAll(vo.getOrder_list());
                    }
                    adapterForQb.notifyDataSetChanged();
                    hasMoreForQb=vo.getNext_page();
                }else if(tab==1){
                    if(currPage==1){
                        listDataForDfk.clear();
                    }
                    if(vo.getOrder_list().size()>0){
                        listDataForDfk.addAll(vo.getOrder_list());
                    }
                    adapterForDfk.notifyDataSetChanged();
                    hasMoreForDfk=vo.getNext_page();
                }else if(tab==2){
                    if(currPage==1){
                        listDataForDfh.clear();
                    }
                    if(vo.getOrder_list().size()>0){
                        listDataForDfh.addAll(vo.getOrder_list());
                    }
                    adapterForDfh.notifyDataSetChanged();
                    hasMoreForDfh=vo.getNext_page();
                }else if(tab==3){
                    if(currPage==1){
                        listDataForDsh.clear();
                    }
                    if(vo.getOrder_list().size()>0){
                        listDataForDsh.addAll(vo.getOrder_list());
                    }
                    adapterForDsh.notifyDataSetChanged();
                    hasMoreForDsh=vo.getNext_page();
                }else if(tab==4){
                    if(currPage==1){
                        listDataForYwc.clear();
                    }
                    if(vo.getOrder_list().size()>0){
                        listDataForYwc.addAll(vo.getOrder_list());
                    }
                    adapterForYwc.notifyDataSetChanged();
                    hasMoreForYwc=vo.getNext_page();
                }

            }
        });
    }

    /**
     * Runs for a pull on any list, since all five share this activity as their listener.
     */
    @Override
    public void onRefresh() {
        // A pull-to-refresh reloads every tab after 1000 ms and stops the indicator.
        mHandler.postDelayed(new Runnable() {

            @Override
            public void run() {
                refreshOrder();
                onLoad();
            }
        }, 1000);
    }

    /**
     * After a 1000 ms delay, checks the current tab's has-more flag, then raises that tab's page
     * counter and requests it.
     */
    @Override
    public void onLoadMore() {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(currIndex==0){
                    // With no more pages, a toast is shown and the indicator stopped, and the
                    // counter is left unchanged.
                    if (!hasMoreForQb) {
                        ToastTools.showShort(getResString(R.string.alert_yiwugengduoshuju));
                        onLoad();
                        return;
                    }
                    // The page number goes up before the request is sent, and the request's
                    // failure callback moves it back if the request fails.
                    currPageForQb++;
                    allOrderPage(currPageForQb);

                }else if(currIndex==1){
                    if (!hasMoreForDfk) {
                        ToastTools.showShort(getResString(R.string.alert_yiwugengduoshuju));
                        onLoad();
                        return;
                    }
                    // On page 2 the counter goes from 1 to 2 and page 2 is requested; a failed
                    // request returns it to 1.
                    currPageForDfk++;
                    allOrderPage(currPageForDfk);
                }else if(currIndex==2){
                    if (!hasMoreForDfh) {
                        ToastTools.showShort(getResString(R.string.alert_yiwugengduoshuju));
                        onLoad();
                        return;
                    }
                    currPageForDfh++;
                    allOrderPage(currPageForDfh);
                }else if(currIndex==3){
                    if (!hasMoreForDsh) {
                        ToastTools.showShort(getResString(R.string.alert_yiwugengduoshuju));
                        onLoad();
                        return;
                    }
                    currPageForDsh++;
                    allOrderPage(currPageForDsh);
                }else{
                    if (!hasMoreForYwc) {
                        ToastTools.showShort(getResString(R.string.alert_yiwugengduoshuju));
                        onLoad();
                        return;
                    }
                    currPageForYwc++;
                    allOrderPage(currPageForYwc);
                }
                // Stops the indicator right after the request is sent, without waiting for its
                // reply.
                onLoad();
            }
        }, 1000);
    }
    /**
     * Stops the refresh and load-more indicators on the current tab's list only and sets its
     * last-refresh label.
     */
    private void onLoad() {
        if(currIndex==0){
            xListViewForQb.stopRefresh();
            xListViewForQb.stopLoadMore();
            xListViewForQb.setRefreshTime(getResString(R.string.pull_up_down_ganggang));
        }else if(currIndex==1){
            xListViewForDfk.stopRefresh();
            xListViewForDfk.stopLoadMore();
            xListViewForDfk.setRefreshTime(getResString(R.string.pull_up_down_ganggang));
        }else if(currIndex==2){
            xListViewForDfh.stopRefresh();
            xListViewForDfh.stopLoadMore();
            xListViewForDfh.setRefreshTime(getResString(R.string.pull_up_down_ganggang));
        }else if(currIndex==3){
            xListViewForDsh.stopRefresh();
            xListViewForDsh.stopLoadMore();
            xListViewForDsh.setRefreshTime(getResString(R.string.pull_up_down_ganggang));
        }else if(currIndex==4){
            xListViewForYwc.stopRefresh();
            xListViewForYwc.stopLoadMore();
            xListViewForYwc.setRefreshTime(getResString(R.string.pull_up_down_ganggang));
        }
    }
    /**
     * Created with the activity on the main thread, so the delayed runnables in onRefresh and
     * onLoadMore run there too.
     */
    private Handler mHandler = new Handler();
    /**
     * 刷新订单列表
     */
    public void refreshOrder(){
        // Setting the current tab's flag too means returning to it after switching away fetches
        // page 1 once more.
        isFirst=true;
        isFirst1=true;
        isFirst2=true;
        isFirst3=true;
        isFirst4=true;
        currPageForQb=1;
        currPageForDfk=1;
        currPageForDfh=1;
        currPageForDsh=1;
        currPageForYwc=1;
        // Rows are cleared and adapters notified before the request, so stale orders disappear
        // even if the reload fails.
        listDataForDfh.clear();
        listDataForDfk.clear();
        listDataForDsh.clear();
        listDataForQb.clear();
        listDataForYwc.clear();
        adapterForDfh.notifyDataSetChanged();
        adapterForDsh.notifyDataSetChanged();
        adapterForDfk.notifyDataSetChanged();
        adapterForQb.notifyDataSetChanged();
        adapterForYwc.notifyDataSetChanged();
        // Requests page 1 for the current tab, which then replaces that tab's rows.
        allOrderPage(1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData; the receiver is removed once the activity is
        // destroyed.
        unregisterReceiver(refreshReceiver);
    }

    @Override
    public void onCancel(String orderNumber) {
        //取消订单
        showProgressDialog();
        controller.getOrderQxddMsg(orderNumber,this);
    }

    @Override
    public void onOrderConfirm(String orderNumber) {
        //确认订单
        showProgressDialog();
        controller.getOrderQrshMsg(orderNumber,this);
    }

    @Override
    public void success(String errMsg) {
        hideProgressDialog();
        ToastTools.showShort(errMsg);
        refreshOrder();
    }

    @Override
    public void faied(String errMsg) {
        ToastTools.showShort(errMsg);
        hideProgressDialog();
    }

}
