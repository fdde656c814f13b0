/*
 * Keeps favourites in a local SQLite table with one row per gateway id, object id and type.
 * queryFavority reads a row's order and time. updateFavority toggles a row: it deletes a matching
 * one, and inserts the entity only when nothing was deleted. Each method closes the database again
 * before it returns.
 */
package cc.talletro.smarthomev5.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import cc.talletro.smarthomev5.activity.MainApplication;
import cc.talletro.smarthomev5.entity.FavorityEntity;

/**
 * The user's favourites, one per gateway, object and type.
 */
public class FavorityDao extends SQLiteOpenHelper {
    /**
     * Matches all three primary-key columns; keys() supplies the arguments in this same order.
     */
    private static final String WHERE = "gwID = ? AND operationID = ? AND type = ?";

    private FavorityDao(Context context) {
        super(context, "favority.db", null, 1);
    }

    public static FavorityDao getInstance() {
        // Builds a new helper on every call, bound to the application context.
        return new FavorityDao(MainApplication.getApplication());
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE favority (gwID TEXT, operationID TEXT, type TEXT, ep TEXT, epType TEXT, epData TEXT,"
                + " sortOrder TEXT, time TEXT, PRIMARY KEY (gwID, operationID, type))");
    }

    /**
     * Does nothing, so raising the version passed to super leaves the table as it was created.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** The stored favourite of that one's gateway, object and type; one with no order when there is none. */
    public FavorityEntity queryFavority(FavorityEntity entity) {
        FavorityEntity favority = new FavorityEntity();
        SQLiteDatabase db = getReadableDatabase();
        // Only sortOrder and time are read; the ep columns are not filled into the result.
        Cursor cursor = db.query("favority", new String[]{"sortOrder", "time"}, WHERE, keys(entity), null, null, null);
        if (cursor.moveToFirst()) {
            favority.setGwID(entity.getGwID());
            favority.setOperationID(entity.getOperationID());
            favority.setType(entity.getType());
            favority.setOrder(cursor.getString(0));
            favority.setTime(cursor.getString(1));
        }
        cursor.close();
        close();
        return favority;
    }

    /** Makes it a favourite, or no longer one if it was. */
    public void updateFavority(FavorityEntity entity) {
        SQLiteDatabase db = getWritableDatabase();
        // delete returns the number of rows removed, which is 0 or 1 under the composite key.
        // Example: the first call on a key inserts it, and a second call with the same key deletes
        // it and inserts nothing.
        if (db.delete("favority", WHERE, keys(entity)) == 0) {
            ContentValues values = new ContentValues();
            values.put("gwID", entity.getGwID());
            values.put("operationID", entity.getOperationID());
            values.put("type", entity.getType());
            values.put("ep", entity.getEp());
            values.put("epType", entity.getEpType());
            values.put("epData", entity.getEpData());
            values.put("sortOrder", entity.getOrder());
            values.put("time", entity.getTime());
            db.insertOrThrow("favority", null, values);
        }
        close();
    }

    private static String[] keys(FavorityEntity entity) {
        return new String[]{entity.getGwID(), entity.getOperationID(), entity.getType()};
    }
}
