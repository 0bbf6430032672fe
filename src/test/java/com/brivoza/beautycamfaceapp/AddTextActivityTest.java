/*
 * Drives AddTextActivity under Robolectric: it taps a colour and the font label, types into the
 * edit text and presses done, then checks the result code and the TextSticker left in
 * config.selectedText. JUnit creates a new instance per test method, so each test builds its own
 * activity.
 */
package com.brivoza.beautycamfaceapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivoza.beautycamfaceapp.utils.config;
import com.xiaopo.flying.sticker.TextSticker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AddTextActivityTest {
    private final AddTextActivity activity = Robolectric.setupActivity(AddTextActivity.class);
    private final TextView fontStyle = activity.findViewById(R.id.fontStyleTv);

    private void typeAndFinish(String text) {
        ((EditText) activity.findViewById(R.id.add_text_edit_text)).setText(text);
        activity.findViewById(R.id.add_text_done_tv).performClick();
    }

    @Test
    public void done_returnsStickerWithTextColourAndFont() {
        // Lets the colour RecyclerView lay out; otherwise getChildAt(1) would find no child. That
        // second swatch is expected to be blue_color_picker.
        ShadowLooper.idleMainLooper();
        ((RecyclerView) activity.findViewById(R.id.add_text_color_picker_recycler_view)).getChildAt(1).performClick();
        // One tap moves the font from fontArr's first entry to its second, which is matched below
        // by identity.
        fontStyle.performClick();
        typeAndFinish("Hello");

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(1, shadowOf(activity).getResultIntent().getIntExtra("result", 0));
        TextSticker sticker = config.selectedText;
        assertEquals("Hello", sticker.getText());
        assertEquals(activity.getColor(R.color.blue_color_picker), sticker.getTextPaint().getColor());
        assertSame(activity.fontArr.get(1), sticker.getTextPaint().getTypeface());
    }

    @Test
    public void emptyText_cancels() {
        typeAndFinish("");
        // An empty text ends with RESULT_CANCELED, unlike the RESULT_OK of a non-empty one.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }

    @Test
    public void twelveFontTaps_wrapToTheFirstFont() {
        for (int i = 0; i < 12; i++) {
            fontStyle.performClick();
        }
        assertSame(activity.fontArr.get(0), fontStyle.getTypeface());
    }
}
