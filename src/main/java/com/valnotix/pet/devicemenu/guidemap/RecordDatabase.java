/*
 * Stores finished tracks in one SQLite table, where every column except the autoincrement id is
 * TEXT, and turns rows back into TraceRecord objects. open() must run before any insert or query,
 * because db stays null until then. The point columns hold the text format that PathUtils parses:
 * the path line becomes a list of locations, and the start and end columns become single
 * locations. An upgrade drops the table along with every saved track.
 */
package com.valnotix.pet.devicemenu.guidemap;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 本地轨迹记录数据库 (SQLite). 用法: open() -> insert / getRecords / getRecord -> close()
 */
public class RecordDatabase {

    private static final String DATABASE_NAME = "trace_record.db";
    /**
     * Raising this triggers onUpgrade, which deletes every stored record.
     */
    private static final int DATABASE_VERSION = 1;
    private static final String TABLE_RECORD = "record";

    private static final String KEY_ID = "id";
    private static final String KEY_DISTANCE = "distance";
    private static final String KEY_DURATION = "duration";
    private static final String KEY_SPEED = "averagespeed";
    private static final String KEY_PATHLINE = "pathline";
    private static final String KEY_STRAT = "startpoint";
    private static final String KEY_END = "endpoint";
    private static final String KEY_DATE = "date";

    private final DatabaseHelper helper;
    /**
     * Null until open() runs.
     */
    private SQLiteDatabase db;

    public RecordDatabase(Context context) {
        helper = new DatabaseHelper(context);
    }

    public RecordDatabase open() {
        // On first use this creates the file and runs DatabaseHelper.onCreate.
        db = helper.getWritableDatabase();
        return this;
    }

    public void close() {
        // Closes the database opened by open(). A new open() is needed before any further use.
        helper.close();
    }

    /**
     * 保存一条轨迹
     *
     * @return 新记录的 id
     */
    public long insert(String distance, String duration, String averageSpeed, String pathLine,
                       String startPoint, String endPoint, String date) {
        ContentValues values = new ContentValues();
        values.put(KEY_DISTANCE, distance);
        values.put(KEY_DURATION, duration);
        values.put(KEY_SPEED, averageSpeed);
        values.put(KEY_PATHLINE, pathLine);
        values.put(KEY_STRAT, startPoint);
        values.put(KEY_END, endPoint);
        values.put(KEY_DATE, date);
        // SQLiteDatabase.insert returns -1 on failure instead of throwing.
        return db.insert(TABLE_RECORD, null, values);
    }

    /**
     * 所有轨迹, 新的在前
     */
    public List<TraceRecord> getRecords() {
        List<TraceRecord> records = new ArrayList<>();
        // Sorting by the autoincrement id in descending order puts the latest insert first.
        Cursor cursor = db.query(TABLE_RECORD, null, null, null, null, null, KEY_ID + " DESC");
        try {
            while (cursor.moveToNext()) {
                records.add(toRecord(cursor));
            }
        } finally {
            cursor.close();
        }
        return records;
    }

    /**
     * 按 id 取一条轨迹, 没有时返回 null
     */
    public TraceRecord getRecord(int id) {
        // The id is bound as a selection argument rather than concatenated into the SQL.
        Cursor cursor = db.query(TABLE_RECORD, null, KEY_ID + " = ?", new String[]{String.valueOf(id)},
                null, null, null);
        try {
            // The id is the primary key, so at most one row matches.
            return cursor.moveToFirst() ? toRecord(cursor) : null;
        } finally {
            cursor.close();
        }
    }

    private TraceRecord toRecord(Cursor cursor) {
        TraceRecord record = new TraceRecord();
        // The integer key is exposed as a string id.
        record.setRecordId(String.valueOf(cursor.getInt(cursor.getColumnIndex(KEY_ID))));
        record.setDistance(cursor.getString(cursor.getColumnIndex(KEY_DISTANCE)));
        record.setDuration(cursor.getString(cursor.getColumnIndex(KEY_DURATION)));
        record.setDate(cursor.getString(cursor.getColumnIndex(KEY_DATE)));
        // A null path column gives an empty list, and bad point strings are skipped. A null or
        // short start or end column gives a null location.
        record.setPoints(PathUtils.parseLocations(cursor.getString(cursor.getColumnIndex(KEY_PATHLINE))));
        record.setStartLocation(PathUtils.parseLocation(cursor.getString(cursor.getColumnIndex(KEY_STRAT))));
        record.setEndLocation(PathUtils.parseLocation(cursor.getString(cursor.getColumnIndex(KEY_END))));
        return record;
    }

    private static class DatabaseHelper extends SQLiteOpenHelper {

        DatabaseHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // These column names must match the keys used by insert and toRecord, or reads will
            // miss those columns.
            db.execSQL("CREATE TABLE " + TABLE_RECORD + " ("
                    + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + KEY_DISTANCE + " TEXT, "
                    + KEY_DURATION + " TEXT, "
                    + KEY_SPEED + " TEXT, "
                    + KEY_PATHLINE + " TEXT, "
                    + KEY_STRAT + " TEXT, "
                    + KEY_END + " TEXT, "
                    + KEY_DATE + " TEXT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Discards all stored tracks and then recreates an empty table.
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_RECORD);
            onCreate(db);
        }
    }
}
