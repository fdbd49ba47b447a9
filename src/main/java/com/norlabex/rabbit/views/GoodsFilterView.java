/*
 * Draws a three-tab sort bar for product label, sales and price, and tells the host through
 * optional listeners when the user changes the sort. currentIndex marks the active tab and starts
 * at 0, so the product tab counts as active at first. Tapping an inactive tab calls reset,
 * highlights it and notifies. Tapping the active product tab opens or closes a drop-down of
 * labelList, and tapping the active price tab flips order_type between "desc" and "asc". The
 * drop-down PopupWindow is built on first use and reused; its item clicks set currentLabel, which
 * the host reads back with the other getters.
 */
package com.norlabex.rabbit.views;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jianke.api.utils.DensityUtil;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.GoodsLabel;
import com.norlabex.rabbit.ui.adapter.GoodsFilterAdapter;
import com.norlabex.rabbit.views.decoration.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class GoodsFilterView extends LinearLayout implements View.OnClickListener {

    private RelativeLayout productLayout;
    private RelativeLayout saleLayout;
    private RelativeLayout priceLayout;
    private TextView productTv;
    private TextView saleTv;
    private TextView priceTv;
    private View productDivider;
    private View saleDivider;
    private View priceDivider;

    private PopupWindow popWnd;
    /**
     * Filled in place by setData; the drop-down adapter and getLabelIndex both read this same list
     * object.
     */
    List<GoodsLabel> labelList = new ArrayList<>();
    /**
     * Null until a label is picked in the drop-down or found by updateLabel; initFirstLabel only
     * changes the text.
     */
    private GoodsLabel currentLabel;
    /**
     * 0 product, 1 sales, 2 price; the default 0 makes the product tab count as active before any
     * tap.
     */
    private int currentIndex;
    /**
     * Kept when leaving the price tab, so returning to it shows the last direction; only a tap on
     * the already active price tab flips it.
     */
    private String order_type = "desc";


    public GoodsFilterView(Context context) {
        super(context);
        init(context);
    }

    public GoodsFilterView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public void setData(List<GoodsLabel> list) {
        // A null or empty list is ignored, leaving the earlier labels in place; otherwise the
        // contents are replaced but the list object stays the same.
        if (list != null && list.size() > 0) {
            labelList.clear();
            labelList.addAll(list);
        }
    }

    private void init(Context context) {
        setOrientation(LinearLayout.HORIZONTAL);
        // Inflates into this view, so the ids found below belong to its children.
        LayoutInflater.from(context).inflate(R.layout.layout_goods_filter, this);

        productLayout = (RelativeLayout) findViewById(R.id.rl_product);
        saleLayout = (RelativeLayout) findViewById(R.id.rl_sale);
        priceLayout = (RelativeLayout) findViewById(R.id.rl_price);
        productTv = (TextView) findViewById(R.id.tv_product);
        saleTv = (TextView) findViewById(R.id.tv_sale);
        priceTv = (TextView) findViewById(R.id.tv_price);
        productDivider = findViewById(R.id.divider_product);
        saleDivider = findViewById(R.id.divider_sale);
        priceDivider = findViewById(R.id.divider_price);

        productLayout.setOnClickListener(this);
        saleLayout.setOnClickListener(this);
        priceLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Drawable drawable = null;
        switch (v.getId()) {
            case R.id.rl_product:
                // Tapping product from another tab switches and notifies without opening the
                // drop-down; tapping it while it is already active toggles the drop-down instead.
                if (currentIndex != 0) {
                    reset();
                    productTv.setTextColor(getContext().getResources().getColor(R.color.color_orange));
                    productDivider.setVisibility(View.VISIBLE);
                    currentIndex = 0;
                    if (onGoodsLabelClickListener != null) {
                        onGoodsLabelClickListener.onGoodsLabelClickListener();
                    }
                } else {
                    // The window may not exist yet, because showPopupWindow builds it lazily on
                    // the first open.
                    if (popWnd == null) {
                        showPopupWindow();
                    } else {
                        if (popWnd.isShowing()) {
                            popWnd.dismiss();
                        } else {
                            showPopupWindow();
                        }
                    }
                }
                break;
            case R.id.rl_sale:
                // Notifies only on a switch; tapping the already active sales tab does nothing but
                // close any open drop-down.
                if (currentIndex != 1) {
                    reset();
                    saleTv.setTextColor(getContext().getResources().getColor(R.color.color_orange));
                    saleDivider.setVisibility(View.VISIBLE);
                    currentIndex = 1;
                    if (onSaleItemClickListener != null) {
                        onSaleItemClickListener.onSaleItemClick();
                    }
                }
                dismissPop();
                break;
            case R.id.rl_price:
                if (currentIndex != 2) {
                    reset();
                    priceTv.setTextColor(getContext().getResources().getColor(R.color.color_orange));
                    priceDivider.setVisibility(View.VISIBLE);
                    currentIndex = 2;
                    // Switching to price shows the kept order_type without changing it: after an
                    // earlier "asc", coming back shows the up arrow and stays "asc".
                    if (order_type.equals("desc")) {
                        //降序
                        drawable = getContext().getResources().getDrawable(R.mipmap.icon_arraw_down_orange);
                    } else {
                        //升序
                        drawable = getContext().getResources().getDrawable(R.mipmap.icon_arraw_up_orange);
                    }
                } else {
                    // Second tap on the active price tab: "desc" becomes "asc" with an up arrow,
                    // and "asc" becomes "desc" with a down arrow.
                    if (order_type.equals("desc")) {
                        //升序
                        order_type = "asc";
                        drawable = getContext().getResources().getDrawable(R.mipmap.icon_arraw_up_orange);
                    } else {
                        //降序
                        order_type = "desc";
                        drawable = getContext().getResources().getDrawable(R.mipmap.icon_arraw_down_orange);
                    }
                }
                // Every branch above sets drawable, so it is never null here. The price listener
                // fires on every price tap, switch or flip, and the host reads getOrder_type for
                // the direction.
                priceTv.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                if (onPriceItemClickListener != null) {
                    onPriceItemClickListener.onPriceClickListener();
                }
                dismissPop();
                break;
            default:
                break;
        }
    }

    public void dismissPop() {
        // Does nothing when the drop-down was never built or is already closed, so the tab
        // handlers can call it unconditionally.
        if (popWnd != null && popWnd.isShowing()) {
            popWnd.dismiss();
        }
    }

    private void showPopupWindow() {
        // Built only once; later calls reuse the same window, adapter and listeners, and only
        // re-measure and show it.
        if (popWnd == null) {
            View popView = LayoutInflater.from(getContext()).inflate(R.layout.pop_goods_filter, null);
            RecyclerView rlvGoodsFilter = (RecyclerView) popView.findViewById(R.id.rlv_goods_filter);
            rlvGoodsFilter.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            GoodsFilterAdapter goodsFilterAdapter = new GoodsFilterAdapter(getContext(), R.layout.item_goods_filter, labelList);
            rlvGoodsFilter.addItemDecoration(new SpacesItemDecoration(0, DensityUtil.dip2px(getContext(), 10)));
            rlvGoodsFilter.setAdapter(goodsFilterAdapter);
            goodsFilterAdapter.setOnItemClickListener((view, v, holder, position, category) -> {
                // position indexes labelList, the list the adapter was built from. The pick sets
                // both currentLabel and the tab text before the listener runs.
                currentLabel = labelList.get(position);
                productTv.setText(labelList.get(position).getName());
                popWnd.dismiss();
                if (onGoodsLabelClickListener != null) {
                    onGoodsLabelClickListener.onGoodsLabelClickListener();
                }
            });
            //默认弹框
            popWnd = new PopupWindow(getContext());
            // Starts at the full screen size from DensityUtil; the version block below may shrink
            // the height before showing.
            popWnd.setWidth(DensityUtil.getScreenPixel(getContext())[0]);
            popWnd.setHeight(DensityUtil.getScreenPixel(getContext())[1]);
            popWnd.setContentView(popView);
            popWnd.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.trans_80)));
            // Any close, by item click, blank-area tap or tab tap, turns the product arrow back to
            // up.
            popWnd.setOnDismissListener(() -> {
                Drawable drawableUpload = getContext().getResources().getDrawable(R.mipmap.icon_arraw_up_orange);
                productTv.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableUpload, null);
            });

            //popwindow点击空白部分关闭
            popView.findViewById(R.id.blankview).setOnClickListener(v -> dismissPop());

        }
        // On API 24 and later the height is cut to the space below the tab row: with a 1920 px
        // tall display and productLayout ending at 400 px, the popup gets 1520 px. Earlier
        // versions keep the full screen height.
        if (Build.VERSION.SDK_INT >= 24) {
            //获取productLayout的可见区域
            Rect rect = new Rect();
            productLayout.getGlobalVisibleRect(rect);
            //计算出留给下拉框的高度
            int popHeight = productLayout.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            //将计算出的高度设置为下拉框的高度
            popWnd.setHeight(popHeight);
            popWnd.showAsDropDown(productLayout, 0, 0);
        } else {
            popWnd.showAsDropDown(productLayout, 0, 0);
        }
        // The down arrow marks the drop-down as open until the dismiss listener turns it back to
        // up.
        Drawable drawableDown = getContext().getResources().getDrawable(R.mipmap.icon_arraw_down_orange);
        productTv.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableDown, null);
    }

    /**
     * Only the text changes; currentLabel and currentIndex stay as they were.
     */
    public void initFirstLabel(String labelName){
        productTv.setText(labelName);
    }

    /**
     * Greys every tab, hides every divider and puts the up arrow on product and price; callers
     * then highlight the tab they switch to.
     */
    private void reset() {
        productTv.setTextColor(getContext().getResources().getColor(R.color.font_gray));
        productDivider.setVisibility(View.INVISIBLE);
        Drawable drawableUpload = getContext().getResources().getDrawable(R.mipmap.icon_arraw_up_orange);
        productTv.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableUpload, null);
        saleTv.setTextColor(getContext().getResources().getColor(R.color.font_gray));
        saleDivider.setVisibility(View.INVISIBLE);
        priceTv.setTextColor(getContext().getResources().getColor(R.color.font_gray));
        priceDivider.setVisibility(View.INVISIBLE);
        Drawable drawableUpDown = getContext().getResources().getDrawable(R.mipmap.icon_arraw_up_orange);
        priceTv.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableUpDown, null);
    }

    public GoodsLabel getCurrentLabel() {
        return currentLabel;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public String getOrder_type() {
        return order_type;
    }

    //商品标签点击事件
    public interface OnGoodsLabelClickListener {
        /**
         * Carries no arguments, so the host learns the new state through getCurrentLabel,
         * getCurrentIndex and getOrder_type.
         */
        void onGoodsLabelClickListener();
    }

    /**
     * Optional: this and the other two listeners are each checked for null before use, so any of
     * them may be left unset.
     */
    private OnGoodsLabelClickListener onGoodsLabelClickListener;

    public void setOnGoodsLabelClickListener(OnGoodsLabelClickListener onGoodsLabelClickListener) {
        this.onGoodsLabelClickListener = onGoodsLabelClickListener;
    }

    public interface OnSaleItemClickListener {
        void onSaleItemClick();
    }

    private OnSaleItemClickListener onSaleItemClickListener;

    public void setOnSaleItemClickListener(OnSaleItemClickListener onSaleItemClickListener) {
        this.onSaleItemClickListener = onSaleItemClickListener;
    }

    public interface OnPriceItemClickListener {
        void onPriceClickListener();
    }

    private OnPriceItemClickListener onPriceItemClickListener;

    public void setOnPriceItemClickListener(OnPriceItemClickListener onPriceItemClickListener) {
        this.onPriceItemClickListener = onPriceItemClickListener;
    }

    //更新商品类型
    public void updateLabel(int label_id) {
        // An id not found in labelList leaves currentLabel and the tab text unchanged. No listener
        // is notified here.
        GoodsLabel goodsLabel = getLabelIndex(label_id);
        if (goodsLabel != null) {
            currentLabel = goodsLabel;
            productTv.setText(goodsLabel.getName());
        }
    }

    /**
     * Linear search that returns the first label with that id, or null when none matches or the
     * list is empty.
     */
    private GoodsLabel getLabelIndex(int label_id) {
        for (GoodsLabel label : labelList) {
            if (label.getId() == label_id) {
                return label;
            }
        }
        return null;
    }
}
