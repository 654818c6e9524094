package com.pelsavia.jpeg2k.gui;

import com.pelsavia.pr.common.dataif.IDrProject;

import java.util.Comparator;

/** Orders the projects of the ProjectsPanel by project ID, ignoring case. */
class ProjectComparator implements Comparator {
  ProjectComparator(ProjectsPanel panel) {
  }

  public int compare(Object a, Object b) {
    // Both elements must be IDrProject. Case is ignored, so "abc" and "ABC" compare equal.
    return String.CASE_INSENSITIVE_ORDER.compare(String.valueOf(((IDrProject) a).getProjShortName()),
        String.valueOf(((IDrProject) b).getProjShortName()));
  }
}
