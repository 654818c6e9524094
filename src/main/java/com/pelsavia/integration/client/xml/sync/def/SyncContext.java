/*
 * Carries the shared state of one sync run: the session, the reader and its request settings, a
 * reporter, and a new reference container that the persistence provider is built around, so both
 * see the same references. It also holds the object type being processed with its matching helper,
 * and the current project's XML id, database ids and whether it was created in this run.
 * setObjectType must run before getBOHelper gives a helper, and setCurrentProject before the
 * project getters give non-null values.
 */
package com.pelsavia.integration.client.xml.sync.def;

import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.bo.helper.BOHelperMap;
import com.pelsavia.integration.client.bo.object.Project;
import com.pelsavia.integration.client.xml.XMLProcessingException;
import com.pelsavia.integration.client.xml.io.Node;
import com.pelsavia.integration.client.xml.sync.SyncRuntimeException;
import com.pelsavia.integration.client.xml.sync.containers.ReferenceContainer;
import com.pelsavia.integration.client.xml.sync.persistence.PersistenceProvider;
import com.pelsavia.integration.client.xml.sync.persistence.PersistenceProviderFactory;
import com.pelsavia.integration.client.xml.sync.reader.Reader;
import com.pelsavia.integration.client.xml.sync.reporter.DOMReporterImpl;
import com.pelsavia.integration.client.xml.sync.reporter.Reporter;

import java.util.ArrayList;
import java.util.List;

public class SyncContext
{
  private final Session session;
  private final Reader reader;
  private final ReferenceContainer referenceContainer;
  private final PersistenceProvider persistenceProvider;
  private final RequestSettings requestSettings;
  private final Reporter reporter;
  private ObjectType objectType;
  private InternalBOHelper<? extends BusinessObject> boHelper = null;

  private boolean currentProjectCreated = false;
  private String currentProjectObjectId = null;
  private ObjectId currDbProjectObjectId = null;
  private ObjectId currDbProjectWBSObjectId = null;

  /**
   * Messages for the whole run; getMessages returns this live list.
   */
  private List<String> messages = new ArrayList<String>();

  public SyncContext(Session session, Reader reader)
  {
    this.session = session;
    this.reader = reader;
    // Created before the persistence provider because the factory receives it; both then share
    // this container.
    referenceContainer = new ReferenceContainer();
    persistenceProvider = PersistenceProviderFactory.createPersistenceProvider(session, referenceContainer);
    reporter = new DOMReporterImpl();
    requestSettings = reader.getRequestSettings();
  }

  public Session getSession()
  {
    return session;
  }

  public Reporter getReporter()
  {
    return reporter;
  }

  public PersistenceProvider getPersistenceProvider()
  {
    return persistenceProvider;
  }

  public Reader getReader()
  {
    return reader;
  }

  public RequestSettings getRequestSettings()
  {
    return requestSettings;
  }

  public ObjectType getObjectType()
  {
    return objectType;
  }

  public void setObjectType(String objectName) throws SyncRuntimeException
  {
    // Type and helper are both looked up by the given name, so the helper matches the type set
    // here.
    this.objectType = ObjectType.valueOf(objectName);
    if (this.objectType == null)
    {
      throw new SyncRuntimeException("Unrecognized object type: " + objectName + ".");
    }
    boHelper = (InternalBOHelper<? extends BusinessObject>) BOHelperMap.getBOHelper(objectName);
  }

  public InternalBOHelper<? extends BusinessObject> getBOHelper()
  {
    return boHelper;
  }

  public ReferenceContainer getReferenceContainer()
  {
    return referenceContainer;
  }

  public List<String> getMessages()
  {
    return messages;
  }

  public void addMessage(String msg)
  {
    messages.add(msg);
  }
  
  public String getCurrentProjectObjectId()
  {
    return currentProjectObjectId;
  }

  public ObjectId getCurrDbProjectObjectId()
  {
    return currDbProjectObjectId;
  }

  public ObjectId getCurrDbProjectWBSObjectId()
  {
    return currDbProjectWBSObjectId;
  }

  public boolean isCurrentProjectCreated()
  {
    return currentProjectCreated;
  }

  public void setCurrentProject(Node projectNode, Node projectDBNode)
  {
    // A null project node clears all three project ids.
    if (projectNode == null)
    {
      currentProjectObjectId = null;
      currDbProjectObjectId = null;
      currDbProjectWBSObjectId = null;
    }
    else
    {
      InternalBOHelper<? extends BusinessObject> helper = (InternalBOHelper<? extends BusinessObject>) BOHelperMap.getBOHelper("Project");

      try
      {
        // The node's XML-side object id, read with the Project helper; XML errors are rethrown
        // unchecked as SyncRuntimeException.
        currentProjectObjectId = projectNode.getObjectId(helper);
      }
      catch (XMLProcessingException e)
      {
        throw new SyncRuntimeException(e.getMessage(), e);
      }

      ObjectId projOid = ObjectId.fromString(currentProjectObjectId);

      if (projectDBNode == null)
      {
        // Without an explicit database node, the one registered in the reference container under
        // this XML id is used.
        projectDBNode = referenceContainer.getNode("Project", projOid);
      }

      currDbProjectObjectId = ObjectId.fromString(projectDBNode.getValue("ObjectId"));
      currDbProjectWBSObjectId = ObjectId.fromString(projectDBNode.getValue("WBSObjectId"));

      // The WBS id is needed; when the database node lacks it, it is loaded by project Id, but
      // only if the node at least has an ObjectId.
      if (currDbProjectWBSObjectId == null)
      {
        if (currDbProjectObjectId == null)
        {
          throw new SyncRuntimeException("Current project not found in database.");
        }

        // quotes in the project id are doubled so they stay inside the filter literal
        String projectId = projectNode.getValue("Id");
        // For example Id A'B gives the filter Id = 'A''B'.
        String projectFilter = "Id = '" + (projectId == null ? null : projectId.replace("'", "''")) + "'";
        String[] fields =
        { "ObjectId", "WBSObjectId" };
        // Only ObjectId and WBSObjectId are requested; a null or empty iterator means no project
        // with that Id exists.
        BOIterator<? extends BusinessObject> boIter = persistenceProvider.load(session, fields, projectFilter, null, helper);

        if (boIter == null || !boIter.hasNext())
        {
          throw new SyncRuntimeException("Current project not found in database.");
        }

        Project project = (Project) boIter.next();
        try
        {
          currDbProjectWBSObjectId = project.getWBSObjectId();
        }
        catch (BusinessObjectException e)
        {
          throw new SyncRuntimeException(e.getMessage(), e);
        }
        
        // Writes the loaded id back into the database node so later calls with the same node skip
        // this query.
        projectDBNode.setValue("WBSObjectId", currDbProjectWBSObjectId.toString());
      }

      // The project counts as created in this run when the container has a created id recorded for
      // its XML id.
      ObjectId createdProjOid = referenceContainer.getObjectIdCreated("Project", projOid);
      currentProjectCreated = createdProjOid != null;
    }
  }
}
