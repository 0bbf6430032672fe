/*
 * Collects a line of text, lets the user cycle through twelve bundled fonts and pick one of twelve
 * colours, then hands the result back to the caller as a centred TextSticker. The sticker travels
 * through the static config.selectedText field, while the activity result only signals success
 * with a "result" extra of 1, or a cancellation. The font choice lives on the EditText itself and
 * is read back from it when Done is tapped, whereas the colour is kept separately in
 * colorCodeTextView.
 */
package com.brivoza.beautycamfaceapp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Layout;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivoza.beautycamfaceapp.adaptar.ColorPickerAdapter;
import com.brivoza.beautycamfaceapp.base.BaseActivity;
import com.brivoza.beautycamfaceapp.utils.config;
import com.xiaopo.flying.sticker.TextSticker;

import java.util.ArrayList;

public class AddTextActivity extends BaseActivity {
    /**
     * Index into fontArr of the font last applied; it starts at 0, but no font is applied until
     * the first tap, which moves straight to index 1.
     */
    int selectedPos = 0;
    EditText editText;
    ArrayList<Typeface> fontArr = new ArrayList<>();
    ArrayList<Integer> colorArr = new ArrayList<>();
    /** If no colour is tapped, the sticker text is white, whatever colour the EditText shows. */
    private int colorCodeTextView = Color.WHITE;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_text);
        selectedPos=0;
        
        // Palette of twelve resolved colour ints, not resource ids, handed to ColorPickerAdapter
        // below in this list order.
        colorArr = new ArrayList<>();
        colorArr.add(getResources().getColor(R.color.black));
        colorArr.add(getResources().getColor(R.color.blue_color_picker));
        colorArr.add(getResources().getColor(R.color.brown_color_picker));
        colorArr.add(getResources().getColor(R.color.green_color_picker));
        colorArr.add(getResources().getColor(R.color.orange_color_picker));
        colorArr.add(getResources().getColor(R.color.red_color_picker));
        colorArr.add(getResources().getColor(R.color.red_orange_color_picker));
        colorArr.add(getResources().getColor(R.color.sky_blue_color_picker));
        colorArr.add(getResources().getColor(R.color.violet_color_picker));
        colorArr.add(getResources().getColor(R.color.colorWhite));
        colorArr.add(getResources().getColor(R.color.yellow_color_picker));
        colorArr.add(getResources().getColor(R.color.yellow_green_color_picker));

        // Fonts are loaded eagerly from the app assets; if one of these files is missing,
        // createFromAsset throws and onCreate fails.
        fontArr.add(Typeface.createFromAsset(getAssets(), "fonts/f1.ttf"));
        fontArr.add(Typeface.createFromAsset(getAssets(), "fonts/f2.ttf"));
        fontArr.add(Typeface.createFromAsset(getAssets(), "fonts/f3.otf"));
        fontArr.add(Typeface.createFromAsset(getAssets(), "fonts/f4.otf"));
        fontArr.add(Typeface.createFromAsset(getAssets(), "fonts/f5.ttf"));
        fontArr.add(Typeface.createFromAsset(getAssets(), "fonts/f6.otf"));
        fontArr.add(Typeface.createFromAsset(getAssets(), "fonts/f7.ttf"));
        fontArr.add(Typeface.createFromAsset(getAssets(), "fonts/f8.otf"));
        fontArr.add(Typeface.createFromAsset(getAssets(), "fonts/f9.ttf"));
        fontArr.add(Typeface.createFromAsset(getAssets(), "fonts/f10.otf"));
        fontArr.add(Typeface.createFromAsset(getAssets(), "fonts/f11.ttf"));
        fontArr.add(Typeface.createFromAsset(getAssets(), "fonts/f12.otf"));

        editText = findViewById(R.id.add_text_edit_text);
        TextView addTextDoneTV=findViewById(R.id.add_text_done_tv);
        TextView fontStyleTextView=findViewById(R.id.fontStyleTv);
        RecyclerView colorPickerRecyclerView=findViewById(R.id.add_text_color_picker_recycler_view);
        colorPickerRecyclerView.setLayoutManager(new LinearLayoutManager(AddTextActivity.this,LinearLayoutManager.HORIZONTAL, false));
        colorPickerRecyclerView.setHasFixedSize(true);

        // Each tap cycles to the next font, wrapping around at the end of the list.
        fontStyleTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With twelve fonts, a tap at index 11 makes it 12, which the check resets to 0,
                // so successive taps give 1, 2, … 11, 0, 1 and so on.
                selectedPos++;

                if (selectedPos >= fontArr.size()) {
                    selectedPos = 0;
                }
                // The button label is restyled too, so it previews the current font; the
                // EditText's typeface is the one the sticker finally uses.
                fontStyleTextView.setTypeface(fontArr.get(selectedPos));
                editText.setTypeface(fontArr.get(selectedPos));
            }
        });
        ColorPickerAdapter colorPickerAdapter = new ColorPickerAdapter(this,colorArr);
        colorPickerAdapter.setOnColorPickerClickListener(new ColorPickerAdapter.OnColorPickerClickListener() {
            @Override
            public void onColorPickerClickListener(int colorCode) {
                // The colour shows in the EditText at once and is also remembered for the sticker.
                editText.setTextColor(colorCode);
                colorCodeTextView=colorCode;
            }
        });
        colorPickerRecyclerView.setAdapter(colorPickerAdapter);
        addTextDoneTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the raw text without trimming, so text made only of spaces still produces
                // a sticker; the keyboard is hidden afterwards, even though addText has already
                // called finish.
                addText(editText.getText().toString(),colorCodeTextView,editText.getTypeface());
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        });
    }

    /**
     * Builds the sticker only for non-empty text; empty text ends the activity with
     * RESULT_CANCELED and leaves config.selectedText as it was.
     */
    private void addText(String text, int colorCode, Typeface typeface) {
        if (!text.isEmpty()){
            TextSticker textSticker = new TextSticker(AddTextActivity.this);
            textSticker.setText(text);
            textSticker.setTextColor(colorCode);
            textSticker.setTypeface(typeface);
            textSticker.setTextAlign(Layout.Alignment.ALIGN_CENTER);
            // Sized only after text, colour, typeface and alignment are all set, since these
            // decide how the text lays out.
            textSticker.resizeText();
            // The caller reads the sticker from this static field rather than from the Intent,
            // which carries only the result flag.
            config.selectedText = textSticker;
            Intent returnIntent = new Intent();
            returnIntent.putExtra("result",1);
            setResult(Activity.RESULT_OK,returnIntent);
            finish();
        }
        else {
            Intent returnIntent = new Intent();
            setResult(Activity.RESULT_CANCELED,returnIntent);
            finish();
        }
    }
}
