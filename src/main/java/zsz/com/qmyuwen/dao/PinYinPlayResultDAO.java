/*
 * Reads and changes the per-type smile and pentagon counters in t_playresult through
 * PinYinDBOpenHelper. Each update method opens the writable database, runs one UPDATE, closes it,
 * and returns 1 or -1. Each read method sums a column for one typeid or for all rows. The read
 * methods leave the database open in the shared db field until Close or finalize.
 */
package zsz.com.qmyuwen.dao;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class PinYinPlayResultDAO {
    /**
     * The handle from the most recent call. Every method overwrites it.
     */
    private SQLiteDatabase db;
    private PinYinDBOpenHelper helper;

    public PinYinPlayResultDAO(Context context) {
        helper = new PinYinDBOpenHelper(context);
    }

    public int addPentagonCount(int typeid) {
        int nResult = 1; //1:successfully
        // Because this call sits outside the try, a failure to open propagates as an exception
        // instead of returning -1.
        db = helper.getWritableDatabase();
        try {
            // An UPDATE that matches no row is not an error, so an unseeded typeid still returns
            // 1.
            db.execSQL("update t_playresult set pentagoncount = pentagoncount + 1 where typeid = ? ",
                            new String[]{String.valueOf(typeid)});
            // If execSQL throws, this close is skipped and the database stays open until Close is
            // called.
            db.close();
        } catch (Exception e) {
            nResult = -1; //-1:failed
        }
        return nResult;
    }

    public int addSmileCount(int typeid) {
        int nResult = 1; //1:successfully
        db = helper.getWritableDatabase();
        try {
            db.execSQL("update t_playresult set smilecount = smilecount + 1 where typeid = ? ",
                    new String[]{String.valueOf(typeid)});
            db.close();
        } catch (Exception e) {
            nResult = -1; //-1:failed
        }
        return nResult;
    }

    public int clearScore(int typeid) {
        int nResult = 1; //1:successfully
        db = helper.getWritableDatabase();
        try {
            db.execSQL("update t_playresult set smilecount = 0, pentagoncount = 0 where typeid = ? ",
                    new String[]{String.valueOf(typeid)});
            db.close();
        } catch (Exception e) {
            nResult = -1; //-1:failed
        }
        return nResult;
    }

    public int getSmileCount(String typeId) {
        int nCount = 0;
        // An aggregate query always yields one row. With no matching typeid the sum is NULL, and
        // the cursor reads that as 0.
        String strSql = "select sum(smilecount) as sumsmile from t_playresult where typeid = ?";
        db = helper.getWritableDatabase();
        Cursor cursor = db.rawQuery(strSql, new String[]{typeId});
        // The query returns a single row, so one moveToNext is enough to read it.
        if (cursor.moveToNext()) {
            nCount = cursor.getInt(0);
        }
        cursor.close();
        return nCount;
    }

    public int getAllSmileCount() {
        int nCount = 0;
        // Adds the counters of every row. For example, smile counts of 2, 0 and 1 with the rest 0
        // return 3.
        String strSql = "select sum(smilecount) as sumsmile from t_playresult ";
        db = helper.getWritableDatabase();
        Cursor cursor = db.rawQuery(strSql, null);
        if (cursor.moveToNext()) {
            nCount = cursor.getInt(0);
        }
        cursor.close();
        return nCount;
    }

    public int getPentagonCount(String typeId) {
        int nCount = 0;
        String strSql = "select sum(pentagoncount) as sumpentagon from t_playresult where typeid = ?";
        db = helper.getWritableDatabase();
        Cursor cursor = db.rawQuery(strSql, new String[]{typeId});
        if (cursor.moveToNext()) {
            nCount = cursor.getInt(0);
        }
        cursor.close();
        return nCount;
    }

    public int getAllPentagonCount() {
        int nCount = 0;
        String strSql = "select sum(pentagoncount) as sumpentagon from t_playresult ";
        db = helper.getWritableDatabase();
        Cursor cursor = db.rawQuery(strSql, null);
        if (cursor.moveToNext()) {
            nCount = cursor.getInt(0);
        }
        cursor.close();
        return nCount;
    }

    /**
     * Closes the handle left open by the read methods or by a failed update.
     */
    public void Close() {
        if (db != null && db.isOpen())
            db.close();
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        if (db != null && db.isOpen())
            db.close();
    }
}
