/*
 * Event that carries only its source and is the argument type of CheckTreeSelectionListener's
 * callback.
 */
package com.pelsavia.pvapplets.staffinganalysis.checktreetable;

import java.util.EventObject;

public class CheckTreeSelectionEvent extends EventObject
{
  private static final long serialVersionUID = 5372560515210962246L;

  public CheckTreeSelectionEvent(Object src)
  {
    super(src);
  }
}
