/*
 * Both methods ignore their listener, so registering through this class has no effect and no
 * events follow.
 */
package com.pelsavia.database.tools.dbmt;

import com.pelsavia.database.tools.dbmti.ApplicationListener;

public class ApplicationEventSourceAdaptor
 implements
    ApplicationEventSource
{
  public void 
    addApplicationListener(
      ApplicationListener listener)
  {
  }

  public void 
    removeApplicationListener(
      ApplicationListener listener)
  {
  }  
}
