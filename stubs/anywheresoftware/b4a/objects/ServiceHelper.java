// Stand-in for the B4A runtime's ServiceHelper: a service's foreground state, and StarterHelper,
// which here runs start handling at once, as no starter service is waited for.
package anywheresoftware.b4a.objects;

import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import anywheresoftware.b4a.BA;

public class ServiceHelper {
	private final Service service;

	public ServiceHelper(Service service) {
		this.service = service;
	}

	/** Nothing to set up once a process in this stand-in. */
	public static void init() {
	}

	public void StartForeground(int id, Notification notification) {
		service.startForeground(id, notification);
	}

	public static class StarterHelper {
		public static void startServiceFromReceiver(Context context, Intent intent, boolean foreground, Class<?> baClass) {
			// foreground and baClass are ignored and a plain startService is always used, where
			// B4A starts a foreground service on Android 8 and later when foreground is true.
			context.startService(intent);
		}

		public static boolean startFromServiceCreate(BA ba, boolean waitForLayout) {
			return true;
		}

		public static boolean onStartCommand(BA ba, Runnable handleStart) {
			handleStart.run();
			return true;
		}

		public static void addWaitForLayout(Runnable runnable) {
			runnable.run();
		}

		public static void removeWaitForLayout() {
		}

		/** The intent a receiver forwarded as b4a_internal_intent, else the one the service got. */
		public static IntentWrapper handleStartIntent(Intent intent, ServiceHelper service, BA ba) {
			Intent forwarded = intent == null ? null : intent.getParcelableExtra("b4a_internal_intent");
			IntentWrapper wrapper = new IntentWrapper();
			wrapper.setObject(forwarded != null ? forwarded : intent);
			return wrapper;
		}
	}
}
