/*
 * Binds a UserPost to a post row with these parts: a trimmed message and author, a formatted date,
 * a like icon chosen from the post's liked flag, and an optional image loaded through Glide. The
 * constructor looks up every view once and gives each button a PostMenuListener carrying a fixed
 * action code. The like button's listener is attached in bind instead. All of them report to the
 * same OnItemClickListener, with the position read at click time. A failed image load goes to
 * ImageLoadListener, which hides the image panel. updateLikeIcon refreshes only the heart.
 */
package app.adapter;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.garvolor.mersal.R;
import com.garvolor.mersal.data.UserPost;

import bc.ActionType;

import androidx.core.content.ContextCompat;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import listener.OnItemClickListener;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

public final class ExtendedPostViewHolder extends RecyclerView.ViewHolder {

    public static final int VIEW_TYPE_POST = 0;

    public final TextView messageView;

    public final TextView authorView;

    public final TextView dateView;

    public final ImageView likeButton;

    /**
     * Target of the Glide request in bind. It is cleared when the post has no image, so a recycled
     * row does not keep another post's picture.
     */
    public final ImageView postImage;

    public final OnItemClickListener listener;

    /**
     * Each of the twelve lookups is checked non-null, so the layout must contain every id or
     * construction throws.
     */
    public ExtendedPostViewHolder(View view, OnItemClickListener onItemClickListener) {

        super(view);

        Intrinsics.checkNotNullParameter(onItemClickListener, "onItemClickListener");
        Intrinsics.checkNotNull(view);

        View findViewById = view.findViewById(R.id.post_message_item);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.messageView = (TextView) findViewById;

        View findViewById2 = view.findViewById(R.id.author_name);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.authorView = (TextView) findViewById2;

        View findViewById3 = view.findViewById(R.id.post_date);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.dateView = (TextView) findViewById3;

        View findViewById4 = view.findViewById(R.id.copy_button);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
        ImageView copyButton = (ImageView) findViewById4;

        View findViewById5 = view.findViewById(R.id.like_button);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(...)");
        this.likeButton = (ImageView) findViewById5;

        View findViewById6 = view.findViewById(R.id.share_button);
        Intrinsics.checkNotNullExpressionValue(findViewById6, "findViewById(...)");
        ImageView shareButton = (ImageView) findViewById6;

        View findViewById7 = view.findViewById(R.id.share_wa_button);
        Intrinsics.checkNotNullExpressionValue(findViewById7, "findViewById(...)");
        ImageView shareWa = (ImageView) findViewById7;

        View findViewById8 = view.findViewById(R.id.edit_button);
        Intrinsics.checkNotNullExpressionValue(findViewById8, "findViewById(...)");
        ImageView editButton = (ImageView) findViewById8;

        View findViewById9 = view.findViewById(R.id.bg_button);
        Intrinsics.checkNotNullExpressionValue(findViewById9, "findViewById(...)");
        ImageView drawButton = (ImageView) findViewById9;

        View findViewById10 = view.findViewById(R.id.postImage);
        Intrinsics.checkNotNullExpressionValue(findViewById10, "findViewById(...)");
        this.postImage = (ImageView) findViewById10;

        View findViewById11 = view.findViewById(R.id.more_button);
        Intrinsics.checkNotNullExpressionValue(findViewById11, "findViewById(...)");
        ImageView moreButton = (ImageView) findViewById11;

        View findViewById12 = view.findViewById(R.id.link_button);
        Intrinsics.checkNotNullExpressionValue(findViewById12, "findViewById(...)");
        ImageView linkButton = (ImageView) findViewById12;

        this.listener = onItemClickListener;

        // Codes follow PostMenuListener's switch: root 0 SELECT, copy 1 COPY, more 2 OPTIONS, link
        // 3 LINK, share 4 SHARE, share_wa 5 SHARE_WA, edit 6 EDIT, bg 7 DRAW. Changing a number
        // here changes which action that view sends.
        view.setOnClickListener(new PostMenuListener(onItemClickListener, this, 0));
        copyButton.setOnClickListener(new PostMenuListener(onItemClickListener, this, 1));
        moreButton.setOnClickListener(new PostMenuListener(onItemClickListener, this, 2));
        linkButton.setOnClickListener(new PostMenuListener(onItemClickListener, this, 3));
        shareButton.setOnClickListener(new PostMenuListener(onItemClickListener, this, 4));
        shareWa.setOnClickListener(new PostMenuListener(onItemClickListener, this, 5));
        editButton.setOnClickListener(new PostMenuListener(onItemClickListener, this, 6));
        drawButton.setOnClickListener(new PostMenuListener(onItemClickListener, this, 7));
    }

    public final void bind(UserPost post) {

        // Any exception while reading or trimming the message is swallowed. The view then keeps
        // its previous text, which on a recycled holder belongs to the post bound there before.
        try {
            this.messageView.setText(StringsKt.trim((CharSequence) post.getMsg()).toString());
        } catch (Exception ignored) {
        }

        // Set on every bind rather than in the constructor. The position is read when tapped, so
        // it stays right after the holder is rebound elsewhere.
        View.OnClickListener likeClickListener = v -> listener.onItemClick(getBindingAdapterPosition(), ActionType.LIKE);
        ImageView imageView = this.likeButton;
        imageView.setOnClickListener(likeClickListener);

        try {
            this.authorView.setText(StringsKt.trim((CharSequence) post.getDisplay_name()).toString());
        } catch (Exception ignored) {
        }

        // date_value is used as a SimpleDateFormat pattern in the default locale. Any exception in
        // this block, such as an invalid pattern, skips everything after it, including the like
        // icon and the image setup, and only prints a stack trace.
        try {
            String string = itemView.getContext().getString(R.string.date_value);

            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(string, Locale.getDefault());
            Date date = new Date(post.getCreate_date());
            String format = simpleDateFormat.format(date);

            Intrinsics.checkNotNullExpressionValue(format, "format(...)");
            this.dateView.setText(format);
            // The same icon rule as updateLikeIcon: heart when liked, twotone_favorite_24
            // otherwise. Setting it on every bind keeps a recycled row from showing the old post's
            // state.
            if (post.getIsLiked()) {
                imageView.setImageResource(R.drawable.heart);
            } else {
                imageView.setImageResource(R.drawable.twotone_favorite_24);
            }
            String img = post.getImg();
            try {
                ImageView imageView2 = this.postImage;
                // A null image or the literal "0" means no image. Clearing cancels any pending
                // load for this view and removes its drawable, and then the panel is set to GONE
                // (8).
                if (img == null || Intrinsics.areEqual(post.getImg(), "0")) {
                    Glide.with(itemView).clear(imageView2);
                    ((FrameLayout) itemView.findViewById(R.id.img_panel)).setVisibility(8);
                } else {
                    int imgW = post.getImgW();
                    // Glide's Target.SIZE_ORIGINAL equals Integer.MIN_VALUE. A stored size of 0 on
                    // an axis therefore requests the source size on that axis instead of zero
                    // pixels; width 640 with height 0 becomes override(640, SIZE_ORIGINAL).
                    if (imgW == 0) {
                        imgW = Integer.MIN_VALUE;
                    }
                    int imgH = post.getImgH();
                    if (imgH == 0) {
                        imgH = Integer.MIN_VALUE;
                    }
                    ((FrameLayout) itemView.findViewById(R.id.img_panel)).setVisibility(0);
                    // The panel is made VISIBLE (0) before the load, so the place_holder colour
                    // shows while the image arrives. Kind 1 makes ImageLoadListener cast this
                    // holder as an ExtendedPostViewHolder when the load fails.
                    RequestManager requestManager = Glide.with(itemView);
                    String img2 = post.getImg();
                    requestManager.getClass();
                    ((RequestBuilder) ((RequestBuilder) requestManager.asDrawable()
                            .load(img2).listener(new ImageLoadListener(this, 1))
                            .placeholder(new ColorDrawable(ContextCompat.getColor(itemView.getContext(), R.color.place_holder))))
                            .override(imgW, imgH)).into(imageView2);
                }
            } catch (Exception e2) {
                // A failure here only prints. The panel keeps whatever visibility it had last.
                e2.printStackTrace();
            }
        } catch (Exception e3) {
            e3.printStackTrace();
        }

    }

    /**
     * Changes only the heart icon from post.getIsLiked() and leaves text, date and image
     * untouched.
     */
    public final void updateLikeIcon(UserPost post) {

        if (post.getIsLiked()) {
            this.likeButton.setImageResource(R.drawable.heart);
        } else {
            this.likeButton.setImageResource(R.drawable.twotone_favorite_24);
        }
    }
}
