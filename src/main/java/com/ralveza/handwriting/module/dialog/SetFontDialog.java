/*
 * Edits the text style of the ModelTypeBean passed to newInstance: font, colour, bold and italic.
 * The font and colour lists sit under two tabs, which onClick switches by visibility, text size
 * and bolding. Colour, bold and italic changes are written to the model and posted as a
 * ModelTypeBeanEvent through EventPoster. A font pick, by contrast, is only reported to the
 * FontSelectListener. The font list fills asynchronously from FontDataLoader, with the entry whose
 * file name matches the model's current font marked as selected.
 */
package com.ralveza.handwriting.module.dialog;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralveza.handwriting.R;
import com.ralveza.handwriting.data.bean.FontDataModel;
import com.ralveza.handwriting.data.bean.FontTypeModel;
import com.ralveza.handwriting.data.bean.ModelTypeBean;
import com.ralveza.handwriting.data.event.ModelTypeBeanEvent;
import com.ralveza.handwriting.module.adapter.FontTypeGridAdapter;
import com.ralveza.handwriting.module.adapter.TextColorAdapter;
import com.ralveza.handwriting.module.base.BaseDialog;
import com.ralveza.handwriting.utils.FontDataLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import events.EventPoster;

import log.Logger;
import viewholder.DialogViewHolder;

public class SetFontDialog extends BaseDialog implements View.OnClickListener {
    private ImageView boldToggleView;
    private ImageView closeView;
    private TextView colorTabView;
    /**
     * Filled from the colors_array resource on each bind. It is cleared first, so binding again
     * does not duplicate colours.
     */
    private List<String> colorValues = new ArrayList<>();
    /**
     * newInstance must be given a model, because binding reads its bold, italic and font-path
     * values and the click handlers write to it.
     */
    private ModelTypeBean model = null;
    private ImageView italicToggleView;
    private RecyclerView colorListView;
    private TextView fontTabView;
    private RecyclerView fontListView;
    /**
     * An index into colorValues. It starts at 0, so the first colour is marked when the dialog
     * opens, whatever the model's colour is.
     */
    private int selectedColorIndex = 0;
    private FontSelectListener fontSelectListener;
    private FontTypeGridAdapter fontAdapter;
    private TextColorAdapter colorAdapter;
    /**
     * Rebuilt by populateFonts on each load and handed to fontAdapter.
     */
    private List<FontTypeModel> fontTypes = new ArrayList<>();

    public interface FontSelectListener {
        public void onFontSelected(FontTypeModel font);
    }

    public static SetFontDialog newInstance(ModelTypeBean model) {
        SetFontDialog dialog = new SetFontDialog();
        Bundle args = new Bundle();
        args.putSerializable("model", model);
        dialog.setArguments(args);
        return dialog;
    }

    private void applyStyleToggles() {
        // Runs once the toggle views are found; setBoldIcon and setItalicIcon skip any view that
        // is still null.
        setBoldIcon(this.model.isBlod());
        setItalicIcon(this.model.getItalic());
    }

    private void onFontItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Marks only the tapped font in the adapter's own list, then redraws all cells. Tapping
        // position 2 of 5, for example, clears positions 0, 1, 3 and 4.
        List<FontTypeModel> data = adapter.getData();
        for (int i = 0; i < data.size(); i++) {
            data.get(i).setSelected(i == position);
        }
        this.fontAdapter.notifyDataSetChanged();
        if (this.fontSelectListener != null) {
            // The font choice is neither written to the model nor posted; only the listener
            // receives it.
            this.fontSelectListener.onFontSelected((FontTypeModel) adapter.getItem(position));
        }
    }

    private void onColorItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Unlike a font pick, the colour is stored on the model and broadcast straight away.
        this.selectedColorIndex = position;
        this.model.setTextColor((String) adapter.getItem(position));
        this.colorAdapter.setSelectedPosition(this.selectedColorIndex);
        this.colorAdapter.notifyDataSetChanged();
        EventPoster.getInstance().post(new ModelTypeBeanEvent(this.model));
    }

    private void populateFonts(FontDataModel fontData, String selectedFontName) {
        this.fontTypes.clear();
        // fonts and icons are read with the same index, so icons must hold at least as many
        // entries as fonts. Each entry's name is the icon prefix plus icon i, and its value is the
        // font prefix plus font i. An entry is selected when font i equals the file name taken
        // from the model.
        for (int i = 0; i < fontData.getFonts().size(); i++) {
            FontTypeModel font = new FontTypeModel();
            font.setName(fontData.getIconPrefix() + fontData.getIcons().get(i));
            font.setValue(fontData.getFontPrefix() + fontData.getFonts().get(i));
            font.setSelected(selectedFontName.equals(fontData.getFonts().get(i)));
            this.fontTypes.add(font);
        }
        this.fontAdapter.setNewData(this.fontTypes);
    }

    private void populateFontsOnUi(final String fontDir, final FontDataModel fontData) {
        // The loader hands data back through a callback, so the adapter is filled on the UI
        // thread; a dialog closed before the answer has no activity and is left as it is.
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> populateFonts(fontData, fontDir));
        }
    }

    private void loadFontData() {
        String textFamilyVal = this.model.getTextFamilyVal();
        // Keeps only the part after the last slash, so "fonts/a.ttf" gives "a.ttf". With no slash,
        // lastIndexOf returns -1 and the whole value is kept.
        final String fontDir = textFamilyVal.substring(textFamilyVal.lastIndexOf("/") + 1);
        FontDataLoader.instance.load(fontDataModel -> populateFontsOnUi(fontDir, fontDataModel));
    }

    public void setBoldIcon(boolean isBold) {
        if (this.boldToggleView != null) {
            // The normal icon shows bold as on and the unable icon shows it as off; the same
            // pairing holds for italic below.
            this.boldToggleView.setImageResource(isBold ? R.mipmap.ic_change_bold_normal : R.mipmap.ic_change_bold_unable);
        }
    }

    public void setItalicIcon(boolean isItalic) {
        if (this.italicToggleView != null) {
            this.italicToggleView.setImageResource(isItalic ? R.mipmap.ic_change_tilt_normal : R.mipmap.ic_change_tilt_unable);
        }
    }

    public void setFontSelectListener(FontSelectListener fontSelectListener) {
        this.fontSelectListener = fontSelectListener;
    }

    @Override
    @SuppressLint({"NotifyDataSetChanged"})
    public void bindViews(DialogViewHolder holder, BaseDialog dialog) {
        Bundle args = getArguments();
        if (args != null) {
            this.model = (ModelTypeBean) args.getSerializable("model");
        }
        this.closeView = (ImageView) holder.findViewById(R.id.iv_close);
        this.boldToggleView = (ImageView) holder.findViewById(R.id.iv_bold);
        this.italicToggleView = (ImageView) holder.findViewById(R.id.iv_italic);
        applyStyleToggles();
        this.fontTabView = (TextView) holder.findViewById(R.id.font_tv);
        // The font tab starts bolded as the active tab, matching the 15-against-14 styling onClick
        // applies.
        this.fontTabView.getPaint().setFakeBoldText(true);
        this.colorTabView = (TextView) holder.findViewById(R.id.color_tv);
        this.fontListView = (RecyclerView) holder.findViewById(R.id.font_list);
        this.fontListView.setLayoutManager(new GridLayoutManager(this.context, 2));
        if (this.fontAdapter == null) {
            this.fontAdapter = new FontTypeGridAdapter();
        }
        this.fontListView.setAdapter(this.fontAdapter);
        this.fontAdapter.setOnItemClickListener((baseQuickAdapter, view, i) -> onFontItemClick(baseQuickAdapter, view, i));
        this.colorListView = (RecyclerView) holder.findViewById(R.id.color_list);
        // Colour swatches sit eight to a row, against two per row for fonts.
        this.colorListView.setLayoutManager(new GridLayoutManager(this.context, 8));
        String[] colors = this.context.getResources().getStringArray(R.array.colors_array);
        Logger.e("color:" + JSON.toJSONString(colors));
        this.colorValues.clear();
        Collections.addAll(this.colorValues, colors);
        if (this.colorAdapter == null) {
            this.colorAdapter = new TextColorAdapter();
        }
        // The selection is set before the data, so the first draw already marks
        // selectedColorIndex.
        this.colorAdapter.setSelectedPosition(this.selectedColorIndex);
        this.colorListView.setAdapter(this.colorAdapter);
        this.colorAdapter.setNewData(this.colorValues);
        this.colorAdapter.setOnItemClickListener((baseQuickAdapter, view, i) -> onColorItemClick(baseQuickAdapter, view, i));
        this.closeView.setOnClickListener(this);
        this.fontTabView.setOnClickListener(this);
        this.colorTabView.setOnClickListener(this);
        this.boldToggleView.setOnClickListener(this);
        this.italicToggleView.setOnClickListener(this);
        // Loading starts last, after fontAdapter exists, because the callback fills that adapter.
        loadFontData();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // This branch has no return, but no later branch matches the close id, so only dismiss
        // runs.
        if (id == R.id.iv_close) {
            dismiss();
        }
        // The tabs swap visibility of the two lists and their text sizes, 15 for the active tab
        // and 14 for the other, and only the active tab is bold.
        if (id == R.id.font_tv) {
            this.fontTabView.setTextSize(15.0f);
            this.colorTabView.setTextSize(14.0f);
            this.fontTabView.getPaint().setFakeBoldText(true);
            this.colorTabView.getPaint().setFakeBoldText(false);
            this.fontListView.setVisibility(View.VISIBLE);
            this.colorListView.setVisibility(View.GONE);
            return;
        }
        if (id == R.id.color_tv) {
            this.colorTabView.setTextSize(15.0f);
            this.fontTabView.setTextSize(14.0f);
            this.colorTabView.getPaint().setFakeBoldText(true);
            this.fontTabView.getPaint().setFakeBoldText(false);
            this.fontListView.setVisibility(View.GONE);
            this.colorListView.setVisibility(View.VISIBLE);
            return;
        }
        if (id == R.id.iv_bold) {
            // Each toggle flips its flag, updates its icon and posts the whole model, just as a
            // colour pick does.
            this.model.setBlod(!this.model.isBlod());
            setBoldIcon(this.model.isBlod());
            EventPoster.getInstance().post(new ModelTypeBeanEvent(this.model));
        } else if (id == R.id.iv_italic) {
            this.model.setItalic(!this.model.getItalic());
            setItalicIcon(this.model.getItalic());
            EventPoster.getInstance().post(new ModelTypeBeanEvent(this.model));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_set_font;
    }
}
