/*
 * A reusable row widget with a left label, an arrow image and a right-hand area that holds a plain
 * hint text and an edit field, of which only one is shown depending on edit mode. The constructors
 * that take attributes inflate the layout and then apply the XML attributes once. The
 * single-argument constructor inflates nothing, so the setters need a view built through the other
 * constructors. setValue writes to both the hint text and the edit field, while getValue reads
 * only the edit field.
 */
package com.cyrevel.evaluation.trees.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyrevel.evaluation.trees.R;

/**
 * 公用的条目，用来跳转到选择页面
 * <p>
 * 可以在 xml 中配置的属性有：
 * ①条目左边文字内容
 * ②条目右边文字内容
 * ③条目中间提示文字
 * ④是否显示右边的箭头
 * ⑤是否可编辑
 * ⑥最大输入长度
 * ⑦是否单行显示
 * ⑧设置背景
 * <p>
 */
public class ChoiceLayout extends RelativeLayout {

    private TextView mText;
    private ImageView mImg;
    private EditText mEdit;
    private TextView hintTv;
    /**
     * Background resource id from choiceBackground; 0 means none was given, and init skips it in
     * that case.
     */
    private int bgRes;

    public ChoiceLayout(Context context) {
        super(context);
    }

    public ChoiceLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ChoiceLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Inflation has to come first because initAttrs writes into the child views that initView
     * looks up.
     */
    private void init(Context context, AttributeSet attrs) {
        initView(context);
        initAttrs(context, attrs);
        if (bgRes != 0) {
            // The background goes to the inner row layout, not to this view itself.
            findViewById(R.id.rl_addhandle_lsh).setBackgroundResource(bgRes);
        }
    }

    private void initView(Context context) {
        // Passing true attaches the inflated children to this layout, so findViewById can find
        // them here.
        LayoutInflater.from(context).inflate(R.layout.view_go_right, this, true);
        mText = findViewById(R.id.text_what_choice);
        hintTv = findViewById(R.id.text_hint);
        mEdit = findViewById(R.id.et_addhandle_lsh);
        mImg = findViewById(R.id.iv1);
    }

    public void setTitle(String text) {
        mText.setText(text);
    }

    /**
     * Writes to both views so the value shows in whichever one is visible, and turns the hint text
     * dark grey.
     */
    public void setValue(String value) {
        hintTv.setText(value);
        mEdit.setText(value);
        hintTv.setTextColor(Color.parseColor("#333333"));
    }

    public String getTitle() {
        return mText.getText().toString();
    }

    /**
     * Reads only the edit field; this still works in non-edit mode because setValue fills the
     * hidden edit field too.
     */
    public String getValue() {
        return mEdit.getText().toString();
    }

    /**
     * Makes the whole row non-clickable whatever visibility is passed.
     */
    public void setImgVisibility(int visiable) {
        mImg.setVisibility(visiable);
        setClickable(false);
    }

    public void setEditEnable(boolean enable) {
        if (mEdit != null) {
            mEdit.setEnabled(enable);
        }
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ChoiceLayout);
        String what_choice = typedArray.getString(R.styleable.ChoiceLayout_choiceWhat);
        String title = typedArray.getString(R.styleable.ChoiceLayout_choiceTitle);
        boolean show_img = typedArray.getBoolean(R.styleable.ChoiceLayout_choiceShowImg, true);
        boolean is_edit_mode = typedArray.getBoolean(R.styleable.ChoiceLayout_choiceEditMode, false);
        // -1 means no length limit, which the check before setFilters relies on.
        int max_length = typedArray.getInt(R.styleable.ChoiceLayout_choiceMaxLength, -1);
        String hint = typedArray.getString(R.styleable.ChoiceLayout_choiceHint);
        boolean single_line = typedArray.getBoolean(R.styleable.ChoiceLayout_choiceSingleLine, true);
        bgRes = typedArray.getResourceId(R.styleable.ChoiceLayout_choiceBackground, 0);
        // An empty hint attribute is skipped, so the literal "NoText" is the way to clear both
        // hints explicitly.
        if (!TextUtils.isEmpty(hint)) {
            mEdit.setHint(hint);
            hintTv.setText(hint);
            if (TextUtils.equals(hint, "NoText")) {
                mEdit.setHint("");
                hintTv.setText("");
            }
        }
        mText.setText(what_choice);
        if (!TextUtils.isEmpty(title)) {
            mEdit.setText(title);
            // Moves the cursor to the end of the text, so a title of "abc" leaves it at position
            // 3.
            mEdit.setSelection(title.length());
        }
        if (show_img) {
            mImg.setVisibility(VISIBLE);
        } else {
            mImg.setVisibility(GONE);
        }
        if (is_edit_mode) {
            hintTv.setVisibility(GONE);
            mEdit.setVisibility(VISIBLE);
        } else {
            hintTv.setVisibility(VISIBLE);
            mEdit.setVisibility(GONE);
        }
        if (max_length != -1) {
            // Replaces any existing input filters; a max length of 11 stops typing after 11
            // characters.
            mEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(max_length)});
        }

        mEdit.setSingleLine(single_line);
    }
}
