// Stand-in for the B4A runtime's BA, written from this app's callers: a module's sub table and the
// raising of its subs as events.
package anywheresoftware.b4a;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Locale;

public class BA {
	public static android.content.Context applicationContext;
	public final android.content.Context context;
	public final Object target;
	public final SharedProcessBA sharedProcessBA;
	public HashMap<String, Method> htSubs;
	public android.app.Service service;

	/** What a module and the classes it creates share: the sender of the current event and the pause state. */
	public static class SharedProcessBA {
		public Object sender;
		boolean activityPaused;
	}

	/** A module whose subs the runtime reaches through callSub first, then through its sub table. */
	public interface SubDelegator {
		Object SubNotFound = new Object();

		Object callSub(String sub, Object sender, Object[] args) throws Exception;
	}

	/** A module's BA: its static subs are raised with no target. */
	public BA(android.content.Context context, Object layout, BA processBA, String packageName, String className) {
		// processBA is ignored here, so every BA built this way gets its own SharedProcessBA,
		// where B4A shares the pause state and sender of the processBA it is given.
		this.context = context;
		applicationContext = context.getApplicationContext();
		target = null;
		sharedProcessBA = new SharedProcessBA();
	}

	/** A class instance's BA, sharing the process state of the module that created it. */
	public BA(BA parent, Object target, HashMap<String, Method> htSubs, String className) {
		context = parent.context;
		this.target = target;
		this.htSubs = htSubs;
		sharedProcessBA = parent.sharedProcessBA;
	}

	public void loadHtSubs(Class<?> module) {
		htSubs = new HashMap<>();
		for (Method m : module.getMethods())
			if (m.getName().startsWith("_"))
				htSubs.put(m.getName().substring(1).toLowerCase(Locale.ROOT), m);
	}

	public Object raiseEvent(Object sender, String event, Object... params) {
		return raiseEvent2(sender, false, event, false, params);
	}

	/** Raises the sub named event (lower case); while paused, only when allowDuringPause. */
	public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub, Object... params) {
		if (sharedProcessBA.activityPaused && !allowDuringPause)
			return null;
		try {
			if (target instanceof SubDelegator) {
				Object result = ((SubDelegator) target).callSub(event, sender, params);
				if (result != SubDelegator.SubNotFound)
					return result;
			}
			Method sub = htSubs.get(event);
			if (sub == null) {
				if (throwErrorIfMissingSub)
					throw new RuntimeException("Sub " + event + " was not found.");
				return null;
			}
			sharedProcessBA.sender = sender;
			return sub.invoke(target, params);
		} catch (InvocationTargetException e) {
			throw new RuntimeException(e.getCause());
		} catch (Exception e) {
			throw e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
		}
	}

	/** Runs the module's sub named hookName, where it has one. */
	public void runHook(String hookName, Object target, Object[] args) {
		if (htSubs.containsKey(hookName))
			raiseEvent2(target, true, hookName, false, args == null ? new Object[0] : args);
	}

	public void setActivityPaused(boolean paused) {
		sharedProcessBA.activityPaused = paused;
	}

	public static boolean isShellModeRuntimeCheck(BA ba) {
		return ba.getClass().getName().endsWith("ShellBA");
	}

	public static void LogInfo(String message) {
		android.util.Log.i("B4A", message);
	}

	public static CharSequence ObjectToCharSequence(Object value) {
		return value instanceof CharSequence ? (CharSequence) value : String.valueOf(value);
	}

	public static String NumberToString(int value) {
		return String.valueOf(value);
	}

	/** The public fields of a user type, as [name=value, ...]. */
	public static String TypeToString(Object value, boolean isClass) {
		StringBuilder sb = new StringBuilder();
		try {
			for (java.lang.reflect.Field f : value.getClass().getFields())
				sb.append(sb.length() == 0 ? "[" : ", ").append(f.getName()).append('=').append(f.get(value));
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
		return sb.append(']').toString();
	}
}
