/*
 * Translates between jBPM process definitions and instances and the workflow model types
 * WorkflowTemplate2, WorkflowInstance and Stage. convertToJpdl builds a jPDL process-definition
 * document from a template: a process-start event carrying template data, a data-provider action,
 * a start state, one task node per stage chained by Advance transitions to a fixed end state, and
 * Reject transitions back to the first stage. convert(ProcessDefinition) reads a deployed
 * definition back by looking up the actions that convertToJpdl named with a stage index suffix and
 * parsing their bean configuration with XPath. convert(ProcessInstance) fills an instance from
 * context variables and describes the current stage through convert(ProcessInstance, Node), which
 * reads the node-enter handler and the open tasks.
 */
package com.pelsavia.infr.srvcs.workflow;

import com.pelsavia.common.workflow.RoutingType;
import com.pelsavia.infr.srvcs.workflow.handlers.AssignUserHandler;
import com.pelsavia.workflow.model.Stage;
import com.pelsavia.workflow.model.StageField;
import com.pelsavia.workflow.model.WorkflowInstance;
import com.pelsavia.workflow.model.WorkflowTemplate2;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathFactory;

import org.jbpm.context.exe.ContextInstance;
import org.jbpm.graph.def.Action;
import org.jbpm.graph.def.Node;
import org.jbpm.graph.def.ProcessDefinition;
import org.jbpm.graph.def.Transition;
import org.jbpm.graph.exe.ProcessInstance;
import org.jbpm.graph.node.TaskNode;
import org.jbpm.taskmgmt.exe.TaskInstance;
import org.jbpm.util.XmlUtil;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class WorkflowConverter
{
    public static final String INITIATE_WORKFLOW_ACTION = "InitiateWorkflowAction";
    /**
     * INITIATE_FIELDS_ACTION and ASSIGN_USER_ACTION are per-stage prefixes: createStageEvent
     * appends the zero-based stage index, so the third stage's actions are InitiateFieldsAction2
     * and AssignUserAction2, and convert(ProcessDefinition) rebuilds the same names from its
     * task-node counter.
     */
    public static final String INITIATE_FIELDS_ACTION = "InitiateFieldsAction";
    public static final String ASSIGN_USER_ACTION = "AssignUserAction";
    public static final String DATA_PROVIDER_ACTION = "DataProviderAction";

    /**
     * Every stage gets one Advance transition forward and one Reject transition back to the first
     * stage; findAdvanceSourceNode matches transitions on the Advance name.
     */
    public static final String ADVANCE_ACTION = "Advance";
    public static final String REJECT_ACTION = "Reject";

    /**
     * Name of the single end state written by convertToJpdl and compared with the root token's
     * node in convert(ProcessInstance) to detect a finished workflow, so both sides depend on this
     * one constant.
     */
    public static final String END_NODE_NAME = "end-state-b165212425914ea28359a6ad1a34c76d";

    /**
     * Takes the template id from the definition name and the template-level data from the
     * InitiateWorkflowAction configuration, then builds one Stage per TaskNode. The definition
     * must contain an action of that name.
     */
    public static WorkflowTemplate2 convert(ProcessDefinition definition) throws Exception
    {
        WorkflowTemplate2 templateTO = new WorkflowTemplate2();
        templateTO.setTemplateId(definition.getName());
        
        XPathFactory factory = XPathFactory.newInstance();
        XPath xPath = factory.newXPath();

        // Initiate Workflow Action
        @SuppressWarnings(value = "unchecked")
        String configuration = definition.getAction(INITIATE_WORKFLOW_ACTION).getActionDelegation().getConfiguration();
        
        DocumentBuilder documentBuilder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
        // The stored configuration holds sibling elements such as CategoryId, TemplateName and
        // TemplateOwner, as written by createInitiateWorkflowEvent, so it is wrapped in one
        // configuration root; the parser would reject several top-level elements.
        Document config = documentBuilder.parse(new ByteArrayInputStream(("<configuration>" + configuration + "</configuration>").getBytes("UTF-8")));
        
        // XPath string evaluation gives an empty string, not null, when the element is missing.
        String templateName = xPath.evaluate("//TemplateName/text()", config);
        String templateOwner = xPath.evaluate("//TemplateOwner/text()", config);
        String categoryId = xPath.evaluate("//CategoryId/text()", config);

        templateTO.setTemplateName(templateName);
        templateTO.setTemplateOwner(templateOwner);
        templateTO.setCategoryId(categoryId);

        // Field Attributes
        Map<String, String[]> fieldAttributes = new LinkedHashMap<String, String[]>();
        // Each FieldAttributes child becomes one entry, with its tag as the field name and its
        // text as a CSV list: a Status element holding a,b maps Status to {a, b}. An empty element
        // maps to an empty array, and the LinkedHashMap keeps document order.
        NodeList children = (NodeList) xPath.evaluate("//FieldAttributes/*", config, XPathConstants.NODESET);
        for (int i = 0; i < children.getLength(); i++)
        {
            String field = children.item(i).getNodeName();
            List<String> attList = getCsvAsList(children.item(i).getTextContent());
            fieldAttributes.put(field, attList.toArray(new String[attList.size()]));
        }
        templateTO.setFieldAttributes(fieldAttributes);
        
        // Stages
        int stageCount = 0;
        List<Stage> stages = new ArrayList<Stage>();
        // stageCount counts only TaskNodes, in the order getNodes returns them, and supplies the
        // suffix used to find each stage's actions, so it pairs with convertToJpdl's numbering
        // only when that order matches the stage order written.
        for (Iterator<? extends Node> iterator = definition.getNodes().iterator(); iterator.hasNext();)
        {
            Node node = iterator.next();
            if (node instanceof TaskNode)
            {                
                Stage stageTO = new Stage();                
                stageTO.setName(node.getName());
                stageTO.setId(String.valueOf(node.getId()));
                
                // Assign Users
                Action assignUserAction = definition.getAction(ASSIGN_USER_ACTION + stageCount);
                // Without a matching AssignUserAction the review type, routing type, project code
                // and users are never set on this stage.
                if (assignUserAction != null)
                {
                    configuration = assignUserAction.getActionDelegation().getConfiguration();
                    // config and configuration are reused for each stage, replacing the
                    // template-level document parsed earlier.
                    config = documentBuilder.parse(new ByteArrayInputStream(("<configuration>" + configuration + "</configuration>").getBytes("UTF-8")));
                    String reviewType = xPath.evaluate("//ReviewType/text()", config);
                    String routingType = xPath.evaluate("//RoutingType/text()", config);
                    String projectCode = xPath.evaluate("//ProjectCode/text()", config);
                    String users = xPath.evaluate("//Users/text()", config);
                    stageTO.setReviewType(reviewType);
                    stageTO.setRoutingType(routingType);
                    stageTO.setProjectCode(projectCode);
                    stageTO.setUsers(getCsvAsList(users));
                }
                // Review Fields
                List<StageField> fields = new ArrayList<StageField>();
                Action initiateFieldsAction = definition.getAction(INITIATE_FIELDS_ACTION + stageCount);
                if (initiateFieldsAction != null)
                {
                    configuration = initiateFieldsAction.getActionDelegation().getConfiguration();
                    config = documentBuilder.parse(new ByteArrayInputStream(("<configuration>" + configuration + "</configuration>").getBytes("UTF-8")));
                    // Each Fields child is one StageField with the tag as name, the state
                    // attribute as state and the text as value; every child needs a state
                    // attribute, which createStageEvent always writes.
                    children = (NodeList) xPath.evaluate("//Fields/*", config, XPathConstants.NODESET);
                    for (int i = 0; i < children.getLength(); i++)
                    {
                        StageField field = new StageField();
                        field.setName(children.item(i).getNodeName());
                        field.setState(children.item(i).getAttributes().getNamedItem("state").getNodeValue());
                        field.setValue(children.item(i).getTextContent());
                        fields.add(field);
                    }
                    stageTO.setFields(fields);
                }
                
                stages.add(stageTO);
                stageCount++;
            }
        }
        
        templateTO.setStages(stages);
        
        return templateTO;
    }

    /**
     * Builds a WorkflowInstance from context variables, which must hold Strings for the scalar
     * keys read here and Maps for the three stage maps, then resolves the current stage from the
     * root token's node.
     */
    public static WorkflowInstance convert(ProcessInstance instance)
    {
        ContextInstance contextInstance = (ContextInstance) instance.getInstance(ContextInstance.class);

        WorkflowInstance workflowInstance = new WorkflowInstance();
        workflowInstance.setInstanceId(String.valueOf(instance.getId()));
        workflowInstance.setTemplateId(String.valueOf(instance.getProcessDefinition().getName()));
        workflowInstance.setTemplateVersion(String.valueOf(instance.getProcessDefinition().getVersion()));

        workflowInstance.setName((String) contextInstance.getVariable("InstanceName"));
        workflowInstance.setInitiatorUserId((String) contextInstance.getVariable("InstanceInitiator"));
        workflowInstance.setInitiatedDate((String) contextInstance.getVariable("InstanceInitiatedDate"));

        workflowInstance.setObjectType((String) contextInstance.getVariable("ObjectType"));
        workflowInstance.setObjectId((String) contextInstance.getVariable("ObjectId"));
        workflowInstance.setObjectVersion((String) contextInstance.getVariable("ObjectVersion"));
        
        workflowInstance.setDescription((String) contextInstance.getVariable("Description"));
        workflowInstance.setDueDate((String) contextInstance.getVariable("DueDate"));
        workflowInstance.setStatus((String) contextInstance.getVariable("Status"));

        Node node = instance.getRootToken().getNode();        
        // Once the token reaches the end state, the stage reported is the one whose Advance
        // transition enters it; with the layout convertToJpdl writes, that is the last stage.
        if (END_NODE_NAME.equals(node.getName()))
        {
            // At the end node, use the stage whose Advance transition led to it.
            node = findAdvanceSourceNode(node);
        }

        workflowInstance.setCurrentStage(convert(instance, node));

        // hasMore stays true unless the root token sits on the end state.
        workflowInstance.setHasMore(true);
        
        Map stageStatusMap = (Map) contextInstance.getVariable("StageStatusMap");
        Map stageUserMap = (Map) contextInstance.getVariable("StageUserMap");
        Map stageNumberMap = (Map) contextInstance.getVariable("StageNumberToJBPMStageIdMap");

        workflowInstance.setExtraAttributes(stageStatusMap);
        workflowInstance.setReviewsByStage(stageUserMap);
        workflowInstance.setStageDurations(stageNumberMap);

        // Checks the root token's node again rather than node, which may already have been
        // replaced by the Advance source above.
        if (instance.getRootToken().getNode().getName().equals(END_NODE_NAME))
        {
            workflowInstance.setHasMore(false);
        }
        
        return workflowInstance;
    }

    /**
     * Uses the first action of the node's node-enter event, which must be an AssignUserHandler
     * instance; createStageEvent adds that action first, so it sits at index 0.
     */
    public static Stage convert(ProcessInstance instance, Node node)
    {
        Stage stage = new Stage();
        stage.setName(node.getName());
        stage.setId(String.valueOf(node.getId()));
        
        // Get the action handler for this node, then get the stage"s assigned user.
        AssignUserHandler handler = (AssignUserHandler) ((Action) node.getEvent("node-enter").getActions().get(0)).getActionDelegation().getInstance();
        String reviewType = handler.getReviewType();
        stage.setReviewType(reviewType);
        stage.setRoutingType(handler.getRoutingType());
        
        List<String> stageUsers = new ArrayList<String>();
        // For an initiator review the only user is the InstanceInitiator variable; otherwise the
        // users are the actor ids of the root token's unfinished tasks, one per task, with
        // duplicates and nulls kept.
        if (reviewType.equals(RoutingType.INITIATOR.toString()))
        {
            // If initiator, then get instance initiator.
            String initiator = (String) instance.getContextInstance().getVariable("InstanceInitiator");
            stageUsers.add(initiator);
        }
        else
        {
            Collection<TaskInstance> tasks = instance.getTaskMgmtInstance().getUnfinishedTasks(instance.getRootToken());
            for (Iterator<TaskInstance> iterator = tasks.iterator(); iterator.hasNext();)
            {
                TaskInstance task = iterator.next();
                stageUsers.add(task.getActorId());
            }
        }        
        
        stage.setUsers(stageUsers);
        
        return stage;
    }

    /**
     * Returns the source of the first arriving transition named Advance, or null if there is none;
     * when several match, the set's iteration order decides which one wins.
     */
    private static Node findAdvanceSourceNode(Node srcNode)
    {
        Node nextNode = null;

        Set<Transition> transitions = srcNode.getArrivingTransitions();
        for (Iterator<Transition> it = transitions.iterator(); it.hasNext();)
        {
            Transition trans = it.next();
// Locate the Advance transition and take the node it comes from
            if (trans.getName().equals(ADVANCE_ACTION))
            {
                nextNode = trans.getFrom();
                break;
            }
        }

        return nextNode;
    }

    /**
     * Builds the jPDL XML for a template, with dataProvider as the class of the
     * DataProviderAction. Any exception, including the one thrown on reading stages[0] of an empty
     * stage list, is swallowed and null is returned.
     */
    public static String convertToJpdl(WorkflowTemplate2 templateTO, String dataProvider)
    {
        String xml = null;

        try
        {
            Document result = XmlUtil.getDocumentBuilder().newDocument();
            
            Element root = result.createElement("process-definition");
            root.setAttribute("name", templateTO.getTemplateId());
            result.appendChild(root);

            root.appendChild(createInitiateWorkflowEvent(result, templateTO));
            root.appendChild(createDataProviderAction(result, templateTO, dataProvider));

            List<Stage> stagesList = templateTO.getStages();
            Stage[] stages = stagesList.toArray(new Stage[stagesList.size()]);

            Element start = result.createElement("start-state");
            start.setAttribute("name", "start-state");
            start.appendChild(createTransition(result, stages[0].getName(), ADVANCE_ACTION));
            root.appendChild(start);

            // With stages A, B and C, the start state goes to A, A advances to B, B to C and C to
            // the end state, and A, B and C each reject back to A.
            Element end = result.createElement("end-state");
            end.setAttribute("name", END_NODE_NAME);
            root.appendChild(end);

            for (int i = 0; i < stages.length; i++)
            {
                Element stage = result.createElement("task-node");
                stage.setAttribute("name", stages[i].getName());
                // In jBPM, create-tasks false stops the node from creating its tasks on entry, and
                // end-tasks true ends open tasks when the token leaves.
                stage.setAttribute("create-tasks", "false");
                stage.setAttribute("end-tasks", "true");
                // The index passed here becomes the suffix of the stage's action names and turns
                // stage 0 into an initiator review.
                stage.appendChild(createStageEvent(result, stages[i], i));

                Element task = result.createElement("task");
                task.setAttribute("name", "Review Task");
                stage.appendChild(task);

                if (i != (stages.length - 1))
                {
                    stage.appendChild(createTransition(result, stages[i + 1].getName(), ADVANCE_ACTION));
                }
                else
                {
                    stage.appendChild(createTransition(result, END_NODE_NAME, ADVANCE_ACTION));
                }

                // Every stage, the first included, gets a Reject back to stages[0], so rejecting
                // in the first stage re-enters it.
                stage.appendChild(createTransition(result, stages[0].getName(), REJECT_ACTION));

                root.appendChild(stage);
            }

            xml = XmlUtil.toString(root);            
        }
        catch(Exception ex)
        {
            // return null on failure
        }

        return xml;
    }
    
    /**
     * Adds a top-level action under process-definition, not tied to any event, whose class
     * attribute is the caller's dataProvider name.
     */
    private static Element createDataProviderAction(Document doc, WorkflowTemplate2 templateTO, String dataProvider)
    {
        Element processInitAction = doc.createElement("action");
        processInitAction.setAttribute("class", dataProvider);

        processInitAction.setAttribute("name", DATA_PROVIDER_ACTION);

        return processInitAction;
    }

    /**
     * Writes the template data that convert(ProcessDefinition) reads back, placed inside a
     * bean-configured InitiateWorkflowHandler action under a process-start event.
     */
    private static Element createInitiateWorkflowEvent(Document doc, WorkflowTemplate2 templateTO)
    {
        Element initWorkflowEvent = doc.createElement("event");
        initWorkflowEvent.setAttribute("type", "process-start");
        Element processInitAction = doc.createElement("action");
        processInitAction.setAttribute("class", "com.pelsavia.infr.srvcs.workflow.handlers.InitiateWorkflowHandler");
        processInitAction.setAttribute("config-type", "bean");

        processInitAction.setAttribute("name", INITIATE_WORKFLOW_ACTION);

        Element categoryId = doc.createElement("CategoryId");
        categoryId.setTextContent(templateTO.getCategoryId());

        Element templateName = doc.createElement("TemplateName");
        templateName.setTextContent(templateTO.getTemplateName());

        Element templateOwner = doc.createElement("TemplateOwner");
        templateOwner.setTextContent(templateTO.getTemplateOwner());
        
        Element fieldAttributes = doc.createElement("FieldAttributes");
        Iterator<Map.Entry<String,String[]>> iterator = templateTO.getFieldAttributes().entrySet().iterator();
        while (iterator.hasNext())
        {
            Map.Entry<String,String[]> entry = iterator.next();
            
            // Map keys become element names, so each must be a valid XML name or createElement
            // throws and convertToJpdl returns null; a null value leaves the element empty, which
            // reads back as an empty array.
            Element fieldItem = doc.createElement(entry.getKey());
            if (entry.getValue() != null) {
                fieldItem.setTextContent(getListAsCsv(Arrays.asList(entry.getValue())));
            }
            fieldAttributes.appendChild(fieldItem);
        }
        
        processInitAction.appendChild(categoryId);
        processInitAction.appendChild(templateName);
        processInitAction.appendChild(templateOwner);
        processInitAction.appendChild(fieldAttributes);
        
        initWorkflowEvent.appendChild(processInitAction);

        return initWorkflowEvent;
    }

    /**
     * Creates one stage's node-enter event with two actions: AssignUserHandler configured with
     * review type, routing type, project code and a CSV of users, and InitiateFieldsHandler with
     * one element per StageField.
     */
    private static Element createStageEvent(Document doc, Stage stageTO, int stageNumber)
    {
        Element initStageEvent = doc.createElement("event");
        initStageEvent.setAttribute("type", "node-enter");
        Element assignUserAction = doc.createElement("action");
        assignUserAction.setAttribute("class", "com.pelsavia.infr.srvcs.workflow.handlers.AssignUserHandler");
        assignUserAction.setAttribute("name", ASSIGN_USER_ACTION + stageNumber);
        assignUserAction.setAttribute("config-type", "bean");
        
        Element reviewType = doc.createElement("ReviewType");
        // The first stage always gets the initiator review type, whatever the Stage itself holds.
        if (stageNumber == 0)
        {
            reviewType.setTextContent(RoutingType.INITIATOR.getValue());
        }
        else
        {
            reviewType.setTextContent(stageTO.getReviewType());
        }

        Element routingType = doc.createElement("RoutingType");
        routingType.setTextContent(stageTO.getRoutingType());

        Element projectCode = doc.createElement("ProjectCode");
        projectCode.setTextContent(stageTO.getProjectCode());

        Element users = doc.createElement("Users");
        users.setTextContent(getListAsCsv(stageTO.getUsers()));
        
        assignUserAction.appendChild(reviewType);
        assignUserAction.appendChild(routingType);
        assignUserAction.appendChild(projectCode);
        assignUserAction.appendChild(users);
        
        Element initStageAction = doc.createElement("action");
        initStageAction.setAttribute("class", "com.pelsavia.infr.srvcs.workflow.handlers.InitiateFieldsHandler");
        initStageAction.setAttribute("name", INITIATE_FIELDS_ACTION + stageNumber);
        initStageAction.setAttribute("config-type", "bean");

        Element fields = doc.createElement("Fields");
        // getFields must not return null here, and each field name becomes an element name.
        List<StageField> fieldTOs = stageTO.getFields();
        for (StageField fieldTO : fieldTOs)
        {
            Element field = doc.createElement(fieldTO.getName());
            field.setAttribute("state", fieldTO.getState());
            field.setTextContent(fieldTO.getValue());
            fields.appendChild(field);           
        }
        initStageAction.appendChild(fields);

        // The user action must stay first, because convert(ProcessInstance, Node) reads index 0 as
        // the AssignUserHandler.
        initStageEvent.appendChild(assignUserAction);
        initStageEvent.appendChild(initStageAction);

        return initStageEvent;
    }

    private static Element createTransition(Document doc, String to, String name)
    {
        Element node = doc.createElement("transition");
        node.setAttribute("name", name);
        node.setAttribute("to", to);
        
        return node;
    }
    
    /**
     * Joins items with commas and no spaces: [a, b, c] gives a,b,c and an empty list gives an
     * empty string. Items are not escaped, so an item holding a comma comes back from getCsvAsList
     * as several items.
     */
    public static String getListAsCsv(List<String> list)
    {
        StringBuilder builder = new StringBuilder(32);
        
        for (Iterator<String> it = list.iterator(); it.hasNext();)
        {
            String item = it.next();
            
            builder.append(item);
            if (it.hasNext())
            {
                builder.append(',');
            }
        }
        return builder.toString();
    }
    
    /**
     * String.split drops trailing empty entries, so a,b gives [a, b] and so does a,b,,. The
     * empty-string check returns an empty list where split would give one empty entry.
     */
    public static List<String> getCsvAsList(String csv)
    {
        if (csv.length() < 1)
        {
            return new ArrayList<String>(0);
        }
        
        String[] items = csv.split(",");
        List<String> list = new ArrayList<String>();
        list.addAll(Arrays.asList(items));
        return list;
    }    
}
