package com.pelsavia.jpeg2k.controls;

import com.pelsavia.jpeg2k.listeners.LayoutListener;

import java.util.HashMap;
import java.util.Map;

/** Creates child panels by id, on first show, and shows one at a time in its container. */
public class ChildPanelManager implements LayoutListener {
  public ChildPanel currentPanel;
  private final ChildPanelContainer container;
  private final Map<String, Class<? extends ChildPanel>> classes = new HashMap<String, Class<? extends ChildPanel>>();
  private final Map<String, ChildPanel> panels = new HashMap<String, ChildPanel>();

  public ChildPanelManager(ChildPanelContainer container) {
    this.container = container;
  }

  /** Registers a panel class under an id; a panel made earlier under that id is dropped. */
  public void register(String id, Class<? extends ChildPanel> c, String name) {
    classes.put(id, c);
    ChildPanel old = panels.remove(id);
    if (old != null) {
      old.deInitializeListeners();
      // The container still shows the old panel, but with currentPanel cleared, the next show of
      // any id swaps it out.
      if (old == currentPanel) currentPanel = null;
    }
  }

  public void show(String id) throws Exception {
    ChildPanel p = panels.get(id);
    if (p == null) {
      // An unregistered id throws NullPointerException. The class needs an accessible no-argument
      // constructor.
      p = classes.get(id).getDeclaredConstructor().newInstance();
      panels.put(id, p);
    }
    // Showing the current panel again neither re-adds nor reloads it.
    if (p != currentPanel) {
      currentPanel = p;
      container.setChildPanel(p);
      p.reloadData();
    }
  }

  @Override
  public void viewChanged(int viewIndex) {
    try {
      // An out-of-range index or a failing show is printed and not passed on.
      show(VIEW_NAMES[viewIndex]);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void activityDisplayToggled() {
  }

  @Override
  public void loggedIn() {
  }

  @Override
  public void loggedOut() {
  }
}
