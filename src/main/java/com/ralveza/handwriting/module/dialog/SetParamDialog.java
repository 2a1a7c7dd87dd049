/*
 * Lets the user tune the layout values held in one ModelTypeBean from a dialog with two tabs, one
 * for text style and one for page padding. newInstance stores the bean in the fragment arguments.
 * bindView reads it back into modelType, looks up every stepper button and value label, registers
 * this dialog as their click listener and fills the labels from the bean. Each stepper click in
 * onClick moves one field of modelType by at most one step within a fixed range, updates its label
 * and posts a ModelTypeBeanEvent carrying the bean, so other code can react to each change while
 * the dialog is open.
 */
package com.ralveza.handwriting.module.dialog;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralveza.handwriting.R;
import com.ralveza.handwriting.data.bean.ModelTypeBean;
import com.ralveza.handwriting.data.event.ModelTypeBeanEvent;
import com.ralveza.handwriting.module.base.BaseDialog;
import com.ralveza.handwriting.utils.FloatUtils;
import com.ralveza.handwriting.utils.StringUtils2;

import viewholder.DialogViewHolder;

import events.EventPoster;

public class SetParamDialog extends BaseDialog implements View.OnClickListener {
    private ImageView closeButton;
    private TextView helpButton, styleTab, paddingTab;
    private LinearLayout styleLayout, paddingLayout;
    private RelativeLayout
            textSizeDecrease, textSizeIncrease,
            sizeWaveDecrease, sizeWaveIncrease,
            letterSpacingDecrease, letterSpacingIncrease,
            spaceWaveDecrease, spaceWaveIncrease,
            lineSpacingDecrease, lineSpacingIncrease,
            rowWaveDecrease, rowWaveIncrease;
    private TextView textSizeValue, sizeWaveValue, letterSpacingValue,
            spaceWaveValue, lineSpacingValue, rowWaveValue;
    private RelativeLayout paddingTopDecrease, paddingTopIncrease,
            paddingBottomDecrease, paddingBottomIncrease,
            paddingLeftDecrease, paddingLeftIncrease,
            paddingRightDecrease, paddingRightIncrease;
    private TextView paddingTopValue, paddingBottomValue, paddingLeftValue, paddingRightValue;

    /**
     * The bean being edited. It is read from the arguments in bindView and read and written by
     * every stepper branch of onClick, which therefore needs it to be set before any stepper is
     * clicked.
     */
    private ModelTypeBean modelType;

    /**
     * Puts the bean under the "intent_model_type" argument key, the same key bindView reads, so
     * the dialog receives its bean through the arguments rather than through a constructor.
     */
    public static SetParamDialog newInstance(ModelTypeBean types) {
        SetParamDialog dialog = new SetParamDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("intent_model_type", types);
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * Copies all ten numeric fields of modelType into their labels by string concatenation. The
     * whole block is skipped when StringUtils2.isNotEmpty rejects the bean, which leaves the
     * labels as the layout defines them.
     */
    @SuppressLint("SetTextI18n")
    private void refreshValues() {
        if (StringUtils2.isNotEmpty(modelType)) {
            textSizeValue.setText(modelType.getTextSize() + "");
            letterSpacingValue.setText(modelType.getLetterSpacing() + "");
            lineSpacingValue.setText(modelType.getLineSpacing() + "");
            sizeWaveValue.setText(modelType.getSize_wave() + "");
            rowWaveValue.setText(modelType.getRow_wave() + "");
            spaceWaveValue.setText(modelType.getSpace_wave() + "");
            paddingTopValue.setText(modelType.getPaddingTop() + "");
            paddingBottomValue.setText(modelType.getPaddingBottom() + "");
            paddingLeftValue.setText(modelType.getPaddingLeft() + "");
            paddingRightValue.setText(modelType.getPaddingRight() + "");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_set_params;
    }

    /**
     * Runs with the inflated layout's holder. The order of steps matters because refreshValues at
     * the end needs modelType and every value label to be assigned first.
     */
    @Override
    public void bindView(DialogViewHolder holder, BaseDialog dialog) {
        // Only newInstance sets arguments; a dialog built any other way skips this read and
        // modelType is not assigned here.
        if (getArguments() != null) {
            modelType = (ModelTypeBean) getArguments().getSerializable("intent_model_type");
        }
        closeButton = holder.getView(R.id.ivClose);
        helpButton = holder.getView(R.id.tvHelp);
        styleTab = holder.getView(R.id.tv_style);
        // The style tab starts in its selected bold look, matching what the tv_style branch of
        // onClick applies.
        styleTab.getPaint().setFakeBoldText(true);
        paddingTab = holder.getView(R.id.tv_padding);
        styleLayout = holder.getView(R.id.styleLayout);
        paddingLayout = holder.getView(R.id.paddingLayout);

        // Style steppers and labels are looked up inside styleLayout, and the padding ones further
        // down inside paddingLayout, so each ID is resolved within its own tab's container.
        textSizeDecrease = styleLayout.findViewById(R.id.rlTextSizeDecrease);
        textSizeIncrease = styleLayout.findViewById(R.id.rlTextSizeIncrease);
        sizeWaveDecrease = styleLayout.findViewById(R.id.rlSizeWaveDecrease);
        sizeWaveIncrease = styleLayout.findViewById(R.id.rlSizeWaveIncrease);
        letterSpacingDecrease = styleLayout.findViewById(R.id.rlLetterSpacingDecrease);
        letterSpacingIncrease = styleLayout.findViewById(R.id.rlLetterSpacingIncrease);
        spaceWaveDecrease = styleLayout.findViewById(R.id.rlSpaceWaveDecrease);
        spaceWaveIncrease = styleLayout.findViewById(R.id.rlSpaceWaveIncrease);
        lineSpacingDecrease = styleLayout.findViewById(R.id.rlLineSpacingDecrease);
        lineSpacingIncrease = styleLayout.findViewById(R.id.rlLineSpacingIncrease);
        rowWaveDecrease = styleLayout.findViewById(R.id.rlRowWaveDecrease);
        rowWaveIncrease = styleLayout.findViewById(R.id.rlRowWaveIncrease);
        textSizeValue = styleLayout.findViewById(R.id.tvTextSizeValue);
        sizeWaveValue = styleLayout.findViewById(R.id.tvSizeWaveValue);
        letterSpacingValue = styleLayout.findViewById(R.id.tvLetterSpacingValue);
        spaceWaveValue = styleLayout.findViewById(R.id.tvSpaceWaveValue);
        lineSpacingValue = styleLayout.findViewById(R.id.tvLineSpacingValue);
        rowWaveValue = styleLayout.findViewById(R.id.tvRowWaveValue);

        paddingTopDecrease = paddingLayout.findViewById(R.id.rlPaddingTopDecrease);
        paddingTopIncrease = paddingLayout.findViewById(R.id.rlPaddingTopIncrease);
        paddingBottomDecrease = paddingLayout.findViewById(R.id.rlPaddingBottomDecrease);
        paddingBottomIncrease = paddingLayout.findViewById(R.id.rlPaddingBottomIncrease);
        paddingLeftDecrease = paddingLayout.findViewById(R.id.rlPaddingLeftDecrease);
        paddingLeftIncrease = paddingLayout.findViewById(R.id.rlPaddingLeftIncrease);
        paddingRightDecrease = paddingLayout.findViewById(R.id.rlPaddingRightDecrease);
        paddingRightIncrease = paddingLayout.findViewById(R.id.rlPaddingRightIncrease);
        paddingTopValue = paddingLayout.findViewById(R.id.tvPaddingTopValue);
        paddingBottomValue = paddingLayout.findViewById(R.id.tvPaddingBottomValue);
        paddingLeftValue = paddingLayout.findViewById(R.id.tvPaddingLeftValue);
        paddingRightValue = paddingLayout.findViewById(R.id.tvPaddingRightValue);

        // Every click funnels into onClick, which tells the views apart by ID.
        closeButton.setOnClickListener(this);
        styleTab.setOnClickListener(this);
        paddingTab.setOnClickListener(this);
        helpButton.setOnClickListener(this);
        textSizeDecrease.setOnClickListener(this);
        textSizeIncrease.setOnClickListener(this);
        sizeWaveDecrease.setOnClickListener(this);
        sizeWaveIncrease.setOnClickListener(this);
        letterSpacingDecrease.setOnClickListener(this);
        letterSpacingIncrease.setOnClickListener(this);
        spaceWaveDecrease.setOnClickListener(this);
        spaceWaveIncrease.setOnClickListener(this);
        lineSpacingDecrease.setOnClickListener(this);
        lineSpacingIncrease.setOnClickListener(this);
        rowWaveDecrease.setOnClickListener(this);
        rowWaveIncrease.setOnClickListener(this);
        paddingTopDecrease.setOnClickListener(this);
        paddingTopIncrease.setOnClickListener(this);
        paddingBottomDecrease.setOnClickListener(this);
        paddingBottomIncrease.setOnClickListener(this);
        paddingLeftDecrease.setOnClickListener(this);
        paddingLeftIncrease.setOnClickListener(this);
        paddingRightDecrease.setOnClickListener(this);
        paddingRightIncrease.setOnClickListener(this);

        // Fills the labels once at bind time; after that each onClick branch updates only the
        // label of the field it changed.
        refreshValues();
    }

    /**
     * Dispatches on the clicked view's ID. The stepper branches share one pattern: read the field,
     * step it if it is still inside its range, write it back, show it and post the event. At a
     * limit the field keeps its value, but the event is still posted.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ivClose) {
            dismiss();
        } else if (id == R.id.tv_style) {
            // Selecting a tab swaps which container is shown and marks the active tab with 15 sp
            // bold text, against 14 sp plain text for the other tab.
            styleTab.setTextSize(15);
            paddingTab.setTextSize(14);
            styleTab.getPaint().setFakeBoldText(true);
            paddingTab.getPaint().setFakeBoldText(false);
            styleLayout.setVisibility(View.VISIBLE);
            paddingLayout.setVisibility(View.GONE);
        } else if (id == R.id.tv_padding) {
            paddingTab.setTextSize(15);
            styleTab.setTextSize(14);
            paddingTab.getPaint().setFakeBoldText(true);
            styleTab.getPaint().setFakeBoldText(false);
            paddingLayout.setVisibility(View.VISIBLE);
            styleLayout.setVisibility(View.GONE);
        } else if (id == R.id.tvHelp) {
            // Opens the hint dialog nested under this one through the child fragment manager,
            // passing a margin of 43 and setOutCancel(false) to BaseDialog.
            WaveHintDialog.newInstance()
                    .setMargin(43).setOutCancel(false)
                    .showDialog(getChildFragmentManager());
        } else if (id == R.id.rlTextSizeDecrease) {
            // Text size is kept within 6 to 40. It decreases only when above 6, so 7 becomes 6 and
            // a further press leaves it at 6.
            int value = modelType.getTextSize();
            if (value > 6) {
                value--;
            }
            modelType.setTextSize(value);
            textSizeValue.setText(value + "");
            EventPoster.getInstance().post(new ModelTypeBeanEvent(modelType));
        } else if (id == R.id.rlTextSizeIncrease) {
            // Increases only when below 40, so 39 becomes 40 and 40 stays 40.
            int value = modelType.getTextSize();
            if (value < 40) {
                value++;
            }
            modelType.setTextSize(value);
            textSizeValue.setText(value + "");
            EventPoster.getInstance().post(new ModelTypeBeanEvent(modelType));
        } else if (id == R.id.rlSizeWaveDecrease) {
            // Size wave is kept within 0 to 5 in steps of 1, so 1 becomes 0 and 0 stays 0. Space
            // wave and row wave below use the same range and rule.
            int value = modelType.getSize_wave();
            if (value > 0) {
                value--;
            }
            modelType.setSize_wave(value);
            sizeWaveValue.setText(value + "");
            EventPoster.getInstance().post(new ModelTypeBeanEvent(modelType));
        } else if (id == R.id.rlSizeWaveIncrease) {
            int value = modelType.getSize_wave();
            if (value < 5) {
                value++;
            }
            modelType.setSize_wave(value);
            sizeWaveValue.setText(value + "");
            EventPoster.getInstance().post(new ModelTypeBeanEvent(modelType));
        } else if (id == R.id.rlLetterSpacingDecrease) {
            // Letter spacing steps down by 0.1 through FloatUtils, but only while it is above 0;
            // otherwise the current value is written back as is. Line spacing below follows the
            // same rule.
            float value = modelType.getLetterSpacing();
            if (value > 0.0f) {
                value = FloatUtils.subtract(value, 0.1f);
            }
            modelType.setLetterSpacing(value);
            letterSpacingValue.setText(value + "");
            EventPoster.getInstance().post(new ModelTypeBeanEvent(modelType));
        } else if (id == R.id.rlLetterSpacingIncrease) {
            // Increases by 0.1 only while below 40. Unlike the decrease branch, the bean and label
            // are touched only when the value changes, but the event is posted either way.
            float value = modelType.getLetterSpacing();
            if (value < 40.0f) {
                value = FloatUtils.add(value, 0.1f);
                modelType.setLetterSpacing(value);
                letterSpacingValue.setText(value + "");
            }
            EventPoster.getInstance().post(new ModelTypeBeanEvent(modelType));
        } else if (id == R.id.rlSpaceWaveDecrease) {
            int value = modelType.getSpace_wave();
            if (value > 0) {
                value--;
            }
            modelType.setSpace_wave(value);
            spaceWaveValue.setText(value + "");
            EventPoster.getInstance().post(new ModelTypeBeanEvent(modelType));
        } else if (id == R.id.rlSpaceWaveIncrease) {
            int value = modelType.getSpace_wave();
            if (value < 5) {
                value++;
            }
            modelType.setSpace_wave(value);
            spaceWaveValue.setText(value + "");
            EventPoster.getInstance().post(new ModelTypeBeanEvent(modelType));
        } else if (id == R.id.rlLineSpacingDecrease) {
            float value = modelType.getLineSpacing();
            if (value > 0.0f) {
                value = FloatUtils.subtract(value, 0.1f);
            }
            modelType.setLineSpacing(value);
            lineSpacingValue.setText(value + "");
            EventPoster.getInstance().post(new ModelTypeBeanEvent(modelType));
        } else if (id == R.id.rlLineSpacingIncrease) {
            // Same rule as the letter spacing increase: below 40 it steps up by 0.1; otherwise
            // only the event is posted.
            float value = modelType.getLineSpacing();
            if (value < 40.0f) {
                value = FloatUtils.add(value, 0.1f);
                modelType.setLineSpacing(value);
                lineSpacingValue.setText(value + "");
            }
            EventPoster.getInstance().post(new ModelTypeBeanEvent(modelType));
        } else if (id == R.id.rlRowWaveDecrease) {
            int value = modelType.getRow_wave();
            if (value > 0) {
                value--;
            }
            modelType.setRow_wave(value);
            rowWaveValue.setText(value + "");
            EventPoster.getInstance().post(new ModelTypeBeanEvent(modelType));
        } else if (id == R.id.rlRowWaveIncrease) {
            int value = modelType.getRow_wave();
            if (value < 5) {
                value++;
            }
            modelType.setRow_wave(value);
            rowWaveValue.setText(value + "");
            EventPoster.getInstance().post(new ModelTypeBeanEvent(modelType));
        } else if (id == R.id.rlPaddingTopDecrease) {
            // Each padding side has a floor of 0. The decrease branches rewrite the bean and the
            // label even when the value stays at 0.
            int value = modelType.getPaddingTop();
            if (value > 0) {
                value--;
            }
            modelType.setPaddingTop(value);
            paddingTopValue.setText(value + "");
            EventPoster.getInstance().post(new ModelTypeBeanEvent(modelType));
        } else if (id == R.id.rlPaddingTopIncrease) {
            // Padding increases while below 201, so 200 becomes 201 and 201 is the cap. The bean
            // and label change only on a real step. Bottom, left and right use the same bounds.
            int value = modelType.getPaddingTop();
            if (value < 201) {
                value++;
                modelType.setPaddingTop(value);
                paddingTopValue.setText(value + "");
            }
            EventPoster.getInstance().post(new ModelTypeBeanEvent(modelType));
        } else if (id == R.id.rlPaddingBottomDecrease) {
            int value = modelType.getPaddingBottom();
            if (value > 0) {
                value--;
            }
            modelType.setPaddingBottom(value);
            paddingBottomValue.setText(value + "");
            EventPoster.getInstance().post(new ModelTypeBeanEvent(modelType));
        } else if (id == R.id.rlPaddingBottomIncrease) {
            int value = modelType.getPaddingBottom();
            if (value < 201) {
                value++;
                modelType.setPaddingBottom(value);
                paddingBottomValue.setText(value + "");
            }
            EventPoster.getInstance().post(new ModelTypeBeanEvent(modelType));
        } else if (id == R.id.rlPaddingLeftDecrease) {
            int value = modelType.getPaddingLeft();
            if (value > 0) {
                value--;
            }
            modelType.setPaddingLeft(value);
            paddingLeftValue.setText(value + "");
            EventPoster.getInstance().post(new ModelTypeBeanEvent(modelType));
        } else if (id == R.id.rlPaddingLeftIncrease) {
            int value = modelType.getPaddingLeft();
            if (value < 201) {
                value++;
                modelType.setPaddingLeft(value);
                paddingLeftValue.setText(value + "");
            }
            EventPoster.getInstance().post(new ModelTypeBeanEvent(modelType));
        } else if (id == R.id.rlPaddingRightDecrease) {
            int value = modelType.getPaddingRight();
            if (value > 0) {
                value--;
            }
            modelType.setPaddingRight(value);
            paddingRightValue.setText(value + "");
            EventPoster.getInstance().post(new ModelTypeBeanEvent(modelType));
        } else if (id == R.id.rlPaddingRightIncrease) {
            int value = modelType.getPaddingRight();
            if (value < 201) {
                value++;
                modelType.setPaddingRight(value);
                paddingRightValue.setText(value + "");
            }
            EventPoster.getInstance().post(new ModelTypeBeanEvent(modelType));
        }
    }
}
