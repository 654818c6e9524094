package com.pelsavia.bo.schema.client;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.schema.def.NotificationDef;
import com.pelsavia.common.value.ObjectId;

import java.io.Serializable;

/**
*
* Notification Object
*
*/
public class Notification extends BusinessObject implements
   Serializable
   {
   /**
    * Creates a new Notification(PSessionCommands)
    *
    * @throws PhoenixException
    */
   public Notification(PSessionCommands session)
      throws PhoenixException
      {
      // A null ObjectId creates a new Notification not yet tied to a stored record.
      super(session, NotificationDef.NOTIFICATION_DEF, null);
      }

   /**
    * Creates a new Notification(PSessionCommands, ObjectId)
    *
    * @param objID
    * @throws PhoenixException
    */
   public Notification(PSessionCommands session, ObjectId objID)
      throws PhoenixException
      {
      // Binds this object to the stored notification with this ID, using NOTIFICATION_DEF for the
      // layout.
      super(session, NotificationDef.NOTIFICATION_DEF, objID);
      }

   /**
    * Static so a field list can be extended with this type's icon fields without an instance.
    */
   public static String addIconFieldNames(String fieldNames)
      throws PhoenixException
      {
      return BusinessObject.addIconFieldNames(
         NotificationDef.NOTIFICATION_DEF, fieldNames);
      }

   /*-----------------------------------------------------
    *  Set Methods
    * -----------------------------------------------------
    */

   /**
    * Set NotificationId
    * @param notificationId
    * @throws PhoenixException
    */
   public void setNotificationId(String notificationId)
      throws PhoenixException
      {
      // Only the key at index 0 goes through setObjectId. The project, WBS, activity, OBS, user
      // and owner IDs below are all stored as plain strings.
      setObjectId(NotificationDef.ID_NotificationId, notificationId);
      }

   /**
    * Set NotificationType
    * @param notificationType
    * @throws PhoenixException
    */
   public void setNotificationType(String notificationType)
      throws PhoenixException
      {
      setStringValue(NotificationDef.ID_NotificationType, notificationType);
      }

   /**
    * Set WbsId
    * @param wbsId
    * @throws PhoenixException
    */
   public void setWbsId(String wbsId)
      throws PhoenixException
      {
      // The WBS ID is stored as a string, not as an ObjectId, so it is not handled like a key
      // reference.
      setStringValue(NotificationDef.ID_WbsId, wbsId);
      }

   /**
    * Set ProjectId
    * @param projectId
    * @throws PhoenixException
    */
   public void setProjectId(String projectId)
      throws PhoenixException
      {
      setStringValue(NotificationDef.ID_ProjectId, projectId);
      }

   /**
    * Set ActivityId
    * @param activityId
    * @throws PhoenixException
    */
   public void setActivityId(String activityId)
      throws PhoenixException
      {
      setStringValue(NotificationDef.ID_ActivityId, activityId);
      }

   /**
    * Set ObsId
    * @param obsId
    * @throws PhoenixException
    */
   public void setObsId(String obsId)
      throws PhoenixException
      {
      setStringValue(NotificationDef.ID_ObsId, obsId);
      }

   /**
    * Set NotificationPriority
    * @param notificationPriority
    * @throws PhoenixException
    */
   public void setNotificationPriority(String notificationPriority)
      throws PhoenixException
      {
      setStringValue(NotificationDef.ID_NotificationPriority, notificationPriority);
      }

   /**
    * Set CurrentUserId
    * @param currentUserId
    * @throws PhoenixException
    */
   public void setCurrentUserId(String currentUserId)
      throws PhoenixException
      {
      // The user ID is kept as text, like the other ID fields in this class apart from the key.
      setStringValue(NotificationDef.ID_CurrentUserId, currentUserId);
      }

   /**
    * Set IssueName
    * @param issueName
    * @throws PhoenixException
    */
   public void setIssueName(String issueName)
      throws PhoenixException
      {
      setStringValue(NotificationDef.ID_IssueName, issueName);
      }

   /**
    * Set IssueOwnerName
    * @param issueOwnerName
    * @throws PhoenixException
    */
   public void setIssueOwnerName(String issueOwnerName)
      throws PhoenixException
      {
      setStringValue(NotificationDef.ID_IssueOwnerName, issueOwnerName);
      }

   /**
    * Set Adding
    * @param adding
    * @throws PhoenixException
    */
   public void setAdding(String adding)
      throws PhoenixException
      {
      setStringValue(NotificationDef.ID_Adding, adding);
      }

   /**
    * Set ResolveDate
    * @param resolveDate
    * @throws PhoenixException
    */
   public void setResolveDate(String resolveDate)
      throws PhoenixException
      {
      // Index 11 is one of only two date fields written through setDate; the other is
      // DateInitiated at 28.
      setDate(NotificationDef.ID_ResolveDate, resolveDate);
      }

   /**
    * Set URLLink
    * @param uRLLink
    * @throws PhoenixException
    */
   public void setURLLink(String uRLLink)
      throws PhoenixException
      {
      setStringValue(NotificationDef.ID_URLLink, uRLLink);
      }

   /**
    * Set OwnerType
    * @param ownerType
    * @throws PhoenixException
    */
   public void setOwnerType(String ownerType)
      throws PhoenixException
      {
      setStringValue(NotificationDef.ID_OwnerType, ownerType);
      }

   /**
    * Set OwnerId
    * @param ownerId
    * @throws PhoenixException
    */
   public void setOwnerId(String ownerId)
      throws PhoenixException
      {
      setStringValue(NotificationDef.ID_OwnerId, ownerId);
      }

   /**
    * Set EventName
    * @param eventName
    * @throws PhoenixException
    */
   public void setEventName(String eventName)
      throws PhoenixException
      {
      setStringValue(NotificationDef.ID_EventName, eventName);
      }

   /**
    * Set EventStartTime
    * @param eventStartTime
    * @throws PhoenixException
    */
   public void setEventStartTime(String eventStartTime)
      throws PhoenixException
      {
      // The event start time and duration are kept as text, not parsed as a date or a number.
      setStringValue(NotificationDef.ID_EventStartTime, eventStartTime);
      }

   /**
    * Set EventDuration
    * @param eventDuration
    * @throws PhoenixException
    */
   public void setEventDuration(String eventDuration)
      throws PhoenixException
      {
      setStringValue(NotificationDef.ID_EventDuration, eventDuration);
      }

   /**
    * Set EventLocation
    * @param eventLocation
    * @throws PhoenixException
    */
   public void setEventLocation(String eventLocation)
      throws PhoenixException
      {
      setStringValue(NotificationDef.ID_EventLocation, eventLocation);
      }

   /**
    * Set EventHost
    * @param eventHost
    * @throws PhoenixException
    */
   public void setEventHost(String eventHost)
      throws PhoenixException
      {
      setStringValue(NotificationDef.ID_EventHost, eventHost);
      }

   /**
    * Set ProjectStart
    * @param projectStart
    * @throws PhoenixException
    */
   public void setProjectStart(String projectStart)
      throws PhoenixException
      {
      // ProjectStart is a string field, unlike ResolveDate and DateInitiated, so no date handling
      // applies to it.
      setStringValue(NotificationDef.ID_ProjectStart, projectStart);
      }

   /**
    * Set ProjectStatus
    * @param projectStatus
    * @throws PhoenixException
    */
   public void setProjectStatus(String projectStatus)
      throws PhoenixException
      {
      setStringValue(NotificationDef.ID_ProjectStatus, projectStatus);
      }

   /**
    * Set ProjectName
    * @param projectName
    * @throws PhoenixException
    */
   public void setProjectName(String projectName)
      throws PhoenixException
      {
      setStringValue(NotificationDef.ID_ProjectName, projectName);
      }

   /**
    * Set WorkgroupName
    * @param workgroupName
    * @throws PhoenixException
    */
   public void setWorkgroupName(String workgroupName)
      throws PhoenixException
      {
      setStringValue(NotificationDef.ID_WorkgroupName, workgroupName);
      }

   /**
    * Set ProjectOwner
    * @param projectOwner
    * @throws PhoenixException
    */
   public void setProjectOwner(String projectOwner)
      throws PhoenixException
      {
      setStringValue(NotificationDef.ID_ProjectOwner, projectOwner);
      }

   /**
    * Set InvitedUsers
    * @param invitedUsers
    * @throws PhoenixException
    */
   public void setInvitedUsers(String invitedUsers)
      throws PhoenixException
      {
      // The invited users go into a single string field; this class does no splitting or joining.
      setStringValue(NotificationDef.ID_InvitedUsers, invitedUsers);
      }

   /**
    * Set RequestName
    * @param requestName
    * @throws PhoenixException
    */
   public void setRequestName(String requestName)
      throws PhoenixException
      {
      setStringValue(NotificationDef.ID_RequestName, requestName);
      }

   /**
    * Set Initiator
    * @param initiator
    * @throws PhoenixException
    */
   public void setInitiator(String initiator)
      throws PhoenixException
      {
      setStringValue(NotificationDef.ID_Initiator, initiator);
      }

   /**
    * Set DateInitiated
    * @param dateInitiated
    * @throws PhoenixException
    */
   public void setDateInitiated(String dateInitiated)
      throws PhoenixException
      {
      // The second setDate field. Its getter formats it through formatDate, like ResolveDate.
      setDate(NotificationDef.ID_DateInitiated, dateInitiated);
      }

   /**
    * Set StageParticipants
    * @param stageParticipants
    * @throws PhoenixException
    */
   public void setStageParticipants(String stageParticipants)
      throws PhoenixException
      {
      setStringValue(NotificationDef.ID_StageParticipants, stageParticipants);
      }

   /**
    * Set Subject
    * @param subject
    * @throws PhoenixException
    */
   public void setSubject(String subject)
      throws PhoenixException
      {
      setStringValue(NotificationDef.ID_Subject, subject);
      }

   /**
    * Set Body
    * @param body
    * @throws PhoenixException
    */
   public void setBody(String body)
      throws PhoenixException
      {
      // Body is the last index, 31. Indices 0 through 31 are contiguous here, so adding a field
      // means matching its position in NotificationDef.
      setStringValue(NotificationDef.ID_Body, body);
      }

   /*-----------------------------------------------------
    *  Get Methods
    * -----------------------------------------------------
    */

    /**
     * Get NotificationId
     * @return value.
     * @exception PhoenixException
     */
    public String getNotificationId()
       throws PhoenixException
       {
       // The key is returned as the string form of its integer value.
       return(formatIntAsString(NotificationDef.FLD_NotificationId));
       }

    /**
     * Get NotificationType
     * @return value.
     * @exception PhoenixException
     */
    public String getNotificationType()
       throws PhoenixException
       {
       return(getStringArray(NotificationDef.FLD_NotificationType));
       }

    /**
     * Get WbsId
     * @return value.
     * @exception PhoenixException
     */
    public String getWbsId()
       throws PhoenixException
       {
       // The ID fields other than the key come back through getStringArray, the same path as the
       // text fields.
       return(getStringArray(NotificationDef.FLD_WbsId));
       }

    /**
     * Get ProjectId
     * @return value.
     * @exception PhoenixException
     */
    public String getProjectId()
       throws PhoenixException
       {
       return(getStringArray(NotificationDef.FLD_ProjectId));
       }

    /**
     * Get ActivityId
     * @return value.
     * @exception PhoenixException
     */
    public String getActivityId()
       throws PhoenixException
       {
       return(getStringArray(NotificationDef.FLD_ActivityId));
       }

    /**
     * Get ObsId
     * @return value.
     * @exception PhoenixException
     */
    public String getObsId()
       throws PhoenixException
       {
       return(getStringArray(NotificationDef.FLD_ObsId));
       }

    /**
     * Get NotificationPriority
     * @return value.
     * @exception PhoenixException
     */
    public String getNotificationPriority()
       throws PhoenixException
       {
       return(getStringArray(NotificationDef.FLD_NotificationPriority));
       }

    /**
     * Get CurrentUserId
     * @return value.
     * @exception PhoenixException
     */
    public String getCurrentUserId()
       throws PhoenixException
       {
       return(getStringArray(NotificationDef.FLD_CurrentUserId));
       }

    /**
     * Get IssueName
     * @return value.
     * @exception PhoenixException
     */
    public String getIssueName()
       throws PhoenixException
       {
       return(getStringArray(NotificationDef.FLD_IssueName));
       }

    /**
     * Get IssueOwnerName
     * @return value.
     * @exception PhoenixException
     */
    public String getIssueOwnerName()
       throws PhoenixException
       {
       return(getStringArray(NotificationDef.FLD_IssueOwnerName));
       }

    /**
     * Get Adding
     * @return value.
     * @exception PhoenixException
     */
    public String getAdding()
       throws PhoenixException
       {
       return(getStringArray(NotificationDef.FLD_Adding));
       }

    /**
     * Get ResolveDate
     * @return value.
     */
    public String getResolveDate()
       throws PhoenixException
       {
       // Dates come back as strings formatted by formatDate, not as date objects.
       return(formatDate(NotificationDef.FLD_ResolveDate));
       }

    /**
     * Get URLLink
     * @return value.
     * @exception PhoenixException
     */
    public String getURLLink()
       throws PhoenixException
       {
       return(getStringArray(NotificationDef.FLD_URLLink));
       }

    /**
     * Get OwnerType
     * @return value.
     * @exception PhoenixException
     */
    public String getOwnerType()
       throws PhoenixException
       {
       return(getStringArray(NotificationDef.FLD_OwnerType));
       }

    /**
     * Get OwnerId
     * @return value.
     * @exception PhoenixException
     */
    public String getOwnerId()
       throws PhoenixException
       {
       return(getStringArray(NotificationDef.FLD_OwnerId));
       }

    /**
     * Get EventName
     * @return value.
     * @exception PhoenixException
     */
    public String getEventName()
       throws PhoenixException
       {
       return(getStringArray(NotificationDef.FLD_EventName));
       }

    /**
     * Get EventStartTime
     * @return value.
     * @exception PhoenixException
     */
    public String getEventStartTime()
       throws PhoenixException
       {
       return(getStringArray(NotificationDef.FLD_EventStartTime));
       }

    /**
     * Get EventDuration
     * @return value.
     * @exception PhoenixException
     */
    public String getEventDuration()
       throws PhoenixException
       {
       return(getStringArray(NotificationDef.FLD_EventDuration));
       }

    /**
     * Get EventLocation
     * @return value.
     * @exception PhoenixException
     */
    public String getEventLocation()
       throws PhoenixException
       {
       return(getStringArray(NotificationDef.FLD_EventLocation));
       }

    /**
     * Get EventHost
     * @return value.
     * @exception PhoenixException
     */
    public String getEventHost()
       throws PhoenixException
       {
       return(getStringArray(NotificationDef.FLD_EventHost));
       }

    /**
     * Get ProjectStart
     * @return value.
     * @exception PhoenixException
     */
    public String getProjectStart()
       throws PhoenixException
       {
       return(getStringArray(NotificationDef.FLD_ProjectStart));
       }

    /**
     * Get ProjectStatus
     * @return value.
     * @exception PhoenixException
     */
    public String getProjectStatus()
       throws PhoenixException
       {
       return(getStringArray(NotificationDef.FLD_ProjectStatus));
       }

    /**
     * Get ProjectName
     * @return value.
     * @exception PhoenixException
     */
    public String getProjectName()
       throws PhoenixException
       {
       return(getStringArray(NotificationDef.FLD_ProjectName));
       }

    /**
     * Get WorkgroupName
     * @return value.
     * @exception PhoenixException
     */
    public String getWorkgroupName()
       throws PhoenixException
       {
       return(getStringArray(NotificationDef.FLD_WorkgroupName));
       }

    /**
     * Get ProjectOwner
     * @return value.
     * @exception PhoenixException
     */
    public String getProjectOwner()
       throws PhoenixException
       {
       return(getStringArray(NotificationDef.FLD_ProjectOwner));
       }

    /**
     * Get InvitedUsers
     * @return value.
     * @exception PhoenixException
     */
    public String getInvitedUsers()
       throws PhoenixException
       {
       return(getStringArray(NotificationDef.FLD_InvitedUsers));
       }

    /**
     * Get RequestName
     * @return value.
     * @exception PhoenixException
     */
    public String getRequestName()
       throws PhoenixException
       {
       return(getStringArray(NotificationDef.FLD_RequestName));
       }

    /**
     * Get Initiator
     * @return value.
     * @exception PhoenixException
     */
    public String getInitiator()
       throws PhoenixException
       {
       return(getStringArray(NotificationDef.FLD_Initiator));
       }

    /**
     * Get DateInitiated
     * @return value.
     */
    public String getDateInitiated()
       throws PhoenixException
       {
       // Read with formatDate, matching the setDate call at index 28.
       return(formatDate(NotificationDef.FLD_DateInitiated));
       }

    /**
     * Get StageParticipants
     * @return value.
     * @exception PhoenixException
     */
    public String getStageParticipants()
       throws PhoenixException
       {
       return(getStringArray(NotificationDef.FLD_StageParticipants));
       }

    /**
     * Get Subject
     * @return value.
     * @exception PhoenixException
     */
    public String getSubject()
       throws PhoenixException
       {
       return(getStringArray(NotificationDef.FLD_Subject));
       }

    /**
     * Get Body
     * @return value.
     * @exception PhoenixException
     */
    public String getBody()
       throws PhoenixException
       {
       return(getStringArray(NotificationDef.FLD_Body));
       }

   }
