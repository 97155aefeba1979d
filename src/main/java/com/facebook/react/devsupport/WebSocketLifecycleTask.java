package com.facebook.react.devsupport;

import state.ToggleState;

/**
 * Runnable which calls a lifecycle method on a {@link CxxInspectorPackagerConnection.WebSocketDelegate},
 * or clears the flag of a {@link ToggleState}.
 */
public final class WebSocketLifecycleTask implements Runnable {
  /**
   * 0 calls didClose then close, and 1 calls didOpen, both on a WebSocketDelegate target. Any
   * other value expects a ToggleState target; a mismatched target throws ClassCastException in
   * run().
   */
  public final int type;

  public final Object target;

  public WebSocketLifecycleTask(int type, Object target) {
    this.type = type;
    this.target = target;
  }

  @Override
  public final void run() {
    switch (type) {
      case 0:
        ((CxxInspectorPackagerConnection.WebSocketDelegate) this.target).didClose();
        ((CxxInspectorPackagerConnection.WebSocketDelegate) this.target).close();
        return;
      case 1:
        ((CxxInspectorPackagerConnection.WebSocketDelegate) this.target).didOpen();
        return;
      default:      
        ((ToggleState) this.target).enabled = false;
    } 
  }
}
