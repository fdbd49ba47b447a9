/*
 * Shows a bottom popup where the buyer picks one value per product attribute and sees the price of
 * the SKU that matches those picks. Callers pass the attribute and SKU lists through setData
 * before the popup builds its view. onCreate then binds the views, remembers the starting price
 * text and buy button background, and hands the attribute list to a GoodsSkuAdapter. Each
 * attribute row is a single-choice tag flow whose select listener records the pick in map and
 * calls attributeView. attributeView rewrites the chosen-names label and, once every attribute has
 * a pick, looks for a SKU whose id tokens equal the recorded picks.
 */
package com.norlabex.rabbit.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.bean.Attr;
import com.norlabex.rabbit.model.Sku;
import com.norlabex.rabbit.utils.Log;
import com.jianke.ui.widget.recyclerview.CommonAdapter;
import com.jianke.ui.widget.recyclerview.base.ViewHolder;
import com.lxj.xpopup.core.BottomPopupView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

/**
 * 商品详情规格弹窗
 */
public class GoodsDetailStandardPpw extends BottomPopupView {
    private Context context;

    private TextView mPriceTv;  //价格
    private TextView mStockNumTv; //库存
    private TextView mDecideTv; //已选择
    private RecyclerView mStandardRv; //数据
    private TextView mJianTv; //减
    private TextView mAddTv; //加
    private TextView mNumTv; //数量
    private Button mBuyBtn; //购买
    private GoodsSkuAdapter mAdapter;
    /**
     * Captured in onCreate from the layout's initial text, so attributeView can put it back when
     * no SKU matches.
     */
    private CharSequence mDefaultPrice; //初始价格
    /**
     * Initial background of the buy button, restored together with mDefaultPrice when the picked
     * combination has no SKU.
     */
    private Drawable mDefaultBuyBg; //初始购买按钮背景

    private List<Attr> attrs = new ArrayList<>(); //属性数组
    private List<Sku> skus = new ArrayList<>(); //sku数组

    /**
     * Keyed by attribute id with values like "1-2" (attribute id, dash, value id). Putting the
     * same attribute again replaces its entry, so there is at most one entry per attribute and the
     * map's size counts how many attributes have a pick.
     */
    private HashMap<Object, Object> map = new HashMap<>(); //存储每个类型最终选择的id
    /**
     * Picked value names indexed like attrs; attributeView pads it with empty strings so slot i
     * always belongs to attrs.get(i).
     */
    private List<String> strings = new ArrayList<>(); //存储选择的名字

    public GoodsDetailStandardPpw(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initView();
        // Read right after initView and before any pick, so these hold the layout's untouched
        // price text and button background.
        mDefaultPrice = mPriceTv.getText();
        mDefaultBuyBg = mBuyBtn.getBackground();
        // The adapter gets whatever list attrs points to at this moment, and setData reassigns the
        // field rather than filling it, so setData has to run before onCreate for the rows to show
        // those attributes.
        mAdapter = new GoodsSkuAdapter(context, R.layout.goods_standard_product_items, attrs);
        mStandardRv.setLayoutManager(new LinearLayoutManager(context));
        mStandardRv.setAdapter(mAdapter);

    }

    private void initView() {
        //绑定布局文件
        mPriceTv = findViewById(R.id.goods_standard_price_tv);
        mStockNumTv = findViewById(R.id.goods_standard_stock_num_tv);
        mDecideTv = findViewById(R.id.goods_standard_decide_tv);
        mStandardRv = findViewById(R.id.goods_standard_rv);
        mJianTv = findViewById(R.id.goods_standard_num_jian);
        mAddTv = findViewById(R.id.goods_standard_add);
        mNumTv = findViewById(R.id.goods_standard_num);
        mBuyBtn = findViewById(R.id.btn_buy_standard);

        //退出弹窗
        findViewById(R.id.goods_standard_exit_iv).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Returns this so it can be chained onto the constructor; both fields are reassigned to the
     * caller's lists.
     */
    public GoodsDetailStandardPpw setData(List<Attr> attr, List<Sku> data) {
        this.attrs = attr;
        this.skus = data;
        return this;
    }

    //更新已选择的规格名字和匹配的价格
    private void attributeView(int position, Attr attr) {

        //已选择的id 如1-1 3-2 4-4
        Collection<Object> values = map.values();
        // Snapshot of the recorded picks, e.g. ["1-1", "3-2"], in map order; the order does not
        // matter because the comparison below uses containsAll.
        List<Object> resultList = new ArrayList<>(values);

        //每个属性对应一个名字位置，未选择的为空串
        while (strings.size() < attrs.size()) {
            strings.add("");
        }

        //选择的名字
        for (int i = 0; i < attrs.size(); i++) {
            // Only the slot of the attribute just tapped changes; other names stay as earlier
            // calls left them.
            if (attr.getAttr_id() == attrs.get(i).getAttr_id()) {
                strings.set(i, attr.getSale_attr_value().get(position).getSale_value());
            }
        }


        Log.e("add", "------111----" + resultList.toString());
        Log.e("add", "------选择的名称----" + strings.toString());

        // Empty slots are skipped, so with picks only for the first and third of three attributes
        // the label reads e.g. "Red L " with a trailing space.
        StringBuilder stringBuilder = new StringBuilder();
        for (String st : strings) {
            if (!st.equals("")) {
                stringBuilder.append(st).append(" ");
            }
        }

        //显示布局头文件的副标题
        mDecideTv.setText(stringBuilder);
        Log.e("add", "------要显示的东西----" + stringBuilder);

        // Equal sizes mean every attribute has an entry in map, since map holds at most one per
        // attribute; until then price and button are left as they are.
        if (attrs.size() == resultList.size()) {
            boolean matched = false;

            for (Sku sku : skus) { //获取 最终的价格

                //拆分sku的属性id
                String attrSaleId = sku.getAttrSaleId();
                // Tokens are compared as exact strings with no trimming, so an id string "1-1,
                // 3-2" yields " 3-2", which never equals "3-2".
                String[] split = attrSaleId.split(",");
                List<String> strings1 = Arrays.asList(split);
                Log.e("add", "------222----" + strings1.toString());

                //当匹配成功 设置最终的金额
                if (strings1.size() == resultList.size() && strings1.containsAll(resultList)) {

                    matched = true;
                    //设置查询到的金额
                    String price = "" + sku.getPrice();
                    mPriceTv.setText(price);

                    //设置商品购买按钮样式
                    mBuyBtn.setBackgroundResource(R.drawable.selector_cate_shop_btn);

                    Log.e("add", "------最终选择----" + resultList.toString());
                    Log.e("add", "------最终id----" + sku.getId());

                }

            }

            // A full set of picks with no SKU puts back the price text and button background saved
            // in onCreate.
            if (!matched) {
                mPriceTv.setText(mDefaultPrice);
                mBuyBtn.setBackgroundDrawable(mDefaultBuyBg);
            }

        }

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ppw_goods_detail_standard;
    }

    public class GoodsSkuAdapter extends CommonAdapter<Attr> {

        public GoodsSkuAdapter(Context context, int layoutId, List<Attr> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, Attr attr, int position) {
            TagFlowLayout rlShopColor = holder.getView(R.id.rl_shop_section);
            TextView tvStandardName = holder.getView(R.id.tv_standard_name);
            // One selected tag per attribute, so selectPosSet below holds at most one position and
            // the loop runs at most once.
            rlShopColor.setMaxSelectCount(1);

            ArrayList<String> list = new ArrayList<>();
            List<Attr.SaleAttrValueBean> sale_attr_value = attr.getSale_attr_value();
            for (Attr.SaleAttrValueBean sv : sale_attr_value) {
                list.add(sv.getSale_value());
            }
            tvStandardName.setText(attr.getAttr_name());
            rlShopColor.setAdapter(new TagAdapter<String>(list) {
                @Override
                public View getView(FlowLayout parent, int position, String str) {
                    TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.tag_item2, rlShopColor, false);
                    tv.setText(str);
                    return tv;
                }
            });

            //监听选择位置，更新显示项目。       类型Id和 值Id
            rlShopColor.setOnSelectListener(selectPosSet -> {
                // Clearing the only selected tag just logs; the attribute's entry in map and its
                // name in strings stay as they were.
                if (selectPosSet.isEmpty()) {
                    Log.i("add", "------没选----");
                } else {
                    for (Integer pos : selectPosSet) {
                        int attr_id = attr.getAttr_id(); //类型id
                        int sv_id = sale_attr_value.get(pos).getId(); //值ID
                        // Stored before attributeView runs, because that method reads map to
                        // decide whether every attribute has a pick.
                        map.put(attr_id, attr_id + "-" + sv_id);
                        attributeView(pos, attr); //更新视图
                        Log.i("add", "------类型选择学段----" + attr_id + "-" + sv_id);
                    }

                }

            });
        }
    }


}
