/*
 * Each job reads its inputs from arg1 to arg4 and casts them back, so whoever builds a task must
 * place objects of exactly the types the chosen case expects, or run fails with a
 * ClassCastException. Case 1 installs a window callback together with a first-draw hook, and case
 * 2 draws a view onto a canvas and then releases a latch. Case 3 passes a file read to
 * ImageStoreManager. Cases 4 to 7 and the default serve a media session: a lock-guarded command,
 * publishing the legacy queue after every artwork load, accepting a controller connection, running
 * a command task and dispatching player events.
 */
package com.facebook.react.devsupport;

import views.ViewHost;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.session.MediaSession;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.view.Window;

import com.facebook.react.bridge.Callback;
import com.facebook.react.modules.camera.ImageStoreManager;

import media.ItemMetadata;
import media.PlayerCommands;
import media.PlaylistItem;

import io.sentry.ILogger;
import io.sentry.android.core.BuildInfoProvider;
import io.sentry.SentryLevel;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import futures.PendingResult;
import futures.SettableResult;

import session.ConnectCallback;
import session.ConnectionResult;
import session.ConnectionState;
import session.ControllerEventCallback;
import session.ControllerInfo;
import session.ControllerStub;
import session.LegacyConversions;
import session.LegacyStub;
import session.PendingCommand;
import session.PlayerInfo;
import session.PlayerWrapper;
import session.RemoteConnectCallback;
import session.SessionCommands;
import session.SessionImpl;
import session.SessionStub;
import session.SessionTokenInfo;

import compat.DescriptionCompat;
import compat.MetadataCompat;
import compat.QueueItem;
import compat.SessionCompatImpl;

import util.LogUtil;
import util.ResultConsumer;

import controllers.ControllerRegistry;
import bridge.QueueBridge;
import connection.ConnectionRecord;
import collections.ButtonList;
import callbacks.CallbackUtils;

/** Runnable that performs one of several unrelated tasks, selected by {@link #type}. */
public final class MediaSessionTask implements Runnable {

  /**
   * Picks the case in run. The dedicated constructors fix 0 and 3, the generic constructor allows
   * any value, and anything outside 0 to 7 reaches the default event-dispatch case.
   */
  public final int type;

  /**
   * What arg1 to arg4 mean depends on type. A wrong object type is only detected when run casts
   * it, not when the task is built.
   */
  public final Object arg1;
  public final Object arg2;
  public final Object arg3;
  public final Object arg4;


  /**
   * Fixes type 0 and stores the manager and its three settings, in order, as arg1 to arg4.
   */
  public MediaSessionTask(ViewHost host, String manager, Double qualityNumber, Double maximumSize, Boolean allowRedirections) {
    this.type = 0;
    this.arg1 = manager;
    this.arg2 = qualityNumber;
    this.arg3 = maximumSize;
    this.arg4 = allowRedirections;
  }

  /**
   * The order is swapped here: filepath goes to arg1 and the manager to arg2, and case 3 reads
   * them back in that same layout.
   */
  public MediaSessionTask(ImageStoreManager imageStoreManager, String filepath, Callback success, Callback error) {
    this.type = 3;
    this.arg1 = filepath;
    this.arg2 = imageStoreManager;
    this.arg3 = success;
    this.arg4 = error;
  }

  /**
   * General form for every other type, so the caller must supply arg1 to arg4 in the order the
   * chosen case casts them.
   */
  public MediaSessionTask(Object arg1, Object arg2, Object arg3, Object arg4, int type) {
    this.type = type;
    this.arg1 = arg1;
    this.arg2 = arg2;
    this.arg3 = arg3;
    this.arg4 = arg4;
  }

  @Override
  public final void run() {
    {
      switch (type) {
        case 0:
          throw null;
        case 1:
          Window window = (Window) arg1;
          Window.Callback wrapped = (Window.Callback) arg2;
          Runnable runnable = (Runnable) arg3;
          BuildInfoProvider buildInfo = (BuildInfoProvider) arg4;

          // peekDecorView does not create a decor view. Before one exists, neither the callback
          // swap nor the first-draw registration happens, so the two are set together or not at
          // all.
          View decorView = window.peekDecorView(); // nullable
          if (decorView != null) {
            window.setCallback(wrapped);
            io.sentry.android.core.internal.util.FirstDrawDoneListener.registerForNextDraw(decorView, runnable, buildInfo);
          }
          break;
        case 2:
          // take screenshot

          View view = (View) arg1; // view to copy from
          Canvas canvas = (Canvas) arg2; // canvas to draw on
          ILogger iLogger = (ILogger) arg3; // logger
          CountDownLatch latch = (CountDownLatch) arg4; // released once drawing is done
          // countDown sits in finally so a thread waiting on the latch is released even when draw
          // throws. The failure is only logged.
          try {
            view.draw(canvas); // copy from
          } catch (Throwable th) {
            iLogger.log(SentryLevel.ERROR, "Taking screenshot failed (view.draw).", th);
          } finally {
            latch.countDown();
          }
          break;
        case 3:
          // Reads back the dedicated constructor's layout: the manager from arg2, the path from
          // arg1, then the success and error callbacks.
          ImageStoreManager.readFileAsBase64((ImageStoreManager) arg2, (String) arg1, (Callback) arg3, (Callback) arg4);
          break;
        case 4:
          ControllerRegistry registry = (ControllerRegistry) arg1;
          AtomicBoolean transmit = (AtomicBoolean) arg2;
          PendingCommand action = (PendingCommand) arg3;
          AtomicBoolean result = (AtomicBoolean) arg4;

          // Testing transmit and running the command under registry.lock makes the pair atomic for
          // other holders of that lock. If transmit is already set, the command is skipped and
          // only result is set.
          synchronized (registry.lock) {
            if (!transmit.get()) registry.runCommand(action);
            else result.set(true);
          }

          break;
        case 5:
          AtomicInteger outputCount = (AtomicInteger) arg2;

          QueueBridge queueBridge = (QueueBridge) arg1;
          ArrayList<PlaylistItem> pendingOutput = (ArrayList<PlaylistItem>) arg3;
          ArrayList<PendingResult> outputFuturesWaitingList = (ArrayList<PendingResult>) arg4;

          // Each run counts one finished artwork load, and only the run whose increment reaches
          // pendingOutput.size() builds and publishes the queue. For example, with 3 items the
          // first two runs only raise the counter to 1 and 2, and the third run builds the whole
          // list.
          if (outputCount.incrementAndGet() == pendingOutput.size()) {

            ArrayList<QueueItem> list = new ArrayList<QueueItem>();
            // Futures and items are matched by index, so pendingOutput needs at least as many
            // entries as the future list. A null future leaves that item's bitmap null.
            for(int i = 0; i < outputFuturesWaitingList.size(); i++) {
                PendingResult bitmapFuture = outputFuturesWaitingList.get(i);
                Bitmap bitmap = null;
                if (bitmapFuture != null) {
                  try {
                    bitmap = (Bitmap) com.bumptech.glide.c_2.getUninterruptibly(bitmapFuture);
                  } catch (CancellationException | ExecutionException e) {
                    // Logging holds LogUtil.LOCK, which serialises it with any other code that
                    // takes that lock.
                    synchronized (LogUtil.LOCK) {
                      Log.d("MediaSessionLegacyStub", LogUtil.appendThrowable("Failed to get bitmap", e));
                    }
                  }
                }

                PlaylistItem item = pendingOutput.get(i);
                // An empty media id is passed on as null.
                String mediaId = item.mediaId.equals("") ? null : item.mediaId;
                ItemMetadata metadata = item.metadata;

                Bundle extras = metadata.extras;
                CharSequence title = metadata.title;
                CharSequence subtitle = metadata.subtitle;
                CharSequence description = metadata.description;
                
                Uri iconUri = metadata.artworkUri;
                Uri mediaUri = item.requestMetadata.mediaUri;
                AbstractCollection supportedCommands = metadata.supportedCommands;
                Integer folderType = metadata.folderType;
                Integer mediaType = metadata.mediaType;
              
                // The extras Bundle is copied so the keys added below go into the copy rather than
                // the metadata's own Bundle.
                extras = (extras != null) ? new Bundle(extras) : null;
                // A folder type of -1 counts as absent, the same as null. For example, a folder
                // type of 2 is converted and stored, while -1 adds no key.
                boolean hasFolderType = folderType != null && folderType != -1;
                boolean hasMediaType = mediaType != null;

                // Extras are created lazily. An item with no extras, folder type, media type,
                // commands or display title keeps a null Bundle.
                if (hasFolderType || hasMediaType) {
                  if (extras == null) {

                    extras = new Bundle();
                  }
                  if (hasFolderType) {
                    extras.putLong("android.media.extra.BT_FOLDER_TYPE", LegacyConversions.convertFolderType(folderType));
                  }
                  if (hasMediaType) {
                    extras.putLong("androidx.media3.session.EXTRAS_KEY_MEDIA_TYPE_COMPAT", mediaType);
                  }
                }
                if (!supportedCommands.isEmpty()) {
                  if (extras == null) {
                    extras = new Bundle();
                  }
                  // The command ids are copied into a new ArrayList because the Bundle stores an
                  // ArrayList.
                  extras.putStringArrayList("androidx.media.utils.extras.CUSTOM_BROWSER_ACTION_ID_LIST", new ArrayList(supportedCommands));
                }

                // Without a display title, the first three non-empty fields in key order are shown.
                CharSequence metadataDisplayTitle = metadata.displayTitle;
                CharSequence displayTitle, displaySubtitle, displayDescription;

                if (metadataDisplayTitle == null) {
                    CharSequence[] displayFields = new CharSequence[3];
                    int fieldIndex = 0;
                    // The loop stops once three fields are filled or the keys run out, and slots
                    // left unfilled stay null. For example, if the keys yield a title, an empty
                    // artist and an album, the slots become title, album, then the next non-empty
                    // field.
                    for (int j = 0; fieldIndex < displayFields.length && j < MetadataCompat.DESCRIPTION_KEYS.length; j++) {
                        String key = MetadataCompat.DESCRIPTION_KEYS[j];
                        CharSequence field;
                        switch (key) {
                            case "android.media.metadata.ALBUM_ARTIST":
                                field = metadata.albumArtist;
                                break;
                            case "android.media.metadata.ARTIST":
                                field = metadata.artist;
                                break;
                            case "android.media.metadata.COMPOSER":
                                field = metadata.composer;
                                break;
                            case "android.media.metadata.WRITER":
                                field = metadata.writer;
                                break;
                            case "android.media.metadata.ALBUM":
                                field = metadata.albumTitle;
                                break;
                            case "android.media.metadata.DISPLAY_SUBTITLE":
                                field = subtitle;
                                break;
                            case "android.media.metadata.TITLE":
                                field = title;
                                break;
                            // A key without a matching metadata field counts as empty and is
                            // skipped.
                            default:
                                field = null;
                                break;
                        }
                        if (!android.text.TextUtils.isEmpty(field)) {
                          displayFields[fieldIndex++] = field;
                        }
                    }
                    displayTitle = displayFields[0];
                    displaySubtitle = displayFields[1];
                    displayDescription = displayFields[2];
                } else {
                  displayTitle = metadataDisplayTitle;
                  displaySubtitle = subtitle;
                  displayDescription = description;
                  if (extras == null) {
                    extras = new Bundle();
                  }
                  // The description's title slot now holds the display title, so the plain title
                  // is kept in extras under its own key.
                  extras.putCharSequence("androidx.media3.mediadescriptioncompat.title", title);
                }

                DescriptionCompat itemDescription = new DescriptionCompat(
                    mediaId,
                    displayTitle,
                    displaySubtitle,
                    displayDescription,
                    bitmap,
                    iconUri,
                    extras,
                    mediaUri
                );

                // Each queue item's id is its index in the list.
                QueueItem queueItem = new QueueItem(
                    itemDescription,
                    i
                );

                list.add(queueItem);
            }
            
            // The completed list replaces the legacy session compat's queue in a single call.
            LegacyStub.setQueue(((LegacyStub) queueBridge.stub).sessionCompat, list);
          }
          break;
        case 6:
          SessionStub sessionStub = (SessionStub) this.arg1;
          ControllerInfo controller = (ControllerInfo) this.arg2;
          SessionImpl session = (SessionImpl) this.arg3;
          ConnectCallback callback = (ConnectCallback) this.arg4;

          ControllerRegistry controllerRegistry = sessionStub.connectedControllers;
          // shouldAccept becomes true only after onConnected succeeds. Every other way out of the
          // try, whether a released session, an unknown connection, a RemoteException or any
          // thrown error, runs finally and disconnects the callback.
          boolean shouldAccept = false;
          try {
            // Removed from the pending set first, so the controller leaves it whether or not it is
            // accepted.
            sessionStub.pendingControllers.remove(controller);

            if (session.isReleased()) {
              break;
            }
            ControllerStub controllerStub = (ControllerStub) controller.callback;
            IBinder iBinder = controllerStub.remote.asBinder();
            ConnectionResult connectionResult = session.onConnect(controller);

            // A repeated request only logs a warning; addController still runs with the new
            // commands.
            if(controllerRegistry.isConnected(controller)) {
              String controllerName = controller.toString();
              LogUtil.warn("MediaSessionStub","Controller " + controllerName + " has sent connection request multiple times");
            }
            controllerRegistry.addController(iBinder, controller, connectionResult.sessionCommands, connectionResult.playerCommands);

            // Read back after adding. A null means the registry holds no record for this
            // controller, and the request is dropped.
            ConnectionRecord connection = controllerRegistry.getConnection(controller);
            if (connection == null) {
              LogUtil.warn("MediaSessionStub","Ignoring connection request from unknown controller info");
              break;
            }

            PlayerWrapper playerWrapper = session.playerWrapper;
            PlayerInfo playerInfo = session.playerInfo;
            PlayerCommands playerCommandsFromSession = connectionResult.playerCommands;
            PlayerInfo playerInfoForController = sessionStub.preparePlayerInfo(playerInfo);
            MediaSession.Token platformToken = ((SessionCompatImpl) session.legacyStub.sessionCompat.impl).compatToken.platformToken;
            // Layout and command buttons returned by onConnect override the session's own when
            // non-null.
            ButtonList customLayout = connectionResult.customLayout != null ? connectionResult.customLayout : session.customLayout;
            ButtonList commandButtons = connectionResult.commandButtons != null ? connectionResult.commandButtons : session.commandButtons;
            ButtonList mediaButtons = session.mediaButtons;
            SessionCommands sessionCommands = connectionResult.sessionCommands;
            PlayerCommands playerCommandsFromPlayer = playerWrapper.getAvailableCommands();
            SessionTokenInfo tokenInfo = session.sessionToken.impl;
            // The token extras are copied into a new Bundle before being placed in the connection
            // state.
            Bundle tokenExtras = new Bundle(tokenInfo.extras);
            Bundle sessionExtras = session.sessionExtras;
            
            ConnectionState connectionState = new ConnectionState(
                sessionStub,
                customLayout,
                commandButtons,
                mediaButtons,
                sessionCommands,
                playerCommandsFromSession,
                playerCommandsFromPlayer,
                tokenExtras,
                sessionExtras,
                playerInfoForController,
                platformToken
            );

            // Checked a second time, after onConnect and state building, so a session released
            // meanwhile sends no onConnected.
            if(session.isReleased()) {
              break;
            }
            // The bundle is built for the controller's interfaceVersion. A RemoteException here
            // leaves shouldAccept false, which leads to a disconnect.
            try {
              int sequence = connection.getSequence();
              Bundle connectionBundle = connectionState.toBundle(controller.interfaceVersion);
              ((RemoteConnectCallback) callback).onConnected(sequence, connectionBundle);
              shouldAccept = true;
            } catch (RemoteException e) {}
            if(shouldAccept && (!session.notificationControllerConnected || !SessionImpl.isNotificationController(controller))) {
              session.callback.getClass();
            }
          } finally {
            if (!shouldAccept) {
              CallbackUtils.disconnect(callback);
            }
          }
          break;
        case 7:
          SessionImpl taskSession = (SessionImpl) this.arg1;
          SettableResult resultFuture = (SettableResult) this.arg2;
          ResultConsumer task = (ResultConsumer) this.arg3;
          PendingResult command = (PendingResult) this.arg4;

          // Every path completes resultFuture. A released session sets it to null without running
          // the task, and any Throwable from the task completes it exceptionally.
          if (taskSession.isReleased()) {
            resultFuture.set(null);
            break;
          }
          try {
            task.accept(command);
            resultFuture.set(null);
          } catch (Throwable e) {
            resultFuture.setException(e);
          }
          break;
        default:
          SessionImpl eventSession = (SessionImpl) this.arg1;
          ControllerEventCallback eventsCallback = (ControllerEventCallback) this.arg2;
          ControllerInfo connectedController = (ControllerInfo) this.arg3;
          List<ControllerInfo> connectedControllers = (List<ControllerInfo>)this.arg4;

          // Events are dropped once the session is released. Otherwise the callback receives the
          // player wrapper, the controller and the full connected list.
          if(eventSession.isReleased()) break;
          eventsCallback.onEvents(eventSession.playerWrapper, connectedController, connectedControllers);
          break;
        }
      }
    
  }
}
