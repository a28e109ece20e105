/*
 * Numeric code entry that draws its content as a row of square boxes with one digit in each. The
 * constructor reads the box count, gap, size and text style from the CodeEditView attributes. It
 * also hides the normal background and cursor and limits input to borderNum digits. onMeasure
 * fixes the view size to fit the row, and onDraw paints the boxes and digits itself.
 */
package com.example.juxianapp.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.example.juxianapp.R;

/**
 * Code entry: an EditText drawn as borderNum boxes with one digit in each; getText() is the code.
 */
public class CodeEditView extends AppCompatEditText {

    private final int borderNum;
    private final float borderMargin;
    private final float borderSize;
    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CodeEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CodeEditView);
        // Defaults are 4 boxes, a 20 px gap, 100 px boxes and 50 px text, since getDimension
        // returns its fallback values unconverted.
        borderNum = a.getInt(R.styleable.CodeEditView_borderNum, 4);
        borderMargin = a.getDimension(R.styleable.CodeEditView_borderMargin, 20);
        borderSize = a.getDimension(R.styleable.CodeEditView_borderSize, 100);
        textPaint.setColor(a.getColor(R.styleable.CodeEditView_textColor, ContextCompat.getColor(context, R.color.black)));
        textPaint.setTextSize(a.getDimension(R.styleable.CodeEditView_textSize, 50));
        a.recycle();
        textPaint.setTextAlign(Paint.Align.CENTER);
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setStrokeWidth(2);
        boxPaint.setColor(ContextCompat.getColor(context, R.color.black_9));
        setBackground(null);
        setCursorVisible(false);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // Replaces any other input filters and caps the text at borderNum characters, so each
        // digit has a box.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(borderNum)});
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Ignores the parent's constraints. Example: 4 boxes of 100 and gaps of 20 give 4*100 +
        // 3*20 = 460 wide and 100 high.
        setMeasuredDimension((int) (borderNum * borderSize + (borderNum - 1) * borderMargin), (int) borderSize);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // super.onDraw is not called, so the EditText's own text is never drawn; only the boxes
        // and digits below are.
        String code = getText().toString();
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        for (int i = 0; i < borderNum; i++) {
            float left = i * (borderSize + borderMargin);
            // Inset by 1 on each side so the 2 px stroke stays inside the box.
            canvas.drawRect(left + 1, 1, left + borderSize - 1, borderSize - 1, boxPaint);
            if (i < code.length()) {
                // The baseline (size - ascent - descent) / 2 centres the glyph vertically, since
                // ascent is negative. Example: box 100, ascent -40 and descent 10 give 65.
                canvas.drawText(code.substring(i, i + 1), left + borderSize / 2, (borderSize - fm.ascent - fm.descent) / 2, textPaint);
            }
        }
    }
}
