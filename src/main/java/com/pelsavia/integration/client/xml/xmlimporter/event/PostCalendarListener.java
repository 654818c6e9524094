/*
 * Defers setting a Project's default activity calendar until the project-specific Calendars it
 * points to have been imported. Callers record Project and Calendar id pairs through
 * addDelayedProjActDefCalendar. When the completion event for project-specific Calendar arrives,
 * importEventNotification translates both ids of each pair through the context's reference
 * container. It then sends every resulting Project change in a single update call inside the
 * import transaction. Pairs whose Project or Calendar has no new id are dropped, the Calendar case
 * with a warning, and business, server and network failures are rethrown as XMLImporterException.
 */
package com.pelsavia.integration.client.xml.xmlimporter.event;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.bo.helper.BOHelperMap;
import com.pelsavia.integration.client.bo.object.Project;
import com.pelsavia.integration.client.xml.XMLProcessingException;
import com.pelsavia.integration.client.xml.xmlimporter.ImportContext;
import com.pelsavia.integration.client.xml.xmlimporter.XMLImporterException;
import com.pelsavia.integration.client.xml.xmlimporter.reference.ReferenceContainer2;
import com.pelsavia.integration.network.NetworkException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Sets Project.ActivityDefaultCalendarObjectId after the project-specific
 * Calendars have been imported.
 * 
 * The delayed Project/Calendar pairs are collected first; once the Calendar
 * import completes, each Project is updated with the ObjectId of its imported
 * Calendar.
 */
public class PostCalendarListener implements ImportEventsListener
{
  private ImportContext m_context = null;
  
  /**
   * Keyed by Project id, valued by Calendar id, both as passed to addDelayedProjActDefCalendar;
   * stays null until the first pair is added.
   */
  private Map<ObjectId, ObjectId> m_delayedProjActDefCalendar = null;
  
  private Logger m_logger = null;
  
  
  public PostCalendarListener(ImportContext context)
  {
    m_context = context;
    m_logger = context.getLogger();
  }
  
  
  public void importEventNotification(ImportEvent event, String objectName,
                                      boolean isProjectSpecific) throws
      XMLImporterException,
      XMLProcessingException
  {
    // Only the completion of project-specific Calendars triggers the update; global Calendar
    // completions and every other event are ignored.
    if (event == ImportEvent.OBJECT_COMPLETED &&
        "Calendar".equals(objectName) && isProjectSpecific)
    {
      // With no recorded pairs there is nothing to update, so no helper call is made at all.
      if (m_delayedProjActDefCalendar == null || m_delayedProjActDefCalendar.isEmpty())
      {
        return;
      }
      
      try
      {
        ReferenceContainer2 referenceContainer = m_context.getDbLookup();
        
        List<BusinessObject> projList = new ArrayList<BusinessObject>();
        
        Iterator<Entry<ObjectId, ObjectId>> iterProj = m_delayedProjActDefCalendar.entrySet().iterator();
        
        Entry<ObjectId, ObjectId> eProj = null;
        
        while (iterProj.hasNext())
        {
          eProj = iterProj.next();
          
          // A Project with no new id under its recorded id is skipped without a log entry, unlike
          // a missing Calendar below.
          ObjectId projOid = referenceContainer.getNewId("Project", eProj.getKey());
          
          if (projOid == null)
          {
            continue;
          }
          
          ObjectId calOid = referenceContainer.getNewId("Calendar", eProj.getValue());
          
          if (calOid == null)
          {
            m_logger.log(Level.WARNING, "Project (" + projOid + "): ActivityDefaultCalendarObjectId skipped since referenced Calendar cannot be found.");
            continue;
          }
          
          // The Project object is built from the session and the translated id only, and carries
          // the calendar id set on the next line.
          Project proj = new Project(m_context.getSession(), projOid);
          
          proj.setActivityDefaultCalendarObjectId(calOid);
          
          projList.add(proj);
           
        }
        
        // All collected Projects go to the Project helper in one update call within the import
        // transaction; if every pair was skipped, an empty list is passed.
        InternalBOHelper<? extends BusinessObject> boHelper = (InternalBOHelper<? extends BusinessObject>) BOHelperMap.getBOHelper("Project");
        boHelper.update(m_context.getSession(), projList, null, m_context.getTransactionId());
        
        
      }
      catch (BusinessObjectException e)
      {
        // Business, server and network failures are wrapped so callers deal only with
        // XMLImporterException, keeping the original as cause.
        throw new XMLImporterException(e.getMessage(), e);
      }
      catch (ServerException e)
      {
        throw new XMLImporterException(e.getMessage(), e);
      }
      catch (NetworkException e)
      {
        throw new XMLImporterException(e.getMessage(), e);
      }
      
    }
  }
  
  
  /**
   * Creates the map on first use; a later call with the same Project id replaces the Calendar id
   * recorded earlier for it.
   */
  public void addDelayedProjActDefCalendar(ObjectId projectObjectId, ObjectId calendarObjectId)
  {
    if (m_delayedProjActDefCalendar == null)
    {
      m_delayedProjActDefCalendar = new HashMap<ObjectId, ObjectId>();
    }
    m_delayedProjActDefCalendar.put(projectObjectId, calendarObjectId);
  }
  
}
