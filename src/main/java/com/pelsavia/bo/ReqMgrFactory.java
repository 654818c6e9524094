package com.pelsavia.bo;

/**
 * Factory for the object which manages application-wide CRUD
 * activity.
 * @exclude
 */
public class ReqMgrFactory
{

  /**
   * The default implementation that every caller of getReqMgr gets until setClass replaces it.
   */
  static ReqMgr reqMgr = new DBReqMgr();

  /**
   * This class is only a static holder and is never instantiated.
   */
  private ReqMgrFactory ()
  {
  }

  /**
   * Set the class fetched by the getter.
   */
  public static void setClass (ReqMgr reqMgr)
  {
    // This replaces the manager for every later caller in the process, not only for the caller
    // that sets it.
    ReqMgrFactory.reqMgr = reqMgr;
  }

  /**
   * Returns the current request manager.
   */
  public static ReqMgr getReqMgr ()
  {
    return reqMgr;
  }
}
