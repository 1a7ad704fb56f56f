/*
 * Shows a bottom-anchored dialog of NumberPickers for year, month, day and, optionally, hour and
 * minute, all built in code. The constructor calls createContentView to create the pickers, and
 * show then loads the initial values and decides whether the time pickers are visible. Changing
 * year or month reruns updateDayRange, so the day picker never offers more days than that month
 * has. Pressing the confirm text turns the values into a Calendar time and hands them to the
 * listener; the dialog closes unless the listener returns true.
 */
package com.quaviren.dldp.utils.timeselector.dialog;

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
 * 底部弹出的日期加时间选择框。月份同 Calendar，从 0 开始。
 * 点确定回调 onSure、点取消回调 onCancel，回调返回 true 时对话框保持打开。
 */
public class SelectDateAndTimeDialog {

    public interface OnClickListener {
        boolean onSure(int year, int month, int dayOfMonth, long timeInMillis, int hourOfDay, int minute, int second);

        boolean onCancel();
    }

    private final Context mContext;
    private final Dialog mDialog;
    /**
     * Optional; when it is null, both buttons just close the dialog.
     */
    private OnClickListener mOnClickListener;
    private NumberPicker mYearPicker, mMonthPicker, mDayPicker, mHourPicker, mMinutePicker;
    private View mTimeGroup;

    public SelectDateAndTimeDialog(Context context) {
        mContext = context;
        mDialog = new Dialog(context);
        // requestWindowFeature has to come before setContentView, which Android otherwise rejects.
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(createContentView());
        Window window = mDialog.getWindow();
        if (window != null) {
            // Bottom gravity plus MATCH_PARENT width places the dialog along the bottom edge at
            // full width.
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void setOnClickListener(OnClickListener listener) {
        mOnClickListener = listener;
    }

    /**
     * 以给定日期时间为初始值弹出；type 为 0 时只选日期，其余值同时选时和分。
     */
    public void show(int year, int month, int dayOfMonth, int hourOfDay, int minute, int type) {
        // The range is set before setValue because NumberPicker clamps a value to its current
        // range, and a fresh picker's range is 0 to 0.
        mYearPicker.setMinValue(year - 100);
        mYearPicker.setMaxValue(year + 100);
        mYearPicker.setValue(year);
        // month arrives 0-based as in Calendar while the picker shows 1 to 12, so 0 becomes 1.
        mMonthPicker.setValue(month + 1);
        // The day maximum is recomputed before the day is set; the min then clamps, so a day of 31
        // with February 2023 ends up as 28.
        updateDayRange();
        mDayPicker.setValue(Math.min(dayOfMonth, mDayPicker.getMaxValue()));
        // Hour and minute are set even when type 0 hides them; onSureClick then ignores them.
        mHourPicker.setValue(hourOfDay);
        mMinutePicker.setValue(minute);
        // Any type other than 0 shows the time pickers.
        mTimeGroup.setVisibility(type == 0 ? View.GONE : View.VISIBLE);
        mDialog.show();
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
                // Without a listener, or when onCancel returns false, the dialog closes.
                if (mOnClickListener == null || !mOnClickListener.onCancel()) {
                    mDialog.dismiss();
                }
            }
        });
        TextView sure = createText("确定", Color.parseColor("#FF4A4A"));
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSureClick();
            }
        });
        bar.addView(cancel);
        // A zero-width spacer with weight 1 pushes cancel to the left edge and confirm to the
        // right.
        bar.addView(new View(mContext), new LinearLayout.LayoutParams(0, 1, 1));
        bar.addView(sure);
        root.addView(bar);

        LinearLayout pickers = new LinearLayout(mContext);
        pickers.setOrientation(LinearLayout.HORIZONTAL);
        pickers.setGravity(Gravity.CENTER);
        mYearPicker = new NumberPicker(mContext);
        mMonthPicker = new NumberPicker(mContext);
        mDayPicker = new NumberPicker(mContext);
        mHourPicker = new NumberPicker(mContext);
        mMinutePicker = new NumberPicker(mContext);
        // Month, day, hour and minute ranges are fixed here; the year range and the real day
        // maximum are set later by show and updateDayRange.
        mMonthPicker.setMinValue(1);
        mMonthPicker.setMaxValue(12);
        mDayPicker.setMinValue(1);
        mDayPicker.setMaxValue(31);
        mHourPicker.setMinValue(0);
        mHourPicker.setMaxValue(23);
        mMinutePicker.setMinValue(0);
        mMinutePicker.setMaxValue(59);
        NumberPicker.OnValueChangeListener dayRangeUpdater = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateDayRange();
            }
        };
        // Only year and month change a month's length, so only they trigger updateDayRange; moving
        // from 2023 to 2024 with February selected raises the day maximum from 28 to 29.
        mYearPicker.setOnValueChangedListener(dayRangeUpdater);
        mMonthPicker.setOnValueChangedListener(dayRangeUpdater);

        pickers.addView(createGroup(mYearPicker, "年"));
        pickers.addView(createGroup(mMonthPicker, "月"));
        pickers.addView(createGroup(mDayPicker, "日"));
        LinearLayout timeGroup = new LinearLayout(mContext);
        timeGroup.setOrientation(LinearLayout.HORIZONTAL);
        timeGroup.addView(createGroup(mHourPicker, "时"));
        timeGroup.addView(createGroup(mMinutePicker, "分"));
        // Kept so show can hide hour and minute together and onSureClick can tell from its
        // visibility whether a time was chosen.
        mTimeGroup = timeGroup;
        pickers.addView(timeGroup);
        root.addView(pickers);
        return root;
    }

    private void onSureClick() {
        int year = mYearPicker.getValue();
        // Converts back to Calendar's 0-based month.
        int month = mMonthPicker.getValue() - 1;
        int day = mDayPicker.getValue();
        boolean withTime = mTimeGroup.getVisibility() == View.VISIBLE;
        // With the time hidden, hour and minute are reported as 0, so the time is midnight of the
        // chosen day.
        int hour = withTime ? mHourPicker.getValue() : 0;
        int minute = withTime ? mMinutePicker.getValue() : 0;
        Calendar calendar = Calendar.getInstance();
        // clear zeroes every field, milliseconds included, so the millisecond value is exactly the
        // chosen minute in the default time zone; seconds are always passed as 0.
        calendar.clear();
        calendar.set(year, month, day, hour, minute, 0);
        if (mOnClickListener == null
                || !mOnClickListener.onSure(year, month, day, calendar.getTimeInMillis(), hour, minute, 0)) {
            mDialog.dismiss();
        }
    }

    private void updateDayRange() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        // Day 1 keeps set from rolling into the next month before getActualMaximum reads the
        // month's length.
        calendar.set(mYearPicker.getValue(), mMonthPicker.getValue() - 1, 1);
        mDayPicker.setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    private TextView createText(String text, int color) {
        TextView textView = new TextView(mContext);
        textView.setText(text);
        textView.setTextColor(color);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        // 14 dp of padding on every side, converted with the display density.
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
}
