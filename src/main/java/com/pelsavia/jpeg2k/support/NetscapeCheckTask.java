package com.pelsavia.jpeg2k.support;

import com.pelsavia.jpeg2k.JPegMain;

/** Finds out whether the applet runs in Netscape and records it in the config store status. */
public class NetscapeCheckTask implements Runnable {
  private final ConfigStore store;
  private final JPegMain main;

  public NetscapeCheckTask(ConfigStore store, JPegMain main) {
    this.store = store;
    this.main = main;
  }

  @Override
  public void run() {
    // A missing BROWSERTYPE parameter defaults to "", which gives "other". The match ignores case,
    // so "NetScape" also counts.
    boolean ns = "netscape".equalsIgnoreCase(main.getParameter("BROWSERTYPE", ""));
    // The static status is set before store is called, so the stored BROWSER value always equals
    // it.
    ConfigStore.status = ns ? "netscape" : "other";
    store.store("BROWSER", ConfigStore.status, main);
  }
}
