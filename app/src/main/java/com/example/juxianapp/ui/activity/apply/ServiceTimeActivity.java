/*
 * Lets the user pick a daily service time range and a set of weekdays, and returns them to the
 * calling screen. initData builds the time-picker bottom sheet once through setTimePicker and sets
 * the default 9:00–20:00 strings; tapping tv_time then shows that sheet. The two pickers write
 * their hour and minute into fields as they move. The sheet's confirm button checks that the end
 * is later than the start and formats startTime and endTime. Each weekday tap changes a view's
 * selected state, and getWeek then rebuilds the week codes and labels from all seven views.
 * confirm returns the four strings with result code 10013.
 */
package com.example.juxianapp.ui.activity.apply;

import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.juxianapp.R;
import com.example.juxianapp.ui.BaseActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class ServiceTimeActivity extends BaseActivity {
    /**
     * The hour and minute fields follow the pickers live, even if the sheet is later cancelled, so
     * they can differ from startTime and endTime.
     */
    private int startHour = 9;
    private int startMinute = 0;
    private int endHour = 20;
    private int endMinute = 0;
    /**
     * Formatted strings sent to the caller. They change only when the sheet is confirmed, with the
     * hour unpadded and the minute padded to two digits.
     */
    private String startTime="";
    private String endTime="";
    /**
     * Comma-separated day numbers 1 to 7 from Monday to Sunday, with matching space-separated
     * labels in weekTxt. Example: Monday, Wednesday and Sunday give "1,3,7" and "周一 周三 周日". Both
     * are empty when no day is selected.
     */
    private String week = "";
    private String weekTxt = "";
    @BindView(R.id.tv_time)
    TextView timeTv;
    @BindView(R.id.tv_all_select)
    TextView allSelectTv;
    @BindView(R.id.tv_week1)
    TextView week1Tv;
    @BindView(R.id.tv_week2)
    TextView week2Tv;
    @BindView(R.id.tv_week3)
    TextView week3Tv;
    @BindView(R.id.tv_week4)
    TextView week4Tv;
    @BindView(R.id.tv_week5)
    TextView week5Tv;
    @BindView(R.id.tv_week6)
    TextView week6Tv;
    @BindView(R.id.tv_week7)
    TextView week7Tv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_time;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        initBar(R.color.gray);
    }

    @Override
    protected void initData() {
        setTimePicker();
        // Defaults written as the hour plus ":00", valid because both default minutes are 0; this
        // gives "9:00" and "20:00".
        startTime=startHour+":00";
        endTime=endHour+":00";
    }

    @OnClick(R.id.tv_confirm)
    public void confirm() {
        Intent intent = new Intent(this, BusinessQiuzhiActivity.class);
        intent.putExtra("service_time_start", startTime);
        intent.putExtra("service_time_end", endTime);
        // Nothing requires a day to be selected, so week and weekTxt may be returned as empty
        // strings.
        intent.putExtra("week", week);
        intent.putExtra("weekTxt", weekTxt);
        // The caller receives 10013 as the result code and has to test for that value.
        setResult(10013, intent);
        finish();
    }

    /**
     * Created in setTimePicker from initData. The null check in time() covers a tap that arrives
     * before it exists.
     */
    private BottomSheetDialog bottomSheetDialog;

    @OnClick(R.id.tv_time)
    public void time() {
        if (bottomSheetDialog != null) {
            bottomSheetDialog.show();
        }
    }

    /**
     * 选择周
     */
    @OnClick({R.id.tv_all_select, R.id.tv_week1, R.id.tv_week2, R.id.tv_week3, R.id.tv_week4, R.id.tv_week5, R.id.tv_week6, R.id.tv_week7, })
    public void week(View weekTv) {
        // Select-all only turns days on; tapping it again keeps everything selected. Turning any
        // single day off also clears select-all, but selecting all seven days one by one does not
        // set it.
        switch (weekTv.getId()) {
            case R.id.tv_all_select:
                allSelectTv.setSelected(true);
                week1Tv.setSelected(true);
                week2Tv.setSelected(true);
                week3Tv.setSelected(true);
                week4Tv.setSelected(true);
                week5Tv.setSelected(true);
                week6Tv.setSelected(true);
                week7Tv.setSelected(true);
                getWeek();
                break;
            case R.id.tv_week1:
                // Each day view toggles its own selected flag; getWeek must run after the flag
                // changes because it reads the views' current state.
                if (week1Tv.isSelected()) {
                    week1Tv.setSelected(false);
                    allSelectTv.setSelected(false);
                } else {
                    week1Tv.setSelected(true);
                }
                getWeek();
                break;
            case R.id.tv_week2:
                if (week2Tv.isSelected()) {
                    week2Tv.setSelected(false);
                    allSelectTv.setSelected(false);
                } else {
                    week2Tv.setSelected(true);
                }
                getWeek();
                break;
            case R.id.tv_week3:
                if (week3Tv.isSelected()) {
                    week3Tv.setSelected(false);
                    allSelectTv.setSelected(false);
                } else {
                    week3Tv.setSelected(true);
                }
                getWeek();
                break;
            case R.id.tv_week4:
                if (week4Tv.isSelected()) {
                    week4Tv.setSelected(false);
                    allSelectTv.setSelected(false);
                } else {
                    week4Tv.setSelected(true);
                }
                getWeek();
                break;
            case R.id.tv_week5:
                if (week5Tv.isSelected()) {
                    week5Tv.setSelected(false);
                    allSelectTv.setSelected(false);
                } else {
                    week5Tv.setSelected(true);
                }
                getWeek();
                break;
            case R.id.tv_week6:
                if (week6Tv.isSelected()) {
                    week6Tv.setSelected(false);
                    allSelectTv.setSelected(false);
                } else {
                    week6Tv.setSelected(true);
                }
                getWeek();
                break;
            case R.id.tv_week7:
                if (week7Tv.isSelected()) {
                    week7Tv.setSelected(false);
                    allSelectTv.setSelected(false);
                } else {
                    week7Tv.setSelected(true);
                }
                getWeek();
                break;

        }
    }

    /**
     * Rebuilds both strings from scratch in Monday-to-Sunday order, so the result does not depend
     * on the order in which days were tapped.
     */
    private void getWeek() {
        week = "";
        weekTxt = "";
        if (week1Tv.isSelected()) {
            week = "1";
            weekTxt = "周一";
        }
        if (week2Tv.isSelected()) {
            // The first selected day starts the string without a separator; later days add ",n" to
            // week and " label" to weekTxt.
            if (week.isEmpty()) {
                week = "2";
                weekTxt = "周二";
            }else {
                week = week + ",2";
                weekTxt = weekTxt+" 周二";
            }
        }
        if (week3Tv.isSelected()) {
            if (week.isEmpty()) {
                week = "3";
                weekTxt = "周三";
            }else {
                week = week + ",3";
                weekTxt = weekTxt+" 周三";
            }
        }
        if (week4Tv.isSelected()) {
            if (week.isEmpty()) {
                week = "4";
                weekTxt = "周四";
            }else {
                week = week + ",4";
                weekTxt = weekTxt+" 周四";
            }
        }
        if (week5Tv.isSelected()) {
            if (week.isEmpty()) {
                week = "5";
                weekTxt = "周五";
            }else {
                week = week + ",5";
                weekTxt = weekTxt+" 周五";
            }
        }
        if (week6Tv.isSelected()) {
            if (week.isEmpty()) {
                week = "6";
                weekTxt = "周六";
            }else {
                week = week + ",6";
                weekTxt = weekTxt+" 周六";
            }
        }
        if (week7Tv.isSelected()) {
            if (week.isEmpty()) {
                week = "7";
                weekTxt = "周日";
            }else {
                week = week + ",7";
                weekTxt = weekTxt+" 周日";
            }
        }
    }

    /**
     * 设置TimePicker
     */
    public void setTimePicker() {
        // The sheet is built once and reused, so the pickers keep their last positions each time
        // it is shown again.
        bottomSheetDialog = new BottomSheetDialog(this);
        //加载引入的滚轮布局文件
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_time_picker, null);
        final TimePicker startTimePicker = dialogView.findViewById(R.id.timepicker1);
        final TimePicker endTimePicker = dialogView.findViewById(R.id.timepicker2);
        TextView cancel = dialogView.findViewById(R.id.tv_cancel);
        TextView confirm = dialogView.findViewById(R.id.tv_confirm);

        // 设置TimePicker
        startTimePicker.setDescendantFocusability(TimePicker.FOCUS_BLOCK_DESCENDANTS);
        // 24-hour mode keeps the hour values in 0..23, which the hour comparison in the sheet's
        // confirm handler relies on.
        startTimePicker.setIs24HourView(true);
        // setHour and setMinute exist only from API 23. Below that, the pickers are not preset, so
        // what they show may differ from the default fields until the user moves them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            startTimePicker.setHour(startHour);  //小时
            startTimePicker.setMinute(startMinute);   //分钟
        }
        // Picker changes go straight into the fields. Cancel does not undo them, so a later
        // confirm in the sheet uses whatever the pickers last showed.
        startTimePicker.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
                startHour = hourOfDay;
                startMinute = minute;
            }
        });
        // 设置TimePicker
        endTimePicker.setDescendantFocusability(TimePicker.FOCUS_BLOCK_DESCENDANTS);
        endTimePicker.setIs24HourView(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            endTimePicker.setHour(endHour);  //小时
            endTimePicker.setMinute(endMinute);   //分钟
        }
        endTimePicker.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
                endHour = hourOfDay;
                endMinute = minute;
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing leaves startTime, endTime and the time label unchanged.
                bottomSheetDialog.dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The end time must be strictly later than the start. Example: 9:30 to 9:30 and
                // 21:00 to 20:00 are rejected with a toast and the sheet stays open, while 9:30 to
                // 9:31 is accepted.
                if (startHour > endHour) {
                    showToast("结束时间小于开始时间，请重新选择！");
                    return;
                } else if (startHour == endHour) {
                    if (startMinute >= endMinute) {
                        showToast("结束时间小于开始时间，请重新选择！");
                        return;
                    }
                }
                Log.e("开始时间：", startHour + ":" + startMinute);
                Log.e("结束时间：", endHour + ":" + endMinute);
                String startMinuteText ;
                String endMinuteText ;
                // Minutes below 10 get a leading zero, so 9 hours and 5 minutes become "9:05";
                // hours are never padded.
                if (startMinute < 10) {
                    startMinuteText = "0" + startMinute;
                }else {
                    startMinuteText = ""+ startMinute;
                }
                if (endMinute < 10) {
                    endMinuteText = "0" + endMinute;
                }else {
                    endMinuteText = ""+  endMinute;
                }
                startTime = startHour + ":" + startMinuteText;
                endTime = endHour + ":" + endMinuteText;
                // The label shows both times joined by a dash, e.g. "9:05-18:30".
                timeTv.setText(startTime + "-" + endTime);
                bottomSheetDialog.dismiss();
            }
        });

        // The content is only attached here; the sheet appears when time() calls show.
        bottomSheetDialog.setContentView(dialogView);

    }

    @OnClick(R.id.rl_back)
    public void back() {
        finish();
    }
}
