/*
 * Maps seven business object names to database table names through a static lookup that
 * objectNameToTableName reads; the constructors only forward to BusinessObject.
 */
package com.pelsavia.integration.client.bo.internal;

import com.pelsavia.bo.base.BusinessObjectDef;
import com.pelsavia.bo.common.PrmRowSet;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;

import java.util.HashMap;
import java.util.Map;

/**
 * PM Database table names.
 *
 * @hidden
 */
public class ObjectTableNames extends BusinessObject
{
   /**
    * Written only by the static block below, so every caller of objectNameToTableName sees the
    * same seven entries.
    */
   private static Map<String, String> tableNamesByObject = new HashMap<String, String>();

   static
   {
      tableNamesByObject.put("Project", "project");
      tableNamesByObject.put("WBS", "projwbs");
      tableNamesByObject.put("Resource", "rsrc");
      tableNamesByObject.put("ResourceRate", "rsrcrate");
      tableNamesByObject.put("Activity", "task");
      tableNamesByObject.put("ActivityStep", "taskproc");
      tableNamesByObject.put("Assignment", "taskrsrc");
   }

   protected ObjectTableNames(Session session, BusinessObjectDef busObjDef)
   {
      super(session, busObjDef);
   }

   protected ObjectTableNames(Session session, BusinessObjectDef busObjDef,
                              ObjectId key)
      throws BusinessObjectException
   {
      super(session, busObjDef, key);
   }

   /**
    * from PrmRowSet constructor
    */
   protected ObjectTableNames(Session session, BusinessObjectDef busObjDef,
                              PrmRowSet rowSet, int rowIndex)
      throws BusinessObjectException
   {
      super(session, busObjDef, rowSet, rowIndex);
   }
   
   protected static String objectNameToTableName(String objectName) 
   {
     // Keys match exactly and case-sensitively. "Project" gives "project", but "project" or any
     // unlisted name gives null.
     return tableNamesByObject.get(objectName);      
   }
}
