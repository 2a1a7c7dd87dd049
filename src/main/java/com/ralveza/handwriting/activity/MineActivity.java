/*
 * Backs the "mine" screen, which shows the app version and four rows. The rows copy a contact
 * email or open feedback, the user agreement or the privacy policy. setView looks up the views,
 * setData fills in the version text, and setClick routes every row to onClick, which branches on
 * the clicked view's id.
 */
package com.ralveza.handwriting.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.welsalia.base.util.IntentStarter;
import com.welsalia.common.module.mine.feedback.FeedbackFragment;
import com.welsalia.common.module.web.WebPageFragment;
import com.welsalia.common.base.BaseActivity;
import com.welsalia.common.util.ChannelUtil;
import com.welsalia.common.util.PackInfoUtil;
import com.ralveza.handwriting.R;

/**
 * 我的界面
 */
public class MineActivity extends BaseActivity implements View.OnClickListener {
    private RelativeLayout layout_constact;
    private RelativeLayout layout_feedback;
    private RelativeLayout layout_user;
    private RelativeLayout layout_privacy_policy;
    private TextView tv_version_name;

    @Override
    protected void setView() {
        layout_constact = fvbi(R.id.layout_constact);
        layout_feedback = fvbi(R.id.layout_feedback);
        layout_user = fvbi(R.id.layout_user);
        layout_privacy_policy = fvbi(R.id.layout_privacy_policy);
        tv_version_name = fvbi(R.id.tv_version_name);
    }

    @Override
    protected void setData() {
        // The version name gets a "V" prefix, e.g. a version name of 1.0.3 shows as "V1.0.3".
        tv_version_name.setText("V" + PackInfoUtil.getVersionName(this));
    }

    @Override
    protected void setClick() {
        layout_constact.setOnClickListener(this);
        layout_feedback.setOnClickListener(this);
        layout_user.setOnClickListener(this);
        layout_privacy_policy.setOnClickListener(this);
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_mine;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.layout_constact) {
            //联系我们
            ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            clipboardManager.setText("support@contact.example");
            Toast.makeText(this, "邮箱已复制!", Toast.LENGTH_LONG).show();
        } else if (v.getId() == R.id.layout_feedback) {
            //意见反馈
            FeedbackFragment.Companion.start(this);
        } else if (v.getId() == R.id.layout_user) {
            //用户协议
            Bundle bundle = new Bundle();
            // Both agreement rows open WebPageFragment with a url and title in a Bundle;
            // ChannelUtil supplies each URL from this context.
            bundle.putString("url", ChannelUtil.getUserUrl(this));
            bundle.putString("title", "用户协议");
            IntentStarter.create(this).withData(bundle).startFragment(WebPageFragment.class);
        } else if (v.getId() == R.id.layout_privacy_policy) {
            //隐私政策
            Bundle bundle = new Bundle();
            bundle.putString("url", ChannelUtil.getPrivacyUrl(this));
            bundle.putString("title", "隐私政策");
            IntentStarter.create(this).withData(bundle).startFragment(WebPageFragment.class);
        }
    }
}
