/*
 * Focus traversal policy over a fixed array of components, walking it in either direction with
 * wraparound.
 */
package com.pelsavia.jpeg2k.gui;

import java.awt.Component;
import java.awt.Container;
import java.awt.FocusTraversalPolicy;

/** Moves the focus through the given components in order, skipping those that cannot take it. */
class ComponentFocusPolicy extends FocusTraversalPolicy {
  private final Component[] order;

  ComponentFocusPolicy(Component[] order) {
    this.order = order;
  }

  private Component step(Component from, int dir) {
    // A component that is not in the array gives -1, so stepping forward starts at index 0.
    int i = java.util.Arrays.asList(order).indexOf(from);
    for (int k = 1; k <= order.length; k++) {
      // floorMod wraps both ways: with four components, stepping forward from index 3 with k=1
      // gives index 0. The start component itself is tried last, and null means none qualifies.
      Component c = order[Math.floorMod(i + dir * k, order.length)];
      if (c.isShowing() && c.isEnabled() && c.isFocusable()) return c;
    }
    return null;
  }

  @Override
  public Component getComponentAfter(Container root, Component c) { return step(c, 1); }

  @Override
  public Component getComponentBefore(Container root, Component c) { return step(c, -1); }

  @Override
  public Component getFirstComponent(Container root) { return step(order[order.length - 1], 1); }

  @Override
  public Component getLastComponent(Container root) { return step(order[0], -1); }

  @Override
  public Component getDefaultComponent(Container root) { return getFirstComponent(root); }
}
