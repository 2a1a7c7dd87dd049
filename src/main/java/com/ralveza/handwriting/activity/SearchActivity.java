/*
 * Screen with a text field and a search button, where tapping the button checks the entered text.
 */
package com.ralveza.handwriting.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.welsalia.common.base.BaseActivity;
import toast.ToastUtil;
import com.welsalia.common.util.Utils;
import com.ralveza.handwriting.R;

/**
 * 搜索界面
 */
public class SearchActivity extends BaseActivity implements View.OnClickListener {

    private EditText edit_search_text;
    private TextView tv_search;

    @Override
    protected void setView() {
        edit_search_text = fvbi(R.id.edit_search_text);
        tv_search = fvbi(R.id.tv_search);
    }

    @Override
    protected void setData() {

    }

    @Override
    protected void setClick() {
        tv_search.setOnClickListener(this);
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_search;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_search) {
            // The input is trimmed, so text made only of spaces counts as empty and triggers the
            // toast.
            String searchText = edit_search_text.getText().toString().trim();
            if (Utils.isEmpty(searchText)) {
                ToastUtil.show(mContext, "搜索内容不能为空!~");
            }
        }
    }
}
