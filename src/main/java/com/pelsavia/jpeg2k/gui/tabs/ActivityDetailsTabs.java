package com.pelsavia.jpeg2k.gui.tabs;

import java.util.ArrayList;
import java.util.List;

/** The tabs of the activity details panel, in display order. */
public class ActivityDetailsTabs {
  public final List<ActivityDetailsTab> tabList = new ArrayList<ActivityDetailsTab>();

  public ActivityDetailsTabs() {
    // Adding order sets display order: relationships first, then documents.
    tabList.add(new ActivityDetailsRelationshipsTab());
    tabList.add(new ActivityDetailsWPsDocsTab());
  }
}
