/*
 * Maps business object names to database table names through a static lookup table that is built
 * once when the class loads. The constructors only forward to BusinessObject, and
 * objectNameToTableName is static, so callers can translate names without an instance.
 */
package com.pelsavia.integration.client.bo.base;

import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;

import java.util.HashMap;
import java.util.Map;

public class UserFieldTitleBase extends BusinessObject {

    /****************************************************************************
     * Private class members
     ***************************************************************************/
    private static Map<String, String> hmObjectToTableName;    

    /**
     * Fills seven entries once in the static initializer; no shown code changes the map
     * afterwards, so every lookup sees the same fixed table.
     */
    static
    {
        hmObjectToTableName = new HashMap<String, String>();
        
        hmObjectToTableName.put("Project", "project");
        hmObjectToTableName.put("WBS", "projwbs");
        hmObjectToTableName.put("Resource", "rsrc");
        hmObjectToTableName.put("ResourceRate", "rsrcrate");
        hmObjectToTableName.put("Activity", "task");
        hmObjectToTableName.put("ActivityStep", "taskproc");
        hmObjectToTableName.put("Assignment", "taskrsrc");
    }

    
    protected UserFieldTitleBase(
            Session             session,
            BusinessObjectDef   boDef)
    {
        super(session,
              boDef);
    }

    protected UserFieldTitleBase(
            Session             session,
            BusinessObjectDef   boDef,
            ObjectId            objId
    ) throws BusinessObjectException 
    {
        super(session,
              boDef,
              objId);
    }

    protected UserFieldTitleBase(
                  Session             session,
                  BusinessObjectDef   boDef,
                  PrmRowSet           rowSet,
                  int                 iIndex
    ) throws BusinessObjectException 
    {
        super(session,
              boDef,
              rowSet,
              iIndex);
    }
    

    /****************************************************************************
     * objectNameToTableName()
     ***************************************************************************/
    protected static String objectNameToTableName(
            String sObjectName)
    {
        // Lookup is exact and case-sensitive: "Activity" gives "task", while "activity" or any
        // name not in the table gives null, as does a null name, since HashMap accepts a null key
        // but none is stored.
        return hmObjectToTableName.get(sObjectName);
    }
}
