/*
 * Keeps undelivered events in a SQLite database with three tables: events, the metadata rows tied
 * to each event by a cascading foreign key, and dropped-event counters for each key and reason.
 * Writes go through inTransaction, so persist stores an event together with all its metadata or
 * stores none of it, and recordDroppedEvents updates a counter atomically. loadEvents reads one
 * backend and priority slice in insertion order on a database the caller passes in, and leaves
 * metadata empty. toIdList renders row ids as a parenthesised, comma-separated list.
 */
package eventstore;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import drops.DropReason;
import transport.DeliveryContext;
import transport.DeliveryEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/** SQLite store of events waiting for delivery, their metadata and the counts of dropped events. */
public class EventStore extends SQLiteOpenHelper {
    public final EventStoreConfig config;

    public EventStore(Context context, EventStoreConfig config) {
        // Version 1 with an empty onUpgrade, so raising the version alone leaves an existing
        // schema as it is.
        super(context, "delivery_events.db", null, 1);
        this.config = config;
    }

    @Override
    public void onConfigure(SQLiteDatabase database) {
        // SQLite leaves foreign keys off by default; without this call, deleting an event would
        // not cascade and its metadata rows would remain.
        database.setForeignKeyConstraintsEnabled(true);
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        // priority stores the DeliveryPriority ordinal, so reordering that enum changes the
        // meaning of rows already stored.
        database.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, backend_name TEXT NOT NULL, priority INTEGER NOT NULL, name TEXT, payload BLOB)");
        database.execSQL("CREATE TABLE event_metadata (event_id INTEGER NOT NULL REFERENCES events(_id) ON DELETE CASCADE, name TEXT NOT NULL, value TEXT NOT NULL)");
        // The composite primary key allows one counter row per key and reason, which the INSERT OR
        // IGNORE in recordDroppedEvents relies on.
        database.execSQL("CREATE TABLE dropped_events (key TEXT NOT NULL, reason TEXT NOT NULL, count INTEGER NOT NULL, PRIMARY KEY (key, reason))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
    }

    public SQLiteDatabase getDatabase() {
        return getWritableDatabase();
    }

    /** Runs the function in one transaction on the store's database and returns its result. */
    public Object inTransaction(StoreFunction function) {
        SQLiteDatabase database = getDatabase();
        database.beginTransaction();
        try {
            Object result = function.apply(database);
            // This line is reached only when apply returns; if apply throws, endTransaction in the
            // finally block rolls back every write the function made.
            database.setTransactionSuccessful();
            return result;
        } finally {
            database.endTransaction();
        }
    }

    /** Stores the event with its metadata under the context and returns its row id. */
    public long persist(DeliveryContext context, DeliveryEvent event) {
        return (Long) inTransaction(opened -> {
            SQLiteDatabase database = (SQLiteDatabase) opened;
            ContentValues values = new ContentValues();
            values.put("backend_name", context.backendName);
            values.put("priority", context.priority.ordinal());
            values.put("name", event.name);
            values.put("payload", event.payload);
            // insertOrThrow throws instead of returning -1, so a failed insert rolls back the
            // transaction and no metadata is written against a missing id.
            long id = database.insertOrThrow("events", null, values);
            // Each metadata pair becomes its own row pointing at the new id; an empty map stores
            // only the event row.
            for (Map.Entry<String, String> entry : event.metadata.entrySet()) {
                ContentValues metadata = new ContentValues();
                metadata.put("event_id", id);
                metadata.put("name", entry.getKey());
                metadata.put("value", entry.getValue());
                database.insertOrThrow("event_metadata", null, metadata);
            }
            return id;
        });
    }

    /** Reads at most limit events of the context's backend and priority, oldest first, without metadata. */
    public ArrayList<StoredEvent> loadEvents(SQLiteDatabase database, DeliveryContext context, int limit) {
        ArrayList<StoredEvent> events = new ArrayList<>();
        // rawQuery takes only strings; the priority column's INTEGER affinity makes SQLite compare
        // the bound text numerically.
        String[] arguments = {context.backendName, String.valueOf(context.priority.ordinal()), String.valueOf(limit)};
        // ORDER BY _id reads the oldest inserts first; with ids 5, 7 and 9 stored and a limit of
        // 2, it returns 5 and 7. The try-with-resources block closes the cursor.
        try (Cursor cursor = database.rawQuery("SELECT _id, name, payload FROM events WHERE backend_name = ? AND priority = ? ORDER BY _id LIMIT ?", arguments)) {
            while (cursor.moveToNext()) {
                // Metadata is not joined here, so each event gets a new empty map.
                events.add(new StoredEvent(cursor.getLong(0), context, new DeliveryEvent(cursor.getString(1), cursor.getBlob(2), new HashMap<>())));
            }
        }
        return events;
    }

    /** Lists the numeric ids as "(1,2,3)"; anything but a number is refused. */
    public static String toIdList(Iterable<?> ids) {
        StringBuilder list = new StringBuilder("(");
        for (Iterator<?> iterator = ids.iterator(); iterator.hasNext(); ) {
            // Each id is cast to Number, so a non-numeric id throws ClassCastException; a comma is
            // added only when another id follows. Ids 4 and 9 give "(4,9)", and no ids give "()".
            list.append(((Number) iterator.next()).longValue()).append(iterator.hasNext() ? "," : "");
        }
        return list.append(')').toString();
    }

    /** Adds count to the stored number of events dropped for key and reason. */
    public void recordDroppedEvents(long count, DropReason reason, String key) {
        inTransaction(opened -> {
            SQLiteDatabase database = (SQLiteDatabase) opened;
            // The first statement creates a zero counter only for a new key and reason pair, and
            // the UPDATE then adds count; recording 3 and then 2 leaves 5.
            database.execSQL("INSERT OR IGNORE INTO dropped_events (key, reason, count) VALUES (?, ?, 0)", new Object[]{key, reason.name()});
            database.execSQL("UPDATE dropped_events SET count = count + ? WHERE key = ? AND reason = ?", new Object[]{count, key, reason.name()});
            return null;
        });
    }

    /** The number of events dropped so far for key and reason. */
    public long droppedEvents(String key, DropReason reason) {
        // The primary key allows at most one matching row, so SUM is that row's count; COALESCE
        // turns the no-row case into 0.
        return DatabaseUtils.longForQuery(getDatabase(), "SELECT COALESCE(SUM(count), 0) FROM dropped_events WHERE key = ? AND reason = ?", new String[]{key, reason.name()});
    }
}
