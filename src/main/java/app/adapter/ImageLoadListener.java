/*
 * Glide request listener shared by both post holders. On success it hands the drawable to the
 * target with a cross-fade; on failure it hides the holder's img_panel. kind chooses the holder
 * type: 0 means PostViewHolder and any other value means ExtendedPostViewHolder. The holder passed
 * in must match kind, or onLoadFailed throws a ClassCastException.
 */
package app.adapter;

import android.graphics.drawable.Drawable;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.garvolor.mersal.R;

import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

import kotlin.jvm.internal.Intrinsics;

public final class ImageLoadListener implements RequestListener<Drawable> {

    public final int kind;

    public final RecyclerView.ViewHolder holder;

    public ImageLoadListener(RecyclerView.ViewHolder holder, int kind) {

        this.kind = kind;

        this.holder = holder;
    }

    /**
     * Both branches do the same thing. They check the arguments, throwing if model, dataSource or
     * target is null, and then give the drawable to the target. The transition comes from a
     * default DrawableCrossFadeFactory, which picks it from the data source and the first-resource
     * flag.
     */
    public final void showImage(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirst) {
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(model, "model");
                Intrinsics.checkNotNullParameter(dataSource, "dataSource");

                Intrinsics.checkNotNull(target);
                target.onResourceReady(drawable, new DrawableCrossFadeFactory.Builder().build().build(dataSource, isFirst));
                break;
            default:
                Intrinsics.checkNotNullParameter(model, "model");
                Intrinsics.checkNotNullParameter(dataSource, "dataSource");

                Intrinsics.checkNotNull(target);
                target.onResourceReady(drawable, new DrawableCrossFadeFactory.Builder().build().build(dataSource, isFirst));

        }
    }

    /**
     * Returning true tells Glide the resource is handled, so Glide does not set it on the target
     * itself. showImage already did that with the cross-fade.
     */
    @Override
    public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirst) {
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
    public final boolean onLoadFailed(GlideException loadException, Object model, Target<Drawable> target, boolean isFirst) {

        // Failure hides img_panel (GONE, 8) through the holder's itemView, so the row collapses
        // instead of showing an empty frame.
        int i2 = kind;
        RecyclerView.ViewHolder viewHolder = holder;
        switch (i2) {
            case 0:
                Intrinsics.checkNotNullParameter(target, "target");
                ((FrameLayout) ((PostViewHolder) viewHolder).itemView.findViewById(R.id.img_panel)).setVisibility(8);
                break;
            default:
                Intrinsics.checkNotNullParameter(target, "target");
                ((FrameLayout) ((ExtendedPostViewHolder) viewHolder).itemView.findViewById(R.id.img_panel)).setVisibility(8);

        }
        // Returning false lets Glide go on with its own failure handling for the target.
        return false;
    }
}
