/*
 * Decides whether text needs collapsing by laying it out with StaticLayout at the width passed to
 * initWidth, not the view's measured width, so the check works before layout. mMaxLines keeps the
 * caller's line cap apart from the TextView's current cap, because toggling writes straight to
 * super.setMaxLines. Only setCloseText measures the text and wires the toggle.
 */
package com.quaviren.dldp.customview;

import android.content.Context;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 可展开的文字：超过 setMaxLines 行时收起并以省略号结尾，点一下展开全文，再点收起。
 * initWidth 给出按多宽来算行数（列表条目量出宽度之前就要用）。
 */
public class ExpandTextView extends AppCompatTextView {

    /**
     * Zero until initWidth is called; while it is zero, setCloseText never collapses.
     */
    private int mWidth;
    /**
     * Integer.MAX_VALUE means no cap, which also turns collapsing off.
     */
    private int mMaxLines = Integer.MAX_VALUE;
    private boolean mExpanded = false;

    public ExpandTextView(Context context) {
        super(context);
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // TextView.getMaxLines returns -1 when the height limit is not set in lines, and that case
        // is treated as no cap.
        mMaxLines = getMaxLines() >= 0 ? getMaxLines() : Integer.MAX_VALUE;
    }

    public ExpandTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mMaxLines = getMaxLines() >= 0 ? getMaxLines() : Integer.MAX_VALUE;
    }

    public void initWidth(int width) {
        mWidth = width;
    }

    @Override
    public void setMaxLines(int maxLines) {
        mMaxLines = maxLines;
        super.setMaxLines(maxLines);
    }

    /** 设置文字，按收起状态显示 */
    public void setCloseText(String text) {
        mExpanded = false;
        setText(text);
        // The layout width excludes horizontal padding; for example, initWidth(720) with 16px on
        // each side measures at 688px.
        int width = mWidth - getPaddingLeft() - getPaddingRight();
        boolean tooLong = false;
        if (width > 0 && mMaxLines != Integer.MAX_VALUE) {
            StaticLayout layout = new StaticLayout(text, getPaint(), width, Layout.Alignment.ALIGN_NORMAL,
                    getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding());
            tooLong = layout.getLineCount() > mMaxLines;
        }
        if (!tooLong) {
            super.setMaxLines(Integer.MAX_VALUE);
            setEllipsize(null);
            // View.setOnClickListener makes a view clickable even for a null listener, so
            // clickability is cleared afterwards. This removes a toggle left over from earlier
            // text, for example in a recycled row.
            setOnClickListener(null);
            setClickable(false);
            return;
        }
        super.setMaxLines(mMaxLines);
        setEllipsize(TextUtils.TruncateAt.END);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mExpanded = !mExpanded;
                // Goes through super so that mMaxLines keeps the collapsed cap: with a cap of 3,
                // expanding shows every line and collapsing restores 3.
                ExpandTextView.super.setMaxLines(mExpanded ? Integer.MAX_VALUE : mMaxLines);
                setEllipsize(mExpanded ? null : TextUtils.TruncateAt.END);
            }
        });
    }
}
