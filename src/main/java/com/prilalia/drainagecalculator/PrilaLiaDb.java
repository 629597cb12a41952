/*
 * Stores rows of four text values plus a type in one SQLite table, behind a singleton that opens
 * the database lazily. insertRecord skips rows that hasRecord already finds, removeRecord deletes
 * rows matching all five values, and getRecords maps every row to an ItemDB through cursor2Item.
 * Each method opens the database on first use through getSqLiteDatabase; close releases it, and
 * the next call reopens it. Schema changes go through DbOpenHelper, whose upgrade drops the table
 * and recreates it, losing every stored row.
 */
package com.prilalia.drainagecalculator;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.BaseColumns;

import com.prilalia.drainagecalculator.beans.ItemDB;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.List;

public class PrilaLiaDb implements Closeable {

    /**
     * The file name on disk; changing it makes the app start from an empty database.
     */
    private static final String DATABASE_NAME = "SwapBoxDB.db";
    private static final String COMMA_SEP = ",";

    /**
     * Raising this value triggers onUpgrade on existing installs, which deletes all saved rows.
     */
    private static final int DATABASE_VERSION = 1;
    private static final String TEXT_TYPE = " TEXT";

    /**
     * Builds the text "CREATE TABLE Contents (value1 TEXT,value2 TEXT,value3 TEXT,value4 TEXT,type
     * TEXT );". There is no key column, so identical rows are kept out only by the hasRecord check
     * in insertRecord.
     */
    private static final String SQL_CREATE_CONTENTS =
            "CREATE TABLE " + Contents.TABLE_NAME + " (" +
                    Contents.COLUMN_NAME_VALUE1 + TEXT_TYPE + COMMA_SEP +
                    Contents.COLUMN_NAME_VALUE2 + TEXT_TYPE + COMMA_SEP +
                    Contents.COLUMN_NAME_VALUE3 + TEXT_TYPE + COMMA_SEP +
                    Contents.COLUMN_NAME_VALUE4 + TEXT_TYPE + COMMA_SEP +
                    Contents.COLUMN_NAME_TYPE + TEXT_TYPE + " );";

    private static final String SQL_DELETE_CONTENTS =
            "DROP TABLE IF EXISTS " + Contents.TABLE_NAME;

    /**
     * Holds the context of the first getInstance call for the life of the singleton; later context
     * arguments are ignored.
     */
    private Context context;
    private SQLiteDatabase sqLiteDatabase;
    private static PrilaLiaDb instance;

    public static PrilaLiaDb getInstance(Context context)
    {
        if (instance == null)
            instance = new PrilaLiaDb(context);
        return instance;
    }

    private PrilaLiaDb(Context context)
    {
        this.context = context;
    }

    @Override
    public void close()
    {
        if (sqLiteDatabase != null) {
            sqLiteDatabase.close();
            sqLiteDatabase = null;
        }
    }

    /**
     * Opens the database on first use and reuses it afterward. If getWritableDatabase throws, it
     * falls back to a read-only handle, and later writes then fail inside the callers' catch
     * blocks.
     */
    private SQLiteDatabase getSqLiteDatabase() {
        if (sqLiteDatabase == null) {
            DbOpenHelper dbOpenHelper = new DbOpenHelper(this.context,
                    DATABASE_NAME, null, DATABASE_VERSION);

            try {
                sqLiteDatabase = dbOpenHelper.getWritableDatabase();
            }
            catch (Exception e) {
                sqLiteDatabase = dbOpenHelper.getReadableDatabase();
            }

        }
        return sqLiteDatabase;
    }

    /**
     * Returns false for a duplicate or for a failed write, and true only when insert returned a
     * row id. For example, saving the same five values twice adds one row, and the second call
     * returns false.
     */
    public boolean insertRecord(String value1, String value2, String value3, String value4, String type)
    {
        if (hasRecord(value1, value2, value3, value4, type))
            return false;

        boolean inserted = false;
        try {

            getSqLiteDatabase().beginTransaction();
            try {
                ContentValues contentValues = new ContentValues();
                contentValues.put(Contents.COLUMN_NAME_VALUE1, value1);
                contentValues.put(Contents.COLUMN_NAME_VALUE2, value2);
                contentValues.put(Contents.COLUMN_NAME_VALUE3, value3);
                contentValues.put(Contents.COLUMN_NAME_VALUE4, value4);
                contentValues.put(Contents.COLUMN_NAME_TYPE, type);
                // insert returns -1 when the row could not be written.
                inserted = getSqLiteDatabase().insert(Contents.TABLE_NAME, null, contentValues) != -1;
                getSqLiteDatabase().setTransactionSuccessful();
            } finally {
                // endTransaction commits only if setTransactionSuccessful was reached; otherwise
                // the insert is rolled back.
                getSqLiteDatabase().endTransaction();
            }
        } catch (Exception e) { e.printStackTrace(); }
        return inserted;
    }

    /**
     * Deletes every row equal to all five values. String.valueOf turns a null argument into the
     * text "null", so that column matches only rows storing that text. Errors are printed and
     * swallowed, and the caller gets no result.
     */
    public void removeRecord(String value1, String value2, String value3, String value4, String type)
    {
        try {

            getSqLiteDatabase().beginTransaction();
            try {
                getSqLiteDatabase().delete(Contents.TABLE_NAME, Contents.COLUMN_NAME_VALUE1 + " =? and " +
                        Contents.COLUMN_NAME_VALUE2 + " =? and " +
                        Contents.COLUMN_NAME_VALUE3 + " =? and " +
                        Contents.COLUMN_NAME_VALUE4 + " =? and " +
                        Contents.COLUMN_NAME_TYPE + " =?"
                        ,
                        new String[]{String.valueOf(value1), String.valueOf(value2), String.valueOf(value3),
                                String.valueOf(value4), String.valueOf(type)});
                getSqLiteDatabase().setTransactionSuccessful();
            } finally {
                getSqLiteDatabase().endTransaction();
            }
        } catch (Exception e) { e.printStackTrace(); }
    }

    public List<ItemDB> getRecords()
    {
        List<ItemDB> items = new ArrayList<>();
        // Reads the whole table without ORDER BY, so row order is whatever SQLite returns; an
        // empty table gives an empty list.
        Cursor cursor = getSqLiteDatabase().rawQuery("select * from " + Contents.TABLE_NAME,null);
        if (cursor.getColumnCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    items.add(cursor2Item(cursor));
                } while (cursor.moveToNext());
            }
        }
        cursor.close();
        return items;
    }

    /**
     * Uses the same five-column equality as removeRecord and returns true when at least one row
     * matches.
     */
    private boolean hasRecord(String value1, String value2, String value3, String value4, String type)
    {
        Cursor cursor = getSqLiteDatabase().rawQuery("select * from " + Contents.TABLE_NAME
                        + " where " + Contents.COLUMN_NAME_VALUE1 + " =? and " +
                        Contents.COLUMN_NAME_VALUE2 + " =? and " +
                        Contents.COLUMN_NAME_VALUE3 + " =? and " +
                        Contents.COLUMN_NAME_VALUE4 + " =? and " +
                        Contents.COLUMN_NAME_TYPE + " =?"
                        ,
                new String[]{String.valueOf(value1), String.valueOf(value2), String.valueOf(value3),
                        String.valueOf(value4), String.valueOf(type)});

        boolean exists = false;
        if (cursor.getColumnCount() > 0) {
            if (cursor.moveToFirst())
                exists = true;
        }
        cursor.close();
        return exists;
    }


    /**
     * Matches columns by name, so their order in the query does not matter. Unknown columns are
     * ignored, and ItemDB fields with no matching column keep their defaults.
     */
    private ItemDB cursor2Item(Cursor cursor) {
        ItemDB item = new ItemDB();
        int nCount = cursor.getColumnCount();
        for (int i=0; i<nCount; i++) {
            String sColumn = cursor.getColumnName(i);
            if (Contents.COLUMN_NAME_TYPE.equals(sColumn))
                item.type = cursor.getString(i);
            if (Contents.COLUMN_NAME_VALUE1.equals(sColumn))
                item.value1 = cursor.getString(i);
            if (Contents.COLUMN_NAME_VALUE2.equals(sColumn))
                item.value2 = cursor.getString(i);
            if (Contents.COLUMN_NAME_VALUE3.equals(sColumn))
                item.value3 = cursor.getString(i);
            if (Contents.COLUMN_NAME_VALUE4.equals(sColumn))
                item.value4 = cursor.getString(i);
        }
        return item;
    }
    /* Inner class that defines the table contents */
    abstract static class Contents implements BaseColumns {
        static final String TABLE_NAME = "Contents";
        static final String COLUMN_NAME_VALUE1 = "value1";
        static final String COLUMN_NAME_VALUE2 = "value2";
        static final String COLUMN_NAME_VALUE3 = "value3";
        static final String COLUMN_NAME_VALUE4 = "value4";
        static final String COLUMN_NAME_TYPE = "type";
    }
    /**
     * onCreate runs when the database file does not exist yet; onUpgrade runs when the stored
     * version is lower than DATABASE_VERSION.
     */
    private static class DbOpenHelper extends SQLiteOpenHelper {

        DbOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
            super(context, name, factory, version);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL(SQL_CREATE_CONTENTS);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            db.execSQL(SQL_DELETE_CONTENTS);
            onCreate(db);
        }
    }
}
