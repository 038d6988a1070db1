/*
 * Stores viewing history in one SQLite table with eleven text columns, one for each VideoModel
 * field; addHistory appends rows, and other code reads them with plain queries. The schema is
 * version 1, and onUpgrade is empty.
 */
package database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import model.VideoModel;

public class HistoryDatabaseHelper extends SQLiteOpenHelper {
    public HistoryDatabaseHelper(Context context) {
        super(context, "history.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Column order matters, because addHistory inserts values by position, not by name.
        db.execSQL("create table History (strVideoId text, strFolderName text, strTumbPath text, strDisplayName text,"
                + " strSize text, strDuration text, strDateModification text, strTitle text, strVideoUri text,"
                + " strResolution text, strOrientation text)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void addHistory(VideoModel video) {
        // Each call appends a row with no duplicate check, so playing one video twice stores two
        // rows. orientation, the only int field, is stored as decimal text, so 90 becomes "90".
        getWritableDatabase().execSQL("insert into History values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", new Object[] {
                video.videoId, video.folderName, video.thumbPath, video.displayName, video.size, video.duration,
                video.dateModification, video.title, video.videoUri, video.resolution, String.valueOf(video.orientation) });
    }
}
