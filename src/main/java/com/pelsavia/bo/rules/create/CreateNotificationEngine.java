/*
 * Turns a Notification business object into one localized e-mail, handed to the system facade, for
 * the users who should hear about an issue, event, invitation or project initiation. create checks
 * the notification settings and classifies the request with NotifyType. setGlobals then copies the
 * notification's fields into instance fields. Next, one group of loaders queries users by
 * notify_prefs letters, obs membership, resource links or invited-id lists and collects them into
 * an address-to-name map. sendMail turns that map into recipients, buildMailText fills the subject
 * and body from the same instance fields, and loadFromUser picks the sender. Because the fields
 * are shared state, setGlobals must run before any loader or text builder.
 */
package com.pelsavia.bo.rules.create;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.CreateEngineImpl;
import com.pelsavia.bo.base.PTransaction;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.base.server.ServerDAOFactory;
import com.pelsavia.bo.schema.def.NotificationDef;
import com.pelsavia.bo.schema.server.Notification;
import com.pelsavia.bo.schema.server.Obs;
import com.pelsavia.bo.schema.server.Projwbs;
import com.pelsavia.bo.schema.server.Spw;
import com.pelsavia.bo.schema.server.User;
import com.pelsavia.bre.SystemFacade;
import com.pelsavia.bre.SystemFacadeFactory;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.common.i18n.StringLocalizerFactory;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.admin.SettingsListener;
import com.pelsavia.infr.log.LogMgrRegistry;
import com.pelsavia.infr.mail.InternetAddressParser;

import java.sql.Date;
import java.util.Collection;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.StringTokenizer;

import javax.mail.Address;
import javax.mail.internet.AddressException;
import javax.mail.internet.InternetAddress;

/** 
 * Create issue, event, invitation and initiation notifications.
 */
public class CreateNotificationEngine extends CreateEngineImpl
{
	
	/**
	 * Rebuilt on every create call; create returns early unless it is valid and at least one of
	 * the four notification kinds is enabled.
	 */
	private ConfigSettings configSettings;
	
	// loadProjectShortName
	private String projShortName;
	// loadWorkgroupName
	private String workgroupName;
	
	/**
	 * Event details copied in setGlobals for type 2 and written verbatim into the event mail body;
	 * they stay null for other types.
	 */
	private String eventStartTime;
	private String eventDuration;
	private String eventLocation;
	private String eventHost;
	
	/**
	 * Invitation details set in setGlobals for type 3; projectStart is filled only when the owner
	 * type is project.
	 */
	private String projectStart;
	private String projectStatus;
	
	/**
	 * Initiation details set in setGlobals for type 4; dateInitiated holds a single space when the
	 * notification carries no date.
	 */
	private String initiator;
	private String dateInitiated;
	
	/**
	 * Empty when the URLLink field was not changed; setGlobals always assigns a string here, which
	 * buildMailText relies on when it calls length().
	 */
	private String url;
	/**
	 * Holds the issue, event, project or request name depending on the type, and appears in both
	 * subject and body.
	 */
	private String name;
	private String issueOwnerName;
	/**
	 * wbsId, projectId and currentUserId become empty strings when their fields were not changed;
	 * projectId and currentUserId later go through idValue, which cannot parse an empty string, so
	 * those lookups end in the caller's catch block.
	 */
	private String wbsId;
	private String projectId;
	/**
	 * Set only for issues; empty when unchanged, otherwise added to the userobs IN list so members
	 * of that obs are notified as well as the project's own obs.
	 */
	private String respMgrObsId;
	/**
	 * Empty when the priority field was not changed, in which case NotifyType ranks it as Top.
	 */
	private String priority;
	/**
	 * Text from java.sql.Date.toString, in yyyy-mm-dd form, or a single space when no resolve date
	 * was supplied.
	 */
	private String resolveDate;
	private String currentUserId;
	/**
	 * Comma-separated user ids, parsed by idList in loadProjectInitiation.
	 */
	private String stageParticipants;
	
	/**
	 * Id of the project, WBS, activity or workgroup owning the issue or event; how it is used
	 * depends on NotifyType's owner type.
	 */
	private String ownerId;
	private String invProjOwner;
	/**
	 * Comma-separated user ids; set from the notification in setGlobals, then overwritten from the
	 * workgroup record by loadInvitedUsers.
	 */
	private String invitedUsers;
	
	/**
	 * Receives the obs name appended by the two obs loaders and is passed to sendMail; being a
	 * final field, the same buffer serves every create call on this engine.
	 */
	private final StringBuffer obsNameBuffer = new StringBuffer();
	/**
	 * Set at the start of create and read by setGlobals, the owner filters and sendMail's subject
	 * and body overrides.
	 */
	private Notification notification = null;
	
	/**
	 * The transaction kept by the base class supplies getPTransaction for every DAO load and the
	 * string localizer used in buildMailText.
	 */
	public CreateNotificationEngine( PTransaction pt )
	{ 
		super( pt );
	}
	
	
	// 
	// Only run notification scanner if at least one notification setting is enabled
	//
	@Override
	public void create( BusinessObject bo ) throws PhoenixException
	{
		// Every exception, including the PhoenixExceptions rethrown by setGlobals and the loaders,
		// is caught at the bottom and logged, so create itself never throws for these failures.
		try
		{
			LogMgrRegistry.getLogger2(CreateNotificationEngine.class).debug( "CreateNotifications create START ");
			
			// Reads the current settings; init also registers the object as a listener on all six
			// setting keys.
			configSettings = new ConfigSettings();
			configSettings.init();
			// No mail is attempted when the from-address setting failed validation.
			if( !configSettings.isValid() )
				return;
			
			if( !configSettings.areAnySettingsEnabled() )
				return;
			
			notification = (Notification) bo;
			String notifyType = notification.getNotificationType();
			
			// Adding is true only when the Adding field was changed and holds "true" in any letter
			// case, e.g. "TRUE"; otherwise the notification counts as a modification.
			boolean bAdding = false;
			if( notification.isFieldChanged( NotificationDef.ID_Adding ) )
			{
				bAdding = (notification.getAdding().compareToIgnoreCase("true") == 0)?( true):( false);
			}
			
			priority = "";
			if( notification.isFieldChanged( NotificationDef.ID_NotificationPriority ) )
			{
				priority = notification.getNotificationPriority();
			}
			
			// Combines priority, type text and the add flag; the owner type is filled in later by
			// setGlobals.
			NotifyType notifyType2 = new NotifyType( priority, notifyType, bAdding);
			// The admin flag must be captured before the rename, because afterwards
			// isInitAdminRelated is false. Renaming to Initiation makes getNotifyType return 4, so
			// setGlobals and buildMailText treat it as an initiation, while bAdminRelated still
			// steers the initiation branch below.
			boolean bAdminRelated = notifyType2.isInitAdminRelated();
			if( bAdminRelated )
				notifyType2.notifyType = "Initiation";
			
			// Must run before the branches: it fills the instance fields and, for types 1 to 3,
			// the owner type that every isOwnerType check below reads.
			setGlobals( notifyType2 );
			logGlobals(notifyType2);
			
			// Keyed by e-mail address with the display name as value, so a user matched by several
			// loaders still receives a single copy.
			HashMap users = new HashMap();
			
			// Added issues: project-owned ones go to obs members by priority and to project and
			// issue resource users; workgroup-owned ones go to the workgroup's invited users.
			if( notifyType2.isIssue() && notifyType2.isAdding() )
			{
				if( configSettings.getEnableIssueNotifications() )
				{
					// Notify If Assigned 'Stage Resp. Mgr' on Adding a Issue

					// only create if not owned by a Workgroup
					if( !notifyType2.isOwnerTypeWkg() )
					{
						//Add the users with the corresponding priority access or Project Access							
						loadProjectAccessIssueAdd( users, respMgrObsId, obsNameBuffer, notifyType2);
						
						// Assigned users can subscribe to issues too
						loadIssueAddOwners(users, notifyType2);
					}
					else
					{
						if( notifyType2.isIssue() )
						{
							loadWorkgroupInvitation(users);
						}
					}
				}
			}
			else if( (notifyType2.isIssue() && configSettings.getEnableIssueNotifications()) || (notifyType2.isEvent() && configSettings.getEnableEventNotifications()) )
			{					
				// Project Owner needs to be notified of any events
				loadProjectOwner( users, ownerId, notifyType2 );
				// Changed issues and all events: the project owner is loaded first, then obs
				// access and resource assignments for owners other than workgroups.
				if( !notifyType2.isOwnerTypeWkg() )
				{
					// Those with proper access need to be notified of any project level event
					loadProjectAccess( users, ownerId, respMgrObsId, obsNameBuffer, notifyType2);

					// For project owners this builds no filter and adds nobody.
					loadRsrcAssignments(users, notifyType2);			
				}
				else
				{
					// Workgroup, user notifications when an issue is created or modified
					if( notifyType2.isIssue() )
						loadWorkgroupInvitation(users);
					
					// Workgroup, user notifications when an event is created or modified
					if( notifyType2.isEvent() )				
						loadWorkgroupEventInvitation(users, notifyType2);
				}
			}
			else if( notifyType2.isInvitation() && configSettings.getEnableInvitationNotifications() )
			{// Notify if invited
				// Workgroup invitations use preference X; every other owner type is handled as a
				// project invitation with preference W.
				if( notifyType2.isOwnerTypeWkg() )
				{
					// Notify users invited to a workgroup
					if( notifyType2.isInvitation() )
						loadWorkgroupIssueInvitation(users);
				}
				else
				{
					loadProjectInvitation(users);
				}
			}
			else if( notifyType2.isInitiation() )
			{
				// Someone has initiated a project request
				if( !bAdminRelated )
				{
					// Ordinary initiations need the initiation setting and the Y preference;
					// admin-related ones skip both checks and reach every listed participant.
					if( configSettings.getEnableInitiationNotifications() )
						loadProjectInitiation( users, stageParticipants, true);					
				}
				else if( bAdminRelated )
				{
					// Administration of EPM users
					loadProjectInitiation(users, stageParticipants, false );
				}
			}
			
			// Reached on every path, even when no branch added anyone; with an empty map sendMail
			// returns before building a message. loadFromUser runs first as an argument and yields
			// an empty string on error.
			sendMail( users, loadFromUser(currentUserId), name, resolveDate, obsNameBuffer, notifyType2);
		}
		catch ( Exception ex )
		{
			// Log the error, but don't do anything if it fails
			LogMgrRegistry.getLogger2(CreateNotificationEngine.class).error("CreateNotificationEngine create error: ", ex );
		}
	}

		
	private void setGlobals( final NotifyType notifyType) throws PhoenixException
	{
		// A field takes the notification's value only when marked changed; otherwise it becomes an
		// empty string, which later code tests with length().
		try
		{
			//----------
			// Fields common to issues, events, project (invitation) and issue (invitation)
			//----------
			wbsId = (notification.isFieldChanged( NotificationDef.ID_WbsId ))
					?( notification.getWbsId()): ("");
			
			projectId = (notification.isFieldChanged( NotificationDef.ID_ProjectId ))
				?( notification.getProjectId()): ("");
			
			currentUserId = (notification.isFieldChanged( NotificationDef.ID_CurrentUserId ))
				?( notification.getCurrentUserId()): ("");
			
			url = (notification.isFieldChanged( NotificationDef.ID_URLLink ))
				?( notification.getURLLink()): ("");
			
			//----------
			// Fields that depend on the notification type
			//----------
			switch( notifyType.getNotifyType())
			{
				// Issue - Information on the Issue is being set here
				case 1:
					respMgrObsId = (notification.isFieldChanged( NotificationDef.ID_ObsId ))
						?( notification.getObsId()): ("");
					
					// A missing resolve date becomes a single space so the body line still carries
					// a value.
					Date resolveDateTemp = notification.isFieldChanged( NotificationDef.ID_ResolveDate ) 
						?( notification.getResolveDate() ): ((Date)null);
					resolveDate = (resolveDateTemp != null)
						?( resolveDateTemp.toString()): (" ");
					
					name = notification.getIssueName();					
					issueOwnerName = notification.getIssueOwnerName();
					ownerId = notification.getOwnerId();					
					// Owner type is set per case; for initiations it stays null, and create's
					// initiation branch makes no owner-type check.
					notifyType.setOwnerType( notification.getOwnerType() );
					
					break;
					
				// Event - Information on the Event is being set here
				case 2:
					name = notification.getEventName();								
					eventStartTime = notification.getEventStartTime();
					eventDuration = notification.getEventDuration();
					eventLocation = notification.getEventLocation();
					eventHost = notification.getEventHost();					
					notifyType.setOwnerType( notification.getOwnerType() );				
					ownerId = notification.getOwnerId();
	
					break;
					
				// EPM user invitation - Information of the Invitation is being set here
				case 3:
					notifyType.setOwnerType( notification.getOwnerType() );					
					projectStatus = notification.getProjectStatus();
					name = notification.getProjectName();
					// Project invitations keep start, owner and invited users; any other owner
					// type is handled as a workgroup, storing its name and the owner id that
					// loadWorkgroupName later reads.
					if( notifyType.isOwnerTypeProj() )
					{
						projectStart = notification.getProjectStart();
						invProjOwner = notification.getProjectOwner();
						invitedUsers = notification.getInvitedUsers();
					}
					else
					{
						workgroupName = notification.getWorkgroupName();
						ownerId = notification.getOwnerId();
						invitedUsers = notification.getInvitedUsers();
					}
										
					break;
					
				// Project Initiation - Information about the IS Project Request is being set here
				case 4:
					name = notification.getRequestName();					
					// Only this field is guarded by isFieldChanged in this case, so idList later
					// receives a string rather than null.
					stageParticipants = (notification.isFieldChanged( NotificationDef.ID_StageParticipants ))
								? notification.getStageParticipants(): ("");
					initiator = notification.getInitiator();
					Date initiatedDate = notification.getDateInitiated();
					dateInitiated = (initiatedDate != null)
						? initiatedDate.toString(): (" ");

					break;
			}
		}
		catch( Exception ex )
		{
			// The rethrown exception carries projectId and the type text so the entry logged in
			// create identifies the notification.
			String notifyType2 = notifyType.toString();
			LogMgrRegistry.getLogger2(CreateNotificationEngine.class).error("Error: CreateNotificationEngine setGlobals. ProjectId: " + projectId + notifyType2, ex );
			throw new PhoenixException("Error: CreateNotificationEngine setGlobals. ProjectId: " + projectId + notifyType2, ex );
		}
	}
	private void logGlobals( final NotifyType notifyType)
	{
		// Debug-only dump after setGlobals; the labels carry an m_str prefix the fields do not
		// have, so search logs by the label text.
		LogMgrRegistry.getLogger2(CreateNotificationEngine.class).debug( "m_strProjShortName " + projShortName + "\n" );
		LogMgrRegistry.getLogger2(CreateNotificationEngine.class).debug( "m_strEventStartTime " + eventStartTime + "\n" );
		LogMgrRegistry.getLogger2(CreateNotificationEngine.class).debug( "m_strEventDuration " + eventDuration + "\n" );
		LogMgrRegistry.getLogger2(CreateNotificationEngine.class).debug( "m_strEventLocation " + eventLocation + "\n" );
		LogMgrRegistry.getLogger2(CreateNotificationEngine.class).debug( "m_strEventHost " + eventHost + "\n" );
		LogMgrRegistry.getLogger2(CreateNotificationEngine.class).debug( "m_strProjectStart " + projectStart + "\n" );
		LogMgrRegistry.getLogger2(CreateNotificationEngine.class).debug( "m_strProjectStatus " + projectStatus + "\n" );
		LogMgrRegistry.getLogger2(CreateNotificationEngine.class).debug( "m_strInitiator " + initiator + "\n" );
		LogMgrRegistry.getLogger2(CreateNotificationEngine.class).debug( "m_strDateInitiated " + dateInitiated + "\n" );
		LogMgrRegistry.getLogger2(CreateNotificationEngine.class).debug( "m_strURL " + url + "\n" );
		LogMgrRegistry.getLogger2(CreateNotificationEngine.class).debug( "m_strName " + name + "\n" );
		LogMgrRegistry.getLogger2(CreateNotificationEngine.class).debug( "m_strIssueOwnerName " + issueOwnerName + "\n" );
		LogMgrRegistry.getLogger2(CreateNotificationEngine.class).debug( "m_strWbsId " + wbsId + "\n" );
		LogMgrRegistry.getLogger2(CreateNotificationEngine.class).debug( "m_strProjectId " + projectId + "\n" );
		LogMgrRegistry.getLogger2(CreateNotificationEngine.class).debug( "m_strRespMgrObsId " + respMgrObsId + "\n" );
		LogMgrRegistry.getLogger2(CreateNotificationEngine.class).debug( "m_strPriority " + priority + "\n" );
		LogMgrRegistry.getLogger2(CreateNotificationEngine.class).debug( "m_ResolveDate " + resolveDate + "\n" );
		LogMgrRegistry.getLogger2(CreateNotificationEngine.class).debug( "m_strCurrentUserId " + currentUserId + "\n" );
		LogMgrRegistry.getLogger2(CreateNotificationEngine.class).debug( "m_strStageParticipants " + stageParticipants + "\n" );
		LogMgrRegistry.getLogger2(CreateNotificationEngine.class).debug( "bAdding " + notifyType.isAdding() + "\n" );
		LogMgrRegistry.getLogger2(CreateNotificationEngine.class).debug( "m_strOwnerId " + ownerId + "\n" );
		LogMgrRegistry.getLogger2(CreateNotificationEngine.class).debug( "m_strInvProjOwner " + invProjOwner + "\n" );
		LogMgrRegistry.getLogger2(CreateNotificationEngine.class).debug( "m_strInvitedUsers " + invitedUsers + "\n" );
		
		LogMgrRegistry.getLogger2(CreateNotificationEngine.class).debug( notifyType.toString() + "\n" );
		
	}
	
	/**
	 * Get the user of the resource owning the project of the notification.
	 * 
	 * @param users map of users to be notified
	 * @param ownerId1 the id of the owner that is being updated
	 * @param notifyType2 the notification type
	 * @throws PhoenixException 
	 */	
	private void loadProjectOwner( final Map<String,String> users, final String ownerId1, final NotifyType notifyType2 ) throws PhoenixException
	{
		// Adds nobody unless the notification is an event or a changed issue, and activity owners
		// are skipped.
		try
		{
			if( !notifyType2.isEvent() && (!notifyType2.isIssue() || !notifyType2.isModifying()) )
				return;	
			
			// only create if not owned by an activity
			if( !notifyType2.isOwnerTypeAct() )
			{			
				// Selects the project row (ProjectFlag 'Y') owning the item: by project id, by WBS
				// id, or via the workspace table for a workgroup. Ids pass through idValue, so
				// only a parsed number reaches the filter text.
				StringBuilder filter = new StringBuilder();
				
				if( notifyType2.isOwnerTypeProj() )
				{
					filter.append( "ProjectId = " ).append( idValue( ownerId1 ) ).append( " and ProjectFlag = 'Y'" );
				}
				else if( notifyType2.isOwnerTypeWBS() )
				{
					filter.append( "WbsId = " ).append( idValue( ownerId1 ) ).append( " and ProjectFlag = 'Y'" );
				}
				else if( notifyType2.isOwnerTypeWkg() )
				{
					filter.append( "ProjectId in (select proj_id from workspace where workspace_id= ").append( idValue( notification.getOwnerId() ) ).append( ") and ProjectFlag = 'Y'" );
				}
				else
				{
					throw new PhoenixException( "Error: CreateNotificationEngine.loadProjectOwner: invalid EventOwnerId type" );
				}
				
				// Only ResourceId is loaded, and the first matching row is used.
				Projwbs[] proj = ServerDAOFactory.getInstance().getDAO(Projwbs.class).load( getPTransaction(),	"ResourceId", filter.toString() );
				if ( proj == null )
					return;
				
				ObjectId rsrcId = proj[0].getResourceId();
				if ( rsrcId != null )
				{
					String strPreRsrcId = rsrcId.toString();
					if ( strPreRsrcId.length() > 0 )
					{
						StringBuilder prefilter = new StringBuilder();
						// A user qualifies with any of G, O or P and any of J or R in
						// notify_prefs, and must be linked to the project's resource. Example:
						// prefs "GJ" pass, "GQ" do not.
						prefilter.append( " (users.notify_prefs like " ).append( "'%G%'" ).append( " or users.notify_prefs like " ).append( "'%O%'" ).append( " or users.notify_prefs like " ).append( "'%P%'" ).append( ")");
						prefilter.append( " AND (users.notify_prefs like " ).append( "'%J%'" ).append( " or users.notify_prefs like " ).append( "'%R%'" ).append( ")");
						prefilter.append( " AND (users.user_id in (SELECT user_id from rsrc where rsrc.rsrc_id = " ).append( strPreRsrcId ).append( "))");
						
						User[] usr = ServerDAOFactory.getInstance().getDAO(User.class).load( getPTransaction(), "EmailAddress,ActualName", prefilter.toString() );
						addValidUsers( usr, users );
					}
				}
			}
		}
		catch (Exception ex)
		{
			String notifyType3 = notifyType2.toString();
			LogMgrRegistry.getLogger2(CreateNotificationEngine.class).error("Error: CreateNotificationEngine loadProjectOwner. OwnerId: " + ownerId1 + ". NotifyType: " + notifyType3, ex);
			throw new PhoenixException( "Error: CreateNotificationEngine loadProjectOwner. OwnerId: " + ownerId1 + ". NotifyType: " + notifyType3, ex );
		}
	}			
	
	/**
	 * @param users map of users to recieve notifications; project and issue owners 
	 * @param notifyType2 the notification type
	 * @throws PhoenixException 
	 */	
	private void loadIssueAddOwners( final Map<String,String> users, final NotifyType notifyType2 ) throws PhoenixException
	{
		try
		{			
			if( notifyType2.isIssue() && notifyType2.isAdding() )	
			{
				StringBuilder filter = new StringBuilder();
				
				if( notifyType2.isIssue() && notifyType2.isAdding() )
				{
					// Priority letters are cumulative: Top accepts A through E, Lowest only E, so
					// a user holding E hears of every priority and one holding only A hears only
					// of Top issues. Example: Normal gives rank 3 and accepts C, D or E.
					switch( notifyType2.getPriorityRank())
					{
						case 1:
							// Top
							filter.append( " (users.notify_prefs like '%A%' or users.notify_prefs like '%B%' or users.notify_prefs like '%C%' or users.notify_prefs like '%D%'or users.notify_prefs like'%E%')");
							break;
							
						case 2:
							// High
							filter.append( " (users.notify_prefs like '%B%' or users.notify_prefs like '%C%' or users.notify_prefs like '%D%'or users.notify_prefs like'%E%')");
							break;
							
						case 3:
							// Normal
							filter.append( " (users.notify_prefs like '%C%' or users.notify_prefs like '%D%'or users.notify_prefs like'%E%')");
							break;
							
						case 4:
							// Low
							filter.append( " (users.notify_prefs like '%D%'or users.notify_prefs like'%E%')");
							break;
							
						case 5:
							// Lowest
							filter.append( " (users.notify_prefs like '%E%')");
							break;
					}
				}
						
				// J is also required, and the user must own the project's resource or a resource
				// on any issue of the same project; the not-null tests keep resources without a
				// user out.
				filter.append( " AND (users.notify_prefs like '%J%')");
				filter.append( " and (UserId in " );
				filter.append( "(select r.user_id from rsrc r, project p " );
				filter.append( "where r.rsrc_id = p.rsrc_id and r.user_id is not null and p.proj_id = " ).append( idValue( projectId ) ).append( " ) " );
				filter.append( " or UserId in (select r.user_id from rsrc r, projissu i " );
				filter.append( "where r.rsrc_id = i.rsrc_id and r.user_id is not null and i.proj_id = " ).append( idValue( projectId ) ).append( " ) )");
				
				LogMgrRegistry.getLogger2(CreateNotificationEngine.class).debug("loadProjAndIssueOwner_IssueAdd filter: " + filter.toString());
				
				User[] usr = ServerDAOFactory.getInstance().getDAO(User.class).load( getPTransaction(), "EmailAddress,ActualName", filter.toString() );
				addValidUsers( usr, users );
			}	
		}
		catch (Exception ex)
		{
			String notifyType3 = notifyType2.toString();
			LogMgrRegistry.getLogger2(CreateNotificationEngine.class).error("Error: CreateNotificationEngine loadProjAndIssueOwner_IssueAdd. ProjectId: " + projectId + notifyType3, ex );
			throw new PhoenixException("Error: CreateNotificationEngine loadProjAndIssueOwner_IssueAdd. ProjectId: " + projectId + notifyType3, ex );
		}
	}		
	
	/**
	 * Get info for organizational breakdown structure user notification of
	 * a specified project level event (issue or event).
	 * 
	 * @param users map of users to be notified
	 * @param ownerId1 the id of the owner that is being updated
	 * @param obsId the obs being assigned as the responsble manager stage/phase
	 * @param objName buffer receiving the name of that obs
	 * @param notifyType2 the notification type
	 * @throws PhoenixException 
	 */
	private void loadProjectAccess( final Map<String,String> users, final String ownerId1, final String obsId, final StringBuffer objName, final NotifyType notifyType2) throws PhoenixException
	{
		// strObsClose closes the obs IN list; for issues it is replaced so the responsible-manager
		// obs joins the project's own obs.
		try
		{
			String strObsClose = ")";
			StringBuilder filterProjWbs = new StringBuilder();
			
			if( notifyType2.isOwnerTypeProj() )
			{
				filterProjWbs.append( "ProjectId = " ).append( idValue( ownerId1 ) ).append( " and ProjectFlag = 'Y'" );
			}
			else if( notifyType2.isOwnerTypeWBS() )
			{
				filterProjWbs.append( "WbsId = " ).append( idValue( ownerId1 ) ).append( " and ProjectFlag = 'Y'" );
			}
			else if ( notifyType2.isOwnerTypeAct() )
			{
				filterProjWbs.append( "wbs_id in (select task.wbs_id from task where task.task_id = " ).append( idValue( notification.getOwnerId() ) ).append( ")" );
			}
			else if( notifyType2.isOwnerTypeWkg() )
			{
				filterProjWbs.append( "ProjectId in (select proj_id from workspace where workspace_id= ").append( idValue( notification.getOwnerId() ) ).append( ") and ProjectFlag = 'Y'" );
			}
			else
				throw new PhoenixException( "Error: CreateNotificationEngine invalid EventOwnerId type" );
			
			// Also sets projShortName, which buildMailText prints as the project name; only the
			// first row is read.
			Projwbs[] proj = ServerDAOFactory.getInstance().getDAO(Projwbs.class).load( getPTransaction(), "ObsId,ShortName,InvitedUserIdList", filterProjWbs.toString() );
			projShortName = proj[0].getShortName();
			String projObsId = proj[0].getObsId().toString();
			
			// Invited ids pass through idList, so "5, 6," becomes "5,6" and a null list becomes
			// empty.
			String invitedUserIds = proj[0].getInvitedUserIdList();
			if ( invitedUserIds == null )
				invitedUserIds = "";
			String invitedUserIdList = idList( invitedUserIds );
			
			//assumption is there will be only 1 obs
			//Obs
			if( obsId != null && obsId.length() > 0 )
			{
				// Appends the obs name to the shared buffer, reading only the first obs row.
				String preFilterObs = "ObsId = " + idValue( obsId );
				Obs[] obs1 = ServerDAOFactory.getInstance().getDAO(Obs.class).load( getPTransaction(), "ObsName", preFilterObs );
				objName.append( obs1[0].getObsName() );
			}
				
			// The opening fragment is completed by the event or issue branch below; create calls
			// this method only for those two types.
			StringBuilder filter = new StringBuilder();
			filter.append( "(users.notify_prefs like " );
			
			// Events need O when added or P when changed, plus one of Q to T for project, WBS or
			// workgroup owners, or U for activity owners.
			if( notifyType2.isEvent() )
			{
				if( notifyType2.isAdding() )
					filter.append( "'%O%'" );
				else
					filter.append( "'%P%'" );
				filter.append( ")" );
				
				if( notifyType2.isOwnerTypeProj() || notifyType2.isOwnerTypeWBS() || notifyType2.isOwnerTypeWkg() )
					filter.append( " AND (users.notify_prefs like '%Q%'" ).append("or users.notify_prefs like '%R%'").append("or users.notify_prefs like '%S%'").append("or users.notify_prefs like '%T%')");
				
				if( notifyType2.isOwnerTypeAct() )
					filter.append( " AND (users.notify_prefs like '%U%')" );
			}
			
			// Issues need G, plus one of H to K for project or workgroup owners or L for activity
			// owners; a WBS-owned issue adds no second letter.
			if( notifyType2.isIssue() )
			{
				filter.append( "'%G%'" );
				filter.append( ")" );
				
				if( notifyType2.isOwnerTypeProj() || notifyType2.isOwnerTypeWkg() )
					filter.append( " AND (users.notify_prefs like '%H%' or users.notify_prefs like '%I%' or users.notify_prefs like '%J%' or users.notify_prefs like '%K%')" );
				
				if( notifyType2.isOwnerTypeAct() )
					filter.append( " AND (users.notify_prefs like " ).append( "'%L%'" ).append( " )");
				// Example: projObsId 10 with obsId "22" gives obs_id in (10,22); with an empty
				// obsId it stays obs_id in (10).
				strObsClose = (obsId.length() > 0)
					?( "," + idValue( obsId ) + ")"): (")"); //UserObs
			}
			
			// Only events owned by a project, WBS or workgroup add the invited users as an
			// alternative to obs membership.
			if( invitedUserIdList.length() > 0 && notifyType2.isEvent() && (notifyType2.isOwnerTypeProj() || notifyType2.isOwnerTypeWBS() || notifyType2.isOwnerTypeWkg()) )
			{
				filter.append( " and UserId in (select user_id from userobs where obs_id in (" ).append( projObsId ).append( strObsClose ).append( ") or UserId in (" ).append( invitedUserIdList ).append( ")" );
			}
			else
			{
				filter.append( " and UserId in (select user_id from userobs where obs_id in (" ).append( projObsId ).append( strObsClose ).append( ")" );
			}
			
			LogMgrRegistry.getLogger2(CreateNotificationEngine.class).debug( "loadProjAndIssueAccess filter: " + filter.toString() );
			User[] usr = ServerDAOFactory.getInstance().getDAO(User.class).load( getPTransaction(), "EmailAddress,ActualName", filter.toString() );
			addValidUsers( usr, users );
		}
		catch (Exception e)
		{
			String notifyType3 = notifyType2.toString();
			LogMgrRegistry.getLogger2(CreateNotificationEngine.class).error("Error: CreateNotificationEngine loadProjAndIssueAccess. m_strOwnerId: " + ownerId + notifyType3, e );
			throw new PhoenixException("Error: CreateNotificationEngine loadProjAndIssueAccess. m_strOwnerId: " + ownerId + notifyType3, e );
		}
	}	
	
	/**
	 * Looks the project up by projectId rather than by owner, sets projShortName, and filters by
	 * the priority letters instead of the event or issue letters of loadProjectAccess.
	 */
	private void loadProjectAccessIssueAdd( final Map<String,String> users, final String obsId, final StringBuffer objName, final NotifyType notifyType2) throws PhoenixException
	{
		try
		{
			Projwbs[] proj = ServerDAOFactory.getInstance().getDAO(Projwbs.class).load( getPTransaction(), "ObsId,ShortName", "ProjectId = " + idValue( projectId ) + " and ProjectFlag = 'Y'" );
			projShortName = proj[0].getShortName();
			String projObsId = proj[0].getObsId().toString();
			
			//assumption is there will be only 1 obs
			//Obs
			if( obsId.length() > 0 )
			{
				String preFilterObs = "ObsId = " + idValue( obsId );
				Obs[] obs1 = ServerDAOFactory.getInstance().getDAO(Obs.class).load( getPTransaction(), "ObsName", preFilterObs );
				objName.append( obs1[0].getObsName() );
			}
			// Same cumulative A to E scale as loadIssueAddOwners; an empty or unknown priority
			// ranks as Top.
			StringBuilder filter = new StringBuilder();
			switch( notifyType2.getPriorityRank())
			{
				case 1:
					// Top
					filter.append( " (users.notify_prefs like ").append( "'%A%'" ).append( " or users.notify_prefs like ").append( "'%B%'" ).append( " or users.notify_prefs like ").append( "'%C%'" ).append( " or users.notify_prefs like ").append( "'%D%'" ).append( "or users.notify_prefs like").append( "'%E%'" ).append( ")");
					break;
						
				case 2:
					// High
					filter.append( " (users.notify_prefs like ").append( "'%B%'" ).append( " or users.notify_prefs like ").append( "'%C%'" ).append( " or users.notify_prefs like ").append( "'%D%'" ).append( "or users.notify_prefs like").append( "'%E%'" ).append( ")");
					break;
						
				case 3:
					// Normal
					filter.append( " (users.notify_prefs like ").append( "'%C%'" ).append( " or users.notify_prefs like ").append( "'%D%'" ).append( "or users.notify_prefs like").append( "'%E%'" ).append( ")");
					break;
						
				case 4:
					// Low
					filter.append( " (users.notify_prefs like ").append( "'%D%'" ).append( "or users.notify_prefs like").append( "'%E%'" ).append( ")");
					break;
						
				case 5:
					// Lowest
					filter.append( " (users.notify_prefs like ").append( "'%E%'" ).append( ")");
					break;
			}
			// Project owners add H to K and activity owners add L; WBS-owned issues add neither.
			if( notifyType2.isOwnerTypeProj() )
				filter.append( " AND (users.notify_prefs like ").append( "'%H%'" ).append( " or users.notify_prefs like ").append( "'%I%'" ).append( " or users.notify_prefs like ").append( "'%J%'" ).append( " or users.notify_prefs like ").append( "'%K%'" ).append( ")" );
			if(	notifyType2.isOwnerTypeAct() )
				filter.append( " AND (users.notify_prefs like ").append( "'%L%'" ).append( " )");
			// projObsId is the one in the Issue, obsId is the RespMgrObsId
			String strObsClose = (obsId.length() > 0)
				? ("," + idValue( obsId ) + "))"): ("))"); //UserObs
			// Here strObsClose closes both the IN list and the subquery. Example: projObsId 10 and
			// obsId "22" give obs_id in (10,22)); an empty obsId gives obs_id in (10)).
			filter.append( " AND UserId in (select user_id from userobs where obs_id in (" ).append( projObsId ).append( strObsClose );
			
			LogMgrRegistry.getLogger2(CreateNotificationEngine.class).debug( "loadProjAndIssueAccess_IssueAdd filter: " + filter.toString() );
			User[] usr2 = ServerDAOFactory.getInstance().getDAO(User.class).load( getPTransaction(), "EmailAddress,ActualName", filter.toString() );
			addValidUsers( usr2, users );
		}
		catch (Exception ex)
		{
			String notifyType3 = notifyType2.toString();
			LogMgrRegistry.getLogger2(CreateNotificationEngine.class).error("Error: CreateNotificationEngine loadProjAndIssueAccess_IssueAdd. ProjectId: " + projectId + notifyType3, ex );
			throw new PhoenixException("Error: CreateNotificationEngine loadProjAndIssueAccess_IssueAdd. ProjectId: " + projectId + notifyType3, ex );
		}
	}	
	
	/**
	 * @param users map of users to be notified 
	 * @param notifyType2 the notification type
	 * @throws PhoenixException 
	 */
	private void loadRsrcAssignments( final Map<String,String> users, final NotifyType notifyType2) throws PhoenixException
	{
		// Collects users whose resources work under the owner; unlike the other loaders, no
		// notify_prefs letter is required.
		try
		{
			StringBuilder filter = new StringBuilder();
			// For owner types other than WBS and activity the filter stays empty and no users
			// are loaded.
			if( notifyType2.isOwnerTypeWBS() )
			{
				// WBS owners: users of resources assigned to any task, or owning any task, on the
				// project that holds the WBS.
				filter.append( "(user_id in (select rsrc.user_id from rsrc where " );
				filter.append( "(rsrc.rsrc_id in (select tr.rsrc_id from taskrsrc tr, projwbs pw where tr.proj_id = pw.proj_id and pw.wbs_id = " ).append( idValue( ownerId ) ).append( ") and rsrc_id is not null)" );
				filter.append( " OR " );
				filter.append( "(rsrc.rsrc_id in (select task.rsrc_id from task where task.task_id in (select t.task_id from task t, projwbs pw where t.proj_id = pw.proj_id and pw.wbs_id = " ).append( idValue( ownerId ) ).append( ") and rsrc_id is not null)" );							
				filter.append( ")))");
			}
			else if ( notifyType2.isOwnerTypeAct() )
			{
				// Activity owners: users of resources assigned to that task.
				filter.append( "(user_id in (select rsrc.user_id from rsrc where (rsrc.rsrc_id in (select taskrsrc.RSRC_ID from taskrsrc where taskrsrc.task_id = " ).append( idValue( ownerId ) ).append( "))))");
			}
			LogMgrRegistry.getLogger2(CreateNotificationEngine.class).debug( "loadRsrcAssignments filter: " + filter.toString() );
			if( filter.length() == 0 )
				return;
			User[] usr = ServerDAOFactory.getInstance().getDAO(User.class).load( getPTransaction(), "EmailAddress,ActualName", filter.toString() );
			addValidUsers( usr, users );
		}
		catch (Exception ex)
		{
			String notifyType3 = notifyType2.toString();
			LogMgrRegistry.getLogger2(CreateNotificationEngine.class).error("Error: CreateNotificationEngine loadRsrcAssignments. ProjectId: " + projectId + notifyType3, ex );
			throw new PhoenixException("Error: CreateNotificationEngine loadRsrcAssignments. ProjectId: " + projectId + notifyType3, ex );
		}
	}	
	/**
	 * Send the Email Invitation to project
	 * @param users map of users to be notified
	 */	
	private void loadProjectInvitation( final Map<String,String> users ) throws PhoenixException
	{
		// Reads the invitedUsers list taken from the notification in setGlobals, loads
		// projShortName for the mail body, and requires preference W.
		try
		{
			loadProjectShortName();
			StringBuilder filter = new StringBuilder();
			filter.append( " (users.notify_prefs like " ).append( "'%W%'" ).append( ")" ); //IsUserInviteNotification
			filter.append( " AND (users.user_id in ( " ).append( idList( invitedUsers ) ).append( "))" );
			
			User[] usr = ServerDAOFactory.getInstance().getDAO(User.class).load( getPTransaction(), "EmailAddress,ActualName", filter.toString() );
			addValidUsers( usr, users );
		}
		catch (Exception ex)
		{
			LogMgrRegistry.getLogger2(CreateNotificationEngine.class).error("Error: CreateNotificationEngine loadProjectInvitation. ", ex );
			throw new PhoenixException("Error: CreateNotificationEngine loadProjectInvitation. ProjectId: ", ex );
		}
	}
	
	/**
	 * Send the Email Invitation to Workgroup
	 * @param users map of users to be notified
	 */	
	private void loadWorkgroupInvitation( final Map<String,String> users) throws PhoenixException
	{
		try
		{
			// Both lookups read the workgroup record for ownerId; loadInvitedUsers replaces
			// invitedUsers, and an empty list ends the method before any query is built.
			loadWorkgroupName();
			loadInvitedUsers();
			
			if( invitedUsers == null || invitedUsers.length() == 0 )
				return;
			
			StringBuilder filter = new StringBuilder();
			// Invited users need M in notify_prefs.
			filter.append( " (users.notify_prefs like " ).append( "'%M%'" ).append( ")" );
			filter.append( " AND (users.user_id in ( " ).append( idList( invitedUsers ) ).append( "))" );
			
			User[] usr = ServerDAOFactory.getInstance().getDAO(User.class).load( getPTransaction(), "EmailAddress,ActualName", filter.toString() );
			addValidUsers( usr, users );
		}
		catch (Exception ex)
		{
			LogMgrRegistry.getLogger2(CreateNotificationEngine.class).error("Error: CreateNotificationEngine loadWorkgroupInvitation. ", ex );
			throw new PhoenixException("Error: CreateNotificationEngine loadWorkgroupInvitation : ", ex );
		}
	}
	
	// Workgroup user notifications for events owned by a workgroup.
	private void loadWorkgroupEventInvitation( final Map<String,String> users, final NotifyType notifyType2) throws PhoenixException
	{
		try
		{
			// Same flow as loadWorkgroupInvitation, but recipients need preference N.
			loadWorkgroupName();
			loadInvitedUsers();
			
			if( invitedUsers == null || invitedUsers.length() == 0 )
				return;
			
			StringBuilder filter = new StringBuilder();
			filter.append( " (users.notify_prefs like " ).append( "'%N%'" ).append( ")" );
			filter.append( " AND (users.user_id in ( " ).append( idList( invitedUsers ) ).append( "))" );
			
			User[] usr = ServerDAOFactory.getInstance().getDAO(User.class).load( getPTransaction(), "EmailAddress,ActualName", filter.toString() );
			addValidUsers( usr, users );
		}
		catch (Exception ex)
		{
			LogMgrRegistry.getLogger2(CreateNotificationEngine.class).error("Error: CreateNotificationEngine loadWorkgroupInvitation. ", ex );
			throw new PhoenixException("Error: CreateNotificationEngine loadWorkgroupInvitation : ", ex );
		}
	}
	
	// Workgroup user notifications for users invited to a workgroup.
	private void loadWorkgroupIssueInvitation( final Map<String,String> users) throws PhoenixException
	{
		try
		{
			// Only the name is reloaded; the invited ids are the ones setGlobals took from the
			// notification, and preference X is required.
			loadWorkgroupName();
			
			StringBuilder filter = new StringBuilder();
			filter.append( " (users.notify_prefs like " ).append( "'%X%'" ).append( ")" );
			filter.append( " AND (users.user_id in ( " ).append( idList( invitedUsers ) ).append( "))" );
			
			User[] usr = ServerDAOFactory.getInstance().getDAO(User.class).load( getPTransaction(), "EmailAddress,ActualName", filter.toString() );
			addValidUsers( usr, users );
		}
		catch (Exception ex)
		{
			LogMgrRegistry.getLogger2(CreateNotificationEngine.class).error("Error: CreateNotificationEngine loadWorkgroupInvitation. ", ex );
			throw new PhoenixException("Error: CreateNotificationEngine loadWorkgroupInvitation : ", ex );
		}
	}
	
	// Project request notification for the stage participants.
	// When checkPrefs is set, only participants who opted in are notified.
	private void loadProjectInitiation( final Map<String,String> users,  final String participants, boolean checkPrefs) throws PhoenixException
	{
		try
		{
			// Example: participants "3,4" with checkPrefs give (users.notify_prefs like '%Y%') AND
			// UserId in (3,4); without checkPrefs only the IN clause remains.
			StringBuilder filter = new StringBuilder();
			if( checkPrefs )
			{
				filter.append( " (users.notify_prefs like '%Y%')");
				filter.append( " AND " );
			}
			filter.append( " UserId in (" ).append( idList( participants ) ).append( ")" );
			
			User[] usr = ServerDAOFactory.getInstance().getDAO(User.class).load( getPTransaction(), "EmailAddress,ActualName", filter.toString() );
			addValidUsers( usr, users );
		}
		catch (Exception ex)
		{
			LogMgrRegistry.getLogger2(CreateNotificationEngine.class).error("Error: CreateNotificationEngine loadProjectInitiation. ", ex );
			throw new PhoenixException("Error: CreateNotificationEngine loadProjectInitiation. ", ex );
		}
	}
	
	/** 
	 * Adds the users with a valid email address to the map of users to notify.
	 * 
	 * @param usr The users to add.
	 * @param users The map of email addresses to names to add the entries to.
	 * @throws PhoenixException Thrown if there is an unknown error.
	 */
	private void addValidUsers( final User[] usr, final Map<String,String> users ) throws PhoenixException
	{
		// A null result from the DAO adds nobody.
		if( usr == null )
			return;

		for( User usr2 : usr )
		{		
			// Some users do not have an email address set, so we need to deal with it.	
			// The AddressValidator provides the ability to validate the address.
			if( (usr2.getEmailAddress() != null) && (usr2.getEmailAddress().length() > 0))
			{				
				try
				{
					// An invalid address throws PhoenixException, is logged at debug level and
					// skipped, and the loop goes on with the next user.
					AddressValidator.validate( usr2.getEmailAddress() );

					// The first name stored for an address wins, so later loaders cannot replace
					// it. A missing name is stored as an empty string, which sendMail then leaves
					// out.
					if( !users.containsKey( usr2.getEmailAddress() ) )
					{
						if( usr2.getActualName() != null && usr2.getActualName().length() > 0 )
							users.put( usr2.getEmailAddress(), usr2.getActualName() );
						else
							users.put( usr2.getEmailAddress(), "" );
					}
				}
				catch( PhoenixException ex )
				{
					LogMgrRegistry.getLogger2(CreateNotificationEngine.class).debug( "Notifications notice: bad email address... ignoring: " +	usr2.getEmailAddress(), ex );
				}
			}
		}
	}
	/**
	 * A null result leaves projShortName unchanged; otherwise the first row's short name is used.
	 */
	private void loadProjectShortName() throws PhoenixException
	{
		Projwbs[] proj = ServerDAOFactory.getInstance().getDAO(Projwbs.class).load( getPTransaction(), "ShortName", "ProjectId = " + idValue( projectId ) + " and ProjectFlag = 'Y'" );
		if( proj == null )
			return;
		
		projShortName = proj[0].getShortName();
	}
	
	/**
	 * A missing workgroup record leaves workgroupName as it was, for example the value setGlobals
	 * stored for invitations.
	 */
	private void loadWorkgroupName() throws PhoenixException
	{
		Spw spw = ServerDAOFactory.getInstance().getDAO( Spw.class ).load( getPTransaction(),	"Name", ObjectId.fromString( ownerId ) );
		if( spw == null )
			return;
		
		workgroupName = spw.getName();
	}
	
	/**
	 * A missing workgroup record leaves invitedUsers as setGlobals set it, possibly null, which
	 * both callers test for.
	 */
	private void loadInvitedUsers() throws PhoenixException
	{
		Spw spw = ServerDAOFactory.getInstance().getDAO( Spw.class ).load( getPTransaction(), "InvitedUsersIdList", ObjectId.fromString( ownerId ) );
		if( spw == null )
			return;
		
		invitedUsers = spw.getInvitedUsersIdList();
	}
	
	/**
	 * Trims the id and parses it as a long, so " 0042 " becomes "42". Non-numeric text throws
	 * NumberFormatException and null throws NullPointerException; both surface through the calling
	 * method's catch block.
	 */
	private static String idValue( final String id )
	{
		return Long.toString( Long.parseLong( id.trim() ) );
	}
	
	/**
	 * Example: " 12, ,007,3 " splits into " 12", " ", "007" and "3 "; the blank piece is skipped
	 * and the rest yield "12,7,3". All-blank input returns an empty string.
	 */
	private static String idList( final String ids )
	{
		StringBuilder list = new StringBuilder();
		for( String id : ids.split( "," ) )
		{
			if( id.trim().length() == 0 )
				continue;
			if( list.length() > 0 )
				list.append( ',' );
			list.append( idValue( id ) );
		}
		return list.toString();
	}
	
	/**
	 * Sends the notification email to the collected users.
	 * 
	 * @param users The email recipients and their associated names to
	 * send the message to.
	 * @param fromuser The sender address.
	 * @param name The name of the notified item.
	 * @param resolveDate The resolution date of an issue.
	 * @param objName The obs name buffer.
	 * @param notifyType2 The notification type.
	 * @throws PhoenixException Thrown if there is an error sending the message.
	 */
	private void sendMail( final Map<String,String> users, final String fromuser, final String name, final String resolveDate, final StringBuffer objName, final NotifyType notifyType2) throws PhoenixException
	{
		// Every exception is caught below and only logged, so a failure means the message is
		// simply not handed on.
		try 
		{
			LogMgrRegistry.getLogger2(CreateNotificationEngine.class).debug( "CreateNotificationEngine SendMail START" );
			
			int quote = 34;
			StringBuilder sb = new StringBuilder();
			
			// Builds a comma-joined address list: a named entry becomes the name in quotes, a
			// space and the address in angle brackets, while an unnamed entry is only the
			// bracketed address. Order follows HashMap iteration and is not fixed.
			for( Map.Entry<String,String> entry : users.entrySet())
			{				
				String key = entry.getKey();
				String value = entry.getValue();
				
				if( value.length() > 0 )
					sb.append(( char)quote).append( value).append(( char)quote).append( " " );
				sb.append( "<" ).append( key ).append( ">," );
			}
			
			// An empty map leaves the builder empty, so nothing is parsed or handed on.
			if( sb.length() <= 0 )
			{
				LogMgrRegistry.getLogger2(CreateNotificationEngine.class).debug( "CreateNotificationEngine.SendMail: NO Recepients found." );
				return; // no recipients found for these subject users
			}
			
			// Drops the trailing comma left by the loop.
			String msgTo = sb.substring( 0, sb.length() - 1 );
			String msgCC = " ";
			String msgCC2 = " ";
			
			// Only the first parsed sender address is used.
			Address mailFrom = InternetAddressParser.parseAddresses( fromuser )[ 0 ];
			Address[] recipients = InternetAddressParser.parseAddresses( msgTo );
			Address[] cc = InternetAddressParser.parseAddresses( msgCC2 );
			Address[] bcc = InternetAddressParser.parseAddresses( msgCC );
			
			StringBuilder msgSubject = new StringBuilder();
			StringBuilder msgBody = new StringBuilder();
			
			// The generated text is built first, then replaced wholesale by a changed Subject or
			// Body field.
			buildMailText( name, notifyType2, resolveDate, msgSubject, msgBody );
			
			// The notification may override the subject and the body
			if( notification.isFieldChanged( NotificationDef.ID_Subject ) )
			{
				msgSubject.setLength( 0 );
				msgSubject.append( notification.getSubject() );
			}
			
			if( notification.isFieldChanged( NotificationDef.ID_Body ) )
			{
				msgBody.setLength( 0 );
				msgBody.append( notification.getBody() );
			}	
			
			// The finished message goes to the system facade's addMessage rather than straight to
			// a mail transport.
			SystemFacadeFactory.getSystemFacade().addMessage( mailFrom, recipients, cc, bcc, msgSubject.toString(), msgBody.toString() );
			
			LogMgrRegistry.getLogger2(CreateNotificationEngine.class).debug( "CreateNotificationEngine SendMail dump...\n from: " + fromuser + "\n to: " + msgTo + "\n subject: " + msgSubject.toString() + "\n body: " + msgBody.toString() );
			
		} 
		catch( Exception mex )  // prevent error from stopping execution of rest of function
		{ // route error to error log, but don't modify user experience.
			LogMgrRegistry.getLogger2(CreateNotificationEngine.class).error("Error: CreateNotificationEngine sendMail. ProjShortName: " + projShortName + ". NotifyType: " + notifyType2.toString(), mex );
		}
	}
	
	/**
	 * A method used to build the email message text.
	 * 
	 * @param name The name of the notified item.
	 * @param notifyType2 The notification type.
	 * @param resolveDate The resolution date of an issue.
	 * @param mailSubject The message subject to set.
	 * @param mailBody The message body to set.
	 * @throws PhoenixException Thrown if there is an error building the text.
	 */
	private void buildMailText( final String name, final NotifyType notifyType2, final String resolveDate, final StringBuilder mailSubject, final StringBuilder mailBody ) throws PhoenixException
	{
		// Reads instance fields filled by setGlobals and the loaders, so it must run after them;
		// projShortName, for instance, prints as null unless a loader set it.
		StringLocalizer strlocal = getPTransaction().getStringLocalizer();
		
		switch( notifyType2.getNotifyType())
		{
			// Issue Notifications
			case 1:
				// Added and changed issues differ only in the subject and heading keys; the
				// remaining lines are shared.
				if( notifyType2.isAdding() )
				{
					mailSubject.append( strlocal.getLocalString( "txt.mailnotifysubjectnewissue") ).append( ": " ).append( name );
					mailBody.append( strlocal.getLocalString( "txt.mailnotifybodynewissue") ).append( ":" ).append( "\n" );
				}
				else
				{
					mailSubject.append( strlocal.getLocalString( "txt.mailnotifysubjectmodifiedissue") ).append( ": " ).append( name  );
					mailBody.append( strlocal.getLocalString( "txt.mailnotifybodymodifiedissue") ).append( ": " ).append( "\n" );
				}
				
				// Workgroup owners show workgroupName and the others projShortName; for workgroup
				// issues the name comes from loadWorkgroupName.
				if( notifyType2.isOwnerTypeWkg() )
				{
					mailBody.append( strlocal.getLocalString( "txt.mailnotifybodyworkgroupname") ).append( ": " ).append( workgroupName ).append( "\n" );
				}
				else
				{
					mailBody.append( strlocal.getLocalString( "txt.mailnotifybodyprojectname") ).append( ": " ).append( projShortName ).append( "\n" );
				}
				
				mailBody.append( strlocal.getLocalString( "txt.mailnotifybodyissuename") ).append( ": " ).append( name ).append( "\n" );
				mailBody.append( strlocal.getLocalString( "txt.mailnotifybodyresolutiondate") ).append( ": " ).append( resolveDate ).append( "\n" );
				mailBody.append( strlocal.getLocalString( "txt.mailnotifybodyowner") ).append( ": " ).append( issueOwnerName ).append( "\n" );
				mailBody.append( strlocal.getLocalString( "txt.mailnotifybodypriority") ).append( ": " ).append( notifyType2.getPriority() ).append( "\n" );
				
				break;
				
			// Event Notification
			case 2:
				if( notifyType2.isAdding() )
				{
					mailSubject.append( strlocal.getLocalString("txt.mailnotifysubjectnewevent") ).append( ": " ).append( name );
					mailBody.append( strlocal.getLocalString( "txt.mailnotifybodynewevent") ).append( ": " ).append( "\n" );
				}
				else
				{
					mailSubject.append( strlocal.getLocalString( "txt.mailnotifysubjectmodifyevent") ).append( ": " ).append( name );
					mailBody.append( strlocal.getLocalString( "txt.mailnotifybodymodifiedevent") ).append( ": " ).append( "\n" );
				}
				
				if( notifyType2.isOwnerTypeWkg() )
					mailBody.append( strlocal.getLocalString( "txt.mailnotifybodyworkgroupname") ).append( ": " ).append( workgroupName ).append( "\n" );
				else
					mailBody.append( strlocal.getLocalString( "txt.mailnotifybodyprojectname") ).append( ": " ).append( projShortName ).append( "\n" );
				
				// this.name is the field; create passes the same value as the name parameter, so
				// both give the event name.
				mailBody.append( strlocal.getLocalString( "txt.mailnotifybodybodyeventeventname") ).append( ": " ).append( this.name ).append( "\n" );
				mailBody.append( strlocal.getLocalString( "txt.mailnotifybodyeventstarttime") ).append( ": " ).append( eventStartTime ).append( "\n" );
				mailBody.append( strlocal.getLocalString( "txt.mailnotifybodyeventduration") ).append( ": " ).append( eventDuration ).append( "\n" );
				mailBody.append( strlocal.getLocalString( "txt.mailnotifybodyeventlocation") ).append( ": " ).append( eventLocation ).append( "\n" );
				mailBody.append( strlocal.getLocalString( "txt.mailnotifybodyeventhost") ).append( ": " ).append( eventHost ).append( "\n" );
				
				break;
				
			// Workgroup/IS User Notifications
			case 3:				
				// Project invitations show project details; any other owner type gets the
				// workgroup form, whose subject uses workgroupName and whose project line uses
				// name.
				if( notifyType2.isOwnerTypeProj() )
				{
					// User Invitation Notification for Projects
					mailSubject.append( strlocal.getLocalString( "txt.mailnotifysubjectinvitationproject") ).append( ": " ).append( name );
					mailBody.append( strlocal.getLocalString( "txt.mailnotifybodyinvitationproject") ).append( ": " ).append( "\n" );
					mailBody.append( strlocal.getLocalString( "txt.mailnotifybodyprojectname") ).append( ": " ).append( projShortName ).append( "\n" );
					mailBody.append( strlocal.getLocalString( "txt.mailnotifybodyinvitationprojectstart") ).append( ": " ).append( projectStart ).append( "\n" );
					mailBody.append( strlocal.getLocalString( "txt.mailnotifybodyinvitationprojectstatus") ).append( ": " ).append( projectStatus ).append( "\n" );
					mailBody.append( strlocal.getLocalString( "txt.mailnotifybodyinvitaionprojectowner") ).append( ": " ).append( invProjOwner ).append( "\n" );
				}
				else
				{
					// User Invitation Notification for Workgroups
					mailSubject.append( strlocal.getLocalString( "txt.mailnotifysubjectinvitationworkgroup") ).append( ": " ).append( workgroupName );
					mailBody.append( strlocal.getLocalString( "txt.mailnotifybodyinvitationworkgroup") ).append( ": " ).append( "\n" );
					mailBody.append( strlocal.getLocalString( "txt.mailnotifybodyprojectname") ).append( ": " ).append( name ).append( "\n" );
					mailBody.append( strlocal.getLocalString( "txt.mailnotifybodyinvitationprojectstatus") ).append( ": " ).append( projectStatus ).append( "\n" );							
					mailBody.append( strlocal.getLocalString( "txt.mailnotifybodyworkgroupname") ).append( ": " ).append( workgroupName  ).append( "\n" );				
				}
				
				break;				
			
			// Initiation Notifications
			case 4:
				// Serves both ordinary and admin-related initiations, since create renames the
				// latter to Initiation.
				mailSubject.append( strlocal.getLocalString( "txt.mailnotifysubjectinitiationproject") ).append( ": " ).append( name  );
				mailBody.append( strlocal.getLocalString( "txt.mailnotifybodyinitiationawaitingyourapproval") ).append( ": " ).append( "\n" );
				mailBody.append( strlocal.getLocalString( "txt.mailnotifybodyinitiationrequestname") ).append( ": " ).append( name ).append( "\n" );
				mailBody.append( strlocal.getLocalString( "txt.mailnotifybodyinitiationinitiator") ).append( ": " ).append( initiator ).append( "\n" );
				mailBody.append( strlocal.getLocalString( "txt.mailnotifybodyinitiationdateinitiated") ).append( ": " ).append( dateInitiated ).append( "\n" );
				
				break;
		}
		// The link block is added for every type whenever setGlobals found a URL.
		if( url.length() > 0 )
		{
			mailBody.append( "\n" );
			mailBody.append( strlocal.getLocalString( "txt.mailnotifylinkintro") ).append( ": " ).append( "\n" );
			mailBody.append( "\n" );
			mailBody.append( url );
		}
	}
	/**
	 * Gets the from address of the notification: the configured address
	 * when overridden, else the address of the current user.
	 * @param currentUserIdent The id of the current user.
	 * @return The from address, or an empty string on error.
	 */
	private String loadFromUser(String currentUserIdent) 
	{
		// With the override on, the configured address is used as is. Otherwise the current user's
		// address is used only when it contains an '@' after the first character, and the
		// configured address is the fallback.
		String eaddr = "";
		 try
		 {
			if( configSettings.getNotificationsFromEmailOverride() )
			{
				eaddr = configSettings.getNotificationsFromEmail();
			}
			else
			{			 
				User[] curUser = ServerDAOFactory.getInstance().getDAO(User.class).load( getPTransaction(), "ActualName,EmailAddress", "UserId = " + idValue( currentUserIdent ) );
				// Example: a user with a display name produces the quoted name, a space and the
				// bracketed address; without a name only the bracketed address remains.
				if( curUser[0].getEmailAddress() != null && curUser[0].getEmailAddress().length() > 0 && curUser[0].getEmailAddress().indexOf( '@' ) > 0 ) 
				{
					StringBuilder eaddr2 = new StringBuilder();
					eaddr2.append('<');					
					eaddr2.append( curUser[0].getEmailAddress() );					
					eaddr2.append('>');
					StringBuilder sbUserId = new StringBuilder(32);	
					if( curUser[0].getActualName() != null && curUser[0].getActualName().length() > 0 )
					{
						sbUserId.append('"');
			            sbUserId.append( curUser[0].getActualName() );
			            sbUserId.append('"');
			            sbUserId.append(" ");
					}
					sbUserId.append(eaddr2);
					eaddr = sbUserId.toString();
				} 
				else 
				{
					eaddr = configSettings.getNotificationsFromEmail();
				}
			}
		 }
		 catch( Exception ex )
		 {
			// Any error, such as an empty currentUserId that idValue cannot parse, yields an empty
			// sender string.
			eaddr = "";
			LogMgrRegistry.getLogger2(CreateNotificationEngine.class).error("Error: CreateNotificationEngine loadFromUser. strCurrentUserId: " + currentUserIdent,  ex );
		 } 
		return eaddr;
	} 	
		///////////////////////////////////////////////////////
		//				Helper Classes						 //
		///////////////////////////////////////////////////////

	
	static protected class ConfigSettings implements SettingsListener
	{		
		/**
		 * Each enable flag is false when its setting is absent, and create sends nothing unless
		 * one of the four is true.
		 */
		private boolean enableIssueNotifications ;
		private boolean enableEventNotifications ;
		private boolean enableInvitationNotifications ;
		private boolean enableInitiationNotifications ;
		
		private boolean notificationsFromEmailOverride ;
		/**
		 * Read from the NotificationsFromEmail setting; when that setting is absent it holds the
		 * default that validate looks for.
		 */
		private String notificationsFromEmail ;
		
		/**
		 * Starts true and is only ever cleared, by validate; nothing here sets it back to true.
		 */
		private boolean valid = true;

		/**
		 * Loads the settings once, then registers for change callbacks on the same six keys so
		 * updated can reload them.
		 */
		public void init()
		{
			refreshSettings();
			SystemFacade f = SystemFacadeFactory.getSystemFacade();
			f.addSettingListener( "Application.Notifications.EnableIssueNotifications", this );
			f.addSettingListener( "Application.Notifications.EnableEventNotifications", this );
			f.addSettingListener( "Application.Notifications.EnableInvitationNotifications", this );
			f.addSettingListener( "Application.Notifications.EnableInitiationNotifications", this );
			f.addSettingListener( "Application.Notifications.NotificationsFromEmailOverride", this );
			f.addSettingListener( "Application.Notifications.NotificationsFromEmail", this );
		}

		public boolean getEnableIssueNotifications()
		{
			return enableIssueNotifications;
		}

		public boolean getEnableEventNotifications()
		{
			return enableEventNotifications;
		}

		public boolean getEnableInvitationNotifications()
		{
			return enableInvitationNotifications;
		}

		public boolean getEnableInitiationNotifications()
		{
			return enableInitiationNotifications;
		}

		public boolean getNotificationsFromEmailOverride()
		{
			return notificationsFromEmailOverride;
		}

		public String getNotificationsFromEmail()
		{
			return notificationsFromEmail;
		}

		public boolean getIsValid()
		{
			return isValid();
		}

		/**
		 * Both callbacks ignore which setting changed and reload all six values.
		 */
		@Override
		public void updated( String settingName, int updateType, int id, Collection<String> changedItems)
		{
			refreshSettings();
		}

		@Override
		public void updated( String settingName, int updateType )
		{
			refreshSettings();
		}

		/**
		 * Reads every setting afresh and then revalidates the from address.
		 */
		private void refreshSettings()
		{
			enableIssueNotifications = SystemFacadeFactory.getSystemFacade().getBooleanSetting( "Application.Notifications.EnableIssueNotifications", false );
			enableEventNotifications = SystemFacadeFactory.getSystemFacade().getBooleanSetting( "Application.Notifications.EnableEventNotifications", false );
			enableInvitationNotifications = SystemFacadeFactory.getSystemFacade().getBooleanSetting( "Application.Notifications.EnableInvitationNotifications", false );
			enableInitiationNotifications = SystemFacadeFactory.getSystemFacade().getBooleanSetting( "Application.Notifications.EnableInitiationNotifications", false );
			notificationsFromEmailOverride = SystemFacadeFactory.getSystemFacade().getBooleanSetting( "Application.Notifications.NotificationsFromEmailOverride", false );
			notificationsFromEmail = SystemFacadeFactory.getSystemFacade().getStringSetting( "Application.Notifications.NotificationsFromEmail", "uninitabc123z" );

			validate();
		}

		public boolean isValid()
		{
			return valid;
		}

		public boolean validate()
		{
			try
			{
				// With the override on, a from address still equal to the getStringSetting default
				// is rejected. In every other case the address goes through AddressValidator, even
				// with the override off, since loadFromUser falls back to it.
				if( notificationsFromEmailOverride && notificationsFromEmail.indexOf( "uninitabc123z" ) > -1 )
				{
					StringLocalizer sl = StringLocalizerFactory.getStringLocalizer( Locale.getDefault() );
					LogMgrRegistry.getLogger2(ConfigSettings.class).error( sl.getLocalString( "services.email.error" ) );
					valid = false;
				}
				else
				{
					AddressValidator.validate( notificationsFromEmail );
				}
			}
			catch( Exception ex )
			{
				// Any validation failure, including a null address, marks the settings invalid and
				// logs the localized services.email.error text.
				valid = false;
				StringLocalizer sl = StringLocalizerFactory.getStringLocalizer( Locale.getDefault() );
				LogMgrRegistry.getLogger2(ConfigSettings.class).error( sl.getLocalString( "services.email.error" ), ex );
			}
			
			return valid;
		}
		
		public boolean areAnySettingsEnabled()
		{
			// The from-address override does not count towards this.
			return enableIssueNotifications || enableEventNotifications || enableInvitationNotifications || enableInitiationNotifications ;
		}
	}
	
	/**
	 * Static inner class to validate email addresses
	 * 
	 */
	static public class AddressValidator
	{
		/**
		 * Two checks: the text must parse as an InternetAddress, and splitting on '@' must give
		 * exactly two non-empty tokens. Example: text with no '@' gives one token and text with
		 * two '@' signs gives three; both are rejected.
		 */
		public static void validate( String emailAddress ) throws PhoenixException
		{
			try{
				new InternetAddress( emailAddress );
			}
			catch( AddressException ex )
			{
				throw new PhoenixException("Notification From address error. " + ex.getMessage() + ". " + emailAddress, ex );
			}
			catch( NullPointerException ex )
			{
				throw new PhoenixException("Notification From address error. Address is null!. " + emailAddress, ex );
			}

			StringTokenizer st = new StringTokenizer( emailAddress, "@" );
			if( st.countTokens() != 2 )
				throw new PhoenixException("Notification From address error. Missing domain. " + emailAddress );
		}
	}
	
	/**
	 * Describes the kind of notification, whether it is added or modified,
	 * its priority and its owner type.
	 * 
	 */
	static protected class NotifyType
	{
		/**
		 * An empty string when the priority field was unchanged; getPriorityRank ranks that as
		 * Top, and toString omits it.
		 */
		private final String priority;
		/**
		 * Non-final and package-visible so create can rename InitAdminRelated to Initiation after
		 * construction.
		 */
		String notifyType;
		
		private final boolean adding;
		/**
		 * Null until setOwnerType; every isOwnerType method calls compareToIgnoreCase on it, so
		 * setOwnerType must be called first with a non-null value.
		 */
		private String ownerType;
		
		public NotifyType( String priority, String notifyType, boolean adding )
		{
			this.priority = priority;
			this.notifyType = notifyType;
			this.adding = adding;
		}
		public void setOwnerType( String ownerType )
		{
			this.ownerType = ownerType;
		}
		/**
		 * All type checks ignore letter case, so "EVENT" counts as an event.
		 */
		public boolean isEvent()
		{
			return notifyType.compareToIgnoreCase( "Event" ) == 0;
		}
		public boolean isIssue()
		{
			return notifyType.compareToIgnoreCase( "Issue" ) == 0;
		}
		public boolean isInvitation()
		{
			return notifyType.compareToIgnoreCase( "Invitation" ) == 0;
		}
		public boolean isInitiation()
		{
			return notifyType.compareToIgnoreCase( "Initiation" ) == 0;
		}
		public boolean isInitAdminRelated()
		{
			return notifyType.compareToIgnoreCase( "InitAdminRelated" ) == 0;
		}
		public boolean isAdding()
		{
			return adding;
		}
		public boolean isModifying()
		{
			return !adding;
		}
		public String getPriority()
		{
			return priority;
		}
		/**
		 * Unknown text keeps the initial rank 1, so "Urgent" or "" behave like Top in the priority
		 * filters.
		 */
		public int getPriorityRank()
		{
			int rank = 1 ;
			if( priority.compareToIgnoreCase( "Top" ) == 0 )		{rank = 1;}
			else if( priority.compareToIgnoreCase( "High" ) == 0 )	{rank = 2;}
			else if( priority.compareToIgnoreCase( "Normal" ) == 0 ){rank = 3;}
			else if( priority.compareToIgnoreCase( "Low" ) == 0 )	{rank = 4;}
			else if( priority.compareToIgnoreCase( "Lowest" ) == 0 ){rank = 5;}
			
			return rank;
		}
		
		/**
		 * Codes 1 to 4 select the cases in setGlobals and buildMailText; create renames type 5
		 * before either runs, and any other text throws.
		 */
		public int getNotifyType() throws PhoenixException
		{
 			if( isIssue() )
				return 1;
			else if( isEvent() )
				return 2;
			else if( isInvitation() )
				return 3;			
			else if( isInitiation() )
				return 4;
			else if( isInitAdminRelated() )
				return 5;
			else
				throw new PhoenixException("notifyType: invalid notify type");
		}
		public boolean isOwnerTypeProj()
		{
			return ownerType.compareToIgnoreCase( "project" ) == 0;
		}
		public boolean isOwnerTypeWBS()
		{
			return ownerType.compareToIgnoreCase( "wbs" ) == 0;
		}
		public boolean isOwnerTypeAct()
		{
			return ownerType.compareToIgnoreCase( "activity" ) == 0;
		}
		public boolean isOwnerTypeWkg()
		{
			return ownerType.compareToIgnoreCase( "workgroup" ) == 0;
		}
		/**
		 * Used in log and exception messages; the priority part appears only when it is non-empty.
		 */
		@Override
		public String toString()
		{
			StringBuilder builder = new StringBuilder();
			
			builder.append( "\nNotification detail: " );
			builder.append( notifyType );
			builder.append( " add/edit: " );
			builder.append( adding?"add": "edit" );
			builder.append( " owner type: " );
			builder.append( ownerType );
			if( priority.length() > 0 )
			{
				builder.append( " Priority: " );
				builder.append( priority );
			}
			return builder.toString();
		}
	}
}
