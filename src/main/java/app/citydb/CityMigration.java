/*
 * Room migration from schema version 1 to 2 that runs four SQL statements, one after another, on
 * the database it is given.
 */
package app.citydb;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.text.StringDecoder;

public class CityMigration extends Migration {
	
	public CityMigration() {
		super(1, 2);
	}
	
	@Override
	public void migrate(@NonNull SupportSQLiteDatabase database) {
		database.execSQL(StringDecoder.decrypt("", ""));
		database.execSQL(StringDecoder.decrypt("", ""));
		database.execSQL(StringDecoder.decrypt("", ""));
		database.execSQL(StringDecoder.decrypt("", ""));
	}
}
