/*
 * Lets the user book a table for a food listing passed in by the launching intent. The booking
 * choices are a day within the next ten days, an hour from a rolling hourly list, a party size
 * from 2 to 30, a hall or private room, and a note. Each choice lives in its own horizontal
 * RecyclerView of OrderBean items. A tap clears the other selections, stores the chosen value in a
 * field and re-sorts the list through setTop. Submitting converts the stored choices into request
 * parameters for ApiClient.foodPlan. On success it opens the order detail screen for the same id.
 */
package com.norlabex.rabbit.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jianke.api.utils.ShowMessage;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.DelReceiverBean;
import com.norlabex.rabbit.model.FoodDetail;
import com.norlabex.rabbit.model.OrderBean;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.ui.adapter.ResAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class OrderLocationActivity extends BaseActivity {

    @BindView(R.id.titleTV)
    TextView titleTv;
    @BindView(R.id.recycleTime)
    RecyclerView recycleTime;
    @BindView(R.id.recycleDate)
    RecyclerView recycleDate;
    @BindView(R.id.recycleType)
    RecyclerView recycleType;
    @BindView(R.id.ed_content)
    EditText ed_content;
    @BindView(R.id.num)
    TextView num;
    @BindView(R.id.recyclePerson)
    RecyclerView recyclePerson;
    private Calendar mCalendar;
    /**
     * Ten day labels, built by getMonth: index 0 and 1 become the today and tomorrow labels, and
     * the rest hold MM.dd dates.
     */
    String[] months = new String[10];
    /**
     * Hour-of-day values from getTimeByHour; the hours wrap past midnight, so the list can repeat
     * an hour.
     */
    Integer[] hours = new Integer[25];
    int dayForWeek = 0;
    String[] weekDays= new String[]{
            "周日", "周一", "周二", "周三", "周四", "周五", "周六"
    };
    private FoodDetail.DataBean mDataBean;
    private List<OrderBean> date,mType,time,mCates;
    private String mTimes,mDates ;
    private String mTitle;
    /**
     * Defaults used if the user never taps: type 1 is the hall, and a party of 2 matches the first
     * person-count item.
     */
    private int mTypes = 1, mPersonNum= 2;
    private ResAdapter mTagsAdapter;
    /**
     * Assigned only inside setTop, so every attach below must come after the setTop call in the
     * same click handler.
     */
    private ItemTouchHelper.Callback mCallback;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        initTitleBar();

    }


    /**
     * The order matters: date must exist before getMonth fills it, and hours before initTime reads
     * it. initRoomList runs before initPersonNum, so the first room list uses the default party of
     * 2.
     */
    private void initTitleBar() {

        date = new ArrayList<>();

        getTimeByHour();
        getMonth();
        handleIntent();
        initEdit();
        initRoomList();
        initPersonNum();
        initDate();
        initTime();

    }


    /**
     * Each pass formats the current day and then moves the calendar forward one day.
     */
    private void getMonth() {

        Calendar calendar = Calendar.getInstance();
        for (int i = 0; i < 10 ; i++) {
            SimpleDateFormat sdf = new SimpleDateFormat("MM.dd");
            months[i] = sdf.format(new Date(calendar.getTimeInMillis()));
            calendar.add(Calendar.DATE,1);
            // At i = 0 this stores today's MM.dd. From i = 1 on, months[0] already holds the today
            // label, so mDates ends as that label, which getDataFromServer converts back into a
            // date.
            mDates = months[0];
            months[0] = "今天";
            // Setting index 1 here at i = 0 is harmless: at i = 1 the slot is first overwritten
            // with tomorrow's date, then reset to the label before the check below.
            months[1] = "明天";

            // This maps DAY_OF_WEEK to 1..7 with Sunday as 7, read from the already advanced
            // calendar; weekDays[dayForWeek - 1] then picks the label.
            if (calendar.get(Calendar.DAY_OF_WEEK)==Calendar.SUNDAY) {
                dayForWeek=7;
            }else{
                dayForWeek=calendar.get(Calendar.DAY_OF_WEEK)-1;
            }
            // The today and tomorrow items carry an empty sub-label instead of a weekday.
            if (months[i].equals("今天")||months[i].equals("明天")){
                date.add(new OrderBean(i,months[i],""));
            }else
            {
                date.add(new OrderBean(i,months[i],weekDays[dayForWeek-1]));
            }

        }

    }
    /**
     * Starts one hour after now. For example, at 14:30 the values are 15, 16, …, 23, 0, …, 15, so
     * the first and last entries match.
     */
    public void getTimeByHour() {

        mCalendar = Calendar.getInstance();
        for (int i = 0; i < 25; i++) {
            mCalendar.add(Calendar.HOUR_OF_DAY,1);
            hours[i] =mCalendar.get(Calendar.HOUR_OF_DAY);
        }
        // The default time is the first hour in the list, for example "15:00".
        mTimes = hours[0] + ":00";
    }

    private void initTime() {

        time = new ArrayList<>();

        // Each item's id is its index, and its label is the hour plus ":00".
        for (int i = 0; i < hours.length; i++) {
            time.add(new OrderBean(i,hours[i]+":00",""));
        }

        ResAdapter adapter = new ResAdapter(mContext, R.layout.item_resaurant_order,null);
        recycleTime.setLayoutManager(new LinearLayoutManager(mContext,RecyclerView.HORIZONTAL,false));
        recycleTime.setAdapter(adapter);
        adapter.setDatas(time);
        // initCateStatus clears every item in the list first, so at most one time stays selected;
        // mTimes takes the label string.
        adapter.setOnItemClickListener((view, itemView, holder, position, o) -> {
            initCateStatus(time);
            OrderBean bean = o;
            bean.setSelected(!bean.isSelected());

            mTimes = bean.getName();
            if (bean.isSelected()) {
                bean.setTime(System.currentTimeMillis());
                setTop(time,adapter);
                // A new ItemTouchHelper is attached on every selection, using the callback setTop
                // has just built around this list and adapter.
                new ItemTouchHelper(mCallback).attachToRecyclerView(recycleTime);
            }

        });


    }

    private void initDate() {

        ResAdapter adapter = new ResAdapter(mContext, R.layout.item_resaurant_order,null);
        recycleDate.setLayoutManager(new LinearLayoutManager(mContext,RecyclerView.HORIZONTAL,false));
        recycleDate.setAdapter(adapter);
        adapter.setDatas(date);
        adapter.setOnItemClickListener((view2, itemView, holder, position, o) -> {
            //使列表里所有项的isSelected为false
            initCateStatus(date);

            OrderBean bean = o;
            bean.setSelected(!bean.isSelected());
            // mDates stores the label as shown (today, tomorrow or MM.dd); the request builder
            // resolves the two labels into dates.
            mDates=bean.getName();
            if (bean.isSelected()) {

                bean.setTime(System.currentTimeMillis());
                setTop(date,adapter);
                new ItemTouchHelper(mCallback).attachToRecyclerView(recycleDate);

            }

        });
    }

    private void initPersonNum() {

        mCates = new ArrayList<>();
        // Creates 29 items with ids 2..30, each labelled with the count and the people suffix; the
        // id is what becomes mPersonNum.
        for (int i = 0; i < 29; i++) {
           mCates.add(new OrderBean(i + 2,(i+2)+"人","")) ;
        }

        mTagsAdapter = new ResAdapter(mContext, R.layout.item_resaurant_order,null);
        recyclePerson.setLayoutManager(new LinearLayoutManager(mContext,RecyclerView.HORIZONTAL,false));
        recyclePerson.setAdapter(mTagsAdapter);
        mTagsAdapter.setDatas(mCates);
        mTagsAdapter.setOnItemClickListener((view1, itemView, holder, position, o) -> {
            initCateStatus(mCates);
            OrderBean bean = o;
            bean.setSelected(!bean.isSelected());
            mPersonNum = bean.getId();
            // Rebuilds the room list with a fresh adapter, so the hall or room choice is lost and,
            // below six people, mTypes is reset to the hall.
            initRoomList();
            if (bean.isSelected()) {
                bean.setTime(System.currentTimeMillis());
                setTop(mCates,mTagsAdapter);
                new ItemTouchHelper(mCallback).attachToRecyclerView(recyclePerson);
            }
        });

    }
    private void initRoomList() {
        ResAdapter adapter = new ResAdapter(mContext, R.layout.item_resaurant_order,null);
        recycleType.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL,false));
        recycleType.setAdapter(adapter);

        mType = new ArrayList<>();
        mType.add(new OrderBean(1,"大厅",""));
        // Below six people, the private room shows a minimum-size note and the list has no click
        // handler. mTypes then falls back to the main hall.
        if (mPersonNum<6){
            mTypes = 1;
            mType.add(new OrderBean(2,"包间","6人起订"));
            // A null listener means taps on either room item change nothing.
            adapter.setOnItemClickListener(null);
        }else {
            mType.add(new OrderBean(2,"包间",""));
            // From six people up, the room choice behaves like the other lists: clear all, select
            // the tapped item, store its id (1 hall, 2 room).
            adapter.setOnItemClickListener((view12, itemView, holder, position, o) -> {
                initCateStatus(mType);
                OrderBean bean = o;
                bean.setSelected(!bean.isSelected());
                mTypes = bean.getId();
                if (bean.isSelected()) {
                    bean.setTime(System.currentTimeMillis());
                    setTop(mType,adapter);
                    new ItemTouchHelper(mCallback).attachToRecyclerView(recycleType);
                }
            });
        }
        // The data is set after the listener branch, so both the two items and the click behaviour
        // are ready when the list binds.
        adapter.setDatas(mType);
    }
    /**
     * Sorts the list by OrderBean's own ordering, refreshes the adapter and builds the drag
     * callback that the caller attaches next.
     */
    private void setTop(List<OrderBean> tops,ResAdapter adapter) {
        mCallback = new ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN, ItemTouchHelper.RIGHT) {
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                int fromPosition = viewHolder.getAdapterPosition();
                int toPosition = target.getAdapterPosition();
                // Moves the item one step at a time with adjacent swaps. For example, moving from
                // 1 to 3 swaps (1,2) and then (2,3), so the items between shift back by one.
                if (fromPosition < toPosition) {
                    for (int i = fromPosition; i < toPosition; i++) {
                        Collections.swap(tops, i, i + 1);
                    }
                } else {
                    for (int i = fromPosition; i > toPosition; i--) {
                        Collections.swap(tops, i, i - 1);
                    }
                }

                // The adapter is told about the single move, which matches the net effect of the
                // swaps on the list.
                adapter.notifyItemMoved(fromPosition, toPosition);
                return true;
            }


            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

            }
        };
        Collections.sort(tops);
        adapter.notifyDataSetChanged();
    }

    /**
     * Clears the selection flag on every item; each click handler calls this first, before
     * selecting the tapped item.
     */
    private void initCateStatus(List<OrderBean> time) {
        for (OrderBean bean : time) {
            bean.setSelected(false);
        }
    }


    private void handleIntent() {

        // The launching intent must carry a FoodDetail.DataBean under "data"; its id is sent with
        // the booking and passed on to the detail screen.
        mDataBean = (FoodDetail.DataBean) getIntent().getSerializableExtra("data");
        titleTv.setText(mDataBean.getTitle());
        // Caps the title width at ten ems.
        titleTv.setMaxEms(10);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_location;
    }

    public void initEdit() {
        ed_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Shows the current length against 25, for example "7/25"; this counter does not
                // limit the input itself.
                String contentStr = ed_content.getText().toString();
                num.setText(contentStr.length() + "/25");

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick({R.id.backIV, R.id.order})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backIV:
                finish();
                break;
            case R.id.order:
                getDataFromServer();
                break;
        }
    }

    private void getDataFromServer() {
        Map<String, Object> params = new HashMap<>();
        params.put("id", mDataBean.getId());
        params.put("num", mPersonNum);
        // The today and tomorrow labels are turned back into MM.dd from the current clock, so the
        // request always gets a date in the same format as the other items.
        if (mDates.equals("今天")) {
            Calendar calendar = Calendar.getInstance();
            SimpleDateFormat sdf = new SimpleDateFormat("MM.dd");
            String dates = sdf.format(new Date(calendar.getTimeInMillis()));
            params.put("date", dates);
        }else if (mDates.equals("明天")){
            Date today = new Date();
            Calendar c = Calendar.getInstance();
            c.setTime(today);
            c.add(Calendar.DAY_OF_MONTH, 1);// 今天+1天
            Date tomorrow = c.getTime();
            SimpleDateFormat sdf = new SimpleDateFormat("MM.dd");
            String dates = sdf.format(tomorrow);
            params.put("date", dates);
        } else {
            // Any other value is already an MM.dd string taken from the months array.
            params.put("date", mDates);
        }
        params.put("time", mTimes);
        params.put("type", mTypes);
        params.put("desc", ed_content.getText().toString());

        // The subscriber gets the result of the foodPlan call with these parameters.
        ApiClient.getApi().foodPlan(params).subscribe(new Subscriber<DelReceiverBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                ShowMessage.showToast(mContext, e.toString());
            }

            @Override
            public void onNext(DelReceiverBean bean) {
                // A code of 0 means the booking succeeded. It then opens OrderDetailActivity with
                // the listing id; any other code shows the server's message.
                if (bean.getCode() == 0) {
                    ShowMessage.showToast(mContext, "预订成功");
                    Intent intent = new Intent(mContext, OrderDetailActivity.class);
                    intent.putExtra("id", mDataBean.getId());
                    startActivity(intent);

                } else {
                    ShowMessage.showToast(mContext, bean.getMsg());
                }
            }
        });
    }
}
