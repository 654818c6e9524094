package com.pelsavia.infr.srvcs;

/**
 * <p>Engine type codes of the supported products, as used by
 * <code>LicenseType</code>.
 * </p>
 */
public final class EngineType
{
  /**
   * Portfolio Analyst.
   */
  public final static String PORTFOLIO_ANALYST = "WU";

  /**
   * Timesheet
   */
  public final static String TIMESHEET = "TS";

  /**
   * Timesheet only
   */
  public final static String TIMESHEET_ONLY = "TS_ONLY";

  /**
   * Project Manager
   */
  public final static String PROJECT_MANAGER = "WEB_PM";

  /**
   * Resource Manager
   */
  public final static String RESOURCE_MANAGER = "WEB_RM";

  /**
   * Integration API
   */
  public final static String INTEGRATION_API = "INT_API";

  /**
   * Integration API override
   */
  public final static String INTEGRATION_API_OVERRIDE = "INT_OVR";  

  /**
   * Portfolio Analyst as operated from the Collaborate sub-product.
   */
  public final static String CS_PORTFOLIO_ANALYST = "PA";

  /**
   * Project Manager as operated from the Collaborate sub-product.
   */
  public final static String CS_PROJECT_MANAGER = "PM";
  
  /**
   * All-static class needs no ctor's
   */
  private EngineType()
  {
  }  
}

//end of file
