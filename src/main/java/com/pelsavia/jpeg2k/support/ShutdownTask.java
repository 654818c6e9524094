package com.pelsavia.jpeg2k.support;

import com.pelsavia.jpeg2k.JPegMain;

import java.net.URL;

/** Calls a script function of the hosting page (for example closeNow) to close the browser window. */
public class ShutdownTask implements Runnable {
  private final ConfigStore store;
  private final String function;
  private final JPegMain main;
  private final Object arg;

  public ShutdownTask(ConfigStore store, String function, JPegMain main, Object arg) {
    this.store = store;
    this.function = function;
    this.main = main;
    this.arg = arg;
  }

  @Override
  public void run() {
    try {
      // LASTCALL is stored before the page call, so it is recorded even when showDocument fails.
      store.store("LASTCALL", function, main);
      // With function "closeNow" and arg "x" this opens javascript:closeNow('x'); a null arg gives
      // javascript:closeNow().
      main.getAppletContext().showDocument(new URL("javascript:" + function + "(" + (arg == null ? "" : "'" + arg + "'") + ")"));
    } catch (Exception e) {
      // Failures are only logged and never rethrown from run.
      Messages.logError(e, "cannot call " + function);
    }
  }
}
