/*
 * Loads the Resource objects tied to this object's id through the inherited loadBusinessObjects,
 * joining the caller's filter with a ResourceCodeId$ condition. The constructors only forward to
 * BusinessObject. loadResources needs getObjectId to return a value, since its toString is
 * appended to the query text.
 */
package com.pelsavia.integration.client.bo.extended;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.BusinessObjectDef;
import com.pelsavia.bo.common.PrmRowSet;
import com.pelsavia.bo.schema.def.ResourceDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.Resource;
import com.pelsavia.integration.network.NetworkException;

import java.util.HashSet;
import java.util.Set;

public class ResourceCodeResources extends BusinessObject
{
  /****************************************************************************/
  /*                              Constructors                                */
  /****************************************************************************/

  protected ResourceCodeResources(Session session, BusinessObjectDef boDef)
  {
    super(session, boDef);
  }

  protected ResourceCodeResources(Session session, BusinessObjectDef boDef, ObjectId objID)
    throws BusinessObjectException
  {
    super(session, boDef, objID);
  }

  protected ResourceCodeResources(Session session, BusinessObjectDef boDef, PrmRowSet data, 
    int rowIndex) throws BusinessObjectException
  {
    super(session, boDef, data, rowIndex);
  }

  /*****************************************************************************/
  /*                         Information/Action Methods                        */
  /*****************************************************************************/

  protected BOIterator<Resource> loadResources(String[] fieldsToLoad, String whereClause, String orderByFields)
    throws ServerException, NetworkException, BusinessObjectException
  {
    
    // A null or empty clause drops out entirely. Otherwise the parentheses stop an "or" in the
    // caller's text from binding around the added "and": without them, "A or B and ResourceCodeId$
    // = 42" would match every row that satisfies A. A clause of only spaces is not treated as
    // empty here and gets wrapped too.
    if (whereClause == null || whereClause.equals(""))
      whereClause = "";
    else
      whereClause = "(" + whereClause + ") and ";
    
    // The code filter is appended after the caller's clause, so the result reads "(<caller>) and
    // ResourceCodeId$ = <id>".
    whereClause += "ResourceCodeId$ = ";
    
    whereClause += getObjectId().toString();
 
    // The set receives every name from Resource.getAllFields and goes to loadBusinessObjects as
    // callersWhereFields.
    Set callersWhereFields = new HashSet();
    
    String[] fields = Resource.getAllFields();
    for (int i = 0; i < fields.length; i++)
      callersWhereFields.add(fields[i]);

    // The internal default load fields are passed alongside the caller's fieldsToLoad and
    // orderByFields, and the two trailing arguments are null.
    return BusinessObject.loadBusinessObjects(session, ResourceDef.RESOURCE_DEF, 
               Resource.getInternalDefaultLoadFields(),
               fieldsToLoad, whereClause, orderByFields, 
               callersWhereFields, null, null);
  }
}
