/*
 * Shows four swipeable guide images in a ViewPager and hides the hint, skip and start controls
 * while a swipe is in motion. The start button appears only on the last page. Both the start
 * button and the skip text open MainActivity and close this screen. Views are bound through
 * @BindView, and clicks arrive through @OnClick, all routed to onClick.
 */
package com.norlabex.rabbit.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.ui.adapter.GuideAdapter;
import com.jaeger.library.StatusBarUtil;

import java.util.ArrayList;

public class GuideActivity extends BaseActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {
    @BindView(R.id.vp_guide)
    ViewPager mGuideVp;
    @BindView(R.id.tv_jump)
    TextView jumpTv;
    @BindView(R.id.iv_guide_start)
    ImageView startIv;
    @BindView(R.id.tv_hint)
    TextView hintTv;
    @BindView(R.id.ll_circle)
    LinearLayout mIndicatorLayout;
    @BindView(R.id.rl_guide_one)
    RelativeLayout mGuideOneRl;
    @BindView(R.id.iv_guide_one_btn)
    ImageView mGuideOneBtn;
    private GuideAdapter mGuideAdapter;
    /**
     * Image resources in page order. The adapter gets this list, and onPageScrolled compares
     * against its last index, so adding a page also moves where the start button appears.
     */
    private static final ArrayList<Integer> GUIDE_RESOUCE_LIST = new ArrayList<Integer>() {
        {
            add(R.mipmap.ic_guide_two);
            add(R.mipmap.ic_guide_three);
            add(R.mipmap.ic_guide_four);
            add(R.mipmap.ic_guide_five);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Makes the status bar translucent with alpha 0 and no view to offset, so the guide images
        // extend under it.
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        setViews();
    }

    public void setViews() {
        mGuideAdapter = new GuideAdapter(this, GUIDE_RESOUCE_LIST);
        mGuideVp.setAdapter(mGuideAdapter);
        mGuideVp.addOnPageChangeListener(this);
    }

    /**
     * iv_guide_bg is bound for clicks but falls into default and does nothing. iv_guide_one_btn
     * only hides the overlay layout mGuideOneRl.
     */
    @OnClick({R.id.iv_guide_start, R.id.tv_jump, R.id.iv_guide_one_btn,R.id.iv_guide_bg})
    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.iv_guide_one_btn:
                mGuideOneRl.setVisibility(View.GONE);
                break;
            case R.id.iv_guide_start:
                startActivity(new Intent(GuideActivity.this, MainActivity.class));
                // finish() takes the guide off the back stack, so Back from MainActivity does not
                // return here.
                finish();
                break;
            case R.id.tv_jump:
                startActivity(new Intent(GuideActivity.this, MainActivity.class));
                finish();
                break;
                default:
                    break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // positionOffset already lies in [0,1), so % 1 leaves it unchanged. Any nonzero value
        // means the pager sits between two pages.
        float offset = positionOffset % 1;
        // Example: swiping from page 1 toward page 2 gives position 1 and offset 0.4, which hides
        // hint, skip and start. Settling at position 3 with offset 0, the last of four pages,
        // makes skip GONE and start VISIBLE.
        if (offset != 0.0) {
            hintTv.setVisibility(View.INVISIBLE);
            jumpTv.setVisibility(View.INVISIBLE);
            startIv.setVisibility(View.INVISIBLE);
        } else {
            hintTv.setVisibility(View.VISIBLE);
            // While scrolling, views become INVISIBLE and keep their layout space. Once the pager
            // settles, whichever of skip or start is not wanted becomes GONE.
            if (position == (GUIDE_RESOUCE_LIST.size() - 1)) {
                jumpTv.setVisibility(View.GONE);
                if (startIv.getVisibility() != View.VISIBLE) {
                    startIv.setVisibility(View.VISIBLE);
                }
            } else {
                jumpTv.setVisibility(View.VISIBLE);
                if (startIv.getVisibility() == View.VISIBLE) {
                    startIv.setVisibility(View.GONE);
                }
            }
        }

    }

    @Override
    public void onPageSelected(final int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

}
