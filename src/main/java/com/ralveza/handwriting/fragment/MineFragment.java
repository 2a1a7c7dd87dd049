/*
 * Drives the profile tab: avatar and nickname, member status, an update badge, and links to
 * feedback, the agreements, copying a contact address, account management and the member page.
 * initUserInfo fills the header from locally stored user data, while onResume re-reads that data
 * and, when a user exists, queryUserInfo fetches fresh data through KotlinUtils and redraws the
 * header and member panel on the UI thread. mUser holds the last locally read user and gates the
 * login action, and options is the shared avatar request. A login result in onActivityResult or an
 * event of type 1005 refreshes the header.
 */
package com.ralveza.handwriting.fragment;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.welsalia.base.util.IntentStarter;
import com.welsalia.common.module.mine.feedback.FeedbackFragment;
import com.welsalia.common.module.web.WebPageFragment;
import com.welsalia.common.base.BaseFragment;
import com.welsalia.common.eventbus.BaseEvent;
import com.welsalia.common.util.ChannelUtil;
import toast.ToastUtil;
import com.welsalia.common.util.Utils;
import com.welsalia.common.AhzyLib;
import com.welsalia.common.data.bean.User;
import com.welsalia.common.module.wechatlogin.WeChatLoginActivity;
import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.ralveza.handwriting.R;
import com.ralveza.handwriting.activity.MemberDetailActivity;
import com.ralveza.handwriting.module.mine.AccountManageFragment;
import com.ralveza.handwriting.utils.KotlinUtils;

public class MineFragment extends BaseFragment implements View.OnClickListener {

    private RelativeLayout layout_login;
    private RelativeLayout layout_member_info;
    private RelativeLayout layout_feedback;
    private RelativeLayout layout_user;
    private RelativeLayout layout_privacy_policy;
    private RelativeLayout layout_version;
    private RelativeLayout layout_constact;
    private RelativeLayout layout_account;
    private ImageView img_is_new;
    private ImageView iv_logo;
    private TextView tv_show_name;
    private TextView tv_version_name;


    /**
     * These two panels act as a pair: each branch that shows one hides the other.
     */
    private RelativeLayout layout_nologin_member;
    private RelativeLayout layout_login_member_desc;

    private TextView tv_member_tit;
    private TextView tv_show_expire_time;

    @Override
    protected void initView() {
        layout_login = fvbi(R.id.layout_login);
        layout_member_info = fvbi(R.id.layout_member_info);
        layout_feedback = fvbi(R.id.layout_feedback);
        layout_user = fvbi(R.id.layout_user);
        layout_privacy_policy = fvbi(R.id.layout_privacy_policy);
        layout_version = fvbi(R.id.layout_version);
        layout_constact = fvbi(R.id.layout_constact);
        layout_account = fvbi(R.id.layout_account);
        tv_version_name = fvbi(R.id.tv_version_name);
        img_is_new = fvbi(R.id.img_is_new);
        iv_logo = fvbi(R.id.iv_logo);
        tv_show_name = fvbi(R.id.tv_show_name);
        layout_login_member_desc = fvbi(R.id.layout_login_member_desc);
        layout_nologin_member = fvbi(R.id.layout_nologin_member);

        tv_member_tit = fvbi(R.id.tv_member_tit);
        tv_show_expire_time = fvbi(R.id.tv_show_expire_time);
    }

    @Override
    protected void initData() {
        initUserInfo();

        // The result is posted to the UI thread before any view is touched; an answer that comes
        // after the fragment has left its activity is dropped.
        KotlinUtils.INSTANCE.isNeedTipUpdate(isNeedUpgrade -> {
            if (getActivity() == null) return;
            getActivity().runOnUiThread(() -> {
                if (isNeedUpgrade) {
                    img_is_new.setVisibility(View.VISIBLE);
                    tv_version_name.setText("有新版本");
                } else {
                    img_is_new.setVisibility(View.GONE);
                    tv_version_name.setText("1.0.6已是最新版");
                }
            });
        });
    }


    /**
     * Reads only local data. Its logged-in branch leaves the member panels untouched, because
     * queryUserInfo sets them.
     */
    private void initUserInfo() {
        mUser = AhzyLib.INSTANCE.getUserInfo(requireActivity());
        if (Utils.isNotEmpty(mUser)) {
            Glide.with(mContext).asBitmap().load(mUser.getAvatarUrl()).apply(options).into(iv_logo);
            tv_show_name.setText(mUser.getNickName());
            tv_show_name.setCompoundDrawables(null, null, null, null);
        } else {
            iv_logo.setImageResource(R.mipmap.icon_mine_face_default);
            tv_show_name.setText("立即登录");
            Drawable rightDrawable = getResources().getDrawable(R.mipmap.icon_login_right_arrow);
            // setCompoundDrawables draws nothing without bounds, so the arrow gets its minimum
            // width and height here.
            rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
            tv_show_name.setCompoundDrawables(null, null, rightDrawable, null);
            layout_nologin_member.setVisibility(View.VISIBLE);
            layout_login_member_desc.setVisibility(View.GONE);
        }
    }

    /**
     * 请求服务器获取用户信息
     */
    private void queryUserInfo() {
        // Logs the cached user as JSON and then asks the server for current data. The callback's
        // UI work is posted with runOnUiThread.
        Log.e("TAG", "用户信息：" + new Gson().toJson(mUser));
        KotlinUtils.INSTANCE.queryUserInfo(requireActivity(), new KotlinUtils.UserInfoCallBack() {
            @Override
            public void onUserResult(User userData) {
                // A reply that arrives after the fragment has left its activity is dropped.
                if (getActivity() == null) return;
                requireActivity().runOnUiThread(() -> {
                    if (Utils.isNotEmpty(userData)) {
                        Glide.with(mContext).asBitmap().load(userData.getAvatarUrl()).apply(options).into(iv_logo);
                        tv_show_name.setText(userData.getNickName());
                        tv_show_name.setCompoundDrawables(null, null, null, null);

                        // The member panel follows AhzyLib's VIP check, not fields of userData.
                        // Among members, only mType "0" gets the no-expiry label; any other value
                        // shows the expire time, so an expireTime of X is shown as "(X到期)".
                        if (AhzyLib.INSTANCE.userIsVip(mContext)) { //会员信息显示
                            layout_nologin_member.setVisibility(View.GONE);
                            layout_login_member_desc.setVisibility(View.VISIBLE);

                            String mType = userData.getMType();
                            if (mType.equals("0")) { //永久会员
                                tv_member_tit.setText("您已开通永久会员");
                                tv_show_expire_time.setText("");
                            } else {
                                tv_member_tit.setText("您已开通会员");
                                tv_show_expire_time.setText("(" + userData.getExpireTime() + "到期)");
                            }
                        } else {
                            layout_nologin_member.setVisibility(View.VISIBLE);
                            layout_login_member_desc.setVisibility(View.GONE);
                        }

                    } else {
                        // An empty server answer gets the same logged-out look as the local check.
                        iv_logo.setImageResource(R.mipmap.icon_mine_face_default);
                        tv_show_name.setText("立即登录");
                        Drawable rightDrawable = getResources().getDrawable(R.mipmap.icon_login_right_arrow);
                        rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
                        tv_show_name.setCompoundDrawables(null, null, rightDrawable, null);
                        layout_nologin_member.setVisibility(View.VISIBLE);
                        layout_login_member_desc.setVisibility(View.GONE);
                    }
                });
            }

            @Override
            public void onFailureResult() {
                KotlinUtils.INSTANCE.logout();
                if (getActivity() == null) return;
                requireActivity().runOnUiThread(() -> {
                    ToastUtil.show(mContext, "请重新登录~");
                });
                startActivity(new Intent(mContext, WeChatLoginActivity.class));
            }
        });
    }


    /**
     * Set once in the constructor.
     */
    private RequestOptions options;

    public MineFragment() {
        // Every avatar load in this fragment applies this placeholder and circle crop.
        this.options = new RequestOptions().placeholder(R.mipmap.icon_mine_face_default).circleCrop(); //圆形显示图片
    }

    @Override
    protected void initClick() {
        layout_login.setOnClickListener(this);
        layout_member_info.setOnClickListener(this);
        layout_feedback.setOnClickListener(this);
        layout_user.setOnClickListener(this);
        layout_privacy_policy.setOnClickListener(this);
        layout_version.setOnClickListener(this);
        layout_constact.setOnClickListener(this);
        layout_account.setOnClickListener(this);
        iv_logo.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The two web-page cases fill this bundle with "url" and "title" keys for WebPageFragment.
        Bundle bundle = new Bundle();
        switch (id) {
            case R.id.layout_feedback:
                FeedbackFragment.Companion.start(this);
                break;
            case R.id.layout_user: //用户协议
                bundle.putString("url", ChannelUtil.getUserUrl(mContext));
                bundle.putString("title", "用户协议");

                IntentStarter.create(this).withData(bundle).startFragment(WebPageFragment.class);
                break;
            case R.id.layout_privacy_policy:
                bundle.putString("url", ChannelUtil.getPrivacyUrl(mContext));
                bundle.putString("title", "隐私政策");

                IntentStarter.create(this).withData(bundle).startFragment(WebPageFragment.class);
                break;
            case R.id.layout_version:
                // Asks for the update state again when tapped. If an update is needed,
                // checkAppUpdate runs with true, called straight from the callback; otherwise a
                // toast is posted to the UI thread.
                KotlinUtils.INSTANCE.isNeedTipUpdate(isNeedUpgrade -> {
                    if (getActivity() == null) return;
                    if (isNeedUpgrade) { //去更新
                        KotlinUtils.INSTANCE.checkAppUpdate(requireActivity(), true);
                    } else {
                        getActivity().runOnUiThread(() -> {
                            ToastUtil.show(mContext, "已是最新版本");
                        });

                    }
                });
                break;
            case R.id.layout_constact: //复制邮箱
                // Puts a fixed address on the clipboard as plain text and confirms it with a long
                // toast.
                ClipboardManager clipboardManager = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                clipboardManager.setText("service@mail.example");
                Toast.makeText(mContext, "邮箱已复制!", Toast.LENGTH_LONG).show();
                break;
            case R.id.layout_login: //登录 去登陆界面
                // Without a cached user, this tap opens the login screen. With one, it only
                // redraws the header from mUser and makes no server call.
                if (Utils.isEmpty(mUser)) {
                    ToastUtil.show(mContext, "请先登录");
                    startActivity(new Intent(mContext, WeChatLoginActivity.class));
                    return;
                }
                Glide.with(mContext).asBitmap().load(mUser.getAvatarUrl()).apply(options).into(iv_logo);
                tv_show_name.setText(mUser.getNickName());
                tv_show_name.setCompoundDrawables(null, null, null, null);
                break;
            case R.id.layout_account: //账号管理
                // Reads the stored user afresh instead of using mUser, so a login made since the
                // last onResume still counts.
                User user = AhzyLib.INSTANCE.getUserInfo(requireActivity());
                if (user != null) {
                    IntentStarter.create(this).startFragment(AccountManageFragment.class);
                } else {
                    ToastUtil.show(mContext, "请先登录~");
                    startActivity(new Intent(mContext, WeChatLoginActivity.class));
                }
                break;
            case R.id.layout_member_info: //会员中心
                User loginUser = AhzyLib.INSTANCE.getUserInfo(mContext);
                if (loginUser != null) {
                    // A logged-in VIP tapping here gets no response; only non-members are sent to
                    // the member page.
                    if (!AhzyLib.INSTANCE.userIsVip(mContext)) { //用户非会员 跳转到会员界面
                        toClass(mContext, MemberDetailActivity.class);
                    }
                } else {
                    ToastUtil.show(mContext, "请先登录");
                    startActivity(new Intent(mContext, WeChatLoginActivity.class));
                }
                break;
        }
    }


    /**
     * Refreshed by initUserInfo and onResume, and read by the login case of onClick and by
     * queryUserInfo's log.
     */
    private User mUser = null;


    @Override
    public void onResume() {
        // Runs each time the tab comes back to the foreground, so a login or logout made elsewhere
        // shows up here. A stored user triggers a server sync, and no user resets the header and
        // member panels.
        super.onResume();
        //用户信息获取

        mUser = AhzyLib.INSTANCE.getUserInfo(requireActivity());
        Log.e("TAG", "onResume=>" + JSON.toJSONString(mUser));

        //同步用户信息
        if (Utils.isNotEmpty(mUser)) {
            queryUserInfo();
        } else {
            iv_logo.setImageResource(R.mipmap.icon_mine_face_default);
            tv_show_name.setText("立即登录");

            layout_nologin_member.setVisibility(View.VISIBLE);
            layout_login_member_desc.setVisibility(View.GONE);
        }
    }


    //从登录界面返回时调用
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("TAG", "requestCode=>" + requestCode);
        Log.e("TAG", "resultCode=>" + resultCode);

        // Only the login screen's request code with RESULT_OK is handled, and the user is then
        // read from local storage.
        if (requestCode == WeChatLoginActivity.REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                // This local variable shadows the field, so the field keeps its old value until
                // onResume or initUserInfo runs again.
                User mUser = AhzyLib.INSTANCE.getUserInfo(requireActivity());
                Log.e("TAG", "登录成功！");

                getActivity().runOnUiThread(() -> {
                    //填充用户信息
                    if (Utils.isNotEmpty(mUser)) {
                        Glide.with(mContext).asBitmap().load(mUser.getAvatarUrl()).apply(options).into(iv_logo);
                        tv_show_name.setText(mUser.getNickName());

                        //同步用户信息
                        queryUserInfo();
                    } else {
                        iv_logo.setImageResource(R.mipmap.icon_mine_face_default);
                        tv_show_name.setText("立即登录");
                    }
                });
            }
        }
    }

    @Override
    public void receiveEvent(BaseEvent event) {
        super.receiveEvent(event);
        // Type 1005 redraws the header from local data; every event first goes to the base class.
        if (event.getType() == 1005) {
            //刷新用户信息
            initUserInfo();
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_mine;
    }


}
