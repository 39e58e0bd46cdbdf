/*
 * Extends the city-picker database helper to look up cities in a local SQLite file by keyword. The
 * constructor builds a directory path from the device data directory and the package name.
 * searchCities opens a database file in that directory and runs one query with three arguments
 * built around the keyword. It turns each row into a City and sorts the list with CityComparator.
 */
package app.citydb;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import app.text.StringDecoder;

import com.zaaach.citypicker.db.DBManager;
import com.zaaach.citypicker.model.City;

import java.io.File;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class CityDbManager extends DBManager {
	
	public CityDbManager(Context context) {
		super(context);
		// The path is assembled from decoded segments around the data directory and the package
		// name, and it ends with a separator, so file names are appended to it directly.
		databasePath = File.separator + StringDecoder.decrypt("", "") + Environment.getDataDirectory()
				.getAbsolutePath() + File.separator
				+ context.getPackageName() + File.separator + StringDecoder.decrypt("", "") + File.separator;
	}
	
	public final String databasePath;
	
	public List<City> searchCities(final String keyword) {
		String sql = StringDecoder.decrypt("", "");
		// The database is opened on each call and closed before sorting; openOrCreateDatabase
		// creates the file if it does not exist yet.
		SQLiteDatabase db = SQLiteDatabase
				                    .openOrCreateDatabase(databasePath + StringDecoder.decrypt("", ""), null);
		// The keyword goes into bound arguments, each wrapped by decoded text, and is never joined
		// into the SQL string.
		Cursor cursor = db.rawQuery(sql, new String[]{StringDecoder.decrypt("", "") + keyword + StringDecoder.decrypt("", ""), StringDecoder.decrypt("", "") + keyword + StringDecoder.decrypt("", ""), keyword + StringDecoder.decrypt("", "")});
		List<City> results = new ArrayList<>();
		while (cursor.moveToNext()) {
			String city = cursor.getString(cursor.getColumnIndex(StringDecoder.decrypt("", "")));
			String province = cursor.getString(cursor.getColumnIndex(StringDecoder.decrypt("", "")));
			String pinyin = cursor.getString(cursor.getColumnIndex(StringDecoder.decrypt("", "")));
			String code = cursor.getString(cursor.getColumnIndex(StringDecoder.decrypt("", "")));
			
			results.add(new City(city, province, pinyin, code));
		}
		cursor.close();
		db.close();
		
		// List.sort is stable, so cities with the same first pinyin letter keep the order the
		// query returned them in.
		results.sort(new CityComparator());
		
		return results;
	}
	
	/**
	 * An empty pinyin string makes substring throw during the sort.
	 */
	public static class CityComparator implements Comparator<City> {

		@Override
		public int compare(City lhs, City rhs) {
			// Orders cities by the first character of getPinyin() only
			return lhs.getPinyin().substring(0, 1).compareTo(rhs.getPinyin().substring(0, 1));
		}
	}
}
