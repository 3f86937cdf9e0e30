// Stand-in for the showcase-view library (com.github.mreram:showcaseview, on JitPack only, not on
// Maven Central): a guide laid over the activity's decor view that dims the screen around the target
// view, frames it, points at it and shows a title and a text beside it. A touch anywhere dismisses
// it and tells the listener.
package smartdevelop.ir.eram.showcaseviewlib;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import smartdevelop.ir.eram.showcaseviewlib.config.DismissType;
import smartdevelop.ir.eram.showcaseviewlib.config.Gravity;
import smartdevelop.ir.eram.showcaseviewlib.config.PointerType;
import smartdevelop.ir.eram.showcaseviewlib.listener.GuideListener;

/**
 * Builds its whole view tree in the constructor, places the message box in onLayout and paints the
 * dimming, target frame and pointer in onDraw from the target bounds measured there; any click on
 * it removes it and calls the listener.
 */
public class GuideView extends FrameLayout {
    private final View target;
    private final LinearLayout messageView;
    private final TextView titleView;
    private final TextView contentView;
    private final float density;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF targetRect = new RectF();
    public GuideListener guideListener;
    /** Set directly by MessagesFragment and RandomMessagesFragment (gravityType), CatsFragment and HomeActivityCallbacks (gravity); like the Builder's gravity, dismiss and pointer types, one look here. */
    public int gravityType, gravity, dismissType, pointerType;

    public GuideView(Context context, View target) {
        super(context);
        this.target = target;
        density = context.getResources().getDisplayMetrics().density;
        setWillNotDraw(false);

        int padding = (int) (12 * density);
        messageView = new LinearLayout(context);
        messageView.setOrientation(LinearLayout.VERTICAL);
        messageView.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(6 * density);
        messageView.setBackground(background);
        titleView = new TextView(context);
        titleView.setTextSize(18);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setTextColor(Color.BLACK);
        contentView = new TextView(context);
        contentView.setTextSize(14);
        contentView.setTextColor(Color.DKGRAY);
        contentView.setVisibility(GONE);
        messageView.addView(titleView);
        messageView.addView(contentView);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.setMargins(padding, padding, padding, padding);
        addView(messageView, params);

        updateTargetRect();
        setClickable(true);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setContentText(String contentText) {
        contentView.setText(contentText);
        contentView.setVisibility(contentText == null ? GONE : VISIBLE);
    }

    public void show() {
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ((ViewGroup) activityOf(getContext()).getWindow().getDecorView()).addView(this);
    }

    public void dismiss() {
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            parent.removeView(this);
        }
        if (guideListener != null) {
            guideListener.onDismiss(target);
        }
    }

    private static Activity activityOf(Context context) {
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }

    /** The target's bounds in this view (a null target fails here, when the guide is built). */
    private void updateTargetRect() {
        int[] own = new int[2];
        int[] at = new int[2];
        getLocationOnScreen(own);
        target.getLocationOnScreen(at);
        targetRect.set(at[0] - own[0], at[1] - own[1], at[0] - own[0] + target.getWidth(), at[1] - own[1] + target.getHeight());
    }

    /** The message box goes below the target, or above it when it does not fit below. */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        updateTargetRect();
        int width = messageView.getMeasuredWidth();
        int height = messageView.getMeasuredHeight();
        int margin = (int) (12 * density);
        int gap = (int) (40 * density);
        int boxLeft = Math.max(margin, Math.min((int) targetRect.centerX() - width / 2, getWidth() - width - margin));
        int boxTop = targetRect.bottom + gap + height <= getHeight() - margin
                ? (int) targetRect.bottom + gap : Math.max(margin, (int) targetRect.top - gap - height);
        messageView.layout(boxLeft, boxTop, boxLeft + width, boxTop + height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xB0000000);
        canvas.drawRect(0, 0, getWidth(), targetRect.top, paint);
        canvas.drawRect(0, targetRect.bottom, getWidth(), getHeight(), paint);
        canvas.drawRect(0, targetRect.top, targetRect.left, targetRect.bottom, paint);
        canvas.drawRect(targetRect.right, targetRect.top, getWidth(), targetRect.bottom, paint);

        paint.setColor(Color.WHITE);
        float x = targetRect.centerX();
        boolean below = messageView.getTop() >= targetRect.bottom;
        float from = below ? targetRect.bottom : targetRect.top;
        canvas.drawCircle(x, from, 4 * density, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * density);
        canvas.drawRect(targetRect, paint);
        canvas.drawLine(x, from, x, below ? messageView.getTop() : messageView.getBottom(), paint);
    }

    public static class Builder {
        private final Context context;
        private View targetView;
        private String title;
        private String contentText;
        private GuideListener guideListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTargetView(View view) {
            this.targetView = view;
            return this;
        }

        /** Gravity, DismissType and PointerType have one value each here (see config). */
        public Builder setGravity(Gravity gravity) {
            // The argument is ignored, so placement always follows the below-or-above rule of
            // onLayout, while the library's Builder keeps the gravity and passes it to the guide.
            return this;
        }

        public Builder setDismissType(DismissType dismissType) {
            // Ignored: every guide here dismisses on a click anywhere on it, while the library's
            // Builder keeps the dismiss type and acts on it.
            return this;
        }

        public Builder setPointerType(PointerType pointerType) {
            // Ignored: the pointer is always the line and circle drawn in onDraw, while the
            // library's Builder keeps the pointer type for the guide.
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setContentText(String contentText) {
            this.contentText = contentText;
            return this;
        }

        public Builder setGuideListener(GuideListener guideListener) {
            this.guideListener = guideListener;
            return this;
        }

        public GuideView build() {
            GuideView guideView = new GuideView(context, targetView);
            guideView.setTitle(title);
            if (contentText != null) {
                guideView.setContentText(contentText);
            }
            guideView.guideListener = guideListener;
            return guideView;
        }
    }
}
