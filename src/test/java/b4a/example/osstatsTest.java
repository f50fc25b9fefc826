/*
 * Drives osstats through a real BA under Robolectric, with this class as the module its probe
 * events are raised on. The first test lets the Timer run for real and checks the update count,
 * the array shapes and the buffer trimming. The other two set the counter snapshots or the stat
 * lines by hand to pin down the arithmetic.
 */
package b4a.example;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import anywheresoftware.b4a.BA;
import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** A module of its own, as osstats' callback: its static processBA receives probe_update. */
@RunWith(RobolectricTestRunner.class)
public class osstatsTest {
	public static BA processBA;
	static final ArrayList<float[]> updates = new ArrayList<>();

	/**
	 * loadHtSubs registers this under probe_update, the name built from the "probe" prefix. A RAM
	 * load of 0 or 100 would mean the memory reading failed.
	 */
	public static void _probe_update(float[] cpuloads, float ramload) {
		assertTrue(ramload > 0 && ramload < 100);
		updates.add(cpuloads);
	}

	/**
	 * updates is static and survives between tests, so it is emptied here. Each test also gets a
	 * fresh BA with its own sub table.
	 */
	private osstats started(int intervalMs, int bufferSize) throws Exception {
		processBA = new BA(RuntimeEnvironment.getApplication(), null, null, "b4a.example", "b4a.example.osstatsTest");
		processBA.loadHtSubs(osstatsTest.class);
		updates.clear();
		osstats stats = new osstats();
		stats._initialize(processBA, intervalMs, bufferSize, osstatsTest.class, "probe");
		return stats;
	}

	/**
	 * The sleep lets the system counters move between samples. Idling the main looper for the
	 * interval then runs the Timer tick that fell due.
	 */
	private static void tick(int intervalMs) throws InterruptedException {
		Thread.sleep(intervalMs);
		ShadowLooper.idleMainLooper(intervalMs, java.util.concurrent.TimeUnit.MILLISECONDS);
	}

	@Test
	public void eachTickRaisesUpdateAndBuffersTheLastLoadsUntilEndStats() throws Exception {
		osstats stats = started(200, 2);
		assertEquals(Runtime.getRuntime().availableProcessors(), stats._getnumcores());
		stats._startstats();
		for (int i = 0; i < 3; i++)
			tick(200);
		// Three ticks give exactly three updates: one per tick, none lost and none doubled.
		assertEquals(3, updates.size());
		for (float[] loads : updates) {
			// One entry for the total plus one per core.
			assertEquals(stats._getnumcores() + 1, loads.length);
			for (float load : loads)
				assertTrue(load >= 0 && load <= 100);
		}
		// With a buffer size of 2, the third sample pushes out the oldest one, so every buffer
		// holds 2 and never 3.
		for (anywheresoftware.b4a.objects.collections.List buffer : stats._buffercpu)
			assertEquals(2, buffer.getSize());
		assertEquals(2, stats._bufferram.getSize());
		stats._endstats();
		// After endstats, 400 ms of idling brings no further update.
		tick(400);
		assertEquals(3, updates.size());
	}

	@Test
	public void cpuLoadIsTheBusyShareOfTheTotalDeltaAndNeverNegative() throws Exception {
		osstats stats = started(1000, 1);
		stats._numcores = 2;
		// Worked example for the total. The busy count goes from 10 to 30, a delta of 20, and idle
		// goes from 10 to 20, a delta of 10, so the load is 20/30*100 ≈ 66.67. Core 1 does not
		// change, and its 0/0 gives 0 instead of NaN. On core 2 busy falls by 1 while idle rises
		// by 7, and the negative share is clamped to 0.
		stats._pstats1 = new osstats._pstat[] {pstat(10, 10), pstat(5, 5), pstat(7, 3)};
		stats._pstats2 = new osstats._pstat[] {pstat(30, 20), pstat(5, 5), pstat(6, 10)};
		assertArrayEquals(new float[] {20f / 30 * 100, 0, 0}, stats._calccpuefficiency(), 0.001f);
	}

	@Test
	public void readPStatSumsABusyLineAndGivesAnIdleSlotForAMissingOne() throws Exception {
		osstats stats = started(1000, 1);
		String[] lines = {"cpu  1 2 3 4 5 6 7 8", "cpu0 1 2 3 4 5 6 7 8", "cpu1 10 20 30 40 50 60 70 80"};
		// Lines are matched by their first token: "cpu" finds index 0 and not the cpu0 line, and a
		// name that is absent gives -1.
		assertEquals(0, stats._cpuexists("cpu", lines));
		assertEquals(2, stats._cpuexists("cpu1", lines));
		assertEquals(-1, stats._cpuexists("cpu2", lines));
		osstats._pstat p = stats._readpstat("cpu1", lines, 2);
		// idle is the fourth field. cpu adds the others except the eighth: 10+20+30+50+60+70 =
		// 240, leaving out both 40 and 80.
		assertEquals(40f, p.idle, 0);
		assertEquals(240f, p.cpu, 0);
		p = stats._readpstat("cpu2", lines, -1);
		// A missing core gives idle 1 and cpu 0, so it never yields a 0/0 and always reads as
		// idle.
		assertEquals(1f, p.idle, 0);
		assertEquals(0f, p.cpu, 0);
	}

	private static osstats._pstat pstat(float cpu, float idle) {
		osstats._pstat p = new osstats._pstat();
		p.Initialize();
		p.cpu = cpu;
		p.idle = idle;
		return p;
	}
}
