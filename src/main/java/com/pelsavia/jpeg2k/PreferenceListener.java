package com.pelsavia.jpeg2k;

/** Told when the application preferences change. */
public interface PreferenceListener {
  /**
   * Gets the shared preferences; their changedKeys are cleared once every listener has run.
   */
  void applicationPreferencesChanged(AppPreferences prefs);
}
