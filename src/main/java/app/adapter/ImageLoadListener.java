package app.adapter;

import android.graphics.drawable.Drawable;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.garvolor.mersal.R;

import engine.LoadException;
import request.LoadListener;
import source.ImageSource;
import target.ImageTarget;
import transition.ResourceTransition;

import util.Checks;

/**
 * kind 0 means the holder is a PostViewHolder, any other value an ExtendedPostViewHolder; the cast
 * in onLoadFailed relies on this pairing.
 */
public final class ImageLoadListener implements LoadListener {

    public final int kind;

    public final RecyclerView.ViewHolder holder;

    public ImageLoadListener(RecyclerView.ViewHolder holder, int kind) {

        this.kind = kind;

        this.holder = holder;
    }

    /**
     * Both kinds set the drawable the same way; the transition flag follows whether this is the
     * first resource delivered.
     */
    public final void showImage(Drawable drawable, Object model, ImageTarget target, ImageSource dataSource, boolean isFirst) {
        switch (kind) {
            case 0:
                Checks.checkNotNullParameter(model, "model");
                Checks.checkNotNullParameter(dataSource, "dataSource");

                Checks.checkNotNull(target);
                target.setResource(drawable, new ResourceTransition(isFirst));
                break;
            default:
                Checks.checkNotNullParameter(model, "model");
                Checks.checkNotNullParameter(dataSource, "dataSource");

                Checks.checkNotNull(target);
                target.setResource(drawable, new ResourceTransition(isFirst));

        }
    }

    /**
     * Returning true tells the request the resource was handled here, since showImage already put
     * it on the target.
     */
    @Override
    public final boolean onLoaded(Object resource, Object model, ImageTarget target, ImageSource dataSource, boolean isFirst) {
        switch (kind) {
            case 0:
                showImage((Drawable) resource, model, target, dataSource, isFirst);
                return true;
            default:
                showImage((Drawable) resource, model, target, dataSource, isFirst);
                return true;
        }
    }

    @Override
    public final void onLoadFailed(LoadException loadException, ImageTarget target) {

        int i2 = kind;
        RecyclerView.ViewHolder viewHolder = holder;
        // On failure the whole image panel is hidden (8 is View.GONE) instead of leaving the
        // placeholder in place.
        switch (i2) {
            case 0:
                Checks.checkNotNullParameter(target, "target");
                ((FrameLayout) ((PostViewHolder) viewHolder).itemView.findViewById(R.id.img_panel)).setVisibility(8);
                break;
            default:
                Checks.checkNotNullParameter(target, "target");
                ((FrameLayout) ((ExtendedPostViewHolder) viewHolder).itemView.findViewById(R.id.img_panel)).setVisibility(8);

        }
    }
}
