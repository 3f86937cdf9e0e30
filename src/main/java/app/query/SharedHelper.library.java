// Library pieces R8 had merged into app.query.SharedHelper (Glide, Firebase database, preference,
// insets, socket ... internals), moved here unchanged: they cannot compile against the public
// library API, so this file stays out of the build (build/left-out.txt).
package app.query;

import android.graphics.Bitmap;
import android.os.Handler;
import android.util.SparseIntArray;
import android.view.View;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.z0_2;
import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;
import androidx.recyclerview.widget.g1_2;
import availability.ApiAvailability;
import binding.ViewBinder;
import checks.Checks;
import collection.SortedEntries;
import database.DataSnapshot;
import database.DatabaseReference;
import decode.BufferedStream;
import decode.DecodeCallbacks;
import engine.BuiltInCacheStrategy;
import engine.CacheStrategy;
import engine.DataCacheKey;
import engine.FetcherCallback;
import engine.SourceGenerator;
import enums.EnumCompat;
import enums.KindComparator;
import events.Change;
import events.DataEvent;
import events.QuerySpec;
import header.DataOrigin;
import header.HeaderParser;
import header.HeaderReader;
import insets.InsetsPaddingCallback;
import loader.LoadData;
import markers.ActivityBinding;
import model.State;
import nodes.ChildKey;
import nodes.Index;
import nodes.IndexedNode;
import nodes.KeyIndex;
import nodes.NamedNode;
import nodes.ObserverFactory;
import paths.EventRegistration;
import paths.Path;
import persistence.FragmentActivityRef;
import persistence.SqlQuery;
import pool.ArrayPool;
import pool.BitmapPool;
import prefs.PreferenceAdapter;
import prefs.PreferenceChangeListener;
import reflect.Allocators;
import reflect.TaskListener;
import runtime.TaskRunner;
import socket.FrameWriter;
import socket.Payload;
import sql.QueryFactory;
import sqlite.SqlStatement;
import states.StateOwner;
import states.StateSnapshot;
import states.StateWrapper;
import support.HostCallback;
import sync.SyncTask;
import tasks.TaskRunnable;
import tracking.StateRecorder;
import tree.CoroutineScope;
import tree.PathTree;
import util.Equality;
import viewcompat.InsetsCompat;
import viewcompat.InsetsListener;

/**
 * Each method reads the shared fields primary and secondary as whatever types its own role needs,
 * so an instance can serve only the roles its fields were filled for; any other call fails with a
 * ClassCastException.
 */
public final class SharedHelper implements PreferenceChangeListener, StateOwner, HeaderReader,
	com.bumptech.glide.load.data.d_2, DecodeCallbacks, HostCallback, InsetsListener,
	CoroutineScope, TaskListener {

	/**
	 * Kind 9 prepares the name list and the name-to-entries map that findSubscribers reads. Kinds
	 * 13 and 19 assign neither field. Any other kind sets up the pair setState needs and then
	 * records the default state; that call has to come after both fields are assigned, since
	 * setState uses both.
	 */
	public SharedHelper(int i) {
		switch(i) {
			case 9:
				primary=new ArrayList();
				secondary=new HashMap();
				return;
			case 13:
			case 19:
				return;
			default:
				primary=new z0_2();
				secondary=new StateRecorder();
				setState(StateOwner.DEFAULT_STATE);
				return;
		}
	}

	@Override
	public final int decodeFromStream(HeaderParser parser) throws IOException {
		try {
			return parser.parse((InputStream) this.primary, (ArrayPool) this.secondary);
		} finally {
			((InputStream)this.primary).reset();
		}
	}

	@Override
	public final Object countMatching(Path path, Object value, Object accumulator) {
		Void v10 = (Void) value;
		Integer count = (Integer) accumulator;
		return ((PathTree) this.primary).find(path) == null ? count.intValue() + 1 : count.intValue();
	}

	@Override
	public final InsetsCompat onApplyWindowInsets(View view, InsetsCompat insets) {
		InsetsPaddingCallback callback = (InsetsPaddingCallback) this.primary;
		g1_2 initial = (g1_2) this.secondary;
		g1_2 padding = new g1_2();
		padding.a = initial.a;
		padding.b = initial.b;
		padding.c = initial.c;
		padding.d = initial.d;
		return callback.onApplyInsets(view, insets, padding);
	}

	@Override
	public final void g(Object obj) {
		SourceGenerator generator = (SourceGenerator) this.secondary;
		LoadData loadData = (LoadData) this.primary;
		LoadData current = generator.loadData;
		if(current != null && current == loadData) {
			SourceGenerator generator2 = (SourceGenerator) this.secondary;
			LoadData loadData2 = (LoadData) this.primary;
			CacheStrategy strategy = generator2.helper.cacheStrategy;
			if(obj != null) {
				DataOrigin origin = loadData2.fetcher.d();
				switch(((BuiltInCacheStrategy) strategy).mode) {
					case 1:
						break;
					case 2:
						if(origin == DataOrigin.DATA_DISK_CACHE || origin == DataOrigin.MEMORY_CACHE) {
							break;
						}
						generator2.dataToCache = obj;
						generator2.callback.reschedule();
						return;
					default:
						if(origin == DataOrigin.REMOTE) {
							generator2.dataToCache = obj;
							generator2.callback.reschedule();
							return;
						}
						break;
				}
			}
			generator2.callback.onFetchReady(loadData2.sourceKey, obj, loadData2.fetcher, loadData2.fetcher.d(), generator2.originalKey);
		}
	}

	@Override
	public final void c(Exception exc) {
		SourceGenerator generator = (SourceGenerator) this.secondary;
		LoadData loadData = (LoadData) this.primary;
		LoadData current = generator.loadData;
		if(current != null && current == loadData) {
			SourceGenerator generator2 = (SourceGenerator) this.secondary;
			LoadData loadData2 = (LoadData) this.primary;
			FetcherCallback callback = generator2.callback;
			DataCacheKey originalKey = generator2.originalKey;
			com.bumptech.glide.load.data.e_2 fetcher = loadData2.fetcher;
			callback.onFetchFailed(originalKey, exc, fetcher, fetcher.d());
		}
	}

	@Override
	public final void onPreferenceChanged(Preference preference) {
		((PreferenceGroup) this.primary).P(Integer.MAX_VALUE);
		PreferenceAdapter holder = (PreferenceAdapter) this.secondary;
		Handler handler = holder.handler;
		SyncTask runnable = holder.syncTask;
		// Removing the pending task before posting leaves at most one copy queued, so a burst of
		// preference changes runs the sync task once.
		handler.removeCallbacks(runnable);
		handler.post(runnable);
		((PreferenceGroup) this.primary).getClass();
	}

	@Override
	public final void resetPosition() {
		BufferedStream holder = (BufferedStream) this.primary;
		// The mark limit is written while holding the stream's own lock, so code that synchronizes
		// on the same stream sees the new limit.
		synchronized (holder) {
			holder.markLimit = holder.buffer.length;
		}
	}

	@Override
	public final Object newInstance2() {
		try {
			// Any failure to allocate is rethrown as an unchecked exception that names the class
			// held in primary and keeps the cause.
			return Allocators.INSTANCE.allocate((Class) this.primary);
		}
		catch(Exception exception) {
			throw new RuntimeException("Unable to create instance of " + this.primary + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.", exception);
		}
	}

	public final void createMarkerFile() {
		// Creates an empty file named by primary in the binding's directory. If the file already
		// exists, createNewFile's false result is ignored. An I/O error is logged, not thrown.
		try {
			ActivityBinding binding = (ActivityBinding) this.secondary;
			new File((File) binding.directory, (String) this.primary).createNewFile();
		} catch (IOException e) {
			Log.e("FirebaseCrashlytics", "Error creating marker: " + ((String) this.primary), e);
		}
	}

	public final void addMatchingEvents(ArrayList arrayList, int i, List list, List list2, IndexedNode indexedNode) {
		// Only changes whose event type matches i are kept, and they are sorted before events are
		// built. Events are added only when i is 5, one per kept change per registration. For
		// example, 2 matching changes and 3 registrations add 6 events to arrayList.
		ArrayList arrayList2 = new ArrayList();
		for (Change change : (List<Change>) list) {
			if (EnumCompat.same(change.eventType, i)) {
				arrayList2.add(change);
			}
		}
		Collections.sort(arrayList2, new KindComparator(this, 4));
		Iterator it = arrayList2.iterator();
		while (it.hasNext()) {
			Change change2 = (Change)it.next();
			Iterator it2 = list2.iterator();
			while (it2.hasNext()) {
				EventRegistration registration = (EventRegistration)it2.next();
				registration.getClass();
				if (i == 5) {
					Change change3;
					if (EnumCompat.same(change2.eventType, 5)) {
						change3 = change2;
					} else if (EnumCompat.same(change2.eventType, 1)) {
						change3 = change2;
					} else {
						IndexedNode node = change2.indexedNode;
						ObserverFactory childNode = node.node;
						Index index = (Index) this.secondary;
						KeyIndex keyIndex = KeyIndex.INSTANCE;
						Index nodeIndex = indexedNode.index;
						// The given node has to be indexed by the key index or by the index held
						// in secondary; any other index throws before anything is added for this
						// change.
						if (!nodeIndex.equals(keyIndex) && !nodeIndex.equals(index)) {
							throw new IllegalArgumentException("Index not available in IndexedNode!");
						}
						// Makes sure the indexed entries exist before they are compared with
						// FALLBACK and read.
						indexedNode.ensureIndexed();
						boolean fallback = Equality.equal(indexedNode.indexed, IndexedNode.FALLBACK);
						ChildKey childKey = change2.childKey;
						if (fallback) {
							indexedNode.node.predecessorChildKey(childKey);
						} else {
							SortedEntries entries = indexedNode.indexed;
							NamedNode named = new NamedNode(childKey, childNode);
							NamedNode predecessor = (NamedNode) entries.map.predecessorKey(named);
						}
						change3 = new Change(change2.eventType, node, childKey, change2.previous);
					}
					Path path = ((QuerySpec) this.primary).path;
					DatabaseReference reference = new DatabaseReference(registration.repo, path);
					DataSnapshot snapshot = new DataSnapshot(reference, change3.indexedNode);
					DataEvent event = new DataEvent(registration, snapshot);
					arrayList.add(event);
				}
			}
		}
	}

	public final synchronized ArrayList findSubscribers(Class class1, Class class2) {
		// Goes through the names in primary's order and skips names that have no entries in
		// secondary. It collects the resource class of each entry that accepts class1 and produces
		// a subtype of class2, keeping each class once and in first-seen order. For example, two
		// matching entries that both produce Bitmap add Bitmap once. The method is synchronized,
		// so the walk sees a consistent list and map against other synchronized methods of this
		// instance.
		ArrayList arraylist = new ArrayList();
		for(Iterator iterator = ((List)primary).iterator(); iterator.hasNext();) {
			List entries = (List)((Map)secondary).get((String)iterator.next());
			if(entries == null)
				continue;
			for (RegistryEntryHolder.Entry ignored : RegistryEntryHolder.NONE) {
			}
			for(Object item : entries) {
				registry.ResourceEntry entry = (registry.ResourceEntry) item;
				if(entry.dataClass.isAssignableFrom(class1) && class2.isAssignableFrom(entry.resourceClass) && !arraylist.contains(entry.resourceClass)) {
					arraylist.add(entry.resourceClass);
				}
			}
		}

		return arraylist;
	}

	public final void setState(State state) {
		((z0_2) this.primary).i(state);
		if (state instanceof StateSnapshot) {
			((StateRecorder) this.secondary).onSnapshot((StateSnapshot) state);
		} else if (state instanceof StateWrapper) {
			((StateRecorder) this.secondary).onValue(((StateWrapper) state).value);
		}
	}

	public final void post(Payload payload) {
		((TaskRunner) this.secondary).executor.execute(new TaskRunnable(10, this, payload));
	}

	public final void sendText(String str) {
		FrameWriter writer = (FrameWriter) this.primary;
		// Holding the writer's lock keeps this frame whole against other callers that lock the
		// same writer. The text is encoded with the writer's own charset.
		synchronized (writer) {
			// frame type 1 carries text
			writer.writeFrame((byte) 1, str.getBytes(FrameWriter.CHARSET));
		}
	}

	@Override
	public final void writeBitmap(Bitmap bitmap, BitmapPool pool) {
		try {
			IOException iOException = ((stream.ExceptionCatchingStream) this.secondary).exception;
			if (iOException != null) {
				if (bitmap != null) {
					pool.put(bitmap);
				}
				throw iOException;
			}
		} catch (Throwable th) {
			throw sneakyThrow(th);
		}
	}

	public final void setShadowPadding(int i, int i2, int i3, int i4) {
		((CardView) this.secondary).d.set(i, i2, i3, i4);
		CardView.a(
			(CardView) this.secondary,
			i + ((CardView) this.secondary).c.left,
			i2 + ((CardView) this.secondary).c.top,
			i3 + ((CardView) this.secondary).c.right,
			i4 + ((CardView) this.secondary).c.bottom
		);
	}

	public final int resolveAvailability(Context context, com.google.android.gms.common.api.e_2 client) {
		Checks.notNull(context);
		Checks.notNull(client);
		// A client that does not need Google Play services gets 0 at once, and nothing is cached
		// for it.
		if (!client.requiresGooglePlayServices()) {
			return 0;
		}
		int minApkVersion = client.getMinApkVersion();
		// The array caches one result per minimum APK version, with -1 standing for not cached
		// yet. A miss is filled in and cached, so the same version is checked only once.
		int i = ((SparseIntArray) this.primary).get(minApkVersion, -1);
		if (i == -1) {
			int i2 = 0;
			while (true) {
				if (i2 >= ((SparseIntArray) this.primary).size()) {
					i2 = -1;
					break;
				}
				int keyAt = ((SparseIntArray) this.primary).keyAt(i2);
				// For example, with {12000000: 0} cached and a minimum of 11000000, the loop stops
				// at that key and 0 is returned without calling checkAvailability.
				if (keyAt > minApkVersion && ((SparseIntArray) this.primary).get(keyAt) == 0) {
					break;
				}
				i2++;
			}
			// a cached newer version that was available means this one is too
			if (i2 == -1) {
				i2 = ((ApiAvailability) this.secondary).checkAvailability(context, minApkVersion);
			} else {
				i2 = 0;
			}
			i = i2;
			((SparseIntArray) this.primary).put(minApkVersion, i);
		}
		return i;
	}

	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// Because the generic cast is erased, the original throwable, checked or not, is thrown
		// unchanged. The declared RuntimeException return only lets callers write throw
		// sneakyThrow(th).
		throw (T) thrown;
	}
}
