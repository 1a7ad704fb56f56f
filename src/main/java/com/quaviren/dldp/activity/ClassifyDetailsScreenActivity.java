/*
 * Shows a filter screen for one category. It posts the ID extra to the classify-primary service,
 * turns the answer into groups of property values, and lets the user pick one value per group. The
 * picks are returned to the caller as one "_"-joined string in BACK_STR. initData starts the
 * request, and its success handler fills allLsitData and attaches the outer adapter; each row of
 * that adapter hosts an inner list of values. Both adapters and the reset and confirm buttons work
 * on the same ClassifyPrimaryVo02 objects, so a choice made in a row is what confirm later
 * collects. getStr holds the incoming CHOOSE_STR selection and is used to preselect values as rows
 * are drawn.
 */
package com.quaviren.dldp.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.quaviren.dldp.activity.base.BABaseActivity;
import com.quaviren.dldp.constants.ServiceUrlManager;
import com.quaviren.dldp.entity.ClassifyPrimaryVo01;
import com.quaviren.dldp.entity.ClassifyPrimaryVo02;
import com.quaviren.dldp.utils.ListviewHelper;
import com.quaviren.dldp.utils.Logs;
import com.quaviren.dldp.utils.service.APPRestClient;
import com.quaviren.dldp.utils.service.ResultManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类筛选条件页面
 */
public class ClassifyDetailsScreenActivity extends BABaseActivity implements View.OnClickListener,AdapterView.OnItemClickListener{

    private View webview_title_topView;	
    private LinearLayout webview_title_leftLin;
    private TextView webview_title_text;
    private TextView classify_details_screen_reset;
    private TextView classify_details_screen_sure;
    private ListView classify_details_screen_listView;
    private ClassifyDetailsListAdapter01 adapter01;
    /**
     * Filter groups from the server, each with its value list headed by an inserted "全部" entry. It
     * is assigned only in the request's non-error success path, so it stays null until such an
     * answer arrives.
     */
    private List<ClassifyPrimaryVo01> allLsitData;
    /**
     * Filled by the confirm button with every value marked chosen, in group order, including "全部"
     * picks that the join later skips.
     */
    private List<String> backStrList;
    /**
     * Incoming selection as "_"-joined values, e.g. "红_L". Rows preselect the values that appear
     * in it, picking a value removes that group's tokens from it, and reset empties it.
     */
    private String getStr = "";
    @Override
    public void onClick(View v) {
        // The title's left area acts as the back button.
        if(v.getId() == R.id.webview_title_leftLin){
            onBackPressed();
        }else if(v.getId() == R.id.classify_details_screen_reset){
            // Emptied first so that rows redrawn by the notify below do not select the incoming
            // values again.
            getStr = "";
            if(allLsitData!=null && allLsitData.size()>0){
                for (int i = 0; i < allLsitData.size(); i++) {
                    if(allLsitData.get(i).getProperty_value_list()!=null && allLsitData.get(i).getProperty_value_list().size()>0){
                        for (int j = 0; j < allLsitData.get(i).getProperty_value_list().size(); j++) {
                            allLsitData.get(i).setOpen(false);
                            // Index 0 is the "全部" entry inserted at load, so reset leaves each
                            // group on "全部" and collapsed. Groups without values keep their open
                            // state.
                            if(j==0){
                                allLsitData.get(i).getProperty_value_list().get(j).setChoose(true);
                            }else{
                                allLsitData.get(i).getProperty_value_list().get(j).setChoose(false);
                            }
                        }
                    }
                }
                // allLsitData is non-empty only after the success handler has also created
                // adapter01, so the size check above guards this call.
                adapter01.notifyDataSetChanged();
            }
        }else if(v.getId() == R.id.classify_details_screen_sure){
            // With no groups loaded, the result is an empty BACK_STR.
            if(allLsitData==null || allLsitData.size()==0){
                Intent intent_back = new Intent(this,ClassifyDetailsActivity.class);
                intent_back.putExtra("BACK_STR", "");
                this.setResult(RESULT_OK, intent_back);
                finish();
            }else{
                backStrList = new ArrayList<String>();
                for (int i = 0; i < allLsitData.size(); i++) {
                    if(allLsitData.get(i).getProperty_value_list()!=null && allLsitData.get(i).getProperty_value_list().size()>0){
                        for (int j = 0; j < allLsitData.get(i).getProperty_value_list().size(); j++) {
                            // Collects every value marked chosen across all groups. A group left
                            // on "全部" contributes "全部", which the join below skips.
                            if(allLsitData.get(i).getProperty_value_list().get(j).isChoose()){
                                backStrList.add(allLsitData.get(i).getProperty_value_list().get(j).getValue());
                            }
                        }
                    }
                }
                // "全部" values are skipped and the rest are joined with "_", so the two replaces
                // below leave the result as is. Example: [红, 全部, L] and [红, L, 全部] both give
                // "红_L".
                String backString = "";
                for (int j = 0; j < backStrList.size(); j++) {
                    if(!"全部".equals(backStrList.get(j))){
                        if(backString.length()!=0){
                            backString = backString+"_";
                        }
                        backString = backString+backStrList.get(j);
                    }
                }
                Logs.i("TAG", "选中内容："+backString.replace("_全部", "").replace("全部", ""));
                Intent intent_back = new Intent(this,ClassifyDetailsActivity.class);
                // The caller reads the selection from BACK_STR, and RESULT_OK is set on both
                // branches.
                intent_back.putExtra("BACK_STR", backString.replace("_全部", "").replace("全部", ""));
                this.setResult(RESULT_OK, intent_back);
                finish();
            }
        }
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_classify_details_screen;
    }

    @Override
    protected void initGui() {
        webview_title_topView = findViewById(R.id.webview_title_topView);
        webview_title_leftLin = (LinearLayout) findViewById(R.id.webview_title_leftLin);
        webview_title_text = (TextView) findViewById(R.id.webview_title_text);
        classify_details_screen_reset = (TextView) findViewById(R.id.classify_details_screen_reset);
        classify_details_screen_sure = (TextView) findViewById(R.id.classify_details_screen_sure);
        classify_details_screen_listView = (ListView) findViewById(R.id.classify_details_screen_listView);
    }

    @Override
    protected void initAction() {
        webview_title_leftLin.setOnClickListener(this);
        classify_details_screen_reset.setOnClickListener(this);
        classify_details_screen_sure.setOnClickListener(this);
        classify_details_screen_listView.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        webview_title_text.setText(getResString(R.string.title_shaixuantiaojian));
        // CHOOSE_STR is the earlier selection that rows preselect from.
        getStr = getIntent().getStringExtra("CHOOSE_STR");
        // Without a non-empty ID no request is sent, so the list stays empty and confirm returns
        // an empty BACK_STR.
        if(getIntent().getStringExtra("ID")!=null && !"".equals(getIntent().getStringExtra("ID"))){
            getPrimaryInterface(getIntent().getStringExtra("ID"));
        }
    }

    /**
     * Outer adapter with one row per filter group. Each row holds a header, the current value
     * text, an expand arrow and an inner ListView of the group's values.
     */
    class ClassifyDetailsListAdapter01 extends BaseAdapter{

        @Override
        public int getCount() {
            return allLsitData.size();
        }

        @Override
        public Object getItem(int position) {
            return allLsitData.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A fresh row is inflated on every call and convertView is not reused, so each redraw
            // rebuilds the inner adapter and runs the getStr preselection again.
            ViewHolder viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(activity).inflate(R.layout.classify_details_simple_adapter01, null);
            viewHolder.classify_details_simple_adapter_listView_show = (TextView) convertView.findViewById(R.id.classify_details_simple_adapter_listView_show);
            viewHolder.classify_details_simple_adapter_listView_right = (LinearLayout) convertView.findViewById(R.id.classify_details_simple_adapter_listView_right);
            viewHolder.classify_details_simple_adapter_listView_rightText = (TextView) convertView.findViewById(R.id.classify_details_simple_adapter_listView_rightText);
            viewHolder.classify_details_simple_adapter_listView_rightImg = (ImageView) convertView.findViewById(R.id.classify_details_simple_adapter_listView_rightImg);
            viewHolder.classify_details_screen_listView02 = (ListView) convertView.findViewById(R.id.classify_details_screen_listView02);
            convertView.setTag(viewHolder);
            viewHolder.classify_details_simple_adapter_listView_show.setText(allLsitData.get(position).getName());
            final List<ClassifyPrimaryVo02> classifyPrimaryVo02s = new ArrayList<>();
            final ClassifyDetailsListAdapter02 adapter02 = new ClassifyDetailsListAdapter02(classifyPrimaryVo02s);
            // Preselects the values named in getStr. For every match, the "全部" entry at index 0 is
            // unchosen, the matching value is chosen and it is shown on the right. For example,
            // getStr "红_L" with values [全部, 红, 蓝] leaves 红 chosen and the right text "红". A getStr
            // without "_" is compared whole in the else branch.
            if(getStr.length()!=0 && allLsitData.get(position).getProperty_value_list()!=null){
                if(getStr.contains("_")){
                    String[] strs = getStr.split("_");
                    for (int j = 0; j < allLsitData.get(position).getProperty_value_list().size(); j++) {
                        for (int i = 0; i < strs.length; i++) {
                            if(strs[i].equals(allLsitData.get(position).getProperty_value_list().get(j).getValue())){
                                allLsitData.get(position).getProperty_value_list().get(0).setChoose(false);
                                allLsitData.get(position).getProperty_value_list().get(j).setChoose(true);
                                viewHolder.classify_details_simple_adapter_listView_rightText.setText(allLsitData.get(position).getProperty_value_list().get(j).getValue());
                            }
                        }
                    }
                }else{
                    for (int i = 0; i < allLsitData.get(position).getProperty_value_list().size(); i++) {
                        if(getStr.equals(allLsitData.get(position).getProperty_value_list().get(i).getValue())){
                            allLsitData.get(position).getProperty_value_list().get(0).setChoose(false);
                            allLsitData.get(position).getProperty_value_list().get(i).setChoose(true);
                            viewHolder.classify_details_simple_adapter_listView_rightText.setText(allLsitData.get(position).getProperty_value_list().get(i).getValue());
                        }
                    }
                }
            }
            if(allLsitData.get(position).getProperty_value_list()!=null){
                // The inner list holds the same ClassifyPrimaryVo02 objects as the group, so
                // choices set through it are seen by reset and confirm.
                classifyPrimaryVo02s.addAll(allLsitData.get(position).getProperty_value_list());
            }
            viewHolder.classify_details_screen_listView02.setAdapter(adapter02);
            ListviewHelper.getTotalHeightofListView(viewHolder.classify_details_screen_listView02);
            viewHolder.classify_details_screen_listView02.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int poss, long id) {
                    // Keeps one choice per group: all values are unchosen before the tapped one is
                    // marked. clearGroupFromGetStr then drops this group's values from getStr, so
                    // a later redraw of the row does not bring back the old pick.
                    for (int i = 0; i < classifyPrimaryVo02s.size(); i++) {
                        classifyPrimaryVo02s.get(i).setChoose(false);
                    }
                    clearGroupFromGetStr(classifyPrimaryVo02s);
                    classifyPrimaryVo02s.get(poss).setChoose(true);
                    // Tapping index 0 shows "全部" as the right text.
                    viewHolder.classify_details_simple_adapter_listView_rightText.setText(classifyPrimaryVo02s.get(poss).getValue());
                    adapter02.notifyDataSetChanged();
                }
            });
            // The open state is kept on the group object, so it survives the row being rebuilt.
            // pull_down marks an open group and pull_up a closed one.
            if(allLsitData.get(position).isOpen()){
                viewHolder.classify_details_screen_listView02.setVisibility(View.VISIBLE);
                viewHolder.classify_details_simple_adapter_listView_rightImg.setImageResource(R.drawable.pull_down);
            }else{
                viewHolder.classify_details_screen_listView02.setVisibility(View.GONE);
                viewHolder.classify_details_simple_adapter_listView_rightImg.setImageResource(R.drawable.pull_up);
            }
            viewHolder.classify_details_simple_adapter_listView_right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Changes this row's views directly along with the stored state, so the outer
                    // adapter is not notified.
                    if(allLsitData.get(position).isOpen()){
                        allLsitData.get(position).setOpen(false);
                        viewHolder.classify_details_screen_listView02.setVisibility(View.GONE);
                        viewHolder.classify_details_simple_adapter_listView_rightImg.setImageResource(R.drawable.pull_up);
                    }else{
                        allLsitData.get(position).setOpen(true);
                        viewHolder.classify_details_screen_listView02.setVisibility(View.VISIBLE);
                        viewHolder.classify_details_simple_adapter_listView_rightImg.setImageResource(R.drawable.pull_down);
                    }
                }
            });
            return convertView;
        }

        public class ViewHolder{
            private TextView classify_details_simple_adapter_listView_show;
            private LinearLayout classify_details_simple_adapter_listView_right;
            private TextView classify_details_simple_adapter_listView_rightText;
            private ImageView classify_details_simple_adapter_listView_rightImg;
            private ListView classify_details_screen_listView02;
        }
    }

    /**
     * Inner adapter that lists one group's values with a mark on the chosen one. It keeps a
     * reference to the list it is given, not a copy.
     */
    class ClassifyDetailsListAdapter02 extends BaseAdapter{

        private List<ClassifyPrimaryVo02> list;

        public ClassifyDetailsListAdapter02(List<ClassifyPrimaryVo02> list) {
            super();
            this.list = list;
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

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // Recycled rows are reused through the tag set when they were first inflated.
            if(convertView==null){
                viewHolder = new ViewHolder();
                convertView = LayoutInflater.from(activity).inflate(R.layout.classify_details_simple_adapter02, null);
                viewHolder.classify_details_simple_adapter02_name = (TextView) convertView.findViewById(R.id.classify_details_simple_adapter02_name);
                viewHolder.classify_details_simple_adapter02_choose = (ImageView) convertView.findViewById(R.id.classify_details_simple_adapter02_choose);
                convertView.setTag(viewHolder);
            }else{
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.classify_details_simple_adapter02_name.setText(list.get(position).getValue());
            if(list.get(position).isChoose()){
                viewHolder.classify_details_simple_adapter02_choose.setVisibility(View.VISIBLE);
            }else{
                // INVISIBLE keeps the mark's space, so the names stay aligned whether or not they
                // are chosen.
                viewHolder.classify_details_simple_adapter02_choose.setVisibility(View.INVISIBLE);
            }
            return convertView;
        }

        public class ViewHolder{
            private TextView classify_details_simple_adapter02_name;
            private ImageView classify_details_simple_adapter02_choose;
        }
    }

    /**
     * Posts cid to CLASSIFY_PRIMARY, with a progress dialog shown from the start until success or
     * failure.
     */
    public void getPrimaryInterface(String cid){
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("cid", cid);
        APPRestClient restClient = new APPRestClient();
        restClient.getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.CLASSIFY_PRIMARY, params, new RequestCallBack<String>() {
            @Override
            public void onStart() {
                showProgressDialog();
            }
            @Override
            public void onLoading(long total, long current, boolean isUploading) {
            }
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                JsonObject jsonObject = new JsonParser().parse(responseInfo.result).getAsJsonObject();
                String errCode = jsonObject.get("err_code").getAsString();
                // err_code "30001" is the error path. When err_dom is "2", MainActivity is opened
                // with err_msg passed as SHOP_ID; when it is "1", nothing happens. allLsitData is
                // left untouched either way.
                if(errCode.equals("30001")){
                    String err_dom = jsonObject.get("err_dom").getAsString();
                    if(err_dom.equals("2")){
                        Intent intent = new Intent(activity, MainActivity.class);
                        intent.putExtra("SHOP_ID", jsonObject.get("err_msg").getAsString());
                        startActivity(intent);
                    }else if(err_dom.equals("1")){

                    }
                }else{
                    ResultManager resultManager = new ResultManager<ClassifyPrimaryVo01>();
                    // Any other err_code is parsed as a list of groups, and the string is a label
                    // passed to ResultManager.
                    List<ClassifyPrimaryVo01> classifyPrimaryVo01s = (List<ClassifyPrimaryVo01>) resultManager.resolveEntity(ClassifyPrimaryVo01.class,responseInfo.result, "筛选条件获取接口");
                	allLsitData = new ArrayList<ClassifyPrimaryVo01>();
                    if(classifyPrimaryVo01s!=null && classifyPrimaryVo01s.size()>0){
                        for (int i = 0; i < classifyPrimaryVo01s.size(); i++) {
                            if(classifyPrimaryVo01s.get(i).getProperty_value_list()!=null && classifyPrimaryVo01s.get(i).getProperty_value_list().size()>0){
                                // A "全部" entry, already chosen, goes first in each non-empty
                                // group. Reset relies on it being at index 0, and preselection
                                // unchooses index 0. Groups with no values get no such entry.
                                classifyPrimaryVo01s.get(i).getProperty_value_list().add(0, new ClassifyPrimaryVo02("全部", true));
                            }
                        }
                        allLsitData.addAll(classifyPrimaryVo01s);
                        // The outer adapter is created only when at least one group came back. An
                        // empty answer leaves allLsitData empty and the list without an adapter.
                        adapter01 = new ClassifyDetailsListAdapter01();
                        classify_details_screen_listView.setAdapter(adapter01);
                    }
                }
                hideProgressDialog();
            }
            @Override
            public void onFailure(HttpException error, String msg) {
                hideProgressDialog();
            }
        });
    }

    /**
     * Rebuilds getStr from the tokens that match no value in the given group, dropping empty
     * tokens. For example, getStr "红_L" with values [全部, 红, 蓝] gives "L". If every token matches,
     * getStr becomes empty.
     */
    private void clearGroupFromGetStr(List<ClassifyPrimaryVo02> values){
        String rest = "";
        for (String s : getStr.split("_")) {
            boolean inGroup = false;
            for (ClassifyPrimaryVo02 vo : values) {
                if(s.equals(vo.getValue())){
                    inGroup = true;
                }
            }
            if(!inGroup && s.length()!=0){
                rest = rest.length()==0 ? s : rest+"_"+s;
            }
        }
        getStr = rest;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // Do nothing
    }
}
