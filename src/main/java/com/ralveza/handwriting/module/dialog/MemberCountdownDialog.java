/*
 * Shows a time-limited membership offer with the discounted price, the struck-through original
 * price, and a countdown that closes the dialog at zero. bindViews works out the price from the
 * GoodInfo passed to setGoodInfo. That call must come before binding, or no price or timer
 * appears. The remaining time resumes from seconds saved through GuideHelper, or starts from the
 * goods' limit time when none are saved, and saveRemainingTime writes it back before closing. Buy
 * and close both go to the base dialog's clickListener.
 */
package com.ralveza.handwriting.module.dialog;

import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.ImageView;
import android.widget.TextView;

import com.welsalia.common.data.bean.GoodInfo;
import com.ralveza.handwriting.R;
import com.ralveza.handwriting.common.GuideHelper;
import com.ralveza.handwriting.module.base.BaseDialog;
import com.ralveza.handwriting.utils.StringUtils2;
import com.ralveza.handwriting.utils.TimeFormatter;

import viewholder.DialogViewHolder;

import log.Logger;

public class MemberCountdownDialog extends BaseDialog {
    private ImageView buyView;
    /**
     * bindViews starts a timer only while this is null, so binding again does not start a second
     * countdown.
     */
    private CountDownTimer countDownTimer = null;
    private TextView countdownView;
    private GoodInfo goodInfo;
    private TextView originalPriceView;
    private TextView priceView;
    /**
     * Milliseconds left, refreshed on every tick. The one-hour default is replaced in bindViews
     * whenever goods info is present.
     */
    private long remainingMillis = 3600000;
    private ImageView closeView;

    private void startCountdown(long duration) {
        // Ticks every 30 ms so the shown time stays smooth. Each tick also stores the remaining
        // milliseconds for saveRemainingTime.
        this.countDownTimer = new CountDownTimer(duration, 30L) {
            @Override
            public void onTick(long millisUntilFinished) {
                MemberCountdownDialog.this.remainingMillis = millisUntilFinished;
                MemberCountdownDialog.this.countdownView.setText(TimeFormatter.format(millisUntilFinished));
            }

            @Override
            public void onFinish() {
                Logger.e("==onFinish==");
                // At zero the offer closes itself without saving any time.
                MemberCountdownDialog.this.dismiss();
            }
        };
        this.countDownTimer.start();
    }

    public static MemberCountdownDialog newInstance() {
        MemberCountdownDialog dialog = new MemberCountdownDialog();
        Bundle args = new Bundle();
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * Saves the remaining time as whole seconds, truncated, so 90500 ms saves 90; it saves 0 when
     * no time is left, then closes the dialog.
     */
    public void saveRemainingTime() {
        if (this.remainingMillis > 0) {
            GuideHelper.INSTANCE.saveCountdownSeconds(this.context, this.remainingMillis / 1000);
        } else {
            GuideHelper.INSTANCE.saveCountdownSeconds(this.context, 0L);
        }
        dismiss();
    }

    public void setGoodInfo(GoodInfo goodInfo) {
        this.goodInfo = goodInfo;
    }

    @Override
    public void bindViews(DialogViewHolder holder, BaseDialog dialog) {
        this.countdownView = (TextView) holder.findViewById(R.id.countdown);
        this.buyView = (ImageView) holder.findViewById(R.id.tv_buy);
        this.closeView = (ImageView) holder.findViewById(R.id.iv_close);
        this.priceView = (TextView) holder.findViewById(R.id.secondary_price);
        this.originalPriceView = (TextView) holder.findViewById(R.id.original_price);
        this.buyView.setOnClickListener(this.clickListener);
        this.closeView.setOnClickListener(this.clickListener);
        if (this.goodInfo != null) {
            // An empty reduced price counts as no discount. For example, a real price of 30.0 with
            // a reduced price of 10.0 shows 20.0.
            double reducedPrice = StringUtils2.isEmpty(this.goodInfo.getReducedPrice()) ? 0.0d : this.goodInfo.getReducedPrice().doubleValue();
            double realPrice = this.goodInfo.getRealPrice() - reducedPrice;
            this.priceView.setText(String.valueOf(realPrice));
            this.originalPriceView.setText("原价：" + this.goodInfo.getOriginalPrice());
            // Strike-through plus anti-alias: the original price is crossed out.
            this.originalPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            long mTime = GuideHelper.INSTANCE.getCountdownSeconds(this.context);
            // Resume the saved countdown if there is one, otherwise start from the goods' limit time
            if (mTime <= 0) {
                // The limit time is in seconds, so it is multiplied by 1000 to give milliseconds,
                // just like the saved value below.
                this.remainingMillis = this.goodInfo.getLimitTime().intValue() * 1000;
            } else {
                this.remainingMillis = 1000 * mTime;
            }
            if (this.countDownTimer == null) {
                startCountdown(this.remainingMillis);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_member_countdown;
    }
}
