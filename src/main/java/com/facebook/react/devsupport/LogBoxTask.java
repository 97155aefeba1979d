/*
 * Runnable that performs one LogBoxModule UI-thread action picked by type: 0 shows, 1 hides, and
 * any other value invalidates.
 */
package com.facebook.react.devsupport;

public final class LogBoxTask implements Runnable {
        public final int type;

        public final LogBoxModule module;
        public LogBoxTask(LogBoxModule module, int type) {
           this.type = type; 
           this.module = module;
        }

        @Override public final void run() {
          switch (type) {
            case 0:
                LogBoxModule.showOnUiThread(this.module);
                break;
            case 1: 
                LogBoxModule.hideOnUiThread(this.module);
                break;
            // Every type other than 0 and 1, including negative values, ends up invalidating.
            default: 
                LogBoxModule.invalidateOnUiThread(this.module);
          } 
            
        }
 }
