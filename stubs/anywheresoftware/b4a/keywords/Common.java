// Stand-in for the B4A runtime's keywords (Common), with the members this app calls.
package anywheresoftware.b4a.keywords;

import android.graphics.BitmapFactory;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import java.io.IOException;
import java.io.InputStream;

public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static final String CRLF = "\n";
	public static final float Density = android.content.res.Resources.getSystem().getDisplayMetrics().density;

	public static boolean Not(boolean value) {
		return !value;
	}

	public static void Log(String message) {
		BA.LogInfo(message);
	}

	public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws IOException {
		CanvasWrapper.BitmapWrapper bitmap = new CanvasWrapper.BitmapWrapper();
		try (InputStream in = File.open(dir, fileName)) {
			bitmap.setObject(BitmapFactory.decodeStream(in));
		}
		return bitmap;
	}

	/**
	 * Returns the fixed-size java.util.List from Arrays.asList itself, where B4A's ArrayToList
	 * returns it inside its List wrapper.
	 */
	public static java.util.List<Object> ArrayToList(Object[] array) {
		return java.util.Arrays.asList(array);
	}

	/** Raises sub (lower case) on component: a class instance, or a module Class with a static processBA. */
	public static Object CallSubNew3(BA ba, Object component, String sub, Object argument1, Object argument2) throws Exception {
		BA target = component instanceof B4AClass ? ((B4AClass) component).getBA() : (BA) ((Class<?>) component).getField("processBA").get(null);
		return target.raiseEvent(null, sub.toLowerCase(java.util.Locale.ROOT), argument1, argument2);
	}

	public static class File {
		private static final String ASSETS = "AssetsDir";

		public static String getDirAssets() {
			return ASSETS;
		}

		static InputStream open(String dir, String fileName) throws IOException {
			return dir.equals(ASSETS) ? BA.applicationContext.getAssets().open(fileName) : new java.io.FileInputStream(new java.io.File(dir, fileName));
		}

		public static String ReadString(String dir, String fileName) throws IOException {
			try (InputStream in = open(dir, fileName)) {
				return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
			}
		}
	}

	public static class Regex {
		/** True when the pattern matches the whole text. */
		public static boolean IsMatch(String pattern, String text) {
			return java.util.regex.Pattern.matches(pattern, text);
		}

		public static String[] Split(String pattern, String text) {
			return java.util.regex.Pattern.compile(pattern).split(text);
		}
	}

	public static class DateTime {
		public static long getNow() {
			return System.currentTimeMillis();
		}
	}

	public static class Application {
		public static String getLabelName() {
			return BA.applicationContext.getApplicationInfo().loadLabel(BA.applicationContext.getPackageManager()).toString();
		}
	}
}
