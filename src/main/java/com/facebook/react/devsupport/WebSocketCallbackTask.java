/*
 * Passes either a socket failure or an incoming text message to the delegate, with the constructor
 * used setting both type and payload.
 */
package com.facebook.react.devsupport;

import java.io.Serializable;

/** Runnable which invokes a callback method on a {@link CxxInspectorPackagerConnection.WebSocketDelegate}. */
public final class WebSocketCallbackTask implements Runnable {
  public final int type;

  public final CxxInspectorPackagerConnection.WebSocketDelegate delegate;
  public final Serializable payload;

  public WebSocketCallbackTask(Exception e, CxxInspectorPackagerConnection.WebSocketDelegate delegate) {
    this.type = 0;
    this.delegate = delegate;
    this.payload = e;
  }

  public WebSocketCallbackTask(String text, CxxInspectorPackagerConnection.WebSocketDelegate delegate) {
    this.type = 1;
    this.delegate = delegate;
    this.payload = text;
  }

  @Override
public final void run() {
    switch (this.type) {
      case 0:
        String message = ((Exception) this.payload).getMessage();
        // An exception with no message is reported as "<Unknown error>", so didFailWithError never
        // receives a null message.
        if (message == null) {
          message = "<Unknown error>";
        }
        delegate.didFailWithError(null, message);
        // A failure both reports the error and closes the delegate, while a text message leaves
        // the delegate open.
        delegate.close();
        return;
        
      default:
        delegate.didReceiveMessage((String) this.payload);
        return;
    } 
  }
}
