// Stand-in for the NotificationBuilder B4A library: the members volkey calls, over
// android.app.Notification.Builder.
package barxdroid.NotificationBuilder;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import anywheresoftware.b4a.BA;

public class NotificationBuilder {
	private Notification.Builder builder;
	private int defaults;

	public void Initialize(BA ba) {
		builder = new Notification.Builder(ba.context);
	}

	public void setDefaultSound(boolean on) {
		setDefault(Notification.DEFAULT_SOUND, on);
	}

	public void setDefaultVibrate(boolean on) {
		setDefault(Notification.DEFAULT_VIBRATE, on);
	}

	private void setDefault(int flag, boolean on) {
		defaults = on ? defaults | flag : defaults & ~flag;
		builder.setDefaults(defaults);
	}

	public void setContentTitle(String title) {
		builder.setContentTitle(title);
	}

	public void setContentText(String text) {
		builder.setContentText(text);
	}

	/** A tap opens the activity class. */
	public void setActivity(BA ba, Object activity) {
		builder.setContentIntent(PendingIntent.getActivity(ba.context, 0, new Intent(ba.context, (Class<?>) activity), PendingIntent.FLAG_IMMUTABLE));
	}

	/** The small icon, by the name of a drawable. */
	public void setSmallIcon(String name) {
		builder.setSmallIcon(BA.applicationContext.getResources().getIdentifier(name, "drawable", BA.applicationContext.getPackageName()));
	}

	public void setLargeIcon(Bitmap icon) {
		builder.setLargeIcon(icon);
	}

	public Notification.Builder getObject() {
		return builder;
	}

	public Notification GetNotification(BA ba) {
		return builder.build();
	}
}
