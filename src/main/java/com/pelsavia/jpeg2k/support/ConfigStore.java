package com.pelsavia.jpeg2k.support;

import java.util.prefs.Preferences;

import javax.swing.JApplet;

/** Per-user settings of the applet client. */
public class ConfigStore {
  /** state of the store, reported to Messages.setBrowserStatus */
  public static String status = "";
  /**
   * One user-level node for this package, shared by every ConfigStore.
   */
  private final Preferences node = Preferences.userNodeForPackage(ConfigStore.class);

  public void store(String key, String value, JApplet applet) {
    // A null value deletes the key, so get then returns the default.
    if (value == null) node.remove(key);
    else node.put(key, value);
  }

  public void put(String key, Object value, JApplet applet) { store(key, value == null ? null : value.toString(), applet); }

  public String get(String key, String def) { return node.get(key, def); }
}
