package com.pelsavia.integration.client.bo.object;

import com.pelsavia.ServerException;
import com.pelsavia.bo.schema.def.GlobalPreferencesDef;
import com.pelsavia.common.value.DoubleType;
import com.pelsavia.common.value.Duration;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.Percent;
import com.pelsavia.common.value.Unit;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InvalidValueException;
import com.pelsavia.integration.client.bo.enm.EarnedValueComputeType;
import com.pelsavia.integration.client.bo.enm.EarnedValueETCComputeType;
import com.pelsavia.integration.client.bo.enm.SummarySpreadInterval;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.GlobalPreferencesFieldExporter;
import com.pelsavia.integration.client.xml.xmlexporter.objects.GlobalPreferencesExporter;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * Represents global preferences.
 *
 * Mimimum XML Export Fields:
 * 
 * Default Export Fields:
 * SummarizeByCalendar, SummarizeByFinancialPeriods, UseMaxTimesheetResourceHours,
 * MaxTimesheetResourceHours, EnableTSAudit, EnablePasswordPolicy, BaselineUseAtCompletionValueForEV,
 * BaselineUseBudgetedValuesWithPlannedDatesForEV, TimesheetDecimalDigits, TimeWindowNotStartedActivities,
 * TimeWindowCompletedActivities, MaxWBSTreeLevels, MaxCostAccountTreeLevels, MaxActivityCodesPerProject,
 * NumberOfAccessibleFutureTimesheets, MaxOBSTreeLevels, StartDayOfWeek, TimesheetApprovalLevel, MaxActivityIdLength,
 * MaxProjectIdLength, MaxWBSCodeLength, MaxResourceIdLength, MaxCostAccountLength, MaxRoleIdLength, MaxBaselinesPerProject,
 * DefaultDuration, HoursPerDay, HoursPerWeek, HoursPerYear, HoursPerMonth, MaxActivityCodeTreeLevels, MaxProjectCodeTreeLevels,
 * MaxResourceCodeTreeLevels, MaxResourceTreeLevels, LogHoursCompletedActivities, UseTimesheets, ResourcesCanAssignThemselvesToActivities,
 * LogHoursInFuture, TimesheetInterval, LogHoursNotStartedActivities, LogHoursBeforeActualStart, LogHoursAfterActualFinish,
 * UseProjectArchitect, WBSCodeSeparator, YearAbbreviation, MonthAbbreviation, WeekAbbreviation, DayAbbreviation,
 * HourAbbreviation, MinuteAbbreviation, UseProjectManagerApproval, SummaryWBSSpreadInterval, SummaryResourceSpreadInterval,
 * WBSCategoryLabel, DefaultTimesheetApprovalManager, EVPerformancePctCompleteCustomPct, EVEstimateToCompleteFactor,
 * EVPerformancePctCompleteTechnique, EVEstimateToCompleteTechnique, HeaderLabel1, HeaderLabel2, HeaderLabel3,
 * FooterLabel1, FooterLabel2, FooterLabel3, CustomLabel1, CustomLabel2, CustomLabel3, MaxRoleTreeLevels, BaseCurrencyObjectId,
 * InitiationAdministrator, NumberOfAccessiblePastTimesheets, CreateDate, UseCalendarTimePeriodsFlag, LastUpdateDate, CreateUser, LastUpdateUser
 *
 */
public class GlobalPreferences extends BusinessObject
{

    /**
     * Creates a new global preferences object.
     * 
     * @param session the session to assign to new object
     */
    public GlobalPreferences(Session session)
    {
        // This builds an object bound to the session and the preferences definition, with no row
        // loaded.
        super(session, GlobalPreferencesDef.GLOBALPREFERENCES_DEF);
    }
    /**
     * Loads the global preferences with the given object ID.
     * 
     * @param session the session in which this object is loaded
     * @param objId the object ID of the object to load 
     */
    public GlobalPreferences(Session session, ObjectId objId)
        throws BusinessObjectException
    {
        // This loads the object with the given id through the base class, which can fail with
        // BusinessObjectException.
        super(session, GlobalPreferencesDef.GLOBALPREFERENCES_DEF, objId);
    }
    
    /**
     * Creates global preferences from row data.
     * @param session the session in which this object is loaded
     * @param rowSet row data to load object from
     * @param iIndex index into row data containing object data
     */
    public GlobalPreferences(Session session, PrmRowSet rowSet, int iIndex)
        throws BusinessObjectException
    {
        // iIndex selects which row of rowSet fills this object.
        super(session, GlobalPreferencesDef.GLOBALPREFERENCES_DEF, rowSet, iIndex);
    }

    /**
     * Loads global preferences.
     *
     * @param session session for which to access global preferences data
	 * @param fields fields to be loaded in the returned object
     * @return the loaded global preferences
     */
	public static GlobalPreferences load(Session session, String[] fields)
		throws ServerException, NetworkException, BusinessObjectException
	{
		// The internal default fields ("PreferId") are always loaded along with the caller's list.
		// The all-fields set is passed so requested names can be checked against the known fields.
		// The two trailing arguments are passed as null.
		return (GlobalPreferences) BusinessObject.loadSingleObject(session, GlobalPreferencesDef.GLOBALPREFERENCES_DEF, 
								 getInternalDefaultLoadFields(), fields, getInternalAllFieldsSet(), null, null);
	}


    
    /**
     * Updates global preferences.
     * 
     * @throws ServerException if there is a server-side error during this operation
     * @throws NetworkException if there is a network error during this operation
     * @throws BusinessObjectException if a problem occurs during this operation
     */
    @Override
    public void update()
        throws ServerException, NetworkException, BusinessObjectException
    {
        // The override only delegates to the base class; it exists so the method is documented
        // with its checked exceptions on this type.
        super.update();
    }
    
        
    /**
     * Gets field SummarizeByCalendar of global preferences.
     * 
     * @return value of field SummarizeByCalendar of global preferences
     */
    public boolean getSummarizeByCalendar()
        throws BusinessObjectException
    {
        // The integer passed to each getter and setter is the field's position in
        // GlobalPreferencesDef. A getter and its setter must use the same number, and some
        // positions are skipped.
        return getBoolean2(2);
    }
    
    /**
     * Sets field SummarizeByCalendar of global preferences.
     * 
     * @param value new value of field SummarizeByCalendar of global preferences
     */
    public void setSummarizeByCalendar(boolean value)
        throws BusinessObjectException
    {
        setBooleanField(2, value);
    }
    
    /**
     * Gets field SummarizeByFinancialPeriods of global preferences.
     *
     * @return value of field SummarizeByFinancialPeriods of global preferences
     */
    public boolean getSummarizeByFinancialPeriods()
        throws BusinessObjectException
    {
        return getBoolean2(3);
    }
    
    /**
     * Sets field SummarizeByFinancialPeriods of global preferences.
     *
     * @param value new value of field SummarizeByFinancialPeriods of global preferences
     */
    public void setSummarizeByFinancialPeriods(boolean value)
        throws BusinessObjectException
    {
        setBooleanField(3, value);
    }
    
    /**
     * Gets field UseMaxTimesheetResourceHours of global preferences.
     *
     * @return value of field UseMaxTimesheetResourceHours of global preferences
     */
    public boolean getUseMaxTimesheetResourceHours()
        throws BusinessObjectException
    {
        return getBoolean2(4);
    }
    
    /**
     * Sets field UseMaxTimesheetResourceHours of global preferences.
     *
     * @param value new value of field UseMaxTimesheetResourceHours of global preferences
     */
    public void setUseMaxTimesheetResourceHours(boolean value)
        throws BusinessObjectException
    {
        setBooleanField(4, value);
    }
    
    /**
     * Gets field MaxTimesheetResourceHours of global preferences.
     *
     * @return value of field MaxTimesheetResourceHours of global preferences
     */
    public double getMaxTimesheetResourceHours()
        throws BusinessObjectException
    {
        return getDouble2(5);
    }
    
    /**
     * Sets field MaxTimesheetResourceHours of global preferences.
     *
     * @param value new value of field MaxTimesheetResourceHours of global preferences
     * @throws InvalidValueException if MaxTimesheetResourceHours is less than 1.
	 * @throws InvalidValueException if MaxTimesheetResourceHours is greater than 24.
     */
    public void setMaxTimesheetResourceHours(double value)
        throws BusinessObjectException
    {
        // The range is inclusive at both ends: 1 and 24 are accepted, 0.99 and 24.01 are not.
        if (value < 1)
        {
            throw new InvalidValueException("Value for field \"MaxTimesheetResourceHours\" in GlobalPreferences may not be set to less than 1.");
        }   	
        
        if (value > 24)
        {
            throw new InvalidValueException("Value for field \"MaxTimesheetResourceHours\" in GlobalPreferences may not be set to greater than 24.");
        }    
    	
        setDoubleField(5, value);
    }
    
    /**
     * Gets field EnableTSAudit of global preferences.
     *
     * @return value of field EnableTSAudit of global preferences
     */
    public boolean getEnableTSAudit()
        throws BusinessObjectException
    {
        return getBoolean2(6);
    }
    
    /**
     * Sets field EnableTSAudit of global preferences.
     *
     * @param value new value of field EnableTSAudit of global preferences
     */
    public void setEnableTSAudit(boolean value)
        throws BusinessObjectException
    {
        setBooleanField(6, value);
    }
    
    /**
     * Gets field EnablePasswordPolicy of global preferences.
     *
     * @return value of field EnablePasswordPolicy of global preferences
     */
    public boolean getEnablePasswordPolicy()
        throws BusinessObjectException
    {
        return getBoolean2(7);
    }
    
    /**
     * Sets field EnablePasswordPolicy of global preferences.
     *
     * @param value new value of field EnablePasswordPolicy of global preferences
     */
    public void setEnablePasswordPolicy(boolean value)
        throws BusinessObjectException
    {
        setBooleanField(7, value);
    }
    
    /**
     * Gets field BaselineUseAtCompletionValueForEV of global preferences.
     *
     * @return value of field BaselineUseAtCompletionValueForEV of global preferences
     */
    public boolean getBaselineUseAtCompletionValueForEV()
        throws BusinessObjectException
    {
        // This field and the next one are read-only here: there are no setters, and they are
        // absent from writableFields.
        return getBoolean2(10);
    }
    
    /**
     * Gets field BaselineUseBudgetedValuesWithPlannedDatesForEV of global preferences.
     *
     * @return value of field BaselineUseBudgetedValuesWithPlannedDatesForEV of global preferences
     */
    public boolean getBaselineUseBudgetedValuesWithPlannedDatesForEV()
        throws BusinessObjectException
    {
        return getBoolean2(11);
    }
    
    /**
     * Gets field TimesheetDecimalDigits of global preferences.
     *
     * @return value of field TimesheetDecimalDigits of global preferences
     */
    public int getTimesheetDecimalDigits()
        throws BusinessObjectException
    {
        // Integer fields are read with getFieldIdValue, just as the tree-level and length limits
        // below are.
        return getFieldIdValue(12);
    }
    
    /**
     * Sets field TimesheetDecimalDigits of global preferences.
     *
     * @param value new value of field TimesheetDecimalDigits of global preferences
     */
    public void setTimesheetDecimalDigits(int value)
        throws BusinessObjectException
    {
        setIntField(12, value);
    }
    
    /**
     * Gets field TimeWindowNotStartedActivities of global preferences.
     *
     * @return value of field TimeWindowNotStartedActivities of global preferences
     */
    public int getTimeWindowNotStartedActivities()
        throws BusinessObjectException
    {
        return getFieldIdValue(13);
    }
    
    /**
     * Sets field TimeWindowNotStartedActivities of global preferences.
     *
     * @param value new value of field TimeWindowNotStartedActivities of global preferences
     */
    public void setTimeWindowNotStartedActivities(int value)
        throws BusinessObjectException
    {
        setIntField(13, value);
    }
    
    /**
     * Gets field TimeWindowCompletedActivities of global preferences.
     *
     * @return value of field TimeWindowCompletedActivities of global preferences
     */
    public int getTimeWindowCompletedActivities()
        throws BusinessObjectException
    {
        return getFieldIdValue(14);        
    }
    
    /**
     * Sets field TimeWindowCompletedActivities of global preferences.
     *
     * @param value new value of field TimeWindowCompletedActivities of global preferences
     */
    public void setTimeWindowCompletedActivities(int value)
        throws BusinessObjectException
    {
        setIntField(14, value);
    }
    
    /**
     * Gets field MaxWBSTreeLevels of global preferences.
     *
     * @return value of field MaxWBSTreeLevels of global preferences
     */
    public int getMaxWBSTreeLevels()
        throws BusinessObjectException
    {
        return getFieldIdValue(15);
    }
    
    /**
     * Sets field MaxWBSTreeLevels of global preferences.
     *
     * @param value new value of field MaxWBSTreeLevels of global preferences
     * @throws InvalidValueException if MaxWBSTreeLevels is less than 1.
	 * @throws InvalidValueException if MaxWBSTreeLevels is greater than 50.
     */
    public void setMaxWBSTreeLevels(int value)
        throws BusinessObjectException
    {
        if (value < 1)
        {
            throw new InvalidValueException("Value for field \"MaxWBSTreeLevels\" in GlobalPreferences may not be set to less than 1.");
        }   	
        
        if (value > 50)
        {
            throw new InvalidValueException("Value for field \"MaxWBSTreeLevels\" in GlobalPreferences may not be set to greater than 50.");
        }    
    	  
        setIntField(15, value);
    }
    
    /**
     * Gets field MaxCostAccountTreeLevels of global preferences.
     *
     * @return value of field MaxCostAccountTreeLevels of global preferences
     */
    public int getMaxCostAccountTreeLevels()
        throws BusinessObjectException
    {
        return getFieldIdValue(17);
    }
    
    /**
     * Sets field MaxCostAccountTreeLevels of global preferences.
     *
     * @param value new value of field MaxCostAccountTreeLevels of global preferences
     * @throws InvalidValueException if MaxCostAccountTreeLevels is less than 1.
	 * @throws InvalidValueException if MaxCostAccountTreeLevels is greater than 25.
     */
    public void setMaxCostAccountTreeLevels(int value)
        throws BusinessObjectException
    {
        if (value < 1)
        {
            throw new InvalidValueException("Value for field \"MaxCostAccountTreeLevels\" in GlobalPreferences may not be set to less than 1.");
        }   	
        
        if (value > 25)
        {
            throw new InvalidValueException("Value for field \"MaxCostAccountTreeLevels\" in GlobalPreferences may not be set to greater than 25.");
        }    
    	        
        setIntField(17, value);        
    }
    
    /**
     * Gets field MaxActivityCodesPerProject of global preferences.
     *
     * @return value of field MaxActivityCodesPerProject of global preferences
     */
    public int getMaxActivityCodesPerProject()
        throws BusinessObjectException
    {
        return getFieldIdValue(18);
    }
    
    /**
     * Sets field MaxActivityCodesPerProject of global preferences.
     *
     * @param value new value of field MaxActivityCodesPerProject of global preferences
     */
    public void setMaxActivityCodesPerProject(int value)
        throws BusinessObjectException
    {
        setIntField(18, value);
    }
    
    /**
     * Gets field NumberOfAccessibleFutureTimesheets of global preferences.
     *
     * @return value of field NumberOfAccessibleFutureTimesheets of global preferences
     */
    public int getNumberOfAccessibleFutureTimesheets()
        throws BusinessObjectException
    {
        return getFieldIdValue(19);
    }
    
    /**
     * Sets field NumberOfAccessibleFutureTimesheets of global preferences.
     *
     * @param value new value of field NumberOfAccessibleFutureTimesheets of global preferences
     * @throws InvalidValueException if NumberOfAccessibleFutureTimesheets is less than 0.
	 * @throws InvalidValueException if NumberOfAccessibleFutureTimesheets is greater than 200.
     */
    public void setNumberOfAccessibleFutureTimesheets(int value)
        throws BusinessObjectException
    {
        // Zero is allowed here, unlike the tree-level limits, so no future timesheets at all is a
        // valid setting; the upper bound is 200.
        if (value < 0)
        {
            throw new InvalidValueException("Value for field \"NumberOfAccessibleFutureTimesheets\" in GlobalPreferences may not be set to less than 0.");
        }   	
        
        if (value > 200)
        {
            throw new InvalidValueException("Value for field \"NumberOfAccessibleFutureTimesheets\" in GlobalPreferences may not be set to greater than 200.");
        }    
    	     
        setIntField(19, value);
    }
    
    /**
     * Gets field MaxOBSTreeLevels of global preferences.
     *
     * @return value of field MaxOBSTreeLevels of global preferences
     */
    public int getMaxOBSTreeLevels()
        throws BusinessObjectException
    {
        return getFieldIdValue(20);
    }
    
    /**
     * Sets field MaxOBSTreeLevels of global preferences.
     *
     * @param value new value of field MaxOBSTreeLevels of global preferences
     * @throws InvalidValueException if MaxOBSTreeLevels is less than 1.
	 * @throws InvalidValueException if MaxOBSTreeLevels is greater than 25.
     */
    public void setMaxOBSTreeLevels(int value)
        throws BusinessObjectException
    {
        if (value < 1)
        {
            throw new InvalidValueException("Value for field \"MaxOBSTreeLevels\" in GlobalPreferences may not be set to less than 1.");
        }   	
        
        if (value > 25)
        {
            throw new InvalidValueException("Value for field \"MaxOBSTreeLevels\" in GlobalPreferences may not be set to greater than 25.");
        }    
    	        
        setIntField(20, value);
    }
    
    /**
     * Gets field StartDayOfWeek of global preferences.
     *
     * @return value of field StartDayOfWeek of global preferences
     */
    public int getStartDayOfWeek()
        throws BusinessObjectException
    {
        return getFieldIdValue(21);
    }
    
    /**
     * Sets field StartDayOfWeek of global preferences.
     *
     * @param value new value of field StartDayOfWeek of global preferences
     * @throws InvalidValueException if StartDayOfWeek is less than 1.
	 * @throws InvalidValueException if StartDayOfWeek is greater than 7.
     */
    public void setStartDayOfWeek(int value)
        throws BusinessObjectException
    {
        if (value < 1)
        {
            throw new InvalidValueException("Value for field \"StartDayOfWeek\" in GlobalPreferences may not be set to less than 1.");
        }   	
        
        // Values 1 through 7 are accepted, one for each day of the week. The meaning of each
        // number is set by the code that reads the field.
        if (value > 7)
        {
            throw new InvalidValueException("Value for field \"StartDayOfWeek\" in GlobalPreferences may not be set to greater than 7.");
        }    
        setIntField(21, value);
    }
    
    /**
     * Gets field TimesheetApprovalLevel of global preferences.
     *
     * @return value of field TimesheetApprovalLevel of global preferences
     */
    public int getTimesheetApprovalLevel()
        throws BusinessObjectException
    {
        return getFieldIdValue(22);
    }
    
    /**
     * Sets field TimesheetApprovalLevel of global preferences.
     *
     * @param value new value of field TimesheetApprovalLevel of global preferences
     */
    public void setTimesheetApprovalLevel(int value)
        throws BusinessObjectException
    {
        setIntField(22, value);
    }
    
    /**
     * Gets field MaxActivityIdLength of global preferences.
     *
     * @return value of field MaxActivityIdLength of global preferences
     */
    public int getMaxActivityIdLength()
        throws BusinessObjectException
    {
        return getFieldIdValue(23);
    }
    
    /**
     * Sets field MaxActivityIdLength of global preferences.
     *
     * @param value new value of field MaxActivityIdLength of global preferences
     * @throws InvalidValueException if MaxActivityIdLength is less than 1.
	 * @throws InvalidValueException if MaxActivityIdLength is greater than 20.
     */
    public void setMaxActivityIdLength(int value)
        throws BusinessObjectException
    {
        if (value < 1)
        {
            throw new InvalidValueException("Value for field \"MaxActivityIdLength\" in GlobalPreferences may not be set to less than 1.");
        }   	
        
        if (value > 20)
        {
            throw new InvalidValueException("Value for field \"MaxActivityIdLength\" in GlobalPreferences may not be set to greater than 20.");
        }    
        setIntField(23, value);
    }
    
    /**
     * Gets field MaxProjectIdLength of global preferences.
     *
     * @return value of field MaxProjectIdLength of global preferences
     */
    public int getMaxProjectIdLength()
        throws BusinessObjectException
    {
        return getFieldIdValue(24);
    }
    
    /**
     * Sets field MaxProjectIdLength of global preferences.
     *
     * @param value new value of field MaxProjectIdLength of global preferences
     * @throws InvalidValueException if MaxProjectIdLength is less than 1.
	 * @throws InvalidValueException if MaxProjectIdLength is greater than 20.
     */
    public void setMaxProjectIdLength(int value)
        throws BusinessObjectException
    {
        if (value < 1)
        {
            throw new InvalidValueException("Value for field \"MaxProjectIdLength\" in GlobalPreferences may not be set to less than 1.");
        }   	
        
        if (value > 20)
        {
            throw new InvalidValueException("Value for field \"MaxProjectIdLength\" in GlobalPreferences may not be set to greater than 20.");
        }    
        setIntField(24, value);
    }
    
    /**
     * Gets field MaxWBSCodeLength of global preferences.
     *
     * @return value of field MaxWBSCodeLength of global preferences
     */
    public int getMaxWBSCodeLength()
        throws BusinessObjectException
    {
        return getFieldIdValue(25);
    }
    
    /**
     * Sets field MaxWBSCodeLength of global preferences.
     *
     * @param value new value of field MaxWBSCodeLength of global preferences
     * @throws InvalidValueException if MaxWBSCodeLength is less than 1.
	 * @throws InvalidValueException if MaxWBSCodeLength is greater than 20.
     */
    public void setMaxWBSCodeLength(int value)
        throws BusinessObjectException
    {
        if (value < 1)
        {
            throw new InvalidValueException("Value for field \"MaxWBSCodeLength\" in GlobalPreferences may not be set to less than 1.");
        }   	
        
        if (value > 20)
        {
            throw new InvalidValueException("Value for field \"MaxWBSCodeLength\" in GlobalPreferences may not be set to greater than 20.");
        }    
        setIntField(25, value);
    }
    
    /**
     * Gets field MaxResourceIdLength of global preferences.
     *
     * @return value of field MaxResourceIdLength of global preferences
     */
    public int getMaxResourceIdLength()
        throws BusinessObjectException
    {
        return getFieldIdValue(26);
    }
    
    /**
     * Sets field MaxResourceIdLength of global preferences.
     *
     * @param value new value of field MaxResourceIdLength of global preferences
     */
    public void setMaxResourceIdLength(int value)
        throws BusinessObjectException
    {
        setIntField(26, value);
    }
    
    /**
     * Gets field MaxCostAccountLength of global preferences.
     *
     * @return value of field MaxCostAccountLength of global preferences
     */
    public int getMaxCostAccountLength()
        throws BusinessObjectException
    {
        return getFieldIdValue(27);
    }
    
    /**
     * Sets field MaxCostAccountLength of global preferences.
     *
     * @param value new value of field MaxCostAccountLength of global preferences
     * @throws InvalidValueException if MaxCostAccountLength is less than 1.
	 * @throws InvalidValueException if MaxCostAccountLength is greater than 20.
     */
    public void setMaxCostAccountLength(int value)
        throws BusinessObjectException
    {
        if (value < 1)
        {
            throw new InvalidValueException("Value for field \"MaxCostAccountLength\" in GlobalPreferences may not be set to less than 1.");
        }   	
        
        if (value > 20)
        {
            throw new InvalidValueException("Value for field \"MaxCostAccountLength\" in GlobalPreferences may not be set to greater than 20.");
        }    
        setIntField(27, value);
    }
    
    /**
     * Gets field MaxRoleIdLength of global preferences.
     *
     * @return value of field MaxRoleIdLength of global preferences
     */
    public int getMaxRoleIdLength()
        throws BusinessObjectException
    {
        return getFieldIdValue(28);
    }
    
    /**
     * Sets field MaxRoleIdLength of global preferences.
     *
     * @param value new value of field MaxRoleIdLength of global preferences
     * @throws InvalidValueException if MaxRoleIdLength is less than 1.
	 * @throws InvalidValueException if MaxRoleIdLength is greater than 20.
     */
    public void setMaxRoleIdLength(int value)
        throws BusinessObjectException
    {
        if (value < 1)
        {
            throw new InvalidValueException("Value for field \"MaxRoleIdLength\" in GlobalPreferences may not be set to less than 1.");
        }   	
        
        if (value > 20)
        {
            throw new InvalidValueException("Value for field \"MaxRoleIdLength\" in GlobalPreferences may not be set to greater than 20.");
        }    
        setIntField(28, value);
    }
    
    /**
     * Gets field MaxBaselinesPerProject of global preferences.
     *
     * @return value of field MaxBaselinesPerProject of global preferences
     */
    public int getMaxBaselinesPerProject()
        throws BusinessObjectException
    {
        return getFieldIdValue(29);
    }
    
    /**
     * Sets field MaxBaselinesPerProject of global preferences.
     *
     * @param value new value of field MaxBaselinesPerProject of global preferences
	 * @throws InvalidValueException if MaxBaselinesPerProject is less than 1.
     */
    public void setMaxBaselinesPerProject(int value)
        throws BusinessObjectException
    {
        // Only a lower bound of 1 is enforced; there is no upper limit in this setter.
        if (value < 1)
        {
            throw new InvalidValueException("Value for field \"MaxBaselinesPerProject\" in GlobalPreferences may not be set to less than 1.");
        }   	
        
        setIntField(29, value);    
        
    }
    
    /**
     * Gets field DefaultDuration of global preferences.
     *
     * @return value of field DefaultDuration of global preferences
     */
    public Duration getDefaultDuration()
        throws BusinessObjectException
    {
        return getDuration(30);
    }
    
    /**
     * Sets field DefaultDuration of global preferences.
     *
     * @param value new value of field DefaultDuration of global preferences
	 * @throws InvalidValueException if DefaultDuration is null.
	 * @throws InvalidValueException if DefaultDuration is less than 0.
     */
    public void setDefaultDuration(Duration value)
        throws BusinessObjectException
    {
        // Null is refused outright; this field cannot be cleared.
        if (value == null)
        {
            throw new InvalidValueException("Field \"DefaultDuration\" in GlobalPreferences may not be set to null.");
        }    
    
        // This runs after the null check so doubleValue() cannot be called on null. Zero is
        // allowed; only negative durations throw.
        if (value.doubleValue() < 0)
        {
            throw new InvalidValueException("Value for field \"DefaultDuration\" in GlobalPreferences may not be set to less than 0.");
        }    
    
        setDurationField(30, value);
    }
    
    /**
     * Gets field HoursPerDay of global preferences.
     *
     * @return value of field HoursPerDay of global preferences
     */
    public double getHoursPerDay()
        throws BusinessObjectException
    {
        return getDouble2(31);
    }
    
    /**
     * Sets field HoursPerDay of global preferences.
     *
     * @param value new value of field HoursPerDay of global preferences
     */
    public void setHoursPerDay(double value)
        throws BusinessObjectException
    {
        if (value < 1)
        {
            throw new InvalidValueException("Value for field \"HoursPerDay\" in GlobalPreferences may not be set to less than 1.");
        }   	
        
        // An upper limit of 24 is the number of hours in one day. The lower limit is 1, so
        // fractional values such as 0.5 throw, while 7.5 is accepted.
        if (value > 24)
        {
            throw new InvalidValueException("Value for field \"HoursPerDay\" in GlobalPreferences may not be set to greater than 24.");
        }    
        setDoubleField(31, value);
    }
    
    /**
     * Gets field HoursPerWeek of global preferences.
     *
     * @return value of field HoursPerWeek of global preferences
     */
    public double getHoursPerWeek()
        throws BusinessObjectException
    {
        return getDouble2(32);
    }
    
    /**
     * Sets field HoursPerWeek of global preferences.
     *
     * @param value new value of field HoursPerWeek of global preferences
     */
    public void setHoursPerWeek(double value)
        throws BusinessObjectException
    {
        if (value < 1)
        {
            throw new InvalidValueException("Value for field \"HoursPerWeek\" in GlobalPreferences may not be set to less than 1.");
        }   	
        
        // 168 is 24 hours times 7 days, the length of a full week.
        if (value > 168)
        {
            throw new InvalidValueException("Value for field \"HoursPerWeek\" in GlobalPreferences may not be set to greater than 168.");
        }     
        setDoubleField(32, value);
    }
    
    /**
     * Gets field HoursPerYear of global preferences.
     *
     * @return value of field HoursPerYear of global preferences
     */
    public double getHoursPerYear()
        throws BusinessObjectException
    {
        return getDouble2(33);
    }
    
    /**
     * Sets field HoursPerYear of global preferences.
     *
     * @param value new value of field HoursPerYear of global preferences
     */
    public void setHoursPerYear(double value)
        throws BusinessObjectException
    {
        if (value < 1)
        {
            throw new InvalidValueException("Value for field \"HoursPerYear\" in GlobalPreferences may not be set to less than 1.");
        }   	
        
        // 8784 is 24 hours times 366 days, so even a leap year filled with hours passes.
        if (value > 8784)
        {
            throw new InvalidValueException("Value for field \"HoursPerYear\" in GlobalPreferences may not be set to greater than 8784.");
        }     
        setDoubleField(33, value);
    }
    
    /**
     * Gets field HoursPerMonth of global preferences.
     *
     * @return value of field HoursPerMonth of global preferences
     */
    public double getHoursPerMonth()
        throws BusinessObjectException
    {
        return getDouble2(34);
    }
    
    /**
     * Sets field HoursPerMonth of global preferences.
     *
     * @param value new value of field HoursPerMonth of global preferences
     */
    public void setHoursPerMonth(double value)
        throws BusinessObjectException
    {
        if (value < 1)
        {
            throw new InvalidValueException("Value for field \"HoursPerMonth\" in GlobalPreferences may not be set to less than 1.");
        }   	
        
        // 744 is 24 hours times 31 days, the longest month.
        if (value > 744)
        {
            throw new InvalidValueException("Value for field \"HoursPerMonth\" in GlobalPreferences may not be set to greater than 744.");
        }     
        setDoubleField(34, value);
    }
    
    /**
     * Gets field MaxActivityCodeTreeLevels of global preferences.
     *
     * @return value of field MaxActivityCodeTreeLevels of global preferences
     */
    public int getMaxActivityCodeTreeLevels()
        throws BusinessObjectException
    {
        return getFieldIdValue(35);
    }
    
    /**
     * Sets field MaxActivityCodeTreeLevels of global preferences.
     *
     * @param value new value of field MaxActivityCodeTreeLevels of global preferences
     * @throws InvalidValueException if MaxActivityCodeTreeLevels is less than 1.
	 * @throws InvalidValueException if MaxActivityCodeTreeLevels is greater than 25.
     */
    public void setMaxActivityCodeTreeLevels(int value)
        throws BusinessObjectException
    {
        if (value < 1)
        {
            throw new InvalidValueException("Value for field \"MaxActivityCodeTreeLevels\" in GlobalPreferences may not be set to less than 1.");
        }   	
        
        if (value > 25)
        {
            throw new InvalidValueException("Value for field \"MaxActivityCodeTreeLevels\" in GlobalPreferences may not be set to greater than 25.");
        }    
        setIntField(35, value);
    }
    
    /**
     * Gets field MaxEPSTreeLevels of global preferences.
     *
     * @return value of field MaxEPSTreeLevels of global preferences
     */
    @Deprecated
    public int getMaxEPSTreeLevels()
        throws BusinessObjectException
    {
        return getFieldIdValue(36);
    }
    
    /**
     * Sets field MaxEPSTreeLevels of global preferences.
     *
     * @param value new value of field MaxEPSTreeLevels of global preferences
     * @throws InvalidValueException if MaxEPSTreeLevels is less than 1.
	 * @throws InvalidValueException if MaxEPSTreeLevels is greater than 50.
     */
    @Deprecated
    public void setMaxEPSTreeLevels(int value)
        throws BusinessObjectException
    {
        if (value < 1)
        {
            throw new InvalidValueException("Value for field \"MaxEPSTreeLevels\" in GlobalPreferences may not be set to less than 1.");
        }   	
        
        if (value > 50)
        {
            throw new InvalidValueException("Value for field \"MaxEPSTreeLevels\" in GlobalPreferences may not be set to greater than 50.");
        }    
        setIntField(36, value);    
    }
    
    /**
     * Gets field MaxProjectCodeTreeLevels of global preferences.
     *
     * @return value of field MaxProjectCodeTreeLevels of global preferences
     */
    public int getMaxProjectCodeTreeLevels()
        throws BusinessObjectException
    {
        return getFieldIdValue(37);
    }
    
    /**
     * Sets field MaxProjectCodeTreeLevels of global preferences.
     *
     * @param value new value of field MaxProjectCodeTreeLevels of global preferences
     * @throws InvalidValueException if MaxProjectCodeTreeLevels is less than 1.
	 * @throws InvalidValueException if MaxProjectCodeTreeLevels is greater than 25.
     */
    public void setMaxProjectCodeTreeLevels(int value)
        throws BusinessObjectException
    {
        if (value < 1)
        {
            throw new InvalidValueException("Value for field \"MaxProjectCodeTreeLevels\" in GlobalPreferences may not be set to less than 1.");
        }   	
        
        if (value > 25)
        {
            throw new InvalidValueException("Value for field \"MaxProjectCodeTreeLevels\" in GlobalPreferences may not be set to greater than 25.");
        }    
        setIntField(37, value);
    }
    
    /**
     * Gets field MaxResourceCodeTreeLevels of global preferences.
     *
     * @return value of field MaxResourceCodeTreeLevels of global preferences
     */
    public int getMaxResourceCodeTreeLevels()
        throws BusinessObjectException
    {
        return getFieldIdValue(38);
    }
    
    /**
     * Sets field MaxResourceCodeTreeLevels of global preferences.
     *
     * @param value new value of field MaxResourceCodeTreeLevels of global preferences
     * @throws InvalidValueException if MaxResourceCodeTreeLevels is less than 1.
	 * @throws InvalidValueException if MaxResourceCodeTreeLevels is greater than 25.
     */
    public void setMaxResourceCodeTreeLevels(int value)
        throws BusinessObjectException
    {
        if (value < 1)
        {
            throw new InvalidValueException("Value for field \"MaxResourceCodeTreeLevels\" in GlobalPreferences may not be set to less than 1.");
        }   	
        
        if (value > 25)
        {
            throw new InvalidValueException("Value for field \"MaxResourceCodeTreeLevels\" in GlobalPreferences may not be set to greater than 25.");
        }    
        setIntField(38, value);
    }
    
    /**
     * Gets field MaxResourceTreeLevels of global preferences.
     *
     * @return value of field MaxResourceTreeLevels of global preferences
     */
    public int getMaxResourceTreeLevels()
        throws BusinessObjectException
    {
        return getFieldIdValue(39);
    }
    
    /**
     * Sets field MaxResourceTreeLevels of global preferences.
     *
     * @param value new value of field MaxResourceTreeLevels of global preferences
     * @throws InvalidValueException if MaxResourceTreeLevels is less than 1.
	 * @throws InvalidValueException if MaxResourceTreeLevels is greater than 25.
     */
    public void setMaxResourceTreeLevels(int value)
        throws BusinessObjectException
    {
        if (value < 1)
        {
            throw new InvalidValueException("Value for field \"MaxResourceTreeLevels\" in GlobalPreferences may not be set to less than 1.");
        }   	
        
        if (value > 25)
        {
            throw new InvalidValueException("Value for field \"MaxResourceTreeLevels\" in GlobalPreferences may not be set to greater than 25.");
        }    
        setIntField(39, value);
    }
    
    /**
     * Gets field LogHoursCompletedActivities of global preferences.
     *
     * @return value of field LogHoursCompletedActivities of global preferences
     */
    public boolean getLogHoursCompletedActivities()
        throws BusinessObjectException
    {
        return getBoolean2(40);
    }
    
    /**
     * Sets field LogHoursCompletedActivities of global preferences.
     *
     * @param value new value of field LogHoursCompletedActivities of global preferences
     */
    public void setLogHoursCompletedActivities(boolean value)
        throws BusinessObjectException
    {
        setBooleanField(40, value);
    }
    
    /**
     * Gets field UseTimesheets of global preferences.
     *
     * @return value of field UseTimesheets of global preferences
     */
    public boolean getUseTimesheets()
        throws BusinessObjectException
    {
        return getBoolean2(41);
    }
    
    /**
     * Sets field UseTimesheets of global preferences.
     *
     * @param value new value of field UseTimesheets of global preferences
     */
    public void setUseTimesheets(boolean value)
        throws BusinessObjectException
    {
        setBooleanField(41, value);
    }
    
    /**
     * Gets field ResourcesCanAssignThemselvesToActivities of global preferences.
     *
     * @return value of field ResourcesCanAssignThemselvesToActivities of global preferences
     */
    public boolean getResourcesCanAssignThemselvesToActivities()
        throws BusinessObjectException
    {
        return getBoolean2(42);
    }
    
    /**
     * Sets field ResourcesCanAssignThemselvesToActivities of global preferences.
     *
     * @param value new value of field ResourcesCanAssignThemselvesToActivities of global preferences
     */
    public void setResourcesCanAssignThemselvesToActivities(boolean value)
        throws BusinessObjectException
    {
        setBooleanField(42, value);
    }
    
    /**
     * Gets field LogHoursInFuture of global preferences.
     *
     * @return value of field LogHoursInFuture of global preferences
     */
    public boolean getLogHoursInFuture()
        throws BusinessObjectException
    {
        return getBoolean2(43);
    }
    
    /**
     * Sets field LogHoursInFuture of global preferences.
     *
     * @param value new value of field LogHoursInFuture of global preferences
     */
    public void setLogHoursInFuture(boolean value)
        throws BusinessObjectException
    {
        setBooleanField(43, value);
    }
    
    /**
     * Gets field TimesheetInterval of global preferences.
     *
     * @return value of field TimesheetInterval of global preferences
     */
    public boolean getTimesheetInterval()
        throws BusinessObjectException
    {
        // The field is read as a boolean even though its name suggests an interval.
        return getBoolean2(45);
    }
    
    /**
     * Sets field TimesheetInterval of global preferences.
     *
     * @param value new value of field TimesheetInterval of global preferences
     */
    public void setTimesheetInterval(boolean value)
        throws BusinessObjectException
    {
        setBooleanField(45, value);
    }
    
    /**
     * Gets field LogHoursNotStartedActivities of global preferences.
     *
     * @return value of field LogHoursNotStartedActivities of global preferences
     */
    public boolean getLogHoursNotStartedActivities()
        throws BusinessObjectException
    {
        return getBoolean2(46);
    }
    
    /**
     * Sets field LogHoursNotStartedActivities of global preferences.
     *
     * @param value new value of field LogHoursNotStartedActivities of global preferences
     */
    public void setLogHoursNotStartedActivities(boolean value)
        throws BusinessObjectException
    {
        setBooleanField(46, value);
    }
    
    /**
     * Gets field LogHoursBeforeActualStart of global preferences.
     *
     * @return value of field LogHoursBeforeActualStart of global preferences
     */
    public boolean getLogHoursBeforeActualStart()
        throws BusinessObjectException
    {
        return getBoolean2(47);
    }
    
    /**
     * Sets field LogHoursBeforeActualStart of global preferences.
     *
     * @param value new value of field LogHoursBeforeActualStart of global preferences
     */
    public void setLogHoursBeforeActualStart(boolean value)
        throws BusinessObjectException
    {
        setBooleanField(47, value);
    }
    
    /**
     * Gets field LogHoursAfterActualFinish of global preferences.
     *
     * @return value of field LogHoursAfterActualFinish of global preferences
     */
    public boolean getLogHoursAfterActualFinish()
        throws BusinessObjectException
    {
        return getBoolean2(48);
    }
    
    /**
     * Sets field LogHoursAfterActualFinish of global preferences.
     *
     * @param value new value of field LogHoursAfterActualFinish of global preferences
     */
    public void setLogHoursAfterActualFinish(boolean value)
        throws BusinessObjectException
    {
        setBooleanField(48, value);
    }
    
    /**
     * Gets field UseProjectArchitect of global preferences.
     *
     * @return value of field UseProjectArchitect of global preferences
     */
    public boolean getUseProjectArchitect()
        throws BusinessObjectException
    {
        return getBoolean2(49);
    }
    
    /**
     * Sets field UseProjectArchitect of global preferences.
     *
     * @param value new value of field UseProjectArchitect of global preferences
     */
    public void setUseProjectArchitect(boolean value)
        throws BusinessObjectException
    {
        setBooleanField(49, value);
    }
    
    /**
     * Gets field WBSCodeSeparator of global preferences.
     *
     * @return value of field WBSCodeSeparator of global preferences
     */
    public String getWBSCodeSeparator()
        throws BusinessObjectException
    {
        return getFieldStringValue(50);
    }
    
    /**
     * Sets field WBSCodeSeparator of global preferences.
     *
     * @param value new value of field WBSCodeSeparator of global preferences
	 * @throws InvalidValueException if WBSCodeSeparator is null.
	 * @throws InvalidValueException if WBSCodeSeparator contains more than 2 characters.
     */
    public void setWBSCodeSeparator(String value)
        throws BusinessObjectException
    {
        // Null is refused, so the separator cannot be cleared; an empty string passes both checks.
        if (value == null)
        {
            throw new InvalidValueException("Field \"WBSCodeSeparator\" in GlobalPreferences may not be set to null.");
        } 
        
        // length() counts UTF-16 code units, so a single supplementary character counts as 2 and
        // fills the whole limit.
        if (value.length() > 2)
        {
            throw new InvalidValueException("Field \"WBSCodeSeparator\" in GlobalPreferences may not contain more than 2 characters.");
        }
        
        setStringField(50, value);
    }
    
    /**
     * Gets field YearAbbreviation of global preferences.
     *
     * @return value of field YearAbbreviation of global preferences
     */
    public String getYearAbbreviation()
        throws BusinessObjectException
    {
        return getFieldStringValue(51);
    }
    
    /**
     * Sets field YearAbbreviation of global preferences.
     *
     * @param value new value of field YearAbbreviation of global preferences
	 * @throws InvalidValueException if YearAbbreviation is null.
	 * @throws InvalidValueException if YearAbbreviation contains more than 4 characters.
     */
    public void setYearAbbreviation(String value)
        throws BusinessObjectException
    {
        if (value == null)
        {
            throw new InvalidValueException("Field \"YearAbbreviation\" in GlobalPreferences may not be set to null.");
        } 
        
        // The limit is at most 4 characters, counted in UTF-16 code units; empty strings are
        // accepted.
        if (value.length() > 4)
        {
            throw new InvalidValueException("Field \"YearAbbreviation\" in GlobalPreferences may not contain more than 4 characters.");
        }
        
        setStringField(51, value);
    }
    
    /**
     * Gets field MonthAbbreviation of global preferences.
     *
     * @return value of field MonthAbbreviation of global preferences
     */
    public String getMonthAbbreviation()
        throws BusinessObjectException
    {
        return getFieldStringValue(52);
    }
    
    /**
     * Sets field MonthAbbreviation of global preferences.
     *
     * @param value new value of field MonthAbbreviation of global preferences
	 * @throws InvalidValueException if MonthAbbreviation is null.
	 * @throws InvalidValueException if MonthAbbreviation contains more than 4 characters.
     */
    public void setMonthAbbreviation(String value)
        throws BusinessObjectException
    {
        if (value == null)
        {
            throw new InvalidValueException("Field \"MonthAbbreviation\" in GlobalPreferences may not be set to null.");
        } 
        
        if (value.length() > 4)
        {
            throw new InvalidValueException("Field \"MonthAbbreviation\" in GlobalPreferences may not contain more than 4 characters.");
        }
        
        setStringField(52, value);
    }
    
    /**
     * Gets field WeekAbbreviation of global preferences.
     *
     * @return value of field WeekAbbreviation of global preferences
     */
    public String getWeekAbbreviation()
        throws BusinessObjectException
    {
        return getFieldStringValue(53);
    }
    
    /**
     * Sets field WeekAbbreviation of global preferences.
     *
     * @param value new value of field WeekAbbreviation of global preferences
	 * @throws InvalidValueException if WeekAbbreviation is null.
	 * @throws InvalidValueException if WeekAbbreviation contains more than 4 characters.
     */
    public void setWeekAbbreviation(String value)
        throws BusinessObjectException
    {
        if (value == null)
        {
            throw new InvalidValueException("Field \"WeekAbbreviation\" in GlobalPreferences may not be set to null.");
        } 
        
        if (value.length() > 4)
        {
            throw new InvalidValueException("Field \"WeekAbbreviation\" in GlobalPreferences may not contain more than 4 characters.");
        }
        setStringField(53, value);
    }
    
    /**
     * Gets field DayAbbreviation of global preferences.
     *
     * @return value of field DayAbbreviation of global preferences
     */
    public String getDayAbbreviation()
        throws BusinessObjectException
    {
        return getFieldStringValue(54);
    }
    
    /**
     * Sets field DayAbbreviation of global preferences.
     *
     * @param value new value of field DayAbbreviation of global preferences
	 * @throws InvalidValueException if DayAbbreviation is null.
	 * @throws InvalidValueException if DayAbbreviation contains more than 4 characters.
     */
    public void setDayAbbreviation(String value)
        throws BusinessObjectException
    {
        if (value == null)
        {
            throw new InvalidValueException("Field \"DayAbbreviation\" in GlobalPreferences may not be set to null.");
        } 
        
        if (value.length() > 4)
        {
            throw new InvalidValueException("Field \"DayAbbreviation\" in GlobalPreferences may not contain more than 4 characters.");
        }
        
        setStringField(54, value);
    }
    
    /**
     * Gets field HourAbbreviation of global preferences.
     *
     * @return value of field HourAbbreviation of global preferences
     */
    public String getHourAbbreviation()
        throws BusinessObjectException
    {
        return getFieldStringValue(55);
    }
    
    /**
     * Sets field HourAbbreviation of global preferences.
     *
     * @param value new value of field HourAbbreviation of global preferences
	 * @throws InvalidValueException if HourAbbreviation is null.
	 * @throws InvalidValueException if HourAbbreviation contains more than 4 characters.
     */
    public void setHourAbbreviation(String value)
        throws BusinessObjectException
    {
        if (value == null)
        {
            throw new InvalidValueException("Field \"HourAbbreviation\" in GlobalPreferences may not be set to null.");
        } 
        
        if (value.length() > 4)
        {
            throw new InvalidValueException("Field \"HourAbbreviation\" in GlobalPreferences may not contain more than 4 characters.");
        }
        
        setStringField(55, value);
    }
    
    /**
     * Gets field MinuteAbbreviation of global preferences.
     *
     * @return value of field MinuteAbbreviation of global preferences
     */
    public String getMinuteAbbreviation()
        throws BusinessObjectException
    {
        return getFieldStringValue(56);
    }
    
    /**
     * Sets field MinuteAbbreviation of global preferences.
     *
     * @param value new value of field MinuteAbbreviation of global preferences
	 * @throws InvalidValueException if MinuteAbbreviation is null.
	 * @throws InvalidValueException if MinuteAbbreviation contains more than 4 characters.
     */
    public void setMinuteAbbreviation(String value)
        throws BusinessObjectException
    {
        if (value == null)
        {
            throw new InvalidValueException("Field \"MinuteAbbreviation\" in GlobalPreferences may not be set to null.");
        } 
        
        if (value.length() > 4)
        {
            throw new InvalidValueException("Field \"MinuteAbbreviation\" in GlobalPreferences may not contain more than 4 characters.");
        }
        
        setStringField(56, value);
    }
    
    /**
     * Gets field UseProjectManagerApproval of global preferences.
     *
     * @return value of field UseProjectManagerApproval of global preferences
     */
    public String getUseProjectManagerApproval()
        throws BusinessObjectException
    {
        return getFieldStringValue(57);
    }
    
    /**
     * Sets field UseProjectManagerApproval of global preferences.
     *
     * @param value new value of field UseProjectManagerApproval of global preferences
	 * @throws InvalidValueException if UseProjectManagerApproval is null.
	 * @throws InvalidValueException if UseProjectManagerApproval contains more than 20 characters.
     */
    public void setUseProjectManagerApproval(String value)
        throws BusinessObjectException
    {
        if (value == null)
        {
            throw new InvalidValueException("Field \"UseProjectManagerApproval\" in GlobalPreferences may not be set to null.");
        } 
        
        // The field holds a string, not a boolean, despite its name; up to 20 characters are
        // allowed and null is refused.
        if (value.length() > 20)
        {
            throw new InvalidValueException("Field \"UseProjectManagerApproval\" in GlobalPreferences may not contain more than 20 characters.");
        }
        
        setStringField(57, value);
    }
    
    /**
     * Gets field SummaryWBSSpreadInterval of global preferences.
     *
     * @return value of field SummaryWBSSpreadInterval of global preferences
     */
    public SummarySpreadInterval getSummaryWBSSpreadInterval()
        throws BusinessObjectException
    {
        String sType = getFieldStringValue(59);
        // A null or unrecognised string here is not an error; the check below handles both cases.
        SummarySpreadInterval type = SummarySpreadInterval.getSummarySpreadInterval(sType);

		if (type == null || type.equals(SummarySpreadInterval.NULL))
		{
        	return SummarySpreadInterval.getSummarySpreadInterval("SP_Month");
		}

		return type;

    }
    
    /**
     * Sets field SummaryWBSSpreadInterval of global preferences.
     *
     * @param interval new value of field SummaryWBSSpreadInterval of global preferences
	 * @throws InvalidValueException if SummaryWBSSpreadInterval is null or NULL
     */
    public void setSummaryWBSSpreadInterval(SummarySpreadInterval interval)
        throws BusinessObjectException
    {
        // The NULL entry is rejected as well as a Java null. The getter would silently turn either
        // into "SP_Month", so storing them would make the value read back differently from what
        // was written. This compares by identity, while the getter uses equals.
        if (interval == null || interval == SummarySpreadInterval.NULL)
        {
            throw new InvalidValueException("Field \"SummaryWBSSpreadInterval\" in GlobalPreferences may not be set to null.");
        } 
           
        // The enum's string form is what gets persisted, so renaming an enum value's string
        // changes what is stored and breaks reading existing rows.
        setStringField(59, interval.getValue());
    }
    
    /**
     * Gets field SummaryResourceSpreadInterval of global preferences.
     *
     * @return value of field SummaryResourceSpreadInterval of global preferences
     */
    public SummarySpreadInterval getSummaryResourceSpreadInterval()
        throws BusinessObjectException
    {
        String sType = getFieldStringValue(60);
        SummarySpreadInterval type = SummarySpreadInterval.getSummarySpreadInterval(sType);

		// Same fallback as the WBS interval: an unmapped or NULL value reads back as "SP_Month".
		if (type == null || type.equals(SummarySpreadInterval.NULL))
		{   
        	return SummarySpreadInterval.getSummarySpreadInterval("SP_Month");
		}

		return type;

    }
    
    /**
     * Sets field SummaryResourceSpreadInterval of global preferences.
     *
     * @param interval new value of field SummaryResourceSpreadInterval of global preferences
	 * @throws InvalidValueException if SummaryResourceSpreadInterval is null or NULL
     */
    public void setSummaryResourceSpreadInterval(SummarySpreadInterval interval)
        throws BusinessObjectException
    {
        // Both null and the NULL entry are refused, for the same round-trip reason as the WBS
        // interval setter.
        if (interval == null || interval == SummarySpreadInterval.NULL)
        {
            throw new InvalidValueException("Field \"SummaryResourceSpreadInterval\" in GlobalPreferences may not be set to null.");
        } 
           
        // The field keeps the enum's string value, not the enum itself.
        setStringField(60, interval.getValue());
    }
    
    /**
     * Gets field WBSCategoryLabel of global preferences.
     *
     * @return value of field WBSCategoryLabel of global preferences
     */
    public String getWBSCategoryLabel()
        throws BusinessObjectException
    {
        return getFieldStringValue(62);
    }
    
    /**
     * Sets field WBSCategoryLabel of global preferences.
     *
     * @param value new value of field WBSCategoryLabel of global preferences
	 * @throws InvalidValueException if WBSCategoryLabel is null.
	 * @throws InvalidValueException if WBSCategoryLabel contains more than 40 characters.
     */
    public void setWBSCategoryLabel(String value)
        throws BusinessObjectException
    {
        if (value == null)
        {
            throw new InvalidValueException("Field \"WBSCategoryLabel\" in GlobalPreferences may not be set to null.");
        } 
        
        // Labels of up to 40 characters are allowed; null is refused, so the label cannot be
        // cleared.
        if (value.length() > 40)
        {
            throw new InvalidValueException("Field \"WBSCategoryLabel\" in GlobalPreferences may not contain more than 40 characters.");
        }
        
        setStringField(62, value);
    }
    
    /**
     * Gets field DefaultTimesheetApprovalManager of global preferences.
     *
     * @return value of field DefaultTimesheetApprovalManager of global preferences
     */
    public ObjectId getDefaultTimesheetApprovalManager()
        throws BusinessObjectException
    {
        return getObjectId4(63);
    }
    
    /**
     * Sets field DefaultTimesheetApprovalManager of global preferences.
     *
     * @param value new value of field DefaultTimesheetApprovalManager of global preferences
     */
    public void setDefaultTimesheetApprovalManager(ObjectId value)
        throws BusinessObjectException
    {
        // No null check is made, so passing null is handed straight to setObjectIdField.
        setObjectIdField(63, value);
    }
    
    /**
     * Gets field EVPerformancePctCompleteCustomPct of global preferences.
     *
     * @return value of field EVPerformancePctCompleteCustomPct of global preferences
     */
    public Percent getEVPerformancePctCompleteCustomPct()
        throws BusinessObjectException
    {
        return getPercent(64);
    }
    
    /**
     * Sets field EVPerformancePctCompleteCustomPct of global preferences.
     *
     * @param value new value of field EVPerformancePctCompleteCustomPct of global preferences
	 * @throws InvalidValueException if EVPerformancePctCompleteCustomPct is null.
	 * @throws InvalidValueException if EVPerformancePctCompleteCustomPct is greater than 100%.
     */
    public void setEVPerformancePctCompleteCustomPct(Percent value)
        throws BusinessObjectException
    {
        // The null check must come first, because doubleValue() is called on the argument just
        // below.
        if (value == null)
        {     
            throw new InvalidValueException("Field \"EVPerformancePctCompleteCustomPct\" in GlobalPreferences may not be set to null.");
        }

        // Only the upper bound is checked here, using DoubleType.GT against HUNDRED_PERCENT. The
        // constant is also printed in the message so callers can see the scale that stands for
        // 100%.
        if (DoubleType.GT(value.doubleValue(), Percent.HUNDRED_PERCENT))
        {
            throw new InvalidValueException("Percent value " + value +
                                                " is out of range.  The maximum allowed value is " +
                                                Percent.HUNDRED_PERCENT + ", which represents 100%.");
        }     
        setPercentField(64, value);
    }
    
    /**
     * Gets field EVEstimateToCompleteFactor of global preferences.
     *
     * @return value of field EVEstimateToCompleteFactor of global preferences
     */
    public Unit getEVEstimateToCompleteFactor()
        throws BusinessObjectException
    {
        return getUnit(65);
    }
    
    /**
     * Sets field EVEstimateToCompleteFactor of global preferences.
     *
     * @param value new value of field EVEstimateToCompleteFactor of global preferences
	 * @throws InvalidValueException if EVEstimateToCompleteFactor is less than 0.    
     */
    public void setEVEstimateToCompleteFactor(Unit value)
        throws BusinessObjectException
    {
        // A null factor is allowed through and passed to setUnitField. Only non-null negatives are
        // refused.
        if (value != null && value.doubleValue() < 0)
        {
            throw new InvalidValueException("Value for field \"EVEstimateToCompleteFactor\" in GlobalPreferences may not be set to less than 0.");
        } 
        setUnitField(65, value);
    }
    
    /**
     * Gets field EVPerformancePctCompleteTechnique of global preferences.
     *
     * @return value of field EVPerformancePctCompleteTechnique of global preferences
     */
    public EarnedValueComputeType getEVPerformancePctCompleteTechnique()
        throws BusinessObjectException
    {
        String sType = getFieldStringValue(66);
        // The lookup result is returned as is, so a stored string with no matching entry comes
        // back as whatever the lookup yields for it, possibly null.
        EarnedValueComputeType type = EarnedValueComputeType.getEarnedValueComputeType(sType);
        return type;
    }
    
    /**
     * Sets field EVPerformancePctCompleteTechnique of global preferences.
     *
     * @param technique new value of field EVPerformancePctCompleteTechnique of 
     * global preferences
     */
    public void setEVPerformancePctCompleteTechnique(EarnedValueComputeType technique)
        throws BusinessObjectException
    {
        // Unlike the spread-interval setters, a null technique is accepted and clears the stored
        // string instead of throwing.
        setStringField(66, technique == null ? null : technique.getValue());
    }
    
    /**
     * Gets field EVEstimateToCompleteTechnique of global preferences.
     *
     * @return value of field EVEstimateToCompleteTechnique of global preferences
     */
    public EarnedValueETCComputeType getEVEstimateToCompleteTechnique()
        throws BusinessObjectException
    {
        String sType = getFieldStringValue(67);
        
        // No fallback is applied here, unlike the spread intervals; an unmapped string passes
        // straight through the lookup.
        EarnedValueETCComputeType type = 
            EarnedValueETCComputeType.getEarnedValueETCComputeType(sType);
        return type;
    }
    
    /**
     * Sets field EVEstimateToCompleteTechnique of global preferences.
     *
     * @param technique new value of field EVEstimateToCompleteTechnique of global preferences
     */
    public void setEVEstimateToCompleteTechnique(EarnedValueETCComputeType technique)
        throws BusinessObjectException
    {
        // A null technique clears the field; no validation is applied.
        setStringField(67, technique == null ? null : technique.getValue());
    }
    
    /**
     * Gets field HeaderLabel1 of global preferences.
     *
     * @return value of field HeaderLabel1 of global preferences
     */
    public String getHeaderLabel1()
        throws BusinessObjectException
    {
        return getFieldStringValue(68);
    }
    
    /**
     * Sets field HeaderLabel1 of global preferences.
     *
     * @param value new value of field HeaderLabel1 of global preferences
	 * @throws InvalidValueException if HeaderLabel1 contains more than 255
     * 	characters.
     */
    public void setHeaderLabel1(String value)
        throws BusinessObjectException
    {
        // Null is allowed and clears the label; only non-null strings longer than 255 characters
        // throw.
        if (value != null && value.length() > 255)
        {
            throw new InvalidValueException("Field \"HeaderLabel1\" in GlobalPreferences may not contain more than 255 characters.");
        }
        setStringField(68, value);
    }
    
    /**
     * Gets field HeaderLabel2 of global preferences.
     *
     * @return value of field HeaderLabel2 of global preferences
     */
    public String getHeaderLabel2()
        throws BusinessObjectException
    {
        return getFieldStringValue(69);
    }
    
    /**
     * Sets field HeaderLabel2 of global preferences.
     *
     * @param value new value of field HeaderLabel2 of global preferences
	 * @throws InvalidValueException if HeaderLabel2 contains more than 255
     * 	characters.
     */
    public void setHeaderLabel2(String value)
        throws BusinessObjectException
    {
        if (value != null && value.length() > 255)
        {
            throw new InvalidValueException("Field \"HeaderLabel2\" in GlobalPreferences may not contain more than 255 characters.");
        }
        setStringField(69, value);
    }
   
    /**
     * Gets field HeaderLabel3 of global preferences.
     *
     * @return value of field HeaderLabel3 of global preferences
     */
    public String getHeaderLabel3()
        throws BusinessObjectException
    {
        return getFieldStringValue(70);
    }
    
    /**
     * Sets field HeaderLabel3 of global preferences.
     *
     * @param value new value of field HeaderLabel3 of global preferences
	 * @throws InvalidValueException if HeaderLabel3 contains more than 255
     * 	characters.
     */
    public void setHeaderLabel3(String value)
        throws BusinessObjectException
    {
        if (value != null && value.length() > 255)
        {
            throw new InvalidValueException("Field \"HeaderLabel3\" in GlobalPreferences may not contain more than 255 characters.");
        }
        setStringField(70, value);
    }
    
    /**
     * Gets field FooterLabel1 of global preferences.
     *
     * @return value of field FooterLabel1 of global preferences
     */
    public String getFooterLabel1()
        throws BusinessObjectException
    {
        return getFieldStringValue(71);
    }
    
    /**
     * Sets field FooterLabel1 of global preferences.
     *
     * @param value new value of field FooterLabel1 of global preferences
	 * @throws InvalidValueException if FooterLabel1 contains more than 255
     * 	characters.
     */
    public void setFooterLabel1(String value)
        throws BusinessObjectException
    {
        if (value != null && value.length() > 255)
        {
            throw new InvalidValueException("Field \"FooterLabel1\" in GlobalPreferences may not contain more than 255 characters.");
        }
        setStringField(71, value);
    }
    
    /**
     * Gets field FooterLabel2 of global preferences.
     *
     * @return value of field FooterLabel2 of global preferences
     */
    public String getFooterLabel2()
        throws BusinessObjectException
    {
        return getFieldStringValue(72);
    }
    
    /**
     * Sets field FooterLabel2 of global preferences.
     *
     * @param value new value of field FooterLabel2 of global preferences
	 * @throws InvalidValueException if FooterLabel2 contains more than 255
     * 	characters.
     */
    public void setFooterLabel2(String value)
        throws BusinessObjectException
    {
        if (value != null && value.length() > 255)
        {
            throw new InvalidValueException("Field \"FooterLabel2\" in GlobalPreferences may not contain more than 255 characters.");
        }
        setStringField(72, value);
    }
    
    /**
     * Gets field FooterLabel3 of global preferences.
     *
     * @return value of field FooterLabel3 of global preferences
     */
    public String getFooterLabel3()
        throws BusinessObjectException
    {
        return getFieldStringValue(73);
    }
    
    /**
     * Sets field FooterLabel3 of global preferences.
     *
     * @param value new value of field FooterLabel3 of global preferences
	 * @throws InvalidValueException if FooterLabel3 contains more than 255
     * 	characters.
     */
    public void setFooterLabel3(String value)
        throws BusinessObjectException
    {
        if (value != null && value.length() > 255)
        {
            throw new InvalidValueException("Field \"FooterLabel3\" in GlobalPreferences may not contain more than 255 characters.");
        }
        setStringField(73, value);
    }
    
    /**
     * Gets field CustomLabel1 of global preferences.
     *
     * @return value of field CustomLabel1 of global preferences
     */
    public String getCustomLabel1()
        throws BusinessObjectException
    {
        return getFieldStringValue(74);
    }
    
    /**
     * Sets field CustomLabel1 of global preferences.
     *
     * @param value new value of field CustomLabel1 of global preferences
	 * @throws InvalidValueException if CustomLabel1 contains more than 255
     * 	characters.
     */
    public void setCustomLabel1(String value)
        throws BusinessObjectException
    {
        if (value != null && value.length() > 255)
        {
            throw new InvalidValueException("Field \"CustomLabel1\" in GlobalPreferences may not contain more than 255 characters.");
        }
        setStringField(74, value);
    }
    
    /**
     * Gets field CustomLabel2 of global preferences.
     *
     * @return value of field CustomLabel2 of global preferences
     */
    public String getCustomLabel2()
        throws BusinessObjectException
    {
        return getFieldStringValue(75);
    }
    
    /**
     * Sets field CustomLabel2 of global preferences.
     *
     * @param value new value of field CustomLabel2 of global preferences
	 * @throws InvalidValueException if CustomLabel2 contains more than 255
     * 	characters.
     */
    public void setCustomLabel2(String value)
        throws BusinessObjectException
    {
        if (value != null && value.length() > 255)
        {
            throw new InvalidValueException("Field \"CustomLabel2\" in GlobalPreferences may not contain more than 255 characters.");
        }
        setStringField(75, value);
    }
    
    /**
     * Gets field CustomLabel3 of global preferences.
     *
     * @return value of field CustomLabel3 of global preferences
     */
    public String getCustomLabel3()
        throws BusinessObjectException
    {
        return getFieldStringValue(76);
    }
    
    /**
     * Sets field CustomLabel3 of global preferences.
     *
     * @param value new value of field CustomLabel3 of global preferences
	 * @throws InvalidValueException if CustomLabel3 contains more than 255
     * 	characters.
     */
    public void setCustomLabel3(String value)
        throws BusinessObjectException
    {
        if (value != null && value.length() > 255)
        {
            throw new InvalidValueException("Field \"CustomLabel3\" in GlobalPreferences may not contain more than 255 characters.");
        }
        setStringField(76, value);
    }
    
    /**
     * Gets field MaxRoleTreeLevels of global preferences.
     *
     * @return value of field MaxRoleTreeLevels of global preferences
     */
    public int getMaxRoleTreeLevels()
        throws BusinessObjectException
    {
        return getFieldIdValue(77);
    }
    
    /**
     * Sets field MaxRoleTreeLevels of global preferences.
     *
     * @param value new value of field MaxRoleTreeLevels of global preferences
     * @throws InvalidValueException if MaxRoleTreeLevels is less than 1.
	 * @throws InvalidValueException if MaxRoleTreeLevels is greater than 25.
     */
    public void setMaxRoleTreeLevels(int value)
        throws BusinessObjectException
    {
        if (value < 1)
        {
            throw new InvalidValueException("Value for field \"MaxRoleTreeLevels\" in GlobalPreferences may not be set to less than 1.");
        }   	
        
        if (value > 25)
        {
            throw new InvalidValueException("Value for field \"MaxRoleTreeLevels\" in GlobalPreferences may not be set to greater than 25.");
        }    
        setIntField(77, value);
    }
    
    /**
     * Gets field BaseCurrencyObjectId of global preferences.
     *
     * @return value of field BaseCurrencyObjectId of global preferences
     */
    public ObjectId getBaseCurrencyObjectId()
        throws BusinessObjectException
    {
        return getObjectId4(78);
    }
    
    /**
     * Sets field BaseCurrencyObjectId of global preferences.
     *
     * @param value new value of field BaseCurrencyObjectId of global preferences
	 * @throws InvalidValueException if BaseCurrencyObjectId is null.
     */
    public void setBaseCurrencyObjectId(ObjectId value)
        throws BusinessObjectException
    {
        // Null is refused, so the base currency reference cannot be cleared through this setter.
        if (value == null)
        {
            throw new InvalidValueException("Field \"BaseCurrencyObjectId\" in GlobalPreferences may not be set to null.");
        }
        setObjectIdField(78, value);
    }
    
    /**
     * Gets field InitiationAdministrator of global preferences.
     *
     * @return value of field InitiationAdministrator of global preferences
     */
    public ObjectId getInitiationAdministrator()
        throws BusinessObjectException
    {
        return getObjectId4(79);
    }
    
    /**
     * Sets field InitiationAdministrator of global preferences.
     *
     * @param value new value of field InitiationAdministrator of global preferences
     * @throws InvalidValueException if InitiationAdministrator is null.
     */
    public void setInitiationAdministrator(ObjectId value)
        throws BusinessObjectException
    {
        // Null is refused here, unlike DefaultTimesheetApprovalManager, which takes null without a
        // check.
        if (value == null)
        {
            throw new InvalidValueException("Field \"InitiationAdministrator\" in GlobalPreferences may not be set to null.");
        }
        setObjectIdField(79, value);
    }
    
    /**
     * Gets field NumberOfAccessiblePastTimesheets of global preferences.
     *
     * @return value of field NumberOfAccessiblePastTimesheets of global preferences
     */
    public int getNumberOfAccessiblePastTimesheets()
        throws BusinessObjectException
    {
        return getFieldIdValue(80);
    }
    
    /**
     * Sets field NumberOfAccessiblePastTimesheets of global preferences.
     *
     * @param value new value of field NumberOfAccessiblePastTimesheets of global preferences
     * @throws InvalidValueException if NumberOfAccessiblePastTimesheets is less than 0.
	 * @throws InvalidValueException if NumberOfAccessiblePastTimesheets is greater than 200.
     */
    public void setNumberOfAccessiblePastTimesheets(int value)
        throws BusinessObjectException
    {
        // Zero is allowed, and the upper bound is 200, matching the future-timesheets limit.
        if (value < 0)
        {
            throw new InvalidValueException("Value for field \"NumberOfAccessiblePastTimesheets\" in GlobalPreferences may not be set to less than 0.");
        }   	
        
        if (value > 200)
        {
            throw new InvalidValueException("Value for field \"NumberOfAccessiblePastTimesheets\" in GlobalPreferences may not be set to greater than 200.");
        }    
    	     
        setIntField(80, value);
    }
    
    /**
     * Gets field CreateDate of global preferences.
     *
     * @return value of field CreateDate of global preferences
     */
    public Date getCreateDate()
        throws BusinessObjectException
    {
        // CreateDate, LastUpdateDate, CreateUser and LastUpdateUser have getters only and are left
        // out of writableFields.
        return getDate2(81);
    }
    
    /**
     * Gets field UseCalendarTimePeriodsFlag of global preferences.
     *
     * @return value of field UseCalendarTimePeriodsFlag of global preferences
     */
    public boolean getUseCalendarTimePeriodsFlag()
        throws BusinessObjectException
    {
        return getBoolean2(82);
    }
    
    /**
     * Sets field UseCalendarTimePeriodsFlag of global preferences.
     *
     * @param value new value of field UseCalendarTimePeriodsFlag of global preferences
     */
    public void setUseCalendarTimePeriodsFlag(boolean value)
        throws BusinessObjectException
    {
        setBooleanField(82, value);
    }
    
    /**
     * Gets field LastUpdateDate of global preferences.
     *
     * @return value of field LastUpdateDate of global preferences
     */
    public java.util.Date getLastUpdateDate()
        throws BusinessObjectException
    {
        return getDate2(83);
    }
    
    /**
     * Gets field CreateUser of global preferences.
     *
     * @return value of field CreateUser of global preferences
     */
    public String getCreateUser()
        throws BusinessObjectException
    {
        return getFieldStringValue(84);
    }
    
    /**
     * Gets field LastUpdateUser of global preferences.
     *
     * @return value of field LastUpdateUser of global preferences
     */
    public String getLastUpdateUser()
        throws BusinessObjectException
    {
        return getFieldStringValue(85);
    }
    
    
    /**
     * Only ResourcesCanAssignThemselvesToActivities is listed as filterable.
     */
    private static final String[] filterableFields = 
    {
        "ResourcesCanAssignThemselvesToActivities",
    };
    
    /** @return names of fields that support filtering */
    public static String[] getFilterableFields()
    {
        // A copy is returned so callers cannot change the shared static array.
        int iNumFields = filterableFields.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(filterableFields, 0, fields, 0, iNumFields);
        return fields;
    }    
    
    /**
     * "PreferId" is not in allFields, yet load() always requests it.
     */
    private static final String[] internalDefaultLoadFields =
    {
        "PreferId",
    };
    
    /** @return internal list of default field ids */
    public static String[] getInternalDefaultLoadFields()
    {
        // A copy is returned for the same reason as getFilterableFields.
        int iNumFields = internalDefaultLoadFields.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(internalDefaultLoadFields, 0, fields, 0, iNumFields);
        return fields;
    }
    
    /**
     * This list is kept in alphabetical order. Every public getter name (without "get") should
     * appear here, because load() checks requested fields against the set built from this array.
     */
    private static final String[] allFields =
    {
        "BaseCurrencyObjectId",
        "BaselineUseAtCompletionValueForEV",
        "BaselineUseBudgetedValuesWithPlannedDatesForEV",
        "CreateDate",
        "CreateUser",
        "CustomLabel1",
        "CustomLabel2",
        "CustomLabel3",
        "DayAbbreviation",
        "DefaultDuration",
        "DefaultTimesheetApprovalManager",
        "EVEstimateToCompleteFactor",
        "EVEstimateToCompleteTechnique",
        "EVPerformancePctCompleteCustomPct",
        "EVPerformancePctCompleteTechnique",
        "EnablePasswordPolicy",
        "EnableTSAudit",
        "FooterLabel1",
        "FooterLabel2",
        "FooterLabel3",
        "HeaderLabel1",
        "HeaderLabel2",
        "HeaderLabel3",
        "HourAbbreviation",
        "HoursPerDay",
        "HoursPerMonth",
        "HoursPerWeek",
        "HoursPerYear",
        "InitiationAdministrator",
        "LastUpdateDate",
        "LastUpdateUser",
        "LogHoursAfterActualFinish",
        "LogHoursBeforeActualStart",
        "LogHoursCompletedActivities",
        "LogHoursInFuture",
        "LogHoursNotStartedActivities",
        "MaxActivityCodeTreeLevels",
        "MaxActivityCodesPerProject",
        "MaxActivityIdLength",
        "MaxBaselinesPerProject",
        "MaxCostAccountLength",
        "MaxCostAccountTreeLevels",
        "MaxOBSTreeLevels",
        "MaxProjectCodeTreeLevels",
        "MaxProjectIdLength",
        "MaxResourceCodeTreeLevels",
        "MaxResourceIdLength",
        "MaxResourceTreeLevels",
        "MaxRoleIdLength",
        "MaxRoleTreeLevels",
        "MaxTimesheetResourceHours",
        "MaxWBSCodeLength",
        "MaxWBSTreeLevels",
        "MinuteAbbreviation",
        "MonthAbbreviation",
        "NumberOfAccessibleFutureTimesheets",
        "NumberOfAccessiblePastTimesheets",
        "ResourcesCanAssignThemselvesToActivities",
        "StartDayOfWeek",
        "SummarizeByCalendar",
        "SummarizeByFinancialPeriods",
        "SummaryResourceSpreadInterval",
        "SummaryWBSSpreadInterval",
        "TimeWindowCompletedActivities",
        "TimeWindowNotStartedActivities",
        "TimesheetApprovalLevel",
        "TimesheetDecimalDigits",
        "TimesheetInterval",
        "UseCalendarTimePeriodsFlag",
        "UseMaxTimesheetResourceHours",
        "UseProjectArchitect",
        "UseProjectManagerApproval",
        "UseTimesheets",
        "WBSCategoryLabel",
        "WBSCodeSeparator",
        "WeekAbbreviation",
        "YearAbbreviation",
    };
    
    /** @return names of all fields in this object */
    public static String[] getAllFields()
    {
        // A defensive copy is returned; the static array itself stays private.
        int iNumFields = allFields.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(allFields, 0, fields, 0, iNumFields);
        return fields;
    }
    
    /**
     * This set is filled once in the static block below from allFields. Static initializers run in
     * textual order, so allFields must stay declared above this block.
     */
    private static final Set<String> allFieldsSet = new HashSet<String>();
    
    static 
    {
        for (int index = 0; index < allFields.length; index++)
        {
            // Duplicate names would collapse to one entry in the set, while allFields itself keeps
            // them.
            allFieldsSet.add(allFields[index]);
        } 
    } 
    
    /**
     * This list has the fields that have setters. It leaves out the read-only audit fields and the
     * two Baseline EV fields.
     */
    private static final String[] writableFields = 
    {
        "BaseCurrencyObjectId",
        "CustomLabel1",
        "CustomLabel2",
        "CustomLabel3",
        "DayAbbreviation",
        "DefaultDuration",
        "DefaultTimesheetApprovalManager",
        "EVEstimateToCompleteFactor",
        "EVEstimateToCompleteTechnique",
        "EVPerformancePctCompleteCustomPct",
        "EVPerformancePctCompleteTechnique",
        "EnablePasswordPolicy",
        "EnableTSAudit",
        "FooterLabel1",
        "FooterLabel2",
        "FooterLabel3",
        "HeaderLabel1",
        "HeaderLabel2",
        "HeaderLabel3",
        "HourAbbreviation",
        "HoursPerDay",
        "HoursPerMonth",
        "HoursPerWeek",
        "HoursPerYear",
        "InitiationAdministrator",
        "LogHoursAfterActualFinish",
        "LogHoursBeforeActualStart",
        "LogHoursCompletedActivities",
        "LogHoursInFuture",
        "LogHoursNotStartedActivities",
        "MaxActivityCodeTreeLevels",
        "MaxActivityCodesPerProject",
        "MaxActivityIdLength",
        "MaxBaselinesPerProject",
        "MaxCostAccountLength",
        "MaxCostAccountTreeLevels",
        "MaxOBSTreeLevels",
        "MaxProjectCodeTreeLevels",
        "MaxProjectIdLength",
        "MaxResourceCodeTreeLevels",
        "MaxResourceIdLength",
        "MaxResourceTreeLevels",
        "MaxRoleIdLength",
        "MaxRoleTreeLevels",
        "MaxTimesheetResourceHours",
        "MaxWBSCodeLength",
        "MaxWBSTreeLevels",
        "MinuteAbbreviation",
        "MonthAbbreviation",
        "NumberOfAccessibleFutureTimesheets",
        "NumberOfAccessiblePastTimesheets",
        "ResourcesCanAssignThemselvesToActivities",
        "StartDayOfWeek",
        "SummarizeByCalendar",
        "SummarizeByFinancialPeriods",
        "SummaryResourceSpreadInterval",
        "SummaryWBSSpreadInterval",
        "TimeWindowCompletedActivities",
        "TimeWindowNotStartedActivities",
        "TimesheetApprovalLevel",
        "TimesheetDecimalDigits",
        "TimesheetInterval",
        "UseCalendarTimePeriodsFlag",
        "UseMaxTimesheetResourceHours",
        "UseProjectArchitect",
        "UseProjectManagerApproval",
        "UseTimesheets",
        "WBSCategoryLabel",
        "WBSCodeSeparator",
        "WeekAbbreviation",
        "YearAbbreviation",
    };
    
    /**
     * At present this holds exactly the same names as allFields, so a default export includes
     * every field, read-only ones too.
     */
    private static final String[] defaultXMLExportFields =
    {      
        "BaseCurrencyObjectId",
        "BaselineUseAtCompletionValueForEV",
        "BaselineUseBudgetedValuesWithPlannedDatesForEV",
        "CreateDate",
        "CreateUser",
        "CustomLabel1",
        "CustomLabel2",
        "CustomLabel3",
        "DayAbbreviation",
        "DefaultDuration",
        "DefaultTimesheetApprovalManager",
        "EVEstimateToCompleteFactor",
        "EVEstimateToCompleteTechnique",
        "EVPerformancePctCompleteCustomPct",
        "EVPerformancePctCompleteTechnique",
        "EnablePasswordPolicy",
        "EnableTSAudit",
        "FooterLabel1",
        "FooterLabel2",
        "FooterLabel3",
        "HeaderLabel1",
        "HeaderLabel2",
        "HeaderLabel3",
        "HourAbbreviation",
        "HoursPerDay",
        "HoursPerMonth",
        "HoursPerWeek",
        "HoursPerYear",
        "InitiationAdministrator",
        "LastUpdateDate",
        "LastUpdateUser",
        "LogHoursAfterActualFinish",
        "LogHoursBeforeActualStart",
        "LogHoursCompletedActivities",
        "LogHoursInFuture",
        "LogHoursNotStartedActivities",
        "MaxActivityCodeTreeLevels",
        "MaxActivityCodesPerProject",
        "MaxActivityIdLength",
        "MaxBaselinesPerProject",
        "MaxCostAccountLength",
        "MaxCostAccountTreeLevels",
        "MaxOBSTreeLevels",
        "MaxProjectCodeTreeLevels",
        "MaxProjectIdLength",
        "MaxResourceCodeTreeLevels",
        "MaxResourceIdLength",
        "MaxResourceTreeLevels",
        "MaxRoleIdLength",
        "MaxRoleTreeLevels",
        "MaxTimesheetResourceHours",
        "MaxWBSCodeLength",
        "MaxWBSTreeLevels",
        "MinuteAbbreviation",
        "MonthAbbreviation",
        "NumberOfAccessibleFutureTimesheets",
        "NumberOfAccessiblePastTimesheets",
        "ResourcesCanAssignThemselvesToActivities",
        "StartDayOfWeek",
        "SummarizeByCalendar",
        "SummarizeByFinancialPeriods",
        "SummaryResourceSpreadInterval",
        "SummaryWBSSpreadInterval",
        "TimeWindowCompletedActivities",
        "TimeWindowNotStartedActivities",
        "TimesheetApprovalLevel",
        "TimesheetDecimalDigits",
        "TimesheetInterval",
        "UseCalendarTimePeriodsFlag",
        "UseMaxTimesheetResourceHours",
        "UseProjectArchitect",
        "UseProjectManagerApproval",
        "UseTimesheets",
        "WBSCategoryLabel",
        "WBSCodeSeparator",
        "WeekAbbreviation",
        "YearAbbreviation",
    };

    /**
     * Used internally only.
     * @return all fields used by this object
     */
    protected static Set<String> getAllFieldsSet()
    {
        // The shared static set is returned itself, not a copy, so callers must not modify it.
        return allFieldsSet;
    }
    
    /**
     * Used internally only.
     * @return all fields used by this object
     */
    public static String[] getInternalAllFields()
    {
        return getAllFields();
    }

    /**
     * Used internally only.
     * @return all fields used by this object
     */
    public static Set<String> getInternalAllFieldsSet()
    {
        return getAllFieldsSet();
    }
     
    /**
     * Returns the list of writable fields.
     * @return the writable fields.
     */
    public static String[] getWritableFields()
    {
        // Copies are returned here as well, so callers cannot alter the writable list.
        int iNumFields = writableFields.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(writableFields, 0, fields, 0, iNumFields);
        return fields;
    }
     
    /**
     * Returns the list of fields that are exported by default when
     * the XML Exporter is invoked.
     * @return the fields that are exported by default when using the XML Exporter.
     * 
     */
    public static String[] getDefaultXMLExportFields()
    {
        int iNumFields = defaultXMLExportFields.length;
        String[] fields = new String[iNumFields];
          // The copy keeps the static default-export list unchanged for later callers.
          System.arraycopy(defaultXMLExportFields, 0, fields, 0, iNumFields);
        return fields;
    }
    
     /**
     * Returns the list of minimum fields that are always exported when
     * the XML Exporter is invoked.
     * @return the fields that are always exported when using the XML Exporter.
     */
    public static String[] getMimimumXMLExportFields()
    {
        // We always export all the fields
        return new String[0];
    }

     /** @see Object#toString */
    @Override
    public String toString()
    {
        // The formatter uses a tab for indentation, the platform line separator and a "UTF-8"
        // encoding label.
        String separator = System.getProperty("line.separator");
        String spacing = "\t";
        String encoding = "UTF-8";
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);

        GlobalPreferencesExporter globalpreferencesExporter =
            new GlobalPreferencesFieldExporter(this.session, new XMLFormatter(spacing, separator, encoding));
        // Only fields already loaded on this object are exported. toString therefore shows what is
        // in memory and does not trigger loading of other fields.
        Set<String> hsFields = new HashSet<String>();
        String[] fields = getLoadedFieldNames2();
        for (int i = 0; i < fields.length; i++)
        {
            hsFields.add(fields[i]);
        }
        try
        {
            // Any exception from the exporter is caught and dropped, so toString never throws; it
            // returns whatever was written before the failure, possibly an empty string.
            globalpreferencesExporter.writeObject(pw, this, hsFields);
        }
        catch (Exception e)
        {
        }
        // The PrintWriter must be flushed before the StringWriter is read, or buffered output
        // could be missing from the result.
        pw.flush();
        return sw.toString();            
    }
}
