/*
 * Edits the font-related fields of the shared ModelTypeBean: family, style, size, slant, line
 * spacing and letter spacing. Each field opens one reused drop-down list, and a pick writes the
 * item's value into the bean, shows its name and posts event 1001 with the bean. The family list
 * comes from a server request started in initData and is kept in fontTypeData. The other lists
 * come from FontTypeDataUtils, with line-spacing options computed from the bean's page settings. A
 * tap on the family field while the list is empty fetches it again and opens the list once it
 * arrives.
 */
package com.ralveza.handwriting.dialog.fragment;

import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welsalia.common.base.BaseFragment;
import com.welsalia.common.eventbus.BaseEvent;
import com.welsalia.common.eventbus.EventBusUtils;
import com.welsalia.common.net.GenericsCallback;
import com.welsalia.common.net.HttpBuiler;
import com.welsalia.common.net.JsonGenericsSerializator;
import com.welsalia.common.net.Url;
import com.welsalia.common.util.Utils;
import com.ralveza.handwriting.R;
import com.ralveza.handwriting.adapter.PopupListAdapter;
import com.ralveza.handwriting.dialog.AdjustFontDialog;
import com.ralveza.handwriting.data.bean.FontDataModel;
import com.ralveza.handwriting.data.bean.FontTypeModel;
import com.ralveza.handwriting.model.FontsData;
import com.ralveza.handwriting.data.bean.ModelTypeBean;
import com.ralveza.handwriting.utils.FontTypeDataUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import toast.ToastUtil;

/**
 * 说明：有关字体
 */
public class DialogFontFragment extends BaseFragment implements View.OnClickListener {
    private TextView tv_show_font_type;
    private TextView tv_show_text_type;
    private TextView tv_text_size;
    private TextView tv_text_gradient;
    private TextView tv_text_row_spacing;
    private TextView tv_text_spacing;

    private PopupWindow popupWindow = null;
    private View popupView = null;
    private RecyclerView recyclerView;
    private PopupListAdapter listAdapter;
    /**
     * Family options, filled only by fonts(). It starts empty, and onClick treats an empty list as
     * the sign that the options still have to be fetched.
     */
    List<FontTypeModel> fontTypeData = new ArrayList<>();

    private ModelTypeBean typeBean;

    public DialogFontFragment() {
    }

    /**
     * Keeps a reference to the dialog's bean, so setters here change the object the dialog sends
     * on confirm.
     */
    public DialogFontFragment(ModelTypeBean typeBean) {
        this.typeBean = typeBean;
    }

    @Override
    protected void initView() {
        // Recreated by the system through the no-argument constructor, the tab edits the bean of
        // the dialog it sits in.
        if (typeBean == null) {
            typeBean = ((AdjustFontDialog) getParentFragment()).getTypeBean();
        }
        tv_show_font_type = fvbi(R.id.tv_show_font_type);
        tv_show_text_type = fvbi(R.id.tv_show_text_type);
        tv_text_size = fvbi(R.id.tv_text_size);
        tv_text_gradient = fvbi(R.id.tv_text_gradient);
        tv_text_row_spacing = fvbi(R.id.tv_text_row_spacing);
        tv_text_spacing = fvbi(R.id.tv_text_spacing);

        // Family and style show their stored names and the numeric settings go through
        // String.valueOf. The slant shows whatever String.valueOf gives for getItalic() until a
        // pick replaces it with the item's name.
        if (Utils.isNotEmpty(typeBean)) {

            tv_show_font_type.setText(typeBean.getTextFamilyName());
            tv_show_text_type.setText(typeBean.getTextTypeName());
            tv_text_size.setText(String.valueOf(typeBean.getTextSize()));
            tv_text_gradient.setText(String.valueOf(typeBean.getItalic()));
            tv_text_row_spacing.setText(String.valueOf(typeBean.getLineSpacing()));
            tv_text_spacing.setText(String.valueOf(typeBean.getLetterSpacing()));
        }
    }

    /**
     * Builds the popup parts once and reuses them. Each call swaps in the new data and a new click
     * listener bound to this call's anchor, so the anchor's id decides which bean field a pick
     * sets.
     */
    private void showPopupView(View view, List<FontTypeModel> itemList) {
        if (popupView == null) {
            popupView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_popup_listview, null);
            recyclerView = popupView.findViewById(R.id.recycleView);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        }

        if (listAdapter == null) {
            listAdapter = new PopupListAdapter();
        }
        recyclerView.setAdapter(listAdapter);
        listAdapter.setNewData(itemList);

        listAdapter.setOnItemClickListener((adapter, itemView, position) -> {
            FontTypeModel item = (FontTypeModel) adapter.getItem(position);
            if (item != null) {
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                if (view.getId() == R.id.tv_show_font_type) {
                    // The family branch reads fontTypeData by position instead of using item. This
                    // matches only because the family popup is always opened with fontTypeData
                    // itself.
                    tv_show_font_type.setText(fontTypeData.get(position).getName());
                    typeBean.setTextFamilyName(fontTypeData.get(position).getName());
                    // Font values are Strings. Style values are Boolean,
                    // and the rest are Integer. A list with another type throws
                    // ClassCastException.
                    typeBean.setTextFamilyVal((String) fontTypeData.get(position).getValue());

                } else if (view.getId() == R.id.tv_show_text_type) {
                    tv_show_text_type.setText(item.getName());
                    typeBean.setTextTypeName(item.getName());
                    typeBean.setTextTypeVal((Boolean) item.getValue());
                } else if (view.getId() == R.id.tv_text_size) {
                    tv_text_size.setText(item.getName());
                    typeBean.setTextSize((Integer) item.getValue());
                } else if (view.getId() == R.id.tv_text_row_spacing) {
                    tv_text_row_spacing.setText(item.getName());
                    typeBean.setLineSpacing((Integer) item.getValue());
                } else if (view.getId() == R.id.tv_text_spacing) {
                    tv_text_spacing.setText(item.getName());
                    typeBean.setLetterSpacing((Integer) item.getValue());
                } else if (view.getId() == R.id.tv_text_gradient) {
                    tv_text_gradient.setText(item.getName());
                    // Slant items carry Integer values and only 1 turns italic on: a value of 1
                    // stores true, and 0 or any other number stores false.
                    typeBean.setItalic((Integer) item.getValue() == 1);
                }
                EventBusUtils.sendEvent(new BaseEvent<>(1001, typeBean));
            }
        });
        if (popupWindow == null) {
            // The popup is created on first use at the anchor's width; later calls only resize it
            // to the new anchor.
            popupWindow = new PopupWindow(popupView, view.getWidth(), LinearLayout.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setFocusable(true);
            popupWindow.setContentView(popupView);
        } else {
            popupWindow.setWidth(view.getWidth());

        }
        popupWindow.showAsDropDown(view);
    }

    @Override
    protected void initData() {
        // Starts the family list load without showing it, so a tap after the load finishes opens
        // the list directly.
        fonts(false);
    }


    //加载字体
    private void fonts(boolean isShow) {
        // Requests Url.fonts with an empty second argument and parses the body as FontsData.
        // isShow is false for the preload from initData and true when a tap on the family field
        // found the list empty, in which case the list opens after loading.
        HttpBuiler.getBuilder(Url.fonts, "")
                .build()
                .execute(new GenericsCallback<FontsData>(new JsonGenericsSerializator()) {
                    @Override
                    public void onResponse(FontsData response, int id) {
                        // A null response or data leaves the list as it was. After an error the list
                        // stays empty and the next tap fetches again.
                        if (response != null && response.getData() != null) {
                            FontDataModel data = response.getData();
                            // The list is rebuilt from scratch on every successful response, with
                            // the built-in default font first.
                            fontTypeData.clear();
                            fontTypeData.add(new FontTypeModel("默认字体", "font_type_04.ttf"));//加入默认字体
                            // Pairs the two name lists by index and is bounded by fontsCN, so
                            // fontsEN needs at least as many entries. Each value is the prefix
                            // plus the English name: for example, prefix "p/" with "a.ttf" gives
                            // "p/a.ttf".
                            for (int i = 0; i < data.getFontsCN().size(); i++) {
                                FontTypeModel dataModel = new FontTypeModel();
                                dataModel.setName(data.getFontsCN().get(i));
                                dataModel.setValue(data.getPrefix() + data.getFontsEN().get(i));
                                fontTypeData.add(dataModel);
                            }
                            // Every successful load shows the family typeBean currently holds.
                            tv_show_font_type.setText(typeBean.getTextFamilyName());
                            if (isShow) {
                                showPopupView(tv_show_font_type, fontTypeData);
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Only a tap is told; the preload fails quietly.
                        if (isShow) {
                            ToastUtil.show(mContext, "字体列表加载失败，请稍后再试~");
                        }
                    }
                });
    }

    @Override
    protected void initClick() {
        tv_show_font_type.setOnClickListener(this);
        tv_show_text_type.setOnClickListener(this);
        tv_text_size.setOnClickListener(this);
        tv_text_gradient.setOnClickListener(this);
        tv_text_row_spacing.setOnClickListener(this);
        tv_text_spacing.setOnClickListener(this);
    }

    @Override
    protected int setLayout() {
        return R.layout.dialog_fragment_font;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_show_font_type) {
            // While the list is still empty, each tap starts a new request and the popup opens
            // from the callback instead of here.
            if (fontTypeData == null || fontTypeData.size() == 0) {
                fonts(true);
            } else {
                showPopupView(tv_show_font_type, fontTypeData);
            }

        } else if (id == R.id.tv_show_text_type) {
            showPopupView(tv_show_text_type, FontTypeDataUtils.getFontStyleData());
        } else if (id == R.id.tv_text_size) {
            showPopupView(tv_text_size, FontTypeDataUtils.getFontSizeData());
        } else if (id == R.id.tv_text_gradient) {
            showPopupView(tv_text_gradient, FontTypeDataUtils.getTiltData());
        } else if (id == R.id.tv_text_row_spacing) {
            // Options are derived from the space left per line. For paddingTop 20, paddingBottom
            // 20, lineNum 12 and textSize 20, (452 - 20 - 20) / 12 is 34 by integer division, and
            // minus 20 gives 14, which is passed to getRowSpace. A lineNum of 0 throws
            // ArithmeticException.
            int h = 452;
            int value = (h - typeBean.getPaddingTop() - typeBean.getPaddingBottom()) / typeBean.getLineNum() - typeBean.getTextSize();
            showPopupView(tv_text_row_spacing, FontTypeDataUtils.getRowSpace(value));
        } else if (id == R.id.tv_text_spacing) {
            showPopupView(tv_text_spacing, FontTypeDataUtils.getFontSpace(40));
        }
    }
}
