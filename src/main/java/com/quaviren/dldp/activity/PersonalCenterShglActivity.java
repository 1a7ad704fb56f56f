/*
 * Shows two paged, pull-to-refresh lists in one screen, one of return records and one of rights
 * records, with two tab labels switching which list is visible. initData creates the empty backing
 * lists and their adapters, then posts page 1 of each list to its own endpoint. Each response is
 * parsed, its entries are appended to the shared backing list, and the adapter is notified. The
 * index field records the selected tab and decides which list load-more advances and which list's
 * pull indicators are stopped. A row whose status is "1" can be cancelled; on an err_code of "0"
 * the adapter's callback clears that list, resets its page counter to 1 and fetches it again.
 */
package com.quaviren.dldp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.quaviren.dldp.R;
import com.quaviren.dldp.activity.base.BABaseActivity;
import com.quaviren.dldp.constants.Constant;
import com.quaviren.dldp.constants.ServiceUrlManager;
import com.quaviren.dldp.entity.PersonalCenterWdthRLVo;
import com.quaviren.dldp.entity.PersonalCenterWdthVo;
import com.quaviren.dldp.entity.PersonalCenterWdwqRLVo;
import com.quaviren.dldp.entity.PersonalCenterWdwqVo;
import com.quaviren.dldp.pulltorefresh.XListView;
import com.quaviren.dldp.utils.ToastTools;
import com.quaviren.dldp.utils.service.APPRestClient;
import com.quaviren.dldp.utils.service.ResultManager;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the click listener for the title back button and both tabs, and as the XListView
 * listener for both lists, so the same onRefresh and onLoadMore serve either list and branch on
 * index rather than on the calling view.
 */
public class PersonalCenterShglActivity extends BABaseActivity implements View.OnClickListener, XListView.IXListViewListener{
    /**
     * Bound to the looper of the thread that constructs the activity; used to run the refresh and
     * load-more work one second after the gesture.
     */
    private Handler mHandler = new Handler();
    private LinearLayout webview_title_leftLin;
    private View webview_title_topView;
    private TextView webview_title_text;
    private TextView tv_thGl,tv_wqGl;
    /**
     * Both lists sit in the same layout and only one is VISIBLE at a time, toggled by the tab taps
     * in onClick.
     */
    private XListView list_th,list_wq;
    private THAdapter thAdapter;
    private WQAdapter wqAdapter;
    /**
     * Hold the most recent parsed page response and are replaced on every successful fetch; only
     * their item lists are copied into the backing lists below.
     */
    private PersonalCenterWdwqVo personalCenterWdwqVo;
    private PersonalCenterWdthVo personalCenterWdthVo;

    /**
     * Shared by reference with THAdapter, so appending or clearing here changes what that adapter
     * shows once notifyDataSetChanged is called.
     */
    private List<PersonalCenterWdthRLVo> return_list;
    /**
     * Shared by reference with WQAdapter in the same way as return_list.
     */
    private List<PersonalCenterWdwqRLVo> rights_list;
    /**
     * Sent as the "page" body parameter; raised by one on each load-more for this list and reset
     * to 1 after a successful cancel.
     */
    private int currPositonForTh=1;//当前页码
    private int currPositonForWq=1;//当前页码
    /**
     * onLoadMore and onLoad act only when this is exactly 1 or 2, so it must stay in step with the
     * list that is visible.
     */
    private int index=1;//标识列表  1=退货  2=维权

    @Override
    protected int getContentLayout() {
        return R.layout.activity_personal_center_shgl;
    }

    @Override
    protected void initGui() {
        webview_title_topView = findViewById(R.id.webview_title_topView);
        webview_title_leftLin = (LinearLayout)findViewById(R.id.webview_title_leftLin);
        webview_title_text = (TextView)findViewById(R.id.webview_title_text);

        tv_thGl = (TextView)findViewById(R.id.tv_thGl);
        // Only the first tab is given the main color here, matching index starting at 1.
        tv_thGl.setBackgroundColor(Constant.getMaincolor());
        tv_wqGl = (TextView)findViewById(R.id.tv_wqGl);

        list_th = (XListView)findViewById(R.id.list_th);
        list_wq = (XListView)findViewById(R.id.list_wq);
        // Both lists get pull-down refresh and pull-up load-more and both report to this activity,
        // which is why the callbacks consult index to know which list to act on.
        list_th.setPullRefreshEnable(true);
        list_th.setPullLoadEnable(true);
        list_th.setXListViewListener(this);

        list_wq.setPullRefreshEnable(true);
        list_wq.setPullLoadEnable(true);
        list_wq.setXListViewListener(this);
    }

    @Override
    protected void initData() {
        webview_title_text.setText(getResString(R.string.personal_center_shouhouguanli));
        // Each list is created before its adapter so the adapter holds the same instance that the
        // fetch callbacks later append to.
        return_list = new ArrayList<PersonalCenterWdthRLVo>();
        thAdapter= new THAdapter(this,return_list,qxthOnClick);
        list_th.setAdapter(thAdapter);
        rights_list = new ArrayList<PersonalCenterWdwqRLVo>();
        wqAdapter= new WQAdapter(this, rights_list,qxwqOnClick);
        list_wq.setAdapter(wqAdapter);

        // Both first pages are requested together so either tab has rows when chosen; each request
        // opens and later dismisses the progress dialog on its own.
        getWdthMsg();
        getWdwqMsg();
    }



    /**
     * Posts the current return page number and appends the response's return_list to return_list.
     * It never clears the list, so a caller wanting a fresh list must clear it and reset
     * currPositonForTh first, as the cancel callback does.
     */
    public  void getWdthMsg(){
        RequestParams params =APPRestClient.getRequestParams();
        params.addBodyParameter("page",String.valueOf(currPositonForTh));
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.PERSONAL_CENTER_WDTH, params, new RequestCallBack<String>() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {

            }

            @Override
            public void onSuccess(ResponseInfo<String> result) {
                JsonParser jsonParser = new JsonParser();
                // The body is read once as a raw object only to check err_code; in the other
                // branch ResultManager parses the full body again into entities.
                JsonObject jobj = jsonParser.parse(result.result).getAsJsonObject();
                String err_code = jobj.get("err_code").getAsString();
                // err_code "30001" is handled before any entity parsing: err_dom "2" opens
                // MainActivity with err_msg as the SHOP_ID extra, err_dom "1" does nothing, and in
                // neither case are rows added.
                if (err_code.equals("30001")) {
                    String err_dom = jobj.get("err_dom").getAsString();
                    if (err_dom.equals("2")) {
                        Intent intent = new Intent(activity, MainActivity.class);
                        intent.putExtra("SHOP_ID", jobj.get("err_msg")
                                .getAsString());
                        startActivity(intent);
                    } else if (err_dom.equals("1")) {
                    }
                }else {
                    List<PersonalCenterWdthVo> personalCenterWdthVoList = new ResultManager<PersonalCenterWdthVo>().resolveEntity(PersonalCenterWdthVo.class,result.result,"我的退货");
                    // A null result leaves the list and adapter untouched; from a non-null result
                    // only the first entity is used.
                    if(personalCenterWdthVoList != null){
                        personalCenterWdthVo=personalCenterWdthVoList.get(0);
                        return_list.addAll(personalCenterWdthVo.getReturn_list());
                        thAdapter.notifyDataSetChanged();
                        // The notice appears only for pages after the first: for example, page 3
                        // with next_page "false" shows the toast, while page 1 with next_page
                        // "false" stays silent.
                        if("false".equals(personalCenterWdthVo.getNext_page()) && currPositonForTh!=1){
                            ToastTools.showShort("没有更多数据啦！");
                        }
                    }
                }
                // Placed after both branches so the dialog opened in onStart is dismissed
                // whichever branch ran.
                hideProgressDialog();
            }

            @Override
            public void onFailure(HttpException arg0, String arg1) {
                // A failure only dismisses the dialog; the callback leaves the list and the page
                // counter as they were.
                hideProgressDialog();
            }
        });
    }

    /**
     * Follows the same flow as getWdthMsg for the rights list, adding a "type" body parameter of
     * "rights" and using its own page counter currPositonForWq.
     */
    public  void getWdwqMsg(){
        RequestParams params =APPRestClient.getRequestParams();
        params.addBodyParameter("type","rights");
        params.addBodyParameter("page",String.valueOf(currPositonForWq));
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.PERSONAL_CENTER_WDWQ, params, new RequestCallBack<String>() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {

            }

            @Override
            public void onSuccess(ResponseInfo<String> result) {
                JsonParser jsonParser = new JsonParser();
                JsonObject jobj = jsonParser.parse(result.result).getAsJsonObject();
                String err_code = jobj.get("err_code").getAsString();
                // Same 30001 handling as the return list: err_dom "2" opens MainActivity with
                // err_msg as SHOP_ID, and no rows are added in this branch.
                if (err_code.equals("30001")) {
                    String err_dom = jobj.get("err_dom").getAsString();
                    if (err_dom.equals("2")) {
                        Intent intent = new Intent(activity, MainActivity.class);
                        intent.putExtra("SHOP_ID", jobj.get("err_msg")
                                .getAsString());
                        startActivity(intent);
                    } else if (err_dom.equals("1")) {
                    }
                }else {
                    List<PersonalCenterWdwqVo> personalCenterWdwqVoList = new ResultManager<PersonalCenterWdwqVo>().resolveEntity(PersonalCenterWdwqVo.class,result.result,"我的维权");
                    if(personalCenterWdwqVoList != null){
                        personalCenterWdwqVo=personalCenterWdwqVoList.get(0);
                        rights_list.addAll(personalCenterWdwqVo.getRights_list());
                        wqAdapter.notifyDataSetChanged();
                        // Toasts only for load-more pages, e.g. page 2 of rights with next_page
                        // "false", never for the first page.
                        if("false".equals(personalCenterWdwqVo.getNext_page()) && currPositonForWq!=1){
                            ToastTools.showShort("没有更多数据啦！");
                        }
                    }
                }
                hideProgressDialog();
            }

            @Override
            public void onFailure(HttpException arg0, String arg1) {
                hideProgressDialog();
            }
        });
    }
    /**
     * Runs after initGui has looked the views up; the two lists already received their listener
     * there.
     */
    @Override
    protected void initAction() {
        webview_title_leftLin.setOnClickListener(this);
        tv_thGl.setOnClickListener(this);
        tv_wqGl.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // The back button delegates to onBackPressed; the two tab branches set index before
        // restyling so later pull gestures act on the newly shown list.
        if(v.getId()==R.id.webview_title_leftLin){
            onBackPressed();
        }else if(v.getId()==R.id.tv_thGl){
            index=1;
            // Once initData has created return_list, a tab tap only redraws the rows already
            // loaded and sends no request.
            if(return_list==null){
                getWdthMsg();
            }else{
                thAdapter.notifyDataSetChanged();
            }
            list_th.setVisibility(View.VISIBLE);
            list_wq.setVisibility(View.GONE);
            // The selected tab gets white text on the main color and the other tab gets
            // main-colored text on the fillet_white_yellow drawable.
            tv_thGl.setTextColor(getResources().getColor(R.color.white));
            tv_thGl.setBackgroundColor(Constant.getMaincolor());
            tv_wqGl.setTextColor(Constant.getMaincolor());
            tv_wqGl.setBackgroundResource(R.drawable.fillet_white_yellow);
        }else if(v.getId()==R.id.tv_wqGl){
            index=2;
            // As with the returns tab, an existing rights_list is only redrawn, with no new
            // request.
            if(rights_list==null){
                getWdwqMsg();
            }else{
                wqAdapter.notifyDataSetChanged();
            }
            list_th.setVisibility(View.GONE);
            list_wq.setVisibility(View.VISIBLE);
            tv_thGl.setTextColor(Constant.getMaincolor());
            tv_thGl.setBackgroundResource(R.drawable.fillet_white_yellow);
            tv_wqGl.setTextColor(getResources().getColor(R.color.white));
            tv_wqGl.setBackgroundColor(Constant.getMaincolor());
        }
    }

    @Override
    public void onRefresh() {
        // Pull-down refresh sends no request; after one second it only stops the indicators of the
        // list named by index, so the loaded rows stay as they were.
        mHandler.postDelayed(new Runnable() {

            @Override
            public void run() {
                onLoad();
            }
        }, 1000);
    }

    @Override
    public void onLoadMore() {
        // After one second, advances only the page counter of the list named by index and requests
        // that page; with index 2 and currPositonForWq at 1, the request carries page 2 and its
        // rows are appended to rights_list.
        mHandler.postDelayed(new Runnable() {

            @Override
            public void run() {
                if(index==1){
                    currPositonForTh++;
                    getWdthMsg();
                    // onLoad runs right after the request is sent, not when its response arrives,
                    // so the footer stops while the page may still be on its way.
                    onLoad();
                }
                if (index==2){
                    currPositonForWq++;
                    getWdwqMsg();
                    onLoad();
                }
            }
        }, 1000);
    }

    /**
     * Stops both the refresh header and the load-more footer of the list matching index only, and
     * sets the pull_up_down_ganggang string as that list's refresh time.
     */
    private void onLoad() {
        if(index==1) {
            list_th.stopRefresh();
            list_th.stopLoadMore();
            list_th.setRefreshTime(activity.getResources().getString(R.string.pull_up_down_ganggang));
        }
        if(index==2) {
            list_wq.stopRefresh();
            list_wq.stopLoadMore();
            list_wq.setRefreshTime(activity.getResources().getString(R.string.pull_up_down_ganggang));
        }

    }

    /**
     * Handed to THAdapter and run after a successful cancel. Clearing and notifying first drops
     * the old rows at once, and resetting the page to 1 makes the refetch rebuild the list from
     * the first page instead of appending to it.
     */
    private qxthOnClick qxthOnClick=new qxthOnClick() {
        @Override
        public void updateUI() {
            return_list.clear();
            thAdapter.notifyDataSetChanged();
            currPositonForTh=1;
            getWdthMsg();
        }
    };
    /**
     * Binds return_list entries to adapter_personal_center_wdth rows. It reads the list it was
     * given live, so counts and positions follow whatever the activity appends or clears.
     */
    public class THAdapter extends BaseAdapter {
        private Context context;
        private List<PersonalCenterWdthRLVo> list;
        private qxthOnClick qxthOnClick;
        public THAdapter( Context context,List<PersonalCenterWdthRLVo> list,qxthOnClick qxthOnClick) {
            this.context=context;
            this.list = list;
            this.qxthOnClick = qxthOnClick;
        }
        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id, so ids shift whenever the list is cleared and
            // refilled.
            return position;
        }
        /**
         * Caches a row's views in the row's tag so recycled rows skip the findViewById lookups.
         */
        public class ViewHolder {
            private RelativeLayout adapter_personal_wdth_item_ly;
            private TextView adapter_personal_wdth_tv_zt;
            private TextView adapter_personal_wdth_cancle;
            private ImageView adapter_personal_wdth_item_img;
            private TextView adapter_personal_wdth_item_name;
            private TextView adapter_personal_wdth_item_type;
            private TextView adapter_personal_wdth_item_price;
            private TextView adapter_personal_wdth_item_num;
            private TextView adapter_personal_wdth_tv_qxth;
            private TextView adapter_personal_wdth_tv_thxq;
        }
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A row is inflated only when no recycled view is offered; otherwise the holder stored
            // in the tag is reused, so every field below is set on each bind to overwrite the
            // previous row's values.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.adapter_personal_center_wdth, null);
                holder.adapter_personal_wdth_item_ly=(RelativeLayout)convertView.findViewById(R.id.adapter_personal_wdth_item_ly);
                holder.adapter_personal_wdth_tv_zt = (TextView) convertView.findViewById(R.id.adapter_personal_wdth_tv_zt);
                holder.adapter_personal_wdth_cancle = (TextView) convertView.findViewById(R.id.adapter_personal_wdth_cancle);
                holder.adapter_personal_wdth_item_img = (ImageView) convertView.findViewById(R.id.adapter_personal_wdth_item_img);
                holder.adapter_personal_wdth_item_name = (TextView) convertView.findViewById(R.id.adapter_personal_wdth_item_name);
                holder.adapter_personal_wdth_item_type = (TextView) convertView.findViewById(R.id.adapter_personal_wdth_item_type);
                holder.adapter_personal_wdth_item_price = (TextView) convertView.findViewById(R.id.adapter_personal_wdth_item_price);
                holder.adapter_personal_wdth_item_num = (TextView) convertView.findViewById(R.id.adapter_personal_wdth_item_num);
                holder.adapter_personal_wdth_tv_qxth = (TextView) convertView.findViewById(R.id.adapter_personal_wdth_tv_qxth);
                holder.adapter_personal_wdth_tv_thxq = (TextView) convertView.findViewById(R.id.adapter_personal_wdth_tv_thxq);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // The image is loaded by the shared ImageLoader instance into the recycled ImageView
            // using the row's image URL.
            ImageLoader.getInstance().displayImage(list.get(position).getImage(),holder.adapter_personal_wdth_item_img);
            holder.adapter_personal_wdth_tv_zt.setText("退货状态:" + list.get(position).getStatus_txt());
            holder.adapter_personal_wdth_item_name.setText(list.get(position).getName());
            // Only the first SKU attribute is shown, as "name:value". With a null or empty SKU
            // list the type text is cleared in this bind.
            if(list.get(position).getSku_data_arr()!=null && list.get(position).getSku_data_arr().size()>0) {
                holder.adapter_personal_wdth_item_type.setText(list.get(position).getSku_data_arr().get(0).getName() + ":" + list.get(position).getSku_data_arr().get(0).getValue());
            } else {
                holder.adapter_personal_wdth_item_type.setText("");
            }
            holder.adapter_personal_wdth_item_price.setTextColor(Constant.getMaincolor());
            holder.adapter_personal_wdth_item_price.setText("￥" + list.get(position).getPro_price());
            holder.adapter_personal_wdth_item_num.setText("退货数量:  " + list.get(position).getPro_num());
            // Only status "1" shows the two cancel controls, and both call getWdthQxth with the
            // same return id; other statuses hide them, so a listener left from an earlier bind
            // cannot be tapped.
            if(list.get(position).getStatus().equals("1")) {
                holder.adapter_personal_wdth_cancle.setVisibility(View.VISIBLE);
                holder.adapter_personal_wdth_cancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // position is final and captured per bind, so the tap reads the row at
                        // that index as the list stands when tapped.
                        getWdthQxth(list.get(position).getReturn_id(),position);
                    }
                });
                holder.adapter_personal_wdth_tv_qxth.setVisibility(View.VISIBLE);
                holder.adapter_personal_wdth_tv_qxth.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getWdthQxth(list.get(position).getReturn_id(),position);
                    }
                });
            }else {
                holder.adapter_personal_wdth_cancle.setVisibility(View.GONE);
                holder.adapter_personal_wdth_tv_qxth.setVisibility(View.GONE);
            }
            // Hands the row's return id and order id to display.lookReturn with an empty string as
            // the third argument.
            holder.adapter_personal_wdth_tv_thxq.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    display.lookReturn(list.get(position).getReturn_id(),list.get(position).getOrder_id(),"");
                }
            });
            // Tapping the row body opens ProductDetailsActivity with the row's product id and
            // store id as the PRODUCT_ID and STORE_ID extras.
            holder.adapter_personal_wdth_item_ly.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, ProductDetailsActivity.class);
                    intent.putExtra("PRODUCT_ID", list.get(position).getProduct_id());
                    intent.putExtra("STORE_ID", list.get(position).getStore_id());
                    startActivity(intent);
                }
            });
            return convertView;
        }
        /**
         * Posts the return id to the cancel endpoint. On an err_code of "0" it runs the activity's
         * reset callback, which reloads the whole return list from page 1 rather than removing
         * just the row at pos.
         */
        public void getWdthQxth(final String return_id, final int pos) {
            RequestParams params =APPRestClient.getRequestParams();
            params.addBodyParameter("return_id",return_id);
            new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.PERSONAL_CENTER_WDTH_QXTH, params, new RequestCallBack<String>() {
                @Override
                public void onStart() {
                    showProgressDialog();
                }
                @Override
                public void onLoading(long total, long current, boolean isUploading) {}

                @Override
                public void onSuccess(ResponseInfo<String> result) {
                    // The substring check skips JSON parsing for bodies that lack err_code; such
                    // responses only dismiss the dialog.
                    if(result.result.contains("err_code")) {
                        JsonParser jsonParser = new JsonParser();
                        JsonObject jobj = jsonParser.parse(result.result).getAsJsonObject();
                        // has() guards get(), so an object without err_code skips the reset
                        // instead of dereferencing a missing member.
                        if (jobj.has("err_code")&&jobj.get("err_code").getAsString().equals("0")) {
                            qxthOnClick.updateUI();
                        }
                        // err_msg is shown whether or not the cancel succeeded, so the server's
                        // text serves as both the success and the error message.
                        if(jobj.has("err_msg")){
                            ToastTools.showShort(jobj.get("err_msg").getAsString());
                        }
                    }
                    hideProgressDialog();
                }

                @Override
                public void onFailure(HttpException arg0, String arg1) {
                    hideProgressDialog();
                }
            });
        }
    }
    /**
     * Lets THAdapter ask the activity to reload the return list without touching the activity's
     * page counter itself.
     */
    public interface qxthOnClick{
        void updateUI();
    }
    /**
     * Handed to WQAdapter and run after a successful rights cancel: clears rights_list, redraws,
     * resets currPositonForWq to 1 and fetches the first page again.
     */
    private qxwqOnClick qxwqOnClick=new qxwqOnClick() {
        @Override
        public void updateUI() {
            rights_list.clear();
            wqAdapter.notifyDataSetChanged();
            currPositonForWq=1;
            getWdwqMsg();
        }
    };
    /**
     * Mirrors THAdapter for rights_list with the adapter_personal_center_wdwq layout; SKU data
     * comes from getSku_data and the cancel posts getRights_id under the "id" parameter.
     */
    public class WQAdapter extends BaseAdapter {
        private Context context;
        private List<PersonalCenterWdwqRLVo> list;
        private qxwqOnClick qxwqOnClick;
        public WQAdapter( Context context,List<PersonalCenterWdwqRLVo> list,qxwqOnClick qxwqOnClick) {
            this.context=context;
            this.list = list;
            this.qxwqOnClick = qxwqOnClick;
        }
        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }
        public class ViewHolder {
            private RelativeLayout adapter_personal_wdwq_item_ly;
            private TextView adapter_personal_wdwq_tv_zt;
            private TextView adapter_personal_wdwq_cancle;
            private ImageView adapter_personal_wdwq_item_img;
            private TextView adapter_personal_wdwq_item_name;
            private TextView adapter_personal_wdwq_item_type;
            private TextView adapter_personal_wdwq_item_price;
            private TextView adapter_personal_wdwq_item_num;
            private TextView adapter_personal_wdwq_tv_qxwq;
            private TextView adapter_personal_wdwq_tv_wqxq;
        }
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Same recycling rule as THAdapter: inflate only without a recycled view, else reuse
            // the tagged holder and rebind every field.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.adapter_personal_center_wdwq, null);
                holder.adapter_personal_wdwq_item_ly=(RelativeLayout)convertView.findViewById(R.id.adapter_personal_wdwq_item_ly);
                holder.adapter_personal_wdwq_tv_zt = (TextView) convertView.findViewById(R.id.adapter_personal_wdwq_tv_zt);
                holder.adapter_personal_wdwq_cancle = (TextView) convertView.findViewById(R.id.adapter_personal_wdwq_cancle);
                holder.adapter_personal_wdwq_item_img = (ImageView) convertView.findViewById(R.id.adapter_personal_wdwq_item_img);
                holder.adapter_personal_wdwq_item_name = (TextView) convertView.findViewById(R.id.adapter_personal_wdwq_item_name);
                holder.adapter_personal_wdwq_item_type = (TextView) convertView.findViewById(R.id.adapter_personal_wdwq_item_type);
                holder.adapter_personal_wdwq_item_price = (TextView) convertView.findViewById(R.id.adapter_personal_wdwq_item_price);
                holder.adapter_personal_wdwq_item_num = (TextView) convertView.findViewById(R.id.adapter_personal_wdwq_item_num);
                holder.adapter_personal_wdwq_tv_qxwq = (TextView) convertView.findViewById(R.id.adapter_personal_wdwq_tv_qxwq);
                holder.adapter_personal_wdwq_tv_wqxq = (TextView) convertView.findViewById(R.id.adapter_personal_wdwq_tv_wqxq);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            ImageLoader.getInstance().displayImage(list.get(position).getImage(),holder.adapter_personal_wdwq_item_img);
            holder.adapter_personal_wdwq_tv_zt.setText("维权状态:" + list.get(position).getStatus_txt());
            holder.adapter_personal_wdwq_item_name.setText(list.get(position).getName());
            // Only the first SKU entry is shown as "name:value", and the text is cleared when
            // there is none, so a recycled row never keeps another item's type.
            if(list.get(position).getSku_data()!=null && list.get(position).getSku_data().size()>0) {
                holder.adapter_personal_wdwq_item_type.setText(list.get(position).getSku_data().get(0).getName() + ":" + list.get(position).getSku_data().get(0).getValue());
            } else {
                holder.adapter_personal_wdwq_item_type.setText("");
            }
            holder.adapter_personal_wdwq_item_price.setText("￥" + list.get(position).getPro_price());
            holder.adapter_personal_wdwq_item_num.setText("维权数量:  " + list.get(position).getPro_num());
            // Status "1" shows both cancel controls wired to getWdwqQxwq with the row's rights id;
            // any other status hides them.
            if(list.get(position).getStatus().equals("1")) {
                holder.adapter_personal_wdwq_cancle.setVisibility(View.VISIBLE);
                holder.adapter_personal_wdwq_cancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getWdwqQxwq(list.get(position).getRights_id(),position);
                    }
                });
                holder.adapter_personal_wdwq_tv_qxwq.setVisibility(View.VISIBLE);
                holder.adapter_personal_wdwq_tv_qxwq.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getWdwqQxwq(list.get(position).getRights_id(),position);
                    }
                });
            }else {
                holder.adapter_personal_wdwq_cancle.setVisibility(View.GONE);
                holder.adapter_personal_wdwq_tv_qxwq.setVisibility(View.GONE);
            }
            holder.adapter_personal_wdwq_tv_wqxq.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

            // Tapping the row body opens ProductDetailsActivity with the row's product id and
            // store id, as in the return list.
            holder.adapter_personal_wdwq_item_ly.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, ProductDetailsActivity.class);
                    intent.putExtra("PRODUCT_ID", list.get(position).getProduct_id());
                    intent.putExtra("STORE_ID",list.get(position).getStore_id());
                    startActivity(intent);
                }
            });
            return convertView;
        }
        /**
         * Posts the rights id under "id" to the rights cancel endpoint; on an err_code of "0" the
         * activity reloads rights_list from page 1, and any err_msg is toasted either way.
         */
        public void getWdwqQxwq(final String rightsId,final int pos) {
            RequestParams params =APPRestClient.getRequestParams();
            params.addBodyParameter("id",rightsId);
            new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.PERSONAL_CENTER_WDWQ_QXWQ, params, new RequestCallBack<String>() {
                @Override
                public void onStart() {
                    showProgressDialog();
                }
                @Override
                public void onLoading(long total, long current, boolean isUploading) {}

                @Override
                public void onSuccess(ResponseInfo<String> result) {
                    // Bodies without the substring err_code are not parsed and only dismiss the
                    // dialog.
                    if(result.result.contains("err_code")) {
                        JsonParser jsonParser = new JsonParser();
                        JsonObject jobj = jsonParser.parse(result.result).getAsJsonObject();
                        if (jobj.has("err_code")&&jobj.get("err_code").getAsString().equals("0")) {
                            qxwqOnClick.updateUI();
                        }
                        if(jobj.has("err_msg")){
                            ToastTools.showShort(jobj.get("err_msg").getAsString());
                        }
                    }
                    hideProgressDialog();
                }

                @Override
                public void onFailure(HttpException arg0, String arg1) {
                    hideProgressDialog();
                }
            });
        }
    }
    /**
     * Lets WQAdapter ask the activity to reload the rights list and reset its page counter.
     */
    public interface qxwqOnClick{
        void updateUI();
    }
}
