/*
 * Screen with four lists: a two-column article grid, a horizontal category row, a vertical class
 * list and a vertical free-course list. initViews gives each list its adapter and then starts the
 * requests that fill them. The adapters are built first, so the response callbacks always have one
 * to fill. The free-course list is requested on every onResume rather than in initViews. A
 * response with code 0 hands its data to the adapter; any other code shows the server's message as
 * a toast. Item clicks and the three "more" views open other activities.
 */
package com.norlabex.rabbit.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jianke.api.utils.ShowMessage;

import com.norlabex.rabbit.BaseResponse;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.Designlist;
import com.norlabex.rabbit.model.LiveArticle;
import com.norlabex.rabbit.model.Requirement;
import com.norlabex.rabbit.model.teacherList;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.ui.activity.AllKnowLedgeAcivity;
import com.norlabex.rabbit.ui.activity.AllRabbitClassActivity;
import com.norlabex.rabbit.ui.activity.ClassDetailActivity;
import com.norlabex.rabbit.ui.activity.CollegeActivity;
import com.norlabex.rabbit.ui.activity.SessionDetailWebviewActivity;
import com.norlabex.rabbit.ui.adapter.DesignAdapter;
import com.norlabex.rabbit.ui.adapter.KnowAdapter;
import com.norlabex.rabbit.ui.adapter.LessonAdapter;
import com.norlabex.rabbit.ui.adapter.TeacherAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Subscriber;

public class BusCollegeFragment extends BaseFragment {
    /**
     * Also a click target, routed to onClick.
     */
    @BindView(R.id.moreTv)
    TextView moreTv;
    // 商学院
    @BindView(R.id.kwonledgeRlv)
    RecyclerView kwonledgeRlv;
    // 兔兔课堂
    @BindView(R.id.classRlv)
    RecyclerView classRlv;
    // 类型
    @BindView(R.id.recycleType)
    RecyclerView recycleType;
    // 免费课程
    @BindView(R.id.courseRlv)
    RecyclerView courseRlv;
    // 适配器
    private LessonAdapter mLessonAdapter;
    private DesignAdapter mDesignAdapter;
    private KnowAdapter mKnowAdapter;
    private TeacherAdapter mTeacherAdapter;
    // 列表
    private List<Requirement> providerList = new ArrayList<>();

    @Override
    public void onResume() {
        super.onResume();
        // Reloaded each time the fragment resumes; onResume follows view creation, so
        // mTeacherAdapter already exists.
        getFreeCourseList();
    }

    @Override
    public void initViews(View view, @Nullable Bundle savedInstanceState) {
        // Only the knowledge-list request dismisses this, on response or error. The other requests
        // leave it shown.
        showLoading();
        // Adapters are created before getDataFromServer because each response callback uses one of
        // them.
        initKnowLedgeList();
        initCollegeType();
        initClassList();
        initFreeCourse();
        getDataFromServer();

    }
    // 免费课程
    private void initFreeCourse() {
        // Starts with no data; getFreeCourseList supplies it later.
        mTeacherAdapter = new TeacherAdapter(mActivity,R.layout.item_teacher_list,null);
        courseRlv.setAdapter(mTeacherAdapter);
        courseRlv.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        mTeacherAdapter.setOnItemClickListener((parent, itemView, holder, position, item) -> {
            // The course id is passed as a string, with both optional extras null.
            ClassDetailActivity.startClassDetailActivity(mActivity, item.getId() + "",null,null);
        });
    }
    // 学院类型
    private void initCollegeType() {
        mDesignAdapter = new DesignAdapter(mActivity, R.layout.item_college_type, null);
        recycleType.setAdapter(mDesignAdapter);
        mDesignAdapter.setData("type");
        recycleType.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        // The tapped category is passed to CollegeActivity, whereas the "more" view passes null.
        mDesignAdapter.setOnItemClickListener((parent, itemView, holder, position, item) -> {
            CollegeActivity.startCollegeActivity(mActivity, item);
        });
    }

    private void getDataFromServer() {
        getCollegeType();
        getKnowLedgeList();
        getFreeClassList();
    }

    private void getCollegeType() {
        ApiClient.getApi().Dictionarieslist()
                .subscribe(new Subscriber<BaseResponse<List<Designlist>>>() {
                    @Override
                    public void onCompleted() {}
                    @Override
                    public void onError(Throwable e) {}
                    @Override
                    public void onNext(BaseResponse<List<Designlist>> listBaseResponse) {
                        // Code 0 marks success; any other code shows the server's message instead
                        // of data.
                        if (listBaseResponse.getCode() == 0){
                            mDesignAdapter.setDatas(listBaseResponse.getData());
                        }else{
                            ShowMessage.showToast(mActivity, listBaseResponse.getMsg());
                        }
                    }
                });
    }

    private void getFreeCourseList() {
        HashMap<String, Object> value = new HashMap<>();
        // Request filter type 1, the same value the knowledge-list request sends.
        value.put("type", 1);
        ApiClient.getApi().noMoneyList(value)
                .subscribe(new Subscriber<BaseResponse<List<teacherList>>>() {
                    @Override
                    public void onCompleted() {}
                    @Override
                    public void onError(Throwable e) {
                    }
                    @Override
                    public void onNext(BaseResponse<List<teacherList>> listBaseResponse) {
                        if (listBaseResponse.getCode() == 0){
                            mTeacherAdapter.setDatas(listBaseResponse.getData());
                        }else{
                            ShowMessage.showToast(mActivity, listBaseResponse.getMsg());
                        }
                    }
                });
    }
    private void getFreeClassList() {
        HashMap<String, Object> value = new HashMap<>();
        // Sent with no parameters; ApiClient::map turns the response into the plain list, and
        // errors are ignored.
        ApiClient.getApi().schoolList(value)
                .map(ApiClient::map)
                .subscribe(new Subscriber<List<Requirement>>() {
                    @Override
                    public void onCompleted() {}
                    @Override
                    public void onError(Throwable e) {}
                    @Override
                    public void onNext(List<Requirement> requirement) {
                        // A null or empty result leaves the adapter unchanged.
                        if (requirement != null && requirement.size() > 0) {
                            // Results are appended, not replaced: two responses of 3 items each
                            // leave 6 in the adapter.
                            providerList.addAll(requirement);
                            mLessonAdapter.setDatas(providerList);
                        }
                    }
                });
    }

    private void getKnowLedgeList() {
        HashMap<String, Object> value = new HashMap<>();
        value.put("type", 1);
        ApiClient.getApi().liveArticle(value)
                .subscribe(new Subscriber<BaseResponse<List<LiveArticle>>>() {
                    @Override
                    public void onCompleted() {}
                    @Override
                    public void onError(Throwable e) {
                            // On failure the loading indicator is hidden as well.
                            ShowMessage.showToast(mActivity, e.toString());
                            dismissLoading();
                    }
                    @Override
                    public void onNext(BaseResponse<List<LiveArticle>> listBaseResponse) {
                        if (listBaseResponse.getCode() == 0){
                            mKnowAdapter.setDatas(listBaseResponse.getData());
                        }else{
                            ShowMessage.showToast(mActivity, listBaseResponse.getMsg());
                        }
                        // Runs on both branches, so the indicator hides whether the server reports
                        // success or not.
                        dismissLoading();
                    }
                });
    }
    // 兔兔课堂
    private void initClassList() {
        // Built with the activity and the "type" string only; its data comes from
        // getFreeClassList.
        mLessonAdapter = new LessonAdapter(getActivity(), "type");
        classRlv.setAdapter(mLessonAdapter);
        classRlv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_bus_college;
    }
    // 商学院
    private void initKnowLedgeList() {
        mKnowAdapter = new KnowAdapter(mActivity, R.layout.item_know_list,null,null);
        kwonledgeRlv.setAdapter(mKnowAdapter);
        // Two columns, so 5 articles fill three rows with the last row half full.
        kwonledgeRlv.setLayoutManager(new GridLayoutManager(mActivity, 2));
        mKnowAdapter.setOnItemClickListener((parent, itemView, holder, position, item) -> {
            LiveArticle liveArticle = item;
            // pay_status 0 with is_free 0 opens the web page; pay_status 0 with any other is_free
            // opens class details by live_id; any nonzero pay_status opens the web page. For
            // example, pay_status 1 with is_free 1 goes to showH5.
            if (liveArticle.getPay_status() == 0){
                if (liveArticle.getIs_free()==0){
                    SessionDetailWebviewActivity.showH5(mActivity, liveArticle.getUrl(),liveArticle.getId());
                }else{
                    ClassDetailActivity.startClassDetailActivity(mActivity,liveArticle.getLive_id()+"",liveArticle.getUrl(),liveArticle.getId());
                }
            }else {
                SessionDetailWebviewActivity.showH5(mActivity, liveArticle.getUrl(),liveArticle.getId());
            }
        });
    }

    @OnClick({R.id.moreTv, R.id.classMoreTv,R.id.courseMoreTv})
    public void onClick(View view) {
        // Dispatches by view id; an id not listed does nothing.
        switch (view.getId()) {
            case R.id.moreTv:
                AllKnowLedgeAcivity.stcartAllKnowLedgeAcivity(mActivity);
                break;
            case R.id.classMoreTv:
                AllRabbitClassActivity.startAllRabbitClassActivity(mActivity);
                break;
            case R.id.courseMoreTv:
                // Passes no category, unlike a tap in the type row.
                CollegeActivity.startCollegeActivity(mActivity,null);
                break;
        }
    }
}
