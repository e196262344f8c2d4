/*
 * Opens or creates pinyin.db at schema version 1. The first time the file is created, two tables
 * are built and seeded. t_playset gets five named settings rows. t_playresult gets one zeroed
 * counter row for each typeid from 1 to 7, which PinYinPlayResultDAO later updates and sums.
 */
package zsz.com.qmyuwen.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class PinYinDBOpenHelper extends SQLiteOpenHelper {
    private static final int VERSION = 1;
    private static final String DBNAME = "pinyin.db";

    public PinYinDBOpenHelper(Context context) {
        super(context, DBNAME, null, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Every settings column except the id is text. All five seed rows store '0' for position
        // and '1' for type.
        db.execSQL("create table t_playset" +
                " (setid integer primary key autoincrement, enname varchar(20),"
                + "chname varchar(30),position varchar(2), type varchar(2))");
        db.execSQL("insert into t_playset (enname, chname, position, type) values ('bgmusic','背景音乐', '0', '1')");
        db.execSQL("insert into t_playset (enname, chname, position, type) values ('music','音效设置', '0', '1')");
        db.execSQL("insert into t_playset (enname, chname, position, type) values ('max','最大值', '0', '1')");
        db.execSQL("insert into t_playset (enname, chname, position, type) values ('model','模式', '0', '1')");
        db.execSQL("insert into t_playset (enname, chname, position, type) values ('other','其他', '0', '1')");

        // The inserts below never fill createdate, so it stays NULL in every seeded row.
        db.execSQL("create table t_playresult" +
                " (resultid integer primary key autoincrement, createdate varchar(20), " +
                " smilecount integer, pentagoncount integer, typeid integer)");
        // PinYinPlayResultDAO only updates existing rows. A typeid outside 1–7 therefore has no
        // row to count into.
        db.execSQL("insert into t_playresult (smilecount, pentagoncount, typeid)" +
                " values (0, 0, 1)");
        db.execSQL("insert into t_playresult (smilecount, pentagoncount, typeid)" +
                " values (0, 0, 2)");
        db.execSQL("insert into t_playresult (smilecount, pentagoncount, typeid)" +
                " values (0, 0, 3)");
        db.execSQL("insert into t_playresult (smilecount, pentagoncount, typeid)" +
                " values (0, 0, 4)");
        db.execSQL("insert into t_playresult (smilecount, pentagoncount, typeid)" +
                " values (0, 0, 5)");
        db.execSQL("insert into t_playresult (smilecount, pentagoncount, typeid)" +
                " values (0, 0, 6)");
        db.execSQL("insert into t_playresult (smilecount, pentagoncount, typeid)" +
                " values (0, 0, 7)");
    }

    /**
     * Raising VERSION makes Android call this on existing databases. As written, it leaves their
     * tables and data unchanged.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
