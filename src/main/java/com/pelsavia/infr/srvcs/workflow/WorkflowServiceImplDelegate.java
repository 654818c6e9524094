/*
 * Builds a jBPM engine configuration from an XML document assembled in memory, hands out contexts
 * from it, and offers helpers that keep stage-tracking maps as process variables on a
 * ProcessInstance. The constructor parses that XML through ObjectFactoryParser into an
 * ObjectFactoryImpl while holding a static write lock. getJbpmContext then creates contexts from
 * the result until destroy closes and clears it. The three initialize methods must run on a
 * process instance before the matching add, append and getNextStageNum helpers, because those cast
 * and use the stored map directly and fail with NullPointerException when the variable is missing.
 * setConfiguration can replace the Hibernate Configuration of the persistence service, for example
 * with the mapping-only one createHibernateConfiguration builds.
 */
package com.pelsavia.infr.srvcs.workflow;

import com.pelsavia.PhoenixException;
import com.pelsavia.workflow.model.StageReview;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.hibernate.cfg.Configuration;
import org.jbpm.JbpmConfiguration;
import org.jbpm.JbpmContext;
import org.jbpm.configuration.ObjectFactoryImpl;
import org.jbpm.configuration.ObjectFactoryParser;
import org.jbpm.graph.exe.ProcessInstance;
import org.jbpm.persistence.db.DbPersistenceServiceFactory;

public class WorkflowServiceImplDelegate
{

    /**
     * Name of the process variable whose String value fromRejectTransition compares with
     * TRANSITION_REJECT.
     */
    public static final String LAST_TRANSITION = "lastTransition";

    public static final String TRANSITION_ADVANCE = "advance";

    public static final String TRANSITION_REJECT = "reject";

    /**
     * Static, so one lock is shared by every delegate; only the write lock is ever taken, so
     * concurrent constructions parse their configuration one at a time.
     */
    private static final ReadWriteLock lock = new ReentrantReadWriteLock();

    /**
     * Set once by the constructor and reset to null by destroy; after destroy, getJbpmContext
     * throws NullPointerException and setConfiguration does nothing.
     */
    private JbpmConfiguration jbpmConfiguration;

    public WorkflowServiceImplDelegate()
        throws Exception
    {
        // The configuration is built eagerly, so a parse failure surfaces as an Exception from the
        // constructor and no delegate is created.
        jbpmConfiguration = createJbpmConfiguration();
    }

    public JbpmContext getJbpmContext()
    {
        // Each call yields a new context, and the caller is responsible for closing it.
        return jbpmConfiguration.createJbpmContext();
    }

    public void destroy()
    {
        // The null check lets destroy be called more than once; later calls find null and return
        // without touching the closed configuration.
        if (jbpmConfiguration != null)
        {
            jbpmConfiguration.close();
            jbpmConfiguration = null;
        }

    }

    private final JbpmConfiguration createJbpmConfiguration()
        throws Exception
    {
        // The lock is taken before parsing and released in finally, so it is freed even when
        // parsing throws.
        lock.writeLock().lock();
        try
        {
            ObjectFactoryParser objectFactoryParser = new ObjectFactoryParser();
            ObjectFactoryImpl objectFactoryImpl = new ObjectFactoryImpl();
            // Fills the object factory with the services, strings, int and bean declared in the
            // XML from createConfigStream.
            objectFactoryParser.parseElementsStream(createConfigStream(), objectFactoryImpl);

            return new JbpmConfiguration(objectFactoryImpl);

        }
        finally
        {
            lock.writeLock().unlock();
        }

    }

    public void setConfiguration(Configuration config)
    {
        // The cast depends on the "persistence" service being registered with
        // DbPersistenceServiceFactory, which the XML from createConfigStream declares.
        if (jbpmConfiguration != null)
        {
            ((DbPersistenceServiceFactory)jbpmConfiguration.getServiceFactory("persistence")).setConfiguration(
                config);
        }
    }

    public boolean fromRejectTransition(ProcessInstance processInstance)
    {
        // LAST_TRANSITION must already be set on the instance; if it is absent, the equals call
        // below throws NullPointerException instead of returning false.
        String lastOpinstance = (String)processInstance
            .getContextInstance()
            .getVariable(WorkflowServiceImplDelegate.LAST_TRANSITION);
        return (lastOpinstance.equals(WorkflowServiceImplDelegate.TRANSITION_REJECT));
    }

    @SuppressWarnings("unchecked")
    public void addToStageIdMap(int sequentialStageNumber, long taskId, ProcessInstance processInstance)
    {
        // Requires initializeStageIdMap to have stored the map first; a missing variable gives
        // null here and the put throws.
        Map<Integer, Long> stageIdMap = (Map<Integer, Long>)processInstance
            .getContextInstance()
            .getVariable("StageNumberToJBPMStageIdMap");
        // A stage number that is already present gets its task id overwritten, so each stage
        // number maps to the latest task id only.
        stageIdMap.put(sequentialStageNumber, taskId);
        // The modified map is written back under the same variable name, so the process instance
        // holds the updated map through setVariable rather than relying only on the in-place edit.
        processInstance.getContextInstance().setVariable("StageNumberToJBPMStageIdMap", stageIdMap);
    }

    @SuppressWarnings("unchecked")
    public int getNextStageNum(ProcessInstance processInstance)
    {
        // Starting at 0 makes the result at least 1, even for an empty map or one whose keys are
        // all zero or negative.
        int ret = 0;
        Map<Integer, Long> stageIdMap = (Map<Integer, Long>)processInstance
            .getContextInstance()
            .getVariable("StageNumberToJBPMStageIdMap");
        Set<Integer> ks = stageIdMap.keySet();
        Iterator<Integer> it = ks.iterator();
        // Linear scan for the largest stage number; for keys {1, 2, 5} it ends with ret 5, so the
        // method returns 6, and an empty map returns 1.
        while (it.hasNext())
        {
            int nextVal = it.next().intValue();
            if (nextVal > ret)
                ret = nextVal;
        }
        // No check against Integer.MAX_VALUE, so a largest key of that value wraps round to
        // Integer.MIN_VALUE.
        ret++;
        return ret;

    }

    @SuppressWarnings("unchecked")
    public void appendToStageStatusMap(String stageId, String status, ProcessInstance processInstance)
    {
        Map<String, String> stageStatusMap = (Map<String, String>)processInstance
            .getContextInstance()
            .getVariable("StageStatusMap");
        // A stage id that is already present has its status replaced, so only the latest status
        // per stage is kept.
        stageStatusMap.put(stageId, status);
        processInstance.getContextInstance().setVariable("StageStatusMap", stageStatusMap);
    }

    @SuppressWarnings("unchecked")
    public void appendToStageUserMap(String stageId, String userId, String status, ProcessInstance processInstance)
    {
        // Two-level map from stage id to user id to the StageReview that user recorded for that
        // stage.
        Map<String, Map<String, StageReview>> stageUserDataMap = (Map<String, Map<String, StageReview>>)processInstance
            .getContextInstance()
            .getVariable("StageUserMap");
        Map<String, StageReview> userDataMap;
        // Reuses the stage's inner map if one exists, otherwise starts an empty one, so reviews
        // from other users of the same stage are kept.
        if (stageUserDataMap.containsKey(stageId))
        {
            userDataMap = stageUserDataMap.get(stageId);
        }
        else
        {
            userDataMap = new HashMap<String, StageReview>();
        }
        // A fresh StageReview stamped with the current time replaces any earlier review by the
        // same user for this stage rather than updating it.
        StageReview sud = new StageReview();
        sud.setId(userId);
        sud.setStatus(status);
        sud.setModified(new Date());
        userDataMap.put(userId, sud);
        // Needed for a new stage so its inner map is attached; for an existing stage it re-puts
        // the same map object.
        stageUserDataMap.put(stageId, userDataMap);

        processInstance.getContextInstance().setVariable("StageUserMap", stageUserDataMap);

    }

    public void initializeStageIdMap(ProcessInstance processInstance)
    {
        // Calling any initialize method again replaces the stored map with an empty one and
        // discards all earlier entries.
        Map<Integer, Long> stageIdMap = new HashMap<Integer, Long>();
        processInstance.getContextInstance().setVariable("StageNumberToJBPMStageIdMap", stageIdMap);
    }

    public void initializeStageUserDataMap(ProcessInstance processInstance)
    {
        Map<String, Map<String, StageReview>> stageUserMap = new HashMap<String, Map<String, StageReview>>();
        processInstance.getContextInstance().setVariable("StageUserMap", stageUserMap);
    }

    public void initializeStageStatusMap(ProcessInstance processInstance)
    {
        Map<String, String> stageStatusMap = new HashMap<String, String>();
        processInstance.getContextInstance().setVariable("StageStatusMap", stageStatusMap);
    }

    public void deleteTemplateForWorkflowId(JbpmContext jbpmContext, String workflowId)
    {
        // The workflow id must be a decimal long; null or non-numeric text makes Long.parseLong
        // throw NumberFormatException before any lookup.
        ProcessInstance processInstance = jbpmContext.getGraphSession().getProcessInstance(Long.parseLong(workflowId));
        // An unknown instance, or one without a definition, leaves the database untouched and
        // returns quietly.
        if (processInstance != null && processInstance.getProcessDefinition() != null)
        {
            // Deletes the whole process definition the instance belongs to, not just this
            // instance.
            jbpmContext.getGraphSession().deleteProcessDefinition(processInstance.getProcessDefinition());
        }

    }

    public JbpmConfiguration getJbpmConfiguration()
    {
        return jbpmConfiguration;
    }

    public Configuration createHibernateConfiguration()
        throws PhoenixException
    {
        // Only jBPM mapping resources are added here; connection and dialect settings are not set
        // by this method and must come from elsewhere before the configuration is used.
        Configuration config = new Configuration();

        // Each addResource loads a Hibernate mapping from the classpath, and a missing resource
        // makes the call fail with a Hibernate exception.
        config.addResource("org/jbpm/graph/action/Script.hbm.xml");
        config.addResource("org/jbpm/db/hibernate.queries.hbm.xml");
        config.addResource("org/jbpm/graph/action/MailAction.hbm.xml");
        config.addResource("org/jbpm/graph/def/ProcessDefinition.hbm.xml");
        config.addResource("org/jbpm/graph/def/Node.hbm.xml");
        config.addResource("org/jbpm/graph/def/Transition.hbm.xml");
        config.addResource("org/jbpm/graph/def/Event.hbm.xml");
        config.addResource("org/jbpm/graph/def/Action.hbm.xml");
        config.addResource("org/jbpm/graph/def/SuperState.hbm.xml");
        config.addResource("org/jbpm/graph/def/ExceptionHandler.hbm.xml");
        config.addResource("org/jbpm/instantiation/Delegation.hbm.xml");
        config.addResource("org/jbpm/graph/node/StartState.hbm.xml");
        config.addResource("org/jbpm/graph/node/EndState.hbm.xml");
        config.addResource("org/jbpm/graph/node/ProcessState.hbm.xml");
        config.addResource("org/jbpm/graph/node/Decision.hbm.xml");
        config.addResource("org/jbpm/graph/node/Fork.hbm.xml");
        config.addResource("org/jbpm/graph/node/Join.hbm.xml");
        config.addResource("org/jbpm/graph/node/MailNode.hbm.xml");
        config.addResource("org/jbpm/graph/node/State.hbm.xml");
        config.addResource("org/jbpm/graph/node/TaskNode.hbm.xml");
        config.addResource("org/jbpm/context/def/ContextDefinition.hbm.xml");
        config.addResource("org/jbpm/context/def/VariableAccess.hbm.xml");
        config.addResource("org/jbpm/taskmgmt/def/TaskMgmtDefinition.hbm.xml");
        config.addResource("org/jbpm/taskmgmt/def/Swimlane.hbm.xml");
        config.addResource("org/jbpm/taskmgmt/def/Task.hbm.xml");
        config.addResource("org/jbpm/taskmgmt/def/TaskController.hbm.xml");
        config.addResource("org/jbpm/module/def/ModuleDefinition.hbm.xml");
        config.addResource("org/jbpm/bytes/ByteArray.hbm.xml");
        config.addResource("org/jbpm/file/def/FileDefinition.hbm.xml");
        config.addResource("org/jbpm/scheduler/def/CreateTimerAction.hbm.xml");
        config.addResource("org/jbpm/scheduler/def/CancelTimerAction.hbm.xml");
        config.addResource("org/jbpm/graph/exe/Comment.hbm.xml");
        config.addResource("org/jbpm/graph/exe/ProcessInstance.hbm.xml");
        config.addResource("org/jbpm/graph/exe/Token.hbm.xml");
        config.addResource("org/jbpm/graph/exe/RuntimeAction.hbm.xml");
        config.addResource("org/jbpm/module/exe/ModuleInstance.hbm.xml");
        config.addResource("org/jbpm/context/exe/ContextInstance.hbm.xml");
        config.addResource("org/jbpm/context/exe/TokenVariableMap.hbm.xml");
        config.addResource("org/jbpm/context/exe/VariableInstance.hbm.xml");
        config.addResource("org/jbpm/context/exe/variableinstance/ByteArrayInstance.hbm.xml");
        config.addResource("org/jbpm/context/exe/variableinstance/DateInstance.hbm.xml");
        config.addResource("org/jbpm/context/exe/variableinstance/DoubleInstance.hbm.xml");
        config.addResource("org/jbpm/context/exe/variableinstance/HibernateLongInstance.hbm.xml");
        config.addResource("org/jbpm/context/exe/variableinstance/HibernateStringInstance.hbm.xml");
        config.addResource("org/jbpm/context/exe/variableinstance/LongInstance.hbm.xml");
        config.addResource("org/jbpm/context/exe/variableinstance/NullInstance.hbm.xml");
        config.addResource("org/jbpm/context/exe/variableinstance/StringInstance.hbm.xml");
        config.addResource("org/jbpm/job/Job.hbm.xml");
        config.addResource("org/jbpm/job/Timer.hbm.xml");
        config.addResource("org/jbpm/job/ExecuteNodeJob.hbm.xml");
        config.addResource("org/jbpm/job/ExecuteActionJob.hbm.xml");
        config.addResource("org/jbpm/taskmgmt/exe/TaskMgmtInstance.hbm.xml");
        config.addResource("org/jbpm/taskmgmt/exe/TaskInstance.hbm.xml");
        config.addResource("org/jbpm/taskmgmt/exe/PooledActor.hbm.xml");
        config.addResource("org/jbpm/taskmgmt/exe/SwimlaneInstance.hbm.xml");
        config.addResource("org/jbpm/logging/log/ProcessLog.hbm.xml");
        config.addResource("org/jbpm/logging/log/MessageLog.hbm.xml");
        config.addResource("org/jbpm/logging/log/CompositeLog.hbm.xml");
        config.addResource("org/jbpm/graph/log/ActionLog.hbm.xml");
        config.addResource("org/jbpm/graph/log/NodeLog.hbm.xml");
        config.addResource("org/jbpm/graph/log/ProcessInstanceCreateLog.hbm.xml");
        config.addResource("org/jbpm/graph/log/ProcessInstanceEndLog.hbm.xml");
        config.addResource("org/jbpm/graph/log/ProcessStateLog.hbm.xml");
        config.addResource("org/jbpm/graph/log/SignalLog.hbm.xml");
        config.addResource("org/jbpm/graph/log/TokenCreateLog.hbm.xml");
        config.addResource("org/jbpm/graph/log/TokenEndLog.hbm.xml");
        config.addResource("org/jbpm/graph/log/TransitionLog.hbm.xml");
        config.addResource("org/jbpm/context/log/VariableLog.hbm.xml");
        config.addResource("org/jbpm/context/log/VariableCreateLog.hbm.xml");
        config.addResource("org/jbpm/context/log/VariableDeleteLog.hbm.xml");
        config.addResource("org/jbpm/context/log/VariableUpdateLog.hbm.xml");
        config.addResource("org/jbpm/context/log/variableinstance/ByteArrayUpdateLog.hbm.xml");
        config.addResource("org/jbpm/context/log/variableinstance/DateUpdateLog.hbm.xml");
        config.addResource("org/jbpm/context/log/variableinstance/DoubleUpdateLog.hbm.xml");
        config.addResource("org/jbpm/context/log/variableinstance/HibernateLongUpdateLog.hbm.xml");
        config.addResource("org/jbpm/context/log/variableinstance/HibernateStringUpdateLog.hbm.xml");
        config.addResource("org/jbpm/context/log/variableinstance/LongUpdateLog.hbm.xml");
        config.addResource("org/jbpm/context/log/variableinstance/StringUpdateLog.hbm.xml");
        config.addResource("org/jbpm/taskmgmt/log/TaskLog.hbm.xml");
        config.addResource("org/jbpm/taskmgmt/log/TaskCreateLog.hbm.xml");
        config.addResource("org/jbpm/taskmgmt/log/TaskAssignLog.hbm.xml");
        config.addResource("org/jbpm/taskmgmt/log/TaskEndLog.hbm.xml");
        config.addResource("org/jbpm/taskmgmt/log/SwimlaneLog.hbm.xml");
        config.addResource("org/jbpm/taskmgmt/log/SwimlaneCreateLog.hbm.xml");
        config.addResource("org/jbpm/taskmgmt/log/SwimlaneAssignLog.hbm.xml");
        return config;
    }

    private InputStream createConfigStream()
        throws Exception
    {
        StringBuilder xml = new StringBuilder();
        // The jbpm-context element registers the persistence and tx services; setConfiguration
        // later looks up the service named "persistence" from this block.
        xml.append("<jbpm-configuration>");
        xml.append("<jbpm-context>");
        xml.append("<service name='persistence'  factory='org.jbpm.persistence.db.DbPersistenceServiceFactory' />");
        xml.append("<service name='tx' factory='org.jbpm.tx.TxServiceFactory' />");
        xml.append("</jbpm-context>");
        // These string entries name classpath resources that jBPM loads for its Hibernate setup,
        // calendar, modules, converters, action and node types and variable mapping.
        xml.append("<string name='resource.hibernate.cfg.xml' value='hibernate.cfg.xml' />");
        xml.append("<string name='resource.business.calendar'  value='org/jbpm/calendar/jbpm.business.calendar.properties' />");
        xml.append("<string name='resource.default.modules' value='org/jbpm/graph/def/jbpm.default.modules.properties' />");
        xml.append("<string name='resource.converter' value='org/jbpm/db/hibernate/jbpm.converter.properties' />");
        xml.append("<string name='resource.action.types' value='org/jbpm/graph/action/action.types.xml' />");
        xml.append("<string name='resource.node.types'  value='org/jbpm/graph/node/node.types.xml' />");
        xml.append("<string name='resource.varmapping' value='org/jbpm/context/exe/jbpm.varmapping.xml' />");
        // Size of the blocks jBPM uses when it stores byte arrays, declared once as a singleton.
        xml.append("<int name='jbpm.byte.block.size' value='1024' singleton='true' />");
        xml
            .append("<bean name='jbpm.task.instance.factory' class='org.jbpm.taskmgmt.impl.DefaultTaskInstanceFactoryImpl' singleton='true' />");
        xml.append("</jbpm-configuration>");

        // The XML is encoded as UTF-8 to match what the parser reads; the stream is rebuilt on
        // each call, so each parse gets a fresh one.
        ByteArrayInputStream xmlStream = new ByteArrayInputStream(xml.toString().getBytes("UTF-8"));

        return xmlStream;
    }

}
