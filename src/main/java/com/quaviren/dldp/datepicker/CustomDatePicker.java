/*
 * Builds a bottom-anchored Dialog in code: a cancel/confirm bar above five NumberPickers for year,
 * month, day, hour and minute. The constructor creates every view, so the setters can run before
 * show. show(dateStr) parses the initial value, clamps it to the range, fills the pickers and
 * opens the dialog. Year and month changes re-cap the day picker. Confirm builds a Calendar from
 * the pickers, clamps it to the range, passes the millis to the Callback and dismisses.
 */
package com.quaviren.dldp.datepicker;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;

/**
 * 底部弹出的日期（可带时分）选择框，只能选 beginTimestamp 到 endTimestamp 之间的时间。
 * 确定后回调 Callback.onTimeSelected(所选时间戳)。
 */
public class CustomDatePicker {

    /**
     * Receives the chosen moment in epoch milliseconds, already clamped to the begin/end range.
     */
    public interface Callback {
        void onTimeSelected(long timestamp);
    }

    private final Context mContext;
    private final Callback mCallback;
    /**
     * Only the year picker's range comes from these bounds; months, days, hours and minutes are
     * unrestricted, so a pick outside the range is clamped on confirm.
     */
    private final Calendar mBegin = Calendar.getInstance();
    private final Calendar mEnd = Calendar.getInstance();

    private final Dialog mDialog;
    private NumberPicker mYearPicker, mMonthPicker, mDayPicker, mHourPicker, mMinutePicker;
    /**
     * Each group holds a picker and its unit label, so hiding a group hides both.
     */
    private View mDayGroup, mHourGroup, mMinuteGroup;

    /**
     * When false, hour and minute count as 0, and show parses the initial string without a time
     * part.
     */
    private boolean mCanShowPreciseTime = true;
    /**
     * When false, the day counts as 1.
     */
    private boolean mShowPreciseDay = true;

    public CustomDatePicker(Context context, Callback callback, long beginTimestamp, long endTimestamp) {
        mContext = context;
        mCallback = callback;
        mBegin.setTimeInMillis(beginTimestamp);
        mEnd.setTimeInMillis(endTimestamp);
        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The pickers and groups exist once this returns, and the setters below rely on that.
        mDialog.setContentView(createContentView());
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private View createContentView() {
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(mContext);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        TextView cancel = createText("取消", Color.parseColor("#666666"));
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        View space = new View(mContext);
        TextView confirm = createText("确定", Color.parseColor("#FF4A4A"));
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCallback.onTimeSelected(getSelectedTime());
                mDialog.dismiss();
            }
        });
        bar.addView(cancel);
        // A zero-width spacer with weight 1 pushes confirm to the right edge.
        bar.addView(space, new LinearLayout.LayoutParams(0, 1, 1));
        bar.addView(confirm);
        root.addView(bar);

        LinearLayout pickers = new LinearLayout(mContext);
        pickers.setOrientation(LinearLayout.HORIZONTAL);
        pickers.setGravity(Gravity.CENTER);
        mYearPicker = new NumberPicker(mContext);
        mMonthPicker = new NumberPicker(mContext);
        mDayPicker = new NumberPicker(mContext);
        mHourPicker = new NumberPicker(mContext);
        mMinutePicker = new NumberPicker(mContext);
        pickers.addView(createGroup(mYearPicker, "年"));
        pickers.addView(createGroup(mMonthPicker, "月"));
        mDayGroup = createGroup(mDayPicker, "日");
        pickers.addView(mDayGroup);
        mHourGroup = createGroup(mHourPicker, "时");
        pickers.addView(mHourGroup);
        mMinuteGroup = createGroup(mMinutePicker, "分");
        pickers.addView(mMinuteGroup);
        root.addView(pickers);

        mYearPicker.setMinValue(mBegin.get(Calendar.YEAR));
        // For example, a range from 2019 to 2025 gives the years 2019 to 2025.
        mYearPicker.setMaxValue(mEnd.get(Calendar.YEAR));
        mMonthPicker.setMinValue(1);
        mMonthPicker.setMaxValue(12);
        mDayPicker.setMinValue(1);
        // 31 is only a starting cap; updateDayRange narrows it to the selected month.
        mDayPicker.setMaxValue(31);
        mHourPicker.setMinValue(0);
        mHourPicker.setMaxValue(23);
        mMinutePicker.setMinValue(0);
        mMinutePicker.setMaxValue(59);
        // Shared by year and month only, since those two decide how many days the month has.
        NumberPicker.OnValueChangeListener dayRangeUpdater = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateDayRange();
            }
        };
        mYearPicker.setOnValueChangedListener(dayRangeUpdater);
        mMonthPicker.setOnValueChangedListener(dayRangeUpdater);
        return root;
    }

    private TextView createText(String text, int color) {
        TextView textView = new TextView(mContext);
        textView.setText(text);
        textView.setTextColor(color);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        // 14dp in pixels, for example 42px at density 3.
        int padding = (int) (14 * mContext.getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        return textView;
    }

    private View createGroup(NumberPicker picker, String unit) {
        LinearLayout group = new LinearLayout(mContext);
        group.setOrientation(LinearLayout.HORIZONTAL);
        group.setGravity(Gravity.CENTER_VERTICAL);
        group.addView(picker);
        TextView label = new TextView(mContext);
        label.setText(unit);
        label.setTextColor(Color.parseColor("#333333"));
        group.addView(label);
        return group;
    }

    private void updateDayRange() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        // Day 1 is valid in every month, so getActualMaximum reports that month's length: February
        // 2024 gives 29 and February 2023 gives 28.
        calendar.set(mYearPicker.getValue(), mMonthPicker.getValue() - 1, 1);
        // NumberPicker pulls a current value above the new maximum down to it, so day 31 becomes
        // 30 on a switch to April.
        mDayPicker.setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    /** 选中的时间，超出范围时取边界 */
    private long getSelectedTime() {
        Calendar calendar = Calendar.getInstance();
        // Clearing zeroes seconds and milliseconds, so the result lands on a whole minute.
        calendar.clear();
        calendar.set(mYearPicker.getValue(), mMonthPicker.getValue() - 1,
                mShowPreciseDay ? mDayPicker.getValue() : 1,
                mCanShowPreciseTime ? mHourPicker.getValue() : 0,
                mCanShowPreciseTime ? mMinutePicker.getValue() : 0);
        long time = calendar.getTimeInMillis();
        // For example, picking 2020-01-01 00:00 with a begin of 2020-03-15 10:00 returns the begin
        // time.
        return Math.max(mBegin.getTimeInMillis(), Math.min(mEnd.getTimeInMillis(), time));
    }

    public void setCancelable(boolean cancelable) {
        mDialog.setCancelable(cancelable);
    }

    /** 是否显示时和分 */
    public void setCanShowPreciseTime(boolean canShowPreciseTime) {
        mCanShowPreciseTime = canShowPreciseTime;
        // Only visibility and the flag change; the hidden pickers keep their values, which
        // getSelectedTime then ignores.
        mHourGroup.setVisibility(canShowPreciseTime ? View.VISIBLE : View.GONE);
        mMinuteGroup.setVisibility(canShowPreciseTime ? View.VISIBLE : View.GONE);
    }

    /** 是否显示日 */
    public void setShowPreciseDay(boolean showPreciseDay) {
        mShowPreciseDay = showPreciseDay;
        mDayGroup.setVisibility(showPreciseDay ? View.VISIBLE : View.GONE);
    }

    /** 滚到头后是否从另一端接着滚 */
    public void setScrollLoop(boolean scrollLoop) {
        // NumberPicker cannot wrap a picker with fewer values than its wheel shows, for example a
        // two-year range.
        mYearPicker.setWrapSelectorWheel(scrollLoop);
        mMonthPicker.setWrapSelectorWheel(scrollLoop);
        mDayPicker.setWrapSelectorWheel(scrollLoop);
        mHourPicker.setWrapSelectorWheel(scrollLoop);
        mMinutePicker.setWrapSelectorWheel(scrollLoop);
    }

    /** 弹出时是否带窗口动画 */
    public void setCanShowAnim(boolean canShowAnim) {
        Window window = mDialog.getWindow();
        // Only turning animations off has an effect; passing true leaves the window's current
        // animations as they are.
        if (window != null && !canShowAnim) {
            window.setWindowAnimations(0);
        }
    }

    /**
     * 以 dateStr 为初始值弹出（格式同 DateFormatUtils.long2Str，带时分与否随 setCanShowPreciseTime）。
     */
    public void show(String dateStr) {
        // The format follows mCanShowPreciseTime, so call setCanShowPreciseTime first; for
        // example, with times shown, "2024-05-01" fails to parse and gives 0.
        long time = DateFormatUtils.str2Long(dateStr, mCanShowPreciseTime);
        // 0 means parsing failed, and the dialog then opens at the end bound.
        if (time == 0) {
            time = mEnd.getTimeInMillis();
        }
        time = Math.max(mBegin.getTimeInMillis(), Math.min(mEnd.getTimeInMillis(), time));
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        mYearPicker.setValue(calendar.get(Calendar.YEAR));
        mMonthPicker.setValue(calendar.get(Calendar.MONTH) + 1);
        // setValue does not fire the value-change listener, so the day cap is set here by hand
        // before the day is filled in.
        updateDayRange();
        mDayPicker.setValue(calendar.get(Calendar.DAY_OF_MONTH));
        mHourPicker.setValue(calendar.get(Calendar.HOUR_OF_DAY));
        mMinutePicker.setValue(calendar.get(Calendar.MINUTE));
        mDialog.show();
    }
}
