/*
 * Holds a fixed lookup from object names to table names, filled once by the static initializer and
 * read through objectNameToTableName. The constructors only forward to BusinessObject, so this map
 * is the class's only state of its own, and every instance and subclass shares it.
 */
package com.pelsavia.integration.client.bo.extended;

import com.pelsavia.bo.base.BusinessObjectDef;
import com.pelsavia.bo.common.PrmRowSet;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;

import java.util.HashMap;
import java.util.Map;

public class ObjectTableMapping extends BusinessObject
{
  /**
   * Static, so one map serves the whole class. Keys are matched exactly, including case.
   */
  private static Map<String, String> objectTableNames = new HashMap<>();

 
  static
  {
    // Pairs object names with their database tables.

    objectTableNames.put("Project", "project");
    objectTableNames.put("WBS", "projwbs");                   
    objectTableNames.put("Resource", "rsrc");                
    objectTableNames.put("ResourceRate", "rsrcrate");          
    objectTableNames.put("Activity", "task");              
    objectTableNames.put("ActivityStep", "taskproc");            
    objectTableNames.put("Assignment", "taskrsrc");   
  }


  /****************************************************************************/
  /*                              Constructors                                */
  /****************************************************************************/

  protected ObjectTableMapping(Session session, BusinessObjectDef boDef)
  {
    super(session, boDef);
  }

  protected ObjectTableMapping(Session session, BusinessObjectDef boDef, ObjectId objID)
    throws BusinessObjectException
  {
    super(session, boDef, objID);
  }

  protected ObjectTableMapping(Session session, BusinessObjectDef boDef, PrmRowSet data, 
    int rowIndex) throws BusinessObjectException
  {
    super(session, boDef, data, rowIndex);
  }


  /**
   * Returns the mapped table name, for example "Activity" gives "task". Any other key, such as
   * "activity" or null, gets null back from HashMap.get rather than an exception.
   */
  protected static String objectNameToTableName(String objectName)
  {
    return objectTableNames.get(objectName);
  }

}
