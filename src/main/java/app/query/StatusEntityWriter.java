/*
 * Binds app entities to Room update and delete statements, with the kind chosen at construction
 * selecting both the SQL text and how each field is bound. Room's base adapter compiles the
 * statement from createQuery, then calls bind once per entity before executing it. Kinds 0, 1, 2,
 * 5 and the default update status messages, subcategories or categories, while kinds 3 and 4
 * delete a status message or a user post by id.
 */
package app.query;

import com.garvolor.mersal.data.CategoryItem;
import com.garvolor.mersal.data.StatusMessage;
import com.garvolor.mersal.data.StatusMessageCategory;
import com.garvolor.mersal.data.StatusMessageSubCategory;
import com.garvolor.mersal.data.UserPost;
import com.garvolor.mersal.db.StatusAppDatabase;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class StatusEntityWriter extends EntityDeletionOrUpdateAdapter {
	// selects the statement and how the entity is bound to it
	public final int kind;

	/**
	 * Kinds 0 through 5 each have their own statement; any other value uses the OR IGNORE category
	 * update.
	 */
	public StatusEntityWriter(StatusAppDatabase db, int kind) {
		super(db);
		this.kind = kind;
	}

	/**
	 * Reached for kinds 0 and 3; kind 3 falls to the default branch, binding only the Id for the
	 * DELETE.
	 */
	public final void bindStatusMessage(SupportSQLiteStatement s, StatusMessage st) {
		switch (kind) {
			case 0: // StatusMessage update: Id, Text, CategoryCode, SubCategoryCode, IsFavorite, IsBookmarked, IsNew, Extra3, Extra2, then Id
				s.bindLong(1, st.getId());
				// Text and CategoryCode are bound without a null check, unlike the nullable
				// columns below.
				s.bindString(2, st.getText());
				s.bindString(3, st.getCategoryCode());
				if (st.getSubCategoryCode() == null) s.bindNull(4); else s.bindString(4, st.getSubCategoryCode());
				Boolean fav = st.getIsFavorite();
				// Booleans are stored as 1 or 0, and null as NULL; e.g. true binds 1.
				if (fav == null) s.bindNull(5); else s.bindLong(5, fav ? 1 : 0);
				Boolean bm = st.getIsBookmarked();
				if (bm == null) s.bindNull(6); else s.bindLong(6, bm ? 1 : 0);
				Boolean isNew = st.getIsNew();
				if (isNew == null) s.bindNull(7); else s.bindLong(7, isNew ? 1 : 0);
				if (st.getExtra3() == null) s.bindNull(8); else s.bindString(8, st.getExtra3());
				if (st.getExtra2() == null) s.bindNull(9); else s.bindString(9, st.getExtra2());
				// The tenth placeholder is the WHERE Id, so the row is matched by the same id
				// being written.
				s.bindLong(10, st.getId());
				return;
			default: // StatusMessage delete by Id
				s.bindLong(1, st.getId());
				return;
		}
	}

	@Override
	public final void bind(SupportSQLiteStatement s, Object entity) {
		switch (kind) {
			case 0:
				bindStatusMessage(s, (StatusMessage) entity);
				return;
			case 1:
				bindCategory(s, (StatusMessageCategory) entity);
				return;
			// Seven placeholders: six SET columns plus the WHERE Id; the Orders column takes
			// getOrder.
			case 2: { // StatusMessageSubCategory: Id, CategoryCode, SubCategoryCode, Name, Orders, ItemsCount, then Id
				StatusMessageSubCategory sc = (StatusMessageSubCategory) entity;
				s.bindLong(1, sc.getId());
				s.bindString(2, sc.getCategoryCode());
				s.bindString(3, sc.getSubCategoryCode());
				s.bindString(4, sc.getName());
				s.bindLong(5, sc.getOrder());
				s.bindLong(6, sc.getItemsCount());
				s.bindLong(7, sc.getId());
				return;
			}
			case 3:
				bindStatusMessage(s, (StatusMessage) entity);
				return;
			case 4: // UserPost: id
				// The string id fills the single placeholder of the UserPostModel delete.
				s.bindString(1, ((UserPost) entity).getId());
				return;
			// Kind 5's statement leaves out BookmarkedId and Extra2, so only six placeholders are
			// bound.
			case 5: { // CategoryItem: Id, Name, Order, Count, NewCount, then Id
				CategoryItem cat = (CategoryItem) entity;
				s.bindString(1, cat.getId());
				s.bindString(2, cat.getName());
				s.bindLong(3, cat.getOrder());
				s.bindLong(4, cat.getCount());
				s.bindLong(5, cat.getNewCount());
				s.bindString(6, cat.getId());
				return;
			}
			// Negative kinds and kinds above 5 bind the same eight values as kind 1 for the OR
			// IGNORE statement.
			default:
				bindCategory(s, (StatusMessageCategory) entity);
				return;
		}
	}

	/**
	 * Both branches bind identically, filling the eight placeholders shared by kind 1 and the
	 * default statement.
	 */
	public final void bindCategory(SupportSQLiteStatement s, StatusMessageCategory cat) {
		switch (kind) {
			case 1: // StatusMessageCategory: Id, Name, Order, BookmarkedId, Count, NewCount, Extra2, then Id
				s.bindString(1, cat.getId());
				s.bindString(2, cat.getName());
				s.bindLong(3, cat.getOrder());
				s.bindLong(4, cat.getBookmarkedId());
				s.bindLong(5, cat.getCount());
				s.bindLong(6, cat.getNewCount());
				s.bindString(7, cat.getExtra2());
				s.bindString(8, cat.getId());
				return;
			default:
				s.bindString(1, cat.getId());
				s.bindString(2, cat.getName());
				s.bindLong(3, cat.getOrder());
				s.bindLong(4, cat.getBookmarkedId());
				s.bindLong(5, cat.getCount());
				s.bindLong(6, cat.getNewCount());
				s.bindString(7, cat.getExtra2());
				s.bindString(8, cat.getId());
				return;
		}
	}

	/**
	 * The placeholder count in each statement must equal what bind supplies for the same kind.
	 */
	@Override
	public final String createQuery() {
		switch (kind) {
			case 0:
				return "UPDATE OR ABORT `StatusMessage` SET `Id` = ?,`Text` = ?,`CategoryCode` = ?,`SubCategoryCode` = ?,`IsFavorite` = ?,`IsBookmarked` = ?,`IsNew` = ?,`Extra3` = ?,`Extra2` = ? WHERE `Id` = ?";
			case 1:
				// With no conflict clause, SQLite uses its default, ABORT.
				return "UPDATE `StatusMessageCategory` SET `Id` = ?,`Name` = ?,`Order` = ?,`BookmarkedId` = ?,`Count` = ?,`NewCount` = ?,`Extra2` = ? WHERE `Id` = ?";
			case 2:
				return "UPDATE `StatusMessageSubCategory` SET `Id` = ?,`CategoryCode` = ?,`SubCategoryCode` = ?,`Name` = ?,`Orders` = ?,`ItemsCount` = ? WHERE `Id` = ?";
			case 3:
				return "DELETE FROM `StatusMessage` WHERE `Id` = ?";
			case 4:
				return "DELETE FROM `UserPostModel` WHERE `id` = ?";
			case 5:
				return "UPDATE OR ABORT `StatusMessageCategory` SET `Id` = ?,`Name` = ?,`Order` = ?,`Count` = ?,`NewCount` = ? WHERE `Id` = ?";
			default:
				// OR IGNORE skips a row whose update would break a constraint, instead of failing
				// the statement.
				return "UPDATE OR IGNORE `StatusMessageCategory` SET `Id` = ?,`Name` = ?,`Order` = ?,`BookmarkedId` = ?,`Count` = ?,`NewCount` = ?,`Extra2` = ? WHERE `Id` = ?";
		}
	}
}
