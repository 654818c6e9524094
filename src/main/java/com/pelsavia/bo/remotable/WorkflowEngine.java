package com.pelsavia.bo.remotable;

import com.pelsavia.bo.common.PRequest;
import com.pelsavia.bre.SubSystemFacadeFactory;
import com.pelsavia.common.workflow.WorkflowException;
import com.pelsavia.workflow.model.InstanceUpdate;
import com.pelsavia.workflow.model.PagedResults;
import com.pelsavia.workflow.model.WorkflowInstance;
import com.pelsavia.workflow.model.WorkflowTemplate2;

import java.util.List;

/**
 * Remote front for the workflow engine. Each call resolves the subsystem facade of req.getDBID()
 * afresh. req only picks the database: no user from req reaches the engine, so any user involved
 * is passed explicitly.
 */
public class WorkflowEngine
{
  
  /** Destroy the engine instance
   * 
   * @param req Request context [user, database, ...]
   * @exception WorkflowException in case of failure
   */
  public void destroy(PRequest req)
    throws WorkflowException
  {
    // Only the engine of req's database is addressed.
    SubSystemFacadeFactory.getSubSystemFacade(req.getDBID()).destroy();
  }

  
  /**
   * Create a new workflow template
   * 
   * @param req PRequest context [user, database, ...]
   * @param templateTO WorkflowTemplate2 to be created
   * @return version new version number 
   * @exception WorkflowException in case of errors on template insert
   */
  public long createTemplate(PRequest req, WorkflowTemplate2 templateTO)
    throws WorkflowException
  {
    // Returns the version number the facade assigns to the new template.
    return SubSystemFacadeFactory.getSubSystemFacade(req.getDBID()).createTemplate(templateTO);
  }
  
  /**
   * Update an existing workflow template
   * 
   * @param req PRequest context [user, database, ...]
   * @param templateTO template to update
   * @return version new version number 
   * @exception WorkflowException in case of errors on template update
   */
  public long updateTemplate(PRequest req, WorkflowTemplate2 templateTO)
    throws WorkflowException
  {
    // Returns the new version number reported by the facade.
    return SubSystemFacadeFactory.getSubSystemFacade(req.getDBID()).updateTemplate(templateTO);
  }
  
  
  /** Delete the template.
   * 
   * @param req PRequest context [user, database, ...]
   * @param templateId the internal workflow id of templates
   * @exception WorkflowException in case of failure
   */
  public void deleteTemplate(PRequest req, String templateId)
    throws WorkflowException
  {
    // Takes the engine's internal template ID; deleteTemplateForWorkflowId takes a workflow ID
    // instead.
    SubSystemFacadeFactory.getSubSystemFacade(req.getDBID()).deleteTemplate(templateId);
  }  
  
  /** Delete the instance.
   * 
   * @param req PRequest context [user, database, ...]
   * @param instanceId the internal id of instance
   * @exception WorkflowException in case of failure
   */
  public void deleteInstance(PRequest req, String instanceId)
    throws WorkflowException
  {
    SubSystemFacadeFactory.getSubSystemFacade(req.getDBID()).deleteInstance(instanceId);
  }
  
  /** Get the current template for the provided id
   * 
   * @param req PRequest context [user, database, ...]
   * @param templateId the internal workflow id of template of interest
   * @return the newest version of the template
   * @exception WorkflowException in case of failure
   */
  public WorkflowTemplate2 getTemplate(PRequest req, String templateId)
    throws WorkflowException
  {
    // Newest version only; use getVersionedTemplate for an earlier one.
    return SubSystemFacadeFactory.getSubSystemFacade(req.getDBID()).getTemplate(templateId);
  }

  /** Get the versioned template for the provided id
   * 
   * @param req PRequest context [user, database, ...]
   * @param templateId the internal workflow id of template of interest
   * @param version the version of the template
   * @return the versioned template with the given version
   * @exception WorkflowException in case of failure
   */
  public WorkflowTemplate2 getVersionedTemplate(PRequest req, String templateId, int version)
    throws WorkflowException
  {
    return SubSystemFacadeFactory.getSubSystemFacade(req.getDBID()).getVersionedTemplate(templateId, version);
  }
  
  /** Check if engine is initialized
   * 
   * @param req PRequest context [user, database, ...]
   * @return true if initializing is completed
   */
  public boolean isWorkflowEngineInitialized(PRequest req)
  {
    // Declares no WorkflowException, unlike the other calls here.
    return SubSystemFacadeFactory.getSubSystemFacade(req.getDBID()).isWorkflowEngineInitialized();
  }
  
 
  
  /** Get the ids of the instances requiring action from the specified user
   *  
   * @param req PRequest context [user, database, ...]
   * @param userId the target user Id
   * @return List of instance ids requiring action from the user
   * @exception WorkflowException in case of failure getting the outstanding actions
   */
  public List<String> getActionRequiredInstanceIds(PRequest req, String userId)
    throws WorkflowException
  {
    // userId names the user whose pending actions are listed; it need not be the user in req.
    return SubSystemFacadeFactory.getSubSystemFacade(req.getDBID()).getActionRequiredInstanceIds(userId);
  }
  
  /**
   * Returns a paginated list of Workflow Instances which require action from the User. The list can be filtered
   * based on the workflow type parameter.
   *
   * @param req PRequest context [user, database, ...]
   * @param userId  the target user Id
   * @param workflowType filter for workflow type
   * @param firstResult @see
   * {@link PagedResults#getOffset() }
   * @param pagesize @see
   * {@link PagedResults#getFetchSize() }
   *
   * @return A {@link PagedResults paginated list} of Workflow Instances which require action from this User
   * @throws WorkflowException if any error occurs fetching the actions required from this User
   */
  public PagedResults getActionRequiredInstances(PRequest req, String userId, String workflowType, int firstResult, int pagesize) throws WorkflowException
  {
    // firstResult and pagesize reach the facade unchanged, so paging follows PagedResults offset
    // and fetch size.
    return SubSystemFacadeFactory.getSubSystemFacade(req.getDBID()).getActionRequiredInstances(
      userId, workflowType, firstResult, pagesize);
  }

  
  /** Get the instances of the workflows initiated by the specified user since the given date
   *  
   * @param req PRequest context [user, database, ...]
   * @param userId the target user Id
   * @param workflowType filter for workflow type
   * @param date time stamp of the workflows' start date
   * @param firstResult @see {@link PagedResults#getOffset()}
   * @param pagesize @see {@link PagedResults#getFetchSize()}
   * @param objectId filter
   * @return PagedResults instances matching request params
   * @exception WorkflowException in case of failure getting the instances for the user
   */
  public PagedResults getInitiatedInstancesSinceDate(PRequest req, String userId, String workflowType,
    long date, int firstResult, int pagesize, String objectId) throws WorkflowException 
  {
    // date is a long timestamp. objectId narrows the results and is passed on as given.
    return SubSystemFacadeFactory.getSubSystemFacade(req.getDBID())
      .getInitiatedInstancesSinceDate(userId, workflowType, date, 
                                      firstResult, pagesize, objectId);
  }
  
  /** Get the instance data
   *  
   * @param req PRequest context [user, database, ...]
   * @param instanceId ID of the instance
   * @return WorkflowInstance 
   * @exception WorkflowException in case of failure
   */
  public WorkflowInstance getInstance(PRequest req, String instanceId)
    throws WorkflowException
  {
    return SubSystemFacadeFactory.getSubSystemFacade(req.getDBID()).getInstance(instanceId);
  }

  /** Initiate a workflow instance
   * 
   * @param req PRequest context [user, database, ...]
   * @param instanceTO instance to initiate
   * @return instance ID
   * @exception WorkflowException in case of failure
   */
  public long initiateWorkflow(PRequest req, WorkflowInstance instanceTO)
    throws WorkflowException
  {
    // Returns the new instance ID as a long, while the other instance calls take it as a String.
    return SubSystemFacadeFactory.getSubSystemFacade(req.getDBID()).initiateWorkflow(instanceTO);
  }

    
  /** Advance the workflow instance for the target user
   * 
   * @param req PRequest context [user, database, ...]
   * @param workflowInstanceId ID of the current instance
   * @param userId ID of user performing the action
   * @return boolean result reported by the engine
   * @exception WorkflowException in case of error
   */
  public boolean advanceInstance(PRequest req, String workflowInstanceId, String userId)
    throws WorkflowException
  {
    // The acting user comes from userId, not from req.
    return SubSystemFacadeFactory.getSubSystemFacade(req.getDBID()).advanceInstance(workflowInstanceId, userId);
  }

  /** Update the workflow instance
   * 
   * @param req PRequest context [user, database, ...]
   * @param actionTO update to apply
   * @exception WorkflowException in case of error
   */
  public void updateInstance(PRequest req, InstanceUpdate actionTO)
    throws WorkflowException
  {
    SubSystemFacadeFactory.getSubSystemFacade(req.getDBID()).updateInstance(actionTO);
  }
  
  /** Reject the workflow instance for the target user
   * 
   * @param req PRequest context [user, database, ...]
   * @param workflowInstanceId ID of the current instance
   * @param userId ID of user performing the action
   * @exception WorkflowException in case of error
   */
  public void rejectInstance(PRequest req, String workflowInstanceId, String userId)
    throws WorkflowException
  {
    // As with advanceInstance, userId rather than req names the rejecting user.
    SubSystemFacadeFactory.getSubSystemFacade(req.getDBID()).rejectInstance(workflowInstanceId, userId);
  }
  
  /** Route the workflow instance to the target user
   * 
   * @param req PRequest context [user, database, ...]
   * @param workflowInstanceId ID of the current instance
   * @param userId ID of the target user
   * @exception WorkflowException in case of error
   */
  public void routeInstanceToUser(PRequest req, String workflowInstanceId, String userId) 
    throws WorkflowException
  {
    // userId here is the recipient of the instance, not the acting user.
    SubSystemFacadeFactory.getSubSystemFacade(req.getDBID()).routeInstanceToUser(workflowInstanceId, userId);
  }
  
  // Deletes the template associated with the given workflow id.
  public void deleteTemplateForWorkflowId(PRequest req, String workflowId) throws WorkflowException
  {
    // Takes a workflow ID, not the template ID that deleteTemplate expects.
    SubSystemFacadeFactory.getSubSystemFacade(req.getDBID()).deleteTemplateForWorkflowId(workflowId);
  }
  
}
