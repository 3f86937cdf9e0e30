/*
 * Draws a shine bitmap at the upper right of a star centred in the view; the star bitmap is used
 * only for its size and is not drawn here. onDraw starts the shine at the star's top-right corner
 * and pulls it inside the view bounds. It then moves the shine onto the diagonal rising to the
 * right from the view centre.
 */
package com.garvolor.mersal.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.garvolor.mersal.R;

public class StarShiningView extends View {
    public final Bitmap starBitmap = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.lib_rate_star);
    public final Bitmap shiningBitmap = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.lib_rate_shining_right);
    public final Paint shiningPaint = new Paint();

    public void setRtl(boolean isRtl) {
    }

    public StarShiningView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getWidth() > 0 && getHeight() > 0) {
            float x, y;
            x = starBitmap.getWidth() / 2f + getWidth() / 2f;
            y = getHeight() / 2f - starBitmap.getHeight() / 2f;
            if (x + shiningBitmap.getWidth() > getWidth()) {
                x = getWidth() - shiningBitmap.getWidth();
            }
            // y is the shine's bottom edge, so clamping it to the shine height keeps the top edge
            // from going above the view.
            if (y - shiningBitmap.getHeight() < 0) {
                y = shiningBitmap.getHeight();
            }
            // Whichever offset from the centre is larger is cut down to the other; a 200 x 100
            // view with a 40 x 20 star and a 20 x 20 shine gives x = 120, y = 40, then x = 110, so
            // the shine is drawn at (110, 20).
            if (x - getWidth() / 2f > getHeight() / 2f - y) {
                x = getWidth() / 2f + getHeight() / 2f - y;
            } else {
                y = getHeight() / 2f - (x - getWidth() / 2f);
            }
            canvas.drawBitmap(shiningBitmap, x, y - shiningBitmap.getHeight(), shiningPaint);
        }
    }
}
