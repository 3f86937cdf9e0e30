/*
 * Runs one Room query against the database held by a StatusMessageDao and turns the rows it
 * returns into the app's model objects, handing the result back from call() so the task fits
 * anywhere a Callable is accepted. The kind number chooses both the reader method and the row
 * shape: call() sends it to a list loader, a single-row finder or an integer reader, and each of
 * those switches on the same kind again. Every reader opens a cursor with DBUtil.query, looks up
 * column indexes once, walks the rows and closes the cursor in a finally block. For kinds 0
 * through 25, one run of call() followed by finalize releases the RoomSQLiteQuery exactly once, so
 * the release cases in the readers and in finalize must change together.
 */
package app.query;

import android.database.Cursor;

import com.garvolor.mersal.data.BookmarkModel;
import com.garvolor.mersal.data.FavMessageCategory;
import com.garvolor.mersal.data.SearchTrendModel;
import com.garvolor.mersal.data.StatusMessage;
import com.garvolor.mersal.data.StatusMessageCategory;
import com.garvolor.mersal.data.StatusMessageDetail;
import com.garvolor.mersal.data.StatusMessageSubCategory;
import com.garvolor.mersal.data.UserPost;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Each instance is bound at construction to one query, one DAO and one kind, and none of the three
 * fields is reassigned afterwards.
 */
public final class CursorTask implements Callable {
   // Selects which query this task runs and how its rows are mapped.
   public final int kind;
   /**
    * Prepared statement with its bound arguments; some readers release it in their finally block,
    * and finalize releases it for the kinds that do not.
    */
   public final RoomSQLiteQuery query;
   /**
    * Only its database field is used, as the handle passed to every DBUtil.query call below.
    */
   public final StatusMessageDao dao;

   /**
    * Stores the arguments without checking them; a kind with no case of its own falls to the
    * default branch of every switch in the class.
    */
   public CursorTask(StatusMessageDao dao, RoomSQLiteQuery query, int kind) {
      this.kind = kind;
      this.dao = dao;
      this.query = query;
   }

   /**
    * Kind 0 reader that maps every row to a StatusMessage. Id, Text and CategoryCode are read
    * directly, while the sub-category code, the three flag columns and both extra columns keep SQL
    * NULL as Java null. The query is not released here; finalize releases it for kind 0.
    */
   private ArrayList loadMessageEntries() {
      // The false argument asks Room not to copy the cursor into memory first, and null passes no
      // cancellation signal; every reader in this class uses the same two arguments.
      Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);

      ArrayList list;
      try {
         // Indexes are resolved once before the loop instead of once per row; a missing column
         // throws from the lookup, and the finally block still closes the cursor.
         int idIndex = RemoteConfig.getColumnIndex(cursor, "Id");
         int textIndex = RemoteConfig.getColumnIndex(cursor, "Text");
         int categoryCodeIndex = RemoteConfig.getColumnIndex(cursor, "CategoryCode");
         int subCategoryCodeIndex = RemoteConfig.getColumnIndex(cursor, "SubCategoryCode");
         int favoriteIndex = RemoteConfig.getColumnIndex(cursor, "IsFavorite");
         int bookmarkedIndex = RemoteConfig.getColumnIndex(cursor, "IsBookmarked");
         int newIndex = RemoteConfig.getColumnIndex(cursor, "IsNew");
         int extra3Index = RemoteConfig.getColumnIndex(cursor, "Extra3");
         int extra2Index = RemoteConfig.getColumnIndex(cursor, "Extra2");
         // Presized to the row count, for example 12 rows gives capacity 12; with zero rows the
         // loop never runs and an empty list is returned, never null.
         list = new ArrayList(cursor.getCount());

         while(cursor.moveToNext()) {
            int id = cursor.getInt(idIndex);
            String text = cursor.getString(textIndex);
            String categoryCode = cursor.getString(categoryCodeIndex);
            String subCategoryCode;
            // Checking isNull before reading keeps a missing sub-category as null instead of
            // depending on what getString does for a NULL column.
            if (cursor.isNull(subCategoryCodeIndex)) {
               subCategoryCode = null;
            } else {
               subCategoryCode = cursor.getString(subCategoryCodeIndex);
            }

            Integer favoriteValue;
            if (cursor.isNull(favoriteIndex)) {
               favoriteValue = null;
            } else {
               favoriteValue = cursor.getInt(favoriteIndex);
            }

            // Three-state flag: a stored 0 gives FALSE, any other integer such as 1 or 2 gives
            // TRUE, and NULL gives null; IsBookmarked and IsNew below follow the same rule.
            Boolean isFavorite = favoriteValue == null ? null : Boolean.valueOf(favoriteValue != 0);

            Integer bookmarkedValue;
            if (cursor.isNull(bookmarkedIndex)) {
               bookmarkedValue = null;
            } else {
               bookmarkedValue = cursor.getInt(bookmarkedIndex);
            }

            Boolean isBookmarked = bookmarkedValue == null ? null : Boolean.valueOf(bookmarkedValue != 0);

            Integer newValue;
            if (cursor.isNull(newIndex)) {
               newValue = null;
            } else {
               newValue = cursor.getInt(newIndex);
            }

            Boolean isNew = newValue == null ? null : Boolean.valueOf(newValue != 0);

            String extra3;
            if (cursor.isNull(extra3Index)) {
               extra3 = null;
            } else {
               extra3 = cursor.getString(extra3Index);
            }

            String extra2;
            if (cursor.isNull(extra2Index)) {
               extra2 = null;
            } else {
               extra2 = cursor.getString(extra2Index);
            }

            // Arguments run id, text, category, sub-category, the three flags, then Extra3 before
            // Extra2, in the same order the columns were read above.
            list.add(new StatusMessage(id, text, categoryCode, subCategoryCode, isFavorite, isBookmarked, isNew, extra3, extra2));
         }
      } finally {
         // Closing in finally frees the cursor even when an index lookup or a row read throws
         // partway through the loop.
         cursor.close();
      }

      return list;
   }

   /**
    * Kind 1 reader that adds the Name column and builds StatusMessageDetail rows. Unlike the kind
    * 0 reader it makes no isNull checks, so each flag becomes a plain boolean from getInt compared
    * with zero. Release is left to finalize.
    */
   private ArrayList loadMessageDetails() {
      Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);

      ArrayList list;
      try {
         int idIndex = RemoteConfig.getColumnIndex(cursor, "Id");
         int textIndex = RemoteConfig.getColumnIndex(cursor, "Text");
         int categoryCodeIndex = RemoteConfig.getColumnIndex(cursor, "CategoryCode");
         int subCategoryCodeIndex = RemoteConfig.getColumnIndex(cursor, "SubCategoryCode");
         int favoriteIndex = RemoteConfig.getColumnIndex(cursor, "IsFavorite");
         int bookmarkedIndex = RemoteConfig.getColumnIndex(cursor, "IsBookmarked");
         int newIndex = RemoteConfig.getColumnIndex(cursor, "IsNew");
         int extra3Index = RemoteConfig.getColumnIndex(cursor, "Extra3");
         int extra2Index = RemoteConfig.getColumnIndex(cursor, "Extra2");
         int nameIndex = RemoteConfig.getColumnIndex(cursor, "Name");
         list = new ArrayList(cursor.getCount());

         while(cursor.moveToNext()) {
            // Name is passed fourth, ahead of the sub-category code, even though its index was
            // looked up last; a stored flag of 0 gives false and any other integer gives true.
            list.add(new StatusMessageDetail(cursor.getInt(idIndex), cursor.getString(textIndex), cursor.getString(categoryCodeIndex), cursor.getString(nameIndex), cursor.getString(subCategoryCodeIndex), cursor.getInt(favoriteIndex) != 0, cursor.getInt(bookmarkedIndex) != 0, cursor.getInt(newIndex) != 0, cursor.getString(extra3Index), cursor.getString(extra2Index)));
         }
      } finally {
         cursor.close();
      }

      return list;
   }

   /**
    * Kind 2 reader with the same columns and mapping as the kind 1 reader; only the query supplied
    * at construction differs, and finalize releases it.
    */
   private ArrayList loadMessageDetailsCopy() {
      Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);

      ArrayList list;
      try {
         int idIndex = RemoteConfig.getColumnIndex(cursor, "Id");
         int textIndex = RemoteConfig.getColumnIndex(cursor, "Text");
         int categoryCodeIndex = RemoteConfig.getColumnIndex(cursor, "CategoryCode");
         int subCategoryCodeIndex = RemoteConfig.getColumnIndex(cursor, "SubCategoryCode");
         int favoriteIndex = RemoteConfig.getColumnIndex(cursor, "IsFavorite");
         int bookmarkedIndex = RemoteConfig.getColumnIndex(cursor, "IsBookmarked");
         int newIndex = RemoteConfig.getColumnIndex(cursor, "IsNew");
         int extra3Index = RemoteConfig.getColumnIndex(cursor, "Extra3");
         int extra2Index = RemoteConfig.getColumnIndex(cursor, "Extra2");
         int nameIndex = RemoteConfig.getColumnIndex(cursor, "Name");
         list = new ArrayList(cursor.getCount());

         while(cursor.moveToNext()) {
            // Mapping is identical to the kind 1 reader, so a change to the StatusMessageDetail
            // constructor must be made in each of these copies and in queryList cases 12 to 17.
            list.add(new StatusMessageDetail(cursor.getInt(idIndex), cursor.getString(textIndex), cursor.getString(categoryCodeIndex), cursor.getString(nameIndex), cursor.getString(subCategoryCodeIndex), cursor.getInt(favoriteIndex) != 0, cursor.getInt(bookmarkedIndex) != 0, cursor.getInt(newIndex) != 0, cursor.getString(extra3Index), cursor.getString(extra2Index)));
         }
      } finally {
         cursor.close();
      }

      return list;
   }

   /**
    * Kind 3 reader, again mapping rows to StatusMessageDetail the same way as kinds 1 and 2;
    * finalize releases its query.
    */
   private ArrayList loadMessageDetailsAlt() {
      Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);

      ArrayList list;
      try {
         int idIndex = RemoteConfig.getColumnIndex(cursor, "Id");
         int textIndex = RemoteConfig.getColumnIndex(cursor, "Text");
         int categoryCodeIndex = RemoteConfig.getColumnIndex(cursor, "CategoryCode");
         int subCategoryCodeIndex = RemoteConfig.getColumnIndex(cursor, "SubCategoryCode");
         int favoriteIndex = RemoteConfig.getColumnIndex(cursor, "IsFavorite");
         int bookmarkedIndex = RemoteConfig.getColumnIndex(cursor, "IsBookmarked");
         int newIndex = RemoteConfig.getColumnIndex(cursor, "IsNew");
         int extra3Index = RemoteConfig.getColumnIndex(cursor, "Extra3");
         int extra2Index = RemoteConfig.getColumnIndex(cursor, "Extra2");
         int nameIndex = RemoteConfig.getColumnIndex(cursor, "Name");
         list = new ArrayList(cursor.getCount());

         while(cursor.moveToNext()) {
            // Any one of the three flag columns holding 0 makes that flag false for the row, and
            // every other value makes it true.
            list.add(new StatusMessageDetail(cursor.getInt(idIndex), cursor.getString(textIndex), cursor.getString(categoryCodeIndex), cursor.getString(nameIndex), cursor.getString(subCategoryCodeIndex), cursor.getInt(favoriteIndex) != 0, cursor.getInt(bookmarkedIndex) != 0, cursor.getInt(newIndex) != 0, cursor.getString(extra3Index), cursor.getString(extra2Index)));
         }
      } finally {
         cursor.close();
      }

      return list;
   }

   /**
    * Kind 4 reader that maps every row to a StatusMessageCategory built from seven named columns:
    * Id, Name and Extra2 as strings, and Order, BookmarkedId, Count and NewCount as ints.
    */
   private ArrayList loadCategories() {
      Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);

      ArrayList list;
      try {
         int idIndex = RemoteConfig.getColumnIndex(cursor, "Id");
         int nameIndex = RemoteConfig.getColumnIndex(cursor, "Name");
         int orderIndex = RemoteConfig.getColumnIndex(cursor, "Order");
         int bookmarkedIdIndex = RemoteConfig.getColumnIndex(cursor, "BookmarkedId");
         int countIndex = RemoteConfig.getColumnIndex(cursor, "Count");
         int newCountIndex = RemoteConfig.getColumnIndex(cursor, "NewCount");
         int extra2Index = RemoteConfig.getColumnIndex(cursor, "Extra2");
         list = new ArrayList(cursor.getCount());

         while(cursor.moveToNext()) {
            // Constructor order is id, name, order, bookmarked id, count, new count, Extra2,
            // matching the order of the index lookups above.
            list.add(new StatusMessageCategory(cursor.getString(idIndex), cursor.getString(nameIndex), cursor.getInt(orderIndex), cursor.getInt(bookmarkedIdIndex), cursor.getInt(countIndex), cursor.getInt(newCountIndex), cursor.getString(extra2Index)));
         }
      } finally {
         cursor.close();
      }

      return list;
   }

   /**
    * Kind 6 reader that builds StatusMessageSubCategory rows and, unlike the other private
    * loaders, releases its query itself, which is why finalize leaves kind 6 alone.
    */
   private ArrayList loadSubCategories() {
      // Kept in a local so the finally block releases the same query the cursor was opened with.
      RoomSQLiteQuery query = this.query;
      Cursor cursor = DBUtil.query(this.dao.database, query, false, null);

      ArrayList list;
      try {
         int idIndex = RemoteConfig.getColumnIndex(cursor, "Id");
         int categoryCodeIndex = RemoteConfig.getColumnIndex(cursor, "CategoryCode");
         int subCategoryCodeIndex = RemoteConfig.getColumnIndex(cursor, "SubCategoryCode");
         int nameIndex = RemoteConfig.getColumnIndex(cursor, "Name");
         int ordersIndex = RemoteConfig.getColumnIndex(cursor, "Orders");
         int itemsCountIndex = RemoteConfig.getColumnIndex(cursor, "ItemsCount");
         list = new ArrayList(cursor.getCount());

         while(cursor.moveToNext()) {
            // Orders and ItemsCount are read as ints; the two code columns and Name are read as
            // strings.
            list.add(new StatusMessageSubCategory(cursor.getInt(idIndex), cursor.getString(categoryCodeIndex), cursor.getString(subCategoryCodeIndex), cursor.getString(nameIndex), cursor.getInt(ordersIndex), cursor.getInt(itemsCountIndex)));
         }
      } finally {
         cursor.close();
         // Release comes after the cursor is closed, the same order used in every finally block of
         // this class.
         query.release();
      }

      return list;
   }

   /**
    * Reads only the first row as a BookmarkModel built from Cat and MessageId, and returns null
    * when there are no rows. call() sends kinds 9 and 11 here: kind 11 falls into the default
    * branch, which releases the query, while kind 9 has its own branch that leaves release to
    * finalize.
    */
   public final BookmarkModel findMessageReference() {
      int kind = this.kind;
      BookmarkModel reference = null;
      RoomSQLiteQuery query = this.query;
      StatusMessageDao dao = this.dao;
      Cursor cursor;
      // Every listed case simply joins the default branch; kind 9 is the only kind with a separate
      // path.
      switch(kind) {
      case 0:
      case 12:
      case 13:
      case 14:
      case 15:
      case 16:
      case 17:
      case 18:
      case 19:
      case 20:
      case 21:
      case 22:
      case 23:
      case 24:
      default:
         // Kind 11 reaches this branch from call() through the default label, since it has no case
         // of its own in this switch.
         cursor = DBUtil.query(dao.database, query, false, null);

         try {
            int catIndex = RemoteConfig.getColumnIndex(cursor, "Cat");
            int messageIdIndex = RemoteConfig.getColumnIndex(cursor, "MessageId");
            // moveToFirst returns false on an empty result, so reference stays null; any rows
            // after the first are ignored.
            if (cursor.moveToFirst()) {
               String cat = cursor.getString(catIndex);
               int messageId = cursor.getInt(messageIdIndex);
               reference = new BookmarkModel(cat, messageId);
            }
         } finally {
            cursor.close();
            query.release();
         }

         return reference;
      // Same Cat and MessageId mapping as the default branch, but without release, because
      // finalize releases the query for kind 9.
      case 9:
         cursor = DBUtil.query(dao.database, query, false, null);

         try {
            int catIndex = RemoteConfig.getColumnIndex(cursor, "Cat");
            int messageIdIndex = RemoteConfig.getColumnIndex(cursor, "MessageId");
            if (cursor.moveToFirst()) {
               String cat = cursor.getString(catIndex);
               int messageId = cursor.getInt(messageIdIndex);
               reference = new BookmarkModel(cat, messageId);
            }
         } finally {
            cursor.close();
         }

         return reference;
      }
   }

   /**
    * Returns the first row as a StatusMessageCategory, or null when the query yields no rows.
    * call() sends kinds 5 and 8 here; kind 5 releases the query in its finally block, kind 8
    * leaves release to finalize, and the default branch does not release.
    */
   public final StatusMessageCategory findCategory() {
      int kind = this.kind;
      StatusMessageCategory category = null;
      RoomSQLiteQuery query = this.query;
      StatusMessageDao dao = this.dao;
      Cursor cursor;
      switch(kind) {
      case 5:
         // Kind 5 path; because it releases here, finalize lists no release for kind 5.
         cursor = DBUtil.query(dao.database, query, false, null);

         try {
            int idIndex = RemoteConfig.getColumnIndex(cursor, "Id");
            int nameIndex = RemoteConfig.getColumnIndex(cursor, "Name");
            int orderIndex = RemoteConfig.getColumnIndex(cursor, "Order");
            int bookmarkedIdIndex = RemoteConfig.getColumnIndex(cursor, "BookmarkedId");
            int countIndex = RemoteConfig.getColumnIndex(cursor, "Count");
            int newCountIndex = RemoteConfig.getColumnIndex(cursor, "NewCount");
            int extra2Index = RemoteConfig.getColumnIndex(cursor, "Extra2");
            // Only the first row is mapped, so when several rows match, the query's own ordering
            // decides which category is returned.
            if (cursor.moveToFirst()) {
               String id = cursor.getString(idIndex);
               String name = cursor.getString(nameIndex);
               int order = cursor.getInt(orderIndex);
               int bookmarkedId = cursor.getInt(bookmarkedIdIndex);
               int count = cursor.getInt(countIndex);
               int newCount = cursor.getInt(newCountIndex);
               String extra2 = cursor.getString(extra2Index);
               StatusMessageCategory found = new StatusMessageCategory(id, name, order, bookmarkedId, count, newCount, extra2);
               category = found;
            }
         } finally {
            cursor.close();
            query.release();
         }

         return category;
      case 8:
         // Kind 8 path with the same seven-column mapping as kind 5; its query is released in
         // finalize instead.
         cursor = DBUtil.query(dao.database, query, false, null);

         try {
            int idIndex = RemoteConfig.getColumnIndex(cursor, "Id");
            int nameIndex = RemoteConfig.getColumnIndex(cursor, "Name");
            int orderIndex = RemoteConfig.getColumnIndex(cursor, "Order");
            int bookmarkedIdIndex = RemoteConfig.getColumnIndex(cursor, "BookmarkedId");
            int countIndex = RemoteConfig.getColumnIndex(cursor, "Count");
            int newCountIndex = RemoteConfig.getColumnIndex(cursor, "NewCount");
            int extra2Index = RemoteConfig.getColumnIndex(cursor, "Extra2");
            if (cursor.moveToFirst()) {
               category = new StatusMessageCategory(cursor.getString(idIndex), cursor.getString(nameIndex), cursor.getInt(orderIndex), cursor.getInt(bookmarkedIdIndex), cursor.getInt(countIndex), cursor.getInt(newCountIndex), cursor.getString(extra2Index));
            }
         } finally {
            cursor.close();
         }

         return category;
      default:
         // Serves any kind other than 5 and 8; call() routes no such kind here.
         cursor = DBUtil.query(dao.database, query, false, null);

         try {
            int idIndex = RemoteConfig.getColumnIndex(cursor, "Id");
            int nameIndex = RemoteConfig.getColumnIndex(cursor, "Name");
            int orderIndex = RemoteConfig.getColumnIndex(cursor, "Order");
            int bookmarkedIdIndex = RemoteConfig.getColumnIndex(cursor, "BookmarkedId");
            int countIndex = RemoteConfig.getColumnIndex(cursor, "Count");
            int newCountIndex = RemoteConfig.getColumnIndex(cursor, "NewCount");
            int extra2Index = RemoteConfig.getColumnIndex(cursor, "Extra2");
            if (cursor.moveToFirst()) {
               category = new StatusMessageCategory(cursor.getString(idIndex), cursor.getString(nameIndex), cursor.getInt(orderIndex), cursor.getInt(bookmarkedIdIndex), cursor.getInt(countIndex), cursor.getInt(newCountIndex), cursor.getString(extra2Index));
            }
         } finally {
            cursor.close();
         }

         return category;
      }
   }

   /**
    * Reads column 0 of the first row as an int and boxes it, so an empty result returns 0 rather
    * than null. call() sends kinds 10, 23, 24 and every kind without its own case here.
    */
   public final Integer queryInteger() {
      int kind = this.kind;
      // The initial 0 is what callers get when the cursor has no rows; a first row holding 7 gives
      // 7, and any further rows are ignored.
      Integer result = 0;
      RoomSQLiteQuery query = this.query;
      StatusMessageDao dao = this.dao;
      Cursor cursor;
      switch(kind) {
      // call() never routes kind 20 here; this branch serves kind 25 and any other unlisted kind,
      // and finalize releases the query only for kind 25.
      case 20:
      default:
         cursor = DBUtil.query(dao.database, query, false, null);

         try {
            // Column 0 is read by position, so the query must return the wanted number as its
            // first selected value.
            if (cursor.moveToFirst()) {
               result = cursor.getInt(0);
            }
         } finally {
            cursor.close();
         }

         return result;
      // Kinds 10 and 23 release their query here, so finalize skips them.
      case 10:
      case 23:
         cursor = DBUtil.query(dao.database, query, false, null);

         try {
            if (cursor.moveToFirst()) {
               result = cursor.getInt(0);
            }
         } finally {
            cursor.close();
            query.release();
         }

         return result;
      // Kind 24 reads the same way as the other branches but leaves release to finalize, which
      // lists kind 24.
      case 24:
         cursor = DBUtil.query(dao.database, query, false, null);

         try {
            if (cursor.moveToFirst()) {
               result = cursor.getInt(0);
            }
         } finally {
            cursor.close();
         }

         return result;
      }
   }

   /**
    * Picks the reader for this task's kind and returns its result: an ArrayList for list kinds, a
    * single model or null for the finder kinds, and a boxed Integer for the rest. No checked
    * exception is declared, so only runtime errors from the cursor or column lookups reach the
    * caller.
    */
   @Override
   public final Object call() {
      int kind = this.kind;
      switch(kind) {
      case 0:
         return this.loadMessageEntries();
      case 1:
         return this.loadMessageDetails();
      case 2:
         return this.loadMessageDetailsCopy();
      case 3:
         return this.loadMessageDetailsAlt();
      case 4:
         return this.loadCategories();
      case 5:
         return this.findCategory();
      case 6:
         return this.loadSubCategories();
      // Kinds 7 and 13 to 22 go to queryList, which switches on kind again; kind 19 lands in its
      // default branch and reads UserPost rows.
      case 7:
      case 13:
      case 14:
      case 15:
      case 16:
      case 17:
      case 18:
      case 19:
      case 20:
      case 21:
      case 22:
         return this.queryList();
      // Kind 8 uses findCategory's branch that does not release, unlike kind 5 above.
      case 8:
         return this.findCategory();
      // Kinds 9 and 11 share findMessageReference, where only kind 11 releases the query.
      case 9:
      case 11:
         return this.findMessageReference();
      case 10:
      case 23:
      case 24:
         return this.queryInteger();
      case 12:
         return this.queryList();
      // Any kind not listed, such as 25, ends in queryInteger's default branch.
      default:
         return this.queryInteger();
      }
   }

   /**
    * Second dispatch on kind for list results. Kinds 0 to 4 and 6 reuse the private loaders, while
    * the inline cases read sub-categories for 7, message details for 12 to 17, search trend titles
    * for 18, favourite category summaries for 20, and user posts for 21, 22 and the default
    * branch. For each kind that call() routes here, the query is released either in this method or
    * in finalize, never both.
    */
   public final ArrayList queryList() {
      int kind = this.kind;
      RoomSQLiteQuery query = this.query;
      StatusMessageDao dao = this.dao;
      Cursor cursor;
      ArrayList list;
      switch(kind) {
      case 0:
         return this.loadMessageEntries();
      case 1:
         return this.loadMessageDetails();
      case 2:
         return this.loadMessageDetailsCopy();
      case 3:
         return this.loadMessageDetailsAlt();
      case 4:
         return this.loadCategories();
      case 5:
      case 8:
      case 9:
      case 10:
      case 11:
      case 19:
      case 23:
      case 24:
      case 25:
      // Kind 19 is the only kind call() sends to this branch; the other listed kinds reach it only
      // when queryList is called directly.
      default:
         cursor = DBUtil.query(dao.database, query, false, null);

         ArrayList posts;
         try {
            // User post columns use lower-case names, unlike the capitalised message and category
            // columns read elsewhere in this class.
            int idIndex = RemoteConfig.getColumnIndex(cursor, "id");
            int likesIndex = RemoteConfig.getColumnIndex(cursor, "likes");
            int sharesIndex = RemoteConfig.getColumnIndex(cursor, "shares");
            int commentsIndex = RemoteConfig.getColumnIndex(cursor, "comments");
            int msgIndex = RemoteConfig.getColumnIndex(cursor, "msg");
            int profileUrlIndex = RemoteConfig.getColumnIndex(cursor, "profile_url");
            int imgIndex = RemoteConfig.getColumnIndex(cursor, "img");
            int imgHeightIndex = RemoteConfig.getColumnIndex(cursor, "imgH");
            int imgWidthIndex = RemoteConfig.getColumnIndex(cursor, "imgW");
            int displayNameIndex = RemoteConfig.getColumnIndex(cursor, "display_name");
            int emailIndex = RemoteConfig.getColumnIndex(cursor, "email");
            int createDateIndex = RemoteConfig.getColumnIndex(cursor, "create_date");
            posts = new ArrayList(cursor.getCount());

            while(cursor.moveToNext()) {
               // create_date is read with getLong, the only long value read anywhere in this
               // class; the image height and width are passed height first.
               posts.add(new UserPost(cursor.getString(idIndex), cursor.getInt(likesIndex), cursor.getInt(sharesIndex), cursor.getInt(commentsIndex), cursor.getString(msgIndex), cursor.getString(profileUrlIndex), cursor.getString(imgIndex), cursor.getInt(imgHeightIndex), cursor.getInt(imgWidthIndex), cursor.getString(displayNameIndex), cursor.getString(emailIndex), cursor.getLong(createDateIndex)));
            }
         } finally {
            cursor.close();
            // Releasing here is why finalize has no release for kind 19.
            query.release();
         }

         return posts;
      case 6:
         return this.loadSubCategories();
      // Same sub-category mapping as the kind 6 loader, but this branch does not release; finalize
      // releases the query for kind 7.
      case 7:
         cursor = DBUtil.query(dao.database, query, false, null);

         try {
            int idIndex = RemoteConfig.getColumnIndex(cursor, "Id");
            int categoryCodeIndex = RemoteConfig.getColumnIndex(cursor, "CategoryCode");
            int subCategoryCodeIndex = RemoteConfig.getColumnIndex(cursor, "SubCategoryCode");
            int nameIndex = RemoteConfig.getColumnIndex(cursor, "Name");
            int ordersIndex = RemoteConfig.getColumnIndex(cursor, "Orders");
            int itemsCountIndex = RemoteConfig.getColumnIndex(cursor, "ItemsCount");
            list = new ArrayList(cursor.getCount());

            while(cursor.moveToNext()) {
               list.add(new StatusMessageSubCategory(cursor.getInt(idIndex), cursor.getString(categoryCodeIndex), cursor.getString(subCategoryCodeIndex), cursor.getString(nameIndex), cursor.getInt(ordersIndex), cursor.getInt(itemsCountIndex)));
            }
         } finally {
            cursor.close();
         }

         return list;
      // Kinds 12 to 17 share the StatusMessageDetail mapping; 12, 16 and 17 release the query
      // here, while 13, 14 and 15 leave it to finalize.
      case 12:
         cursor = DBUtil.query(dao.database, query, false, null);

         try {
            int idIndex = RemoteConfig.getColumnIndex(cursor, "Id");
            int textIndex = RemoteConfig.getColumnIndex(cursor, "Text");
            int categoryCodeIndex = RemoteConfig.getColumnIndex(cursor, "CategoryCode");
            int subCategoryCodeIndex = RemoteConfig.getColumnIndex(cursor, "SubCategoryCode");
            int favoriteIndex = RemoteConfig.getColumnIndex(cursor, "IsFavorite");
            int bookmarkedIndex = RemoteConfig.getColumnIndex(cursor, "IsBookmarked");
            int newIndex = RemoteConfig.getColumnIndex(cursor, "IsNew");
            int extra3Index = RemoteConfig.getColumnIndex(cursor, "Extra3");
            int extra2Index = RemoteConfig.getColumnIndex(cursor, "Extra2");
            int nameIndex = RemoteConfig.getColumnIndex(cursor, "Name");
            list = new ArrayList(cursor.getCount());

            while(cursor.moveToNext()) {
               list.add(new StatusMessageDetail(cursor.getInt(idIndex), cursor.getString(textIndex), cursor.getString(categoryCodeIndex), cursor.getString(nameIndex), cursor.getString(subCategoryCodeIndex), cursor.getInt(favoriteIndex) != 0, cursor.getInt(bookmarkedIndex) != 0, cursor.getInt(newIndex) != 0, cursor.getString(extra3Index), cursor.getString(extra2Index)));
            }
         } finally {
            cursor.close();
            query.release();
         }

         return list;
      // Kind 13 leaves its query to finalize.
      case 13:
         cursor = DBUtil.query(dao.database, query, false, null);

         try {
            int idIndex = RemoteConfig.getColumnIndex(cursor, "Id");
            int textIndex = RemoteConfig.getColumnIndex(cursor, "Text");
            int categoryCodeIndex = RemoteConfig.getColumnIndex(cursor, "CategoryCode");
            int subCategoryCodeIndex = RemoteConfig.getColumnIndex(cursor, "SubCategoryCode");
            int favoriteIndex = RemoteConfig.getColumnIndex(cursor, "IsFavorite");
            int bookmarkedIndex = RemoteConfig.getColumnIndex(cursor, "IsBookmarked");
            int newIndex = RemoteConfig.getColumnIndex(cursor, "IsNew");
            int extra3Index = RemoteConfig.getColumnIndex(cursor, "Extra3");
            int extra2Index = RemoteConfig.getColumnIndex(cursor, "Extra2");
            int nameIndex = RemoteConfig.getColumnIndex(cursor, "Name");
            list = new ArrayList(cursor.getCount());

            while(cursor.moveToNext()) {
               list.add(new StatusMessageDetail(cursor.getInt(idIndex), cursor.getString(textIndex), cursor.getString(categoryCodeIndex), cursor.getString(nameIndex), cursor.getString(subCategoryCodeIndex), cursor.getInt(favoriteIndex) != 0, cursor.getInt(bookmarkedIndex) != 0, cursor.getInt(newIndex) != 0, cursor.getString(extra3Index), cursor.getString(extra2Index)));
            }
         } finally {
            cursor.close();
         }

         return list;
      // Kind 14 leaves its query to finalize.
      case 14:
         cursor = DBUtil.query(dao.database, query, false, null);

         try {
            int idIndex = RemoteConfig.getColumnIndex(cursor, "Id");
            int textIndex = RemoteConfig.getColumnIndex(cursor, "Text");
            int categoryCodeIndex = RemoteConfig.getColumnIndex(cursor, "CategoryCode");
            int subCategoryCodeIndex = RemoteConfig.getColumnIndex(cursor, "SubCategoryCode");
            int favoriteIndex = RemoteConfig.getColumnIndex(cursor, "IsFavorite");
            int bookmarkedIndex = RemoteConfig.getColumnIndex(cursor, "IsBookmarked");
            int newIndex = RemoteConfig.getColumnIndex(cursor, "IsNew");
            int extra3Index = RemoteConfig.getColumnIndex(cursor, "Extra3");
            int extra2Index = RemoteConfig.getColumnIndex(cursor, "Extra2");
            int nameIndex = RemoteConfig.getColumnIndex(cursor, "Name");
            list = new ArrayList(cursor.getCount());

            while(cursor.moveToNext()) {
               list.add(new StatusMessageDetail(cursor.getInt(idIndex), cursor.getString(textIndex), cursor.getString(categoryCodeIndex), cursor.getString(nameIndex), cursor.getString(subCategoryCodeIndex), cursor.getInt(favoriteIndex) != 0, cursor.getInt(bookmarkedIndex) != 0, cursor.getInt(newIndex) != 0, cursor.getString(extra3Index), cursor.getString(extra2Index)));
            }
         } finally {
            cursor.close();
         }

         return list;
      // Kind 15 leaves its query to finalize.
      case 15:
         cursor = DBUtil.query(dao.database, query, false, null);

         try {
            int idIndex = RemoteConfig.getColumnIndex(cursor, "Id");
            int textIndex = RemoteConfig.getColumnIndex(cursor, "Text");
            int categoryCodeIndex = RemoteConfig.getColumnIndex(cursor, "CategoryCode");
            int subCategoryCodeIndex = RemoteConfig.getColumnIndex(cursor, "SubCategoryCode");
            int favoriteIndex = RemoteConfig.getColumnIndex(cursor, "IsFavorite");
            int bookmarkedIndex = RemoteConfig.getColumnIndex(cursor, "IsBookmarked");
            int newIndex = RemoteConfig.getColumnIndex(cursor, "IsNew");
            int extra3Index = RemoteConfig.getColumnIndex(cursor, "Extra3");
            int extra2Index = RemoteConfig.getColumnIndex(cursor, "Extra2");
            int nameIndex = RemoteConfig.getColumnIndex(cursor, "Name");
            list = new ArrayList(cursor.getCount());

            while(cursor.moveToNext()) {
               list.add(new StatusMessageDetail(cursor.getInt(idIndex), cursor.getString(textIndex), cursor.getString(categoryCodeIndex), cursor.getString(nameIndex), cursor.getString(subCategoryCodeIndex), cursor.getInt(favoriteIndex) != 0, cursor.getInt(bookmarkedIndex) != 0, cursor.getInt(newIndex) != 0, cursor.getString(extra3Index), cursor.getString(extra2Index)));
            }
         } finally {
            cursor.close();
         }

         return list;
      // Kind 16 releases its query here, so finalize skips it.
      case 16:
         cursor = DBUtil.query(dao.database, query, false, null);

         try {
            int idIndex = RemoteConfig.getColumnIndex(cursor, "Id");
            int textIndex = RemoteConfig.getColumnIndex(cursor, "Text");
            int categoryCodeIndex = RemoteConfig.getColumnIndex(cursor, "CategoryCode");
            int subCategoryCodeIndex = RemoteConfig.getColumnIndex(cursor, "SubCategoryCode");
            int favoriteIndex = RemoteConfig.getColumnIndex(cursor, "IsFavorite");
            int bookmarkedIndex = RemoteConfig.getColumnIndex(cursor, "IsBookmarked");
            int newIndex = RemoteConfig.getColumnIndex(cursor, "IsNew");
            int extra3Index = RemoteConfig.getColumnIndex(cursor, "Extra3");
            int extra2Index = RemoteConfig.getColumnIndex(cursor, "Extra2");
            int nameIndex = RemoteConfig.getColumnIndex(cursor, "Name");
            list = new ArrayList(cursor.getCount());

            while(cursor.moveToNext()) {
               list.add(new StatusMessageDetail(cursor.getInt(idIndex), cursor.getString(textIndex), cursor.getString(categoryCodeIndex), cursor.getString(nameIndex), cursor.getString(subCategoryCodeIndex), cursor.getInt(favoriteIndex) != 0, cursor.getInt(bookmarkedIndex) != 0, cursor.getInt(newIndex) != 0, cursor.getString(extra3Index), cursor.getString(extra2Index)));
            }
         } finally {
            cursor.close();
            query.release();
         }

         return list;
      // Kind 17 releases its query here, so finalize skips it.
      case 17:
         cursor = DBUtil.query(dao.database, query, false, null);

         try {
            int idIndex = RemoteConfig.getColumnIndex(cursor, "Id");
            int textIndex = RemoteConfig.getColumnIndex(cursor, "Text");
            int categoryCodeIndex = RemoteConfig.getColumnIndex(cursor, "CategoryCode");
            int subCategoryCodeIndex = RemoteConfig.getColumnIndex(cursor, "SubCategoryCode");
            int favoriteIndex = RemoteConfig.getColumnIndex(cursor, "IsFavorite");
            int bookmarkedIndex = RemoteConfig.getColumnIndex(cursor, "IsBookmarked");
            int newIndex = RemoteConfig.getColumnIndex(cursor, "IsNew");
            int extra3Index = RemoteConfig.getColumnIndex(cursor, "Extra3");
            int extra2Index = RemoteConfig.getColumnIndex(cursor, "Extra2");
            int nameIndex = RemoteConfig.getColumnIndex(cursor, "Name");
            list = new ArrayList(cursor.getCount());

            while(cursor.moveToNext()) {
               list.add(new StatusMessageDetail(cursor.getInt(idIndex), cursor.getString(textIndex), cursor.getString(categoryCodeIndex), cursor.getString(nameIndex), cursor.getString(subCategoryCodeIndex), cursor.getInt(favoriteIndex) != 0, cursor.getInt(bookmarkedIndex) != 0, cursor.getInt(newIndex) != 0, cursor.getString(extra3Index), cursor.getString(extra2Index)));
            }
         } finally {
            cursor.close();
            query.release();
         }

         return list;
      // Builds one SearchTrendModel per row from the Title column alone, then releases the query.
      case 18:
         cursor = DBUtil.query(dao.database, query, false, null);

         try {
            int titleIndex = RemoteConfig.getColumnIndex(cursor, "Title");
            list = new ArrayList(cursor.getCount());

            while(cursor.moveToNext()) {
               list.add(new SearchTrendModel(cursor.getString(titleIndex)));
            }
         } finally {
            cursor.close();
            query.release();
         }

         return list;
      // Columns are read by position rather than by name: strings at 0 and 1, ints at 2 and 3, so
      // the query's select list must keep that order to fill FavMessageCategory correctly.
      case 20:
         cursor = DBUtil.query(dao.database, query, false, null);

         try {
            list = new ArrayList(cursor.getCount());

            while(cursor.moveToNext()) {
               list.add(new FavMessageCategory(cursor.getString(0), cursor.getString(1), cursor.getInt(2), cursor.getInt(3)));
            }
         } finally {
            cursor.close();
         }

         return list;
      // Kind 21 reads UserPost rows exactly like the default branch but does not release; finalize
      // releases it.
      case 21:
         cursor = DBUtil.query(dao.database, query, false, null);

         try {
            int idIndex = RemoteConfig.getColumnIndex(cursor, "id");
            int likesIndex = RemoteConfig.getColumnIndex(cursor, "likes");
            int sharesIndex = RemoteConfig.getColumnIndex(cursor, "shares");
            int commentsIndex = RemoteConfig.getColumnIndex(cursor, "comments");
            int msgIndex = RemoteConfig.getColumnIndex(cursor, "msg");
            int profileUrlIndex = RemoteConfig.getColumnIndex(cursor, "profile_url");
            int imgIndex = RemoteConfig.getColumnIndex(cursor, "img");
            int imgHeightIndex = RemoteConfig.getColumnIndex(cursor, "imgH");
            int imgWidthIndex = RemoteConfig.getColumnIndex(cursor, "imgW");
            int displayNameIndex = RemoteConfig.getColumnIndex(cursor, "display_name");
            int emailIndex = RemoteConfig.getColumnIndex(cursor, "email");
            int createDateIndex = RemoteConfig.getColumnIndex(cursor, "create_date");
            list = new ArrayList(cursor.getCount());

            while(cursor.moveToNext()) {
               list.add(new UserPost(cursor.getString(idIndex), cursor.getInt(likesIndex), cursor.getInt(sharesIndex), cursor.getInt(commentsIndex), cursor.getString(msgIndex), cursor.getString(profileUrlIndex), cursor.getString(imgIndex), cursor.getInt(imgHeightIndex), cursor.getInt(imgWidthIndex), cursor.getString(displayNameIndex), cursor.getString(emailIndex), cursor.getLong(createDateIndex)));
            }
         } finally {
            cursor.close();
         }

         return list;
      // Kind 22 reads UserPost rows and releases its query here, so finalize skips it.
      case 22:
         cursor = DBUtil.query(dao.database, query, false, null);

         try {
            int idIndex = RemoteConfig.getColumnIndex(cursor, "id");
            int likesIndex = RemoteConfig.getColumnIndex(cursor, "likes");
            int sharesIndex = RemoteConfig.getColumnIndex(cursor, "shares");
            int commentsIndex = RemoteConfig.getColumnIndex(cursor, "comments");
            int msgIndex = RemoteConfig.getColumnIndex(cursor, "msg");
            int profileUrlIndex = RemoteConfig.getColumnIndex(cursor, "profile_url");
            int imgIndex = RemoteConfig.getColumnIndex(cursor, "img");
            int imgHeightIndex = RemoteConfig.getColumnIndex(cursor, "imgH");
            int imgWidthIndex = RemoteConfig.getColumnIndex(cursor, "imgW");
            int displayNameIndex = RemoteConfig.getColumnIndex(cursor, "display_name");
            int emailIndex = RemoteConfig.getColumnIndex(cursor, "email");
            int createDateIndex = RemoteConfig.getColumnIndex(cursor, "create_date");
            list = new ArrayList(cursor.getCount());

            while(cursor.moveToNext()) {
               list.add(new UserPost(cursor.getString(idIndex), cursor.getInt(likesIndex), cursor.getInt(sharesIndex), cursor.getInt(commentsIndex), cursor.getString(msgIndex), cursor.getString(profileUrlIndex), cursor.getString(imgIndex), cursor.getInt(imgHeightIndex), cursor.getInt(imgWidthIndex), cursor.getString(displayNameIndex), cursor.getString(emailIndex), cursor.getLong(createDateIndex)));
            }
         } finally {
            cursor.close();
            query.release();
         }

         return list;
      }
   }

   // Tasks whose query is not released after reading release it when collected.
   @Override
   public final void finalize() throws Throwable {
      // The listed kinds are those whose path from call() does not release the query: 0 to 4, 7,
      // 8, 9, 13, 14, 15, 20, 21, 24 and 25.
      int kind = this.kind;
      RoomSQLiteQuery query = this.query;
      switch(kind) {
      case 0:
      case 1:
      case 2:
      case 3:
      case 4:
      case 7:
      case 8:
      case 9:
      case 13:
      case 14:
      case 15:
      case 20:
      case 21:
      case 24:
      case 25:
         query.release();
         break;
      default:
         // Every other kind released its query while reading, or has no release case at all, so
         // only the superclass finalizer runs.
         super.finalize();
      }

   }

   /**
    * R8 merged Room's CursorUtil into the app's RemoteConfig helper; the row mapping above still
    * calls it by that name.
    */
   private static final class RemoteConfig {
      /**
       * Resolves a column by name through Room's CursorUtil, throwing IllegalArgumentException
       * when the cursor has no such column instead of returning -1, so a renamed column fails on
       * the lookup before any row is read.
       */
      static int getColumnIndex(Cursor cursor, String name) {
         return CursorUtil.getColumnIndexOrThrow(cursor, name);
      }
   }
}
