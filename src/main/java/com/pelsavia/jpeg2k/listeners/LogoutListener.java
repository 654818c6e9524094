package com.pelsavia.jpeg2k.listeners;

/** Told when the user logs out or another user is selected. */
public interface LogoutListener {
  void loggedout();

  /**
   * Separate from loggedout, so listeners can tell a user switch from a logout.
   */
  void userSwitched();
}
