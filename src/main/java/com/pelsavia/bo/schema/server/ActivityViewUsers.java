/*
 * Wraps one record of the ActivityViewUsersDef schema as a BusinessObject, linking an activity
 * view id to a user id. Each accessor reads or writes one id field through the inherited typed
 * methods, keyed by a constant from ActivityViewUsersDef.
 */
package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.ActivityViewUsersDef;
import com.pelsavia.common.value.ObjectId;

public class ActivityViewUsers extends BusinessObject
{
  /**
   * Passes a null object id to the base class, unlike the other constructor, which passes the
   * caller's id.
   */
  public ActivityViewUsers()
    throws PhoenixException
  {
    super(ActivityViewUsersDef.ACTIVITYVIEWUSERS_DEF, null);
  }

  public ActivityViewUsers(ObjectId objID)
    throws PhoenixException
  {
    super(ActivityViewUsersDef.ACTIVITYVIEWUSERS_DEF, objID);
  }

  public void setActivityViewId(ObjectId activityViewId)
    throws PhoenixException
  {
    setIdField(ActivityViewUsersDef.ID_ActivityViewId, activityViewId);
  }
  public void setUserId(ObjectId userId)
    throws PhoenixException
  {
    setIdField(ActivityViewUsersDef.ID_UserId, userId);
  }

  public ObjectId getActivityViewId()
    throws PhoenixException
  {
    return getIdField(ActivityViewUsersDef.ID_ActivityViewId);
  }
  public ObjectId getUserId()
    throws PhoenixException
  {
    return getIdField(ActivityViewUsersDef.ID_UserId);
  }
}
