package com.pelsavia.jpeg2k.constants;

/** Tables whose column layout is stored in the settings. */
public enum TabId {
  /**
   * Names are preference keys, so renaming one loses its stored layout.
   */
  TABID_MAIN_ACT, TABID_MAIN_TS, TABID_OPEN_TS, TABID_PROJECTS, TABID_SUB_LOGIN, TABID_ASSING_ACT, TABID_ASSING_PROJ,
  TABID_ACTDET_REL, TABID_ACTDET_WPDOC
}
