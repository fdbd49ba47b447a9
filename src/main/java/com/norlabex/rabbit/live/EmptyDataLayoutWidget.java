/*
 * A compound view for empty states, made of an image, a prompt text and an optional button. It
 * inflates widget_empty_data into itself and takes its starting text, image and button visibility
 * from XML attributes. The public setters change these after construction.
 */
package com.norlabex.rabbit.live;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norlabex.rabbit.R;

public class EmptyDataLayoutWidget extends LinearLayout {

    private TextView mEmptyPromptTv;
    private TextView mEmptyPromptBtn;

    public EmptyDataLayoutWidget(Context context) {
        // All constructors chain to the three-argument one, so initView runs exactly once per
        // instance.
        this(context, null);
    }

    public EmptyDataLayoutWidget(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmptyDataLayoutWidget(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, @Nullable AttributeSet attrs) {
        // With attachToRoot set to true the inflated views become children of this layout, and the
        // returned view is this layout itself.
        View view = LayoutInflater.from(context).inflate(R.layout.widget_empty_data, this, true);
        // When attrs is null, as with the one-argument constructor, every lookup falls back to its
        // default: a null text, the icon_empty image and a hidden button.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.EmptyDataViewWidget);
        // styleable indices: 2 = prompt text, 1 = cover image, 0 = show prompt button
        String emptyText = typedArray.getString(R.styleable.EmptyDataViewWidget_empty_text);
        int resId = typedArray.getResourceId(R.styleable.EmptyDataViewWidget_empty_image, R.mipmap.icon_empty);
        boolean isShow = typedArray.getBoolean(R.styleable.EmptyDataViewWidget_empty_show_button, false);

        // The TypedArray must not be read after recycle, so every value is copied into a local
        // first.
        typedArray.recycle();

        mEmptyPromptTv = view.findViewById(R.id.tv_empty_prompt);
        ImageView emptyCoverIv = view.findViewById(R.id.iv_empty_cover);
        mEmptyPromptBtn = view.findViewById(R.id.tv_empty_btn);

        emptyCoverIv.setImageResource(resId);
        mEmptyPromptTv.setText(emptyText);
        if (isShow) {
            mEmptyPromptBtn.setVisibility(VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so a hidden button takes no space in the layout.
            mEmptyPromptBtn.setVisibility(GONE);
        }
    }

    /**
     * 设置提示语
     *
     * @param emptyPromptText
     */
    public void setEmptyPromptTv(String emptyPromptText) {
        mEmptyPromptTv.setText(emptyPromptText);
    }


    /**
     * 设置提示按钮文字
     *
     * @param emptyPromptBtnText
     */
    public void setEmptyPromptBtnTv(String emptyPromptBtnText) {
        mEmptyPromptBtn.setText(emptyPromptBtnText);
    }

    /**
     * 设置是否展示提示按钮
     *
     * @param isShow
     */
    public void isShowPromptBtn(boolean isShow) {
        // Same visibility rule as in initView, so a widget can switch its button at run time
        // whatever the XML said.
        if (isShow) {
            mEmptyPromptBtn.setVisibility(VISIBLE);
        } else {
            mEmptyPromptBtn.setVisibility(GONE);
        }
    }
}
