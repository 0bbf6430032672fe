// Stand-in for the sticker library com.xiaopo.flying.sticker (not served here): a text sticker
// that lays its text out and shrinks it until it fits its bounds.
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

public class TextSticker {
    private final TextPaint textPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    private final float density;
    private String text = "";
    private Layout.Alignment alignment = Layout.Alignment.ALIGN_NORMAL;

    public TextSticker(Context context) {
        density = context.getResources().getDisplayMetrics().scaledDensity;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTextColor(int color) {
        textPaint.setColor(color);
    }

    public void setTypeface(Typeface typeface) {
        textPaint.setTypeface(typeface);
    }

    public void setTextAlign(Layout.Alignment alignment) {
        this.alignment = alignment;
    }

    /** Lowers the text size from 32sp, 1sp at a time down to 6sp, until the text fits 300 x 100 dp. */
    public void resizeText() {
        int width = (int) (300 * density);
        float size = 32;
        do {
            textPaint.setTextSize(size * density);
        } while (StaticLayout.Builder.obtain(text, 0, text.length(), textPaint, width).setAlignment(alignment)
                .build().getHeight() > 100 * density && --size >= 6);
    }

    public String getText() {
        return text;
    }

    public TextPaint getTextPaint() {
        return textPaint;
    }
}
