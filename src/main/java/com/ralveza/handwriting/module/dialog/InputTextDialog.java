/*
 * Collects free text in a field capped at 10000 characters, with a live count and four option
 * buttons. The option views go to the base dialog's clickListener, and close only dismisses. A
 * TextWatcher rewrites the count after each edit and cuts any excess, then moves the cursor and
 * shows a toast. The count label keeps the layout's text until the first edit.
 */
package com.ralveza.handwriting.module.dialog;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.ralveza.handwriting.R;
import com.ralveza.handwriting.module.base.BaseDialog;

import viewholder.DialogViewHolder;

public class InputTextDialog extends BaseDialog implements View.OnClickListener {
    private EditText contentEditText;
    private TextView optionFourView;
    private TextView optionOneView;
    private TextView optionThreeView;
    private TextView optionTwoView;
    private TextView wordCountView;
    private TextView closeView;

    @Override
    public void bindViews(DialogViewHolder holder, BaseDialog dialog) {
        this.closeView = (TextView) holder.findViewById(R.id.close);
        this.optionOneView = (TextView) holder.findViewById(R.id.option1);
        this.optionTwoView = (TextView) holder.findViewById(R.id.option2);
        this.optionThreeView = (TextView) holder.findViewById(R.id.option3);
        this.optionFourView = (TextView) holder.findViewById(R.id.option4);
        this.contentEditText = (EditText) holder.findViewById(R.id.input);
        this.wordCountView = (TextView) holder.findViewById(R.id.word_cnt);
        this.closeView.setOnClickListener(this);
        this.optionOneView.setOnClickListener(this.clickListener);
        this.optionTwoView.setOnClickListener(this.clickListener);
        this.optionThreeView.setOnClickListener(this.clickListener);
        this.optionFourView.setOnClickListener(this.clickListener);
        // Only afterTextChanged does any work; the other two callbacks exist because the interface
        // requires them.
        this.contentEditText.addTextChangedListener(new TextWatcher() {
            private int editEnd;
            private int editStart;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            @SuppressLint("ShowToast")
            public void afterTextChanged(Editable s) {
                // The count is set from the length before trimming. An overflowing paste can
                // briefly produce, say, 10005/10000, but the delete below runs this watcher again
                // and writes the trimmed length.
                InputTextDialog.this.wordCountView.setText(s.length() + "/10000");
                // The selection is read before any trimming, because the delete range is measured
                // back from it.
                this.editStart = InputTextDialog.this.contentEditText.getSelectionStart();
                this.editEnd = InputTextDialog.this.contentEditText.getSelectionEnd();
                // Over 10000, the excess just before the cursor start is removed (from the end when
                // the text was set whole, cursor at 0). With 10001 characters and the cursor at the
                // end, index 10000 is deleted, leaving 10000.
                if (s.length() > 10000) {
                    int over = s.length() - 10000;
                    if (this.editStart >= over) s.delete(this.editStart - over, this.editEnd); else s.delete(10000, s.length());
                    // Moves the cursor to the offset where the selection ended before the cut.
                    InputTextDialog.this.contentEditText.setSelection(this.editEnd);
                    Toast.makeText(InputTextDialog.this.context, "最多只能输入" + 10000 + "个汉字~", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.close) {
            dismiss();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_input;
    }
}
