/*
 * Shows a settings panel for the text styling held in one ModelTypeBean: colour, bold, italic,
 * text size, alpha, letter and line spacing, and four paddings. buildDialog puts the bean into the
 * fragment arguments. bindView reads it back, finds the views, fills them from the bean in
 * initData and routes every control to onClick. Each minus or plus button steps one field within a
 * bound, and each value label opens a dropdown of preset values through showPopupView. Every
 * change is written straight into the shared typeBean, shown in its label, and broadcast through
 * EventBusUtils as a BaseEvent with code 1001 that carries that same bean object.
 */
package com.ralveza.handwriting.dialog;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralveza.handwriting.module.base.BaseDialog;
import viewholder.DialogViewHolder;
import com.welsalia.common.eventbus.BaseEvent;
import com.welsalia.common.eventbus.EventBusUtils;
import com.welsalia.common.util.Utils;
import com.ralveza.handwriting.R;
import com.ralveza.handwriting.adapter.PopupListAdapter;
import com.ralveza.handwriting.data.bean.FontTypeModel;
import com.ralveza.handwriting.data.bean.ModelTypeBean;
import com.ralveza.handwriting.utils.FontTypeDataUtils;
import com.ralveza.handwriting.utils.MathsUtils;

import java.util.List;

/**
 * The dialog is its own click listener, so one onClick dispatches on view id for every control
 * registered in initListener.
 */
public class SetAdjustFontDialog extends BaseDialog implements View.OnClickListener {

    private ImageView iv_close;
    private TextView tv_text_color;
    private ImageView iv_blod_state;
    private ImageView iv_italic_state;

    private RelativeLayout layout_font_size_minus;
    private RelativeLayout layout_font_size_plus;
    private TextView tv_show_font_size;
    private RelativeLayout layout_alpha_minus;
    private RelativeLayout layout_alpha_plus;
    private TextView tv_show_alpha_size;
    private RelativeLayout layout_font_spacing_minus;
    private RelativeLayout layout_font_spacing_plus;
    private TextView tv_show_font_spacing_size;
    private RelativeLayout layout_row_spacing_minus;
    private RelativeLayout layout_row_spacing_plus;
    private TextView tv_show_row_spacing_size;
    private RelativeLayout layout_margin_top_minus;
    private RelativeLayout layout_margin_top_plus;
    private TextView tv_show_margin_top_size;
    private RelativeLayout layout_margin_bottom_minus;
    private RelativeLayout layout_margin_bottom_plus;
    private TextView tv_show_margin_bottom_size;
    private RelativeLayout layout_margin_left_minus;
    private RelativeLayout layout_margin_left_plus;
    private TextView tv_show_margin_left_size;
    private RelativeLayout layout_margin_right_minus;
    private RelativeLayout layout_margin_right_plus;
    private TextView tv_show_margin_right_size;


    /**
     * The popup window, its inflated content and the list inside it are built on the first
     * showPopupView call and reused for every later label; popupWindow stays null until a value
     * label is first tapped.
     */
    private PopupWindow popupWindow = null;
    private View popupView = null;
    private RecyclerView recyclerView;
    /**
     * Created once and refilled with a new data list on each showPopupView call.
     */
    private PopupListAdapter listAdapter;
    /**
     * The bean being edited. Every handler reads and mutates this one object and sends it in its
     * event, so it must be non-null before any control other than close is tapped.
     */
    private ModelTypeBean typeBean;

    /**
     * Stores the bean as a Serializable under the "typeBean" key in the fragment arguments, which
     * bindView reads back with the same key.
     */
    public static SetAdjustFontDialog buildDialog(ModelTypeBean typeBean) {
        SetAdjustFontDialog dialog = new SetAdjustFontDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("typeBean", typeBean);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_TITLE removes the dialog's title area, and the tranDialog theme supplies the
        // window styling; setStyle only affects a dialog window created after it is called, and
        // onCreate runs before that window exists.
        setStyle(STYLE_NO_TITLE, R.style.tranDialog);
    }

    @Override
    public void bindView(DialogViewHolder holder, BaseDialog dialog) {
        // With no arguments, typeBean keeps its current value (null on a fresh instance), and
        // initData then leaves every view at its layout default.
        if (getArguments() != null){
            typeBean = (ModelTypeBean) getArguments().getSerializable("typeBean");
        }
        iv_close = holder.getView(R.id.iv_close);
        tv_text_color = holder.getView(R.id.tv_text_color);
        iv_blod_state = holder.getView(R.id.iv_blod_state);
        iv_italic_state = holder.getView(R.id.iv_italic_state);
        layout_font_size_minus = holder.getView(R.id.layout_font_size_minus);
        layout_font_size_plus = holder.getView(R.id.layout_font_size_plus);
        tv_show_font_size = holder.getView(R.id.tv_show_font_size);
        layout_alpha_minus = holder.getView(R.id.layout_alpha_minus);
        layout_alpha_plus = holder.getView(R.id.layout_alpha_plus);
        tv_show_alpha_size = holder.getView(R.id.tv_show_alpha_size);
        layout_font_spacing_minus = holder.getView(R.id.layout_font_spacing_minus);
        layout_font_spacing_plus = holder.getView(R.id.layout_font_spacing_plus);
        tv_show_font_spacing_size = holder.getView(R.id.tv_show_font_spacing_size);
        layout_row_spacing_minus = holder.getView(R.id.layout_row_spacing_minus);
        layout_row_spacing_plus = holder.getView(R.id.layout_row_spacing_plus);
        tv_show_row_spacing_size = holder.getView(R.id.tv_show_row_spacing_size);
        layout_margin_top_minus = holder.getView(R.id.layout_margin_top_minus);
        layout_margin_top_plus = holder.getView(R.id.layout_margin_top_plus);
        tv_show_margin_top_size = holder.getView(R.id.tv_show_margin_top_size);
        layout_margin_bottom_minus = holder.getView(R.id.layout_margin_bottom_minus);
        layout_margin_bottom_plus = holder.getView(R.id.layout_margin_bottom_plus);
        tv_show_margin_bottom_size = holder.getView(R.id.tv_show_margin_bottom_size);
        layout_margin_left_minus = holder.getView(R.id.layout_margin_left_minus);
        layout_margin_left_plus = holder.getView(R.id.layout_margin_left_plus);
        tv_show_margin_left_size = holder.getView(R.id.tv_show_margin_left_size);
        layout_margin_right_minus = holder.getView(R.id.layout_margin_right_minus);
        layout_margin_right_plus = holder.getView(R.id.layout_margin_right_plus);
        tv_show_margin_right_size = holder.getView(R.id.tv_show_margin_right_size);

        // initData must come after the lookups above because it writes into those view fields.
        initData();
        initListener();

    }

    private void initData() {
        // When the bean is absent, nothing is filled in and the labels keep their layout text.
        if (Utils.isNotEmpty(typeBean)){
            // Color.parseColor throws IllegalArgumentException if the stored colour string is not
            // in a format it accepts.
            tv_text_color.setBackgroundColor(Color.parseColor(typeBean.getTextColor()));
            iv_blod_state.setImageResource(typeBean.isBlod() ? R.mipmap.icon_font_blod_sel: R.mipmap.icon_font_blod_nor);
            iv_italic_state.setImageResource(typeBean.getItalic() ? R.mipmap.icon_font_italic_sel : R.mipmap.icon_font_italic_nor);
            tv_show_font_size.setText(String.valueOf(typeBean.getTextSize()));
            // Alpha is shown as a whole-number percentage, e.g. 80 becomes "80%".
            tv_show_alpha_size.setText(typeBean.getAlpha() + "%");
            tv_show_font_spacing_size.setText(String.valueOf(typeBean.getLetterSpacing()));
            tv_show_row_spacing_size.setText(String.valueOf(typeBean.getLineSpacing()));
            tv_show_margin_top_size.setText(String.valueOf(typeBean.getPaddingTop()));
            tv_show_margin_bottom_size.setText(String.valueOf(typeBean.getPaddingBottom()));
            tv_show_margin_left_size.setText(String.valueOf(typeBean.getPaddingLeft()));
            tv_show_margin_right_size.setText(String.valueOf(typeBean.getPaddingRight()));
        }

    }

    /**
     * Labels are registered as well as buttons because tapping a label opens its dropdown of
     * preset values.
     */
    private void initListener() {
        iv_close.setOnClickListener(this);
        tv_text_color.setOnClickListener(this);
        iv_blod_state.setOnClickListener(this);
        iv_italic_state.setOnClickListener(this);
        layout_font_size_minus.setOnClickListener(this);
        layout_font_size_plus.setOnClickListener(this);
        tv_show_font_size.setOnClickListener(this);
        layout_alpha_minus.setOnClickListener(this);
        layout_alpha_plus.setOnClickListener(this);
        tv_show_alpha_size.setOnClickListener(this);
        layout_font_spacing_minus.setOnClickListener(this);
        layout_font_spacing_plus.setOnClickListener(this);
        tv_show_font_spacing_size.setOnClickListener(this);
        layout_row_spacing_minus.setOnClickListener(this);
        layout_row_spacing_plus.setOnClickListener(this);
        tv_show_row_spacing_size.setOnClickListener(this);
        layout_margin_top_minus.setOnClickListener(this);
        layout_margin_top_plus.setOnClickListener(this);
        tv_show_margin_top_size.setOnClickListener(this);
        layout_margin_bottom_minus.setOnClickListener(this);
        layout_margin_bottom_plus.setOnClickListener(this);
        tv_show_margin_bottom_size.setOnClickListener(this);
        layout_margin_left_minus.setOnClickListener(this);
        layout_margin_left_plus.setOnClickListener(this);
        tv_show_margin_left_size.setOnClickListener(this);
        layout_margin_right_minus.setOnClickListener(this);
        layout_margin_right_plus.setOnClickListener(this);
        tv_show_margin_right_size.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_close) {
            dismiss();
        } else if (v.getId() == R.id.tv_text_color) {
            // The colour picker is shown as a child dialog of this one, anchored at the bottom,
            // and closes when the user touches outside it.
            TextColorDialog dialog = TextColorDialog.buildDialog();
            dialog.setShowBottom(true).setAnimStyle(R.style.dialogAnimation).setOutCancel(true)
                    .showDialog(getChildFragmentManager());
            
            // The callback is attached after the picker is shown. It repaints the swatch, stores
            // the colour string in the bean and broadcasts the change.
            dialog.setTextColorListener((String color) -> {
                tv_text_color.setBackgroundColor(Color.parseColor(color));
                typeBean.setTextColor(color);
                EventBusUtils.sendEvent(new BaseEvent<>(1001, typeBean));
            });
        } else if (v.getId() == R.id.iv_blod_state) {
            // Flips the flag first and then picks the icon from the new value, so the icon always
            // matches the bean.
            typeBean.setBlod(!typeBean.isBlod());
            if (typeBean.isBlod()){
                iv_blod_state.setImageResource(R.mipmap.icon_font_blod_sel);
            }else {
                iv_blod_state.setImageResource(R.mipmap.icon_font_blod_nor);
            }
            
            EventBusUtils.sendEvent(new BaseEvent<>(1001, typeBean));

        } else if (v.getId() == R.id.iv_italic_state) {
            typeBean.setItalic(!typeBean.getItalic());
            if (typeBean.getItalic()){
                iv_italic_state.setImageResource(R.mipmap.icon_font_italic_sel);
            }else {
                iv_italic_state.setImageResource(R.mipmap.icon_font_italic_nor);
            }
            
            EventBusUtils.sendEvent(new BaseEvent<>(1001, typeBean));

        } else if (v.getId() == R.id.layout_font_size_minus) {
            // The minus button floors text size at 6: 7 becomes 6, and a size of 6 stays 6. The
            // unchanged value is still written back and an event is still sent.
            int size = typeBean.getTextSize();
            if (size > 6) {
                size--;
            }
            typeBean.setTextSize(size);
            tv_show_font_size.setText(size + "");

            EventBusUtils.sendEvent(new BaseEvent<>(1001, typeBean));
        } else if (v.getId() == R.id.layout_font_size_plus) {
            // The plus button caps text size at 40: 39 becomes 40, and a size of 40 stays 40, with
            // the event still sent.
            int size = typeBean.getTextSize();
            if (size < 40) {
                size++;
            }
            typeBean.setTextSize(size);
            tv_show_font_size.setText(size + "");

            EventBusUtils.sendEvent(new BaseEvent<>(1001, typeBean));
        } else if (v.getId() == R.id.tv_show_font_size) {
            showPopupView(tv_show_font_size, FontTypeDataUtils.getFontSizeData());
        } else if (v.getId() == R.id.layout_alpha_minus) {
            // Alpha steps down by 10 only while it is above 10: 30 becomes 20, and a value of 10
            // stays 10. The write and the event happen in both cases.
            int alpha = typeBean.getAlpha();
            if (alpha > 10) {
                alpha -= 10;
            }
            typeBean.setAlpha(alpha);
            tv_show_alpha_size.setText(alpha + "%");

            EventBusUtils.sendEvent(new BaseEvent<>(1001, typeBean));
        } else if (v.getId() == R.id.layout_alpha_plus) {
            int alpha = typeBean.getAlpha();
            // Unlike minus, plus does nothing at all once alpha reaches 100. 90 becomes 100 and is
            // broadcast, but a tap at 100 sends no event.
            if (alpha < 100) {
                alpha += 10;
                typeBean.setAlpha(alpha);
                tv_show_alpha_size.setText(alpha + "%");

                EventBusUtils.sendEvent(new BaseEvent<>(1001, typeBean));
            }
        } else if (v.getId() == R.id.tv_show_alpha_size) {
            showPopupView(tv_show_alpha_size, FontTypeDataUtils.getTextAlpha());
        } else if (v.getId() == R.id.layout_font_spacing_minus) {
            // Steps down by 0.1 through MathsUtils.sub only while the spacing is above 0. The
            // label shows the float's plain string form, and the event is sent even when the value
            // is unchanged.
            float size= typeBean.getLetterSpacing();
            if (size > 0) {
                size = MathsUtils.sub(size, 0.1f);
            }
            typeBean.setLetterSpacing(size);
            tv_show_font_spacing_size.setText(size + "");

            EventBusUtils.sendEvent(new BaseEvent<>(1001, typeBean));
        } else if (v.getId() == R.id.layout_font_spacing_plus) {
            float size = typeBean.getLetterSpacing();
            // Steps up by 0.1 through MathsUtils.sum only while the spacing is below 40. The
            // write, the label update and the event all happen only inside that branch.
            if (size < 40) {
                size = MathsUtils.sum(size, 0.1f);
                typeBean.setLetterSpacing(size);
                tv_show_font_spacing_size.setText(size + "");
                
                EventBusUtils.sendEvent(new BaseEvent<>(1001, typeBean));
            }
        } else if (v.getId() == R.id.tv_show_font_spacing_size) {
            showPopupView(tv_show_font_spacing_size, FontTypeDataUtils.getFontSpace(40));
        } else if (v.getId() == R.id.layout_row_spacing_minus) {
            // Line spacing follows the same rules as letter spacing: minus subtracts 0.1 while the
            // value is above 0, and plus adds 0.1 while it is below 40.
            float size = typeBean.getLineSpacing();
            if (size > 0) {
                size = MathsUtils.sub(size, 0.1f);
            }
            typeBean.setLineSpacing(size);
            tv_show_row_spacing_size.setText(size + "");

            EventBusUtils.sendEvent(new BaseEvent<>(1001, typeBean));
        } else if (v.getId() == R.id.layout_row_spacing_plus) {
            float size = typeBean.getLineSpacing();
            if (size < 40) {
                size = MathsUtils.sum(size, 0.1f);
                typeBean.setLineSpacing(size);
                tv_show_row_spacing_size.setText(size + "");

                EventBusUtils.sendEvent(new BaseEvent<>(1001, typeBean));
            }
        } else if (v.getId() == R.id.tv_show_row_spacing_size) {
            showPopupView(tv_show_row_spacing_size, FontTypeDataUtils.getRowSpace(40));
        } else if (v.getId() == R.id.layout_margin_top_minus) {
            // Each padding minus button floors at 0: 1 becomes 0, and 0 stays 0 with the event
            // still sent. The bottom, left and right handlers repeat this pattern for their own
            // field.
            int space = typeBean.getPaddingTop();
            if (space > 0) {
                space -= 1;
            }

            typeBean.setPaddingTop(space);
            tv_show_margin_top_size.setText(space + "");

            EventBusUtils.sendEvent(new BaseEvent<>(1001, typeBean));
        } else if (v.getId() == R.id.layout_margin_top_plus) {
            int space = typeBean.getPaddingTop();
            // Each padding plus button adds 1 only while the value is below 201, so 200 to 201 is
            // the highest step a button can reach. At the cap nothing is written or broadcast.
            if (space < 201) {
                space += 1;
                typeBean.setPaddingTop(space);
                tv_show_margin_top_size.setText(space + "");

                EventBusUtils.sendEvent(new BaseEvent<>(1001, typeBean));
            }
        } else if (v.getId() == R.id.tv_show_margin_top_size) {
            // All four padding labels open the same preset list from getMarginSpace.
            showPopupView(tv_show_margin_top_size, FontTypeDataUtils.getMarginSpace());
        } else if (v.getId() == R.id.layout_margin_bottom_minus) {
            int space = typeBean.getPaddingBottom();
            if (space > 0) {
                space -= 1;
            }

            typeBean.setPaddingBottom(space);
            tv_show_margin_bottom_size.setText(space + "");

            EventBusUtils.sendEvent(new BaseEvent<>(1001, typeBean));
        } else if (v.getId() == R.id.layout_margin_bottom_plus) {
            int space = typeBean.getPaddingBottom();
            if (space < 201) {
                space += 1;
                typeBean.setPaddingBottom(space);
                tv_show_margin_bottom_size.setText(space + "");

                EventBusUtils.sendEvent(new BaseEvent<>(1001, typeBean));
            }
        } else if (v.getId() == R.id.tv_show_margin_bottom_size) {
            showPopupView(tv_show_margin_bottom_size, FontTypeDataUtils.getMarginSpace());
        } else if (v.getId() == R.id.layout_margin_left_minus) {
            int space = typeBean.getPaddingLeft();
            if (space > 0) {
                space -= 1;
            }

            typeBean.setPaddingLeft(space);
            tv_show_margin_left_size.setText(space + "");

            EventBusUtils.sendEvent(new BaseEvent<>(1001, typeBean));
        } else if (v.getId() == R.id.layout_margin_left_plus) {
            int space = typeBean.getPaddingLeft();
            if (space < 201) {
                space += 1;
                typeBean.setPaddingLeft(space);
                tv_show_margin_left_size.setText(space + "");

                EventBusUtils.sendEvent(new BaseEvent<>(1001, typeBean));
            }
        } else if (v.getId() == R.id.tv_show_margin_left_size) {
            showPopupView(tv_show_margin_left_size, FontTypeDataUtils.getMarginSpace());
        } else if (v.getId() == R.id.layout_margin_right_minus) {
            int space = typeBean.getPaddingRight();
            if (space > 0) {
                space -= 1;
            }

            typeBean.setPaddingRight(space);
            tv_show_margin_right_size.setText(space + "");

            EventBusUtils.sendEvent(new BaseEvent<>(1001, typeBean));
        } else if (v.getId() == R.id.layout_margin_right_plus) {
            int space = typeBean.getPaddingRight();
            if (space < 201) {
                space += 1;
                typeBean.setPaddingRight(space);
                tv_show_margin_right_size.setText(space + "");

                EventBusUtils.sendEvent(new BaseEvent<>(1001, typeBean));
            }
        } else if (v.getId() == R.id.tv_show_margin_right_size) {
            showPopupView(tv_show_margin_right_size, FontTypeDataUtils.getMarginSpace());
        }
    }

    /**
     * Shows a dropdown of preset values under the tapped label. Picking an item writes that value
     * into the field matching the label's id, updates the label and broadcasts the bean. The popup
     * and adapter are created once and reused, while the data and the click listener are replaced
     * on every call.
     */
    private void showPopupView(View parent, List<FontTypeModel> dataList){
        // The content view and RecyclerView are inflated only once. Later calls reuse the same
        // list with a vertical LinearLayoutManager.
        if (popupView == null) {
            popupView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_popup_listview, null);
            recyclerView = popupView.findViewById(R.id.recycleView);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        }

        if (listAdapter == null){
            listAdapter = new PopupListAdapter();
        }

        // The adapter is reattached and its data replaced on each call, so the list always shows
        // the options for the label that was just tapped.
        recyclerView.setAdapter(listAdapter);

        listAdapter.setNewData(dataList);

        // The listener is replaced on each call so that its captured parent is the label just
        // tapped. That label's id chooses which bean field the picked item updates.
        listAdapter.setOnItemClickListener((adapter, view, position) -> {
            FontTypeModel model = (FontTypeModel) adapter.getItem(position);
            if (model != null){
                // popupWindow is already assigned when an item can be clicked, because it is
                // created further down in this method before showAsDropDown runs.
                if (popupWindow.isShowing()){
                    popupWindow.dismiss();
                }

                if (parent.getId() == R.id.tv_show_font_size){
                    tv_show_font_size.setText(model.getName());
                    // The item's name becomes the label text as given, and its value is cast to
                    // Integer before storing. An item whose value is not an Integer throws
                    // ClassCastException here.
                    typeBean.setTextSize((Integer) model.getValue());
                }else if (parent.getId() == R.id.tv_show_alpha_size){
                    tv_show_alpha_size.setText(model.getName());
                    typeBean.setAlpha((Integer) model.getValue());
                }else if (parent.getId() == R.id.tv_show_font_spacing_size){
                    tv_show_font_spacing_size.setText(model.getName());
                    // setLetterSpacing and setLineSpacing take floats, so the Integer unboxes and
                    // widens; for example, 3 is stored as 3.0f while the label shows the item's
                    // name.
                    typeBean.setLetterSpacing((Integer) model.getValue());
                }else if (parent.getId() == R.id.tv_show_row_spacing_size){
                    tv_show_row_spacing_size.setText(model.getName());
                    typeBean.setLineSpacing((Integer) model.getValue());
                }else if (parent.getId() == R.id.tv_show_margin_top_size){
                    tv_show_margin_top_size.setText(model.getName());
                    typeBean.setPaddingTop((Integer) model.getValue());
                }else if (parent.getId() == R.id.tv_show_margin_bottom_size){
                    tv_show_margin_bottom_size.setText(model.getName());
                    typeBean.setPaddingBottom((Integer) model.getValue());
                }else if (parent.getId() == R.id.tv_show_margin_left_size){
                    tv_show_margin_left_size.setText(model.getName());
                    typeBean.setPaddingLeft((Integer) model.getValue());
                }else if (parent.getId() == R.id.tv_show_margin_right_size){
                    tv_show_margin_right_size.setText(model.getName());
                    typeBean.setPaddingRight((Integer) model.getValue());
                }

                // One event is sent per picked item, after the matching field is updated and the
                // popup is closed.
                EventBusUtils.sendEvent(new BaseEvent<>(1001, typeBean));
            }
        });

        if (popupWindow == null){
            // The window is first created with the anchor label's width and wrap-content height,
            // and it is focusable. Outside-touchable together with a background drawable lets a
            // tap outside the list dismiss it.
            popupWindow = new PopupWindow(popupView, parent.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setFocusable(true);
            popupWindow.setContentView(popupView);
        }else {
            // On reuse, only the width is updated, so the dropdown matches the width of whichever
            // label it now drops from.
            popupWindow.setWidth(parent.getWidth());
        }

        //将弹出框弹出在文本框下面
        popupWindow.showAsDropDown(parent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_set_adjust_font;
    }
}
