/*
 * Draws a star that switches between an empty and a filled bitmap, with an optional check
 * animation. animateCheck sets the checked flag and then either starts three ValueAnimators
 * (pulse, shrink, ripple) or cancels and clears them. On each frame, onDraw reads whichever
 * animators are non-null to draw a glowing radial circle, a scaled and faded empty star, and a
 * scaled and faded filled star. A non-null animator field is what makes onDraw apply its effect,
 * and only the pulse animator has an update listener attached here.
 */
package com.garvolor.mersal.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.OvershootInterpolator;

import com.garvolor.mersal.R;

import rating.AnimationEndListener;
import rating.StarAnimatorListener;

import animators.PulseUpdateListener;

public class StarCheckView extends View {
    /**
     * Not final because setInitStarDrawable swaps it for another drawable.
     */
    public Bitmap emptyStarBitmap;
    public final Bitmap filledStarBitmap;
    public final Paint bitmapPaint;
    public final Paint glowPaint;
    public boolean checked = false;
    public AnimationEndListener animationEndListener;
    public ValueAnimator pulseAnimator;
    public ValueAnimator rippleAnimator;
    public ValueAnimator shrinkAnimator;
    /**
     * Cache for setInitStarDrawable, reused until it is recycled.
     */
    public Bitmap starBitmap;

    public void setOnAnimationEnd(AnimationEndListener listener) {
        this.animationEndListener = listener;
    }

    public void setPosition(int position) {
    }

    public StarCheckView(Context context, AttributeSet attrs) {
        super(context, attrs);
        final Resources resources = getContext().getResources();
        emptyStarBitmap = BitmapFactory.decodeResource(resources, R.drawable.lib_rate_star);
        filledStarBitmap  = BitmapFactory.decodeResource(resources, R.drawable.lib_rate_star_on);
        
        bitmapPaint = new Paint();
        glowPaint = new Paint();
        glowPaint.setAntiAlias(true);
        glowPaint.setStyle(Paint.Style.FILL_AND_STROKE);
    }

    /**
     * Alpha above 255 is clamped; the offsets use integer division, so a 41 px wide bitmap in a
     * 100 px wide view starts at x = 29.
     */
    public final void drawCenteredBitmap(Canvas canvas, Bitmap bitmap, int alpha) {
        if (bitmap != null && canvas != null) {
            if (alpha > 255) {
                alpha = 255;
            }
            bitmapPaint.setAlpha(alpha);
            canvas.drawBitmap(bitmap,
                    (getWidth() - bitmap.getWidth()) / 2,
                    (getHeight() - bitmap.getHeight()) / 2,
                    bitmapPaint);
        }
    }

    public final void animateCheck(boolean fromClick, boolean animate) {
        // checked is set first, whether or not anything animates, because onDraw uses it to pick
        // which star to draw.
        checked = fromClick;
        if (fromClick && animate) {
            // The pulse scales and fades the filled star in from 0.4 to 1.0 over 1200 ms; the
            // overshoot interpolator pushes the value past 1.0 briefly, and the alpha clamp in
            // drawCenteredBitmap caps the resulting alpha at 255.
            pulseAnimator = ValueAnimator.ofFloat(0.4F, 1.0F);
            pulseAnimator.addUpdateListener(new PulseUpdateListener(this, 5));
            pulseAnimator.setDuration(1200L);
            pulseAnimator.addListener(new StarAnimatorListener(this, 0));
            pulseAnimator.setInterpolator(new OvershootInterpolator(2.0f));
            pulseAnimator.start();

            // The shrink runs from 1.0 down to 0.4 in 400 ms.
            shrinkAnimator = ValueAnimator.ofFloat(1.0f, 0.4F);
            shrinkAnimator.setDuration(400L);
            shrinkAnimator.addListener(new StarAnimatorListener(this, 1));
            shrinkAnimator.setInterpolator(new OvershootInterpolator(2.0f));
            shrinkAnimator.start();

            // The ripple radius fraction grows from 0.4 to 1.2 of half the view's smaller side
            // over 1200 ms.
            rippleAnimator = ValueAnimator.ofFloat(0.4F, 1.2F);
            rippleAnimator.setDuration(1200L);
            rippleAnimator.addListener(new StarAnimatorListener(this, 2));
            rippleAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            rippleAnimator.start();
        } else {
            // Each animator is cancelled before its field is cleared, so it stops producing
            // values; cancel also delivers the end callback to its StarAnimatorListener.
            if (pulseAnimator != null) {
                pulseAnimator.cancel();
                pulseAnimator = null;
            }
            if (shrinkAnimator != null) {
                shrinkAnimator.cancel();
                shrinkAnimator = null;
            }
            if (rippleAnimator != null) {
                rippleAnimator.cancel();
                rippleAnimator = null;
            }
            // postInvalidate works from any thread and makes onDraw run again without the cleared
            // effects.
            postInvalidate();
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn before the view has a size.
        if (getWidth() <= 0 || getHeight() <= 0) {
            return;
        }
        float centerX = getWidth() / 2.0F;
        float centerY = getHeight() / 2.0F;
        int pulseAlpha = 255;
        int shrinkAlpha = 255;
        boolean isRipple = false;

        if (rippleAnimator != null) {
            float rippleFraction = (Float) rippleAnimator.getAnimatedValue();
            
            float drawRadius;
            // The glow uses the smaller side so the circle spans it at fraction 1.0; for a 120 x
            // 80 view the radius is 40 at 1.0 and 48 at 1.2.
            if (getWidth() > getHeight()) {
                drawRadius = getHeight();
            } else {
                drawRadius = getWidth();
            }
            float radius = rippleFraction * (drawRadius / 2.0F);

            // Glow alpha fades as the ripple grows: at fraction 0.8 it is (int)(0.4 / 1.2 * 255) =
            // 85, doubled to 170, and at 1.2 it reaches 0.
            glowPaint.setAlpha((int) (((1.2F - rippleFraction) / 1.2F) * 255.0F) * 2);
            int[] colors = new int[]{
                    0x66FFDA21,
                    0x66FFDA21,
                    0xCCFFDA21
            };
            // A new gradient is built each frame because the radius changes; with null positions
            // the three colours are spread evenly from centre to edge.
            glowPaint.setShader(new RadialGradient(centerX, centerY, radius, colors, null, Shader.TileMode.CLAMP));
            canvas.drawCircle(getWidth() / 2.0F, getHeight() / 2.0F, radius, glowPaint);
        }

        // The shrink scale is applied inside save and restore, so it affects only the empty star
        // and does not stack with the pulse scale below.
        if (shrinkAnimator != null) {
            isRipple = true;
            float shrinkFraction = (Float) shrinkAnimator.getAnimatedValue();
            shrinkAlpha = (int) (shrinkFraction * 255.0F);
            canvas.save();
            canvas.scale(shrinkFraction, shrinkFraction, centerX, centerY);
        }

        if (!checked) {
            drawCenteredBitmap(canvas, emptyStarBitmap, shrinkAlpha);
        }

        if (isRipple) {
            canvas.restore();
        }

        // The pulse scale is left on the canvas since only the filled star is drawn after it.
        if (pulseAnimator != null) {
            float pulseFraction = (Float) pulseAnimator.getAnimatedValue();
            pulseAlpha = (int) (255.0F * pulseFraction);
            canvas.scale(pulseFraction, pulseFraction, centerX, centerY);
        }

        if (checked) {
            drawCenteredBitmap(canvas, filledStarBitmap, pulseAlpha);
        }
    }

    /**
     * Sets the state without animating, which also stops any running animation.
     */
    public void setCheck(boolean check) {
        animateCheck(check, false);
    }

    /**
     * Once decoded, the cached bitmap is reused for any id until it is recycled; synchronized
     * keeps concurrent calls from decoding it twice.
     */
    public synchronized void setInitStarDrawable(int id) {
        if (starBitmap == null || starBitmap.isRecycled()) {
            starBitmap = BitmapFactory.decodeResource(getContext().getResources(), id);
        }
        emptyStarBitmap = starBitmap;
        postInvalidate();
    }
}
