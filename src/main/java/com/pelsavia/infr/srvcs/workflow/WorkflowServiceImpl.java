/*
 * Stores and runs workflow templates and instances on a jBPM engine whose database is set up
 * through Hibernate. setSettingsManager and setDatabaseId must be called before init, which reads
 * the repository settings, builds the Hibernate configuration, hands it to a new delegate and sets
 * the initialized flag. Every other public operation first checks that flag, takes a fresh
 * JbpmContext from the delegate, does its work and closes the context in a finally block, logging
 * any failure with the database id and rethrowing it as a WorkflowException. Templates are
 * converted to jPDL XML and deployed as process definitions. Instance state lives in process
 * context variables, including Status, lastTransition and the per-stage maps kept up by the
 * delegate.
 */
package com.pelsavia.infr.srvcs.workflow;

import com.pelsavia.common.PasswordCipher;
import com.pelsavia.common.db.DatabaseURLParser;
import com.pelsavia.common.workflow.RoutingType;
import com.pelsavia.common.workflow.WorkflowAction;
import com.pelsavia.common.workflow.WorkflowException;
import com.pelsavia.common.workflow.WorkflowStatus;
import com.pelsavia.infr.admin.SettingsManager;
import com.pelsavia.infr.log.LogMgrRegistry;
import com.pelsavia.infr.srvcs.DatabaseService;
import com.pelsavia.infr.srvcs.workflow.handlers.AssignUserHandler;
import com.pelsavia.workflow.model.InstanceUpdate;
import com.pelsavia.workflow.model.PagedResults;
import com.pelsavia.workflow.model.StageReview;
import com.pelsavia.workflow.model.WorkflowInstance;
import com.pelsavia.workflow.model.WorkflowTemplate2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.hibernate.Query;
import org.hibernate.cfg.Configuration;
import org.jbpm.JbpmContext;
import org.jbpm.graph.def.Action;
import org.jbpm.graph.def.ProcessDefinition;
import org.jbpm.graph.exe.ProcessInstance;
import org.jbpm.graph.exe.Token;
import org.jbpm.graph.node.TaskNode;
import org.jbpm.taskmgmt.def.Task;
import org.jbpm.taskmgmt.exe.TaskInstance;

/**
 * Serves both the database-service and the workflow-service contract; each call opens its own
 * engine context, so the only state shared between calls is the fields below.
 */
public class WorkflowServiceImpl implements DatabaseService, WorkflowService {
    /**
     * Names under which the database id and the acting user are set as transient process variables
     * before tasks are ended or advanced. Transient variables are visible while the engine runs
     * but are not stored with the instance.
     */
    public static final String DATABASE_ID = "databaseId";

    public static final String USER_ID = "userId";

    /**
     * Created in init and used by every operation for JbpmContexts and for the stage id, status
     * and user maps; it is null until init has run.
     */
    protected WorkflowServiceImplDelegate delegate;
    private String databaseId;
    /**
     * Becomes true only at the very end of an init that fully succeeds; a blank repository URL or
     * any exception during init leaves it false.
     */
    protected boolean initialized;
    private SettingsManager settingsManager;

    /**
     * Class name passed into every template-to-jPDL conversion. Replacing it through
     * setDataProvider affects only templates converted afterwards.
     */
    protected String dataProvider = "com.pelsavia.bo.WorkflowEngineDataProvider";

    public WorkflowServiceImpl() {
    }

    public void setSettingsManager(SettingsManager settingsManager) {
        this.settingsManager = settingsManager;
    }

    public void setDatabaseId(String dbId) {
        this.databaseId = dbId;
    }

    /**
     * Converts the template to jPDL XML, parses it and deploys it, returning the id of the
     * deployed definition. On any failure the exception is rethrown, so the final return is never
     * reached with a null definition.
     */
    public long createTemplate(WorkflowTemplate2 template)
            throws WorkflowException {
        if (!initialized)
            throw new WorkflowException("Workflow Repository Not Initialized");
        JbpmContext context = delegate.getJbpmContext();
        ProcessDefinition processDefinition = null;
        try {
            String jpdlXml = WorkflowConverter.convertToJpdl(template,
                    this.dataProvider);
            processDefinition = ProcessDefinition.parseXmlString(jpdlXml);
            context.deployProcessDefinition(processDefinition);
        } catch (Exception e) {
            LogMgrRegistry.getLogger2(WorkflowServiceImpl.class).error(
                    "Failed to create template with template name: "
                            + templateName(template) + " for databaseId: "
                            + getDbId(), e);
            throw new WorkflowException(e.getMessage(), e);
        } finally {
            // Runs whether or not the deploy succeeded, so no context is left open; each method
            // below closes its context in the same way.
            context.close();
        }
        return processDefinition.getId();
    }

    /**
     * Looks up the newest deployed version whose name equals templateId. The conversion happens
     * while the context is still open, so all data it reads is loaded before close.
     */
    public WorkflowTemplate2 getTemplate(String templateId)
            throws WorkflowException {
        if (!initialized)
            throw new WorkflowException("Workflow Repository Not Initialized");
        JbpmContext context = delegate.getJbpmContext();
        WorkflowTemplate2 template;
        try {
            template = WorkflowConverter.convert(context.getGraphSession()
                    .findLatestProcessDefinition(templateId));
        } catch (Exception e) {
            LogMgrRegistry.getLogger2(WorkflowServiceImpl.class).error(
                    "Failed to load template with id: " + templateId
                            + " for databaseId: " + getDbId(), e);
            throw new WorkflowException(e.getMessage(), e);
        } finally {
            context.close();
        }
        return template;
    }

    /**
     * Same as getTemplate except that it asks for the exact version instead of the newest one.
     */
    public WorkflowTemplate2 getVersionedTemplate(String templateId,
            int version) throws WorkflowException {
        if (!initialized)
            throw new WorkflowException("Workflow Repository Not Initialized");
        JbpmContext context = delegate.getJbpmContext();
        WorkflowTemplate2 template;
        try {
            template = WorkflowConverter.convert(context.getGraphSession()
                    .findProcessDefinition(templateId, version));
        } catch (Exception e) {
            LogMgrRegistry.getLogger2(WorkflowServiceImpl.class).error(
                    "Failed to load template with id: " + templateId
                            + " and version: " + version + " for databaseId: "
                            + getDbId(), e);
            throw new WorkflowException(e.getMessage(), e);
        } finally {
            context.close();
        }
        return template;
    }

    /**
     * The id must parse as a long; a non-numeric id fails inside the try, and the resulting
     * NumberFormatException is logged and wrapped like any other error.
     */
    public WorkflowInstance getInstance(String instanceId)
            throws WorkflowException {
        if (!initialized)
            throw new WorkflowException("Workflow Repository Not Initialized");
        JbpmContext context = delegate.getJbpmContext();
        WorkflowInstance workflowInstance;
        try {
            workflowInstance = WorkflowConverter.convert(context
                    .getGraphSession().getProcessInstance(
                            Long.parseLong(instanceId)));
        } catch (Exception e) {
            LogMgrRegistry.getLogger2(WorkflowServiceImpl.class).error(
                    "Failed to load instance with id: " + instanceId
                            + " for databaseId: " + getDbId(), e);
            e.printStackTrace();
            throw new WorkflowException(e.getMessage(), e);
        } finally {
            context.close();
        }
        return workflowInstance;
    }

    /**
     * Loads the process instance by its numeric id and deletes it through the graph session; a
     * non-numeric id fails before anything is deleted.
     */
    public void deleteInstance(String instanceId) throws WorkflowException {
        if (!initialized)
            throw new WorkflowException("Workflow Repository Not Initialized");
        JbpmContext context = delegate.getJbpmContext();

        try {
            ProcessInstance processInstance = context.getGraphSession()
                    .getProcessInstance(Long.parseLong(instanceId));
            context.getGraphSession().deleteProcessInstance(processInstance);
        } catch (Exception e) {
            LogMgrRegistry
                    .getLogger2(WorkflowServiceImpl.class)
                    .error("Failed to deleteInstance for instanceId: "
                            + instanceId + " for databaseId: " + getDbId(), e);
            throw new WorkflowException(e.getMessage(), e);
        } finally {
            context.close();
        }
    }

    /**
     * Starts a new instance of the newest version of the template, copies the caller's fields into
     * context variables, sets up fresh stage maps, signals the instance out of its start node and
     * records the node it reaches as stage 1. The returned id is the one assigned when the
     * instance is saved.
     */
    public long initiateWorkflow(WorkflowInstance workflowInstance)
            throws WorkflowException {
        if (!initialized)
            throw new WorkflowException("Workflow Repository Not Initialized");
        JbpmContext context = delegate.getJbpmContext();
        ProcessInstance processInstance = null;
        try {
            ProcessDefinition definition = context.getGraphSession()
                    .findLatestProcessDefinition(
                            workflowInstance.getTemplateId());
            processInstance = new ProcessInstance(definition);
            processInstance.getContextInstance().setVariable("InstanceName",
                    workflowInstance.getName());
            processInstance.getContextInstance()
                    .setVariable("InstanceInitiator",
                            workflowInstance.getInitiatorUserId());
            processInstance.getContextInstance().setVariable(
                    "InstanceInitiatedDate",
                    workflowInstance.getInitiatedDate());
            processInstance.getContextInstance().setVariable("ObjectId",
                    workflowInstance.getObjectId());
            processInstance.getContextInstance().setVariable("ObjectType",
                    workflowInstance.getObjectType());
            processInstance.getContextInstance().setVariable("ObjectVersion",
                    workflowInstance.getObjectVersion());
            processInstance.getContextInstance().setVariable("Description",
                    workflowInstance.getDescription());
            processInstance.getContextInstance().setVariable("DueDate",
                    workflowInstance.getDueDate());
            processInstance.getContextInstance().setVariable("Status",
                    workflowInstance.getStatus());
            // Starts at advance; rejectInstance sets it to reject, and advanceInstance puts it
            // back to advance after resetting the stage maps.
            processInstance.getContextInstance().setVariable("lastTransition",
                    "advance");

            // These are the same three resets that advanceInstance performs when it resumes after
            // a rejection, so each new instance starts with empty stage data.
            delegate.initializeStageIdMap(processInstance);
            delegate.initializeStageStatusMap(processInstance);
            delegate.initializeStageUserDataMap(processInstance);

            try {
                // The first signal follows the start node's default transition, and the node the
                // root token lands on is stored under stage number 1.
                processInstance.signal();
                long nodeId = processInstance.getRootToken().getNode().getId();
                delegate
                        .addToStageIdMap(1, nodeId, processInstance);
            } catch (Exception e) {
                throw e;
            }

            // Persists the new instance so that getId below returns its stored id; this line is
            // reached only if signalling succeeded.
            context.save(processInstance);
        } catch (Exception e) {
            LogMgrRegistry.getLogger2(WorkflowServiceImpl.class).error(
                    "Failed to initiateWorkflow with name: "
                            + instanceName(workflowInstance)
                            + " for databaseId: " + getDbId(), e);
            throw new WorkflowException(e.getMessage(), e);
        } finally {
            context.close();
        }
        return processInstance.getId();
    }

    /**
     * Marks the current stage as rejected for the stage and for the user, sets lastTransition to
     * reject, then follows the transition named Reject. The current node must have a transition
     * with that exact name, otherwise the signal fails and the error is wrapped.
     */
    public void rejectInstance(String instanceId, String userId)
            throws WorkflowException {
        if (!initialized)
            throw new WorkflowException("Workflow Repository Not Initialized");
        JbpmContext context = delegate.getJbpmContext();
        try {
            ProcessInstance processInstance = context.getGraphSession()
                    .getProcessInstance(Long.parseLong(instanceId));
            // The stage key is the current node id as a string; advanceInstance and updateInstance
            // use the same key, so all three write to the same map entries.
            String key = String.valueOf(processInstance.getRootToken()
                    .getNode().getId());
            // Record the rejection for the current stage and for the user
            delegate.appendToStageStatusMap(key,
                    "IT_Rejected", processInstance);
            delegate.appendToStageUserMap(key, userId,
                    "IT_Rejected", processInstance);
            processInstance.getContextInstance().setVariable("lastTransition",
                    "reject");
            processInstance.signal("Reject");

            context.save(processInstance);
        } catch (Exception e) {
            LogMgrRegistry.getLogger2(WorkflowServiceImpl.class).error(
                    "Failed to rejectInstance with instanceId: " + instanceId
                            + " for databaseId: " + getDbId(), e);
            throw new WorkflowException(e.getMessage(), e);
        } finally {
            context.close();
        }
    }

    /**
     * Records userId's approval of the current stage and returns true only when that approval
     * moved the root token to a different node. For example, if the node id is 42 before and 57
     * after, the method returns true and 57 is stored under the next stage number.
     */
    public boolean advanceInstance(String instanceId, String userId)
            throws WorkflowException {
        if (!initialized)
            throw new WorkflowException("Workflow Repository Not Initialized");
        JbpmContext context = delegate.getJbpmContext();
        boolean advanced = false;
        try {
            ProcessInstance processInstance = context.getGraphSession()
                    .getProcessInstance(Long.parseLong(instanceId));
            // Both values are set before any task is ended or advanced, so handlers run by the
            // engine during those steps can read them.
            processInstance.getContextInstance().setTransientVariable(
                    DATABASE_ID, getDbId());
            processInstance.getContextInstance().setTransientVariable(USER_ID,
                    userId);
            context.save(processInstance);
            // Takes the first node-enter action of the current node and casts its handler to
            // AssignUserHandler. A node without a node-enter event or with a different first
            // handler fails here, and that error is wrapped.
            List actions = processInstance.getRootToken().getNode()
                    .getEvent("node-enter").getActions();
            AssignUserHandler actionHandler = (AssignUserHandler) ((Action) actions
                    .get(0)).getActionDelegation().getInstance();
            String routingType = actionHandler.getReviewType();

            // Captured before any task is touched, so the approval is filed under the stage the
            // user acted on, even if the token then moves on.
            String key = String.valueOf(processInstance.getRootToken()
                    .getNode().getId());

            long nodeId = processInstance.getRootToken().getNode().getId();
            // Once an instance has been rejected, the next advance clears all stage data and
            // restarts the numbering with the current node as stage 1, then sets lastTransition
            // back to advance.
            if (delegate.fromRejectTransition(processInstance)) {
                delegate.initializeStageStatusMap(processInstance);
                delegate.initializeStageUserDataMap(processInstance);
                delegate.initializeStageIdMap(processInstance);
                delegate
                        .addToStageIdMap(1, nodeId, processInstance);
                processInstance.getContextInstance().setVariable(
                        "lastTransition", "advance");
            }

            Collection collection = processInstance.getTaskMgmtInstance()
                    .getUnfinishedTasks(processInstance.getRootToken());

            // Only unfinished tasks on the root token that are assigned to userId are acted on.
            // Under sequential routing the handler passes the stage to the next reviewer;
            // otherwise the task is ended, and the task node's signal setting decides whether the
            // token moves. A user holding two such tasks triggers the branch twice, and a null
            // userId fails on equals.
            for (Iterator iterator = collection.iterator(); iterator.hasNext();) {
                TaskInstance taskInstance = (TaskInstance) iterator.next();
                if (userId.equals(taskInstance.getActorId())) {
                    if (RoutingType.SEQUENTIAL.toString().equals(routingType)) {
                        actionHandler.advanceInSequence(processInstance);
                    } else {
                        taskInstance.end();
                    }
                }
            }

            long nodeId2 = processInstance.getRootToken().getNode().getId();
            // The approval is recorded whether or not a task for userId was found above.
            delegate.appendToStageStatusMap(key,
                    "IT_Approved", processInstance);
            delegate.appendToStageUserMap(key, userId,
                    "IT_Approved", processInstance);
            // Unlike the transient value set earlier, this stores the last approving user as a
            // persistent variable.
            processInstance.getContextInstance().setVariable(USER_ID, userId);
            advanced = nodeId2 != nodeId;
            if (advanced) {
                // the token moved to another node, so record the next stage
                int stageNum = delegate.getNextStageNum(processInstance);
                delegate.addToStageIdMap(stageNum, nodeId2, processInstance);
            }
        } catch (Exception e) {
            LogMgrRegistry.getLogger2(WorkflowServiceImpl.class).error(
                    "Failed to advanceInstance with instanceId: " + instanceId
                            + " and userId: " + userId + " for databaseId: "
                            + getDbId(), e);
            throw new WorkflowException(e.getMessage(), e);
        } finally {
            context.close();
        }
        return advanced;
    }

    /**
     * Applies one reviewer's decision given as an InstanceUpdate. It stores a StageReview in
     * StageUserMap, ends or advances that reviewer's task, and then sets Status to Rejected,
     * Approved or InReview.
     */
    public void updateInstance(InstanceUpdate instanceUpdate)
            throws WorkflowException {
        if (!initialized) {
            throw new WorkflowException("Workflow Repository Not Initialized");
        }
        JbpmContext context = delegate.getJbpmContext();
        try {
            ProcessInstance processInstance = context.getGraphSession()
                    .getProcessInstance(Long.parseLong(instanceUpdate.getInstanceId()));
            processInstance.getContextInstance().setTransientVariable(
                    DATABASE_ID, getDbId());
            processInstance.getContextInstance().setTransientVariable(USER_ID,
                    instanceUpdate.getUserId());
            StageReview review = new StageReview();
            review.setId(instanceUpdate.getUserId());
            review.setModified(new Date());
            review.setComments(instanceUpdate.getComment());
            review.setDetails(instanceUpdate.getDetails());
            // Only the APPROVE and REJECT action names set a status. Any other action leaves the
            // review status null, and below that is handled like an approval when the routing is
            // sequential.
            if (WorkflowAction.APPROVE.name().equals(instanceUpdate.getAction())) {
                review.setStatus("IT_Approved");
            } else if (WorkflowAction.REJECT.name().equals(instanceUpdate.getAction())) {
                review.setStatus("IT_Rejected");
            }

            // Expects StageUserMap to have been created when the instance was started; if the
            // variable is missing, containsKey fails and the error is wrapped.
            Map stageUserMap = (Map) processInstance
                    .getContextInstance().getVariable("StageUserMap");
            Map stageUserDataMap = null;
            String key = String.valueOf(processInstance.getRootToken()
                    .getNode().getId());
            // Keeps one map per stage, keyed by reviewer id. A second review from the same user
            // for the same stage replaces the first.
            if (!stageUserMap.containsKey(key)) {
                stageUserDataMap = new HashMap();
            } else {
                stageUserDataMap = (Map) stageUserMap.get(key);
            }
            stageUserDataMap.put(review.getId(), review);
            stageUserMap.put(key, stageUserDataMap);

            // Setting the variable again stores the updated map on the instance.
            processInstance.getContextInstance().setVariable("StageUserMap",
                    stageUserMap);

            List actions = processInstance.getRootToken().getNode()
                    .getEvent("node-enter").getActions();
            AssignUserHandler actionHandler = (AssignUserHandler) ((Action) actions
                    .get(0)).getActionDelegation().getInstance();
            String routingType = actionHandler.getReviewType();
            Collection collection = processInstance.getTaskMgmtInstance()
                    .getUnfinishedTasks(processInstance.getRootToken());
            for (Iterator iterator = collection.iterator(); iterator.hasNext();) {
                TaskInstance taskInstance = (TaskInstance) iterator.next();
                // For the reviewer's own unfinished tasks: a sequential, non-rejecting review
                // advances to the next reviewer. A rejection, or any review under another routing
                // type, ends the task instead.
                if (review.getId().equals(taskInstance.getActorId())) {
                    if (RoutingType.SEQUENTIAL.toString().equals(routingType)
                            && !"IT_Rejected".equals(
                                    review.getStatus())) {
                        actionHandler.advanceInSequence(processInstance);
                    } else {
                        taskInstance.end();
                    }
                }
            }
            // Fetches the instance again by id before its Status variable is read.
            processInstance = context.getGraphSession().getProcessInstance(
                    Long.parseLong(instanceUpdate.getInstanceId()));
            // A Rejected status is final. Later updates still store their review and handle the
            // task, but they return here without changing Status; the finally block still closes
            // the context.
            if (WorkflowStatus.Rejected.name().equals(
                    processInstance.getContextInstance().getVariable("Status"))) {
                return;
            }
            // Choosing the status: this review rejects → Rejected; otherwise, if the root token is
            // on the node with exactly this name → Approved; otherwise → InReview.
            if ("IT_Rejected".equals(review.getStatus())) {

                processInstance.getContextInstance().setVariable("Status",
                        WorkflowStatus.Rejected.name());
            } else if ("end-state-b165212425914ea28359a6ad1a34c76d"
                    .equals(processInstance.getRootToken().getNode().getName())) {
                processInstance.getContextInstance().setVariable("Status",
                        WorkflowStatus.Approved.name());
            } else {
                processInstance.getContextInstance().setVariable("Status",
                        WorkflowStatus.InReview.name());
            }

        } catch (Exception e) {
            LogMgrRegistry
                    .getLogger2(WorkflowServiceImpl.class)
                    .error("Failed to update Instance with instanceId: "
                            + instanceUpdate.getInstanceId() + " for databaseId: "
                            + getDbId(), e);
            throw new WorkflowException(e.getMessage(), e);
        } finally {
            context.close();
        }
    }

    /**
     * Signals the root token along its default transition without setting a user, transient
     * variables or any stage map.
     */
    public void advanceInstance(String instanceId) throws WorkflowException {
        if (!initialized) {
            throw new WorkflowException("Workflow Repository Not Initialized");
        }
        JbpmContext context = delegate.getJbpmContext();
        try {
            ProcessInstance processInstance = context.getGraphSession()
                    .getProcessInstance(Long.parseLong(instanceId));
            processInstance.signal();

        } catch (Exception e) {
            LogMgrRegistry.getLogger2(WorkflowServiceImpl.class).error(
                    "Failed to advanceInstance with instanceId: " + instanceId
                            + " for databaseId: " + getDbId(), e);
            throw new WorkflowException(e.getMessage(), e);
        } finally {
            context.close();
        }
    }

    /**
     * Creates a new task instance for the task named Review Task on the current node and assigns
     * it to userId. The current node is loaded as a TaskNode through the Hibernate session, so the
     * instance must be at a task node that defines a task with exactly that name.
     */
    public void routeInstanceToUser(String instanceId, String userId)
            throws WorkflowException {
        if (!initialized) {
            throw new WorkflowException("Workflow Repository Not Initialized");
        }
        JbpmContext context = delegate.getJbpmContext();
        try {
            ProcessInstance processInstance = context.getGraphSession()
                    .getProcessInstance(Long.parseLong(instanceId));
            Token token = processInstance.getRootToken();
            TaskNode taskNode = (TaskNode) context.getSession().load(
                    TaskNode.class, token.getNode().getId());
            Task task = taskNode.getTask("Review Task");
            TaskInstance taskInstance = token.getProcessInstance()
                    .getTaskMgmtInstance().createTaskInstance(task, token);
            taskInstance.setActorId(userId);
        } catch (Exception e) {
            LogMgrRegistry.getLogger2(WorkflowServiceImpl.class).error(
                    "Failed to route instance with instanceId: " + instanceId
                            + " to user with userId: " + userId, e);
            throw new WorkflowException(e.getMessage(), e);
        } finally {
            context.close();
        }
    }

    /**
     * Returns one page of instances in which actorId holds an open, unsuspended task with the
     * given name, with the most recently started processes first. The query selects tasks, so a
     * process with two such tasks appears twice.
     */
    public PagedResults getActionRequiredInstances(String actorId,
            String taskName, int firstResult, int maxResults)
            throws WorkflowException {
        if (!initialized) {
            throw new WorkflowException("Workflow Repository Not Initialized");
        }
        JbpmContext context = delegate.getJbpmContext();

        PagedResults pageResults = null;
        try {
            Query query = context
                    .getSession()
                    .createQuery(
                            "select ti from org.jbpm.taskmgmt.exe.TaskInstance as ti, org.jbpm.graph.exe.ProcessInstance as pi"
                                    + " where ti.actorId = :actorId"
                                    + " and ti.processInstance = pi"
                                    + " and ti.isSuspended != true"
                                    + " and ti.name = :type"
                                    + " and ti.isOpen = true"
                                    + " order by pi.start desc ");
            query.setParameter("actorId", actorId);
            query.setParameter("type", taskName);
            // total number of matching tasks
            List taskList = query.list();
            int numRecords = taskList.size();

            query.setFirstResult(firstResult);
            query.setMaxResults(maxResults);
            taskList = query.list();
            List list = new ArrayList();
            Iterator iterator = taskList.iterator();
            while (iterator.hasNext()) {
                TaskInstance taskInstance = (TaskInstance) iterator.next();
                ProcessInstance processInstance = taskInstance.getProcessInstance();
                WorkflowInstance workflowInstance = WorkflowConverter.convert(processInstance);

                list.add(workflowInstance);
            }
            pageResults = new PagedResults(list, numRecords, firstResult,
                    maxResults);
        } catch (Exception e) {
            LogMgrRegistry.getLogger2(WorkflowServiceImpl.class).error(
                    "Failed to getActionRequiredInstances for userId: "
                            + actorId + " for databaseId: " + getDbId(), e);
            throw new WorkflowException(e.getMessage(), e);
        } finally {
            context.close();
        }
        return pageResults;

    }

    /**
     * Returns one page of instances started on or after sinceDate (milliseconds since the epoch)
     * whose InstanceInitiator variable equals initiator and whose ObjectType variable equals
     * objectType. It adds a Status filter only when a status is given.
     */
    public PagedResults getInitiatedInstancesSinceDate(String initiator,
            String objectType, long sinceDate, int firstResult,
            int maxResults, String status) throws WorkflowException {
        if (!initialized) {
            throw new WorkflowException("Workflow Repository Not Initialized");
        }
        JbpmContext context = delegate.getJbpmContext();

        PagedResults pageResults = null;
        String qTxtMiddle = "";
        String qTxtEnd = "";
        // Null, empty and All all mean no status filter. Any other value adds a third variable
        // join that must match Status exactly, and the same test below decides whether :status is
        // bound.
        if (!(status == null || "".equals(status) || "All".equals(status))) {
            qTxtMiddle = ", org.jbpm.context.exe.VariableInstance as vi3 ";
            qTxtEnd = "and vi3.processInstance = pi and vi3.name = 'Status' and vi3.value = :status ";
        }
        try {
            Query query = context
                    .getSession()
                    .createQuery(
                            "select pi from org.jbpm.graph.exe.ProcessInstance as pi, org.jbpm.context.exe.VariableInstance as vi, org.jbpm.context.exe.VariableInstance as vi2 "
                                    + qTxtMiddle
                                    + "where vi.processInstance = pi "
                                    + "and pi.start >= :date "
                                    + "and vi2.processInstance = pi "
                                    + "and vi.name = '"
                                    + "InstanceInitiator"
                                    + "' "
                                    + "and vi.value = :actorId "
                                    + "and vi2.name = '"
                                    + "ObjectType"
                                    + "' "
                                    + "and vi2.value = :type "
                                    + qTxtEnd
                                    + "order by pi.start desc ");

            query.setParameter("actorId", initiator);
            query.setParameter("type", objectType);
            query.setParameter("date", new java.util.Date(sinceDate));
            if (!(status == null || "".equals(status) || "All".equals(status))) {
                query.setParameter("status", status);
            }
            // we have to do this twice, since the result is paging. We need to
            // know how many results we really have...
            List results = query.list();

            int numRecords = results.size();

            query.setFirstResult(firstResult);
            if (maxResults > 0) {
                query.setMaxResults(maxResults);
            }
            results = query.list();
            List list = new ArrayList();
            Iterator iterator = results.iterator();
            while (iterator.hasNext()) {
                ProcessInstance processInstance = (ProcessInstance) iterator
                        .next();
                WorkflowInstance workflowInstance = WorkflowConverter.convert(processInstance);
                list.add(workflowInstance);
            }
            pageResults = new PagedResults(list, numRecords, firstResult,
                    maxResults);
        } catch (Exception e) {
            LogMgrRegistry.getLogger2(WorkflowServiceImpl.class).error(
                    "Failed to getActionRequiredInstances for userId: "
                            + initiator + " for databaseId: " + getDbId(), e);
            throw new WorkflowException(e.getMessage(), e);
        } finally {
            context.close();
        }
        return pageResults;
    }

    /**
     * Returns, as strings, the process instance ids of the tasks the engine's task list holds for
     * actorId, one entry per task, so an instance with several such tasks is listed more than
     * once.
     */
    public List<String> getActionRequiredInstanceIds(String actorId)
            throws WorkflowException {
        if (!initialized) {
            throw new WorkflowException("Workflow Repository Not Initialized");
        }
        JbpmContext context = delegate.getJbpmContext();
        List instanceList = null;
        try {
            try {
                // send the query, get the results.
                List tasks = context.getTaskList(actorId);
                instanceList = new ArrayList();
                Iterator iterator = tasks.iterator();
                while (iterator.hasNext()) {
                    TaskInstance taskInstance = (TaskInstance) iterator
                            .next();
                    ProcessInstance processInstance = taskInstance
                            .getProcessInstance();
                    instanceList.add(String.valueOf(processInstance
                            .getId()));
                }
            } catch (Exception e) {
                LogMgrRegistry.getLogger2(WorkflowServiceImpl.class).error(
                        "Failed to getActionRequiredInstanceIds for userId: "
                                + actorId + " for databaseId: " + getDbId(), e);
                throw new WorkflowException(e.getMessage(), e);
            }
        } finally {
            context.close();
        }
        return instanceList;
    }

    /**
     * Relies on the delegate that init creates, so it must be called after init.
     */
    public void destroy() {
        delegate.destroy();
    }

    /**
     * Reports only the flag set by init; it does not open a connection.
     */
    public boolean isWorkflowEngineInitialized() {
        return initialized;
    }

    /**
     * Deletes the latest version of a template. Nothing is deleted if any
     * instance still references that template.
     * 
     * @param templateId
     * @throws WorkflowException
     */
    public void deleteTemplate(String templateId) throws WorkflowException {
        if (!initialized)
            throw new WorkflowException("Workflow Repository Not Initialized");
        JbpmContext context = delegate.getJbpmContext();
        try {
            ProcessDefinition processDefinition = context.getGraphSession()
                    .findLatestProcessDefinition(templateId);
            // Counts the instances of that one definition id only, so the instances of older
            // versions do not block the deletion. If no definition has that name, the lookup gives
            // null and getId fails inside the try.
            if (context.getGraphSession().findProcessInstances(
                    processDefinition.getId()).size() == 0)
                // allow deletion only if no instances exist
                context
                        .getGraphSession()
                        .deleteProcessDefinition(
                                processDefinition);
        } catch (Exception e) {
            LogMgrRegistry.getLogger2(WorkflowServiceImpl.class).error(
                    "Failed to deleteTemplate for templateId: " + templateId
                            + " for databaseId: " + getDbId(), e);
            throw new WorkflowException(e.getMessage(), e);
        } finally {
            context.close();
        }
    }

    /**
     * Performs the same steps as createTemplate; the template is deployed as a new process
     * definition and its new id is returned.
     */
    public long updateTemplate(WorkflowTemplate2 template)
            throws WorkflowException {
        if (!initialized)
            throw new WorkflowException("Workflow Repository Not Initialized");
        JbpmContext context = delegate.getJbpmContext();
        ProcessDefinition processDefinition = null;
        try {
            String jpdlXml = WorkflowConverter.convertToJpdl(template,
                    this.dataProvider);
            processDefinition = ProcessDefinition.parseXmlString(jpdlXml);
            context.deployProcessDefinition(processDefinition);
        } catch (Exception e) {
            LogMgrRegistry.getLogger2(WorkflowServiceImpl.class).error(
                    "Failed to updateTemplate for templateName: "
                            + templateName(template) + " for databaseId: "
                            + getDbId(), e);
            throw new WorkflowException(e.getMessage(), e);
        } finally {
            context.close();
        }
        return processDefinition.getId();
    }

    public String getDbId() {
        return databaseId;
    }

    /**
     * Never throws. On a blank URL, a settings error or a missing library class, it logs the
     * problem, leaves initialized false and returns, so callers must check
     * isWorkflowEngineInitialized. Each call replaces the delegate with a new one.
     */
    public void init() {
        try {
            delegate = new WorkflowServiceImplDelegate();
            // Picks the WorkflowRepository settings of the Database.Instance entry whose id
            // attribute equals the configured database id.
            Map config = settingsManager.getAttributeDuplicatedSettingMapEx(
                    "Database.Instance", "id", getDbId(), "WorkflowRepository");
            // read the workflow repository database URL from the settings
            String databaseURL = (String) config.get("URL");

            String databaseUserName = "";
            String databasePassword = "";
            // A URL that is empty or only spaces leads to the else branch, which destroys the new
            // delegate. A null URL passes the first test and fails on trim, so the catch below
            // handles it.
            if (!("".equals(databaseURL)) && databaseURL.trim().length() >= 1) {

                // read the database user name from the settings
                databaseUserName = (String) config.get("UserName");

                // read and decrypt the database password from the settings
                databasePassword = PasswordCipher.decrypt((String) config.get("Password"));

                DatabaseURLParser dbUrlParser = new DatabaseURLParser(
                        databaseURL);
                String driverClass = dbUrlParser.getDriverName();
                // Any URL that the parser does not report as Oracle gets the SQL Server dialect.
                String dialect = (dbUrlParser.isOracle() ? "org.hibernate.dialect.Oracle9Dialect"
                        : "org.hibernate.dialect.SQLServerDialect");
                Configuration configuration = delegate
                        .createHibernateConfiguration();

                String dbConnectionPool = (String) config.get("EnableConnectionPooling");
                // Boolean.parseBoolean is true only for the text true, ignoring case; a missing or
                // other value leaves pooling settings unset.
                boolean dbEnableConnectionPooling = Boolean
                        .parseBoolean(dbConnectionPool);

                if (dbEnableConnectionPooling) {
                    String dbMaxConnections = (String) config.get("MaxConnections");
                    String dbConnectionTimeout = (String) config.get("Timeout");

                    // hibernate.c3p0.timeout expects a timeout in units of
                    // seconds
                    int dbConnectionTimeoutSeconds = (Integer
                            .parseInt(dbConnectionTimeout) + 499) / 1000;

                    // Converted with the same arithmetic as the timeout above.
                    String dbConnectionTestPeriod = (String) config
                            .get("ConnectionTestPeriod");
                    
                    // hibernate.c3p0.idle_test_period expects a timeout in units of
                    // seconds
                    int dbConnectionTestPeriodSeconds = (Integer
                            .parseInt(dbConnectionTestPeriod) + 499) / 1000;
                    
                    // Set c3p0 connection pooling properties for hibernate
                    configuration.setProperty("hibernate.c3p0.max_size", dbMaxConnections);
                    // MaxConnections is passed on as the raw settings string, while the timeout
                    // and test period are the converted second values.
                    configuration.setProperty("hibernate.c3p0.timeout", String
                            .valueOf(dbConnectionTimeoutSeconds));
                    configuration.setProperty("hibernate.c3p0.idle_test_period", String
                            .valueOf(dbConnectionTestPeriodSeconds));
                    
                }

                configuration.setProperty("hibernate.cache.provider_class",
                        "org.hibernate.cache.HashtableCacheProvider");
                configuration.setProperty("hibernate.dialect", dialect);
                configuration.setProperty(
                        "hibernate.connection.driver_class", driverClass);
                configuration.setProperty("hibernate.connection.url",
                        databaseURL);
                configuration.setProperty("hibernate.connection.username",
                        databaseUserName);
                configuration.setProperty("hibernate.connection.password",
                        databasePassword);

                // allow SSL connections to Oracle with anonymous cipher suites
                if (dbUrlParser.isOracle() && dbUrlParser.isSSL()) {
                    final String anonCipher = "(SSL_DH_anon_WITH_3DES_EDE_CBC_SHA, "
                            + "SSL_DH_anon_WITH_RC4_128_MD5, "
                            + "SSL_DH_anon_WITH_DES_CBC_SHA)";

                    configuration.setProperty(
                            "hibernate.connection.oracle.net.ssl_cipher_suites",
                            anonCipher);
                }
                // Handing the configuration over is the last step of the success path, after which
                // init marks the service as initialized.
                delegate.setConfiguration(configuration);
            } else {
                delegate.destroy();
                initialized = false;
                return;
            }
        } catch (Exception exception) {
            initialized = false;
            LogMgrRegistry.getLogger2(WorkflowServiceImpl.class).error(
                    "Failed to initialize workflow service for databaseId: "
                            + getDbId(), exception);
            return;
        } catch (NoClassDefFoundError noClassDefFoundError) {
            initialized = false;
            LogMgrRegistry.getLogger2(WorkflowServiceImpl.class).error(
                    "Failed to load required 3rd party jars",
                    noClassDefFoundError);
            return;
        }
        initialized = true;
    }

    public String getDataProvider() {
        return dataProvider;
    }

    public void setDataProvider(String dataProvider) {
        this.dataProvider = dataProvider;
    }

    /**
     * Used only to build log messages; returns null instead of failing when the template itself is
     * null.
     */
    private String templateName(WorkflowTemplate2 template) {
        if (template != null && template.getTemplateName() != null)
            return template.getTemplateName();
        return null;
    }

    /**
     * Same null handling as templateName, for the instance name in the initiateWorkflow log
     * message.
     */
    private String instanceName(WorkflowInstance workflowInstance) {
        if (workflowInstance != null && workflowInstance.getName() != null)
            return workflowInstance.getName();
        return null;
    }

    /**
     * A null or empty list returns before a context is opened. All ids share one context, and the
     * first failure stops the loop, so the ids after it are not attempted.
     */
    public void deleteTemplatesForWorkflowIds(List<String> workflowIds)
            throws WorkflowException {
        if (!initialized)
            throw new WorkflowException("Workflow Repository Not Initialized");

        if (workflowIds == null || workflowIds.isEmpty()) {
            return;
        }
        JbpmContext context = delegate.getJbpmContext();
        try {
            for (String id : workflowIds) {
                delegate.deleteTemplateForWorkflowId(context, id);
            }
        } catch (Exception e) {
            LogMgrRegistry
                    .getLogger2(WorkflowServiceImpl.class)
                    .error("Failed to deleteTemplates for workflow ids: "
                            + workflowIds + " for databaseId: " + getDbId(), e);
            throw new WorkflowException(e.getMessage(), e);
        } finally {
            context.close();
        }
    }

    /**
     * Single-id form of the method above: one context and one call to the delegate.
     */
    public void deleteTemplateForWorkflowId(String workflowId)
            throws WorkflowException {
        if (!initialized)
            throw new WorkflowException("Workflow Repository Not Initialized");

        JbpmContext context = delegate.getJbpmContext();
        try {
            delegate.deleteTemplateForWorkflowId(context, workflowId);
        } catch (Exception e) {
            LogMgrRegistry
                    .getLogger2(WorkflowServiceImpl.class)
                    .error("Failed to deleteTemplates for workflow id: "
                            + workflowId + " for databaseId: " + getDbId(), e);
            throw new WorkflowException(e.getMessage(), e);
        } finally {
            context.close();
        }
    }
}
