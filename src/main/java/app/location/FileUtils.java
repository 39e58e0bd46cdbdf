/*
 * Helpers that read and write text files in the app's internal cache directory and its private
 * internal storage, and that pick a cache directory. Every reader ends in readStream, which drains
 * a stream in 1024-byte chunks into a String and closes it. Readers return null, after logging,
 * when the file is absent or any exception occurs. Writers create at most one missing folder level
 * under the cache directory, and they print IO errors rather than pass them on.
 */
package app.location;

import android.content.Context;
import android.os.Environment;

import app.text.StringDecoder;
import util.Logger;

import com.belratec.travelerroute.base.MyApp;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileUtils {

	/**
	 * Resolves folder under the internal cache directory and deletes it together with everything
	 * beneath it.
	 */
	public static void deleteCacheFile(String folder) {
		File dir = new File(MyApp.getInstance().getCacheDir() + File.separator + folder);
		deleteRecursively(dir);
	}

	/**
	 * Deletes depth first, children before the parent, because File.delete fails on a non-empty
	 * directory. listFiles returns null for plain files or unreadable paths, so those go straight
	 * to delete.
	 */
	public static void deleteRecursively(File file) {
		File[] files = file.listFiles();
		if (files != null) {
			for (File f : files) {
				deleteRecursively(f);
			}
		}
		file.delete();
	}

	/**
	 * Prefers the external cache chosen by getExternalCache and falls back to the internal cache
	 * directory when that returns null.
	 */
	public static File getCacheDir2() {
		Context context = MyApp.getInstance();
		File cache = null;
		if ((cache = getExternalCache(context)) == null) {
			cache = context.getCacheDir();
		}
		return cache;
	}

	/**
	 * An external cache is looked up only when the storage state equals the decoded comparison
	 * string. If the platform gives no external cache directory, a path under the external storage
	 * root built around the package name is used instead.
	 */
	public static File getExternalCache(Context context) {
		File cache = null;
		String mounted = StringDecoder.decode("", "");
		String state = Environment.getExternalStorageState();
		if (mounted.equals(state)) {
			cache = context.getExternalCacheDir();
			if (cache == null) {
				cache = new File(
					Environment.getExternalStorageDirectory(),
					StringDecoder.decode("", "") + context.getPackageName()
					+ StringDecoder.decode("", ""));
			}
		}
		// A null cache passes straight through. A non-null one is returned only if it is both
		// readable and writable, so callers get null rather than an unusable directory.
		if (cache == null || (cache.canWrite() && cache.canRead())) {
			return cache;
		} else {
			return null;
		}
	}

	public static String readCacheFile(String folder, String file) {
		try {
			File f = new File(MyApp.getInstance().getCacheDir() + File.separator + folder + File.separator + file);
			if (f.exists()) {
				return readStream(new FileInputStream(f));
			} else {
				return null;
			}
		} catch (Exception e) {
			Logger.log(e.fillInStackTrace().toString());
			return null;
		}
	}

	public static String readFile(File file) {
		try {
			return readStream(new FileInputStream(file));
		} catch (Exception e) {
			Logger.log(e.fillInStackTrace().toString());
			return null;
		}
	}

	public static String readInternalFile(String file) {
		try {
			return readStream(MyApp.getInstance().openFileInput(file));
		} catch (Exception e) {
			Logger.log(e.fillInStackTrace().toString());
			return null;
		}
	}

	public static String readStream(InputStream input) {
		try {
			int count = -1;
			byte[] buffer = new byte[1024];
			StringBuilder builder = new StringBuilder();
			// read returns the number of bytes filled or -1 at end of stream. Each chunk is
			// decoded from 0 to count with the platform default charset.
			while ((count = input.read(buffer)) != -1) {
				builder.append(new String(buffer, 0, count));
			}
			input.close();
			return builder.toString();
		} catch (Exception e) {
			Logger.log(e.fillInStackTrace().toString());
			return null;
		}
	}

	public static void writeCacheFile(String text, String folder, String file) {
		try {
			String path = String.valueOf(MyApp.getInstance().getCacheDir()) + File.separator + folder;
			File f = new File(path);
			// mkdir creates only the last level, so folder must be a single name or its parents
			// must already exist.
			if (!f.isDirectory()) {
				f.mkdir();
			}
			FileOutputStream output = new FileOutputStream(
				new File(path + File.separator + file));
			// Encodes with the default charset and replaces any existing file of that name.
			output.write(text.getBytes());
			output.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static void writeInternalFile(String text, String file) {
		try {
			// MODE_PRIVATE overwrites any existing file and keeps it readable only by this app.
			FileOutputStream output = MyApp.getInstance().openFileOutput(file, Context.MODE_PRIVATE);
			output.write(text.getBytes());
			output.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
