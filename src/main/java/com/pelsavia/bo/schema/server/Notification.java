/*
 * Wraps one notification record as a BusinessObject bound to NotificationDef.NOTIFICATION_DEF.
 * Every setter and getter forwards to the base class's typed field store under a
 * NotificationDef.ID_ key, so the class keeps no state of its own. A caller builds an instance
 * with or without an ObjectId, fills fields through the setters, and reads them back through
 * getters of the same type. Apart from the ObjectId notification id and the two java.sql.Date
 * fields, every field is a plain String. That includes ids and times that Obs and
 * PeriodAssignmentSummary hold as ObjectId.
 */
package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.NotificationDef;
import com.pelsavia.common.value.ObjectId;

import java.sql.Date;

public class Notification extends BusinessObject
{
  /**
   * Passes null in place of an ObjectId, where the next constructor passes the caller's id. Both
   * bind the same NOTIFICATION_DEF, and the ID_ keys used below belong to that def.
   */
  public Notification() throws PhoenixException
  {
    super(NotificationDef.NOTIFICATION_DEF, null);
  }

  /**
   * Binds the caller's ObjectId to the instance; any PhoenixException from the base constructor
   * reaches the caller unchanged.
   */
  public Notification(ObjectId objID) throws PhoenixException
  {
    super(NotificationDef.NOTIFICATION_DEF, objID);
  }

  /**
   * The record's own id is the only field written through setIdField as an ObjectId;
   * getNotificationId reads the same key back through getIdField.
   */
  public void setNotificationId(ObjectId notificationId)
    throws PhoenixException
  {
    setIdField(NotificationDef.ID_NotificationId,notificationId);
  }

  /**
   * Type and priority are free strings here; this class passes them through with no check against
   * a fixed set of values.
   */
  public void setNotificationType(String notificationType)
    throws PhoenixException
  {
    setStringField(NotificationDef.ID_NotificationType,notificationType);
  }

  /**
   * WbsId, ProjectId, ActivityId and ObsId are Strings in this record, while Obs and
   * PeriodAssignmentSummary keep fields of the same names as ObjectId. A caller moving an id
   * between them has to convert it to text before setting it here.
   */
  public void setWbsId(String wbsId)
    throws PhoenixException
  {
    setStringField(NotificationDef.ID_WbsId,wbsId);
  }

  public void setProjectId(String projectId)
    throws PhoenixException
  {
    setStringField(NotificationDef.ID_ProjectId,projectId);
  }

  public void setActivityId(String activityId)
    throws PhoenixException
  {
    setStringField(NotificationDef.ID_ActivityId,activityId);
  }

  public void setObsId(String obsId)
    throws PhoenixException
  {
    setStringField(NotificationDef.ID_ObsId,obsId);
  }

  public void setNotificationPriority(String notificationPriority)
    throws PhoenixException
  {
    setStringField(NotificationDef.ID_NotificationPriority,notificationPriority);
  }

  /**
   * The current user is kept as a string id rather than an ObjectId, so it is written and read
   * back as text like the other id-like fields.
   */
  public void setCurrentUserId(String currentUserId)
    throws PhoenixException
  {
    setStringField(NotificationDef.ID_CurrentUserId,currentUserId);
  }

  public void setIssueName(String issueName)
    throws PhoenixException
  {
    setStringField(NotificationDef.ID_IssueName,issueName);
  }

  public void setIssueOwnerName(String issueOwnerName)
    throws PhoenixException
  {
    setStringField(NotificationDef.ID_IssueOwnerName,issueOwnerName);
  }

  public void setAdding(String adding)
    throws PhoenixException
  {
    setStringField(NotificationDef.ID_Adding,adding);
  }

  /**
   * One of two date fields, written through setDate with a java.sql.Date. A plain java.util.Date
   * must be converted before the call, and getResolveDate returns the same java.sql.Date type.
   */
  public void setResolveDate(Date resolveDate)
    throws PhoenixException
  {
    setDate(NotificationDef.ID_ResolveDate,resolveDate);
  }

  /**
   * The link is stored as a plain string; nothing in this class checks its form.
   */
  public void setURLLink(String uRLLink)
    throws PhoenixException
  {
    setStringField(NotificationDef.ID_URLLink,uRLLink);
  }

  /**
   * OwnerType and OwnerId are two separate string fields, and this class does not check that they
   * agree with each other.
   */
  public void setOwnerType(String ownerType)
    throws PhoenixException
  {
    setStringField(NotificationDef.ID_OwnerType,ownerType);
  }

  public void setOwnerId(String ownerId)
    throws PhoenixException
  {
    setStringField(NotificationDef.ID_OwnerId,ownerId);
  }

  public void setEventName(String eventName)
    throws PhoenixException
  {
    setStringField(NotificationDef.ID_EventName,eventName);
  }

  /**
   * The event start time and duration are strings, not dates or numbers, so this class does no
   * parsing or range checks. They come back exactly in whatever format the caller set.
   */
  public void setEventStartTime(String eventStartTime)
    throws PhoenixException
  {
    setStringField(NotificationDef.ID_EventStartTime,eventStartTime);
  }

  public void setEventDuration(String eventDuration)
    throws PhoenixException
  {
    setStringField(NotificationDef.ID_EventDuration,eventDuration);
  }

  public void setEventLocation(String eventLocation)
    throws PhoenixException
  {
    setStringField(NotificationDef.ID_EventLocation,eventLocation);
  }

  public void setEventHost(String eventHost)
    throws PhoenixException
  {
    setStringField(NotificationDef.ID_EventHost,eventHost);
  }

  /**
   * Like the event times, the project start is text, unlike ResolveDate and DateInitiated, which
   * go through setDate.
   */
  public void setProjectStart(String projectStart)
    throws PhoenixException
  {
    setStringField(NotificationDef.ID_ProjectStart,projectStart);
  }

  public void setProjectStatus(String projectStatus)
    throws PhoenixException
  {
    setStringField(NotificationDef.ID_ProjectStatus,projectStatus);
  }

  public void setProjectName(String projectName)
    throws PhoenixException
  {
    setStringField(NotificationDef.ID_ProjectName,projectName);
  }

  public void setWorkgroupName(String workgroupName)
    throws PhoenixException
  {
    setStringField(NotificationDef.ID_WorkgroupName,workgroupName);
  }

  public void setProjectOwner(String projectOwner)
    throws PhoenixException
  {
    setStringField(NotificationDef.ID_ProjectOwner,projectOwner);
  }

  /**
   * All invited users sit in one string field, so a list of users has to be packed into and
   * unpacked from that single value by callers. The same holds for setStageParticipants.
   */
  public void setInvitedUsers(String invitedUsers)
    throws PhoenixException
  {
    setStringField(NotificationDef.ID_InvitedUsers,invitedUsers);
  }

  public void setRequestName(String requestName)
    throws PhoenixException
  {
    setStringField(NotificationDef.ID_RequestName,requestName);
  }

  public void setInitiator(String initiator)
    throws PhoenixException
  {
    setStringField(NotificationDef.ID_Initiator,initiator);
  }

  /**
   * The second date field, written through setDate in the same way as setResolveDate.
   */
  public void setDateInitiated(Date dateInitiated)
    throws PhoenixException
  {
    setDate(NotificationDef.ID_DateInitiated,dateInitiated);
  }

  public void setStageParticipants(String stageParticipants)
    throws PhoenixException
  {
    setStringField(NotificationDef.ID_StageParticipants,stageParticipants);
  }

  public void setSubject(String subject)
    throws PhoenixException
  {
    setStringField(NotificationDef.ID_Subject,subject);
  }

  /**
   * The body goes through setStringField like the subject, not through a LongString field as Obs
   * uses for its description.
   */
  public void setBody(String body)
    throws PhoenixException
  {
    setStringField(NotificationDef.ID_Body,body);
  }


  /**
   * Getters mirror the setters key for key: each reads the same NotificationDef constant its
   * setter writes, through the accessor for the same type. Changing a field's type therefore means
   * changing both its setter and its getter.
   */
  public ObjectId getNotificationId()
    throws PhoenixException
  {
    return getIdField(NotificationDef.ID_NotificationId);
  }

  public String getNotificationType()
    throws PhoenixException
  {
    return getString(NotificationDef.ID_NotificationType);
  }

  public String getWbsId()
    throws PhoenixException
  {
    return getString(NotificationDef.ID_WbsId);
  }

  public String getProjectId()
    throws PhoenixException
  {
    return getString(NotificationDef.ID_ProjectId);
  }

  public String getActivityId()
    throws PhoenixException
  {
    return getString(NotificationDef.ID_ActivityId);
  }

  public String getObsId()
    throws PhoenixException
  {
    return getString(NotificationDef.ID_ObsId);
  }

  public String getNotificationPriority()
    throws PhoenixException
  {
    return getString(NotificationDef.ID_NotificationPriority);
  }

  public String getCurrentUserId()
    throws PhoenixException
  {
    return getString(NotificationDef.ID_CurrentUserId);
  }

  public String getIssueName()
    throws PhoenixException
  {
    return getString(NotificationDef.ID_IssueName);
  }

  public String getIssueOwnerName()
    throws PhoenixException
  {
    return getString(NotificationDef.ID_IssueOwnerName);
  }

  public String getAdding()
    throws PhoenixException
  {
    return getString(NotificationDef.ID_Adding);
  }

  /**
   * Read through getDate, matching the setDate call in setResolveDate.
   */
  public Date getResolveDate()
    throws PhoenixException
  {
    return getDate(NotificationDef.ID_ResolveDate);
  }

  public String getURLLink()
    throws PhoenixException
  {
    return getString(NotificationDef.ID_URLLink);
  }

  public String getOwnerType()
    throws PhoenixException
  {
    return getString(NotificationDef.ID_OwnerType);
  }

  public String getOwnerId()
    throws PhoenixException
  {
    return getString(NotificationDef.ID_OwnerId);
  }

  public String getEventName()
    throws PhoenixException
  {
    return getString(NotificationDef.ID_EventName);
  }

  public String getEventStartTime()
    throws PhoenixException
  {
    return getString(NotificationDef.ID_EventStartTime);
  }

  public String getEventDuration()
    throws PhoenixException
  {
    return getString(NotificationDef.ID_EventDuration);
  }

  public String getEventLocation()
    throws PhoenixException
  {
    return getString(NotificationDef.ID_EventLocation);
  }

  public String getEventHost()
    throws PhoenixException
  {
    return getString(NotificationDef.ID_EventHost);
  }

  public String getProjectStart()
    throws PhoenixException
  {
    return getString(NotificationDef.ID_ProjectStart);
  }

  public String getProjectStatus()
    throws PhoenixException
  {
    return getString(NotificationDef.ID_ProjectStatus);
  }

  public String getProjectName()
    throws PhoenixException
  {
    return getString(NotificationDef.ID_ProjectName);
  }

  public String getWorkgroupName()
    throws PhoenixException
  {
    return getString(NotificationDef.ID_WorkgroupName);
  }

  public String getProjectOwner()
    throws PhoenixException
  {
    return getString(NotificationDef.ID_ProjectOwner);
  }

  public String getInvitedUsers()
    throws PhoenixException
  {
    return getString(NotificationDef.ID_InvitedUsers);
  }

  public String getRequestName()
    throws PhoenixException
  {
    return getString(NotificationDef.ID_RequestName);
  }

  public String getInitiator()
    throws PhoenixException
  {
    return getString(NotificationDef.ID_Initiator);
  }

  /**
   * Read through getDate, matching setDateInitiated.
   */
  public Date getDateInitiated()
    throws PhoenixException
  {
    return getDate(NotificationDef.ID_DateInitiated);
  }

  public String getStageParticipants()
    throws PhoenixException
  {
    return getString(NotificationDef.ID_StageParticipants);
  }

  public String getSubject()
    throws PhoenixException
  {
    return getString(NotificationDef.ID_Subject);
  }

  public String getBody()
    throws PhoenixException
  {
    return getString(NotificationDef.ID_Body);
  }

}
