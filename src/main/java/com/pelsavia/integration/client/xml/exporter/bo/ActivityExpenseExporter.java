/*
 * Writes one ActivityExpense business object as a run of XML child elements, each using the
 * padding string and the inherited line separator. exportFields walks a fixed, alphabetical list
 * of field names and writes only the names the caller's set contains. For nullable fields that
 * hold no value, it writes a nil element instead. EXPORT_FIELDS holds the same names in the same
 * order, and getFields and getFieldsSet hand out fresh copies of it, so callers can choose fields
 * without touching the shared static list. IGNORED_FIELDS names the one field this exporter leaves
 * out.
 */
package com.pelsavia.integration.client.xml.exporter.bo;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ActivityExpense;
import com.pelsavia.integration.client.bo.object.UDFValue;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.client.xml.exporter.base.ActivityExpenseBaseExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The element writers, processXMLDate, m_sLineSeparator and setUDFValueMap all come from the base
 * exporter; this subclass supplies only the parts specific to ActivityExpense.
 */
public class ActivityExpenseExporter extends ActivityExpenseBaseExporter
{
	/**
	 * Fixed name returned by getBOName for every instance; it matches the simple name of the
	 * ActivityExpense type that every method here casts to.
	 */
	private static final String BONAME = "ActivityExpense";
   
	public ActivityExpenseExporter(Session s, SpacingCache sc)
	{
		// Session and SpacingCache go straight to the base exporter; this class keeps no state of
		// its own beyond its constants and IGNORED_FIELDS.
		super(s, sc);
	}
	/**
	 * Chains to the two-argument constructor first, so the base exporter is set up before the UDF
	 * value map, keyed by ObjectId, is stored through setUDFValueMap.
	 */
	public ActivityExpenseExporter(Session s, SpacingCache sc, Map<ObjectId, List<UDFValue>> hmUDFValue)
	{
		this(s, sc);
		setUDFValueMap(hmUDFValue);
	}	
	
	/**
	 * Return the ObjectId of the BusinessObject passed in.
	 *
	 * @param bo  The BusinessObject whose ObjectId is needed.
	 *
	 * @return The ObjectId for the BusinessObject passed in.
	 *
	 * @throws BusinessObjectException if an error occurs with
	 *                                 BusinessObject.
	 */
	protected ObjectId getObjectId(BusinessObject bo)
		throws BusinessObjectException
	{
		// The cast throws ClassCastException if the object is not an ActivityExpense, so this
		// exporter must only be given ActivityExpense objects.
		return ((ActivityExpense) bo).getObjectId();
	}
	
	/**
	 * Return the BusinessObject name handled by this Exporter.
	 *
	 * @return The BusinessObject name handled by this Exporter.
	 */
		protected String getBOName()
		{
			return BONAME;
		}
	
	/**
	 * Performs the fields export for ActivityExpense BusinessObject. This
	 * method is called by the BaseBusinessObjectExporter for each ActivityExpense
	 * and the relevant fields it has.
	 *
	 * @param ps        PrintStream for output.
	 * @param bo        BusinessObject to export.
	 * @param fields    Fields to be exported.
	 * @param strPadding  String to be added as padding.
	 *
	 * @throws BusinessObjectException    Error with BusinessObject.
	 * @throws ServerException            Error at server.
	 * @throws NetworkException           Error in network communication.
	 */
	protected void exportFields(PrintStream ps,
	                            BusinessObject bo,
	                            Set<String> fields,
	                            String strPadding)

		throws ServerException, NetworkException,
	      BusinessObjectException
	{
		// The same cast rule as getObjectId applies. The set is only tested for membership, so
		// output order comes from the order of the blocks below, not from the set's iteration
		// order. A requested name with no block here writes nothing.
		ActivityExpense activityexpense = (ActivityExpense) bo;

		// AccrualType is written as an enum element from its int value and has no isNull check, so
		// a requested AccrualType always produces a value element, never a nil element.
		if (fields.contains("AccrualType"))
		{
			writeEnumElement(ps, strPadding, "AccrualType",
			                 activityexpense.getAccrualType().intValue(),
			                 m_sLineSeparator);
		}

		// Fields without an isNull guard, such as ActivityId here, are always written with their
		// value. The guarded fields below write an empty nil element when the object holds no
		// value.
		if (fields.contains("ActivityId"))
		{
			writeElement(ps, strPadding, "ActivityId",
			             activityexpense.getActivityId(), m_sLineSeparator);
		}

		if (fields.contains("ActivityName"))
		{
			// This is the pattern for nullable fields: isNull is checked by field name first, and
			// the getter is called only in the branch where a value is present.
			if (activityexpense.isNull("ActivityName"))
			{
				writeNilElement(ps, strPadding, "ActivityName", m_sLineSeparator);
			}
			else
			{
				writeElement(ps, strPadding, "ActivityName",
				             activityexpense.getActivityName(), m_sLineSeparator);
			}
		}

		if (fields.contains("ActivityObjectId"))
		{
			writeElement(ps, strPadding, "ActivityObjectId",
			             activityexpense.getActivityObjectId(), m_sLineSeparator);
		}

		// Example: with fields = {"ActualCost", "ActivityId"}, the ActivityId element is written
		// before ActualCost, because the blocks run in this fixed order whatever order the set
		// yields.
		if (fields.contains("ActualCost"))
		{
			if (activityexpense.isNull("ActualCost"))
			{
				writeNilElement(ps, strPadding, "ActualCost", m_sLineSeparator);
			}
			else
			{
				writeElement(ps, strPadding, "ActualCost",
				             activityexpense.getActualCost(), m_sLineSeparator);
			}
		}

		if (fields.contains("ActualUnits"))
		{
			if (activityexpense.isNull("ActualUnits"))
			{
				writeNilElement(ps, strPadding, "ActualUnits", m_sLineSeparator);
			}
			else
			{
				writeElement(ps, strPadding, "ActualUnits",
				             activityexpense.getActualUnits(), m_sLineSeparator);
			}
		}

		if (fields.contains("AtCompletionCost"))
		{
			if (activityexpense.isNull("AtCompletionCost"))
			{
				writeNilElement(ps, strPadding, "AtCompletionCost", m_sLineSeparator);
			}
			else
			{
				writeElement(ps, strPadding, "AtCompletionCost",
				             activityexpense.getAtCompletionCost(),
				             m_sLineSeparator);
			}
		}

		if (fields.contains("AtCompletionUnits"))
		{
			if (activityexpense.isNull("AtCompletionUnits"))
			{
				writeNilElement(ps, strPadding, "AtCompletionUnits", m_sLineSeparator);
			}
			else
			{
				writeElement(ps, strPadding, "AtCompletionUnits",
				             activityexpense.getAtCompletionUnits(),
				             m_sLineSeparator);
			}
		}

		// AutoComputeActuals has no isNull guard. The same holds for ExpenseItem, IsBaseline,
		// PlannedUnits, PricePerUnit, ProjectObjectId and RemainingUnits further down.
		if (fields.contains("AutoComputeActuals"))
		{
			writeElement(ps, strPadding, "AutoComputeActuals",
			             activityexpense.getAutoComputeActuals(),
			             m_sLineSeparator);
		}

		if (fields.contains("CostAccountId"))
		{
			if (activityexpense.isNull("CostAccountId"))
			{
				writeNilElement(ps, strPadding, "CostAccountId", m_sLineSeparator);
			}
			else
			{
				writeElement(ps, strPadding, "CostAccountId",
				             activityexpense.getCostAccountId(), m_sLineSeparator);
			}
		}

		if (fields.contains("CostAccountName"))
		{
			if (activityexpense.isNull("CostAccountName"))
			{
				writeNilElement(ps, strPadding, "CostAccountName", m_sLineSeparator);
			}
			else
			{
				writeElement(ps, strPadding, "CostAccountName",
				             activityexpense.getCostAccountName(), m_sLineSeparator);
			}
		}

		if (fields.contains("CostAccountObjectId"))
		{
			if (activityexpense.isNull("CostAccountObjectId"))
			{
				writeNilElement(ps, strPadding, "CostAccountObjectId", m_sLineSeparator);
			}
			else
			{
				writeElement(ps, strPadding, "CostAccountObjectId",
				             activityexpense.getCostAccountObjectId(),
				             m_sLineSeparator);
			}
		}

		// CreateDate and LastUpdateDate are the only fields passed through processXMLDate before
		// writing. A null date never reaches that call, because the nil branch is taken first.
		if (fields.contains("CreateDate"))
		{
			if (activityexpense.isNull("CreateDate"))
			{
				writeNilElement(ps, strPadding, "CreateDate", m_sLineSeparator);
			}
			else
			{
				writeElement(ps, strPadding, "CreateDate",
                                                  processXMLDate(activityexpense.getCreateDate()),
				             m_sLineSeparator);
			}
		}

		if (fields.contains("CreateUser"))
		{
			if (activityexpense.isNull("CreateUser"))
			{
				writeNilElement(ps, strPadding, "CreateUser", m_sLineSeparator);
			}
			else
			{
				writeElement(ps, strPadding, "CreateUser",
				             activityexpense.getCreateUser(), m_sLineSeparator);
			}
		}

		if (fields.contains("DocumentNumber"))
		{
			if (activityexpense.isNull("DocumentNumber"))
			{
				writeNilElement(ps, strPadding, "DocumentNumber", m_sLineSeparator);
			}
			else
			{
				writeElement(ps, strPadding, "DocumentNumber",
				             activityexpense.getDocumentNumber(), m_sLineSeparator);
			}
		}

		if (fields.contains("ExpenseCategoryName"))
		{
			if (activityexpense.isNull("ExpenseCategoryName"))
			{
				writeNilElement(ps, strPadding, "ExpenseCategoryName",
				                m_sLineSeparator);
			}
			else
			{
				writeElement(ps, strPadding, "ExpenseCategoryName",
				             activityexpense.getExpenseCategoryName(),
				             m_sLineSeparator);
			}
		}

		if (fields.contains("ExpenseCategoryObjectId"))
		{
			if (activityexpense.isNull("ExpenseCategoryObjectId"))
			{
				writeNilElement(ps, strPadding, "ExpenseCategoryObjectId",
				                m_sLineSeparator);
			}
			else
			{
				writeElement(ps, strPadding, "ExpenseCategoryObjectId",
				             activityexpense.getExpenseCategoryObjectId(),
				             m_sLineSeparator);
			}
		}

		if (fields.contains("ExpenseDescription"))
		{
			if (activityexpense.isNull("ExpenseDescription"))
			{
				writeNilElement(ps, strPadding, "ExpenseDescription", m_sLineSeparator);
			}
			else
			{
				writeElement(ps, strPadding, "ExpenseDescription",
				             activityexpense.getExpenseDescription(),
				             m_sLineSeparator);
			}
		}

		if (fields.contains("ExpenseItem"))
		{
			writeElement(ps, strPadding, "ExpenseItem",
			             activityexpense.getExpenseItem(), m_sLineSeparator);
		}

		if (fields.contains("ExpensePercentComplete"))
		{
			if (activityexpense.isNull("ExpensePercentComplete"))
			{
				writeNilElement(ps, strPadding, "ExpensePercentComplete", m_sLineSeparator);
			}
			else
			{
				writeElement(ps, strPadding, "ExpensePercentComplete",
				             activityexpense.getExpensePercentComplete(),
				             m_sLineSeparator);
			}
		}

		if (fields.contains("IsBaseline"))
		{
			writeElement(ps, strPadding, "IsBaseline",
			             activityexpense.getIsBaseline(), m_sLineSeparator);
		}

		if (fields.contains("LastUpdateDate"))
		{
			if (activityexpense.isNull("LastUpdateDate"))
			{
				writeNilElement(ps, strPadding, "LastUpdateDate", m_sLineSeparator);
			}
			else
			{
				// Same date conversion as CreateDate, and likewise reached only when a value is
				// present.
				writeElement(ps, strPadding, "LastUpdateDate",
                                                  processXMLDate(activityexpense.getLastUpdateDate()),
				             m_sLineSeparator);
			}
		}

		if (fields.contains("LastUpdateUser"))
		{
			if (activityexpense.isNull("LastUpdateUser"))
			{
				writeNilElement(ps, strPadding, "LastUpdateUser", m_sLineSeparator);
			}
			else
			{
				writeElement(ps, strPadding, "LastUpdateUser",
				             activityexpense.getLastUpdateUser(), m_sLineSeparator);
			}
		}

		// Writes the same value that getObjectId returns for this object, with no null guard.
		if (fields.contains("ObjectId"))
		{
			writeElement(ps, strPadding, "ObjectId", activityexpense.getObjectId(),
			             m_sLineSeparator);
		}

		if (fields.contains("OverBudget"))
		{
			if (activityexpense.isNull("OverBudget"))
			{
				writeNilElement(ps, strPadding, "OverBudget", m_sLineSeparator);
			}
			else
			{
				writeElement(ps, strPadding, "OverBudget",
				             activityexpense.getOverBudget(), m_sLineSeparator);
			}
		}

		if (fields.contains("PlannedCost"))
		{
			if (activityexpense.isNull("PlannedCost"))
			{
				writeNilElement(ps, strPadding, "PlannedCost", m_sLineSeparator);
			}
			else
			{
				writeElement(ps, strPadding, "PlannedCost",
				             activityexpense.getPlannedCost(), m_sLineSeparator);
			}
		}

		if (fields.contains("PlannedUnits"))
		{
			writeElement(ps, strPadding, "PlannedUnits",
			             activityexpense.getPlannedUnits(), m_sLineSeparator);
		}

		if (fields.contains("PricePerUnit"))
		{
			writeElement(ps, strPadding, "PricePerUnit",
			             activityexpense.getPricePerUnit(), m_sLineSeparator);
		}

		if (fields.contains("ProjectId"))
		{
			if (activityexpense.isNull("ProjectId"))
			{
				writeNilElement(ps, strPadding, "ProjectId", m_sLineSeparator);
			}
			else
			{
				writeElement(ps, strPadding, "ProjectId",
				             activityexpense.getProjectId(), m_sLineSeparator);
			}
		}

		if (fields.contains("ProjectObjectId"))
		{
			writeElement(ps, strPadding, "ProjectObjectId",
			             activityexpense.getProjectObjectId(), m_sLineSeparator);
		}

		if (fields.contains("RemainingCost"))
		{
			if (activityexpense.isNull("RemainingCost"))
			{
				writeNilElement(ps, strPadding, "RemainingCost", m_sLineSeparator);
			}
			else
			{
				writeElement(ps, strPadding, "RemainingCost",
				             activityexpense.getRemainingCost(), m_sLineSeparator);
			}
		}

		if (fields.contains("RemainingUnits"))
		{
			writeElement(ps, strPadding, "RemainingUnits",
			             activityexpense.getRemainingUnits(), m_sLineSeparator);
		}

		if (fields.contains("UnitOfMeasure"))
		{
			if (activityexpense.isNull("UnitOfMeasure"))
			{
				writeNilElement(ps, strPadding, "UnitOfMeasure", m_sLineSeparator);
			}
			else
			{
				writeElement(ps, strPadding, "UnitOfMeasure",
				             activityexpense.getUnitOfMeasure(), m_sLineSeparator);
			}
		}

		if (fields.contains("Vendor"))
		{
			if (activityexpense.isNull("Vendor"))
			{
				writeNilElement(ps, strPadding, "Vendor", m_sLineSeparator);
			}
			else
			{
				writeElement(ps, strPadding, "Vendor", activityexpense.getVendor(),
				             m_sLineSeparator);
			}
		}

		// This last block matches the last entry of EXPORT_FIELDS. A name added only to
		// EXPORT_FIELDS would be offered by getFields and getFieldsSet but write nothing here. A
		// block added only here would run solely for callers that request the name without taking
		// it from those lists.
		if (fields.contains("WBSObjectId"))
		{
			if (activityexpense.isNull("WBSObjectId"))
			{
				writeNilElement(ps, strPadding, "WBSObjectId", m_sLineSeparator);
			}
			else
			{
				writeElement(ps, strPadding, "WBSObjectId",
				             activityexpense.getWBSObjectId(), m_sLineSeparator);
			}
		}
	}

	/**
	 * Holds 35 names, one for each block in exportFields and in the same alphabetical order. It is
	 * static and shared by all instances, so it is never returned directly.
	 */
	private static final String[] EXPORT_FIELDS =
	{
		"AccrualType",
		"ActivityId",
		"ActivityName",
		"ActivityObjectId",
		"ActualCost",
		"ActualUnits",
		"AtCompletionCost",
		"AtCompletionUnits",
		"AutoComputeActuals",
		"CostAccountId",
		"CostAccountName",
		"CostAccountObjectId",
		"CreateDate",
		"CreateUser",
		"DocumentNumber",
		"ExpenseCategoryName",
		"ExpenseCategoryObjectId",
		"ExpenseDescription",
		"ExpenseItem",
		"ExpensePercentComplete",
		"IsBaseline",
		"LastUpdateDate",
		"LastUpdateUser",
		"ObjectId",
		"OverBudget",
		"PlannedCost",
		"PlannedUnits",
		"PricePerUnit",
		"ProjectId",
		"ProjectObjectId",
		"RemainingCost",
		"RemainingUnits",
		"UnitOfMeasure",
		"Vendor",
		"WBSObjectId",
	};

	/**
	 * Get the fields handled by this exporter. This method overrides the
	 * parent's method.
	 *
	 * @return The fields handled by this exporter.
	 */
	public String[] getFields()
	{
		// Copying keeps callers from changing the shared static array. For this list the result
		// always has 35 entries, in the order exportFields writes them.
		int iNumFields = EXPORT_FIELDS.length;
		String[]  fields = new String[iNumFields];

		System.arraycopy(EXPORT_FIELDS, 0, fields, 0, iNumFields);

		return fields;
	}

	/**
	 * Get the fields handled by this exporter. This method overrides the
	 * parent's method.
	 *
	 * @return The fields handled by this exporter.
	 */
	public Set<String> getFieldsSet()
		throws BusinessObjectException
	{
		// A new HashSet is built on each call, so the caller may change it freely. All 35 names
		// are distinct, so the set also holds 35 entries, though in no fixed iteration order.
		Set<String> hs = new HashSet<String>();

		for (int i = 0; i < EXPORT_FIELDS.length; i++)
		{
			hs.add(EXPORT_FIELDS[i]);
		}

		return hs;
	}

	/**
	 * Unlike EXPORT_FIELDS, this array is an instance field, so each exporter holds its own
	 * one-entry array. "UDFTypesAssigned" does not appear among the names exportFields writes.
	 */
	private final String[] IGNORED_FIELDS = { "UDFTypesAssigned", };

	/**
	 * Get the fields ignored by this exporter. This method overrides the
	 * parent's method.
	 *
	 * @return The fields ignored by this exporter.
	 */
	protected String[] getIgnoredFields()
	{
		// Uses the same defensive copy as getFields, so callers cannot alter IGNORED_FIELDS
		// through the result, which here has exactly one entry.
		int iNumFields = IGNORED_FIELDS.length;
		String[]  fields = new String[iNumFields];

		System.arraycopy(IGNORED_FIELDS, 0, fields, 0, iNumFields);
		return fields;
	}

}
