package app.query;

import com.garvolor.mersal.data.BookmarkModel;
import com.garvolor.mersal.data.SearchTrendModel;
import com.garvolor.mersal.data.StatusMessage;
import com.garvolor.mersal.data.StatusMessageCategory;
import com.garvolor.mersal.data.StatusMessageSubCategory;
import com.garvolor.mersal.data.UserPost;
import com.garvolor.mersal.db.StatusAppDatabase;

import l2.g_2;

/**
 * One adapter per entity type; the variant picks both the insert SQL in n() and the binding in
 * z(), so the two switches must stay in step.
 */
public final class StatusEntityInsertAdapter extends f2.j_2 {
    public final int variant;

    public StatusEntityInsertAdapter(StatusAppDatabase statusAppDatabase, int variant) {
        // The variant is kept separately from the 1 passed to the superclass.
        super(statusAppDatabase, 1);
        this.variant = variant;
    }

    /**
     * Binds the seven category columns in the order of the column list in variants 1 and 2; both
     * branches are identical, so changing that column order means editing both.
     */
    public final void bindCategory(g_2 statement, StatusMessageCategory statusMessageCategory) {
        switch (this.variant) {
            case 1:
                statement.n(1, statusMessageCategory.getId());
                statement.n(2, statusMessageCategory.getName());
                statement.L(3, statusMessageCategory.getOrder());
                statement.L(4, statusMessageCategory.getBookmarkedId());
                statement.L(5, statusMessageCategory.getCount());
                statement.L(6, statusMessageCategory.getNewCount());
                statement.n(7, statusMessageCategory.getExtra2());
                return;
            default:
                statement.n(1, statusMessageCategory.getId());
                statement.n(2, statusMessageCategory.getName());
                statement.L(3, statusMessageCategory.getOrder());
                statement.L(4, statusMessageCategory.getBookmarkedId());
                statement.L(5, statusMessageCategory.getCount());
                statement.L(6, statusMessageCategory.getNewCount());
                statement.n(7, statusMessageCategory.getExtra2());
                return;
        }
    }

    @Override
    public final String n() {
        switch (this.variant) {
            case 0:
                // OR IGNORE keeps an existing message row, so re-inserting a known Id leaves its
                // favorite, bookmark and new flags untouched.
                return "INSERT OR IGNORE INTO `StatusMessage` (`Id`,`Text`,`CategoryCode`,`SubCategoryCode`,`IsFavorite`,`IsBookmarked`,`IsNew`,`Extra3`,`Extra2`) VALUES (?,?,?,?,?,?,?,?,?)";
            case 1:
                return "INSERT OR IGNORE INTO `StatusMessageCategory` (`Id`,`Name`,`Order`,`BookmarkedId`,`Count`,`NewCount`,`Extra2`) VALUES (?,?,?,?,?,?,?)";
            case 2:
                // Plain INSERT here: a duplicate Id raises a constraint error instead of being
                // skipped.
                return "INSERT INTO `StatusMessageCategory` (`Id`,`Name`,`Order`,`BookmarkedId`,`Count`,`NewCount`,`Extra2`) VALUES (?,?,?,?,?,?,?)";
            case 3:
                return "INSERT INTO `StatusMessageSubCategory` (`Id`,`CategoryCode`,`SubCategoryCode`,`Name`,`Orders`,`ItemsCount`) VALUES (?,?,?,?,?,?)";
            case 4:
                // OR REPLACE overwrites the row matching the key, so saving the same bookmark
                // twice leaves one row.
                return "INSERT OR REPLACE INTO `BookmarkModel` (`Cat`,`MessageId`) VALUES (?,?)";
            case 5:
                return "INSERT OR REPLACE INTO `UserPostModel` (`id`,`likes`,`shares`,`comments`,`msg`,`profile_url`,`img`,`imgH`,`imgW`,`display_name`,`email`,`create_date`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            default:
                return "INSERT OR REPLACE INTO `SearchTrendModel` (`Title`) VALUES (?)";
        }
    }

    @Override
    public final void z(g_2 statement, Object obj) {
        StatusMessageSubCategory statusMessageSubCategory;
        switch (this.variant) {
            case 0:
                StatusMessage statusMessage = (StatusMessage) obj;
                statement.L(1, statusMessage.getId());
                statement.n(2, statusMessage.getText());
                statement.n(3, statusMessage.getCategoryCode());
                // Nullable columns are bound as SQL NULL through z(index) rather than passing null
                // to the string binder.
                if (statusMessage.getSubCategoryCode() == null) {
                    statement.z(4);
                } else {
                    statement.n(4, statusMessage.getSubCategoryCode());
                }
                Boolean isFavorite = statusMessage.getIsFavorite();
                Integer num = null;
                Integer favoriteValue;
                if (isFavorite == null) {
                    favoriteValue = null;
                } else {
                    // Booleans are stored as 0/1 integers, and a null Boolean stays NULL instead
                    // of becoming false.
                    favoriteValue = Integer.valueOf(statusMessage.getIsFavorite().booleanValue() ? 1 : 0);
                }
                if (favoriteValue == null) {
                    statement.z(5);
                } else {
                    statement.L(5, favoriteValue.intValue());
                }
                Integer bookmarkedValue;
                if (statusMessage.getIsBookmarked() == null) {
                    bookmarkedValue = null;
                } else {
                    bookmarkedValue = Integer.valueOf(statusMessage.getIsBookmarked().booleanValue() ? 1 : 0);
                }
                if (bookmarkedValue == null) {
                    statement.z(6);
                } else {
                    statement.L(6, bookmarkedValue.intValue());
                }
                Boolean isNew = statusMessage.getIsNew();
                if (isNew != null) {
                    num = Integer.valueOf(statusMessage.getIsNew().booleanValue() ? 1 : 0);
                }
                if (num == null) {
                    statement.z(7);
                } else {
                    statement.L(7, num.intValue());
                }
                if (statusMessage.getExtra3() == null) {
                    statement.z(8);
                } else {
                    statement.n(8, statusMessage.getExtra3());
                }
                if (statusMessage.getExtra2() == null) {
                    statement.z(9);
                    return;
                } else {
                    statement.n(9, statusMessage.getExtra2());
                    return;
                }
            case 1:
                bindCategory(statement, (StatusMessageCategory) obj);
                return;
            case 2:
                bindCategory(statement, (StatusMessageCategory) obj);
                return;
            case 3:
                statusMessageSubCategory = (StatusMessageSubCategory) obj;
                statement.L(1, statusMessageSubCategory.getId());
                statement.n(2, statusMessageSubCategory.getCategoryCode());
                statement.n(3, statusMessageSubCategory.getSubCategoryCode());
                statement.n(4, statusMessageSubCategory.getName());
                statement.L(5, statusMessageSubCategory.getOrder());
                statement.L(6, statusMessageSubCategory.getItemsCount());
                return;
            case 4:
                BookmarkModel bookmarkModel = (BookmarkModel) obj;
                statement.n(1, bookmarkModel.getCat());
                statement.L(2, bookmarkModel.getMessageId());
                return;
            case 5:
                UserPost userPost = (UserPost) obj;
                statement.n(1, userPost.getId());
                statement.L(2, userPost.getLikes());
                statement.L(3, userPost.getShares());
                statement.L(4, userPost.getComments());
                statement.n(5, userPost.getMsg());
                statement.n(6, userPost.getProfile_url());
                statement.n(7, userPost.getImg());
                statement.L(8, userPost.getImgH());
                statement.L(9, userPost.getImgW());
                statement.n(10, userPost.getDisplay_name());
                statement.n(11, userPost.getEmail());
                statement.L(12, userPost.getCreate_date());
                return;
            default:
                // Only one placeholder, since the title is the whole row.
                statement.n(1, ((SearchTrendModel) obj).getTitle());
                return;
        }
    }
}
