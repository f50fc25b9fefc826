/*
 * Forwards each Android lifecycle callback to a static sub, through a BA that is built only when
 * the process has none yet. That first pass also loads the sub table and runs the process globals,
 * so the static _stats and its buffers outlive a recreated activity. Create binds the views, sets
 * up sampling and starts volkey. Resume starts sampling and pause ends it, so the bars move only
 * while the screen is in front.
 */
package com.zenvoza.speedup;

import anywheresoftware.b4a.BA;

/**
 * The launcher activity: loads layout main, starts volkey, and shows the total CPU load and the RAM
 * load of an osstats on the two progress bars, refreshed on each of its ticks.
 */
public class main extends android.app.Activity {
	/**
	 * The static subs reach the bound views through this field, so it is set before
	 * activity_create is raised and loadLayout binds into this instance.
	 */
	static main mostCurrent;
	public static BA processBA;
	static boolean processGlobalsRun;
	public static Class<?> getObject() {
		return main.class;
	}
	/** Runs the process globals of every module once a process. */
	public static void initializeProcessGlobals() {
		if (!processGlobalsRun) {
			processGlobalsRun = true;
			try {
				main._process_globals();
				volkey._process_globals();
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}
	}
	@Override
	protected void onCreate(android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
		// A recreated activity, after a rotation for example, finds processBA already set: it
		// keeps the same BA and osstats and skips the globals.
		boolean firstTime = processBA == null;
		if (firstTime) {
			processBA = new BA(this, null, null, "com.zenvoza.speedup", "com.zenvoza.speedup.main");
			processBA.loadHtSubs(main.class);
			initializeProcessGlobals();
		}
		BA.LogInfo("** Activity (main) Create, isFirst = " + firstTime + " **");
		// activity_create is allowed even while a former instance left the BA marked paused, and a
		// missing sub raises an error instead of passing silently.
		processBA.raiseEvent2(null, true, "activity_create", true, firstTime);
	}
	@Override
	protected void onResume() {
		super.onResume();
		// The pause flag is cleared first because raiseEvent drops any event not allowed during
		// pause, so activity_resume would never arrive.
		processBA.setActivityPaused(false);
		BA.LogInfo("** Activity (main) Resume **");
		processBA.raiseEvent(null, "activity_resume");
	}
	@Override
	protected void onPause() {
		super.onPause();
		BA.LogInfo("** Activity (main) Pause, UserClosed = " + isFinishing() + " **");
		// The pause event is raised while events are still let through, and only then is the BA
		// marked paused, which blocks later events.
		processBA.raiseEvent2(null, true, "activity_pause", false, isFinishing());
		processBA.setActivityPaused(true);
	}
public anywheresoftware.b4a.keywords.Common __c = null;
public android.widget.ProgressBar _progressbar1 = null;
public android.widget.ProgressBar _progressbar2 = null;
public static b4a.example.osstats _stats = null;
public static String _process_globals() throws Exception{
_stats = new b4a.example.osstats();
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.loadLayout("main", mostCurrent);
// Samples every 1000 ms, keeps the last 10 loads per buffer, and raises stats_update on this
// module, from the "stats" prefix.
_stats._initialize(processBA,1000,10,main.getObject(),"stats");
mostCurrent.startService(new android.content.Intent(mostCurrent, volkey.class));
return "";
}
public static String  _activity_resume() throws Exception{
_stats._startstats();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
_stats._endstats();
return "";
}
public static String  _stats_update(float[] _cpuloads,float _ramload) throws Exception{
// Index 0 holds the load over all cores and the later entries hold one core each; the cast
// truncates, so 37.9 shows as 37.
mostCurrent._progressbar1.setProgress((int) (_cpuloads[0]));
mostCurrent._progressbar2.setProgress((int) (_ramload));
return "";
}
}
