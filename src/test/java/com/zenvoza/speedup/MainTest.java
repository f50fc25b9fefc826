/*
 * Checks main under Robolectric on a 400x800 dp screen at mdpi, which is 400x800 px. One test
 * checks where the designer script places label1 and that volkey is started. The other checks that
 * each tick copies the newest osstats sample onto the bars and that ticks stop once the activity
 * pauses.
 */
package com.zenvoza.speedup;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h800dp-mdpi")
public class MainTest {
	@Before
	public void setUp() {
		newProcess();
	}

	/** Robolectric keeps static fields between tests: each test starts as a new process would. */
	static void newProcess() {
		// Without this reset, the next test would take the not-first-time path. It would reuse the
		// former osstats with its filled buffers, and the buffer size checks would fail.
		main.processBA = null;
		main.processGlobalsRun = false;
		volkey.processBA = null;
	}

	@Test
	public void startPlacesTheViewsAndStartsVolkey() {
		main activity = Robolectric.buildActivity(main.class).setup().get();
		View label1 = activity.findViewById(activity.getResources().getIdentifier("label1", "id", activity.getPackageName()));
		// The layout is placed in fractions of the screen: left 10% of 400 gives 40, top 20% of
		// 800 gives 160, width 80% gives 320 and height 25% gives 200.
		assertEquals(40, label1.getLeft());
		assertEquals(160, label1.getTop());
		assertEquals(320, label1.getWidth());
		assertEquals(200, label1.getHeight());
		assertEquals(volkey.class.getName(), shadowOf(activity.getApplication()).getNextStartedService().getComponent().getClassName());
	}

	@Test
	public void barsShowTheLoadsOfEachTickUntilPaused() throws Exception {
		org.robolectric.android.controller.ActivityController<main> controller = Robolectric.buildActivity(main.class).setup();
		main activity = controller.get();
		// Both bars are set to 100 first, so the values read later can only come from
		// stats_update.
		activity._progressbar1.setProgress(100);
		activity._progressbar2.setProgress(100);
		for (int tick = 1; tick <= 2; tick++) {
			Thread.sleep(1000);
			ShadowLooper.idleMainLooper(1000, java.util.concurrent.TimeUnit.MILLISECONDS);
			// Below the buffer limit of 10, the RAM buffer grows by exactly one entry per tick.
			assertEquals(tick, main._stats._bufferram.getSize());
		}
		assertEquals(Runtime.getRuntime().availableProcessors() + 1, main._stats._buffercpu.length);
		for (anywheresoftware.b4a.objects.collections.List loads : main._stats._buffercpu)
			assertEquals(2, loads.getSize());
		// Entry 1 is the newest of two, and the test truncates it the same way main does.
		assertEquals((int) (float) (Float) main._stats._buffercpu[0].getObject().get(1), activity._progressbar1.getProgress());
		// The RAM load is (1 - available / total) * 100, using the total from _msos1. A tolerance
		// of 1 absorbs the bar's truncation to int.
		double ramLoad = (1 - (long) main._stats._bufferram.getObject().get(1) / (double) main._stats._msos1.getSystemTotalMemorySize(null)) * 100;
		assertEquals(ramLoad, activity._progressbar2.getProgress(), 1);
		controller.pause();
		Thread.sleep(1000);
		// Two more seconds of idling after the pause leave the buffer at 2, which proves that
		// endstats stopped the Timer.
		ShadowLooper.idleMainLooper(2000, java.util.concurrent.TimeUnit.MILLISECONDS);
		assertEquals(2, main._stats._bufferram.getSize());
	}
}
