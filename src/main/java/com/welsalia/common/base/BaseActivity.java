/*
 * Base screen that fixes the order in which subclasses build their UI and wires shared behaviour
 * around it. onCreate sets the keyboard mode and status bar, registers with EventBus and inflates
 * setLayout(). It then records the activity in AppManager and calls setView, setData and setClick
 * in that order. Lifecycle overrides report page time to MobclickAgent; on destroy they
 * unregister, clear the foreground flag and remove the activity from AppManager. Helpers cover
 * title-bar views, a progress dialog, navigation, font-scale pinning and hiding the keyboard on
 * outside taps.
 */
package com.welsalia.common.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.fragment.app.FragmentActivity;

import com.welsalia.common.AHZYApplication;
import com.welsalia.common.R;
import com.welsalia.common.eventbus.BaseEvent;
import com.welsalia.common.eventbus.EventBusUtils;
import com.welsalia.common.util.AppManager;
import statusbar.StatusBarUtil;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity extends FragmentActivity {
    public Context mContext;
    /**
     * Zero by default, which leaves the system font scale in place; getResources applies it only
     * when above 0.5.
     */
    protected float fontSize;
    private boolean isErrorAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        super.onCreate(savedInstanceState);
        mContext = this;
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        //沉浸式状态
        setStatusBar();
        // On by default; subclasses return false from isRegisterEventBus to skip registration.
        if (isRegisterEventBus()) {
            EventBusUtils.register(this);
        }

        // The hooks below run after the content view is set, so fvbi calls inside them resolve
        // against this layout.
        setContentView(setLayout());
        AppManager.getInstance().addActivity(this);
        setView();
        setData();
        setClick();
    }

    public boolean isErrorAd() {
        return isErrorAd;
    }

    public void setErrorAd(boolean errorAd) {
        isErrorAd = errorAd;
    }

    private ProgressDialog dialog;

    /**
     * 加载动画
     */
    protected void showDialog(String title, String content) {
        // Each call closes the dialog before and keeps only the new one for dismiss().
        dismiss();
        dialog = new ProgressDialog(this);
        if (title != null) {
            dialog.setTitle(title);
        }
        if (content != null) {
            dialog.setMessage(content);
        }
        dialog.show();
    }

    protected void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }


    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }


    /**
     * Only runs on Android 6.0 (API 23) and above. With the defaults (full screen and dark icons
     * both true) the bar is made transparent and given dark icons, and getStatusBarColor is used
     * only by subclasses that turn full-screen mode off.
     */
    private void setStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (isUseFullScreenMode()) {
                StatusBarUtil.transparencyBar(this);
            } else {
                StatusBarUtil.setStatusBarColor(this, getStatusBarColor());
            }
            if (isUseBlackFontWithStatusBar()) {
                StatusBarUtil.setLightStatusBar(this, true, isUseFullScreenMode());
            }
        }
    }

    protected void setBack() {
        setBack(0);
    }

    /**
     * resId 0 keeps the image the layout already defines; any other value replaces it. The layout
     * must contain R.id.img_back, and clicking it finishes this activity.
     */
    protected void setBack(int resId) {
        ImageView imgBack = fvbi(R.id.img_back);
        if (resId != 0) {
            imgBack.setImageResource(resId);
        }
        imgBack.setVisibility(View.VISIBLE);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    protected void setTitle(String title) {
        setTitle(title, 0);
    }

    /**
     * color 0 leaves the text color from the layout untouched, so 0 cannot be used to set a color;
     * the layout must contain R.id.tv_title.
     */
    protected void setTitle(String title, int color) {
        TextView tvTitle = fvbi(R.id.tv_title);
        if (color != 0) {
            tvTitle.setTextColor(color);
        }
        tvTitle.setText(title);
    }

    protected void setTitleBg(int resId) {
        LinearLayout ll = fvbi(R.id.ll_title_bg);
        ll.setBackgroundResource(resId);
    }

    /**
     * Asking for the wrong view type fails with ClassCastException where the result is
     * assigned.
     */
    protected <T extends View> T fvbi(@IdRes int id) {
        return findViewById(id);
    }

    protected abstract int setLayout();

    protected abstract void setView();

    protected abstract void setData();

    protected abstract void setClick();


    public void toClass(Context context, Class<? extends BaseActivity> cls) {
        toClass(context, cls, null);
    }

    public void toClass(Context context, String cls) {
        Intent intent = new Intent();
        intent.setClassName(context, cls);
        startActivity(intent);
    }

    /**
     * Unlike the Class overloads, the bundle goes to putExtras without a null check, so callers
     * pass a real bundle.
     */
    public void toClass(Context context, String cls, Bundle bundle) {
        Intent intent = new Intent();
        intent.putExtras(bundle);
        intent.setClassName(context, cls);
        startActivity(intent);
    }

    public void toClass(Context context, Class<? extends BaseActivity> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * The result comes back to this activity's onActivityResult under requestCode.
     */
    public void toClass(Context context, Class<? extends BaseActivity> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }


    /**
     * Started through the given context rather than this activity; the context also supplies the
     * package name that setClassName resolves className in.
     */
    public void toCalss(Context context, String className) {
        Intent intent = new Intent();
        intent.setClassName(context, className);
        context.startActivity(intent);
    }

    public void toCalss(Context context, String className, int code) {
        Intent intent = new Intent();
        intent.setClassName(context, className);
        startActivityForResult(intent, code);
    }

    public void toCalss(Context context, String className, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClassName(context, className);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * 使用Class
     */
    public void toClass(Context context, Class<? extends BaseActivity> cls, int code) {
        Intent intent = new Intent(context, cls);
        startActivityForResult(intent, code);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEvent(BaseEvent event) {
        if (isFinishing()) {
            return;
        }
    }


    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void receiveStickyEvent(BaseEvent event) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unRegistEventBus();
        //告诉应用这个页面被销毁了
        AHZYApplication.getInstance().setForeground(false);
        AppManager.getInstance().finishActivity(this);
    }

    protected void unRegistEventBus() {
        EventBusUtils.unregister(this);
    }

    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * 防止系统字体对app设置影响
     */
    @Override
    public Resources getResources() {
        // The shared Resources configuration is rewritten on every call. Example: with fontSize
        // 1.0, text keeps its designed size when the user enlarges the system font; with the
        // default 0 the system scale is left as it is.
        Resources res = super.getResources();
        Configuration config = res.getConfiguration();
        //防止应用程序被系统字体大小影响
        if (fontSize > 0.5) {
            config.fontScale = fontSize;
        }
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }

    /**
     * 触摸事件
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the press that starts a gesture is checked, and the event always continues to super
        // so the tapped view still receives it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            //获得当前有焦点的控件
            View v = getCurrentFocus();
            if (isShouldHideKeyboard(v, ev)) {
                hideKeyboard(v.getWindowToken());
                ((EditText) v).setCursorVisible(false);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private boolean isShouldHideKeyboard(View view, MotionEvent event) {
        // The cursor is re-shown on each press while an EditText has focus, so tapping back inside
        // it restores the cursor that an outside tap hid.
        if (view != null && view instanceof EditText) {
            //获取当前拥有焦点的EditText的左，上，右，下坐标
            int[] location = {0, 0};
            view.getLocationInWindow(location);
            ((EditText) view).setCursorVisible(true);
            // Bounds are in window coordinates, matching the event coordinates the activity
            // receives. Example: a field at left 100 with width 200 spans 100 to 300, so a press
            // at x 350 is outside and hides the keyboard; edges count as outside because the
            // comparisons are strict.
            int left = location[0],
                    top = location[1],
                    bottom = top + view.getHeight(),
                    right = left + view.getWidth();
            //判断当前点击的坐标点是否在以上坐标之间
            boolean isInEt = event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom;
            return !isInEt;
        }
        return false;
    }

    //隐藏键盘
    private void hideKeyboard(IBinder token) {
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // HIDE_NOT_ALWAYS leaves the keyboard up if it was shown with SHOW_FORCED.
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 用来设置状态栏颜色（默认白色），灰色、白色、黑色图标
     */
    protected int getStatusBarColor() {
        return Color.WHITE;
    }

    /**
     * 这个比较关键，设置状态栏文字颜色是否为灰色，为true时，状态栏文字及图标为灰色，
     * 版本不能低于Android 6.0
     * 默认是设置，android 6.0 以上版本状态栏文字及图标为深色，并设置状态栏颜色为白色。
     */
    protected boolean isUseBlackFontWithStatusBar() {
        return true;
    }

    /**
     * 是否全屏，此方法为true时，布局会显示到状态栏上
     */
    protected boolean isUseFullScreenMode() {
        return true;
    }

}
