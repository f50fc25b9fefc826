/*
 * Takes main through create, start and resume on the screen chosen by the qualifiers property,
 * then prints each top-level view of the loaded layout with its id name, class and bounds. It then
 * starts volkey with the very intent main sent and prints the foreground notification volkey
 * posts. Finally it lets five one-second ticks pass and prints the bar values after each one.
 */
package com.zenvoza.speedup;

import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.Service;
import android.view.View;
import android.view.ViewGroup;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Launches the app under Robolectric as Android would and prints what it shows; a launcher, not a
 * test (README: the start command). -Dqualifiers=... picks the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
	@Test
	public void start() throws Exception {
		// This must happen before the activity is built, because the qualifiers decide the
		// resources and the display size used when the layout is placed.
		RuntimeEnvironment.setQualifiers(System.getProperty("qualifiers", ""));
		main activity = Robolectric.buildActivity(main.class).setup().get();
		// The content frame's only child is the root view that loadLayout inflated.
		ViewGroup root = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		System.out.println("main on a screen of " + root.getWidth() + "x" + root.getHeight() + " px:");
		for (int i = 0; i < root.getChildCount(); i++) {
			View v = root.getChildAt(i);
			// getResourceEntryName throws Resources.NotFoundException for a view without an id, so
			// every top-level view of the layout needs one.
			System.out.printf("  %-12s %-12s left %4d top %4d width %4d height %4d%n", activity.getResources().getResourceEntryName(v.getId()),
					v.getClass().getSimpleName(), v.getLeft(), v.getTop(), v.getWidth(), v.getHeight());
		}
		android.content.Intent started = shadowOf(activity.getApplication()).getNextStartedService();
		System.out.println("main started " + started.getComponent().getClassName());
		// startCommand is called with flags 0 and startId 1, right after create, as the system
		// would deliver it.
		Service service = Robolectric.buildService(volkey.class, started).create().startCommand(0, 1).get();
		Notification n = shadowOf(service).getLastForegroundNotification();
		System.out.println("foreground notification " + shadowOf(service).getLastForegroundNotificationId() + ": \""
				+ n.extras.getCharSequence(Notification.EXTRA_TITLE) + "\" / \"" + n.extras.getCharSequence(Notification.EXTRA_TEXT)
				+ "\", channel " + n.getChannelId() + ", a tap opens " + shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
		for (int tick = 1; tick <= 5; tick++) {
			// The real sleep lets the CPU counters advance, and the idle runs the Timer tick that
			// fell due, so each line shows a fresh sample.
			Thread.sleep(1000);
			ShadowLooper.idleMainLooper(1000, java.util.concurrent.TimeUnit.MILLISECONDS);
			System.out.println("tick " + tick + ": CPU " + activity._progressbar1.getProgress() + "%, RAM " + activity._progressbar2.getProgress() + "%");
		}
	}
}
