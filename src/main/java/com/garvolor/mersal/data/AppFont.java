/*
 * Lists the selectable fonts, each with a display label, a font resource id, and size, padding and
 * line-spacing values, and turns an entry into a Typeface on demand. The fields are public and not
 * final, so any caller can change an entry's values for the whole process.
 */
package com.garvolor.mersal.data;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

import com.garvolor.mersal.R;

public enum AppFont {
    DEFAULT("الخط الافتراضي", R.font.vibes, 0.0, 0.0, 0.0, 28),
    VIBES("فايبس", R.font.vibes, 0.0, 0.0, 0.0, 28),
    NORMAL("حديث", R.font.font2, 0.0, 0.0, 0.0, 28),
    JAZ("الجزيرة", R.font.jazeera, 0.0, 0.0, 0.0, 28),
    navis("نافيس", R.font.navis, 0.0, 0.0, 0.0, 28),
    stc("اتصالات", R.font.stc_bold, 0.0, 0.0, 0.0, 28),
    f105("العربي", R.font.f105, 0.0, 0.0, 0.0, 28),
    ziba("زيبا", R.font.ziba, 0.0, 0.0, 0.0, 28),
    tajawal("تجوال", R.font.tajawal, 0.0, 0.0, 0.0, 28),
    hacen_casablanca("كازا", R.font.hacen_casablanca, 0.0, 0.0, 0.0, 28);

    public String fontText;

    public int fontId;

    public float fontSize;
    public float padding;
    public float lineSpacing;

    /**
     * Every entry passes 28, which is 4 + 8 + 16, so all three bits are set. Each font therefore
     * ends with size 50, padding 5 and line spacing 0, whatever numbers come before it.
     */
    AppFont(String fontText, int fontId, double fontSize, double padding, double lineSpacing, int defaults) {
        // Each set bit in defaults replaces the matching argument with its default value.
        double size = (defaults & 4) != 0 ? 50.0 : fontSize;
        double pad = (defaults & 8) != 0 ? 5.0 : padding;
        double spacing = (defaults & 0x10) != 0 ? 0.0 : lineSpacing;
        this.fontText = fontText;
        this.fontId = fontId;
        this.fontSize = (float) size;
        this.padding = (float) pad;
        this.lineSpacing = (float) spacing;
    }

    public final Typeface getFont(Context context) {
        int fontId = this.fontId;
        // The jazeera entry prefers the system sans-serif-black face and loads its bundled
        // resource only if Typeface.create returns null. Every other entry loads its resource
        // through ResourcesCompat.
        if (fontId == R.font.jazeera) {
            Typeface typefaceCreate = Typeface.create("sans-serif-black", Typeface.NORMAL);
            if (typefaceCreate != null) {
                return typefaceCreate;
            }
        }
        return ResourcesCompat.getFont(context, fontId);
    }

}
