/*
 * Stores gateway ids with their passwords and last save time in a local SQLite table, one row per
 * id. save stamps the current time, so queryGateways without an id lists the gateways newest
 * first.
 */
package cc.talletro.smarthomev5.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import cc.talletro.ihome.wan.entity.GatewayInfo;
import cc.talletro.smarthomev5.activity.MainApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * The gateways signed in before, the last one first.
 */
public class GatewayInfoDao extends SQLiteOpenHelper {

    private GatewayInfoDao(Context context) {
        super(context, "smarthomev5.db", null, 1);
    }

    public static GatewayInfoDao getInstance() {
        return new GatewayInfoDao(MainApplication.getApplication());
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE gateway (gwID TEXT PRIMARY KEY, gwPwd TEXT, time INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void save(GatewayInfo info) {
        ContentValues values = new ContentValues();
        values.put("gwID", info.getGwID());
        values.put("gwPwd", info.getGwPwd());
        values.put("time", System.currentTimeMillis());
        SQLiteDatabase db = getWritableDatabase();
        // REPLACE drops any row with the same gwID and inserts the new one, so saving a gateway
        // again updates its password and moves it to the front.
        db.insertWithOnConflict("gateway", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        close();
    }

    /** The gateways that match the given one's id, or all of them when it has none. */
    public List<GatewayInfo> queryGateways(GatewayInfo info) {
        List<GatewayInfo> gateways = new ArrayList<GatewayInfo>();
        SQLiteDatabase db = getReadableDatabase();
        // With an id, the primary key allows at most one row, so no ordering is needed. The list
        // is empty when nothing matches.
        Cursor cursor = info.getGwID() == null
                ? db.query("gateway", null, null, null, null, null, "time DESC")
                : db.query("gateway", null, "gwID = ?", new String[]{info.getGwID()}, null, null, null);
        while (cursor.moveToNext()) {
            GatewayInfo gateway = new GatewayInfo();
            // A null projection returns the columns in table order (gwID, gwPwd, time), which is
            // why indexes 0 and 1 are used; time is not copied.
            gateway.setGwID(cursor.getString(0));
            gateway.setGwPwd(cursor.getString(1));
            gateways.add(gateway);
        }
        cursor.close();
        close();
        return gateways;
    }
}
