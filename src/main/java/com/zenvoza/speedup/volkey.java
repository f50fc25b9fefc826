/*
 * Runs an Android service on the B4A runtime that keeps itself in the foreground with a
 * notification that opens the main activity. A nested broadcast receiver forwards each broadcast
 * to the service by starting it with the original intent attached. onCreate builds the shared
 * process-wide BA object once, then raises service_create. Each start command reaches handleStart,
 * which raises service_start, and _service_start builds the notification on first use through
 * createNotification before calling StartForeground. Static fields hold state shared by every
 * instance and are reset by _process_globals.
 */
package com.zenvoza.speedup;

import anywheresoftware.b4a.BA;

public class volkey extends android.app.Service {

	public static class volkey_BR extends android.content.BroadcastReceiver {

		@Override
		public void onReceive(android.content.Context context, android.content.Intent intent) {
			BA.LogInfo("** Receiver (volkey) OnReceive **");
			// The incoming broadcast rides along under "b4a_internal_intent" so the service can
			// recover it as its starting intent.
			android.content.Intent in = new android.content.Intent(context, volkey.class);
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
			anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startServiceFromReceiver(context, in, false, BA.class);
		}

	}
	/**
	 * Points at the live instance from onCreate until onDestroy; _service_start reads
	 * mostCurrent._service and mostCurrent._main, so it only works while the service exists.
	 */
	static volkey mostCurrent;
	/**
	 * Static and created only once per process, so a later recreation of the service reuses the
	 * same BA and its loaded event table.
	 */
	public static BA processBA;
    private anywheresoftware.b4a.objects.ServiceHelper _service;
    public static Class<?> getObject() {
		return volkey.class;
	}
	@Override
	public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        // Only the first create in a process runs this block; initializeProcessGlobals on the
        // package's main class is called reflectively, and any failure aborts creation as a
        // RuntimeException.
        if (processBA == null) {
		processBA = new BA(this, null, null, "com.zenvoza.speedup", "com.zenvoza.speedup.volkey");
		if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "SHELL", false);
		}
		        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null);
        } catch (Exception e) {
                throw new RuntimeException(e);
        }
		
        // Fills processBA.htSubs from this class's methods, which is how handleStart finds
        // service_start by name.
        processBA.loadHtSubs(this.getClass());
        anywheresoftware.b4a.objects.ServiceHelper.init();
        }

        // A new helper is made on every create, even when processBA already existed, and
        // processBA.service is pointed at this instance.
        _service = new anywheresoftware.b4a.objects.ServiceHelper(this);
		processBA.service = this;
        if (BA.isShellModeRuntimeCheck(processBA)) {
            processBA.raiseEvent2(null, true, "CREATE", true, "com.zenvoza.speedup.volkey", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
        // service_create is raised here only when the starter helper allows it; otherwise the
        // queued runnable in onStartCommand raises it before the first start.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
                processBA.setActivityPaused(false);
                BA.LogInfo("*** Service (volkey) Create ***");
                processBA.raiseEvent(null, "service_create");
            }
        processBA.runHook("oncreate", this, null);

	}

	
	@Override
	public void onStart(android.content.Intent intent, int startId) {
		// The legacy entry point delegates with flags and startId of zero.
		onStartCommand(intent, 0, 0);
	}
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
		// When the helper accepts the runnable, handleStart runs through it; when it refuses, the
		// create and start steps are queued together so create always precedes start.
		if (!anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
                public void run() {
                    handleStart(intent);
                }
            })) {
            // the starter service is not ready yet: create and start once the layout is done
            anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.addWaitForLayout(new Runnable() {
                public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (volkey) Create **");
                    processBA.raiseEvent(null, "service_create");
                    handleStart(intent);
                    anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.removeWaitForLayout();
                }
            });
        }
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId}); 
			// Not sticky: a killed service is not restarted without a new start intent.
			return android.app.Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(android.content.Intent rootIntent) {
		super.onTaskRemoved(rootIntent);
    }
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (volkey) Start **");
    	// With no service_start handler nothing is raised; the handler's parameter count decides
    	// whether the starting intent is wrapped and passed.
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		if (startEvent.getParameterTypes().length > 0) {
    			anywheresoftware.b4a.objects.IntentWrapper iw = anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
    			processBA.raiseEvent(null, "service_start", iw);
    		}
    		else {
    			processBA.raiseEvent(null, "service_start");
    		}
    	}
    }
	
	@Override
	public void onDestroy() {
        super.onDestroy();
        BA.LogInfo("** Service (volkey) Destroy **");
		// The destroy event is raised before service and mostCurrent are cleared, so the handler
		// can still reach them.
		processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
		processBA.runHook("ondestroy", this, null);

	}

@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		return null;
	}public anywheresoftware.b4a.keywords.Common __c = null;
public com.zenvoza.speedup.main _main = null;
public com.zenvoza.speedup.starter _starter = null;
public com.zenvoza.speedup.firebasemessaging _firebasemessaging = null;
/**
 * Above Honeycomb the notification is built with NotificationBuilder, and from Android O a channel
 * is also registered and set on it; below Honeycomb only NotificationWrapper is used, so largeIcon
 * is not applied on that path.
 */
public static anywheresoftware.b4a.objects.NotificationWrapper createNotification(String title,String text,String smallIcon,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper largeIcon,Object notificationActivity,boolean makeSound,boolean makeVibration) throws Exception{
		android.app.Notification notification;
		anywheresoftware.b4a.objects.NotificationWrapper notificationWrapper=new anywheresoftware.b4a.objects.NotificationWrapper();
		if (anywheresoftware.b4a.phone.Phone.getSdkVersion()>=android.os.Build.VERSION_CODES.HONEYCOMB) {
			barxdroid.NotificationBuilder.NotificationBuilder nb=new barxdroid.NotificationBuilder.NotificationBuilder();
			nb.Initialize(processBA);
			nb.setDefaultSound(makeSound);
			nb.setDefaultVibrate(makeVibration);
			nb.setContentTitle(title);
			nb.setContentText(text);
			nb.setActivity(processBA, notificationActivity);
			nb.setSmallIcon(smallIcon);
			nb.setLargeIcon(largeIcon.getObject());
			// Android 8+ needs a notification channel
			if (anywheresoftware.b4a.phone.Phone.getSdkVersion()>=android.os.Build.VERSION_CODES.O) {
				anywheresoftware.b4j.object.JavaObject context=new anywheresoftware.b4j.object.JavaObject();
				context.InitializeContext(processBA);
				anywheresoftware.b4j.object.JavaObject notificationManager=new anywheresoftware.b4j.object.JavaObject();
				notificationManager.InitializeStatic("android.app.NotificationManager");
				anywheresoftware.b4j.object.JavaObject channel=new anywheresoftware.b4j.object.JavaObject();
				// The importance constant is read by field name from NotificationManager, so
				// makeSound false gives IMPORTANCE_LOW.
				String importance = makeSound?"IMPORTANCE_DEFAULT":"IMPORTANCE_LOW";
				// The channel is named after the app's label and uses the same id that is set on
				// the builder below.
				channel.InitializeNewInstance("android.app.NotificationChannel",new Object[] {"MyChannelId1",anywheresoftware.b4a.keywords.Common.Application.getLabelName(),notificationManager.GetField(importance)});
				notificationManager.setObject(context.RunMethod("getSystemService",new Object[] {"notification"}));
				notificationManager.RunMethod("createNotificationChannel",new Object[] {channel.getObject()});
				anywheresoftware.b4j.object.JavaObject myclass=new anywheresoftware.b4j.object.JavaObject();
				// Wrapping the builder's object lets setChannelId be called through JavaObject.
				myclass.setObject(nb.getObject());
				myclass.RunMethod("setChannelId",new Object[] {"MyChannelId1"});
			}
			notification = nb.GetNotification(processBA);
			notificationWrapper = anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(notificationWrapper, notification);
		}
		else {
			notificationWrapper.Initialize();
			notificationWrapper.setSound(makeSound);
			notificationWrapper.setVibrate(makeVibration);
			notificationWrapper.setIcon(smallIcon);
			notificationWrapper.SetInfoNew(processBA,BA.ObjectToCharSequence(title),BA.ObjectToCharSequence(text),notificationActivity);
		}
		return notificationWrapper;
	}
public static int _cleanupcount = 0;
public static int _cleanupinterval = 0;
public static int _cleanupthreshold = 0;
public static int _statuscode = 0;
public static int _retrycount = 0;
public static int _pendingcount = 0;
public static long _servicestarttime = 0;
public static anywheresoftware.b4a.objects.NotificationWrapper _foregroundnotification = null;
/**
 * Resets all counters to zero and replaces the notification with a fresh uninitialized wrapper,
 * which makes _service_start build it again.
 */
public static String _process_globals() throws Exception{
_cleanupcount = 0;
_cleanupinterval = 0;
_cleanupthreshold = 0;
_statuscode = 0;
_retrycount = 0;
_pendingcount = 0;
_servicestarttime = 0;
_foregroundnotification = new anywheresoftware.b4a.objects.NotificationWrapper();
return "";
}
public static String  _service_create() throws Exception{
// Records the create time from DateTime.getNow in _servicestarttime.
_servicestarttime = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
anywheresoftware.b4a.keywords.Common.Log("Start");
// build the foreground notification only once
if (anywheresoftware.b4a.keywords.Common.Not(_foregroundnotification.IsInitialized())) { 
// The large icon comes from the asset icons.png, the small icon is named "iconbw", and the
// notification opens main with neither sound nor vibration.
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _b = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icons.png");
_foregroundnotification = createNotification("Auto Clean","Tap here to Auto Clean!","iconbw",_b,mostCurrent._main.getObject(),anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False);
 };
// Runs on every start with id 1, reusing the same notification object, so repeated starts keep one
// foreground notification.
mostCurrent._service.StartForeground(1,_foregroundnotification.getObject());
return "";
}
}
