package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.NotificationDef;
import com.pelsavia.common.value.ObjectId;

import java.sql.Date;

/**
 * Typed accessor over the record described by NotificationDef.NOTIFICATION_DEF. Each accessor
 * reads or writes one field by its position in that definition, so every index here must match the
 * definition's field order.
 */
public class Notification extends BusinessObject
{
  /**
   * Creates the object with no ObjectId (null is passed to the base class).
   */
  public Notification() throws PhoenixException
  {
    super(NotificationDef.NOTIFICATION_DEF, null);
  }

  /**
   * Binds the object to the given ObjectId under the same definition.
   */
  public Notification(ObjectId objID) throws PhoenixException
  {
    super(NotificationDef.NOTIFICATION_DEF, objID);
  }

  public void setNotificationId(ObjectId notificationId)
    throws PhoenixException
  {
    // Index 0 is the id field. It is written through setIdField, not setStringField, so it keeps
    // the ObjectId type.
    setIdField(0,notificationId);
  }

  /**
   * Indices 1 through 10 are written as plain strings. The ids at 2 to 5 are strings here, unlike
   * the ObjectId ids in PeriodAssignmentSummary.
   */
  public void setNotificationType(String notificationType)
    throws PhoenixException
  {
    setStringField(1,notificationType);
  }

  public void setWbsId(String wbsId)
    throws PhoenixException
  {
    setStringField(2,wbsId);
  }

  public void setProjectId(String projectId)
    throws PhoenixException
  {
    setStringField(3,projectId);
  }

  public void setActivityId(String activityId)
    throws PhoenixException
  {
    setStringField(4,activityId);
  }

  public void setObsId(String obsId)
    throws PhoenixException
  {
    setStringField(5,obsId);
  }

  public void setNotificationPriority(String notificationPriority)
    throws PhoenixException
  {
    setStringField(6,notificationPriority);
  }

  public void setCurrentUserId(String currentUserId)
    throws PhoenixException
  {
    setStringField(7,currentUserId);
  }

  public void setIssueName(String issueName)
    throws PhoenixException
  {
    setStringField(8,issueName);
  }

  public void setIssueOwnerName(String issueOwnerName)
    throws PhoenixException
  {
    setStringField(9,issueOwnerName);
  }

  public void setAdding(String adding)
    throws PhoenixException
  {
    setStringField(10,adding);
  }

  public void setResolveDate(Date resolveDate)
    throws PhoenixException
  {
    // Index 11 is one of only two date fields in this class. It takes java.sql.Date, so callers
    // holding a java.util.Date must convert it first.
    setDate(11,resolveDate);
  }

  public void setURLLink(String uRLLink)
    throws PhoenixException
  {
    setStringField(12,uRLLink);
  }

  public void setOwnerType(String ownerType)
    throws PhoenixException
  {
    setStringField(13,ownerType);
  }

  public void setOwnerId(String ownerId)
    throws PhoenixException
  {
    setStringField(14,ownerId);
  }

  public void setEventName(String eventName)
    throws PhoenixException
  {
    setStringField(15,eventName);
  }

  public void setEventStartTime(String eventStartTime)
    throws PhoenixException
  {
    // The event start time and duration are stored as strings, not dates. No parsing or format
    // check happens in this class.
    setStringField(16,eventStartTime);
  }

  public void setEventDuration(String eventDuration)
    throws PhoenixException
  {
    setStringField(17,eventDuration);
  }

  public void setEventLocation(String eventLocation)
    throws PhoenixException
  {
    setStringField(18,eventLocation);
  }

  public void setEventHost(String eventHost)
    throws PhoenixException
  {
    setStringField(19,eventHost);
  }

  public void setProjectStart(String projectStart)
    throws PhoenixException
  {
    // The project start is a string field at index 20, unlike the java.sql.Date fields at 11 and
    // 28.
    setStringField(20,projectStart);
  }

  public void setProjectStatus(String projectStatus)
    throws PhoenixException
  {
    setStringField(21,projectStatus);
  }

  public void setProjectName(String projectName)
    throws PhoenixException
  {
    setStringField(22,projectName);
  }

  public void setWorkgroupName(String workgroupName)
    throws PhoenixException
  {
    setStringField(23,workgroupName);
  }

  public void setProjectOwner(String projectOwner)
    throws PhoenixException
  {
    setStringField(24,projectOwner);
  }

  public void setInvitedUsers(String invitedUsers)
    throws PhoenixException
  {
    // The invited users are held in one string field. Any list format is the caller's concern.
    setStringField(25,invitedUsers);
  }

  public void setRequestName(String requestName)
    throws PhoenixException
  {
    setStringField(26,requestName);
  }

  public void setInitiator(String initiator)
    throws PhoenixException
  {
    setStringField(27,initiator);
  }

  public void setDateInitiated(Date dateInitiated)
    throws PhoenixException
  {
    // Index 28 is the second date field. It is read back through getDate at the same index.
    setDate(28,dateInitiated);
  }

  public void setStageParticipants(String stageParticipants)
    throws PhoenixException
  {
    setStringField(29,stageParticipants);
  }

  public void setSubject(String subject)
    throws PhoenixException
  {
    setStringField(30,subject);
  }

  public void setBody(String body)
    throws PhoenixException
  {
    // Index 31 is the highest index used here. A new field must take a position the definition
    // actually declares.
    setStringField(31,body);
  }


  /**
   * The getters mirror the setters one to one. Each reads the same index its setter writes, so a
   * changed index must be changed in both.
   */
  public ObjectId getNotificationId()
    throws PhoenixException
  {
    return getIdField(0);
  }

  public String getNotificationType()
    throws PhoenixException
  {
    return getString(1);
  }

  public String getWbsId()
    throws PhoenixException
  {
    return getString(2);
  }

  public String getProjectId()
    throws PhoenixException
  {
    return getString(3);
  }

  public String getActivityId()
    throws PhoenixException
  {
    return getString(4);
  }

  public String getObsId()
    throws PhoenixException
  {
    return getString(5);
  }

  public String getNotificationPriority()
    throws PhoenixException
  {
    return getString(6);
  }

  public String getCurrentUserId()
    throws PhoenixException
  {
    return getString(7);
  }

  public String getIssueName()
    throws PhoenixException
  {
    return getString(8);
  }

  public String getIssueOwnerName()
    throws PhoenixException
  {
    return getString(9);
  }

  public String getAdding()
    throws PhoenixException
  {
    return getString(10);
  }

  public Date getResolveDate()
    throws PhoenixException
  {
    // This returns java.sql.Date at index 11, matching the type given to setResolveDate.
    return getDate(11);
  }

  public String getURLLink()
    throws PhoenixException
  {
    return getString(12);
  }

  public String getOwnerType()
    throws PhoenixException
  {
    return getString(13);
  }

  public String getOwnerId()
    throws PhoenixException
  {
    return getString(14);
  }

  public String getEventName()
    throws PhoenixException
  {
    return getString(15);
  }

  public String getEventStartTime()
    throws PhoenixException
  {
    return getString(16);
  }

  public String getEventDuration()
    throws PhoenixException
  {
    return getString(17);
  }

  public String getEventLocation()
    throws PhoenixException
  {
    return getString(18);
  }

  public String getEventHost()
    throws PhoenixException
  {
    return getString(19);
  }

  public String getProjectStart()
    throws PhoenixException
  {
    return getString(20);
  }

  public String getProjectStatus()
    throws PhoenixException
  {
    return getString(21);
  }

  public String getProjectName()
    throws PhoenixException
  {
    return getString(22);
  }

  public String getWorkgroupName()
    throws PhoenixException
  {
    return getString(23);
  }

  public String getProjectOwner()
    throws PhoenixException
  {
    return getString(24);
  }

  public String getInvitedUsers()
    throws PhoenixException
  {
    return getString(25);
  }

  public String getRequestName()
    throws PhoenixException
  {
    return getString(26);
  }

  public String getInitiator()
    throws PhoenixException
  {
    return getString(27);
  }

  public Date getDateInitiated()
    throws PhoenixException
  {
    return getDate(28);
  }

  public String getStageParticipants()
    throws PhoenixException
  {
    return getString(29);
  }

  public String getSubject()
    throws PhoenixException
  {
    return getString(30);
  }

  public String getBody()
    throws PhoenixException
  {
    return getString(31);
  }

}
