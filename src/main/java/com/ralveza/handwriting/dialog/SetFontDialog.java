/*
 * Shows a two-column grid of fonts loaded from the fonts endpoint and lets the user pick one.
 * bindView reads the ModelTypeBean from the arguments, builds the grid, wires the listeners and
 * then starts the request; the response fills fontTypeData and the adapter. Each tap marks one
 * item as selected, writes that font into the shared ModelTypeBean and posts the bean as an event.
 * Closing hands the last tapped item, if there is one, to the optional SelectFontTypeInterface.
 */
package com.ralveza.handwriting.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralveza.handwriting.module.base.BaseDialog;
import viewholder.DialogViewHolder;
import com.welsalia.common.eventbus.BaseEvent;
import com.welsalia.common.eventbus.EventBusUtils;
import com.welsalia.common.net.GenericsCallback;
import com.welsalia.common.net.HttpBuiler;
import com.welsalia.common.net.JsonGenericsSerializator;
import com.alibaba.fastjson.JSON;
import com.ralveza.handwriting.R;
import com.ralveza.handwriting.adapter.FontTypeGirdAdapter;
import com.ralveza.handwriting.data.bean.FontDataModel;
import com.ralveza.handwriting.data.bean.FontTypeModel;
import com.ralveza.handwriting.model.FontsData;
import com.ralveza.handwriting.data.bean.ModelTypeBean;
import com.ralveza.handwriting.utils.LogUtils;
import com.ralveza.handwriting.utils.Urls;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class SetFontDialog extends BaseDialog implements View.OnClickListener {

    private SelectFontTypeInterface mFontTypeInterface;
    private ModelTypeBean typeBean;

    /**
     * Stores the bean under the "typeBean" key, which bindView reads back, so the bean travels in
     * the fragment arguments rather than in a field.
     */
    public static SetFontDialog buildDialog(ModelTypeBean typeBean) {
        SetFontDialog dialog = new SetFontDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("typeBean", typeBean);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate because the DialogFragment style must be chosen before the dialog is
        // created; it gives a title-less window with the tranDialog theme.
        setStyle(STYLE_NO_TITLE, R.style.tranDialog);
    }

    /**
     * Backing list shared by the response callback, the item click handler and onClick; this same
     * instance is handed to the adapter.
     */
    private List<FontTypeModel> fontTypeData = new ArrayList<>();
    private FontTypeGirdAdapter fontTypeGirdAdapter = null;
    private ImageView iv_close;
    private RecyclerView recyclerView;

    @Override
    public void bindView(DialogViewHolder holder, BaseDialog dialog) {
        if (getArguments() != null) {
            typeBean = (ModelTypeBean) getArguments().getSerializable("typeBean");
        }
        iv_close = holder.getView(R.id.iv_close);
        recyclerView = holder.getView(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        // The adapter is created once and reused when the view is rebuilt.
        if (fontTypeGirdAdapter == null) {
            fontTypeGirdAdapter = new FontTypeGirdAdapter();
        }
        recyclerView.setAdapter(fontTypeGirdAdapter);
        initListener();
        // Listeners are wired before the request starts, so items that load later are already
        // clickable.
        fonts();
    }

    private void fonts() {
        HttpBuiler.getBuilder(Urls.fonts, "")
                .build().execute(new GenericsCallback<FontsData>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call request, Exception e, int id) {

            }

            @Override
            public void onResponse(FontsData data, int id) {

                LogUtils.e("TAG", JSON.toJSONString(data));

                // A null body or null data leaves the current grid untouched.
                if (data != null && data.getData() != null) {
                    FontDataModel fontDataModel = data.getData();
                    // Cleared first so a repeated load replaces the list instead of appending to
                    // it.
                    fontTypeData.clear();
                    // Item i pairs icon i with font i, each behind its prefix; for example, icon
                    // prefix "p/" and icon "a.png" give the name "p/a.png", while the value is
                    // built the same way from the font prefix and font i.
                    for (int i = 0; i < fontDataModel.getFonts().size(); i++) {
                        FontTypeModel model = new FontTypeModel();
                        model.setName(fontDataModel.getIconPrefix() + fontDataModel.getIcons().get(i));
                        model.setValue(fontDataModel.getFontPrefix() + fontDataModel.getFonts().get(i));
                        fontTypeData.add(model);
                    }
                    fontTypeGirdAdapter.setNewData(fontTypeData);
                }

            }
        });
    }

    /**
     * Position of the last tapped item; -1 means nothing has been tapped since the dialog was
     * created.
     */
    private int mCurrIndex = -1;

    private void initListener() {
        iv_close.setOnClickListener(this);
        fontTypeGirdAdapter.setOnItemClickListener((adapter, view, position) -> {
            mCurrIndex = position;
            // Keeps a single selection: every entry's flag is set to whether its index equals the
            // tapped position, and then the whole grid redraws.
            if (fontTypeData != null && fontTypeData.size() > 0) {
                for (int i = 0; i < fontTypeData.size(); i++) {
                    fontTypeData.get(i).setSelected(i == position);
                }
                fontTypeGirdAdapter.notifyDataSetChanged();
            }
            typeBean.setTextFamilyVal((String) fontTypeData.get(position).getValue());
            // The display name is a fixed prefix plus the 1-based position, so position 0 gets the
            // suffix 1.
            typeBean.setTextFamilyName("字体样式" + (position + 1));
            // broadcast the updated font selection (event code 1001)
            EventBusUtils.sendEvent(new BaseEvent<ModelTypeBean>(1001, typeBean));
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_set_font;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                if (mFontTypeInterface != null) {
                    // When nothing has been tapped yet there is nothing to report, so the dialog
                    // only closes.
                    if (mCurrIndex == -1) {
                        dismiss();
                        return;
                    }
                    // The last tapped model is passed to the callback before the dialog is
                    // dismissed.
                    FontTypeModel model = fontTypeData.get(mCurrIndex);
                    mFontTypeInterface.onSure(model);
                }
                dismiss();
                break;
        }
    }

    /**
     * Receives the last tapped font when the close button is pressed.
     */
    public interface SelectFontTypeInterface {
        void onSure(FontTypeModel typeModel);
    }

    public void setFontTypeInterface(SelectFontTypeInterface mFontTypeInterface) {
        this.mFontTypeInterface = mFontTypeInterface;
    }
}
