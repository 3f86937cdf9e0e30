/*
 * Compares rows in one list that mixes several GenreItem kinds: message details, categories,
 * favourite groups, search trends and native ads. Each method tests the pair's types in the same
 * order and applies that kind's rules, and a pair of two different kinds never matches. DiffUtil
 * goes through the Object overrides, which cast to GenreItem and forward.
 */
package com.garvolor.mersal.data;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

public final class MixedDiffCallback extends DiffUtil.ItemCallback {
    /**
     * Returns false as soon as a compared field differs, and pairs that pass their branch fall
     * through to the final true. Details compare only the favourite and bookmark flags, categories
     * the two counts, favourite groups the total, and search trends the title; any two native ads
     * are always equal.
     */
    public boolean areContentsTheSame(GenreItem oldItem, GenreItem newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        if ((oldItem instanceof StatusMessageDetail) && (newItem instanceof StatusMessageDetail)) {
            if (((StatusMessageDetail) oldItem).getIsFavorite() != ((StatusMessageDetail) newItem).getIsFavorite() || ((StatusMessageDetail) oldItem).getIsBookmarked() != ((StatusMessageDetail) newItem).getIsBookmarked()) {
                return false;
            }
        } else if ((oldItem instanceof StatusMessageCategory) && (newItem instanceof StatusMessageCategory)) {
            if (((StatusMessageCategory) oldItem).getNewCount() != ((StatusMessageCategory) newItem).getNewCount() || ((StatusMessageCategory) oldItem).getCount() != ((StatusMessageCategory) newItem).getCount()) {
                return false;
            }
        } else if ((oldItem instanceof FavMessageCategory) && (newItem instanceof FavMessageCategory)) {
            if (((FavMessageCategory) oldItem).getTotal() != ((FavMessageCategory) newItem).getTotal()) {
                return false;
            }
        } else {
            // This point is reached for search trends, for native ads, or for a pair whose kinds
            // differ. A pair of differing kinds ends in false, so a detail paired with a category,
            // for example, is reported as changed.
            if ((oldItem instanceof SearchTrendModel) && (newItem instanceof SearchTrendModel)) {
                return Intrinsics.areEqual(((SearchTrendModel) oldItem).getTitle(), ((SearchTrendModel) newItem).getTitle());
            }
            if (!(oldItem instanceof NativeAdModel) || !(newItem instanceof NativeAdModel)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Identity rules per kind: details match by numeric id, categories and favourite groups by
     * their id strings using null-safe equality, and search trends by title. Two native ads always
     * count as the same item, so ad rows are kept and rebound rather than removed and inserted.
     */
    public boolean areItemsTheSame(GenreItem oldItem, GenreItem newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        if ((oldItem instanceof StatusMessageDetail) && (newItem instanceof StatusMessageDetail)) {
            return ((StatusMessageDetail) oldItem).getId() == ((StatusMessageDetail) newItem).getId();
        }
        if ((oldItem instanceof StatusMessageCategory) && (newItem instanceof StatusMessageCategory)) {
            return Intrinsics.areEqual(((StatusMessageCategory) oldItem).getId(), ((StatusMessageCategory) newItem).getId());
        }
        if ((oldItem instanceof FavMessageCategory) && (newItem instanceof FavMessageCategory)) {
            return Intrinsics.areEqual(((FavMessageCategory) oldItem).getID(), ((FavMessageCategory) newItem).getID());
        }
        if ((oldItem instanceof SearchTrendModel) && (newItem instanceof SearchTrendModel)) {
            return Intrinsics.areEqual(((SearchTrendModel) oldItem).getTitle(), ((SearchTrendModel) newItem).getTitle());
        }
        if ((oldItem instanceof NativeAdModel) && (newItem instanceof NativeAdModel)) {
            return true;
        }
        return false;
    }

    /**
     * DiffUtil asks for this only after a pair matched by identity but not by content. Details,
     * categories and favourite groups return the new item when their compared fields differ and
     * null otherwise. Native ads always return the new item, and search trends and anything else
     * return null, which means a full rebind.
     */
    public Object getChangePayload(GenreItem oldItem, GenreItem newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        if ((oldItem instanceof StatusMessageDetail) && (newItem instanceof StatusMessageDetail)) {
            if (((StatusMessageDetail) oldItem).getIsFavorite() == ((StatusMessageDetail) newItem).getIsFavorite() && ((StatusMessageDetail) oldItem).getIsBookmarked() == ((StatusMessageDetail) newItem).getIsBookmarked()) {
                return null;
            }
            return newItem;
        }
        if ((oldItem instanceof StatusMessageCategory) && (newItem instanceof StatusMessageCategory)) {
            if (((StatusMessageCategory) oldItem).getCount() == ((StatusMessageCategory) newItem).getCount() && ((StatusMessageCategory) oldItem).getNewCount() == ((StatusMessageCategory) newItem).getNewCount()) {
                return null;
            }
            return newItem;
        }
        if ((oldItem instanceof FavMessageCategory) && (newItem instanceof FavMessageCategory)) {
            if (((FavMessageCategory) oldItem).getTotal() == ((FavMessageCategory) newItem).getTotal()) {
                return null;
            }
            return newItem;
        }
        if ((oldItem instanceof NativeAdModel) && (newItem instanceof NativeAdModel)) {
            return newItem;
        }
        return null;
    }

    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        return areContentsTheSame((GenreItem) oldItem, (GenreItem) newItem);
    }

    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        return areItemsTheSame((GenreItem) oldItem, (GenreItem) newItem);
    }

    @Override
    public Object getChangePayload(Object oldItem, Object newItem) {
        return getChangePayload((GenreItem) oldItem, (GenreItem) newItem);
    }
}
