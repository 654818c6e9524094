/*
 * Wraps one resource hour record as a BusinessObject bound to ResourceHourDef.RESOURCEHOUR_DEF,
 * holding the ids of an assignment, activity, WBS, project, timesheet, resource and non-work type
 * for a work date. Every setter takes a String and writes it by ID_ constant through a typed base
 * setter. Ids go through setObjectId, hour counts through setNonNegativeValue, dates through
 * setDate, flags through setBoolean or setYesNo, and text through setStringValue. Getters read by
 * FLD_ constants, except the status getter, which reads by its ID_ constant. Hour counts come back
 * unformatted through getRawString. The status is the only field here converted through an enum on
 * both write and read.
 */
package com.pelsavia.bo.schema.client;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.schema.def.ResourceHourDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.enm.ResourceHourStatus;

import java.io.Serializable;

public class ResourceHour
        extends BusinessObject
        implements Serializable {
    // ========================================================================
    // Constructors
    // ========================================================================

    public ResourceHour(PSessionCommands sessionCommands)
            throws PhoenixException {
        // Without an ObjectId the base object starts with no identity; the second constructor
        // binds the given one.
        super(sessionCommands, ResourceHourDef.RESOURCEHOUR_DEF, null);
    }

    public ResourceHour(PSessionCommands sessionCommands, ObjectId objID)
            throws PhoenixException {
        super(sessionCommands, ResourceHourDef.RESOURCEHOUR_DEF, objID);
    }

    // ========================================================================
    // Methods
    // ========================================================================

    // --------------------------------------------------
    // Toplevel methods
    // --------------------------------------------------
    public static String addIconFieldNames(String sFieldNames)
            throws PhoenixException {
        // Calls the base class's addIconFieldNames with this type's definition, passing
        // sFieldNames through unchanged.
        return addIconFieldNames(ResourceHourDef.RESOURCEHOUR_DEF, sFieldNames);
    }

    // --------------------------------------------------
    // Set field methods
    // --------------------------------------------------

    public void setResourceHourId(String ResourceHourId)
            throws PhoenixException {
        // The hour, assignment, activity, WBS, non-work type, resource, project and timesheet ids
        // are all written by setObjectId and read by formatIntAsString, so every id crosses this
        // class as text.
        setObjectId(ResourceHourDef.ID_ResourceHourId, ResourceHourId);
    }

    public void setAssignmentId(String AssignmentId)
            throws PhoenixException {
        setObjectId(ResourceHourDef.ID_AssignmentId, AssignmentId);
    }

    public void setActivityId(String ActivityId)
            throws PhoenixException {
        setObjectId(ResourceHourDef.ID_ActivityId, ActivityId);
    }

    public void setWbsId(String WbsId)
            throws PhoenixException {
        setObjectId(ResourceHourDef.ID_WbsId, WbsId);
    }

    public void setNonWorkTypeId(String NonWorkTypeId)
            throws PhoenixException {
        setObjectId(ResourceHourDef.ID_NonWorkTypeId, NonWorkTypeId);
    }

    public void setNonWorkCode(String NonWorkCode)
            throws PhoenixException {
        // NonWorkCode is plain text stored next to NonWorkTypeId; nothing here checks that the two
        // agree.
        setStringValue(ResourceHourDef.ID_NonWorkCode, NonWorkCode);
    }
    
    public void setResourceId(String ResourceId)
             throws PhoenixException {
        setObjectId(ResourceHourDef.ID_ResourceId, ResourceId);
     }

    public void setResourceName(String ResourceName)
            throws PhoenixException {
        // Resource and project names are kept on this record as text beside their ids; setting an
        // id does not change a name, or the reverse, within this class.
        setStringValue(ResourceHourDef.ID_ResourceName, ResourceName);
    }
 
    public void setResourceShortName(String ResourceShortName)
             throws PhoenixException {
         setStringValue(ResourceHourDef.ID_ResourceShortName, ResourceShortName);
     }
   
    public void setResourceHourStatus(String resourceHourStatus)
            throws PhoenixException {
        // The incoming text is first resolved by ResourceHourStatus.getResourceHourStatus, and the
        // enum's toString is what gets stored, so the stored value can differ from the caller's
        // string. If that lookup throws, setStringValue is never reached and the field keeps its
        // old value.
        setStringValue(ResourceHourDef.ID_ResourceHourStatus, ResourceHourStatus.getResourceHourStatus(resourceHourStatus).toString());
     }
   
    
    public void setWorkDate(String WorkDate)
            throws PhoenixException {
        // WorkDate goes in through setDate and comes out through formatDate, so its text form on
        // read is set by that formatter, not by the string passed in.
        setDate(ResourceHourDef.ID_WorkDate, WorkDate);
    }

    public void setHourCount(String HourCount)
            throws PhoenixException {
        // HourCount and every count setter below use setNonNegativeValue on write but getRawString
        // on read, so the getters return the stored value without the formatting the date and flag
        // getters apply.
        setNonNegativeValue(ResourceHourDef.ID_HourCount, HourCount);
    }

    public void setOverTimeHourCount(String OverTimeHourCount)
            throws PhoenixException {
        setNonNegativeValue(ResourceHourDef.ID_OverTimeHourCount, OverTimeHourCount);
    }

    public void setTaskTimesheetFlag(String TaskTimesheetFlag)
            throws PhoenixException {
        // Written through setBoolean but read back by getTaskTimesheetFlag through formatEnum, so
        // the returned text comes from that formatter, not from the caller's input.
        setBoolean(ResourceHourDef.ID_TaskTimesheetFlag, TaskTimesheetFlag);
    }

    public void setPendingHourCount(String PendingHourCount)
            throws PhoenixException {
        // Pending hours have separate assignment and overhead fields, each with its own setter;
        // this class does not keep them consistent with one another or with the totals.
        setNonNegativeValue(ResourceHourDef.ID_PendingHourCount, PendingHourCount);
    }

    public void setAssignmentPendingHourCount(String AssignmentPendingHourCount)
            throws PhoenixException {
        setNonNegativeValue(ResourceHourDef.ID_AssignmentPendingHourCount, AssignmentPendingHourCount);
    }

    public void setOverheadPendingHourCount(String OverheadPendingHourCount)
            throws PhoenixException {
        setNonNegativeValue(ResourceHourDef.ID_OverheadPendingHourCount, OverheadPendingHourCount);
    }

    /**
     * Overtime counts mirror the regular pending counts: a pending figure plus assignment and
     * overhead parts, each written on its own.
     */
    public void setPendingOverTimeHourCount(String PendingOverTimeHourCount)
            throws PhoenixException {
        setNonNegativeValue(ResourceHourDef.ID_PendingOverTimeHourCount, PendingOverTimeHourCount);
    }

    public void setAssignmentPendingOverTimeHourCount(String AssignmentPendingOverTimeHourCount)
            throws PhoenixException {
        setNonNegativeValue(ResourceHourDef.ID_AssignmentPendingOverTimeHourCount, AssignmentPendingOverTimeHourCount);
    }

    public void setOverheadPendingOverTimeHourCount(String OverheadPendingOverTimeHourCount)
            throws PhoenixException {
        setNonNegativeValue(ResourceHourDef.ID_OverheadPendingOverTimeHourCount, OverheadPendingOverTimeHourCount);
    }

    public void setTotalHourCount(String TotalHourCount)
            throws PhoenixException {
        // TotalHourCount is stored as given; nothing here derives it from HourCount and
        // OverTimeHourCount.
        setNonNegativeValue(ResourceHourDef.ID_TotalHourCount, TotalHourCount);
    }

    public void setMonday(String Monday)
            throws PhoenixException {
        // Each weekday holds its own text value, written with setStringValue and read with
        // getStringArray; the class neither parses nor sums them.
        setStringValue(ResourceHourDef.ID_Monday, Monday);
    }

    public void setTuesday(String Tuesday)
            throws PhoenixException {
        setStringValue(ResourceHourDef.ID_Tuesday, Tuesday);
    }

    public void setWednesday(String Wednesday)
            throws PhoenixException {
        setStringValue(ResourceHourDef.ID_Wednesday, Wednesday);
    }

    public void setThursday(String Thursday)
            throws PhoenixException {
        setStringValue(ResourceHourDef.ID_Thursday, Thursday);
    }

    public void setFriday(String Friday)
            throws PhoenixException {
        setStringValue(ResourceHourDef.ID_Friday, Friday);
    }

    public void setSaturday(String Saturday)
            throws PhoenixException {
        setStringValue(ResourceHourDef.ID_Saturday, Saturday);
    }

    public void setSunday(String Sunday)
            throws PhoenixException {
        setStringValue(ResourceHourDef.ID_Sunday, Sunday);
    }

    public void setHoursForWeekDays(String HoursForWeekDays)
            throws PhoenixException {
        // HoursForWeekDays is a separate text field; it is not built from the seven day fields in
        // this class.
        setStringValue(ResourceHourDef.ID_HoursForWeekDays, HoursForWeekDays);
    }

    public void setProjectName(String ProjectName)
            throws PhoenixException {
        setStringValue(ResourceHourDef.ID_ProjectName, ProjectName);
    }

    public void setWorkDescription(String WorkDescription)
            throws PhoenixException {
        setStringValue(ResourceHourDef.ID_WorkDescription, WorkDescription);
    }

    public void setProjectId(String ProjectId)
            throws PhoenixException {
        setObjectId(ResourceHourDef.ID_ProjectId, ProjectId);
    }

    public void setProjectShortName(String ProjectShortName)
            throws PhoenixException {
        setStringValue(ResourceHourDef.ID_ProjectShortName, ProjectShortName);
    }

    public void setTimeSheetId(String TimeSheetId)
            throws PhoenixException {
        setObjectId(ResourceHourDef.ID_TimeSheetId, TimeSheetId);
    }

    public void setWorkCode(String WorkCode)
            throws PhoenixException {
        setStringValue(ResourceHourDef.ID_WorkCode, WorkCode);
    }

    public void setTimesheetStatus(String TimesheetStatus)
            throws PhoenixException {
        // TimesheetStatus is stored as plain text, unlike ResourceHourStatus, which is normalised
        // through its enum.
        setStringValue(ResourceHourDef.ID_TimesheetStatus, TimesheetStatus);
    }

    
    public void setTimesheetDailyFlag(String TimesheetDailyFlag)
             throws PhoenixException {
         // Stored with setStringValue and read with getStringArray, so unlike IsBaseline and
         // TaskTimesheetFlag it gets no flag conversion.
         setStringValue(ResourceHourDef.ID_TimesheetDailyFlag, TimesheetDailyFlag);
     }
    
    public void setTimesheetStartDate(String TimesheetStartDate)
             throws PhoenixException {
         // Timesheet start and end dates use the same setDate and formatDate pair as WorkDate; no
         // ordering between them is checked here.
         setDate(ResourceHourDef.ID_TimesheetStartDate, TimesheetStartDate);
     }
    
    public void setTimesheetEndDate(String TimesheetEndDate)
             throws PhoenixException {
         setDate(ResourceHourDef.ID_TimesheetEndDate, TimesheetEndDate);
     }

    public void setIsBaseline(String IsBaseline)
             throws PhoenixException {
         // IsBaseline uses the setYesNo and formatYesNo pair, whereas TaskTimesheetFlag pairs
         // setBoolean with formatEnum.
         setYesNo(ResourceHourDef.ID_IsBaseline, IsBaseline);
     }

    // --------------------------------------------------
    // Get field methods
    // --------------------------------------------------

    public String getResourceHourId()
            throws PhoenixException {
        return formatIntAsString(ResourceHourDef.FLD_ResourceHourId);
    }

    public String getAssignmentId()
            throws PhoenixException {
        return formatIntAsString(ResourceHourDef.FLD_AssignmentId);
    }

    public String getActivityId()
            throws PhoenixException {
        return formatIntAsString(ResourceHourDef.FLD_ActivityId);
    }
    
    public String getWbsId()
             throws PhoenixException {
         return formatIntAsString(ResourceHourDef.FLD_WbsId);
     }
    
    public String getNonWorkTypeId()
             throws PhoenixException {
         return formatIntAsString(ResourceHourDef.FLD_NonWorkTypeId);
     }
    
    public String getNonWorkCode()
             throws PhoenixException {
         return getStringArray(ResourceHourDef.FLD_NonWorkCode);
     }

    public String getResourceId()
            throws PhoenixException {
        return formatIntAsString(ResourceHourDef.FLD_ResourceId);
    }

    public String getResourceName()
            throws PhoenixException {
        // Resource name and short name are separate FLD_ fields, each read with getStringArray;
        // neither is derived from the other here.
        return getStringArray(ResourceHourDef.FLD_ResourceName);
    }

    public String getResourceShortName()
            throws PhoenixException {
        return getStringArray(ResourceHourDef.FLD_ResourceShortName);
    }
   
    public String getResourceHourStatus()
            throws PhoenixException {
        // The stored text is read with formatDefault under the same ID_ key the setter writes, not
        // under an FLD_ constant.
        String sType = formatDefault(ResourceHourDef.ID_ResourceHourStatus);
          // Maps the stored string back to the enum, the reverse of the setter's toString step.
          ResourceHourStatus type = ResourceHourStatus.getResourceHourStatus(sType);
          // Returns the description the session's string localizer gives for that enum value.
          // Callers get display text rather than the stored status string.
          return type.getDescription(sessionCommands.getStringLocalizer());
    }
  
     public String getWorkDate()
            throws PhoenixException {
        return formatDate(ResourceHourDef.FLD_WorkDate);
    }

    public String getHourCount()
            throws PhoenixException {
        // The numeric hour fields come through getRawString, so an unset value can come back as
        // null, unlike the formatted getters.
        return getRawString(ResourceHourDef.FLD_HourCount);
    }

    public String getOverTimeHourCount()
            throws PhoenixException {
        return getRawString(ResourceHourDef.FLD_OverTimeHourCount);
    }

    public String getTaskTimesheetFlag()
            throws PhoenixException {
        return formatEnum(ResourceHourDef.FLD_TaskTimesheetFlag);
    }

    public String getPendingHourCount()
            throws PhoenixException {
        return getRawString(ResourceHourDef.FLD_PendingHourCount);
    }

    public String getSumPendingHourCount()
            throws PhoenixException {
        // SumPendingHourCount and SumPendingOverTimeHourCount can only be read; no setter in this
        // class writes them, and they come back raw like the other counts.
        return getRawString(ResourceHourDef.FLD_SumPendingHourCount);
    }

    public String getAssignmentPendingHourCount()
            throws PhoenixException {
        return getRawString(ResourceHourDef.FLD_AssignmentPendingHourCount);
    }

    public String getOverheadPendingHourCount()
            throws PhoenixException {
        return getRawString(ResourceHourDef.FLD_OverheadPendingHourCount);
    }

    public String getPendingOverTimeHourCount()
            throws PhoenixException {
        return getRawString(ResourceHourDef.FLD_PendingOverTimeHourCount);
    }

    public String getSumPendingOverTimeHourCount()
            throws PhoenixException {
        return getRawString(ResourceHourDef.FLD_SumPendingOverTimeHourCount);
    }

    public String getAssignmentPendingOverTimeHourCount()
            throws PhoenixException {
        return getRawString(ResourceHourDef.FLD_AssignmentPendingOverTimeHourCount);
    }

    public String getOverheadPendingOverTimeHourCount()
            throws PhoenixException {
        return getRawString(ResourceHourDef.FLD_OverheadPendingOverTimeHourCount);
    }

    public String getTotalHourCount()
            throws PhoenixException {
        return getRawString(ResourceHourDef.FLD_TotalHourCount);
    }

    public String getMonday()
            throws PhoenixException {
        return getStringArray(ResourceHourDef.FLD_Monday);
    }

    public String getTuesday()
            throws PhoenixException {
        return getStringArray(ResourceHourDef.FLD_Tuesday);
    }

    public String getWednesday()
            throws PhoenixException {
        return getStringArray(ResourceHourDef.FLD_Wednesday);
    }

    public String getThursday()
            throws PhoenixException {
        return getStringArray(ResourceHourDef.FLD_Thursday);
    }

    public String getFriday()
            throws PhoenixException {
        return getStringArray(ResourceHourDef.FLD_Friday);
    }

    public String getSaturday()
            throws PhoenixException {
        return getStringArray(ResourceHourDef.FLD_Saturday);
    }

    public String getSunday()
            throws PhoenixException {
        return getStringArray(ResourceHourDef.FLD_Sunday);
    }

    public String getHoursForWeekDays()
            throws PhoenixException {
        return getStringArray(ResourceHourDef.FLD_HoursForWeekDays);
    }

    public String getProjectName()
            throws PhoenixException {
        return getStringArray(ResourceHourDef.FLD_ProjectName);
    }

    public String getWorkDescription()
            throws PhoenixException {
        return getStringArray(ResourceHourDef.FLD_WorkDescription);
    }

    public String getProjectId()
            throws PhoenixException {
        return formatIntAsString(ResourceHourDef.FLD_ProjectId);
    }

    public String getProjectShortName()
            throws PhoenixException {
        return getStringArray(ResourceHourDef.FLD_ProjectShortName);
    }

    public String getTimeSheetId()
            throws PhoenixException {
        return formatIntAsString(ResourceHourDef.FLD_TimeSheetId);
    }

    public String getWorkCode()
            throws PhoenixException {
        return getStringArray(ResourceHourDef.FLD_WorkCode);
    }

    public String getTimesheetStatus()
            throws PhoenixException {
        return getStringArray(ResourceHourDef.FLD_TimesheetStatus);
    }

    public String getTimesheetDailyFlag()
             throws PhoenixException {
         return getStringArray(ResourceHourDef.FLD_TimesheetDailyFlag);
     }
    
    public String getTimesheetStartDate()
             throws PhoenixException {
         return formatDate(ResourceHourDef.FLD_TimesheetStartDate);
     }
    
    public String getTimesheetEndDate()
             throws PhoenixException {
         return formatDate(ResourceHourDef.FLD_TimesheetEndDate);
     }
    
    public String getCreateDate()
            throws PhoenixException {
        // The create and update dates and users have no setters in this class; these getters are
        // the only access.
        return formatDate(ResourceHourDef.FLD_CreateDate);
    }

    public String getLastUpdateDate()
            throws PhoenixException {
        return formatDate(ResourceHourDef.FLD_LastUpdateDate);
    }

    public String getCreateUser()
            throws PhoenixException {
        return getStringArray(ResourceHourDef.FLD_CreateUser);
    }

    public String getLastUpdateUser()
            throws PhoenixException {
        return getStringArray(ResourceHourDef.FLD_LastUpdateUser);
    }
    
    public String getIsBaseline()
             throws PhoenixException {
         // Reads back through formatYesNo the value setIsBaseline stored with setYesNo.
         return formatYesNo(ResourceHourDef.FLD_IsBaseline);
     }

}
