/*
 * List model over the baseline projects of one project; each object is wrapped in a
 * BaselineProjectItem when the model is built, so the list holds wrappers rather than the raw
 * objects.
 */
package com.pelsavia.integration.app.schedcomp.compare;

import com.pelsavia.integration.app.schedcomp.hierarchy.EpsHierarchyCache;
import com.pelsavia.integration.client.bo.object.BaselineProject;
import com.pelsavia.integration.client.bo.object.Project;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

import javax.swing.AbstractListModel;

class BaselineProjectListModel
  extends AbstractListModel {

  List items = new ArrayList();

  /**
   * Private, so instances come only from fromProject. Each loaded object is cast to
   * BaselineProject, so the load must return only those.
   */
  private BaselineProjectListModel(List items) {
    for (int i = 0; i < items.size(); i++ ) {
      BaselineProjectItem item = new BaselineProjectItem((BaselineProject)items.get(i));
      this.items.add(item);
    }
  }

  public static BaselineProjectListModel fromProject(Project project,
                                                      String[] fields) {
    List items = EpsHierarchyCache.loadProjectObjects(project, fields);
    return new BaselineProjectListModel(items);
  }

  public int getSize() {
    return items.size();
  }

  /**
   * Returns the first wrapper, and throws NoSuchElementException instead of returning null when no
   * baselines were loaded.
   */
  public Object getFirst() {
    if (items.size() == 0) {
      throw new NoSuchElementException();
    }
    return items.get(0);
  }

  public Object getElementAt(int index) {
    return items.get(index);
  }
}
