/*
 * Shows the member purchase screen: the signed-in user's avatar, nickname and member status, a
 * three-column grid of goods, and the price of the selected good. setData picks a goods-group id
 * from the app's channel and fetches the goods asynchronously. Back on the UI thread, it
 * preselects the first good flagged as selected. Tapping a grid cell or loading the list both
 * update the shown real price and the saving computed by sub. The confirm button pays for the
 * adapter's current item, and a successful payment re-queries the user before the screen closes.
 */
package com.ralveza.handwriting.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welsalia.base.util.IntentStarter;
import com.welsalia.common.module.web.WebPageFragment;
import com.welsalia.common.net.Url;
import com.welsalia.common.base.BaseActivity;
import com.welsalia.common.eventbus.BaseEvent;
import com.welsalia.common.eventbus.EventBusUtils;
import toast.ToastUtil;
import com.welsalia.common.util.Utils;
import com.welsalia.common.AhzyLib;
import com.welsalia.common.data.bean.GoodInfo;
import com.welsalia.common.data.bean.User;
import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.ralveza.handwriting.R;
import com.ralveza.handwriting.adapter.MemberListAdapter;
import com.ralveza.handwriting.utils.KotlinUtils;
import com.ralveza.handwriting.utils.LogUtils;
import com.ralveza.handwriting.widget.HeaderLayout;

import java.math.BigDecimal;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * 会员详情界面
 */
public class MemberDetailActivity extends BaseActivity implements View.OnClickListener {
    private HeaderLayout mHeaderLayout;
    private ImageView iv_user_face;
    private TextView tv_user_name;
    private TextView tv_member_desc;
    private TextView tv_pay_money;
    private TextView tv_sure_money;
    private TextView tv_app_privacy;
    private TextView tv_discount_price;
    private RecyclerView mRecycleView;
    private MemberListAdapter mListAdapter;
    private RequestOptions options = new RequestOptions()
            .placeholder(R.mipmap.icon_mine_face_default);
    /**
     * Circle-crop options used when initUserInfo loads the avatar.
     */
    private RequestOptions options2 = RequestOptions.circleCropTransform();
    /**
     * Index of the preselected good, taken from the fetched list; it keeps its previous value (0
     * at start) when no good is flagged.
     */
    private int mMemberIndex = 0;

    @Override
    protected void setView() {
        mHeaderLayout = fvbi(R.id.header_layout);
        iv_user_face = fvbi(R.id.iv_user_face);
        tv_user_name = fvbi(R.id.tv_user_name);
        tv_member_desc = fvbi(R.id.tv_member_desc);
        tv_pay_money = fvbi(R.id.tv_pay_money);
        tv_sure_money = fvbi(R.id.tv_sure_money);
        tv_app_privacy = fvbi(R.id.tv_app_privacy);
        tv_discount_price = fvbi(R.id.tv_discount_price);

        mRecycleView = fvbi(R.id.recyclerView);
        // The grid has three goods per row.
        mRecycleView.setLayoutManager(new GridLayoutManager(mContext, 3));
        if (mListAdapter == null) {
            mListAdapter = new MemberListAdapter();
        }
        mRecycleView.setAdapter(mListAdapter);
        // A tap makes the position current in the adapter and redraws every cell so the highlight
        // moves. It then shows that good's real price and saving.
        mListAdapter.setOnItemClickListener((adapter, view, position) -> {
            mListAdapter.setCurrIndex(position);
            mListAdapter.notifyDataSetChanged();
            GoodInfo goodInfo = mListAdapter.getData().get(position);
            tv_pay_money.setText(goodInfo.getRealPrice() + "");
            // The saving is original minus real price, e.g. original 30.0 and real 19.9 display as
            // "已优惠10.1元".
            tv_discount_price.setText("已优惠" + sub(goodInfo.getOriginalPrice(), goodInfo.getRealPrice()) + "元");
        });
    }

    @Override
    protected void setData() {
        initUserInfo();

        //会员充值
        String umengChannel = AhzyLib.INSTANCE.getUmengChannel(mContext);
        // Lookup table from channel keys to goods-group ids; a channel that is not listed makes
        // get return null.
        Map resultMap = JSON.parseObject("{\"test\":\"1589552978300301314\", \"xiaomi\":\"1590882484214571009\", \"oppo\":\"1590882246712107009\", \"vivo\":\"1590880380670451714\", \"huawei\":\"1590882397048545281\", \"baidu\":\"1590882484403314690\", \"qq\":\"1590881924455342082\"}", Map.class);
        String resultStr = (String) resultMap.get(umengChannel);

        // A null or empty lookup result falls back to the id also listed under "test".
        if (!Utils.isNotEmpty(resultStr)) {
            resultStr = "1589552978300301314";
        }
        String goodGroupId = resultStr;

        // Views are only touched inside the runOnUiThread block below, not directly in this
        // callback.
        KotlinUtils.INSTANCE.getGoodList(goodGroupId, list -> {
            LogUtils.e("TAG", "商品组信息：\r\n" + new Gson().toJson(list));

            // The first good whose switch is TRUE wins; Boolean.TRUE.equals treats a null switch
            // as not selected.
            for (int i = 0; i < list.size(); i++) {
                if (Boolean.TRUE.equals(((GoodInfo) list.get(i)).getSelectedSwitch())) {
                    mMemberIndex = i;
                    break;
                }
            }

            runOnUiThread(() -> {
                // The current index is set before setNewData, so the refreshed list is drawn with
                // the preselected cell.
                if (mListAdapter != null) {
                    mListAdapter.setCurrIndex(mMemberIndex);
                    mListAdapter.setNewData(list);
                    // Prices are only filled in for a non-empty list; an empty group leaves the
                    // price views as they were.
                    if (Utils.isNotEmpty(mListAdapter.getData()) && mListAdapter.getData().size() > 0) {
                        GoodInfo goodInfo = mListAdapter.getData().get(mMemberIndex);
                        tv_pay_money.setText(goodInfo.getRealPrice() + "");
                        tv_discount_price.setText("已优惠" + sub(goodInfo.getOriginalPrice(), goodInfo.getRealPrice()) + "元");
                    }
                }
            });
        });

    }

    /**
     * 准确的减法运算
     *
     * @param v1 v1
     * @param v2 v2
     * @return double
     */
    public double sub(double v1, double v2) {
        // BigDecimal.valueOf goes through the double's decimal string, so 0.3 minus 0.1 yields 0.2
        // instead of the 0.19999999999999998 that plain double subtraction gives.
        BigDecimal b1 = BigDecimal.valueOf(v1);
        BigDecimal b2 = BigDecimal.valueOf(v2);
        return b1.subtract(b2).doubleValue();
    }

    private void initUserInfo() {
        User userInfo = AhzyLib.INSTANCE.getUserInfo(this);
        // Without a stored user, the avatar, name and status views keep their layout defaults.
        if (Utils.isNotEmpty(userInfo)) {
            //获取用户头像 用户昵称 会员状态
            Glide.with(mContext).asBitmap().load(userInfo.getAvatarUrl()).apply(options2).into(iv_user_face);
            tv_user_name.setText(userInfo.getNickName());
            //判断会员状态
            final String memType = userInfo.getMStatus() ? "" : "您还不是会员";
            tv_member_desc.setText(memType);
        }
    }

    @Override
    protected void setClick() {
        // The header's left image acts as a back button that closes the screen.
        mHeaderLayout.setOnLeftImageViewClickListener(() -> finish());
        tv_sure_money.setOnClickListener(this);
        tv_app_privacy.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_sure_money) {
            //确认充值
            MemberListAdapter memberListAdapter = mListAdapter;
            if (memberListAdapter != null) {
                // Pays for the adapter's current index, which is set by grid taps or by the
                // preselection in setData; nothing happens when no item is returned.
                GoodInfo item = memberListAdapter.getItem(memberListAdapter.getCurrIndex());
                Long goodId = null;
                if (item != null) {
                    goodId = item.getId();
                    // The callback receives a success flag and an error message and returns null
                    // as its Unit result.
                    AhzyLib.INSTANCE.pay(goodId, item.getRealPrice(), new Function2<Boolean, String, Unit>() {
                        @Override
                        public Unit invoke(Boolean aBoolean, String s) {
                            LogUtils.e("TAG", "aBoolean:" + aBoolean + ";errorMsg:" + s);
                            if (aBoolean) {
                                ToastUtil.show(mContext, "开通成功！");
                                // On success the user info is queried again, and getUserInfo
                                // closes this screen however that query ends.
                                getUserInfo();
                            } else {
                                ToastUtil.show(mContext, "errorMsg:" + s);
                            }
                            return null;
                        }
                    });
                }
            }
        } else if (v.getId() == R.id.tv_app_privacy) {
            //会员服务政策
            Bundle bundle = new Bundle();
            bundle.putString(
                    "url", Url.host("http://base.vendor.example:8080/#/news/members_agreement/huawei/373"));
            bundle.putString("title", "会员服务政策");
            IntentStarter.create(this).withData(bundle).startFragment(WebPageFragment.class);
        }
    }

    /**
     * 重新获取用户信息
     */
    private void getUserInfo() {
        // Both outcomes finish the activity; only the failure path also posts a BaseEvent with
        // code 3001 through EventBusUtils.
        KotlinUtils.INSTANCE.queryUserInfo(mContext, new KotlinUtils.UserInfoCallBack() {
            @Override
            public void onUserResult(User user) {
                finish();
            }

            @Override
            public void onFailureResult() {
                EventBusUtils.sendEvent(new BaseEvent<>(3001));
                finish();
            }
        });
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_member_detail;
    }
}
