/*
 * Runs one of many small deferred jobs from a single Runnable type. The constructor stores an
 * integer action code and a target object, and run() switches on the code, casts the target to the
 * type that case expects and performs one short operation on it. The jobs include view cleanup,
 * media surface release, React Native host setup, frame callback posting and counter updates. Only
 * the casts tie a code to its target type, so a mismatched pair fails with ClassCastException when
 * run, not when constructed.
 */
package app.dispatch;

import android.app.Activity;
import android.graphics.SurfaceTexture;
import android.os.Build;
import android.os.Bundle;
import android.os.Trace;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.widget.EditText;

import androidx.media3.ui.PlayerView;

import base.TaskHost;

import choreographer.FrameScheduler;
import choreographer.LifecycleEvent;

import com.facebook.react.bridge.UiThreadUtil;
import com.facebook.react.bridge.queue.MessageQueueThreadImpl;
import com.facebook.react.common.futures.SimpleSettableFuture;
import com.facebook.react.internal.turbomodule.core.TurboModuleManager;
import com.facebook.react.runtime.ReactInstance;
import com.facebook.react.uimanager.UIManagerModule;
import com.facebook.react.views.view.WindowUtilKt;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.sidesheet.SideSheetBehavior;

import compat.WindowColorCompat;

import drag.DragHelper;

import expo.modules.nativenotificationoverlay.NativeNotificationOverlayView;

import flags.ArchitectureFlags;

import input.CustomEditText;

import layout.LayoutRoot;

import media.PlaybackSession;

import network.NetworkMonitor;

import overlay.HostView;
import overlay.HostViewHolder;

import player.PlaybackControl;

import react.ActivityDelegate;
import react.HostDelegate;
import react.HostHolder;
import react.LegacyHostDelegate;
import app.host.ReactInstanceHost;

import render.RootViewHolder;

import screens.ControllerProvider;
import screens.ScreenContainerView;
import screens.ScreenUpdater;
import screens.ViewController;

import sheet.SettlingTracker;

import surface.SurfaceOwner;

import sync.IndexedTask;
import sync.PendingCounter;

import tasks.TaskQueue;

import timing.FrameCallbackPoster;
import timing.TimerScheduler;

import video.FrameCounter;
import video.FrameProcessor;
import video.VsyncSampler;

import views.DetachableView;

import java.util.Iterator;

/**
 * Both fields are final, so one instance can be posted repeatedly and always repeats the same
 * action on the same target.
 */
public final class TaskRunner implements Runnable {

    /**
     * Selects the case in run(). Values 0 through 28 have their own cases, and every other value,
     * negatives included, reaches the PlaybackControl fallback at the end.
     */
    public final int action;
    /**
     * Receiver for the chosen action. Only cases 15, 16 and 27 handle a null target; every other
     * case dereferences it directly.
     */
    public final Object target;

    public TaskRunner(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                ((ActivationController)target).setActive(false);
                return;
            case 1:
                ((PendingTask)target).perform();
                return;
            case 2:
                ((PlayerView)target).invalidate();
                return;
            case 3:
                PendingCounter pendingCounter = (PendingCounter)target;
                synchronized (pendingCounter.lock) {
                    if (pendingCounter.released) {
                        return;
                    }
                    // Count down; a negative count is recorded as a failure, zero completes.
                    long remaining = pendingCounter.pendingCount -= 1L;
                    // With pendingCount 2, the first run leaves 1 and returns, and the second
                    // leaves 0 and calls complete(). A later run that is not stopped by released
                    // would leave -1 and store the exception instead of completing.
                    if (remaining <= 0L) {
                        if (remaining < 0L) {
                            // Java monitors are reentrant, so entering the lock already held here
                            // does not block.
                            synchronized (pendingCounter.lock) {
                                pendingCounter.failure = new IllegalStateException();
                                return;
                            }
                        }
                        pendingCounter.complete();
                        return;
                    }
                    return;
                }
            case 4:
                NetworkMonitor networkMonitor = (NetworkMonitor)target;
                // The capabilities are re-read for the stored network before listeners are told. A
                // SecurityException from that query is swallowed, which keeps the old capabilities
                // and skips the notification.
                try {
                    networkMonitor.capabilities = networkMonitor.connectivityManager.getNetworkCapabilities(networkMonitor.network);
                    networkMonitor.notifyChanged();
                } catch (SecurityException securityException) {
                }
                return;
            case 5:
                ((UIManagerModule)target).getUIImplementation();
                return;
            case 6:
                ((PlaybackSession)target).update();
                return;
            case 7:
                MaterialButton.refresh((MaterialButton)target);
                return;
            case 8:
                ((CarouselLayoutManager)target).refreshKeylineState();
                return;
            case 9:
                ((FrameProcessor)target).listener.onUpdate();
                return;
            case 10:
                ((FrameCounter)target).pendingFrames--;
                return;
            case 11:
                VsyncSampler vsyncSampler = (VsyncSampler)target;
                // Posts the sampler itself as the vsync callback, so each run asks for exactly one
                // further vsync.
                vsyncSampler.choreographer.postVsyncCallback(vsyncSampler);
                return;
            case 12:
                ReactInstance reactInstance = (ReactInstance)target;
                // The trace section spans the whole loop, so eager module setup shows as a single
                // span. Each name is passed to getModule once, and the results are discarded.
                Trace.beginSection("initializeEagerTurboModules");
                TurboModuleManager turboModuleManager = reactInstance.turboModuleManager;
                for (String moduleName : turboModuleManager.getEagerInitModuleNames()) {
                    turboModuleManager.getModule(moduleName);
                }
                Trace.endSection();
                return;
            case 13:
                // The holder reaches the view through a reference whose get() may return null, and
                // in that case nothing is done.
                HostView hostView = ((HostViewHolder)target).viewRef.get();
                if (hostView == null) {
                    return;
                }
                // Children are removed and the id is reset so the view holds no id or children once
                // it is gone.
                hostView.removeAllViews();
                hostView.setId(View.NO_ID);
                return;
            case 14:
                SurfaceOwner surfaceOwner = (SurfaceOwner)target;
                Surface surface = surfaceOwner.surface;
                // Listeners drop their player's output surface before the texture and surface are
                // released. Both fields are then nulled, so a second run finds nothing and does
                // nothing.
                if (surface != null) {
                    Iterator iterator = surfaceOwner.surfaceListeners.iterator();
                    while (iterator.hasNext()) {
                        RootViewHolder rootViewHolder = (RootViewHolder)iterator.next();
                        rootViewHolder.player.setOutputSurface(null);
                    }
                }
                SurfaceTexture surfaceTexture = surfaceOwner.surfaceTexture;
                if (surfaceTexture != null) {
                    surfaceTexture.release();
                }
                if (surface != null) {
                    surface.release();
                }
                surfaceOwner.surfaceTexture = null;
                surfaceOwner.surface = null;
                return;
            case 15:
                View editText = (EditText)target;
                // A CustomEditText uses its own focus request instead of requestFocus. A null
                // target is not an instance, so it reaches the null check and returns.
                if (editText instanceof CustomEditText) {
                    ((CustomEditText)editText).requestInputFocus();
                    return;
                }
                if (editText == null) return;
                editText.requestFocus();
                return;
            case 16:
                DetachableView detachableView = (DetachableView)target;
                if (detachableView == null) {
                    return;
                }
                ViewParent parent = detachableView.getParent();
                // Only a ViewGroup parent can remove the child. A view with no parent, or with a
                // parent of another kind, is left where it is.
                ViewGroup parentGroup = parent instanceof ViewGroup ? (ViewGroup)parent : null;
                if (parentGroup == null) {
                    return;
                }
                parentGroup.removeView(detachableView);
                return;
            case 17:
                TimerScheduler timerScheduler = (TimerScheduler)target;
                // The UI thread is asserted before the cancelled flag is set. The callback is only
                // flagged here, not removed from any scheduler.
                UiThreadUtil.assertOnUiThread();
                timerScheduler.frameCallback.cancelled = true;
                return;
            case 18:
                FrameCallbackPoster frameCallbackPoster = (FrameCallbackPoster)target;
                if (frameCallbackPoster.posted) {
                    return;
                }
                // The flag is set before the scheduler is checked. If FrameScheduler.instance is
                // null, the exception is thrown with posted already true, and later runs return at
                // the check above without posting.
                frameCallbackPoster.posted = true;
                FrameScheduler frameScheduler = FrameScheduler.instance;
                if (frameScheduler != null) {
                    frameScheduler.postFrameCallback(LifecycleEvent.TIMERS_EVENTS, frameCallbackPoster.owner.frameCallback);
                    return;
                }
                throw new IllegalStateException("ReactChoreographer needs to be initialized.");
            case 19:
                ActivityDelegate activityDelegate = (ActivityDelegate)target;
                // The name and launch options are read first because the bundle goes to whichever
                // delegate constructor is chosen below.
                String mainComponentName = activityDelegate.getMainComponentName();
                Bundle bundle = activityDelegate.composeLaunchOptions();
                Activity activity = activityDelegate.activity;
                Window window;
                if (activity != null && (window = activity.getWindow()) != null) {
                    WindowUtilKt.updateEdgeToEdgeFeatureFlag(activity);
                    // Wide color gamut is applied only on API 26 or later, and only when the
                    // delegate enables it. The edge-to-edge update and gamut step are both skipped
                    // if there is no activity or window.
                    if (Build.VERSION.SDK_INT >= 26 && activityDelegate.isWideColorGamutEnabled()) {
                        WindowColorCompat.setWideColorGamut(window);
                    }
                }
                // Pick the host-based delegate or the legacy one depending on the architecture flag.
                if (ArchitectureFlags.useReactHost()) {
                    activityDelegate.hostDelegate = new HostDelegate(activityDelegate.getPlainActivity(), activityDelegate.getReactHost(), bundle);
                } else {
                    activityDelegate.hostDelegate = new LegacyHostDelegate(activityDelegate, activityDelegate.getPlainActivity(), activityDelegate.getReactNativeHost(), bundle, activityDelegate.isFabricEnabled());
                }
                // The delegate is replaced even when the main component name is null; only loading
                // the app is skipped then.
                if (mainComponentName == null) return;
                activityDelegate.loadApp(mainComponentName);
                return;
            case 20:
                HostDelegate hostDelegate = (HostDelegate)target;
                HostHolder hostHolder = hostDelegate.hostHolder;
                // Nothing happens unless a holder exists and reports ready. The holder field is
                // read again before each use, and recreation needs a non-null instance host at
                // each step.
                if (hostHolder != null && hostHolder.isReady()) {
                    HostHolder currentHolder = hostDelegate.hostHolder;
                    Object currentHost = currentHolder != null ? currentHolder.getInstanceHost() : null;
                    HostHolder latestHolder;
                    ReactInstanceHost instanceHost;
                    if (currentHost != null && (latestHolder = hostDelegate.hostHolder) != null && (instanceHost = latestHolder.getInstanceHost()) != null) {
                        // checkArgument throws with this message if the initial context was never
                        // created, so recreateContext only runs after that first creation.
                        com.bumptech.glide.Preconditions.checkArgument(instanceHost.initialContextCreated, "recreateReactContextInBackground should only be called after the initial createReactContextInBackground call.");
                        instanceHost.recreateContext();
                    }
                    return;
                }
                return;
            case 21:
                ((LayoutRoot)target).measureAndLayout();
                return;
            case 22:
                MessageQueueThreadImpl.Companion.runLooperThread((SimpleSettableFuture)target);
                return;
            case 23:
                TaskHost taskHost = (TaskHost)target;
                ((TaskQueue)taskHost.executor).enqueue(new IndexedTask(14, taskHost));
                return;
            case 24:
                SettlingTracker settlingTracker = (SettlingTracker)target;
                // pending is cleared first so that another settle step can be scheduled for this
                // tracker.
                settlingTracker.pending = false;
                SideSheetBehavior behavior = (SideSheetBehavior)settlingTracker.behavior;
                DragHelper dragHelper = behavior.viewDragHelper;
                // While the drag helper is still settling, settling continues toward the same
                // target state.
                if (dragHelper != null && dragHelper.isSettling()) {
                    settlingTracker.continueSettling(settlingTracker.targetState);
                    return;
                }
                // Once settling has stopped, only state 2 is replaced by the target state; any
                // other state is kept.
                if (behavior.state != 2) return;
                behavior.setStateInternal(settlingTracker.targetState);
                return;
            case 25:
                ScreenContainerView screenContainerView = (ScreenContainerView)target;
                // updateScheduled makes later runs return without calling performUpdate. It is set
                // here and is not cleared in this code.
                if (screenContainerView.updateScheduled) return;
                screenContainerView.updateScheduled = true;
                screenContainerView.performUpdate(screenContainerView);
                return;
            case 26:
                ((ScreenUpdater)target).update();
                return;
            case 27:
                ControllerProvider controllerProvider = (ControllerProvider)target;
                if (controllerProvider == null) return;
                ((ViewController)controllerProvider).getContentView().bringToFront();
                return;
            case 28:
                NativeNotificationOverlayView.checkContentDetached((NativeNotificationOverlayView)target);
                return;
        }
        ((PlaybackControl)target).setEnabled(true);
    }
}
