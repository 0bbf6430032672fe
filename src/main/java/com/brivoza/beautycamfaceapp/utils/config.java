/*
 * Two static slots that outlive the screen that set them; readers get the value stored last, or
 * null before any pick.
 */
package com.brivoza.beautycamfaceapp.utils;

import com.xiaopo.flying.sticker.DrawableSticker;
import com.xiaopo.flying.sticker.TextSticker;

/** The sticker picked on the sticker or text screen, handed back to the screen that started it. */
public class config {
    public static DrawableSticker selectedSticker;
    public static TextSticker selectedText;
}
