package com.pelsavia.jpeg2k.gui.tabs;

import com.pelsavia.jpeg2k.support.Messages;

/** Advanced preferences: images in notes and memos (high bandwidth), debug logging. */
public class AdvancedTab extends SettingsTab {
  public AdvancedTab() {
    super("TAB_ADVANCED");
    // Each box starts from the current flag, and the flag changes only when the page is applied.
    addCheck("PREF_HIGH_BANDWIDTH", Messages.highBandwidth, b -> Messages.highBandwidth = b);
    addCheck("PREF_DEBUG", Messages.debug, b -> Messages.debug = b);
  }
}
