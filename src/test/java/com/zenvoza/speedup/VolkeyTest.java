/*
 * Starts volkey three ways: with the intent main sends, twice on one instance, and from a boot
 * broadcast. Each time it checks the foreground notification volkey posts: id 1, its title and
 * text, its icon, a low-importance channel, and a tap that opens main.
 */
package com.zenvoza.speedup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import anywheresoftware.b4a.objects.ServiceHelper;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowService;

@RunWith(RobolectricTestRunner.class)
public class VolkeyTest {
	private final Application app = RuntimeEnvironment.getApplication();

	@Before
	public void setUp() {
		// volkey keeps static state in the same way main does, so its processBA is cleared too.
		// Without that, its first-time setup would run only in the first test.
		MainTest.newProcess();
	}

	@Test
	public void startedByMainShowsTheAutoCleanNotification() {
		Robolectric.buildActivity(main.class).setup();
		// Uses the intent main actually sent, so the check covers the path from main to volkey and
		// not just a bare service start.
		ShadowService service = shadowOf(Robolectric.buildService(volkey.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1).get());
		assertEquals(1, service.getLastForegroundNotificationId());
		Notification n = service.getLastForegroundNotification();
		assertEquals("Auto Clean", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		assertEquals("Tap here to Auto Clean!", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		// The icon is resolved by name through getIdentifier, so a renamed drawable would give 0
		// and fail here.
		assertEquals(app.getResources().getIdentifier("iconbw", "drawable", app.getPackageName()), n.getSmallIcon().getResId());
		assertEquals("MyChannelId1", n.getChannelId());
		// The channel is read back from NotificationManager, which proves volkey registered it and
		// did not just name it in the notification.
		NotificationChannel channel = app.getSystemService(NotificationManager.class).getNotificationChannel("MyChannelId1");
		assertEquals("Speed Up", channel.getName().toString());
		assertEquals(NotificationManager.IMPORTANCE_LOW, channel.getImportance());
		// The tap target comes from the saved intent inside the PendingIntent that SetInfoNew
		// built.
		assertEquals(main.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
	}

	@Test
	public void aSecondStartReusesTheNotification() {
		ServiceController<volkey> controller = Robolectric.buildService(volkey.class).create().startCommand(0, 1);
		Notification first = shadowOf(controller.get()).getLastForegroundNotification();
		controller.startCommand(0, 2);
		// A second start on the same instance must pass the identical Notification object, under
		// the same id 1, instead of building a new one.
		assertSame(first, shadowOf(controller.get()).getLastForegroundNotification());
		assertEquals(1, shadowOf(controller.get()).getLastForegroundNotificationId());
	}

	@Test
	public void bootBroadcastStartsVolkeyWithTheBroadcastAsItsStartingIntent() {
		app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		// Robolectric delivers the broadcast on the main looper, so the looper must be idled
		// before the started service can be seen.
		ShadowLooper.idleMainLooper();
		Intent started = shadowOf(app).getNextStartedService();
		// This passes whether the boot intent arrived as the b4a_internal_intent extra or as the
		// started intent itself, since handleStartIntent falls back to the latter.
		assertEquals(Intent.ACTION_BOOT_COMPLETED, ServiceHelper.StarterHelper.handleStartIntent(started, null, null).getObject().getAction());
		volkey service = Robolectric.buildService(volkey.class, started).create().startCommand(0, 1).get();
		assertEquals("Auto Clean", shadowOf(service).getLastForegroundNotification().extras.getCharSequence(Notification.EXTRA_TITLE).toString());
	}
}
