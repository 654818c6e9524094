package com.pelsavia.integration.client.xml.xmlimporter.event;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.bo.helper.BOHelperMap;
import com.pelsavia.integration.client.bo.object.Project;
import com.pelsavia.integration.client.xml.XMLProcessingException;
import com.pelsavia.integration.client.xml.xmlimporter.XMLImporterException;
import com.pelsavia.integration.client.xml.xmlimporter.ImportContext;
import com.pelsavia.integration.client.xml.xmlimporter.reference.ReferenceContainer2;
import com.pelsavia.integration.network.NetworkException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * <p>This listener handles the import of "Calendar" objects referenced by 
  * project objects. Accomplishing this requires deferred processing: the
  * Project.ActivityDefaultCalendarObjectId can only be set once the
  * referenced Calendar has been imported.</p>
  *
  * <p>calendarByProject holds the Project -> Calendar ObjectId associations
  * registered during the import. When the import of project-specific
  * Calendar objects has completed, both ObjectIds are resolved to the
  * imported objects and the projects are updated in bulk. The following
  * shows such references within an XML file:</p>
  *
  * <pre>
  * &lt;Globals&gt;
  *   &lt;Calendar&gt;
  *     &lt;ObjectId&gt;1&lt;/ObjectId&gt;
  *     &lt;Name&gt;CAL 1&lt;/Name&gt;
  *   &lt;/Calendar&gt;
  * &lt;/Globals&gt;
  * &lt;Project&gt;
  *   &lt;ObjectId&gt;1&lt;/ObjectId&gt;
  *   &lt;Id&gt;PROJ 1&lt;/Id&gt;
  *   &lt;Name&gt;Project for CAL 1&lt;/Name&gt;
  *   &lt;ActivityDefaultCalendarObjectId&gt;1&lt;/ActivityDefaultCalendarObjectId&gt;
  * &lt;/Project&gt;
  * &lt;Project&gt;
  *   &lt;ObjectId&gt;2&lt;/ObjectId&gt;
  *   &lt;Id&gt;PROJ 2&lt;/Id&gt;
  *   &lt;Name&gt;Another Project for CAL 1&lt;/Name&gt;
  *   &lt;ActivityDefaultCalendarObjectId&gt;1&lt;/ActivityDefaultCalendarObjectId&gt;
  * &lt;/Project&gt;
  * </pre>
  * <br><br>
 * 
 *
 */
public class ProjectCalendarImportListener implements ImportEventsListener
{
    /**
     * The map stays null until the first registration, and a later registration for the same
     * Project replaces the earlier Calendar.
     */
    private Map<ObjectId, ObjectId> calendarByProject = null;
    private ImportContext context = null;
    private Logger logger = null;

    /**
     * <p>Constructs an instance of ProjectCalendarImportListener, which helps
     * handle the importation Calendar objects into a target database.</p>
     *
     * @param context import context
     */
    public ProjectCalendarImportListener(ImportContext context)
    {
        this.context = context;
        this.logger = context.getLogger();
    }

    public void importEventNotification(final ImportEvent event,
                                        final String objectName,
                                        final boolean isProjectSpecific)
        throws XMLImporterException,
               XMLProcessingException
    {
        // Work happens only when project-specific Calendar objects have completed, because only
        // then can both ObjectIds be resolved.
        if(event != ImportEvent.OBJECT_COMPLETED ||
           !"Calendar".equals(objectName) || !isProjectSpecific)
        {
            return;
        }

        if(calendarByProject == null || calendarByProject.isEmpty())
        {
            // No project calendar references were registered
            return;
        }

        try
        {
            // Keys and values are XML ObjectIds; getImportedObjectId translates them into the ids
            // of the imported database objects.
            ReferenceContainer2 referenceContainer = context.getDbLookup();
            List<BusinessObject> projList = new ArrayList<BusinessObject>();
            for(Map.Entry<ObjectId, ObjectId> entry: calendarByProject.entrySet())
            {
                // Retrieve the new Project ObjectId, to which the Calendar
                // should be bound
                ObjectId projOid =
                    referenceContainer.getNewId("Project", entry.getKey());
                // A Project that was not imported is skipped without logging.
                if(projOid == null)
                    continue; // Defensive

                // Retrieve the new Calendar ObjectId, which will be set into
                // the project's ActivityDefaultCalendarObjectId field
                ObjectId calOid =
                    referenceContainer.getNewId("Calendar", entry.getValue());
                // A Calendar that cannot be resolved leaves that project's default calendar
                // unchanged and does not stop the rest.
                if(calOid == null)
                {
                    // If a calendar was not found, log a warning and skip
                    // this project
                    logger.log(Level.WARNING, "Project (" + projOid +
                               "): ActivityDefaultCalendarObjectId skipped " +
                               "since referenced Calendar cannot be found.");

                    continue;
                }

                // Modify the project for bulk update
                Project proj = new Project(context.getSession(), projOid);
                proj.setActivityDefaultCalendarObjectId(calOid);
                projList.add(proj);
            }

            // Perform bulk update
            InternalBOHelper<? extends BusinessObject> boHelper =
                    (InternalBOHelper<? extends BusinessObject>)
                        BOHelperMap.getBOHelper("Project");

            // The update runs even when projList is empty.
            boHelper.update(context.getSession(),
                            projList,
                            null,
                            context.getTransactionId());
        }
        catch(BusinessObjectException bObjEx)
        {
            throw new XMLImporterException(bObjEx.getMessage(), bObjEx);
        }
        catch(ServerException svrEx)
        {
            throw new XMLImporterException(svrEx.getMessage(), svrEx);
        }
        catch(NetworkException netwEx)
        {
            throw new XMLImporterException(netwEx.getMessage(), netwEx);
        }
    }

    /**
     * <p>Registers the ObjectId of a Project object with the ObjectId of the
     * Calendar it references, for example:
     * <ul>
     * <li>Project A -> Calendar A_1</li>
     * <li>Project B -> Calendar B_1</li>
     * <li>Project C -> Calendar A_1</li>
     * </ul>
     * </p>
     *
     * @param projectObjectId ObjectId of the referenced Project
     *
     * @param calendarObjectId ObjectId of the referenced Calendar
     */
    public void registerProjectCalendar(final ObjectId projectObjectId,
                                        final ObjectId calendarObjectId)
    {
        // The map is created lazily, so a listener that never registers anything returns early
        // when notified.
        if(calendarByProject == null)
        {
            calendarByProject = new HashMap<ObjectId, ObjectId>();
        }

        calendarByProject.put(projectObjectId, calendarObjectId);
    }
}
