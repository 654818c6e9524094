/*
 * Listener with one callback that receives a CheckTreeSelectionEvent; extending EventListener lets
 * it sit in standard Swing listener lists.
 */
package com.pelsavia.pvapplets.staffinganalysis.checktreetable;

import java.util.EventListener;

public interface CheckTreeSelectionListener extends EventListener
{
  void checkTreeSelectionChanged(CheckTreeSelectionEvent evt);
}
