package com.pelsavia.jpeg2k.controls;

import com.pelsavia.pr.common.ProgressReporterService;

/** The projects open to the user for adding activities, read from the server. */
public class ProjectTableModel extends com.pelsavia.jpeg2k.controls.table.model.ProjectTableModel {
  public ProjectTableModel(ProgressReporterService service) {
    // The service is asked for the open projects once, here, when the model is built.
    super(service.getOpenProjects());
  }
}
