/*
 * Binds a UserPost to a compact post row with these parts: message and author as given, a
 * formatted date, a like button reset to the outline icon and tint on every bind, and an optional
 * image loaded through Glide. The constructor looks up every view once and attaches a
 * PostActionListener with a fixed code to the root and four buttons, all reporting to one
 * OnItemClickListener. Image failures go to ImageLoadListener with kind 0, which hides this row's
 * image panel.
 */
package app.adapter;

import android.content.res.ColorStateList;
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
import com.google.android.material.button.MaterialButton;
import com.garvolor.mersal.R;
import com.garvolor.mersal.data.UserPost;

import androidx.core.content.ContextCompat;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import listener.OnItemClickListener;

import kotlin.jvm.internal.Intrinsics;

public final class PostViewHolder extends RecyclerView.ViewHolder {

    public final TextView messageView;

    public final TextView authorView;

    public final TextView dateView;

    public final MaterialButton likeButton;

    public final ImageView postImage;

    /**
     * Each of the nine lookups is checked non-null, so the layout must hold every id or
     * construction throws. like_button must be a MaterialButton, or the cast fails.
     */
    public PostViewHolder(View view, OnItemClickListener onItemClickListener) {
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
        ImageView mButtonCopy = (ImageView) findViewById4;

        View findViewById5 = view.findViewById(R.id.like_button);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(...)");
        this.likeButton = (MaterialButton) findViewById5;

        View findViewById6 = view.findViewById(R.id.share_button);
        Intrinsics.checkNotNullExpressionValue(findViewById6, "findViewById(...)");
        ImageView mButtonShare = (ImageView) findViewById6;

        View findViewById7 = view.findViewById(R.id.edit_button);
        Intrinsics.checkNotNullExpressionValue(findViewById7, "findViewById(...)");
        ImageView mButtonEdit = (ImageView) findViewById7;

        View findViewById8 = view.findViewById(R.id.bg_button);
        Intrinsics.checkNotNullExpressionValue(findViewById8, "findViewById(...)");
        ImageView mButtonDraw = (ImageView) findViewById8;

        View findViewById9 = view.findViewById(R.id.postImage);
        Intrinsics.checkNotNullExpressionValue(findViewById9, "findViewById(...)");
        this.postImage = (ImageView) findViewById9;

        // Codes follow PostActionListener's switch: root 0 SELECT, copy 1 COPY, share 2 SHARE,
        // edit 3 DELETE, bg 4 SHARE_FB.
        view.setOnClickListener(new PostActionListener(onItemClickListener, this, 0));
        mButtonCopy.setOnClickListener(new PostActionListener(onItemClickListener, this, 1));
        mButtonShare.setOnClickListener(new PostActionListener(onItemClickListener, this, 2));
        mButtonEdit.setOnClickListener(new PostActionListener(onItemClickListener, this, 3));
        mButtonDraw.setOnClickListener(new PostActionListener(onItemClickListener, this, 4));
    }

    public final void bind(UserPost post) {
        // Message and author are set as given, without trimming and outside any try. An exception
        // here propagates out of bind.
        this.messageView.setText(post.getMsg());
        this.authorView.setText(post.getDisplay_name());
        post.getLikes();
        // Icon and iconColor tint are reset on every bind and do not depend on the post. A
        // recycled holder therefore never keeps a previous row's look.
        MaterialButton materialButton = this.likeButton;
        materialButton.setIconResource(R.drawable.twotone_favorite_24);
        int color = ContextCompat.getColor(itemView.getContext(), R.color.iconColor);
        ColorStateList valueOf = ColorStateList.valueOf(color);
        materialButton.setIconTint(valueOf);
        // date_value is used as the SimpleDateFormat pattern in the default locale. Any exception
        // here, such as from an invalid pattern, skips the image setup as well and only prints a
        // stack trace.
        try {
            String string = itemView.getContext().getString(R.string.date_value);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(string, Locale.getDefault());
            Date date = new Date(post.getCreate_date());
            String format = simpleDateFormat.format(date);
            Intrinsics.checkNotNullExpressionValue(format, "format(...)");
            this.dateView.setText(format);
            post.getIsLiked();
            String img = post.getImg();
            try {
                ImageView imageView = this.postImage;
                // Null or "0" means no image. Clearing cancels any pending load and removes the
                // old drawable from this recycled view, and then the panel is set to GONE (8).
                if (img == null || Intrinsics.areEqual(post.getImg(), "0")) {
                    Glide.with(itemView).clear(imageView);
                    ((FrameLayout) itemView.findViewById(R.id.img_panel)).setVisibility(8);
                } else {
                    int imgW = post.getImgW();
                    // Integer.MIN_VALUE is Glide's Target.SIZE_ORIGINAL. A stored size of 0 on an
                    // axis therefore asks for the source size on that axis, so width 0 with height
                    // 300 becomes override(SIZE_ORIGINAL, 300).
                    if (imgW == 0) {
                        imgW = Integer.MIN_VALUE;
                    }
                    int imgH = post.getImgH();
                    if (imgH == 0) {
                        imgH = Integer.MIN_VALUE;
                    }
                    ((FrameLayout) itemView.findViewById(R.id.img_panel)).setVisibility(0);
                    // The panel is shown before loading so the place_holder colour appears while
                    // waiting. ImageLoadListener kind 0 must be used here, because on failure it
                    // casts the holder to PostViewHolder.
                    RequestManager requestManager = Glide.with(itemView);
                    String img2 = post.getImg();
                    requestManager.getClass();
                    ((RequestBuilder) ((RequestBuilder) requestManager.asDrawable().load(img2).listener(new ImageLoadListener(this, 0)).placeholder(new ColorDrawable(ContextCompat.getColor(itemView.getContext(), R.color.place_holder)))
                    ).override(imgW, imgH)).into(imageView);
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        } catch (Exception e3) {
            e3.printStackTrace();
        }
    }
}
