package com.pelsavia.infr.srvcs.workflow;

import com.pelsavia.common.workflow.WorkflowException;
import com.pelsavia.workflow.model.InstanceUpdate;
import com.pelsavia.workflow.model.PagedResults;
import com.pelsavia.workflow.model.WorkflowInstance;
import com.pelsavia.workflow.model.WorkflowTemplate2;

import java.util.List;

/**
 * The Workflow Service interface used to perform workflow operations.
 */
public interface WorkflowService
{
    /**
     * Returns whether the WF engine is initialized.
     */
    public boolean isWorkflowEngineInitialized();

    /**
     * Discard WF engine instance.
     * @throws WorkflowException
     */
    public void destroy() throws WorkflowException;

    /**
     * Add a new Workflow Template.
     *
     * @param template The Workflow Template object.
     * @return The WorkflowTemplateId value.
     * @throws WorkflowException if add failed.
     */
    public long createTemplate(WorkflowTemplate2 template) throws WorkflowException;

    /**
     * Update a Workflow Template.
     *
     * @param template The Workflow Template object.
     * @return The new version number.
     * @throws WorkflowException if update failed.
     */
    public long updateTemplate(WorkflowTemplate2 template) throws WorkflowException;

    /**
     * Delete a Workflow Template and ALL versions of it. For a version delete, use deleteTemplateForWorkflowId()
     *
     * @param templateId the Workflow Template ID.
     * @throws WorkflowException if template ID invalid or delete failed.
     */
    public void deleteTemplate(String templateId) throws WorkflowException;

    /**
     * Delete ALL versions for the given workflow IDs.
     *
     * @param workflowIds the Workflow IDs
     * @throws WorkflowException if template ID invalid or delete failed.
     */
    public void deleteTemplatesForWorkflowIds(List<String> workflowIds)
        throws WorkflowException;

    /**
     * Delete a specific Workflow Version.
     *
     * @param workflowVersionId the ID of Workflow Version; not the workflow name!!
     * @throws WorkflowException if template ID invalid or delete failed.
     */
    public void deleteTemplateForWorkflowId(String workflowVersionId)
            throws WorkflowException;


    /**
     * Deletes the workflow instance with the specified instance ID.
     *
     * @param instanceId Instance ID.
     * @throws WorkflowException if instance delete failed.
     */
    public void deleteInstance(String instanceId) throws WorkflowException;

    /**
     * Get the latest version of WorkflowTemplate.
     *
     * @param templateId the Workflow Template ID.
     * @return The Workflow Template object.
     * @throws WorkflowException if WorkflowTemplate not found.
     */
    public WorkflowTemplate2 getTemplate(String templateId) throws WorkflowException;


    /**
     * Get a specific version of WorkflowTemplate.
     *
     * @param pTemplateId the Workflow Template ID.
     * @param version    the Version Number.
     * @return The Workflow Template object.
     * @throws WorkflowException if WorkflowTemplate not found.
     */
    public WorkflowTemplate2 getVersionedTemplate(String pTemplateId, int version) throws WorkflowException;

    /**
     * Initiate a new instance of a Workflow.
     *
     * @param instance The Workflow Instance object.
     * @return The instance ID.
     * @throws WorkflowException if failed to initalize.
     */
    public long initiateWorkflow(WorkflowInstance instance) throws WorkflowException;

    /**
     * Advances the workflow instance on behalf of the specified user.
     *
     * @param instanceId Instance ID.
     * @param userId     User ID.
     * @return A boolean flag indicating if the action succeeded or failed.
     * @throws WorkflowException if failed to perform the advance operation.
     */
    public boolean advanceInstance(String instanceId, String userId) throws WorkflowException;

    /**
     * Advances the workflow instance.
     *
     * @param instanceId Instance ID.
     * @throws WorkflowException if failed to perform the advance operation.
     */
    public void advanceInstance(String instanceId) throws WorkflowException;

    /**
     * Rejects the workflow instance on behalf of the specified user.
     *
     * @param instanceId Instance ID.
     * @param userId     User ID.
     * @throws WorkflowException if failed to perform the reject operation.
     */
    public void rejectInstance(String instanceId, String userId) throws WorkflowException;

    /**
     * Retrieve list of instances in which workflow is waiting for action to be performed by the
     * specified user.
     *
     * @param userId     User ID.
     * @param userFilter Filter string.
     * @param startValue value of the first instance returned on the collection of instances
     * @param fetchSize  Max. number of instances to be returned
     * @return The paged results.
     * @throws WorkflowException if failed to retrieve instances.
     */
    public PagedResults getActionRequiredInstances(String userId, String userFilter,
                                              int startValue,int fetchSize)
                                            throws WorkflowException;



    /**
     * Get instance IDs of all instances in which workflow is waiting for action to be performed
     * by the specified user.
     *
     * @param pUserId User ID.
     * @return List of instance IDs.
     * @throws WorkflowException if failed to retrieve instance IDs.
     */
    public List<String> getActionRequiredInstanceIds(String pUserId) throws WorkflowException;


    /**
     * Get a detailed copy of an instance.
     *
     * @param instanceId Instance ID.
     * @return Workflow instance object.
     * @throws WorkflowException if instance not found.
     */
    public WorkflowInstance getInstance(String instanceId) throws WorkflowException;


    /**
     * Route a workflow instance to a user in the current active stage.
     *
     * @param instanceId Instance ID.
     * @param userId     User ID.
     * @throws WorkflowException if failed to route instance.
     */
    public void routeInstanceToUser(String instanceId, String userId) throws WorkflowException;

    /**
     * Retrieves a list of instances in which specified user is the initiator of the instance.
     *
     * @param initiator   User ID of the initiator.
     * @param userFilter The filter used to get the instances (completed, inprogress, etc..)
     * @param sinceDate a date, specified as milliseconds, used to filter the initiated date
     * @param startValue value of the first instance returned on the collection of instances
     * @param fetchSize  Max. number of instances to be returned
     * @param sortOrder Sort Order for creation date
     * @return The paged results.
     * @throws WorkflowException if retrieve failed.
     */
    public PagedResults getInitiatedInstancesSinceDate(String initiator, String userFilter, long sinceDate,
                                            int startValue, int fetchSize, String sortOrder ) throws WorkflowException;



    /**
     * Update the various attributes (Name, Due date, custom field, etc) associated with a Workflow
     * Instance
     *
     * @param update the instance update object.
     * @throws WorkflowException if the update failed.
     */
    public void updateInstance(InstanceUpdate update) throws WorkflowException;


}
