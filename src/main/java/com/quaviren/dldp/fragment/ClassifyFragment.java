/*
 * Shows a two-pane category browser: a ListView of top-level categories on the left and a GridView
 * of the selected category's children on the right, with the selected name in tv_cat_name.
 * initView finds the views, registers click handlers and then calls initData, which creates both
 * lists and adapters and posts the store id to the category service. On success the first category
 * is shown: its name fills the label and its children fill the grid. Clicking a left item swaps
 * the grid to that item's children. Clicking a grid item opens its details, and clicking the name
 * opens the selected category's ad URL when there is one.
 */
package com.quaviren.dldp.fragment;

import android.view.View;
import android.view.animation.ScaleAnimation;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.quaviren.dldp.R;
import com.quaviren.dldp.adapter.LeftListAdapter;
import com.quaviren.dldp.adapter.RightGirdViewAdapter;
import com.quaviren.dldp.constants.Constant;
import com.quaviren.dldp.constants.ServiceUrlManager;
import com.quaviren.dldp.entity.classify.ClassifyVo01;
import com.quaviren.dldp.entity.classify.ClassifyVo02;
import com.quaviren.dldp.entity.classify.ClassifyVoAll;
import com.quaviren.dldp.fragment.base.BaseFragment2;
import com.quaviren.dldp.utils.Util;
import com.quaviren.dldp.utils.service.APPRestClient;
import com.quaviren.dldp.utils.service.ResultManager;

import java.util.ArrayList;
import java.util.List;

public class ClassifyFragment extends BaseFragment2 {
    private TextView webview_title_text;
    private ListView fragment_classify_listview;
    private GridView fragment_classify_gridview;
    //我要显示文字的textview
    private TextView tv_cat_name;


    // 左侧listView数据源
    private List<ClassifyVo01> list01Data;
    // 左侧listView数据适配器
    private LeftListAdapter leftListAdapter;

    // 右侧广告条目数据源
    private List<ClassifyVo02> list02Data;
    // 右侧广告条目数据适配器
    private RightGirdViewAdapter rightGirdViewAdapter;

    // 当前选中的左侧条目位置
    private int currListPosition = 0;
    /**
     * The handlers are registered before initData creates list01Data, list02Data and the adapters.
     * This works because the handlers only read those fields when a click happens.
     */
    @Override
    public void initView() {
        // 初始化FindView
        webview_title_text = mainView
                .findViewById(R.id.webview_title_text);
        fragment_classify_listview = mainView
                .findViewById(R.id.fragment_classify_listview);
        fragment_classify_gridview = mainView
                .findViewById(R.id.fragment_classify_gridview);
        tv_cat_name = mainView.findViewById(R.id.tv_cat_name);
        // 设置头标题
        webview_title_text.setText("商品分类");


        // 注册事件
        initAction();
        // 初始化数据
        initData();


    }

    /**
     * 注册事件
     */
    public void initAction() {
        // 给listview-item注册单击事件
        fragment_classify_listview
                .setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long id) {
                        //将当前点击了那个条目的位置赋值给全局
                        currListPosition = position;

                        // 标记当前listview-item已经被选中
                        leftListAdapter.setCurrListPosition(position);
                        // 给右侧gridview显示内容--切换
                        if (list02Data != null){list02Data.clear();}
                        // The grid list is emptied and refilled in place, so rightGirdViewAdapter
                        // keeps the same object. After clicking left item 2, the grid holds
                        // exactly list01Data.get(2)'s cat_list.
                        list02Data.addAll(list01Data.get(position).getCat_list());
                        // 通知适配器更新内容
                        rightGirdViewAdapter.notifyDataSetChanged();

                        // The label changes only when the clicked entry and its cat_name are
                        // non-null; otherwise the previous name stays.
                        if (list01Data != null && list01Data.size() > 0) {
                            if (list01Data.get(position) != null) {
                                if (list01Data.get(position).getCat_name() != null) {
                                    String cat_name = list01Data.get(position).getCat_name();
                                    tv_cat_name.setText(cat_name);
                                }
                            }
                        }
                    }
                });

        // 给gridview-item注册单击事件
        fragment_classify_gridview
                .setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent,
                                            View view, int position, long id) {
                        // list02Data holds the children of the left item clicked last, or of the
                        // first item after loading, so the grid position picks from that category.
                        display.goClassifyDetails(list02Data.get(position).getCat_id(), list02Data.get(position).getCat_name());
                    }
                });

        tv_cat_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Requires an in-range index and a non-null, non-empty URL. Before any data
                // arrives list01Data is empty, so index 0 fails the range check and the click does
                // nothing.
                if (currListPosition < list01Data.size() && list01Data.get(currListPosition).getAd_url() != null && !"".equals(list01Data.get(currListPosition).getAd_url())) {
                    display.goUrl(list01Data.get(currListPosition).getAd_url(),list01Data.get(currListPosition).getCat_name());
                }
            }
        });
    }

    /**
     * 初始化数据
     * 创建左侧和右侧的数据源与适配器，并请求分类接口
     */
    public void initData() {
        // 初始化左侧和右侧的集合
        list01Data = new ArrayList<ClassifyVo01>();
        // The adapters wrap these exact list objects. Later code only adds to or clears them, so
        // notifyDataSetChanged is enough to refresh the views.
        leftListAdapter = new LeftListAdapter(list01Data, getContext());
        fragment_classify_listview.setAdapter(leftListAdapter);
        list02Data = new ArrayList<ClassifyVo02>();

        rightGirdViewAdapter = new RightGirdViewAdapter(list02Data, getContext());
        fragment_classify_gridview.setAdapter(rightGirdViewAdapter);


        //分类请求接口
        getClassifyInterface();
    }




    /**
     * 商城分类请求接口
     */
    public void getClassifyInterface() {
        RequestParams params = APPRestClient.getRequestParams();
        // The only body parameter is the store id from Constant.StoreId, sent by POST to
        // ServiceUrlManager.CLASSIFY_Store.
        params.addBodyParameter("store_id", Constant.StoreId);
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.CLASSIFY_Store, params, new RequestCallBack<String>() {
            @Override
            public void onStart() {
                // The dialog shown here is hidden at the end of onSuccess, whatever err_code is,
                // and in onFailure.
                showProgressDialog();
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {

            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Util.LogShitou("分类", responseInfo.result);
                // The raw JSON is parsed once only to read err_code. A 30001 response skips every
                // list update but still reaches hideProgressDialog.
                JsonObject jsonObject = new JsonParser().parse(responseInfo.result).getAsJsonObject();
                // 返回码为30001时不处理数据
                if (!jsonObject.get("err_code").getAsString().equals("30001")) {
                    // Only the first ClassifyVoAll in the result is used; its cat_list becomes the
                    // left-hand categories.
                    List<ClassifyVoAll> classifyVoAll = new ResultManager<ClassifyVoAll>().resolveEntity(ClassifyVoAll.class, responseInfo.result, "种类请求接口");
                    if (classifyVoAll != null) {
                        if (classifyVoAll.size() > 0 && classifyVoAll.get(0) != null && classifyVoAll.get(0).getCat_list() != null) {
                            // Categories are added to whatever list01Data already holds; nothing
                            // clears it first.
                            list01Data.addAll(classifyVoAll.get(0).getCat_list());
                        }
                        leftListAdapter.notifyDataSetChanged();
                        // The label gets the first category's name only when the first result, its
                        // non-empty cat_list, that list's first entry and its cat_name are all
                        // present.
                        if (classifyVoAll.size() > 0 && classifyVoAll.get(0) != null)
                            if (classifyVoAll.get(0).getCat_list() != null && classifyVoAll.get(0).getCat_list().size() > 0)
                                if (classifyVoAll.get(0).getCat_list().get(0) != null)
                                    if (classifyVoAll.get(0).getCat_list().get(0).getCat_name() != null) {
                                        String cat_name = classifyVoAll.get(0).getCat_list().get(0).getCat_name();
                                        tv_cat_name.setText(cat_name);
                                    }
                        // Fills the grid with the first category's children, matching
                        // currListPosition's starting value of 0 so that the label, grid and index
                        // agree after loading.
                        if (list01Data != null && list01Data.size() > 0) {
                            list02Data.addAll(list01Data.get(0).getCat_list());
                            rightGirdViewAdapter.notifyDataSetChanged();
                        }
                    }
                }
                hideProgressDialog();
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // On failure both lists stay as they were, empty on a first load, so the page
                // shows no categories.
                hideProgressDialog();
            }
        });
    }

    /**
     * 给条目设置缩放动画
     *
     * @param view
     */
    private void startAnimate(View view) {
        // 缩放动画
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.5f, 1.0f, 0.5f, 1.0f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        // Scales from half to full size about the view's own centre (pivot 0.5 on each axis) over
        // 600 ms. setAnimation only sets the animation for the view to play next; this method does
        // not start it.
        scaleAnimation.setDuration(600);
        // 给View设置动画
        view.setAnimation(scaleAnimation);
    }

    @Override
    public int getMianLayout() {
        // Layout supplying webview_title_text, the list, the grid and tv_cat_name, all looked up
        // in initView.
        return R.layout.fragment_classify;
    }

}
