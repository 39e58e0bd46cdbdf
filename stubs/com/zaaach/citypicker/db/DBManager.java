// Stand-in for the CityPicker library's DBManager (not served): on creation it copies the city database
// shipped in the app's assets (DB_NAME) into the app's database folder, once, so subclasses can open it.
package com.zaaach.citypicker.db;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DBManager {
    /** Name of the city database, both as an asset and in the database folder. */
    public static final String DB_NAME = "cities.db";

    public DBManager(Context context) {
        File target = context.getDatabasePath(DB_NAME);
        if (target.exists()) {
            return;
        }
        File dir = target.getParentFile();
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            return;
        }
        File partial = new File(target.getPath() + ".tmp");
        try (InputStream in = context.getAssets().open(DB_NAME);
             OutputStream out = new FileOutputStream(partial)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            // no city database shipped: searches find nothing
            partial.delete();
            return;
        }
        if (!partial.renameTo(target)) {
            partial.delete();
        }
    }
}
