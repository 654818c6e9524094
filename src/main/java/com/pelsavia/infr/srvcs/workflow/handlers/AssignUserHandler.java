/*
 * Assigns the review task of a jBPM task node to users when the node's action runs, and the review
 * type chooses how. The initiator type gives one task to the process initiator. The anyone and
 * everyone types give each user a task and differ only in the node's signal mode. The sequential
 * type stores the user list in the "sequencedUsers" process variable and hands the task to one
 * user at a time through advanceInSequence. User ids are checked with the HandlerDataProvider
 * registered as the process definition's "DataProviderAction" action, and the administration user
 * replaces an invalid or empty result.
 */
package com.pelsavia.infr.srvcs.workflow.handlers;

import com.pelsavia.common.workflow.RoutingType;
import com.pelsavia.infr.srvcs.workflow.WorkflowConverter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.jbpm.graph.def.ActionHandler;
import org.jbpm.graph.exe.ExecutionContext;
import org.jbpm.graph.exe.ProcessInstance;
import org.jbpm.graph.exe.Token;
import org.jbpm.graph.node.TaskNode;
import org.jbpm.taskmgmt.def.Task;
import org.jbpm.taskmgmt.exe.TaskInstance;

public class AssignUserHandler implements ActionHandler
{
	public static final String REVIEW_TYPE = "ReviewType";
	public static final String ROUTING_TYPE = "RoutingType";
	public static final String ROUTING_TYPE_PROJECT_CODE = "ProjectCode";
	public static final String ROUTING_TYPE_USERS = "Users";
	
	/**
	 * User list held as one string and split by WorkflowConverter.getCsvAsList; execute overwrites
	 * it with the data provider's result when routing is by project code.
	 */
	private String users;
	/**
	 * Held in RoutingType toString form, which is the form execute compares against.
	 */
	private String reviewType;
	/**
	 * Read only in project-code routing, where the part after the first colon is used as the code
	 * id.
	 */
	private String projectCode;
	private String routingType;
	
	public AssignUserHandler()
	{
	}

	public AssignUserHandler(String users, String reviewType, String projectCode, String routingType )
	{
		this.users = users;
		this.reviewType = reviewType;
		this.projectCode = projectCode;
		this.routingType = routingType;
	}
	
	public String getUsers()
	{
		return this.users;
	}
	
	public void setUsers( String users )
	{
		this.users = users;
	}
	
	public String getReviewType()
	{
		return this.reviewType;
	}
	
	/**
	 * Turns either a RoutingType value or a RoutingType name into the toString form that execute
	 * compares with. The argument must be non-null, since equals is called on it. An input that
	 * matches neither leaves the previous reviewType in place, because the
	 * IllegalArgumentException from fromName is caught and dropped.
	 */
	public void setReviewType( String reviewType )
	{
		if ( reviewType.equals( RoutingType.ANYONE.getValue() ) )
			this.reviewType = RoutingType.ANYONE.toString();
		else if ( reviewType.equals( RoutingType.EVERYONE.getValue() ) )
			this.reviewType = RoutingType.EVERYONE.toString();
		else if ( reviewType.equals( RoutingType.SEQUENTIAL.getValue() ) )
			this.reviewType = RoutingType.SEQUENTIAL.toString();
		else if ( reviewType.equals( RoutingType.INITIATOR.getValue() ) )
			this.reviewType = RoutingType.INITIATOR.toString();
		else
		{
            try
            {
                RoutingType rt = RoutingType.fromName( reviewType );
                this.reviewType = rt.toString();
            }
            catch ( IllegalArgumentException e )
            {
            }
		}
	}
	
	public String getProjectCode()
	{
		return this.projectCode;
	}
	
	public void setProjectCode( String projectCode )
	{
		this.projectCode = projectCode;
	}
	
	public String getRoutingType()
	{
		return this.routingType;
	}
	
	public void setRoutingType( String routingType )
	{
		this.routingType = routingType;
	}
	
	/**
	 * Initiator review returns early, so routing type and users are ignored for it. Otherwise
	 * project-code routing first replaces users, and then the review type picks the assignment. A
	 * review type that matches none of the three creates no task.
	 */
	public void execute(ExecutionContext executionContext) throws Exception
	{
		if ( RoutingType.INITIATOR.toString().equals( reviewType ) )
		{
			assignToInitiator( executionContext );
			return;
		}
		else if ( ROUTING_TYPE_PROJECT_CODE.equals( routingType ) )
		{
			String dbId = (String)executionContext.getContextInstance().getTransientVariable( "databaseId" );
			String userId = (String)executionContext.getContextInstance().getTransientVariable( "userId" );
			String projectId = (String)executionContext.getContextInstance().getVariable( "ObjectId" );
			// Example: "PC:42" gives "42". With no colon, indexOf returns -1, so substring(0)
			// keeps the whole string.
			String projectCodeId = projectCode.substring( projectCode.indexOf(":") + 1 );
			HandlerDataProvider dataProvider =
				(HandlerDataProvider)executionContext.getProcessDefinition().getAction("DataProviderAction").getActionDelegation().getInstance();
			users = dataProvider.getUserFromProjectCodeType( dbId, userId, projectCodeId, projectId );
		}
		
		if ( RoutingType.ANYONE.toString().equals( reviewType ) )
			assignTasks( executionContext, TaskNode.SIGNAL_FIRST_WAIT );
		else if ( RoutingType.EVERYONE.toString().equals( reviewType ) )
			assignTasks( executionContext, TaskNode.SIGNAL_LAST_WAIT );
		else if ( RoutingType.SEQUENTIAL.toString().equals( reviewType ) )
			startSequence( executionContext );
	}
	
	/**
	 * nodeSignal decides when the node leaves: SIGNAL_FIRST_WAIT after any one task ends, and
	 * SIGNAL_LAST_WAIT after all of them end.
	 */
	private void assignTasks( ExecutionContext executionContext, int nodeSignal )
	{
		ProcessInstance processInstance = executionContext.getProcessInstance();
		
		TaskNode taskNode = (TaskNode)executionContext.getNode();
		taskNode.setSignal( nodeSignal );
		
		List<String> userList = WorkflowConverter.getCsvAsList( users );
		List<String> list = getValidUsers( processInstance, userList );
		// With no valid users the administration user is added, so the loop below creates at least
		// one task instance.
		if ( list.isEmpty() )
		{
			String adminUser = getAdminUser( processInstance );
			list.add( adminUser );
		}

		
		// Each user gets a separate instance of the node's "Review Task" on the current token,
		// named after the ObjectType process variable.
		Task task = taskNode.getTask( "Review Task" );
		for ( String id : list )
		{
			TaskInstance taskInstance =
				executionContext.getTaskMgmtInstance().createTaskInstance( task, executionContext.getToken() );
			taskInstance.setActorId( id );
			String objectType = (String)executionContext.getContextInstance().getVariable( "ObjectType" );
			taskInstance.setName( objectType );
		}
	}
	
	/**
	 * SIGNAL_NEVER keeps task completion from moving the node on; advanceInSequence signals the
	 * root token instead, once the stored list is empty.
	 */
	private void startSequence( ExecutionContext executionContext )
	{
		((TaskNode)executionContext.getNode()).setSignal( TaskNode.SIGNAL_NEVER );
		
		// The full list is stored unfiltered; each user is checked for validity only when taken
		// off the list.
		executionContext.getContextInstance().setVariableLocally( "sequencedUsers", WorkflowConverter.getCsvAsList( users ) );
		
		advanceInSequence( executionContext.getToken().getProcessInstance() );
	}
	
	private void assignToInitiator( ExecutionContext executionContext )
	{
		((TaskNode)executionContext.getNode()).setSignal( TaskNode.SIGNAL_FIRST_WAIT );
		
		String id = (String)executionContext.getProcessInstance().getContextInstance().getVariable( "InstanceInitiator" );
		Task task = ((TaskNode)executionContext.getNode()).getTask( "Review Task" );
		TaskInstance taskInstance =
			executionContext.getTaskMgmtInstance().createTaskInstance( task, executionContext.getToken() );
		taskInstance.setActorId( id );
		String objectType = (String)executionContext.getContextInstance().getVariable( "ObjectType" );
		taskInstance.setName( objectType );
	}
	
	/**
	 * Takes the next user from "sequencedUsers" on the root token. Example: ["a","b"] assigns "a"
	 * and stores ["b"]; the next call assigns "b" and stores []; the call after that signals the
	 * root token. The list is written back on every call, including the one that signals.
	 */
	public void advanceInSequence( ProcessInstance processInstance )
	{
		Token rootToken = processInstance.getRootToken();
		List<String> sequencedUsers = (List<String>)processInstance.getContextInstance().getLocalVariable( "sequencedUsers", rootToken );
		
		//if there are no sequencedUsers, then we are done so resume
		if ( sequencedUsers.isEmpty() )
			rootToken.signal();
		else
		{
			String userId = sequencedUsers.remove(0);
			boolean isValidPmUser = isValidUser( processInstance, userId );
			// A user the data provider rejects is replaced by the administration user, not
			// skipped.
			if ( !isValidPmUser )
				userId = getAdminUser( processInstance );
			
			//check if there are any unfinished tasks
			Collection<TaskInstance> taskInstances = processInstance.getTaskMgmtInstance().getUnfinishedTasks( rootToken );
			//if none, then create one
			if ( taskInstances.isEmpty() )
			{
				Task task = ((TaskNode)rootToken.getNode()).getTask( "Review Task" );
				TaskInstance taskInstance =
					processInstance.getTaskMgmtInstance().createTaskInstance( task, rootToken );
				taskInstance.setActorId( userId );
				String objectType = (String)processInstance.getContextInstance().getVariable( "ObjectType" );
				taskInstance.setName( objectType );
			}
			//else, just assign the existing task to the user
			else
			{
				TaskInstance taskInstance = taskInstances.iterator().next();
				taskInstance.setActorId( userId );
				String objectType = (String)processInstance.getContextInstance().getVariable( "ObjectType" );
				taskInstance.setName( objectType );
			}
		}
		processInstance.getContextInstance().setVariableLocally( "sequencedUsers", sequencedUsers );
	}
	
	/**
	 * Wraps the single id in a list so getValidUsers can filter it; returns true when the provider
	 * returns any id.
	 */
	private boolean isValidUser( ProcessInstance processInstance, String user )
	{
		List<String> list = new ArrayList<String>( 1 );
		list.add( user );
		List<String> noodles = getValidUsers( processInstance, list );
		return !noodles.isEmpty();
	}
	
	/**
	 * Looks up the provider and the "databaseId" and "userId" transient variables on each call, so
	 * these variables must be set on the running process instance.
	 */
	private List<String> getValidUsers( ProcessInstance processInstance, List<String> userList )
	{
		HandlerDataProvider dataProvider =
			(HandlerDataProvider)processInstance.getProcessDefinition().getAction("DataProviderAction").getActionDelegation().getInstance();
		String dbId = (String)processInstance.getContextInstance().getTransientVariable( "databaseId" );
		String userId = (String)processInstance.getContextInstance().getTransientVariable( "userId" );
		return dataProvider.getValidUserIds( dbId, userId, userList );
	}
	
	/**
	 * Uses the same provider and variable lookup as getValidUsers; the result serves as the
	 * fallback assignee.
	 */
	private String getAdminUser( ProcessInstance processInstance )
	{
		HandlerDataProvider dataProvider =
			(HandlerDataProvider)processInstance.getProcessDefinition().getAction("DataProviderAction").getActionDelegation().getInstance();
		String dbId = (String)processInstance.getContextInstance().getTransientVariable( "databaseId" );
		String userId = (String)processInstance.getContextInstance().getTransientVariable( "userId" );
		return dataProvider.getAdministrationUser( dbId, userId );
	}

}
