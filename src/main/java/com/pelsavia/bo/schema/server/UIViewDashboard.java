package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.UIViewDashboardDef;
import com.pelsavia.common.value.ObjectId;

/**
 * Data object class for BOType UIVIEWDASHBOARD from Schema table
 */
public class UIViewDashboard extends BusinessObject
{
 /**
  * Constructs a new data object with no initialized BOID
  * @throws PhoenixException
  */
  public UIViewDashboard() throws PhoenixException
  {
    // Null leaves the BOID unset. Field positions come from
    // UIViewDashboardDef.UIVIEWDASHBOARD_DEF, not from UIVIEW_DEF.
    super(UIViewDashboardDef.UIVIEWDASHBOARD_DEF,null);
  }

  /**
   * Constructs a data object with specified ObjectId.
   *
   * @param objID the ObjectId specifying the BOId for this object
   * @throws PhoenixException
   */
  public UIViewDashboard(ObjectId objID) throws PhoenixException
  {
    super(UIViewDashboardDef.UIVIEWDASHBOARD_DEF,objID);
  }

  /**
   * Implements setting method for DASHBOARDID fields.
   *
   * @param value the value of DASHBOARDID being set
   * @throws PhoenixException
   */
  public void setDashboardId(ObjectId value) throws PhoenixException
  {
    // In this class index 0 is DASHBOARDID. UIVIEWID moves to index 1, unlike UIView where it sits
    // at 0.
    setIdField(UIViewDashboardDef.ID_DashboardId,value);
  }


  /**
   * Implements setting method for UIVIEWID fields.
   *
   * @param value the value of UIVIEWID being set
   * @throws PhoenixException
   */
  public void setUIViewId(ObjectId value) throws PhoenixException
  {
    // This links the row to a UIView through an ObjectId only; no check here that such a view
    // exists.
    setIdField(UIViewDashboardDef.ID_UIViewId,value);
  }


  /**
   * Implements setting method for SEQUENCENUM fields.
   *
   * @param value the value of SEQUENCENUM being set
   * @throws PhoenixException
   */
  public void setSequenceNum(int value) throws PhoenixException
  {
    // Plain int with no range check in this class; it orders nothing by itself.
    setInt(UIViewDashboardDef.ID_SequenceNum,value);
  }


  /**
   * Implements getting method for DASHBOARDID fields.
   *
   * @return DASHBOARDID
   * @throws PhoenixException
   */
  public ObjectId getDashboardId() throws PhoenixException
  {
    return getIdField(UIViewDashboardDef.ID_DashboardId);
  }


  /**
   * Implements getting method for UIVIEWID fields.
   *
   * @return UIVIEWID
   * @throws PhoenixException
   */
  public ObjectId getUIViewId() throws PhoenixException
  {
    return getIdField(UIViewDashboardDef.ID_UIViewId);
  }


  /**
   * Implements getting method for SEQUENCENUM fields.
   *
   * @return SEQUENCENUM
   * @throws PhoenixException
   */
  public int getSequenceNum() throws PhoenixException
  {
    return getInt(UIViewDashboardDef.ID_SequenceNum);
  }


}
