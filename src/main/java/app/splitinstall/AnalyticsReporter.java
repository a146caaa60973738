/*
 * Static entry points that forward analytics events to a dispatcher or a stream task, open an ad
 * overlay, supply a remote-config value as a settings source, and build the shared split-install
 * component on first use. The three analytics methods follow one path. They return early when
 * there is no app context or collection is switched off. They then check the event type and id
 * against the default instance and format the parameter map as JSON. getSplitModuleSource keeps
 * one component in ComponentHolder for the whole process and reads its managerProvider.
 */
package app.splitinstall;

import analytics.AnalyticsRuntime;
import analytics.AnalyticsUtil;
import analytics.CollectionSwitch;
import analytics.EventDispatcher;
import analytics.EventFormatter;
import analytics.ParamChecks;
import analytics.SessionManager;
import analytics.SessionTracker;
import analytics.StreamEvent;
import analytics.StreamEventTask;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import client.ClickListener;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;

import common.LogUtil;
import common.SettingsRegistry;
import common.SettingsSource;
import common.SettingsValue;

import flags.RemoteConfig;

import helpers.ActivityStarter;

import internal.AnalyticsInstance;
import internal.DefaultHelper;
import internal.OverlayCallback;
import internal.Scheduler;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.UUID;

import org.json.JSONObject;

import overlay.AdLauncher;
import overlay.LaunchIntentInfo;

import services.AdServices;

public class AnalyticsReporter implements SettingsSource {

    public static final AnalyticsReporter instance = new AnalyticsReporter();

    public static final DefaultHelper helper = new DefaultHelper();
    public static final Scheduler scheduler = new Scheduler(2);

    /**
     * Initialization is judged only by whether the runtime holds a handle; no other state is
     * checked.
     */
    public static boolean isInitialized() {
        return AnalyticsRuntime.INSTANCE.handle != null;
    }

    /**
     * Records a regular event of type 0 or 1 through EventDispatcher. A bad id, or a type the
     * default instance does not support, drops the event. A bad parameter map drops only the map,
     * so the event is still sent with a null map passed to the formatter.
     */
    public static void onEvent2(int i, String str, LinkedHashMap linkedHashMap) {

        // Both guards return without logging, so calls made before the app context exists or while
        // collection is disabled leave no trace.
        if (AnalyticsUtil.getAppContext() == null) {
            return;
        }
        if (!CollectionSwitch.INSTANCE.isEnabled()) {
            return;
        }

        // Any other type, for example 2 or -1, is only logged and ignored.
        if (i == 1 || i == 0) {
            AnalyticsInstance analyticsInstance = AnalyticsUtil.defaultInstance;
            LogUtil.info("onEvent. TAG: " + ((String) analyticsInstance.tag) + ", TYPE: " + i + ", eventId : " + str);
            if (ParamChecks.isInvalidId(str) || !analyticsInstance.supportsType(i)) {
                LogUtil.warn("hmsSdk", new StringBuilder("onEvent() parameters check fail. Nothing will be recorded.TAG: ").append((String) analyticsInstance.tag).append(", TYPE: ").append(i).toString());
                return;
            }
            if (!ParamChecks.isValidMap(linkedHashMap)) {
                Object tagValue = analyticsInstance.tag;
                StringBuilder message = new StringBuilder();
                message.append("onEvent() parameter mapValue will be cleared.");
                message.append("TAG: ");
                message.append((String) tagValue);
                message.append(", TYPE: ");
                message.append(i);
                LogUtil.warn("hmsSdk", message.toString());
                // The map is cleared instead of returning, so the event is kept and only its
                // parameters are lost.
                linkedHashMap = null;
            }

            EventFormatter formatter = EventFormatter.getInstance();
            Object tag = analyticsInstance.tag;
            JSONObject json = formatter.toJson(linkedHashMap);
            EventDispatcher.getInstance().onEvent((String) tag, i, str, json);

        } else {
            LogUtil.info("Data type no longer collects range.type: " + i);
            return;
        }
    }

    /**
     * Sends a report request for the default instance's tag, using the type name for -1 and
     * freshly collected environment data.
     */
    public static void onReport2() {
        if (AnalyticsUtil.getAppContext() == null) {
            return;
        }
        if (!CollectionSwitch.INSTANCE.isEnabled()) {
            return;
        }

        AnalyticsInstance analyticsInstance = AnalyticsUtil.defaultInstance;
        LogUtil.info("onReport. TAG: " + ((String) analyticsInstance.tag) + ", TYPE: -1");
        EventFormatter.getInstance();
        String tag = (String) analyticsInstance.tag;
        EventDispatcher dispatcher = EventDispatcher.getInstance();
        // A null dispatcher context only logs a warning, and nothing is reported.
        if (dispatcher.context == null) {
            LogUtil.warn("hmsSdk", "onReport() null context or SDK was not init.");
        } else {
            LogUtil.debug("hmsSdk", "onReport: Before calling runtaskhandler()");
            dispatcher.onReport(tag, AnalyticsUtil.typeName(-1), AnalyticsUtil.collectEnvironment());
        }
    }

    /**
     * Uses the same gating and checks as onEvent2. Instead of going through the dispatcher, it
     * wraps the event in a StreamEvent and submits it at once as its own StreamEventTask.
     */
    public static void onStreamEvent2(int i, String str, LinkedHashMap linkedHashMap) {
        if (AnalyticsUtil.getAppContext() == null) {
            return;
        }
        if (!CollectionSwitch.INSTANCE.isEnabled()) {
            return;
        }
        if (i == 1 || i == 0) {
            AnalyticsInstance analyticsInstance = AnalyticsUtil.defaultInstance;
            LogUtil.info("onStreamEvent. TAG: " + ((String) analyticsInstance.tag) + ", TYPE: " + i + ", eventId : " + str);
            if (!ParamChecks.isInvalidId(str) && analyticsInstance.supportsType(i)) {
                if (!ParamChecks.isValidMap(linkedHashMap)) {
                    Object tagValue = analyticsInstance.tag;
                    StringBuilder message = new StringBuilder();
                    message.append("onStreamEvent() parameter mapValue will be cleared.");
                    message.append("TAG: ");
                    message.append((String) tagValue);
                    message.append(", TYPE: ");
                    message.append(i);
                    LogUtil.warn("hmsSdk", message.toString());
                    linkedHashMap = null;
                }

                EventFormatter formatter = EventFormatter.getInstance();
                Object tag = analyticsInstance.tag;
                JSONObject json = formatter.toJson(linkedHashMap);
                EventDispatcher.getInstance();
                // One timestamp is used for both the event's timestamp and the session lookup, so
                // the two agree.
                long currentTimeMillis = System.currentTimeMillis();
                String typeName = AnalyticsUtil.typeName(i);
                String jSONObject = json.toString();

                LogUtil.debug("StreamEventHandler", "Begin to handle stream events...");

                StreamEvent streamEvent = new StreamEvent();
                streamEvent.eventId = str;
                streamEvent.type = typeName;
                streamEvent.content = jSONObject;
                streamEvent.timestamp = String.valueOf(currentTimeMillis);
                // Session data is attached only when the type name is "oper" and the tag has a
                // session. Other events leave sessionName and firstEvent unset.
                if ("oper".equals(typeName) && AnalyticsUtil.hasSession((String) tag)) {
                    SessionTracker tracker = SessionManager.getInstance().getSession((String) tag, currentTimeMillis);
                    SessionTracker.Session session = tracker.session;

                    String sessionName = "";
                    // If the tracker has no session yet, the name stays empty and firstEvent
                    // becomes "false" instead of failing.
                    if (session == null) {
                        LogUtil.error("hmsSdk", "getSessionName(): session not prepared. onEvent() must be called first.");
                    } else {
                        sessionName = session.name;
                    }
                    SessionTracker.Session currentSession = tracker.session;
                    boolean firstEvent;

                    if (currentSession == null) {
                        LogUtil.error("hmsSdk", "isFirstEvent(): session not prepared. onEvent() must be called first.");
                        firstEvent = false;
                    } else {
                        firstEvent = currentSession.firstEvent;
                    }

                    streamEvent.sessionName = sessionName;
                    streamEvent.firstEvent = String.valueOf(firstEvent);
                }
                // Removing the hyphens from a random UUID's text leaves a 32-character hex request
                // id.
                String requestId = UUID.randomUUID().toString().replace("-", "");

                ArrayList<StreamEvent> arrayList = new ArrayList<>();
                arrayList.add(streamEvent);
                // The list holds only this one event, so each call makes a separate submission.
                new StreamEventTask((String) tag, typeName, AnalyticsUtil.collectEnvironment(), arrayList, requestId).submit();

            } else {
                LogUtil.warn("hmsSdk", new StringBuilder("onStreamEvent() parameters check fail. Nothing will be recorded.TAG: ").append((String) analyticsInstance.tag).append(", TYPE: ").append(i).toString());
            }
        } else {
            LogUtil.info("Data type no longer collects range.type: " + i);
        }
    }

    /**
     * When parcel.D is not 4 or parcel.c is set, starts the ad activity with the parcel bundled
     * into the intent, and z becomes the shouldCallOnOverlayOpened extra. Otherwise it fires the
     * parcel's click listener and overlay callback, if present, and hands off to AdLauncher.
     */
    public static final void openAdOverlay(Context context, AdOverlayInfoParcel parcel, boolean z) {


        if (parcel.D != 4 || parcel.c != null)
        {
            Intent intent = new Intent();
            intent.setClassName(context, "com.google.android.gms.ads.AdActivity");
            intent.putExtra("com.google.android.gms.ads.internal.overlay.useClientJar", parcel.F.d);
            intent.putExtra("shouldCallOnOverlayOpened", z);
            // The parcel is wrapped in a Bundle that is stored under the same key as the
            // parcelable inside it.
            Bundle bundle = new Bundle(1);
            bundle.putParcelable("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo", parcel);
            intent.putExtra("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo", bundle);
            // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which Android requires when an activity
            // is started from a context that is not an Activity.
            if (!(context instanceof Activity)) {
                intent.addFlags(268435456);
            }
            ActivityStarter starter = AdServices.INSTANCE.activityStarter;
            ActivityStarter.startActivity(context, intent);

            return;
        }
        ClickListener clickListener = parcel.b;
        if (clickListener != null) {
            clickListener.onClick();
        }
        OverlayCallback overlayCallback = parcel.R;
        if (overlayCallback != null) {
            overlayCallback.notifyEvent();
        }
        Activity activity = parcel.d.j();
        LaunchIntentInfo launchInfo = parcel.a;
        // The activity replaces the caller's context only when launch info exists, it prefers an
        // activity, and one is available.
        if (launchInfo != null) {
            if (launchInfo.preferActivity && activity != null) {
                context = activity;
            }
        }
        AdLauncher launcher = AdServices.INSTANCE.launcher;
        LaunchIntentInfo launchInfo2 = parcel.a;
        // Launch data comes from the launch info when there is one, and is passed as null
        // otherwise.
        String launchData = launchInfo2 != null ? launchInfo2.launchData : null;
        AdLauncher.launch(context, launchInfo2, parcel.B, launchData);
    }

    /**
     * Supplies the remote configuration value, cast to int, for settings lookups.
     */
    @Override
    public Object provide() {
        SettingsValue settingsValue = SettingsRegistry.defaultValue;
        return (int) RemoteConfig.INSTANCE.get().getValue();
    }


    /**
     * Builds the split-install component on first use and returns a source from its
     * managerProvider. The component is created once under the ComponentHolder class lock, so the
     * context passed in later calls is ignored.
     */
    public static SplitModuleSource getSplitModuleSource(Context context) {
        SplitInstallComponent component;
        synchronized (ComponentHolder.class) {
            if (ComponentHolder.component == null) {
                // The application context is preferred so that the long-lived component does not
                // hold, for example, an Activity. The given context is the fallback when no
                // application context is returned.
                Context applicationContext = context.getApplicationContext();
                BattleModeStatusAction module =
                        new BattleModeStatusAction(applicationContext != null ? applicationContext : context);
                ComponentHolder.component = new SplitInstallComponent(module);
            }
            component = ComponentHolder.component;
        }
        // get() runs outside the lock, because the component reference no longer changes.
        return (SplitModuleSource) component.managerProvider.get();
    }
}
