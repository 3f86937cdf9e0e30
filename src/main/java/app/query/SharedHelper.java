/*
 * Collects several small helpers that each keep their state in the same two untyped fields,
 * primary and secondary, so each instance is only valid for the methods matching how it was built.
 * One use holds a file channel and its exclusive lock as a cross-process lock. Another holds a
 * Context and lazily builds a name-to-class map from service metadata, to create backend factories
 * by reflection. Others keep an ordered key list with a map of per-key lists, or a RoomDatabase
 * for reading and flagging MsgUseModel rows by their uploaded column.
 */
package app.query;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.database.Cursor;
import android.os.BaseBundle;
import android.util.Log;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.android.datatransport.cct.CctBackendFactory;
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.lang.reflect.InvocationTargetException;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public final class SharedHelper {
	/**
	 * Holds the FileChannel for a lock, the Context for backend lookup, the key list for
	 * getOrAddList, or the RoomDatabase for the MsgUseModel queries.
	 */
	public Object primary;
	/**
	 * Holds the FileLock, the backend map (null until the first lookup builds it), or the map from
	 * key to list.
	 */
	public Object secondary;

	/**
	 * Leaving secondary null makes getBackendFactory build and cache its map on the first call.
	 */
	public SharedHelper(Context context) {
		this.secondary=null;
		this.primary=context;
	}

	public SharedHelper(Object obj) {
		secondary=obj;
	}

	/**
	 * Argument order is secondary then primary, the reverse of the three-argument overload.
	 */
	public SharedHelper(Object obj, Object obj2) {
		secondary=obj;
		primary=obj2;
	}

	/**
	 * The int only selects this overload; it stores primary first, as acquireProcessLock and
	 * release expect.
	 */
	public SharedHelper(Object obj, Object obj2, int i) {
		primary=obj;
		secondary=obj2;
	}

	public SharedHelper() {
	}

	// Returns null when the lock file cannot be opened or locked.
	public static SharedHelper acquireProcessLock(Context context) {
		FileChannel fileChannel;
		FileLock fileLock = null;
		try {
			// Every process using the same files directory opens this same file, so the lock
			// excludes other processes.
			File file = new File(context.getFilesDir(), "generatefid.lock");
			fileChannel = new RandomAccessFile(file, "rw").getChannel();
		} catch (IOException | Error | OverlappingFileLockException e3) {
			Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", e3);
			return null;
		}
		try {
			// lock() blocks until an exclusive lock is granted; a second lock on an overlapping
			// region within the same JVM throws OverlappingFileLockException instead.
			fileLock = fileChannel.lock();
			return new SharedHelper(fileChannel, fileLock, 0);
		} catch (IOException | Error | OverlappingFileLockException e) {
			Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", e);
			if (fileLock != null) {
				try {
					fileLock.release();
				} catch (IOException e2) {
				}
			}
			if (fileChannel != null) {
				try {
					fileChannel.close();
				} catch (IOException e2) {
				}
			}
			return null;
		}
	}

	/**
	 * Looks up the class registered for name s and creates it with its no-argument constructor, or
	 * returns null when nothing is registered or creation fails.
	 */
	public final CctBackendFactory getBackendFactory(String s) {
		if ((Map) secondary == null) {
			Context context = (Context) primary;
			BaseBundle basebundle;
			try {
				PackageManager packagemanager = context.getPackageManager();
				if (packagemanager == null) {
					Log.w("BackendRegistry", "Context has no PackageManager.");
					basebundle = null;
				} else {
					// Flag 128 is GET_META_DATA, without which metaData would not be filled in.
					ServiceInfo serviceinfo = packagemanager.getServiceInfo(new ComponentName(context, TransportBackendDiscovery.class), 128);
					if (serviceinfo != null) {
						basebundle = serviceinfo.metaData;
					} else {
						Log.w("BackendRegistry", "TransportBackendDiscovery has no service info.");
						basebundle = null;
					}
				}
			} catch (PackageManager.NameNotFoundException namenotfoundexception) {
				Log.w("BackendRegistry", "Application info not found.");
				basebundle = null;
			}
			Map map;
			// The empty map is cached too, so a missing bundle is not retried and every later
			// lookup returns null.
			if (basebundle == null) {
				Log.w("BackendRegistry", "Could not retrieve metadata, returning empty list of transport backends.");
				map = Collections.emptyMap();
			} else {
				HashMap backends = new HashMap();
				for (String s1 : basebundle.keySet()) {
					Object obj1 = basebundle.get(s1);
					// Each "backend:" entry maps every listed name to the rest of the key; e.g.
					// "backend:pkg.F" with value "cct, x" gives cct to pkg.F and x to pkg.F.
					if (obj1 instanceof String && s1.startsWith("backend:")) {
						// Limit -1 keeps trailing empty pieces, which the isEmpty check then
						// drops, so "a,,b," yields only a and b.
						String[] as = ((String) obj1).split(",", -1);
						for (String s2 : as) {
							String name = s2.trim();
							if (!name.isEmpty()) {
								backends.put(name, s1.substring("backend:".length()));
							}
						}
					}
				}
				map = backends;
			}
			secondary = map;
		}
		String className = (String) ((Map) secondary).get(s);
		if (className == null) {
			return null;
		}
		try {
			// asSubclass throws an uncaught ClassCastException when the class is not a
			// CctBackendFactory.
			return (CctBackendFactory) Class.forName(className).asSubclass(CctBackendFactory.class).getDeclaredConstructor().newInstance();
		}
		catch (ClassNotFoundException classnotfoundexception) {
			Log.w("BackendRegistry", String.format("Class %s is not found.", className), classnotfoundexception);
			return null;
		}
		catch (IllegalAccessException illegalaccessexception) {
			Log.w("BackendRegistry", String.format("Could not instantiate %s.", className), illegalaccessexception);
			return null;
		}
		catch (InstantiationException instantiationexception) {
			Log.w("BackendRegistry", String.format("Could not instantiate %s.", className), instantiationexception);
			return null;
		}
		catch (NoSuchMethodException nosuchmethodexception) {
			Log.w("BackendRegistry", String.format("Could not instantiate %s", className), nosuchmethodexception);
			return null;
		}
		catch (InvocationTargetException invocationtargetexception) {
			Log.w("BackendRegistry", String.format("Could not instantiate %s", className), invocationtargetexception);
			return null;
		}
	}

	/**
	 * Records s once in the primary list, keeping first-request order, and returns the same list
	 * object for s on every call, creating an empty one the first time.
	 */
	public final synchronized List getOrAddList(String s) {
		List list;
		if(!((List)primary).contains(s))
			((List)primary).add(s);
		list = (List)((Map)secondary).get(s);
		if(list == null) {
			list = new ArrayList();
			((Map)secondary).put(s, list);
		}
		return list;
	}

	public final ArrayList<Integer> getUnuploadedIds() {
		int i = 0;
		TreeMap pool = RoomSQLiteQuery.queryPool;
		RoomSQLiteQuery query = RoomSQLiteQuery.acquire("Select id from MsgUseModel where uploaded=0", 0);
		((RoomDatabase) this.primary).assertNotMainThread();
		Cursor cursor = DBUtil.query((RoomDatabase) this.primary, query, false, null);
		try {
			// Presizing with the row count avoids regrowing the list.
			ArrayList arrayList = new ArrayList(cursor.getCount());
			while (cursor.moveToNext()) {
				// Column 0 is the only selected column, id.
				arrayList.add(Integer.valueOf(cursor.getInt(i)));
				i = 0;
			}
			return arrayList;
		} finally {
			// Closing the cursor and returning the query to Room's pool runs even if reading
			// fails.
			cursor.close();
			query.release();
		}
	}

	/**
	 * Valid only on an instance from acquireProcessLock; both calls share one try, so a failed
	 * lock release skips closing the channel.
	 */
	public final void release() {
		try {
			((FileLock) this.secondary).release();
			((FileChannel) this.primary).close();
		} catch (IOException e) {
			Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e);
		}
	}

	/**
	 * Sets uploaded=1 on every row whose id is in list; e.g. [4, 9] builds "in (?,?)" and binds 4
	 * and 9.
	 */
	public final void markUploaded(List list) {
		((RoomDatabase) this.primary).assertNotMainThread();
		StringBuilder builder = new StringBuilder();
		builder.append("update  MsgUseModel set uploaded=1 where id in (");
		StringUtil.appendPlaceholders(builder, list.size());
		builder.append(")");
		String sb = builder.toString();
		SupportSQLiteStatement statement = ((RoomDatabase) this.primary).compileStatement(sb);
		// SQLite placeholders are numbered from 1.
		int i = 1;
		Iterator it = list.iterator();
		while (it.hasNext()) {
			// Each element must be an Integer; a null fails on unboxing.
			statement.bindLong(i, (long) ((Integer) it.next()));
			i++;
		}
		((RoomDatabase) this.primary).beginTransaction();
		try {
			// If this throws, setTransactionSuccessful is skipped and endTransaction rolls the
			// update back.
			statement.executeUpdateDelete();
			((RoomDatabase) this.primary).setTransactionSuccessful();
		} finally {
			((RoomDatabase) this.primary).endTransaction();
		}
	}

}
