// Stand-in for the B4A runtime's LayoutBuilder: loads a layout and runs its designer script.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import java.util.LinkedHashMap;

@SuppressWarnings("deprecation")
public class LayoutBuilder {
	/** The designer script's scale rate: layouts here are placed in fractions of the screen, so nothing reads it. */
	public static void setScaleRate(double rate) {
	}

	/** A view placed by the designer script, within the AbsoluteLayout of its layout. */
	public static class ViewWrapper extends anywheresoftware.b4a.AbsObjectWrapper<View> {
		private AbsoluteLayout.LayoutParams params() {
			return (AbsoluteLayout.LayoutParams) getObject().getLayoutParams();
		}

		public void setLeft(int left) {
			params().x = left;
			getObject().requestLayout();
		}

		public void setTop(int top) {
			params().y = top;
			getObject().requestLayout();
		}

		public void setWidth(int width) {
			params().width = width;
			getObject().requestLayout();
		}

		public void setHeight(int height) {
			params().height = height;
			getObject().requestLayout();
		}
	}

	public static class ViewWrapperAndAnchor {
		public final ViewWrapper vw = new ViewWrapper();

		ViewWrapperAndAnchor(View view) {
			vw.setObject(view);
		}
	}

	/**
	 * Shows res/layout/name.xml in the activity, binds each view to the module's field "_" + its id
	 * name where there is one, and runs designerscripts.LS_name with the activity's size.
	 */
	public static void loadLayout(String name, Activity activity) throws Exception {
		String pkg = activity.getPackageName();
		ViewGroup root = (ViewGroup) activity.getLayoutInflater().inflate(activity.getResources().getIdentifier(name, "layout", pkg), null);
		activity.setContentView(root);
		LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<>();
		// Only direct children of the root are bound and passed to the script, where B4A's loader
		// also reaches views inside panels. B4A also reads its .bal layout files from the assets
		// rather than res/layout.
		for (int i = 0; i < root.getChildCount(); i++) {
			View view = root.getChildAt(i);
			String id = activity.getResources().getResourceEntryName(view.getId());
			views.put(id, new ViewWrapperAndAnchor(view));
			try {
				activity.getClass().getField("_" + id).set(activity, view);
			} catch (NoSuchFieldException e) {
				// the module does not use this view
			}
		}
		DisplayMetrics dm = activity.getResources().getDisplayMetrics();
		Class.forName(pkg + ".designerscripts.LS_" + name).getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class)
				.invoke(null, views, dm.widthPixels, dm.heightPixels, dm.density);
	}
}
