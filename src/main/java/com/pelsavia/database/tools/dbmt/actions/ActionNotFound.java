package com.pelsavia.database.tools.dbmt.actions;

/**
 *  Thrown if the application is not found at a directory or url.
 */
public class ActionNotFound
  extends Exception
{
  private String m_actionPath;
  
  /**
   * Fixed so serialized forms remain compatible across builds.
   */
  private static final long serialVersionUID = -2605851755486054458L;

  public ActionNotFound(String actionPath)
  {
    m_actionPath= actionPath;    
  }

  /**
   * The message is built from the stored path at call time; no message is passed to the
   * superclass.
   */
  public String getMessage()
  {
    return "Application not found at " + m_actionPath;
  }
  
  public String toString()
  {
    return getClass().getSimpleName() + ": " + getMessage();
  }

}
