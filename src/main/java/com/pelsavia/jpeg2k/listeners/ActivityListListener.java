package com.pelsavia.jpeg2k.listeners;

import com.pelsavia.pr.common.dataif.IDrTaskSummary;
import java.util.List;

/** Told when the list of activities changes. */
public interface ActivityListListener {
  void activitiesAdded(List activities);

  void activitiesRemoved(List activities);

  /**
   * One activity changed in place, unlike the list-wide calls.
   */
  void activityUpdated(IDrTaskSummary task);

  void dataRefreshed();
}
