/*
 * Binds each search result to a list row or grid cell: cover image, title with the search term
 * highlighted, city, provider, price, sales, score, an optional comment and a row of tag chips.
 * The type given at construction switches the mode, and "grid" hides the comment and sets the cell
 * width to half the usable screen in onBindViewHolder. setSearchText stores the term that convert
 * passes to TextColorSizeHelper, so it only affects rows bound after the call.
 */
package com.norlabex.rabbit.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jianke.api.utils.DensityUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.SearchService;
import com.norlabex.rabbit.utils.TextColorSizeHelper;
import com.norlabex.rabbit.views.FlowLayout;
import com.jianke.ui.UiUtils;
import com.jianke.ui.widget.recyclerview.CommonAdapter;
import com.jianke.ui.widget.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class SearchServiceListAdapter extends CommonAdapter<SearchService> {

    /**
     * Layout mode, compared only against "grid"; null or any other value gives the list layout.
     */
    private String type;
    /**
     * Search term to highlight, null until setSearchText is called; convert reads it on every
     * bind.
     */
    private String key;

    public SearchServiceListAdapter(Context context, int layoutId, List<SearchService> datas, String type) {
        super(context, layoutId, datas);
        this.type = type;
    }

    public void setSearchText(String key) {
        this.key = key;
    }

    @Override
    protected void convert(ViewHolder holder, SearchService dataEntity, int position) {
        Glide.with(mContext).setDefaultRequestOptions(new RequestOptions().placeholder(R.mipmap.default_image_middle)
                .centerCrop()).load(dataEntity.getCover()).into(holder.getImageView(R.id.imageIv));
//name    截取title中，与搜索条件相匹配的数据。
//type    字体大小。
//textColor    文字颜色值。
//bgColor    背景颜色值。
//space 填充间距
//isCornor  是否为圆角
        String s = dataEntity.getTitle();

        List<TextColorSizeHelper.SpanInfo> spanInfos = new ArrayList<>();
        // The span rule is built anew on each bind, so the highlight follows whatever key was set
        // last.
        spanInfos.add(new TextColorSizeHelper.SpanInfo(key, UiUtils.dip2px(mContext, 14), Color.parseColor("#000000"), Color.parseColor("#FFF7C5"), UIUtil.dip2px(mContext, 2), false));

        TextView descTv = holder.getView(R.id.descTv);
        descTv.setText(TextColorSizeHelper.getTextSpan(mContext, s, spanInfos));

        holder.setText(R.id.address, dataEntity.getService().getCity_name() + "");
        holder.setText(R.id.company, dataEntity.getService().getProvider_name() + "");
        // "/套" is appended to the price before changTVsize shrinks its decimal part.
        holder.setText(R.id.moneyTv, changTVsize(dataEntity.getPrice() + "/套"));
        holder.setText(R.id.dealCountTv, dataEntity.getBuy_number() + "销量");
        holder.setText(R.id.priseNum, dataEntity.getScore() + "评分");
        // Both modes set the comment's visibility explicitly because a recycled view may still
        // carry the state of an earlier item.
        if (type != null && type.equals("grid")) {
            holder.getView(R.id.priseTv).setVisibility(View.GONE);
        } else {
            if (dataEntity.getComment() == null || dataEntity.getComment().equals("")) {
                holder.getView(R.id.priseTv).setVisibility(View.GONE);
            } else {
                holder.getView(R.id.priseTv).setVisibility(View.VISIBLE);
                holder.setText(R.id.priseTv, dataEntity.getComment());
            }
        }

        // A null or empty tag list hides the flow container instead of leaving an empty gap.
        if (dataEntity.getTag() == null || dataEntity.getTag().size() == 0) {
            holder.getView(R.id.flow).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.flow).setVisibility(View.VISIBLE);
            FlowLayout flowLayout = holder.getView(R.id.flow);//确定流式布局
            LinearLayout.LayoutParams params_value = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);//确定值布局
            // These margins are raw pixels, while the padding below is converted from dp.
            params_value.setMargins(5, 0, 5, 0);//textview周遭间距

            if (flowLayout != null) {
                // Recycled holders still hold the chips of the last item they showed, so they are
                // cleared before the new tags are added.
                flowLayout.removeAllViews();
            }

            TextView textview = null;

            for (int i = 0; i < dataEntity.getTag().size(); i++) {
                textview = new TextView(mContext);
                textview.setText(dataEntity.getTag().get(i));
                textview.setPadding(DensityUtil.dip2px(mContext, 5), DensityUtil.dip2px(mContext, 2), DensityUtil.dip2px(mContext, 5), DensityUtil.dip2px(mContext, 2));//textview内容四周间距
                textview.setMaxEms(10);//设置文字最大宽度
                // With no unit argument, this size is read as scaled pixels.
                textview.setTextSize(9);//设置字体大小
                textview.setEllipsize(TextUtils.TruncateAt.END);//超出部分省略号
                textview.setTextColor(Color.parseColor("#ff0092ff"));
                textview.setBackgroundResource(R.drawable.orange_line_radius_twodp);//配置背景
                textview.setSingleLine();//单行显示
                textview.setLayoutParams(params_value);
                flowLayout.addView(textview, params_value);
            }
        }
    }

    /**
     * Shrinks everything from the first "." to the end to 60% size. For "12.50/套" the dot is at
     * index 2, so ".50/套" is drawn smaller. A string with no dot is returned with no span.
     */
    public static SpannableString changTVsize(String st){
        SpannableString premumSS = new SpannableString(st);
        if (st.contains(".")){
            premumSS.setSpan(new RelativeSizeSpan(0.6f), st.indexOf("."), st.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return premumSS;
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // In grid mode each cell is half the screen width after removing 32dp of spacing. On a
        // 1080px screen at density 3, 32dp is 96px, giving (1080 - 96) / 2 = 492px.
        if (type != null && type.equals("grid")) {
            int[] ints = DensityUtil.getScreenPixel(mContext);
            LinearLayout view = holder.getView(R.id.lineRls);
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            // The width is written into the existing LayoutParams object of lineRls.
            layoutParams.width = (ints[0] - DensityUtil.dip2px(mContext, 32)) / 2;
        }
    }
}
