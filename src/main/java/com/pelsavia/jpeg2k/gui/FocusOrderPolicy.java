package com.pelsavia.jpeg2k.gui;

import java.awt.Component;

/** Tab order of the AddUnActPanel: projects, search choices, results, then the buttons. */
class FocusOrderPolicy extends ComponentFocusPolicy {
  FocusOrderPolicy(AddUnActPanel p) {
    // The array order is the Tab sequence described above; a control added to the panel needs its
    // place here.
    super(new Component[] {p.projectTable, p.filterParentRadio, p.searchRadio, p.searchFieldCombo, p.searchText,
        p.searchButton, p.activityTable, p.helpButton, p.assignButton, p.assignAndAddButton, p.closeButton});
  }
}
