/*
 * Reads rows from a bundled SQLite file and maps them to model objects. Each query opens the
 * database through openDatabase, which copies data.db from assets on first use. It then runs one
 * parameterised query, collects every row, and closes the cursor and the database before
 * returning. A null database gives an empty list. Since the database is opened on every call, no
 * connection is held between queries.
 */
package tai.mengzhu.circle.tools;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import tai.mengzhu.circle.App;
import tai.mengzhu.circle.entity.DataModel;
import tai.mengzhu.circle.entity.LinkModel;

public class LocalDataDao {

    /**
     * page is used as a row offset, not a page number: page 20 with count 10 returns rows 21 to 30
     * of dsjmodel. With no matching rows the result is an empty list.
     */
    public static List<DataModel> queryDataModels(int page, int count) {
        SQLiteDatabase db = new LocalDataDao().openDatabase(App.getContext());
        if (db == null) {
            return new ArrayList<>();
        }
        String sql = "select * from dsjmodel limit ?,?";
        Cursor cursor = db.rawQuery(sql, new String[]{"" + page, "" + count});
        List<DataModel> models = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {
                DataModel model = new DataModel();
                model.title = cursor.getString(cursor.getColumnIndex("title"));
                model.img = cursor.getString(cursor.getColumnIndex("img"));
                model.content = cursor.getString(cursor.getColumnIndex("content"));
                models.add(model);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return models;
    }

    public static List<LinkModel> queryLinkModels(String type) {
        SQLiteDatabase db = new LocalDataDao().openDatabase(App.getContext());
        if (db == null) {
            return new ArrayList<>();
        }
        // Substring match: type is wrapped in % signs, so any movieType containing it qualifies.
        // At most 8 rows are returned, and the name column becomes title.
        String sql = "select * from moviemodel where movieType like ? limit 8";
        Cursor cursor = db.rawQuery(sql, new String[]{"%" + type + "%"});
        List<LinkModel> models = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {
                LinkModel model = new LinkModel();
                model.img = cursor.getString(cursor.getColumnIndex("img"));
                model.title = cursor.getString(cursor.getColumnIndex("name"));
                models.add(model);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return models;
    }

    public static List<DataModel> queryDataModelsByType(String type) {
        SQLiteDatabase db = new LocalDataDao().openDatabase(App.getContext());
        if (db == null) {
            return new ArrayList<>();
        }
        // Exact match on type, capped at 60 rows.
        String sql = "select * from datamodel where type = ? limit 60";
        Cursor cursor = db.rawQuery(sql, new String[]{type});
        List<DataModel> models = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {
                DataModel model = new DataModel();
                model.title = cursor.getString(cursor.getColumnIndex("title"));
                model.img = cursor.getString(cursor.getColumnIndex("img"));
                model.content = cursor.getString(cursor.getColumnIndex("content"));
                models.add(model);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return models;
    }

    /**
     * Opens data.db under the app's databases folder, copying it from assets on first run; returns
     * null, and deletes the partial file, if the copy throws IOException.
     */
    public SQLiteDatabase openDatabase(Context context) {
        String pathStr = "/data/data/" + context.getPackageName() + "/databases";
        String databaseFileName = pathStr + "/data.db";
        File databaseFile = new File(databaseFileName);
        // Once the file exists it is opened directly, which is also the path taken by the
        // recursive call at the end.
        if (databaseFile.exists()) {
            Log.i("test", "存在数据库");
            return SQLiteDatabase.openOrCreateDatabase(databaseFile, null);
        }
        File pathFile = new File(pathStr);
        Log.i("test", "pathStr=" + pathFile);
        // The result is only logged. mkdir also returns false when the folder already exists, and
        // the copy goes ahead either way.
        boolean suc = pathFile.mkdir();
        Log.i("test", suc ? "创建成功" : "创建失败");
        try (InputStream stream = context.getAssets().open("data.db");
             FileOutputStream outputStream = new FileOutputStream(databaseFile)) {
            Log.i("test", stream + "");
            byte[] buffer = new byte[1024];
            int count;
            // Copies in 1 KB chunks until read reports no more bytes.
            while ((count = stream.read(buffer)) > 0) {
                outputStream.write(buffer, 0, count);
            }
            outputStream.flush();

        } catch (IOException e) {
            e.printStackTrace();
            // A partial copy is removed so that the next open copies the asset again.
            databaseFile.delete();
            return null;
        }
        // Calls itself again with the file now present, so the first branch opens it.
        return openDatabase(context);
    }
}
