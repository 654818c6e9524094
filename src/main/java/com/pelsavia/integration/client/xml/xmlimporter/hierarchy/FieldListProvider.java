/*
 * Builds, once at class load, a lookup from import object type name to an ObjectMetadata that
 * lists the fields to load for that type, and serves it through getLoadFields. Each entry comes
 * from buildLoadFields, which fetches the named helper from BOHelperMap, adds those of its default
 * load fields that the helper accepts through isField, and then adds the extra names given for
 * that type in the static block. The map is written only inside the static initializer and read
 * only by getLoadFields, so its contents are fixed once the class is initialized. Any exception
 * while building an entry is thrown out of the static initializer as ExceptionInInitializerError,
 * and the class cannot then be used.
 */
package com.pelsavia.integration.client.xml.xmlimporter.hierarchy;

import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.bo.helper.BOHelperMap;

import java.util.HashMap;
import java.util.Map;

/**
 * This class provides the fields to load for each object type to be imported.
 * It uses the BOs' default load fields (if they're implemented).
 */
public class FieldListProvider
{
	/**
	 * Every put uses the same string as key and as helper name, so the key "WBS" holds metadata
	 * built from the "WBS" helper. Lookups are exact and case-sensitive String matches.
	 */
	private static final Map<String, ObjectMetadata> loadFieldsByObject = new HashMap<String, ObjectMetadata>();
	
	/**
	 * Runs once, during class initialization, before getLoadFields can read the map. A failing
	 * helper lookup for any one type stops the whole class from loading, not just that entry.
	 */
	static
	{
		// Worked example: the Activity entry holds each default load field of the Activity helper
		// that isField accepts, plus the four extras ProjectObjectId, Id, Status and Type. An
		// extra that is also a default is passed to ObjectMetadata a second time, so any
		// deduplication is up to ObjectMetadata.
		loadFieldsByObject.put("Activity", 
				buildLoadFields("Activity", new String[]{"ProjectObjectId", "Id", "Status", "Type"}));
		
		// Passing null supplies no type-specific names, so what this entry loads comes from the
		// helper's default load fields after the isField filter.
		loadFieldsByObject.put("ActivityCode", 
				buildLoadFields("ActivityCode", null));
		
		loadFieldsByObject.put("ActivityCodeType", 
				buildLoadFields("ActivityCodeType", new String[]{"EPSObjectId", "ProjectObjectId", "Name", "IsSecureCode", "Scope", "Length"}));
		
		loadFieldsByObject.put("ActivityExpense", 
				buildLoadFields("ActivityExpense", null));
		
		loadFieldsByObject.put("ActivityNote", 
				buildLoadFields("ActivityNote", null));
		
		loadFieldsByObject.put("ActivityPeriodActual", 
				buildLoadFields("ActivityPeriodActual", null));
		
		loadFieldsByObject.put("ActivityStep", 
				buildLoadFields("ActivityStep", null));
		
		loadFieldsByObject.put("Calendar", 
				buildLoadFields("Calendar", null));
		
		loadFieldsByObject.put("CostAccount", 
				buildLoadFields("CostAccount", null));
		
		loadFieldsByObject.put("Currency", 
				buildLoadFields("Currency", new String[]{"Id", "Name"}));
		
		loadFieldsByObject.put("EPS", 
				buildLoadFields("EPS", null));
		
		loadFieldsByObject.put("ExpenseCategory", 
				buildLoadFields("ExpenseCategory", null));
		
		loadFieldsByObject.put("FinancialPeriod", 
				buildLoadFields("FinancialPeriod", new String[]{"StartDate", "EndDate", "Name"}));
		
		loadFieldsByObject.put("FundingSource", 
				buildLoadFields("FundingSource", null));
		
		loadFieldsByObject.put("NotebookTopic", 
				buildLoadFields("NotebookTopic", new String[]{"Name", "AvailableForEPS", "AvailableForProject",
				"AvailableForWBS", "AvailableForActivity"}));
		
		loadFieldsByObject.put("OBS", 
				buildLoadFields("OBS", null));
		
		loadFieldsByObject.put("Project", 
				buildLoadFields("Project", new String[]{"Id", "Name", "ParentEPSObjectId", "WBSObjectId", "MSProjectManagedFlag", 
				"ContainsSummaryDataOnly", "Status", "CheckOutStatus", "ActivityPercentCompleteBasedOnActivitySteps", 
				"LinkPlannedAndAtCompletionFlag", "LinkPercentCompleteWithActual", "CostQuantityRecalculateFlag", "ActivityDefaultPricePerUnit" }));
		
		loadFieldsByObject.put("ProjectBudgetChangeLog", 
				buildLoadFields("ProjectBudgetChangeLog", null));
		
		loadFieldsByObject.put("ProjectCode", 
				buildLoadFields("ProjectCode", null));
		
		loadFieldsByObject.put("ProjectCodeType", 
				buildLoadFields("ProjectCodeType", new String[]{"Name", "IsSecureCode", "Length"}));
		
		loadFieldsByObject.put("ProjectEstimate", 
				buildLoadFields("ProjectEstimate", null));
		
		loadFieldsByObject.put("ProjectFunding", 
				buildLoadFields("ProjectFunding", new String[]{"ProjectObjectId", "FundingSourceObjectId"}));
		
		loadFieldsByObject.put("ProjectIssue", 
				buildLoadFields("ProjectIssue", new String[]{"ProjectObjectId", "WBSObjectId", "ActivityObjectId", "Name", "ProjectThresholdObjectId"}));
		
		loadFieldsByObject.put("ProjectNote", 
				buildLoadFields("ProjectNote", null));
		
		loadFieldsByObject.put("ProjectRisk", 
				buildLoadFields("ProjectRisk", null));
		
		loadFieldsByObject.put("ProjectResource", 
				buildLoadFields("ProjectResource", new String[]{"ProjectObjectId", "WBSObjectId", "ResourceObjectId", "RoleObjectId"}));
		
		loadFieldsByObject.put("ProjectResourceQuantity", 
				buildLoadFields("ProjectResourceQuantity", new String[]{"ProjectResourceObjectId", "WeekStartDate", "MonthStartDate"}));
		
		loadFieldsByObject.put("ProjectResourceCategory", 
				buildLoadFields("ProjectResourceCategory", null));
		
		loadFieldsByObject.put("ProjectSpendingPlan", 
				buildLoadFields("ProjectSpendingPlan", null));
		
		loadFieldsByObject.put("ProjectThreshold", 
				buildLoadFields("ProjectThreshold", new String[]{"WBSObjectId", "ProjectObjectId", "ThresholdParameterObjectId", "DetailToMonitor",
				"LowerThreshold", "UpperThreshold"}));
		
		loadFieldsByObject.put("Relationship", 
				buildLoadFields("Relationship", null));
		
		loadFieldsByObject.put("Resource", 
				buildLoadFields("Resource", new String[]{"Id", "ResourceType", "ShiftObjectId"}));
		
		// The trailing comma is legal Java and adds no element, so this array holds exactly one
		// name.
		loadFieldsByObject.put("ResourceAssignment", 
				buildLoadFields("ResourceAssignment", new String[]{"ResourceType",}));
		
		loadFieldsByObject.put("ResourceAssignmentPeriodActual", 
				buildLoadFields("ResourceAssignmentPeriodActual", new String[]{"FinancialPeriodObjectId", "ResourceAssignmentObjectId"}));
		
		loadFieldsByObject.put("ResourceCode", 
				buildLoadFields("ResourceCode", null));
		
		loadFieldsByObject.put("ResourceCodeType", 
				buildLoadFields("ResourceCodeType", new String[]{"Name", "IsSecureCode", "Length"}));
		
		loadFieldsByObject.put("ResourceCurve", 
				buildLoadFields("ResourceCurve", new String[]{"Name", "IsDefault"}));
		
		loadFieldsByObject.put("ResourceRate", 
				buildLoadFields("ResourceRate", null));
		
		loadFieldsByObject.put("ResourceRole", 
				buildLoadFields("ResourceRole", null));
		
		loadFieldsByObject.put("RiskType", 
				buildLoadFields("RiskType", null));
		
		loadFieldsByObject.put("Role", 
				buildLoadFields("Role", null));
		
		loadFieldsByObject.put("RoleLimit", 
				buildLoadFields("RoleLimit", null));
		
		loadFieldsByObject.put("RoleRate", 
				buildLoadFields("RoleRate", null));
		
		loadFieldsByObject.put("Shift", 
				buildLoadFields("Shift", null));
		
		loadFieldsByObject.put("ShiftPeriod", 
				buildLoadFields("ShiftPeriod", new String[]{"ShiftObjectId"}));
		
		loadFieldsByObject.put("ThresholdParameter", 
				buildLoadFields("ThresholdParameter", new String[]{"Type"}));
		
		loadFieldsByObject.put("UDFType",
				buildLoadFields("UDFType", new String[]{"Title", "IsSecureCode", "DataType", "SubjectArea"}));
		
		loadFieldsByObject.put("UDFCode",
				buildLoadFields("UDFCode", null));
		
		loadFieldsByObject.put("UnitOfMeasure", 
				buildLoadFields("UnitOfMeasure", null));
		
		loadFieldsByObject.put("WBS", 
				buildLoadFields("WBS", new String[]{"ParentObjectId", "ProjectObjectId", "Code", "Name", "Status"}));
		
		loadFieldsByObject.put("WBSCategory",
				buildLoadFields("WBSCategory", null));
		
		loadFieldsByObject.put("WBSMilestone",
				buildLoadFields("WBSMilestone", null));
	}

	/**
	 * Returns the prebuilt entry for the exact type name, or null for a name with no put in the
	 * static block. The same stored instance is handed out on every call, so a caller that changes
	 * it through addField changes it for every later caller.
	 */
	public static ObjectMetadata getLoadFields(String objectClass)
	{
		return loadFieldsByObject.get(objectClass);
	}

	/**
	 * Called only from the static block. Helper defaults are filtered through isField, while the
	 * extras are added without that check.
	 */
	private static ObjectMetadata buildLoadFields(String boHelperName, String[] extraFieldsToLoad)
	{
		// The cast is needed to reach getInternalDefaultLoadFields. A helper of another class
		// fails with ClassCastException, and a null result fails with NullPointerException on the
		// next call; both surface from class initialization.
		InternalBOHelper<? extends BusinessObject> boHelper
				= (InternalBOHelper<? extends BusinessObject>)BOHelperMap.getBOHelper(boHelperName);

		ObjectMetadata loadFields = new ObjectMetadata(boHelperName);
		String[] defaultLoadFields = boHelper.getInternalDefaultLoadFields();

		// A helper that returns null here contributes no defaults, which leaves only the extras in
		// the entry.
		if(defaultLoadFields != null)
		{
			for(String field : defaultLoadFields)
			{
				// Default names that the helper does not report as fields are dropped, so this
				// step can only shrink the default list, never add to it.
				if(boHelper.isField(field))
				{
					loadFields.addField(field);
				}
			}
		}

		// Extras are added after the defaults and skip the isField check, so a misspelt extra name
		// reaches ObjectMetadata unchanged.
		loadFields.addFields(extraFieldsToLoad);

		return loadFields;
	}
}
