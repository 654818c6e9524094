package com.pelsavia.integration.client.bo.internal;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.BusinessObjectDef;
import com.pelsavia.bo.common.PrmRowSet;
import com.pelsavia.bo.schema.def.ActivityDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.Activity;
import com.pelsavia.integration.network.NetworkException;

import java.util.HashSet;
import java.util.Set;

/**
 * The ActivityCodeObject is used internally by the system. Its API
 * is not guaranteed to be reliable across releases.
 */
public class ActivityCodeObject extends BusinessObject
{

  // protected constructor
  protected ActivityCodeObject(Session session, BusinessObjectDef bodef)
  {
    super(session, bodef);
  }

  // used by read/load operations
  protected ActivityCodeObject(Session session,
                               BusinessObjectDef bodef,
                               ObjectId oid)
    throws BusinessObjectException
  {
    super(session, bodef, oid);
  }

  // used by read/load operations
  protected ActivityCodeObject(Session session,
                               BusinessObjectDef bodef,
                               PrmRowSet crs,
                               int rowIndex)
    throws BusinessObjectException
  {
    super(session, bodef, crs, rowIndex);
  }

  /**
   * Loads the activity objects with the specified field values that have
   * been assigned the given code value.
   */
  protected BOIterator<Activity> loadActivities(String[] fields,
                                                String predicate,
                                                String order)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // add the object id as a predicate to only load activities
    // that match the value
    if (predicate == null || predicate.equals(""))
      predicate = ""; // could be null
    else
      predicate = "(" + predicate + ") and ";

    String activityCodeValueId = getObjectId().toString();

    // The caller's filter is parenthesised, so a top-level "or" in it stays inside the
    // filter and only activities with this code value are returned.
    predicate += "ActivityCodeId$ = " + activityCodeValueId;

    // Every Activity field is required, so any requested field is accepted.
    Set requiredFields = new HashSet();
    String[] allFields = Activity.getAllFields();
    for (int i=0; i<allFields.length; i++)
      requiredFields.add(allFields[i]);

    return (BOIterator<Activity>)loadIterator(session,
                                              ActivityDef.ACTIVITY_DEF,
                                              Activity.getInternalDefaultLoadFields(),
                                              fields,
                                              predicate,
                                              order,
                                              requiredFields,
                                              null,
                                              null);
  }

}
