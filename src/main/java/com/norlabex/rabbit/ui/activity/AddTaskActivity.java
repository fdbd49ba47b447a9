/*
 * Screen for creating a task with content, a deadline, an optional reminder and its channel, the
 * city as address, receivers, copy-to people and images. endTime starts at the current time, and
 * remindTime stays null until a reminder is picked. Both are edited through pickTime, a date
 * dialog followed by a 24-hour time dialog. The submit button checks the content and the
 * receivers, then hands submit to submitWithImages. submit builds the field map and passes the
 * addTask request to sendForm.
 */
package com.norlabex.rabbit.ui.activity;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jianke.api.utils.ShowMessage;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.LogReceiverListBean;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.views.FlowLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 新建任务：内容、截止时间、提醒（短信/应用）、负责人、抄送人、图片
 */
public class AddTaskActivity extends WorkFormActivity {

    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.backIV)
    ImageView backIV;
    @BindView(R.id.imageListRlv)
    RecyclerView imageListRlv;
    @BindView(R.id.recycle_look)
    FlowLayout recycle_look;
    @BindView(R.id.rela)
    RelativeLayout mRelativeLayout;
    @BindView(R.id.edit_thing)
    EditText edit_thing;
    @BindView(R.id.tv_message)
    RadioButton tv_message;
    @BindView(R.id.time_call)
    RelativeLayout time_call;
    @BindView(R.id.tv_app)
    RadioButton tv_app;
    @BindView(R.id.text_time_call)
    TextView text_time_call;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.headerRlv)
    RecyclerView headerRlv;
    @BindView(R.id.img_address)
    TextView Addressimg;
    @BindView(R.id.btn_summit)
    TextView btn_summit;

    /**
     * People chosen as copy recipients; choosePeople fills the list and it is sent as "copy"
     * through idsOf.
     */
    private final List<LogReceiverListBean.DataBean.ListBean> copyTo = new ArrayList<>();
    /**
     * Deadline, initialised to the moment the activity is created and always sent as end_time.
     */
    private final Calendar endTime = Calendar.getInstance();
    /**
     * Null until a reminder time is confirmed; remind_time and remind_type are sent only once it
     * is set.
     */
    private Calendar remindTime;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_task;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        titleTV.setText("新建任务");
        if (!checkAccess()) {
            return;
        }
        Addressimg.setText(mSession.getCityName());
        tv_app.setChecked(true);
        time.setText(format(endTime));
        initImages(imageListRlv);
        initReceivers(headerRlv);
    }

    /**
     * Minute precision: the Calendar's seconds and milliseconds are left out of the string, and a
     * new formatter is built on each call.
     */
    private static String format(Calendar calendar) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(calendar.getTime());
    }

    /**
     * The Calendar is changed only inside the time dialog's callback, where the year, month and
     * day from the date step are applied too. Cancelling either dialog leaves the Calendar
     * untouched and onPicked unrun. Both dialogs open at the Calendar's current values, with the
     * month zero-based as Calendar uses it.
     */
    private void pickTime(Calendar calendar, Runnable onPicked) {
        new DatePickerDialog(this, (view, year, month, day) -> {
            new TimePickerDialog(this, (timeView, hour, minute) -> {
                calendar.set(year, month, day);
                calendar.set(Calendar.HOUR_OF_DAY, hour);
                calendar.set(Calendar.MINUTE, minute);
                onPicked.run();
            }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true).show();
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    @OnClick({R.id.titleTV, R.id.backIV, R.id.rela, R.id.time_call, R.id.btn_summit, R.id.img_add, R.id.img_addlook})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backIV:
                finish();
                break;
            case R.id.rela:
                pickTime(endTime, () -> time.setText(format(endTime)));
                break;
            case R.id.time_call:
                // With no reminder yet, a fresh Calendar set to now is picked into, and remindTime
                // is assigned only once the time is confirmed; later picks edit that same object
                // in place.
                Calendar calendar = remindTime == null ? Calendar.getInstance() : remindTime;
                pickTime(calendar, () -> {
                    remindTime = calendar;
                    text_time_call.setText(format(calendar));
                });
                break;
            case R.id.img_add:
                chooseReceivers();
                break;
            case R.id.img_addlook:
                choosePeople("选择抄送人", copyTo, () -> showPeople(recycle_look, copyTo));
                break;
            case R.id.btn_summit:
                // Content and receivers are required; copy-to people, reminder and images are
                // optional.
                if (TextUtils.isEmpty(edit_thing.getText().toString().trim())) {
                    ShowMessage.showToast(mContext, "请填写任务内容");
                    return;
                }
                if (receivers.isEmpty()) {
                    ShowMessage.showToast(mContext, "请选择负责人");
                    return;
                }
                submitWithImages(this::submit);
                break;
            default:
                break;
        }
    }

    private void submit() {
        Map<String, Object> map = new HashMap<>();
        map.put("content", edit_thing.getText().toString().trim());
        map.put("end_time", format(endTime));
        if (remindTime != null) {
            map.put("remind_time", format(remindTime));
            // 1 when tv_message is checked, otherwise 2; initViews checks tv_app, so the default
            // is 2.
            map.put("remind_type", tv_message.isChecked() ? 1 : 2);
        }
        // The address is whatever Addressimg shows, which initViews sets from the session city.
        map.put("address", Addressimg.getText().toString());
        map.put("receiver", receiverIds());
        map.put("copy", idsOf(copyTo));
        map.put("images", imageUrls());
        sendForm(ApiClient.getApi().addTask(map));
    }
}
