/*
 * A RelativeLayout title bar that inflates widget_title_bar and configures it from XML attributes:
 * back icon, background, title text and color, bottom line, and which header variant is shown. The
 * two shorter constructors chain to the three-argument one, which runs initView. When attrs is
 * null, initView returns before inflating anything, so the fields stay null. setTitleName, the
 * input methods and inputClearFocus therefore need the widget to have been created with
 * attributes.
 */
package com.norlabex.rabbit.live;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norlabex.rabbit.R;

public class TitleViewWidget extends RelativeLayout {
    /** 商品详情标题栏 **/
    private RelativeLayout goodsDetailsTitleLayout;
    /** 搜索标题栏 **/
    private ConstraintLayout titlebarSearchLayout;
    /** 根布局 **/
    private RelativeLayout rootView;
    /** 标题文字 **/
    private TextView titleNameTv;
    /** 自定义控件中输入框 **/
    private   EditText inputEt;
    public TitleViewWidget(Context context) {
        this(context, null);
    }

    public TitleViewWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleViewWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context,attrs);
    }
    /**
     * If an attribute is missing, the defaults are: back icon shown with ic_black_back, white
     * background, bottom line shown, bar type 1, and the parsed default title color.
     */
    private void  initView(Context context, AttributeSet attrs){
        if (attrs==null){
            return;
        }
       TypedArray typedArray=context.obtainStyledAttributes(attrs, R.styleable.TitleViewWidget);
        boolean isShowBackIcon  =typedArray.getBoolean(R.styleable.TitleViewWidget_show_back_icon,true);//是否显示返回键
        int backIcon=typedArray.getResourceId(R.styleable.TitleViewWidget_title_back_icon, R.mipmap.ic_black_back);
        int  titleBg=typedArray.getResourceId(R.styleable.TitleViewWidget_title_bg, R.color.white);
        // getString yields null when title_name is unset, and setText(null) then leaves the title
        // empty.
        String titleNameStr  =typedArray.getString(R.styleable.TitleViewWidget_title_name);
        // 1 selects the default header, 2 the search header, 3 the goods-details header; 0 or any
        // other value shows none of them.
        int  titleBarType=typedArray.getInt(R.styleable.TitleViewWidget_title_bar_type,1);
        boolean isShowLine  =typedArray.getBoolean(R.styleable.TitleViewWidget_show_bottom_line,true);//是否显示底部线
        int  titleNameColor  =typedArray.getColor(R.styleable.TitleViewWidget_title_name_color, Color.parseColor("#333333"));

        // 一定要调用recycle方法
        typedArray.recycle();
        LayoutInflater inflate = LayoutInflater.from(context);
        // Inflated with attachToRoot false and added through addView at the end, so the child
        // joins this layout only after it is fully configured.
        View view = inflate.inflate(R.layout.widget_title_bar, this, false);
        /** 默认标题栏顶部Content **/
        RelativeLayout defaultTitleBarContentLayout=view.findViewById(R.id.rl_titlebar_default);
        TextView tvLine = view.findViewById(R.id.tv_title_line);
        if (isShowLine){
            tvLine.setVisibility(VISIBLE);
        }else {
            tvLine.setVisibility(GONE);
        }
        rootView=view.findViewById(R.id.rl_titlebar_rootView);
        rootView.setBackgroundResource(titleBg);
        ImageView  titleBackIconIv=view.findViewById(R.id.iv_title_back_icon);
        titleBackIconIv.setVisibility(isShowBackIcon ? VISIBLE : GONE);
        titleBackIconIv.setImageResource(backIcon);
        titleNameTv=view.findViewById(R.id.tv_title_name);
        titleNameTv.setText(titleNameStr);
        titleNameTv.setTextColor(titleNameColor);
        /** 搜索标题栏顶部Content **/
        titlebarSearchLayout=view.findViewById(R.id.cl_titlebar_search);
        inputEt=view.findViewById(R.id.et_titlebar_input);
        /** 商品详情标题栏顶部Content **/
        goodsDetailsTitleLayout=view.findViewById(R.id.rl_goods_details_title);
        // All three headers are hidden first so the switch shows at most one. For example, bar
        // type 2 leaves only the search layout visible.
        defaultTitleBarContentLayout.setVisibility(GONE);
        titlebarSearchLayout.setVisibility(GONE);
        goodsDetailsTitleLayout.setVisibility(GONE);
        switch (titleBarType) {
            case 1:
                defaultTitleBarContentLayout.setVisibility(VISIBLE);
                break;
            case 2:
                titlebarSearchLayout.setVisibility(VISIBLE);
                break;
            case 3:
                goodsDetailsTitleLayout.setVisibility(VISIBLE);
                break;
            case 0:
                break;
            default:
                break;
        }
        addView(view);
    }

    /** 设置标题文字 **/
    public void setTitleName(String titleName){
        titleNameTv.setText(titleName);
    }

    /** 获取自定义控件中输入框内容 **/
    public String getInputContent(){
        // Returns the input trimmed, so "  shoes " gives "shoes" and all-whitespace input gives an
        // empty string.
        return inputEt.getText().toString().trim();
    }
    /** 设置自定义控件中输入框内容 **/
    public void setInputContent(String content){
        inputEt.setText(content);
    }
    /**
     * Clearing focus alone can hand focus to the first focusable view, possibly the input again.
     * Making the root focusable and requesting focus there moves focus off the EditText.
     */
    public void inputClearFocus(){
        inputEt.clearFocus();
        rootView.setFocusable(true);
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();
    }

}
