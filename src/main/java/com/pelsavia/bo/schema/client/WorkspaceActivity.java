/*
 * Wraps one WorkspaceActivity record as a BusinessObject tied to
 * WorkspaceActivityDef.WORKSPACEACTIVITY_DEF. Setters pass String input, with ID_ constants, to
 * inherited typed helpers. Getters return formatted Strings looked up by FLD_ name, except
 * getWorkspaceType, which turns the stored value into a localized description. ActivityName and
 * WorkspaceType can be read here but have no setter.
 */
package com.pelsavia.bo.schema.client;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.schema.def.WorkspaceActivityDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.enm.WorkspaceType;

import java.io.Serializable;

// Business object representing WorkspaceActivity table
 public class WorkspaceActivity
	 extends BusinessObject
	 implements Serializable
 {

	 //
	 // Support for creating an empty (new) WorkspaceActivity object
	 //


	 public WorkspaceActivity(
		 PSessionCommands session)
		 throws PhoenixException
	 {
		 // A null id gives the empty (new) object; the constructor below binds to an existing id
		 // under the same definition.
		 super(session, WorkspaceActivityDef.WORKSPACEACTIVITY_DEF, null);
	 }


	 public WorkspaceActivity(
		 PSessionCommands session,
		 ObjectId objID)
		 throws PhoenixException
	 {
		 super(session, WorkspaceActivityDef.WORKSPACEACTIVITY_DEF, objID);
	 }


	 public static String addIconFieldNames(
		 String fieldNames)
		 throws PhoenixException
	 {
		 // Delegates to the inherited overload and supplies this object's definition.
		 return addIconFieldNames(WorkspaceActivityDef.WORKSPACEACTIVITY_DEF, fieldNames);
	 }


	 //
	 // WorkspaceActivity field getter and setter methods
	 //

	 public void setProjectId(
		 String projectId)
		 throws PhoenixException
	 {
		 setObjectId(WorkspaceActivityDef.ID_ProjectId, projectId);
	 }


	 public void setWorkspaceId(
		 String workspaceId)
		 throws PhoenixException
	 {
		 setObjectId(WorkspaceActivityDef.ID_WorkspaceId, workspaceId);
	 }


	 public void setActivityId(
		 String activityId)
		 throws PhoenixException
	 {
		 setObjectId(WorkspaceActivityDef.ID_ActivityId, activityId);
	 }


	 public void setExternalCRKey(
		 String externalCRKey)
		 throws PhoenixException
	 {
		 setStringValue(WorkspaceActivityDef.ID_ExternalCRKey, externalCRKey);
	 }


	 public String getProjectId()
		 throws PhoenixException
	 {
		 return formatIdValue(WorkspaceActivityDef.FLD_ProjectId);
	 }


	 public String getWorkspaceId()
		 throws PhoenixException
	 {
		 return formatIdValue(WorkspaceActivityDef.FLD_WorkspaceId);
	 }


	 public String getActivityId()
		 throws PhoenixException
	 {
		 return formatIdValue(WorkspaceActivityDef.FLD_ActivityId);
	 }


	 public String getActivityName()
		 throws PhoenixException
	 {
		 return formatString(WorkspaceActivityDef.FLD_ActivityName);
	 }


	 public String getWorkspaceType()
		 throws PhoenixException
	 {
		 // Unlike the other getters, this one looks up by the ID_ constant through formatDefault,
		 // which yields the string that WorkspaceType.getWorkspaceType maps to an enum value.
		 String sType = formatDefault(WorkspaceActivityDef.ID_WorkspaceType);
		 WorkspaceType type = WorkspaceType.getWorkspaceType(sType);
		 // The text comes from the string localizer of the inherited sessionCommands, so the
		 // result depends on that session rather than on the stored value alone.
		 return type.getDescription(sessionCommands.getStringLocalizer());
	 }


	 public String getExternalCRKey()
		 throws PhoenixException
	 {
		 return formatString(WorkspaceActivityDef.FLD_ExternalCRKey);
	 }

 }
