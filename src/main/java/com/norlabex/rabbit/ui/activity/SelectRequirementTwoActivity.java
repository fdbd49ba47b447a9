/*
 * Shows a two-pane category picker: the left list holds the top-level categories passed in by the
 * caller, and the right list shows the children of whichever left row is selected. Two static
 * starters build the intent, one for a plain start and one that waits for a result under
 * REQUEST_CODE_APPLY. initViews reads the extras, finds the index of the preselected category, and
 * builds both adapters. Tapping a left row swaps the right list's data. Tapping a right row either
 * returns that child as the result in apply mode or opens ReleaseRequirementsActivity with it.
 */
package com.norlabex.rabbit.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.Category;
import com.norlabex.rabbit.ui.adapter.LeftCategoryAdapter;
import com.norlabex.rabbit.ui.adapter.RightCategoryAdapter;
import com.jianke.ui.widget.recyclerview.CustomerDecoration;

import java.io.Serializable;
import java.util.List;

public class SelectRequirementTwoActivity extends BaseActivity {

    /**
     * These keys are shared between the starters that write the extras and initViews that reads
     * them, so they must stay in step.
     */
    private static final String EXTRA_CATEGORIES = "extra_categories";
    private static final String EXTRA_SELECTED_CATEGORY = "extra_selected_category";
    private static final String EXTRA_IS_RELEASE_SERVICE = "extra_is_release_service";
    private static final String EXTRA_IS_APPLY= "extra_is_apply";

    @BindView(R.id.titleTV)
    TextView titleTV;

    @BindView(R.id.leftCategoryRV)
    RecyclerView leftCategoryRV;
    @BindView(R.id.rightCategoryRV)
    RecyclerView rightCategoryRV;

    private List<Category> leftCategories;
    private List<Category> rightCategories;

    private LeftCategoryAdapter leftCategoryAdapter;
    private RightCategoryAdapter rightCategoryAdapter;
    private Category category;
    /**
     * Index of the preselected category in leftCategories; it is set once and not updated when the
     * user taps another left row.
     */
    private int selectIndex;
    private boolean isApply;
    public final static int REQUEST_CODE_APPLY = 100;
    /**
     * The list is cast to Serializable, so the caller must pass a serializable List
     * implementation. EXTRA_IS_APPLY is not set here, so isApply reads false and right-row taps
     * open the release screen.
     */
    public static void startSelectRequirementTwoActivity(Context ac,List<Category> categories,Category category,boolean isReleaseService){
        Intent intent=new Intent(ac,SelectRequirementTwoActivity.class);
        intent.putExtra(EXTRA_CATEGORIES, (Serializable) categories);
        intent.putExtra(EXTRA_SELECTED_CATEGORY, category);
        intent.putExtra(EXTRA_IS_RELEASE_SERVICE, isReleaseService);
        ac.startActivity(intent);
    }

    /**
     * EXTRA_IS_RELEASE_SERVICE is not set here, so if isApply is false the release screen is
     * opened with false. When isApply is true, the caller gets the chosen child back under the key
     * "cat".
     */
    public static void startActivityForApply(Activity activity, List<Category> categories, Category category, boolean isApply) {
        Intent intent = new Intent(activity, SelectRequirementTwoActivity.class);
        intent.putExtra(EXTRA_CATEGORIES, (Serializable) categories);
        intent.putExtra(EXTRA_SELECTED_CATEGORY, category);
        intent.putExtra(EXTRA_IS_APPLY, isApply);
        activity.startActivityForResult(intent, REQUEST_CODE_APPLY);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_requirement_two;
    }


    @Override
    protected void initViews(Bundle savedInstanceState) {
        titleTV.setText("请选择需求类型");
        Intent it=getIntent();
        // The unchecked cast assumes the extra holds a non-null, non-empty list, because the
        // get(selectIndex) call below throws otherwise.
        leftCategories= (List<Category>) it.getSerializableExtra(EXTRA_CATEGORIES);
        category= (Category) it.getSerializableExtra(EXTRA_SELECTED_CATEGORY);
        isApply= getIntent().getBooleanExtra(EXTRA_IS_APPLY, false);
        // Must run after category is read, because getSelectIndex dereferences it.
        selectIndex=getSelectIndex();
        rightCategories=leftCategories.get(selectIndex).getChild();
        leftCategoryAdapter=new LeftCategoryAdapter(mContext,leftCategories,selectIndex);
        leftCategoryAdapter.setOnItemClickListener(
                (view, itemView, holder, position, item) -> {
                    leftCategoryAdapter.setSelectIndex(position);
                    rightCategoryAdapter.setDatas(leftCategories.get(position).getChild());
                }

        );

        rightCategoryAdapter=new RightCategoryAdapter(mContext,rightCategories);
        rightCategoryAdapter.setOnItemClickListener(
                (view, itemView, holder, position, item) -> {
                    // isApply decides between returning a result to the caller and moving on to
                    // the release flow.
                    if (isApply) {
                        Intent data = new Intent();
                        data.putExtra("cat", item);
                        setResult(RESULT_OK, data);
                        finish();
                    } else {
                        ReleaseRequirementsActivity.startAddressAddAndUpdateActivity(mContext, item, getIntent().getBooleanExtra(EXTRA_IS_RELEASE_SERVICE, false));
                    }
                }
        );
        leftCategoryRV.setLayoutManager(new LinearLayoutManager(mContext));
        leftCategoryRV.setAdapter(leftCategoryAdapter);

        rightCategoryRV.setLayoutManager(new LinearLayoutManager(mContext));
        rightCategoryRV.addItemDecoration(CustomerDecoration.getDefaultDecoration(mContext));
        rightCategoryRV.setAdapter(rightCategoryAdapter);
    }


    @OnClick({
            R.id.backRL
    })
    public void onClick(View v) {//返回键响应
        if (v.getId() == R.id.backRL) {
            finish();
        }
    }

    /**
     * Linear search by id, comparing ids with ==. For example, ids [5, 8, 9] and a selected id of
     * 8 give 1. Any unmatched id gives 0, so the first category is shown.
     */
    private int getSelectIndex(){
        for(int i=0;i<leftCategories.size();i++){
            if(leftCategories.get(i).getId()==category.getId()){
                return i;
            }
        }
        return 0;
    }
}
