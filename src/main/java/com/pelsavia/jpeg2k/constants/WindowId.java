package com.pelsavia.jpeg2k.constants;

/** Windows whose bounds are stored in the settings. */
public enum WindowId {
  WID_MAIN, WID_ADD_ACT, WID_ASSIGN_ACT, WID_COLS, WID_NOTES, WID_OPENTS, WID_PROJECTS
}
