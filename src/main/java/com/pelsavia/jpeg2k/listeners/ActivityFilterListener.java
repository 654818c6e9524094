package com.pelsavia.jpeg2k.listeners;

/** Told when the activity filter changes. */
public interface ActivityFilterListener {
  /**
   * The call carries no details of the change.
   */
  void activityFilterChanged();
}
