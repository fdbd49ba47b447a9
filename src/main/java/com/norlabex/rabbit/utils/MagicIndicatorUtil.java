/*
 * Builds tab strips for a MagicIndicator from a list of title strings and attaches them. Callers
 * chain the setters, each of which returns the same instance, and then call one of three builders;
 * setList must come first because every builder reads list.size() at once. Each builder makes a
 * CommonNavigator whose anonymous adapter reads this instance's fields when the navigator asks for
 * views, not when the builder runs. Two builders follow a ViewPager, and the third moves only the
 * indicator on click.
 */
package com.norlabex.rabbit.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;

import com.norlabex.rabbit.views.CustomIndicator;
import com.norlabex.rabbit.views.ScaleTransitionPagerTitleView;

import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class MagicIndicatorUtil {
    /**
     * Used only as the Context for each new CommonNavigator.
     */
    private Activity activity;
    private List<String> list;
    private int leftPadding = 0;
    private float weight = 1f;
    /**
     * Title count at or below which the navigator runs in adjust mode rather than scrolling.
     */
    private int adjustNumber = 4;
    /**
     * Running denominator for the length-proportional weights in setNoIndicatatorNavigator; it is
     * reset and recomputed on each call there.
     */
    private int titleLength = 0;
    private boolean isDivideWidth = false;
    /**
     * Stored and returned by getType, but no builder reads it.
     */
    private int type = 1;

    public List<String> getList() {
        return list;
    }

    public MagicIndicatorUtil setList(List<String> list) {
        this.list = list;
        return this;
    }

    // 是否等分
    public MagicIndicatorUtil setDivideWidth(boolean divideWidth) {
        isDivideWidth = divideWidth;
        return this;
    }

    /**
     * Normal title colour for setNoIndicatatorNavigator only; until setColor is called it stays 0,
     * which Android treats as fully transparent.
     */
    private int color;

    public int getColor() {
        return color;
    }

    public MagicIndicatorUtil setColor(int color) {
        this.color = color;
        return this;
    }

    /**
     * Title colours used only by setCommonNavigator; setCommonNavigator2 hard-codes its own.
     */
    private int textNormalColor = Color.parseColor("#333333");
    private int textSelectColor = Color.parseColor("#333330");

    public int getTextNormalColor() {
        return textNormalColor;
    }

    public MagicIndicatorUtil setTextNormalColor(int textNormalColor) {
        this.textNormalColor = textNormalColor;
        return this;
    }

    public int getTextSelectColor() {
        return textSelectColor;
    }

    public MagicIndicatorUtil setTextSelectColor(int textSelectColor) {
        this.textSelectColor = textSelectColor;
        return this;
    }

    /**
     * Gradient ends passed to CustomIndicator by setCommonNavigator only.
     */
    private int starIndicatorColor = Color.parseColor("#FF300B");
    private int endIndicatorColor = Color.parseColor("#FF7B6C");

    public int getStarIndicatorColor() {
        return starIndicatorColor;
    }

    public MagicIndicatorUtil setStarIndicatorColor(int starIndicatorColor) {
        this.starIndicatorColor = starIndicatorColor;
        return this;
    }

    public int getEndIndicatorColor() {
        return endIndicatorColor;
    }

    public MagicIndicatorUtil setEndIndicatorColor(int endIndicatorColor) {
        this.endIndicatorColor = endIndicatorColor;
        return this;
    }

    public int getLeftPadding() {
        return leftPadding;
    }

    public MagicIndicatorUtil setLeftPadding(int leftPadding) {
        this.leftPadding = leftPadding;
        return this;
    }

    public float getWeight() {
        return weight;
    }

    public int getType() {
        return type;
    }

    public MagicIndicatorUtil setType(int type) {
        this.type = type;
        return this;
    }

    public MagicIndicatorUtil setWeight(float weight) {
        this.weight = weight;
        return this;
    }

    public MagicIndicatorUtil setAdjustNumber(int adjustNumber) {
        this.adjustNumber = adjustNumber;
        return this;
    }

    /**
     * Line sizes are in dp and are converted to pixels with UIUtil.dip2px when each indicator is
     * built.
     */
    private int lineWidth = 30;
    private int lineHeight = 3;
    private int lineYOffset = 5;
    private int lineRoundRadius = 2;

    public MagicIndicatorUtil setLineWidth(int lineWidth) {
        this.lineWidth = lineWidth;
        return this;
    }

    public MagicIndicatorUtil setLineHeight(int lineHeight) {
        this.lineHeight = lineHeight;
        return this;
    }

    public MagicIndicatorUtil setLineYOffset(int lineYOffset) {
        this.lineYOffset = lineYOffset;
        return this;
    }

    public MagicIndicatorUtil setLineRoundRadius(int lineRoundRadius) {
        this.lineRoundRadius = lineRoundRadius;
        return this;
    }

    public MagicIndicatorUtil(Activity activity) {
        this.activity = activity;
    }

    /**
     * ViewPager
     *
     * @param mIndicator  指示器
     * @param viewPager
     */
    public void setCommonNavigator(MagicIndicator mIndicator, ViewPager viewPager) {
        // With the default adjustNumber of 4, three titles share the full width in adjust mode,
        // while six titles make the strip scroll.
        CommonNavigator cn = new CommonNavigator(activity);
        if (list.size() <= adjustNumber) {
            cn.setAdjustMode(true);
        } else {
            cn.setAdjustMode(false);
        }
        cn.setLeftPadding(leftPadding);
        // The adapter reads list on every call, so replacing the list later changes what the next
        // rebuild shows.
        cn.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return list == null ? 0 : list.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each title is 16 sp; a click moves the ViewPager, and the bound indicator then
                // follows that page change.
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(list.get(index));
                simplePagerTitleView.setNormalColor(textNormalColor);
                simplePagerTitleView.setSelectedColor(textSelectColor);
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                CustomIndicator indicator = new CustomIndicator(context);
                indicator.setStartColor(starIndicatorColor);
                indicator.setEndColor(endIndicatorColor);
                indicator.setMode(CustomIndicator.MODE_EXACTLY);
                indicator.setLineWidth(UIUtil.dip2px(context, lineWidth));
                indicator.setLineHeight(UIUtil.dip2px(context, lineHeight));
                indicator.setYOffset(UIUtil.dip2px(context, lineYOffset));
                indicator.setRoundRadius(UIUtil.dip2px(context, lineRoundRadius));
                return indicator;
            }

            @Override
            public float getTitleWeight(Context context, int index) {
                // Only the first tab takes the custom weight, and every other tab gets 1, so
                // weight 2 makes the first tab twice as wide as each of the others.
                if (index == 0) {
                    return weight;
                }
                return 1F;
            }
        });
        mIndicator.setNavigator(cn);
        // Forwards the ViewPager's scroll and selection events to the indicator, so swiping also
        // moves the highlight.
        ViewPagerHelper.bind(mIndicator, viewPager);
    }

    /**
     * 事件绑定
     *
     * @param mIndicator  指示器
     */
    public void setCommonNavigator2(final MagicIndicator mIndicator) {
        // Same layout rules as setCommonNavigator, but with no ViewPager; the caller handles what
        // a tab selection means.
        CommonNavigator cn2 = new CommonNavigator(activity);
        if (list.size() <= adjustNumber) {
            cn2.setAdjustMode(true);
        } else {
            cn2.setAdjustMode(false);
        }
        cn2.setLeftPadding(leftPadding);
        cn2.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return list == null ? 0 : list.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(list.get(index));
                simplePagerTitleView.setNormalColor(Color.parseColor("#333333"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#333330"));
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With no pager to drive it, the click selects the tab itself and then
                        // reports a scroll at offset 0 so the line lands exactly on that tab.
                        mIndicator.onPageSelected(index);
                        mIndicator.onPageScrolled(index, 0, 0);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                CustomIndicator indicator = new CustomIndicator(context);
                // No start or end colour is set here, so the line uses CustomIndicator's own
                // colours.
                indicator.setMode(CustomIndicator.MODE_EXACTLY);
                indicator.setLineWidth(UIUtil.dip2px(context, lineWidth));
                indicator.setLineHeight(UIUtil.dip2px(context, lineHeight));
                indicator.setYOffset(UIUtil.dip2px(context, lineYOffset));
                indicator.setRoundRadius(UIUtil.dip2px(context, lineRoundRadius));
                indicator.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                return indicator;
            }

            @Override
            public float getTitleWeight(Context context, int index) {
                if (index == 0) {
                    return weight;
                }
                return 1F;
            }
        });
        // Not bound to any pager, so only title clicks change the selection.
        mIndicator.setNavigator(cn2);
    }

    /**
     * viewpager 实现
     *
     * @param mIndicator
     * @param viewPager
     */
    public void setNoIndicatatorNavigator(MagicIndicator mIndicator, ViewPager viewPager) {
        // The selected colour is fixed, the normal colour comes from the color field, and
        // getIndicator returns null, so no line is drawn under the titles.
        CommonNavigator cn = new CommonNavigator(activity);
        if (list.size() <= adjustNumber) {
            cn.setAdjustMode(true);
        } else {
            cn.setAdjustMode(false);
        }
        cn.setLeftPadding(leftPadding);
        // Sums the character counts of all titles, so ["ab","abc","abcde"] gives 10.
        titleLength = 0;
        for (int i = 0; i < list.size(); i++) {
            titleLength += list.get(i).length();
        }
        cn.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return list == null ? 0 : list.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(list.get(index));
                // The one-argument setTextSize takes scaled pixels, so this also gives 16 sp.
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setNormalColor(color);
                simplePagerTitleView.setSelectedColor(Color.parseColor("#B83AF3"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return null;
            }

            @Override
            public float getTitleWeight(Context context, int index) {
                // Divided mode uses the same first-tab weight rule as the other builders.
                if (isDivideWidth) {
                    if (index == 0) {
                        return weight;
                    }
                    return 1F;
                } else {
                    int consumeWidth = list.get(index).length();
                    // This local name hides the weight field; the first tab gets a tenth of a
                    // weight unit per character.
                    float weight = list.get(0).length() * 0.1f;
                    if (index == 0) {
                        // Takes the first title out of the denominator, so the remaining tabs
                        // share 1 minus the first weight in proportion to their lengths. This
                        // works only if index 0 is asked for once and before the others. In the
                        // example, index 0 returns 0.2 and leaves 8, index 1 returns 3 × 0.8 / 8 =
                        // 0.3, and index 2 returns 0.5, for a total of 1.
                        titleLength -= list.get(0).length();
                        return weight;
                    } else {
                        // A first title of ten or more characters pushes the first weight to 1 or
                        // more, leaving zero or negative weights for the rest.
                        return consumeWidth * ((1f - weight) / titleLength);
                    }
                }
            }
        });
        mIndicator.setNavigator(cn);
        ViewPagerHelper.bind(mIndicator, viewPager);
    }

    /**
     * Static, so a listener set through any instance replaces the one set through every other
     * instance.
     */
    private static OnIndicatorTitleClick mListener;
    /**
     * Callback that receives the position of a clicked title.
     */
    public interface OnIndicatorTitleClick {

        void onIndicatorTitle(int position);
    }

    /**
     * Stores the listener in the shared static field and returns this instance so the chain can
     * continue.
     */
    public MagicIndicatorUtil setOnIndicatorTitleClickListener(OnIndicatorTitleClick listener) {
        mListener = listener;
        return this;
    }
}
