// Stand-in for the B4A runtime's NotificationWrapper: a Notification built through its setters.
package anywheresoftware.b4a.objects;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import anywheresoftware.b4a.BA;

public class NotificationWrapper extends anywheresoftware.b4a.AbsObjectWrapper<Notification> {
	public void Initialize() {
		setObject(new Notification());
	}

	public void setSound(boolean on) {
		setDefault(Notification.DEFAULT_SOUND, on);
	}

	public void setVibrate(boolean on) {
		setDefault(Notification.DEFAULT_VIBRATE, on);
	}

	private void setDefault(int flag, boolean on) {
		getObject().defaults = on ? getObject().defaults | flag : getObject().defaults & ~flag;
	}

	/** The small icon, by the name of a drawable. */
	public void setIcon(String name) {
		getObject().icon = BA.applicationContext.getResources().getIdentifier(name, "drawable", BA.applicationContext.getPackageName());
	}

	/** Title, text, and a tap that opens the activity class. */
	public void SetInfoNew(BA ba, CharSequence title, CharSequence text, Object activity) {
		Context c = ba.context;
		setObject(Notification.Builder.recoverBuilder(c, getObject()).setContentTitle(title).setContentText(text)
				.setContentIntent(PendingIntent.getActivity(c, 0, new Intent(c, (Class<?>) activity), PendingIntent.FLAG_IMMUTABLE)).build());
	}
}
