/*
 * Supplies the SQL for Room's SharedSQLiteStatement, which compiles one statement per instance and
 * lends it out through acquire and release. The variant fixed at construction selects the text.
 * Callers bind the ? placeholders in order, then execute.
 */
package app.query;

import androidx.room.SharedSQLiteStatement;

import com.garvolor.mersal.db.StatusAppDatabase;

public final class StatusMessageUpdateQuery extends SharedSQLiteStatement {
    /**
     * Values 0 to 17 select a listed statement; any other value yields the FTS rebuild.
     */
    public final int variant;

    public StatusMessageUpdateQuery(StatusAppDatabase statusAppDatabase, int variant) {
        super(statusAppDatabase);
        this.variant = variant;
    }

    @Override
    public final String createQuery() {
        // Parameter order matters to callers: variants 0, 1, 3 and 16 take the new value first and
        // the id second, matching how BooleanUpdateCallable binds the flag and then the id.
        switch (this.variant) {
            case 0:
                return "update StatusMessage set IsFavorite= ? where id=? ";
            case 1:
                return "update StatusMessage set IsBookmarked= ? where id=? ";
            case 2:
                return "delete  from  BookmarkModel  where Cat=? ";
            case 3:
                return "update StatusMessageCategory set BookmarkedId= ? where id=? ";
            case 4:
                return "update StatusMessageCategory set NewCount= 0 where id=? ";
            case 5:
                return "DELETE FROM StatusMessage";
            case 6:
                return "DELETE FROM StatusMessageCategory";
            case 7:
                return "update StatusMessage set IsNew= 0 where IsNew=1";
            case 8:
                return "update StatusMessage set IsNew= 1 where Id>=?";
            case 9:
                return "update StatusMessage set IsNew= 0";
            case 10:
                // Recomputes Count for every category with a correlated subquery, so a category
                // with no messages gets 0.
                return "UPDATE STATUSMESSAGECATEGORY SET Count = (SELECT COUNT(STATUSMESSAGE.ID) FROM STATUSMESSAGE WHERE STATUSMESSAGE.CategoryCode = STATUSMESSAGECATEGORY.Id )";
            case 11:
                return "UPDATE STATUSMESSAGECATEGORY SET NewCount = (SELECT COUNT(STATUSMESSAGE.ID) FROM STATUSMESSAGE WHERE STATUSMESSAGE.CategoryCode = STATUSMESSAGECATEGORY.Id and STATUSMESSAGE.IsNew=1 )";
            case 12:
                return "DELETE FROM SearchTrendModel";
            case 13:
                return "update StatusMessageCategory set NewCount= 0 where id=? ";
            case 14:
                return "update StatusMessage set IsNew= 1 where  ID>=?";
            case 15:
                // Same effect as variant 7, restricted to rows with ID>0.
                return "update StatusMessage set IsNew= 0 where IsNew=1 and ID>0";
            case 16:
                return "update StatusMessageCategory set BookmarkedId= ? where id=? ";
            case 17:
                // Counts, per SubCategoryCode, only messages with ID>0.
                return "UPDATE StatusMessageSubCategory SET ItemsCount = (SELECT COUNT(StatusMessage.ID) FROM StatusMessage WHERE StatusMessage.SubCategoryCode = StatusMessageSubCategory.SubCategoryCode and StatusMessage.ID>0)";
            default:
                // The special "rebuild" insert makes SQLite's FTS module rebuild the
                // StatusMessageFts index from its content.
                return "INSERT INTO StatusMessageFts(StatusMessageFts) VALUES('rebuild')";
        }
    }
}
