/*
 * Lets the user pick a template category from a horizontal list, fetches that category's model
 * essay and shows its text. When "use" is tapped, it returns that text to the caller. Categories
 * are built once in setData from two parallel string-array resources. Clicking a category marks it
 * as the only selected entry and reloads the essay by its param. The text goes back via setResult
 * with RESULT_OK under IntentConstants.Intent_Result_Content_Key, so the caller must start this
 * activity for a result to receive it.
 */
package com.ralveza.handwriting.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welsalia.common.base.BaseActivity;
import com.welsalia.common.net.GenericsCallback;
import com.welsalia.common.net.HttpBuiler;
import com.welsalia.common.net.JsonGenericsSerializator;
import toast.ToastUtil;
import com.welsalia.common.util.Utils;
import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralveza.handwriting.R;
import com.ralveza.handwriting.adapter.ModelTextListAdapter;
import com.ralveza.handwriting.data.bean.ModelTextBean;
import com.ralveza.handwriting.model.TextData;
import com.ralveza.handwriting.utils.IntentConstants;
import com.ralveza.handwriting.utils.LogUtils;
import com.ralveza.handwriting.utils.Urls;
import com.ralveza.handwriting.widget.HeaderLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class TemplateListActivity extends BaseActivity implements View.OnClickListener {

    private HeaderLayout header_layout;
    private RecyclerView recycleView;
    private TextView tv_show_content;
    private TextView tv_btn_use;
    private ModelTextListAdapter listAdapter;
    /**
     * Category list handed to the adapter; each bean's state flag marks whether that category is
     * highlighted.
     */
    private List<ModelTextBean> modelNameData = new ArrayList<>();

    @Override
    protected void setView() {
        header_layout = fvbi(R.id.header_layout);
        recycleView = fvbi(R.id.recycleView);
        tv_show_content = fvbi(R.id.tv_show_content);
        tv_btn_use = fvbi(R.id.tv_btn_use);

        // Categories scroll sideways in a single row.
        recycleView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        if (listAdapter == null) {
            listAdapter = new ModelTextListAdapter();
        }
        recycleView.setAdapter(listAdapter);

        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Setting every other flag to false keeps exactly one category selected, and the
                // later notifyDataSetChanged redraws the highlight.
                for (int i = 0; i < modelNameData.size(); i++) {
                    modelNameData.get(i).setState(i == position);
                }
                ModelTextBean bean = (ModelTextBean) adapter.getItem(position);
                listAdapter.notifyDataSetChanged();
                loadModelEssay(bean.getParam());
            }
        });
    }

    @Override
    protected void setData() {
        // Categories are built only while the list is empty, so a repeated setData does not add
        // duplicates. paramArray needs at least as many entries as nameArray, or indexing it
        // throws. The first category starts selected.
        if (modelNameData.size() == 0) {
            String[] nameArray = getResources().getStringArray(R.array.moni_cont_type_arr);
            String[] paramArray = getResources().getStringArray(R.array.moni_param_type_arr);
            for (int i = 0; i < nameArray.length; i++) {
                ModelTextBean bean = new ModelTextBean();
                bean.setState(i == 0);
                bean.setName(nameArray[i]);
                bean.setParam(paramArray[i]);
                modelNameData.add(bean);
            }
            listAdapter.setNewData(modelNameData);
        }
        // The initial load always asks for type "reviewBook", whatever entry the category arrays
        // put first.
        loadModelEssay("reviewBook");
    }

    @Override
    protected void setClick() {
        header_layout.setOnLeftImageViewClickListener(() -> finish());
        tv_btn_use.setOnClickListener(this);
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_template_list;
    }

    /**
     * 获取模板接口
     */
    private void loadModelEssay(String type) {
        // The type is appended to the query as given, e.g. "reviewBook" requests Urls.model_essay
        // + "?type=reviewBook".
        LogUtils.e("TAG", "url>>>>" + Urls.model_essay + "?type=" + type);
        HttpBuiler.getBuilder(Urls.model_essay + "?type=" + type, "")
                .build()
                .execute(new GenericsCallback<TextData>(new JsonGenericsSerializator()) {
                    @Override
                    public void onResponse(TextData response, int id) {
                        LogUtils.e("TAG", JSON.toJSONString(response));
                        // A null response or null data leaves the previously shown text in place.
                        if (null != response) {
                            if (null != response.getData()) {
                                tv_show_content.setText(response.getData().getContent());
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On failure only a toast appears, and the shown text stays from the last
                        // successful load.
                        ToastUtil.show(mContext, "获取模板信息失败");
                    }
                });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_btn_use) {
            // Trimmed text that is empty keeps the screen open with a toast instead of returning a
            // result.
            String contentStr = tv_show_content.getText().toString().trim();
            if (Utils.isNotEmpty(contentStr)) {
                Intent intent = new Intent();
                intent.putExtra(IntentConstants.Intent_Result_Content_Key, contentStr);
                setResult(Activity.RESULT_OK, intent);
                finish();
            } else {
                ToastUtil.show(mContext, "请重新选择模板");
            }
        }
    }
}
