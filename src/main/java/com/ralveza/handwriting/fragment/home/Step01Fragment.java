/*
 * First step of the home flow: collects the text to be written, capped at 10000 characters. Text
 * arrives by typing, by appending clipboard content, by appending indent spaces, or from a
 * template list whose result replaces the editor contents in onActivityResult. The TextWatcher on
 * the editor keeps the counter label in step with every change and trims overflow, so each of
 * these routes passes through the same limit. Other code reads the result through
 * getEditModelText.
 */
package com.ralveza.handwriting.fragment.home;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.welsalia.common.base.BaseFragment;
import toast.ToastUtil;
import com.welsalia.common.util.Utils;
import com.ralveza.handwriting.R;
import com.welsalia.common.module.mine.feedback.FeedbackFragment;
import com.ralveza.handwriting.activity.TemplateListActivity;
import com.ralveza.handwriting.dialog.TwoBtnDialog;
import com.ralveza.handwriting.utils.IntentConstants;
import com.ralveza.handwriting.utils.StringUtils2;

/**
 * Description  第一步：输入文本信息
 */
public class Step01Fragment extends BaseFragment implements View.OnClickListener {

    /**
     * tv_handle_01 is wired to onClick but has no action there; 02 opens the template list and 03
     * the feedback screen.
     */
    private TextView tv_handle_01;
    private TextView tv_handle_02;
    private TextView tv_handle_03;
    private EditText edit_model_text;

    /**
     * Shows the current length as "n/10000"; written by the watcher on each change and by the
     * clear dialog.
     */
    private TextView tv_text_size;
    private TextView tv_paste;
    private TextView tv_clear;
    private TextView tv_indent;


    @Override
    protected void initView() {

        tv_handle_01 = fvbi(R.id.tv_handle_01);
        tv_handle_02 = fvbi(R.id.tv_handle_02);
        tv_handle_03 = fvbi(R.id.tv_handle_03);

        edit_model_text = fvbi(R.id.edit_model_text);
        tv_text_size = fvbi(R.id.tv_text_size);
        tv_paste = fvbi(R.id.tv_paste);
        tv_clear = fvbi(R.id.tv_clear);
        tv_indent = fvbi(R.id.tv_indent);
    }

    @Override
    protected void initClick() {

        tv_handle_01.setOnClickListener(this);
        tv_handle_02.setOnClickListener(this);
        tv_handle_03.setOnClickListener(this);

        tv_clear.setOnClickListener(this);
        tv_paste.setOnClickListener(this);
        tv_indent.setOnClickListener(this);

        // Fires for typed input and for every setText call in this class, so pasted, indented,
        // cleared and template text is all counted and trimmed here.
        edit_model_text.addTextChangedListener(new TextWatcher() {
            int selectionStart;
            int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                // The counter is written before trimming, so after an overflow it briefly holds
                // the untrimmed length; the delete below changes the Editable again, which
                // re-enters this watcher and rewrites it as 10000/10000.
                tv_text_size.setText(s.length() + "/10000");

                selectionStart = edit_model_text.getSelectionStart();
                selectionEnd = edit_model_text.getSelectionEnd();

                if (s.length() > 10000) {
                    // Deletes the excess just before the cursor, which drops what was just typed
                    // or pasted; from the end when the text was set whole (cursor at 0). E.g. with
                    // length 10001 and the cursor at 10001, index 10000 is deleted and 10000
                    // characters remain.
                    int over = s.length() - 10000;
                    if (selectionStart >= over) s.delete(selectionStart - over, selectionEnd); else s.delete(10000, s.length());
                    edit_model_text.setSelection(selectionEnd);
                    ToastUtil.show(mContext, "最多只能输入" + 10000 + "个汉字~");
                }
            }
        });

    }

    @Override
    protected void initData() {


    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_home_step_01;
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            // Intentionally empty branch: a tap on tv_handle_01 does nothing.
            case R.id.tv_handle_01:

                break;
            case R.id.tv_handle_02:
                //模板列表
                startActivityForResult(new Intent(mContext, TemplateListActivity.class), IntentConstants.Intent_Request_TextModel_Code);

                break;
            case R.id.tv_handle_03:
                //建议反馈
                FeedbackFragment.Companion.start(this);

                break;
            case R.id.tv_paste:
                //粘贴
                String temp = StringUtils2.getClipboardText(requireActivity());
                if (Utils.isNotEmpty(temp)) {
                    String tempModelText = edit_model_text.getText().toString();
                    if (!Utils.isEmpty(tempModelText)) {
                        temp = tempModelText + temp;
                    }
                    edit_model_text.setText(temp);
                } else {
                    ToastUtil.show(mContext, "请先复制内容至剪切板!~");
                }

                break;
            case R.id.tv_clear:
                //清空
                TwoBtnDialog dialog = TwoBtnDialog.buildDialog("温馨提示", "是否立即清空输入的文本信息？", "清空", "取消");
                dialog.setMargin(30)
                        .setOutCancel(false)
                        .showDialog(getChildFragmentManager());
                dialog.setTwoBtnListener(new TwoBtnDialog.TwoBtnListener() {
                    @Override
                    public void sure() {
                        edit_model_text.setText("");
                        tv_text_size.setText("0/10000");
                    }

                    @Override
                    public void cancel() {
                    }
                });

                break;
            case R.id.tv_indent:
                //首行缩进
                String tempModelText = edit_model_text.getText().toString();
                if (!Utils.isEmpty(tempModelText)) {
                    tempModelText = tempModelText + "　　";
                } else {
                    tempModelText = "　　";
                }
                edit_model_text.setText(tempModelText);
                edit_model_text.setCursorVisible(true);
                edit_model_text.requestFocus();
                // The cursor must be placed after setText, because setText moves it; focus is
                // requested first so the cursor shows.
                edit_model_text.setSelection(edit_model_text.getText().length());

                break;
        }
    }

    /**
     * 获取文本编辑区域的文本值
     */
    public String getEditModelText() {
        // Returns an empty string before the view exists, so callers never get null from this
        // method.
        if (edit_model_text == null) {
            return "";
        }

        return edit_model_text.getText().toString();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Needs both an OK result and non-null data; the returned content replaces the editor
        // text, and the watcher trims it if it is over the limit.
        if (requestCode == IntentConstants.Intent_Request_TextModel_Code && resultCode == Activity.RESULT_OK && data != null) {
            //设置文本结果
            String content = data.getStringExtra(IntentConstants.Intent_Result_Content_Key);
            edit_model_text.setText(content);
        }

    }
}
