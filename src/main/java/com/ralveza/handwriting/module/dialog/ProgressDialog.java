/*
 * Shows a loading dialog with a spinning icon and an optional message passed under the "msg"
 * argument. bindViews reads the message and builds the rotation, and onStart starts it.
 * updateProgress rewrites the text with a percentage while loading and with a done text at 100.
 */
package com.ralveza.handwriting.module.dialog;

import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralveza.handwriting.R;
import com.ralveza.handwriting.module.base.BaseDialog;
import com.ralveza.handwriting.utils.StringUtils2;

import viewholder.DialogViewHolder;

public class ProgressDialog extends BaseDialog {
    ImageView loadingIconView;
    TextView messageView;
    /**
     * null when the arguments hold no "msg" entry.
     */
    String message;
    AnimationSet rotateAnimation;

    public static ProgressDialog newInstance(String msg) {
        ProgressDialog dialog = new ProgressDialog();
        Bundle args = new Bundle();
        args.putString("msg", msg);
        dialog.setArguments(args);
        return dialog;
    }

    private void initAnimation() {
        this.rotateAnimation = new AnimationSet(true);
        // Spins from 0 to 359 degrees around the view's own centre, once per second, without end.
        Animation rotateDegreesAnimation = new RotateAnimation(0.0f, 359.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateDegreesAnimation.setRepeatCount(Animation.INFINITE);
        rotateDegreesAnimation.setStartOffset(0L);
        rotateDegreesAnimation.setDuration(1000L);
        this.rotateAnimation.addAnimation(rotateDegreesAnimation);
    }

    @Override
    public void bindViews(DialogViewHolder holder, BaseDialog dialog) {
        Bundle args = dialog.getArguments();
        if (args != null) {
            this.message = args.getString("msg");
        }
        this.loadingIconView = (ImageView) holder.findViewById(R.id.icon);
        this.messageView = (TextView) holder.findViewById(R.id.progress_tv);
        // An empty or missing message leaves the layout's own text in place.
        if (StringUtils2.isNotEmpty(this.message)) {
            this.messageView.setText(this.message);
        }
        initAnimation();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Needs loadingIconView and rotateAnimation, both of which bindViews sets.
        this.loadingIconView.startAnimation(this.rotateAnimation);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_progress;
    }

    /**
     * Does nothing until bindViews has found the message view. Any value other than 100 shows the
     * message and the percent, so 42 gives the message followed by "：42%". Exactly 100 shows the
     * done text instead.
     */
    public void updateProgress(int nowProgress) {
        if (this.messageView != null) {
            this.messageView.setText(nowProgress != 100 ? this.message + "：" + nowProgress + "%" : "加载完成!~");
        }
    }
}
