/*
 * Holds the views of one message row in a RecyclerView list and fills them from a
 * StatusMessageDetail. The constructor looks up each view once and wires the row and its fixed
 * buttons to the shared OnItemClickListener through CatalogActionListener, each with its own
 * action code. bind then sets the text, tag highlights, font size, icons and per-list visibility,
 * and attaches the bookmark and favorite listeners, which need the current model and so are
 * replaced on every bind. bindActions redoes only those two listeners and icons, with other action
 * codes and another empty-bookmark icon.
 */
package app.adapter;

import android.content.Context;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.BackgroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.garvolor.mersal.R;
import com.garvolor.mersal.data.StatusMessageDetail;

import java.util.List;

import listener.OnItemClickListener;
import config.RemoteConfig;
import types.ListType;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class MessageViewHolder extends RecyclerView.ViewHolder {
    public final TextView messageText;
    public final TextView newTag;
    public final TextView categoryText;
    public final ImageView copyButton;
    public final ImageView favoriteButton;
    public final ImageView shareButton;
    public final ImageView shareWaButton;
    public final ImageView editButton;
    public final ImageView bgButton;
    public final ImageView bookmarkButton;
    public final ImageView linkButton;
    /**
     * Decided once per holder in the constructor; when true, bind caps the message text at 12
     * lines.
     */
    public final boolean limitLines;

    public final OnItemClickListener listener;


    public MessageViewHolder(@NonNull View itemView, @NonNull OnItemClickListener onItemClickListener) {
        super(itemView);

        this.listener = onItemClickListener;
        this.messageText = itemView.findViewById(R.id.message_item);
        this.newTag = itemView.findViewById(R.id.new_message_tag);
        this.categoryText = itemView.findViewById(R.id.message_category);

        this.copyButton = itemView.findViewById(R.id.copy_button);
        this.favoriteButton = itemView.findViewById(R.id.favorite_button);
        this.shareButton = itemView.findViewById(R.id.share_button);
        this.shareWaButton = itemView.findViewById(R.id.share_wa_button);
        this.editButton = itemView.findViewById(R.id.edit_button);

        this.bgButton = itemView.findViewById(R.id.bg_button);
        this.bookmarkButton = itemView.findViewById(R.id.bookmark_button);
        this.linkButton = itemView.findViewById(R.id.link_button);

        this.limitLines = isLowEndDevice();

        // Action codes 0 to 7 tell the shared listener which view was tapped: 0 is the whole row,
        // then copy, share, shareWaButton, edit, background, link and the category label in that
        // order.
        itemView.setOnClickListener(new CatalogActionListener(onItemClickListener, this, 0));

        copyButton.setOnClickListener(new CatalogActionListener(onItemClickListener, this, 1));
        shareButton.setOnClickListener(new CatalogActionListener(onItemClickListener, this, 2));
        shareWaButton.setOnClickListener(new CatalogActionListener(onItemClickListener, this, 3));
        editButton.setOnClickListener(new CatalogActionListener(onItemClickListener, this, 4));
        bgButton.setOnClickListener(new CatalogActionListener(onItemClickListener, this, 5));
        linkButton.setOnClickListener(new CatalogActionListener(onItemClickListener, this, 6));
        categoryText.setOnClickListener(new CatalogActionListener(onItemClickListener, this, 7));
    }

    public final void bind(final StatusMessageDetail model, ListType listType) {
        try {
            // The 12-line cap applies only on devices matched by isLowEndDevice; an exception from
            // setMaxLines is ignored and leaves the earlier setting in place.
            if (limitLines) {
                messageText.setMaxLines(12);
            } else {
                messageText.setMaxLines(Integer.MAX_VALUE);
            }
        } catch (Exception ignored) {}

        // Bookmark and favorite get action codes 2 and 3 here, and are built from this bind's
        // model so a recycled holder does not act on a previous row's data.
        bookmarkButton.setOnClickListener(new StatusActionClickListener(model, this, 2));
        favoriteButton.setOnClickListener(new StatusActionClickListener(model, this, 3));

        // The scale animation plays once per flagged model: clearing the flag right after starting
        // it stops later binds of the same model, such as when scrolling back, from replaying it.
        if (model.getScaleMessage()) {
            itemView.startAnimation(AnimationUtils.loadAnimation(itemView.getContext(), R.anim.smooth_scale));
            model.setScaleMessage(false);
        }
        categoryText.setText(model.getName());
        // An empty tag skips the span work and shows the plain text.
        if (model.getTag().length() > 0) {
            SpannableString spannableString = new SpannableString(model.getText());
            // Highlight every space-separated word of the tag found in the text
            for (String word : (List<String>) StringsKt.split(model.getTag(), new String[]{" "}, false, 0))
            {
                // Only the first, case-sensitive match of each word is marked; for tag "good
                // morning" and text "Good morning all", "good" gives -1 and is skipped, while
                // "morning" gives 5 and is highlighted over 5 to 12.
                int startIndex = StringsKt.indexOf(model.getText(), word, 0, false);
                int endIndex = startIndex + word.length();

                if (startIndex >= 0) {
                    try {
                        spannableString.setSpan(new BackgroundColorSpan(ContextCompat.getColor(itemView.getContext(),
                                R.color.highlight)), startIndex, endIndex,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } catch (Exception ignored) {}
                }

            }
            // The spannable keeps all highlights set above; span errors were swallowed per word,
            // so one failed word still leaves the others marked.
            messageText.setText(spannableString);
        } else {
            messageText.setText(model.getText());
        }

        Context context = itemView.getContext();
        if (context != null) {
            // The size comes from RemoteConfig and is applied in sp units, so it also follows the
            // system font scale.
            Float fontSize = RemoteConfig.getFontSize(context);

            messageText.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        }

        if (model.getIsFavorite())
            favoriteButton.setImageResource(R.drawable.heart);
        else
            favoriteButton.setImageResource(R.drawable.twotone_favorite_24);

        if (model.getIsBookmarked())
            bookmarkButton.setImageResource(R.drawable.bookmark);
        else
            bookmarkButton.setImageResource(R.drawable.ic_baseline_bookmark_border_24);

        // Shown only for new messages outside the NEW list; INVISIBLE rather than GONE keeps the
        // tag's space in the layout, and the switch below may still change it.
        if (model.getIsNew() && (listType != ListType.NEW))
            newTag.setVisibility(View.VISIBLE);
        else
            newTag.setVisibility(View.INVISIBLE);

        // Branches on the enum's ordinal, so reordering ListType constants changes which layout
        // each list gets; every branch, default included, sets categoryText and bookmarkButton,
        // and some also hide the new tag, favorite, background or link views or show the edit
        // button.
        switch (listType.ordinal()) {
            case 0:
                categoryText.setVisibility(View.INVISIBLE);
                bookmarkButton.setVisibility(View.VISIBLE);
                break;
            case 2:
                categoryText.setVisibility(View.GONE);
                bookmarkButton.setVisibility(View.GONE);
                newTag.setVisibility(View.GONE);
                break;
            case 4:
                categoryText.setVisibility(View.VISIBLE);
                favoriteButton.setVisibility(View.GONE);
                bookmarkButton.setVisibility(View.INVISIBLE);
                newTag.setVisibility(View.INVISIBLE);
                editButton.setVisibility(View.VISIBLE);
                break;
            case 6:
                categoryText.setVisibility(View.INVISIBLE);
                bookmarkButton.setVisibility(View.INVISIBLE);
                newTag.setVisibility(View.INVISIBLE);
                bgButton.setVisibility(View.INVISIBLE);
                break;
            case 8:
                categoryText.setVisibility(View.GONE);
                bookmarkButton.setVisibility(View.GONE);
                newTag.setVisibility(View.GONE);
                favoriteButton.setVisibility(View.GONE);
                linkButton.setVisibility(View.GONE);
                break;
            case 9:
                categoryText.setVisibility(View.INVISIBLE);
                bookmarkButton.setVisibility(View.GONE);
                newTag.setVisibility(View.INVISIBLE);
                favoriteButton.setVisibility(View.GONE);
                linkButton.setVisibility(View.GONE);
                break;
            default:
                categoryText.setVisibility(View.VISIBLE);
                bookmarkButton.setVisibility(View.INVISIBLE);
                break;
        }
    }

    /**
     * Rewires only the bookmark and favorite buttons, with action codes 0 and 1, and refreshes
     * their icons from the model without touching text or visibility.
     */
    public final void bindActions(final StatusMessageDetail model) {
        bookmarkButton.setOnClickListener(new StatusActionClickListener(model, this, 0));
        favoriteButton.setOnClickListener(new StatusActionClickListener(model, this, 1));

        if (model.getIsFavorite())
            favoriteButton.setImageResource(R.drawable.heart);
        else
            favoriteButton.setImageResource(R.drawable.twotone_favorite_24);

        if (model.getIsBookmarked())
            bookmarkButton.setImageResource(R.drawable.bookmark);
        else
            bookmarkButton.setImageResource(R.drawable.twotone_bookmark_24);
    }

    // True for the listed devices when running API 28; their message text gets a line cap
    private boolean isLowEndDevice() {
        try {
            // Either Build.DEVICE or Build.MODEL may match a listed name; both are compared
            // exactly, case included.
            List<String> fullPlanList = CollectionsKt.listOf(new String[]{"L413DL", "j4primelte", "LMX220MA"});

            return fullPlanList.stream().anyMatch(x -> (Intrinsics.areEqual(Build.DEVICE, x)
                    || Intrinsics.areEqual(Build.MODEL, x)) && Build.VERSION.SDK_INT == Build
                    .VERSION_CODES.P);
        } catch (Exception ignored) {}

        // Any failure during the check falls back to no line cap.
        return false;
    }

}
