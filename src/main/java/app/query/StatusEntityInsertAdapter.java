/*
 * Supplies the SQL and parameter binding that Room's EntityInsertionAdapter uses to insert each
 * entity type, one instance per table and conflict rule. The constructor's variant fixes both
 * createQuery and the bind branch, so the two must stay in step: each bind fills positions 1 to n
 * in the order of its INSERT's column list. Variant 0 handles StatusMessage, 1 and 2
 * StatusMessageCategory, 3 StatusMessageSubCategory, 4 BookmarkModel, 5 UserPost, and any other
 * value SearchTrendModel. bind casts its Object to the matching type, so passing the wrong entity
 * throws ClassCastException.
 */
package app.query;

import com.garvolor.mersal.data.BookmarkModel;
import com.garvolor.mersal.data.SearchTrendModel;
import com.garvolor.mersal.data.StatusMessage;
import com.garvolor.mersal.data.StatusMessageCategory;
import com.garvolor.mersal.data.StatusMessageSubCategory;
import com.garvolor.mersal.data.UserPost;
import com.garvolor.mersal.db.StatusAppDatabase;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class StatusEntityInsertAdapter extends EntityInsertionAdapter {
    /**
     * Fixed at construction. Values 0 to 5 pick a specific table; any other value falls through to
     * SearchTrendModel.
     */
    public final int variant;

    public StatusEntityInsertAdapter(StatusAppDatabase statusAppDatabase, int variant) {
        super(statusAppDatabase);
        this.variant = variant;
    }

    /**
     * Binds the seven category columns Id, Name, Order, BookmarkedId, Count, NewCount and Extra2
     * at positions 1 to 7, with no null checks. Both branches are identical, so variants 1 and 2
     * bind the same way and differ only in their SQL.
     */
    public final void bindCategory(SupportSQLiteStatement statement, StatusMessageCategory statusMessageCategory) {
        switch (this.variant) {
            case 1:
                statement.bindString(1, statusMessageCategory.getId());
                statement.bindString(2, statusMessageCategory.getName());
                statement.bindLong(3, statusMessageCategory.getOrder());
                statement.bindLong(4, statusMessageCategory.getBookmarkedId());
                statement.bindLong(5, statusMessageCategory.getCount());
                statement.bindLong(6, statusMessageCategory.getNewCount());
                statement.bindString(7, statusMessageCategory.getExtra2());
                return;
            default:
                statement.bindString(1, statusMessageCategory.getId());
                statement.bindString(2, statusMessageCategory.getName());
                statement.bindLong(3, statusMessageCategory.getOrder());
                statement.bindLong(4, statusMessageCategory.getBookmarkedId());
                statement.bindLong(5, statusMessageCategory.getCount());
                statement.bindLong(6, statusMessageCategory.getNewCount());
                statement.bindString(7, statusMessageCategory.getExtra2());
                return;
        }
    }

    @Override
    public final String createQuery() {
        switch (this.variant) {
            case 0:
                return "INSERT OR IGNORE INTO `StatusMessage` (`Id`,`Text`,`CategoryCode`,`SubCategoryCode`,`IsFavorite`,`IsBookmarked`,`IsNew`,`Extra3`,`Extra2`) VALUES (?,?,?,?,?,?,?,?,?)";
            case 1:
                return "INSERT OR IGNORE INTO `StatusMessageCategory` (`Id`,`Name`,`Order`,`BookmarkedId`,`Count`,`NewCount`,`Extra2`) VALUES (?,?,?,?,?,?,?)";
            case 2:
                return "INSERT INTO `StatusMessageCategory` (`Id`,`Name`,`Order`,`BookmarkedId`,`Count`,`NewCount`,`Extra2`) VALUES (?,?,?,?,?,?,?)";
            case 3:
                return "INSERT INTO `StatusMessageSubCategory` (`Id`,`CategoryCode`,`SubCategoryCode`,`Name`,`Orders`,`ItemsCount`) VALUES (?,?,?,?,?,?)";
            case 4:
                return "INSERT OR REPLACE INTO `BookmarkModel` (`Cat`,`MessageId`) VALUES (?,?)";
            case 5:
                return "INSERT OR REPLACE INTO `UserPostModel` (`id`,`likes`,`shares`,`comments`,`msg`,`profile_url`,`img`,`imgH`,`imgW`,`display_name`,`email`,`create_date`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            default:
                return "INSERT OR REPLACE INTO `SearchTrendModel` (`Title`) VALUES (?)";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        StatusMessageSubCategory statusMessageSubCategory;
        switch (this.variant) {
            case 0:
                // Nine parameters in the column order of the variant 0 query. Id, Text and
                // CategoryCode are bound without null checks. The other six are bound as SQL NULL
                // when their getter returns null.
                StatusMessage statusMessage = (StatusMessage) obj;
                statement.bindLong(1, statusMessage.getId());
                statement.bindString(2, statusMessage.getText());
                statement.bindString(3, statusMessage.getCategoryCode());
                if (statusMessage.getSubCategoryCode() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, statusMessage.getSubCategoryCode());
                }
                // Each nullable Boolean maps to NULL, 0 or 1, so the column keeps three states.
                // For example, Boolean.TRUE binds 1 at position 5, FALSE binds 0 and null binds
                // NULL.
                Boolean isFavorite = statusMessage.getIsFavorite();
                Integer num = null;
                Integer favoriteValue;
                if (isFavorite == null) {
                    favoriteValue = null;
                } else {
                    favoriteValue = Integer.valueOf(statusMessage.getIsFavorite().booleanValue() ? 1 : 0);
                }
                if (favoriteValue == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, favoriteValue.intValue());
                }
                Integer bookmarkedValue;
                if (statusMessage.getIsBookmarked() == null) {
                    bookmarkedValue = null;
                } else {
                    bookmarkedValue = Integer.valueOf(statusMessage.getIsBookmarked().booleanValue() ? 1 : 0);
                }
                if (bookmarkedValue == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, bookmarkedValue.intValue());
                }
                // Reuses num, which starts as null above, so it stays null when getIsNew() is
                // null.
                Boolean isNew = statusMessage.getIsNew();
                if (isNew != null) {
                    num = Integer.valueOf(statusMessage.getIsNew().booleanValue() ? 1 : 0);
                }
                if (num == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, num.intValue());
                }
                if (statusMessage.getExtra3() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, statusMessage.getExtra3());
                }
                if (statusMessage.getExtra2() == null) {
                    statement.bindNull(9);
                    return;
                } else {
                    statement.bindString(9, statusMessage.getExtra2());
                    return;
                }
            case 1:
                // Variants 1 and 2 share bindCategory; only their conflict rule in createQuery
                // differs.
                bindCategory(statement, (StatusMessageCategory) obj);
                return;
            case 2:
                bindCategory(statement, (StatusMessageCategory) obj);
                return;
            case 3:
                // Six parameters. getOrder() fills the Orders column at position 5, and the string
                // fields are bound without null checks.
                statusMessageSubCategory = (StatusMessageSubCategory) obj;
                statement.bindLong(1, statusMessageSubCategory.getId());
                statement.bindString(2, statusMessageSubCategory.getCategoryCode());
                statement.bindString(3, statusMessageSubCategory.getSubCategoryCode());
                statement.bindString(4, statusMessageSubCategory.getName());
                statement.bindLong(5, statusMessageSubCategory.getOrder());
                statement.bindLong(6, statusMessageSubCategory.getItemsCount());
                return;
            case 4:
                BookmarkModel bookmarkModel = (BookmarkModel) obj;
                statement.bindString(1, bookmarkModel.getCat());
                statement.bindLong(2, bookmarkModel.getMessageId());
                return;
            case 5:
                // Twelve parameters in UserPostModel's column order. The string fields are bound
                // without null checks.
                UserPost userPost = (UserPost) obj;
                statement.bindString(1, userPost.getId());
                statement.bindLong(2, userPost.getLikes());
                statement.bindLong(3, userPost.getShares());
                statement.bindLong(4, userPost.getComments());
                statement.bindString(5, userPost.getMsg());
                statement.bindString(6, userPost.getProfile_url());
                statement.bindString(7, userPost.getImg());
                statement.bindLong(8, userPost.getImgH());
                statement.bindLong(9, userPost.getImgW());
                statement.bindString(10, userPost.getDisplay_name());
                statement.bindString(11, userPost.getEmail());
                statement.bindLong(12, userPost.getCreate_date());
                return;
            default:
                // Any variant above 5 lands here and binds only the Title parameter.
                statement.bindString(1, ((SearchTrendModel) obj).getTitle());
                return;
        }
    }
}
