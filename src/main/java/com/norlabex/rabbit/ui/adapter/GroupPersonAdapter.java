/*
 * Shows at most two open group-buy entries, each with an avatar, a name, how many people are still
 * needed and a live countdown to the entry's end time. setDatas copies the given list into the
 * adapter's own list and rebinds. Each bind starts a CountDownTimer that ticks every second,
 * writes the remaining time into the row, and tells the FinishStatus listener when it runs out.
 * Every started timer is kept in timers so finishs can cancel them all, and rebinding a holder
 * first cancels that holder's earlier timer. The listener must be set with setFinishStatus before
 * a timer finishes or the button is tapped, because both call it without a null check.
 */
package com.norlabex.rabbit.ui.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.SpeedAddGroup;
import com.norlabex.rabbit.utils.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class GroupPersonAdapter extends RecyclerView.Adapter<GroupPersonAdapter.ViewHolder> {
    private final Activity content;
    private List<SpeedAddGroup> list;
    /**
     * Shared by all binds, this holds the parsed end time of the row being bound. If parsing
     * fails, it keeps the value from the previous bind (0 before any bind), and the countdown is
     * computed from that.
     */
    private long mStopTime;
    public FinishStatus mFinishStatus;
    private CountDownTimer timer;
    /**
     * Holds every timer started by onBindViewHolder that has not yet been replaced; finishs
     * cancels them and empties the list.
     */
    private final List<CountDownTimer> timers = new ArrayList<>();

    public GroupPersonAdapter(Activity content) {
        this.content = content;
        list = new ArrayList<>();

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImageView;
        TextView name;
        TextView number;
        TextView time;
        TextView groupBtn;
        /**
         * The timer currently driving this row's time text, kept so a later bind of the same
         * holder can cancel it.
         */
        CountDownTimer countDownTimer;

        public ViewHolder(View itemView) {
            super(itemView);
            mImageView = itemView.findViewById(R.id.image);
            name = itemView.findViewById(R.id.name);
            number = itemView.findViewById(R.id.number);
            time = itemView.findViewById(R.id.time);
            groupBtn = itemView.findViewById(R.id.groupBtn);

        }
    }

    @NonNull
    @Override
    public GroupPersonAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = View.inflate(content, R.layout.item_group_person, null);
        return new GroupPersonAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GroupPersonAdapter.ViewHolder holder, int position) {
        Log.e("Dddddddd", list.toString());
        Glide.with(content).setDefaultRequestOptions(new RequestOptions().placeholder(R.mipmap.icon_head)).load(list.get(position).getAvatar()).into(holder.mImageView);
        holder.name.setText(list.get(position).getNike_name());
        int all = list.get(position).getGroup_number();
        int already = list.get(position).getCount();
        int count = all - already;
        // count is the number of seats still open. For example, group_number 5 and count 2 give 3,
        // shown as "还剩3人拼成".
        SpannableString spannableString = new SpannableString("还剩" + count + "人拼成");
        // Colours characters 2 and 3, the two right after the two-character prefix. For a
        // one-digit count such as 3 that is "3人"; for a count of 12 it is "12".
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFB5940")), 2, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.number.setText(spannableString);
        // The end time must match this pattern, and it is read in the device's default time zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long getTime = new Date().getTime();
        try {
            mStopTime = format.parse(list.get(position).getLast_time()).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Milliseconds left. If the end time has already passed, Android's CountDownTimer calls
        // onFinish from within start and never ticks.
        long m = mStopTime - getTime;
        // The field holds the most recently created timer. A timer from an earlier bind of this
        // holder is cancelled first.
        if (holder.countDownTimer != null) {
            holder.countDownTimer.cancel();
            timers.remove(holder.countDownTimer);
        }
        timer = new CountDownTimer(m, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Splits the remaining time into hours, minutes and seconds. For example,
                // 3,725,000 ms gives 1 h, 2 min and 5 s, shown as "剩余01:02:05". Values below 10
                // get a leading zero, and hours of 100 or more show all their digits.
                long h = millisUntilFinished / (1000 * 60 * 60);
                long m = (millisUntilFinished - h * 1000 * 60 * 60) / (1000 * 60);
                long s = (millisUntilFinished - h * (1000 * 60 * 60) - m * (1000 * 60)) / 1000;
                String mh;
                String mm;
                String ms;
                if (h >= 10) {
                    mh = h + "";
                } else {
                    mh = "0" + h;
                }
                if (m >= 10) {
                    mm = m + "";
                } else {
                    mm = "0" + m;
                }
                if (s >= 10) {
                    ms = s + "";
                } else {
                    ms = "0" + s;
                }
                holder.time.setText("剩余" + mh + ":" + mm + ":" + ms);
            }

            @Override
            public void onFinish() {
                mFinishStatus.TimeFinish();
            }
        };
        timer.start();
        holder.countDownTimer = timer;
        timers.add(timer);

        holder.groupBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured at bind time and passes the goods id as a string
                // together with the item's sn_buying.
                mFinishStatus.isLogin(list.get(position).getGoods_id() + "", list.get(position).getSn_buying());
            }
        });
    }

    public void setFinishStatus(FinishStatus finishStatus) {
        mFinishStatus = finishStatus;
    }

    public interface FinishStatus {
        void isLogin(String id, String pid);

        void TimeFinish();
    }

    @Override
    public int getItemCount() {
        // Caps the visible rows at two, even when more data is set.
        if (list.size() <= 2) {
            return list.size();
        } else {
            return 2;
        }
    }

    public void setDatas(List<SpeedAddGroup> list) {
        // References are copied into the adapter's own list, so later changes to the caller's list
        // are not shown until setDatas is called again.
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Cancels every running countdown timer. Call this when the host screen goes away.
     */
    public void finishs() {
        for (CountDownTimer t : timers) {
            t.cancel();
        }
        timers.clear();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
