package com.pelsavia.pvapplets.common;

import java.applet.Applet;
import java.util.List;

import netscape.javascript.JSObject;

/**
 * The <code>JSThread</code> class is used to run a javascript method in a non-blocking manner
 */
public class JSThread extends Thread
{
  protected Applet m_applet = null;
  protected String m_jsMethodName = null;
  protected Object[] m_params = null;
  protected long m_sleepMillis = 0;

  /**
   * Class constructor
   * @param p_applet Applet from you need call to the javascript method
   * @param p_jsFunctionName JavaScript method name
   * @param p_params
   * @param p_initialSleep
   */
  public JSThread(Applet p_applet, String p_jsFunctionName, Object[] p_params, long p_initialSleep)
  {
    m_applet = p_applet;
    m_params = p_params;
    m_jsMethodName = p_jsFunctionName;
    m_sleepMillis = p_initialSleep;
  }

  public JSThread(Applet p_applet, String p_jsFunctionName, List p_params, long p_initialSleep)
  {
    m_applet = p_applet;
    m_params = p_params.toArray();
    m_jsMethodName = p_jsFunctionName;
    m_sleepMillis = p_initialSleep;
  }
  
  public void run()
  {
    JSObject jsObj = null;

    try
    {
      // Any positive delay sleeps exactly one second; the value given is not used as a length.
      if (m_sleepMillis > 0)
        Thread.sleep(1000); //sleep for one second.
      jsObj = PApplet.getWindow(m_applet);
      jsObj.call(m_jsMethodName, m_params);
    }
    catch (Exception e)
    {
      // The error prints the window object, which is null if the lookup failed; the exception
      // itself is not printed.
      System.err.println("Exception thrown while calling JavaScript function: " + jsObj);
    }
  }

}
