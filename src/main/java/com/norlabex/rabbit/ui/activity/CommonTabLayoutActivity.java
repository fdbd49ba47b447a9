/*
 * Shows one content area whose fragment depends on a tab position, inside a TabLayout that is
 * hidden and given a single tab. One of two static starters launches it, and the boolean
 * isShowFragment extra decides what tab 0 shows: a CategoryListActivity fragment built from the
 * selected category, or a ProviderListActivity fragment built from the category, label, child,
 * title and id. initViews reads the intent, finds fragments again by tag after a recreation, then
 * builds one-entry tab arrays and adds the tab. Each selection hides all existing fragments and
 * adds or shows the one for that position in a single transaction that is committed immediately.
 */
package com.norlabex.rabbit.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.CateLabel;
import com.norlabex.rabbit.model.RequirementCate;
import com.norlabex.rabbit.ui.fragment.WebViewFragment;
import com.norlabex.rabbit.utils.GlideHelper;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class CommonTabLayoutActivity extends BaseActivity {
    private static final String EXTRA_CATEGORIES = "extra_categories";
    public static final String EXTRA_SELECTED_CATEGORY = "extra_selected_category";

    @BindView(R.id.bottom_tab_layout) TabLayout mTabLayout;


    /**
     * Selects the tab-0 fragment type: true gives the category list and false gives the provider
     * list.
     */
    private Boolean isShowFragment = false;

    private CategoryListActivity categoryListFragment;
    private ProviderListActivity providerListFragment;
    private WebViewFragment mWebFragment1;
    private WebViewFragment mWebFragment2;
    private WebViewFragment mWebFragment3;
    private WebViewFragment mWebFragment4;

    /**
     * The arrays are indexed by tab position (image, pressed image, title), so each one needs at
     * least as many entries as there are tabs.
     */
    public String[] mTabRes, mTabResPressed, mTabTitle;
    /**
     * URLs for the web fragments at positions 1 to 4; index 0 is never read because position 0
     * uses a list fragment.
     */
    public String[] mUrl;

    public RequirementCate category;

    private CateLabel cataLabel;
    private CateLabel.ChildBean mChild;
    private String title;
    private int id;

    /**
     * Entry point for the category-list variant; the cast to Serializable throws
     * ClassCastException if the list's concrete class is not Serializable.
     */
    public static void startCommonTabLayoutActivity(Context context, List<RequirementCate> categories,
                                              RequirementCate selectedCategory) {
        Intent intent = new Intent(context, CommonTabLayoutActivity.class);
        intent.putExtra(EXTRA_CATEGORIES, (Serializable) categories);
        intent.putExtra(EXTRA_SELECTED_CATEGORY, selectedCategory);
        intent.putExtra("isShowFragment",true);
        context.startActivity(intent);
    }

    /**
     * Entry point for the provider-list variant; it writes isShowFragment as false so that
     * handleIntent reads the five provider extras.
     */
    public static void startCommonTabLayoutActivity2(Context context, RequirementCate selectedCategory,
                                                     CateLabel cataLabel, CateLabel.ChildBean child,
                                                     String title, int id) {
        Intent intent = new Intent(context, CommonTabLayoutActivity.class);
        intent.putExtra("cate", selectedCategory);
        intent.putExtra("cataLabel", cataLabel);
        intent.putExtra("child", child);
        intent.putExtra("title", title);
        intent.putExtra("id", id);
        intent.putExtra("isShowFragment",false);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_tablayout;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Must run before the tab is added, because adding the first tab triggers
        // onTabItemSelected, which reads category and the provider extras.
        handleIntent();
        // After a recreation the FragmentManager restores the fragments itself, and relinking the
        // fields by tag makes onTabItemSelected show the existing one instead of adding a second
        // copy.
        if (savedInstanceState != null) {
            categoryListFragment = (CategoryListActivity) getSupportFragmentManager().findFragmentByTag("categoryListFragment");
            providerListFragment = (ProviderListActivity) getSupportFragmentManager().findFragmentByTag("providerListFragment");
        }
        getCommonTabLayoutData();
    }

    private void handleIntent(){
        Intent intent = getIntent();
        // A missing extra reads as false, so an intent built by neither starter takes the
        // provider-list branch with null extras.
        isShowFragment = intent.getBooleanExtra("isShowFragment",false);
        if (isShowFragment) {
            category = (RequirementCate) intent.getSerializableExtra(EXTRA_SELECTED_CATEGORY);
        } else {
            category = (RequirementCate) getIntent().getSerializableExtra("cate");
            cataLabel = (CateLabel) getIntent().getSerializableExtra("cataLabel");
            mChild = (CateLabel.ChildBean) getIntent().getSerializableExtra("child");
            title = getIntent().getStringExtra("title");
            // A missing id reads as 0.
            id = getIntent().getIntExtra("id", 0);
        }
    }

    private void getCommonTabLayoutData() {
        // The strip stays hidden, so the user never switches tabs and only position 0 is ever
        // selected.
        mTabLayout.setVisibility(View.GONE);

        // The length must not exceed the size of the arrays below, because getTabView and the
        // listener index them by position.
        int tabLength = 1;

        mTabRes = new String[]{""};
        mTabResPressed = new String[]{""};
        mTabTitle = new String[]{""};
        mUrl = new String[]{""};

        // Mode 0 hides the tab title.
        initTabLayout(0, tabLength);
    }

    private void initTabLayout(int mode, int length) {//参数：mode为1时底部显示文字
        // The listener is registered before any tab is added, because TabLayout selects the first
        // tab as it is added, and that selection is what first puts a fragment on screen.
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                onTabItemSelected(tab.getPosition());
                // Restyles every tab on each selection: the selected one gets its pressed image
                // and text colour #FB5940, the rest get their normal image and #333333;
                // requireNonNull throws if a tab at i is missing.
                for (int i = 0; i < mTabLayout.getTabCount(); i++) {
                    View view = Objects.requireNonNull(mTabLayout.getTabAt(i)).getCustomView();
                    ImageView imageView = (ImageView) view.findViewById(R.id.common_tablayout_image);
                    TextView textView = (TextView) view.findViewById(R.id.common_tablayout_title);
                    if (i == tab.getPosition()) {//选中状态
                        GlideHelper.loadImg(mContext, mTabResPressed[i], R.mipmap.default_image_middle, imageView);
                        textView.setTextColor(Color.parseColor("#FB5940"));
                    } else {//未选中状态
                        GlideHelper.loadImg(mContext, mTabRes[i], R.mipmap.default_image_middle, imageView);
                        textView.setTextColor(Color.parseColor("#333333"));
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        //添加tab
        for (int i = 0; i < length; i++) {
                // With length 1 this adds tab 0, which is auto-selected and so runs
                // onTabItemSelected(0) from inside the loop.
                mTabLayout.addTab(mTabLayout.newTab().setCustomView(getTabView(this, i, mode)));
        }
    }

    /**
     * For example, selecting position 0 with isShowFragment true adds a new category fragment
     * tagged "categoryListFragment" the first time and shows that same instance on every later
     * time; a position outside 0 to 4 matches no case and commits an empty transaction.
     */
    private void onTabItemSelected(int position) {
        FragmentTransaction ft1 = getSupportFragmentManager().beginTransaction();
        switch (position) {
            case 0:
                hideFragments(ft1);
                if (isShowFragment){
                    if (categoryListFragment == null) {
                        categoryListFragment = CategoryListActivity.newInstance(category);
                        ft1.add(R.id.fragment_page, categoryListFragment, "categoryListFragment");
                    } else {
                        ft1.show(categoryListFragment);
                    }
                } else {
                    if (providerListFragment == null) {
                        // The provider fragment is built from all five intent values read in
                        // handleIntent.
                        providerListFragment = ProviderListActivity.startProviderListActivity(
                                mContext, category, cataLabel, mChild, title, id);
                        ft1.add(R.id.fragment_page, providerListFragment, "providerListFragment");
                    } else {
                        ft1.show(providerListFragment);
                    }
                }

                break;
            case 1:
                hideFragments(ft1);
                if (mWebFragment1 == null) {
                    // Web fragments are added without a tag, so unlike the list fragments they are
                    // not relinked after a recreation.
                    mWebFragment1 = WebViewFragment.showH5(this, mUrl[position]);
                    ft1.add(R.id.fragment_page, mWebFragment1);
                } else {
                    ft1.show(mWebFragment1);
                }

                break;
            case 2:
                hideFragments(ft1);
                if (mWebFragment2 == null) {
                    mWebFragment2 = WebViewFragment.showH5(this, mUrl[position]);
                    ft1.add(R.id.fragment_page, mWebFragment2);
                } else {
                    ft1.show(mWebFragment2);
                }

                break;
            case 3:
                hideFragments(ft1);
                if (mWebFragment3 == null) {
                    mWebFragment3 = WebViewFragment.showH5(this, mUrl[position]);
                    ft1.add(R.id.fragment_page, mWebFragment3);
                } else {
                    ft1.show(mWebFragment3);
                }
                break;
            case 4:
                hideFragments(ft1);
                if (mWebFragment4 == null) {
                    mWebFragment4 = WebViewFragment.showH5(this, mUrl[position]);
                    ft1.add(R.id.fragment_page, mWebFragment4);
                } else {
                    ft1.show(mWebFragment4);
                }
                break;
        }
        // commitNow applies the hide, add and show steps synchronously before returning; like any
        // commit it throws if the activity's state has already been saved.
        ft1.commitNow();
    }

    /**
     * Hides every fragment created so far, so when a case then shows one of them in the same
     * transaction, it is the only one left visible.
     */
    private void hideFragments(FragmentTransaction ft) {
        if (categoryListFragment != null) {
            ft.hide(categoryListFragment);
        }

        if (providerListFragment != null) {
            ft.hide(providerListFragment);
        }

        if (mWebFragment1 != null) {
            ft.hide(mWebFragment1);
        }
        if (mWebFragment2 != null) {
            ft.hide(mWebFragment2);
        }
        if (mWebFragment3 != null) {
            ft.hide(mWebFragment3);
        }
        if (mWebFragment4 != null) {
            ft.hide(mWebFragment4);
        }
    }

    public View getTabView(Context context, int position, int mode) {
        // Inflated with no parent because the view is handed to the tab as its custom view.
        View v = LayoutInflater.from(context).inflate(R.layout.item_common_tablayout, null);
        ImageView imageView = (ImageView) v.findViewById(R.id.common_tablayout_image);
        // Loads the unpressed image with default_image_middle as its placeholder; the selection
        // listener later swaps in the pressed image.
        GlideHelper.loadImg(this, mTabRes[position], R.mipmap.default_image_middle, imageView);
        TextView textView = (TextView) v.findViewById(R.id.common_tablayout_title);
        if (mode == 1) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(mTabTitle[position]);
        } else {
            textView.setVisibility(View.GONE);
        }

        return v;
    }
}
