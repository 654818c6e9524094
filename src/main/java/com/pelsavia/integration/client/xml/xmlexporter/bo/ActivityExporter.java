/*
 * Writes the fields of an Activity business object as elements on a PrintStream, one element for
 * each requested field name, using writer helpers inherited from ActivityBaseExporter. A caller
 * passes a set of field names to exportFields. That method walks a fixed sequence of names and
 * emits an element only when the set contains the name, so the set chooses which elements appear
 * and the code fixes their order. Most fields are tested with isNull and get a nil element instead
 * of a value, dates go through processXMLDate, and enum-valued fields are written as their
 * description text. EXPORT_FIELDS lists every name exportFields knows, in that same order;
 * getFields and getFieldsSet hand out copies of it, and getIgnoredFields copies a second, separate
 * list.
 */
package com.pelsavia.integration.client.xml.xmlexporter.bo;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.Activity;
import com.pelsavia.integration.client.bo.object.ActivityCodeAssignment;
import com.pelsavia.integration.client.bo.object.UDFValue;
import com.pelsavia.integration.client.xml.xmlexporter.SpacingCache;
import com.pelsavia.integration.client.xml.xmlexporter.base.ActivityBaseExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Holds the Activity-specific pieces of the exporter: the element name, how to read an ObjectId
 * from a business object, which fields to write and how, and the two name lists. This class
 * declares no mutable state of its own. The line separator, the UDF value map and the code
 * assignment map all live in ActivityBaseExporter and are reached through inherited members.
 */
public class ActivityExporter extends ActivityBaseExporter 
{
	/**
	 * The single name getBOName reports. It is static and final, so every instance, whatever its
	 * session or spacing cache, reports the same string.
	 */
	private static final String BONAME = "Activity";

	/**
	 * Passes the session and spacing cache straight to ActivityBaseExporter and sets nothing more.
	 * An exporter built this way has no UDF value or code assignment map supplied by this class
	 * unless the inherited setters are called afterwards.
	 */
	public ActivityExporter( Session session, SpacingCache sc)
	{
		super(session, sc);
	}	
	
	/**
	 * Builds on the two-argument constructor, then supplies two lookup maps keyed by ObjectId, the
	 * same type getObjectId returns. The first maps an id to a list of UDFValue, and the second
	 * maps an id to a list of ActivityCodeAssignment. Both maps go to the inherited setters
	 * exactly as given; whether they are copied or held by reference is decided by those setters.
	 */
	public ActivityExporter( Session session, 
								  SpacingCache sc,
								  Map<ObjectId, List<UDFValue>> hmUDFValue,
								  Map<ObjectId, List<ActivityCodeAssignment>> hmCodeAssignments) 
	{
		// Java requires this(...) to be the first statement, so the base class is fully set up by
		// super before either map setter runs.
		this(session, sc);
		// Neither map is checked here; a null or empty map reaches the setter as it is, and this
		// constructor adds no rule of its own about their contents.
		setUDFValueMap(hmUDFValue);
		setCodeAssignmentMap(hmCodeAssignments);
	}

	/**
	 * Casts the generic BusinessObject to Activity and returns its ObjectId. Any other
	 * BusinessObject subtype raises ClassCastException before the getter runs, so callers must
	 * pass only activities. A BusinessObjectException thrown by the getter propagates unchanged,
	 * as the throws clause allows.
	 */
	protected ObjectId getObjectId(BusinessObject bo) 
		throws BusinessObjectException
	{
		return ((Activity)bo).getObjectId();
	}

	/**
	 * Returns the BONAME constant. No field or argument is consulted, so the answer never varies
	 * between calls or between instances.
	 */
	protected String getBOName() 
	{
		return BONAME;
	}
	
	/**
	 * Appends one element for each requested field of a single activity. The fields set decides
	 * membership only: a name is written when fields.contains is true, and names this method never
	 * tests are skipped silently. Output order comes from the sequence of if blocks, not from the
	 * set, so {"Name", "AccountingVariance"} writes AccountingVariance first and then Name. Every
	 * call passes the same strPadding and m_sLineSeparator, so all elements share one indentation
	 * and line ending. An empty set writes nothing at all.
	 */
	protected void exportFields(PrintStream ps, 
								BusinessObject bo, 
								Set<String> fields,
								String strPadding)
		throws ServerException, NetworkException, BusinessObjectException
	{
		// The cast happens once, before any output. A non-Activity argument therefore fails with
		// ClassCastException while ps is still untouched, instead of partway through a record.
		Activity activity = (Activity) bo;

		// Each block repeats one field name three times: in the contains test, in isNull and as
		// the element name. All three must match exactly. If they differed, the method would test
		// one field's membership or nullness and write the value under another name.
		if (fields.contains("AccountingVariance"))
		{
			// isNull is asked before the getter. When the field is null, the getter is never
			// called and only the nil element goes out. The getter, and any exception it might
			// throw, is reached only for a field that holds a value.
			if (activity.isNull("AccountingVariance"))
			{
				// writeNilElement receives the element name but no value, so a requested field
				// that is null still produces an element instead of being left out. The output
				// therefore separates "requested and empty" from "not requested".
				writeNilElement(ps, strPadding, "AccountingVariance", m_sLineSeparator);			
			}
			else
			{
				// The getter's result goes to writeElement unchanged. Any number or text
				// formatting is done by whichever writeElement overload matches the getter's
				// return type, not by this method.
				writeElement( ps, strPadding, "AccountingVariance",
					activity.getAccountingVariance(), m_sLineSeparator);
			}
		}
		if (fields.contains("AccountingVarianceLaborUnits"))
		{
			if (activity.isNull("AccountingVarianceLaborUnits"))
			{
				writeNilElement(ps, strPadding, "AccountingVarianceLaborUnits", m_sLineSeparator);				
			}
			else
			{
				writeElement( ps, strPadding, "AccountingVarianceLaborUnits",
					activity.getAccountingVarianceLaborUnits(), m_sLineSeparator);
			}
		}
		// ActualDuration follows the common guarded pattern: a nil element when the field is null,
		// otherwise the raw getter value.
		if (fields.contains("ActualDuration"))
		{
			if (activity.isNull("ActualDuration"))
			{
				writeNilElement(ps, strPadding, "ActualDuration", m_sLineSeparator);
			}
			else
			{
				writeElement( ps, strPadding, "ActualDuration",
					activity.getActualDuration(), m_sLineSeparator);
			}
		}
		if (fields.contains("ActualExpenseCost"))
		{
			if (activity.isNull("ActualExpenseCost"))
			{
				writeNilElement(ps, strPadding, "ActualExpenseCost", m_sLineSeparator);
			}
			else
			{
				writeElement( ps, strPadding, "ActualExpenseCost",
					activity.getActualExpenseCost(), m_sLineSeparator);
			}
		}
		// Guarded date block. A null date yields a nil element. Otherwise processXMLDate converts
		// the value, and writeElement receives the converted form instead of the raw getter
		// result.
		if (fields.contains("ActualFinishDate"))
		{
			if (activity.isNull("ActualFinishDate"))
			{
				writeNilElement(ps, strPadding, "ActualFinishDate", m_sLineSeparator);			
			}
			else
			{
				// Because of the isNull guard above, processXMLDate sees this date only when it is
				// set and is never asked to convert an absent finish date here.
				writeElement( ps, strPadding, "ActualFinishDate",
					processXMLDate( activity.getActualFinishDate()), m_sLineSeparator);
			}
		}
		// This block has no isNull test. Whatever getActualLaborCost returns goes straight to
		// writeElement, so this field never yields a nil element from this method. Blocks written
		// without an if/else, such as ActualNonLaborCost below, follow the same route.
		if (fields.contains("ActualLaborCost"))
		{
			writeElement( ps, strPadding, "ActualLaborCost",
				activity.getActualLaborCost(), m_sLineSeparator);
		}
		if (fields.contains("ActualLaborUnits"))
		{
			if (activity.isNull("ActualLaborUnits"))
			{
				writeNilElement(ps, strPadding, "ActualLaborUnits", m_sLineSeparator);
			}
			else
			{
				writeElement( ps, strPadding, "ActualLaborUnits",
					activity.getActualLaborUnits(), m_sLineSeparator);
			}
		}
		// ActualMaterialCost is guarded, although the labor and nonlabor cost blocks on either
		// side are not. Within one family of names, some fields can therefore come out as nil
		// elements and others cannot.
		if (fields.contains("ActualMaterialCost"))
		{
			if (activity.isNull("ActualMaterialCost"))
			{
				writeNilElement(ps, strPadding, "ActualMaterialCost", m_sLineSeparator);
			}
			else
			{
				writeElement( ps, strPadding, "ActualMaterialCost",
					activity.getActualMaterialCost(), m_sLineSeparator);
			}
		}
		if (fields.contains("ActualNonLaborCost"))
		{
			writeElement( ps, strPadding, "ActualNonLaborCost",
				activity.getActualNonLaborCost(), m_sLineSeparator);
		}
		if (fields.contains("ActualNonLaborUnits"))
		{
			if (activity.isNull("ActualNonLaborUnits"))
			{
				writeNilElement(ps, strPadding, "ActualNonLaborUnits", m_sLineSeparator);			
			}
			else
			{
				writeElement( ps, strPadding, "ActualNonLaborUnits",
					activity.getActualNonLaborUnits(), m_sLineSeparator);
			}
		}
		// Second guarded date of the Actual group. It uses the same route as ActualFinishDate:
		// isNull first, then processXMLDate only for a set value.
		if (fields.contains("ActualStartDate"))
		{
			if (activity.isNull("ActualStartDate"))
			{
				writeNilElement(ps, strPadding, "ActualStartDate", m_sLineSeparator);			
			}
			else
			{
				writeElement( ps, strPadding, "ActualStartDate",
					processXMLDate( activity.getActualStartDate()), m_sLineSeparator);
			}
		}
		// Written unconditionally, like ActualLaborCost. The ActualThisPeriod units and material
		// cost blocks around it do check isNull, so the presence of an if/else must be read block
		// by block and not assumed from the name's prefix.
		if (fields.contains("ActualThisPeriodLaborCost"))
		{
			writeElement( ps, strPadding, "ActualThisPeriodLaborCost",
				activity.getActualThisPeriodLaborCost(), m_sLineSeparator);
		}
		if (fields.contains("ActualThisPeriodLaborUnits"))
		{
			if (activity.isNull("ActualThisPeriodLaborUnits"))
			{
				writeNilElement(ps, strPadding, "ActualThisPeriodLaborUnits", m_sLineSeparator);			
			}
			else
			{
				writeElement( ps, strPadding, "ActualThisPeriodLaborUnits",
					activity.getActualThisPeriodLaborUnits(), m_sLineSeparator);
			}
		}
		if (fields.contains("ActualThisPeriodMaterialCost"))
		{
			if (activity.isNull("ActualThisPeriodMaterialCost"))
			{
				writeNilElement(ps, strPadding, "ActualThisPeriodMaterialCost", m_sLineSeparator);			
			}
			else
			{
				writeElement( ps, strPadding, "ActualThisPeriodMaterialCost",
					activity.getActualThisPeriodMaterialCost(), m_sLineSeparator);
			}
		}
		// ActualThisPeriodNonLaborCost goes straight to writeElement with no null branch, the same
		// as ActualThisPeriodLaborCost above.
		if (fields.contains("ActualThisPeriodNonLaborCost"))
		{
			writeElement( ps, strPadding, "ActualThisPeriodNonLaborCost",
				activity.getActualThisPeriodNonLaborCost(), m_sLineSeparator);
		}
		if (fields.contains("ActualThisPeriodNonLaborUnits"))
		{
			if (activity.isNull("ActualThisPeriodNonLaborUnits"))
			{
				writeNilElement(ps, strPadding, "ActualThisPeriodNonLaborUnits", m_sLineSeparator);			
			}
			else
			{
				writeElement( ps, strPadding, "ActualThisPeriodNonLaborUnits",
					activity.getActualThisPeriodNonLaborUnits(), m_sLineSeparator);
			}
		}
		// The ActualTotal cost and units pair both check isNull, so either can appear as a nil
		// element while the separate labor and nonlabor cost elements above always carry a value.
		if (fields.contains("ActualTotalCost"))
		{
			if (activity.isNull("ActualTotalCost"))
			{
				writeNilElement(ps, strPadding, "ActualTotalCost", m_sLineSeparator);			
			}
			else
			{
				writeElement( ps, strPadding, "ActualTotalCost", 
					activity.getActualTotalCost(), m_sLineSeparator);
			}
		}
		if (fields.contains("ActualTotalUnits"))
		{
			if (activity.isNull("ActualTotalUnits"))
			{
				writeNilElement(ps, strPadding, "ActualTotalUnits", m_sLineSeparator);			
			}
			else
			{
				writeElement( ps, strPadding, "ActualTotalUnits",
					activity.getActualTotalUnits(), m_sLineSeparator);
			}
		}
		// AtCompletionDuration is written with no null check. Across the AtCompletion group below,
		// only the labor cost and nonlabor cost blocks also skip the check; the expense, material,
		// units, total and variance blocks are all guarded.
		if (fields.contains("AtCompletionDuration"))
		{
			writeElement( ps, strPadding, "AtCompletionDuration",
				activity.getAtCompletionDuration(), m_sLineSeparator);
		}
		// Guarded AtCompletion block: nil element for a null value, otherwise the getter result
		// unchanged.
		if (fields.contains("AtCompletionExpenseCost"))
		{
			if (activity.isNull("AtCompletionExpenseCost"))
			{
				writeNilElement(ps, strPadding, "AtCompletionExpenseCost", m_sLineSeparator);			
			}
			else
			{
				writeElement( ps, strPadding, "AtCompletionExpenseCost",
					activity.getAtCompletionExpenseCost(), m_sLineSeparator);
			}
		}
		if (fields.contains("AtCompletionLaborCost"))
		{
			writeElement( ps, strPadding, "AtCompletionLaborCost",
				activity.getAtCompletionLaborCost(), m_sLineSeparator);
		}
		if (fields.contains("AtCompletionLaborUnits"))
		{
			if (activity.isNull("AtCompletionLaborUnits"))
			{
				writeNilElement(ps, strPadding, "AtCompletionLaborUnits", m_sLineSeparator);			
			}
			else
			{
				writeElement( ps, strPadding, "AtCompletionLaborUnits",
					activity.getAtCompletionLaborUnits(), m_sLineSeparator);
			}
		}
		// AtCompletionLaborUnitsVariance sits between the labor units and material cost blocks,
		// matching its place in EXPORT_FIELDS, so the element order stays consistent with the
		// published list.
		if (fields.contains("AtCompletionLaborUnitsVariance"))
		{
			if (activity.isNull("AtCompletionLaborUnitsVariance"))
			{
				writeNilElement(ps, strPadding, "AtCompletionLaborUnitsVariance", m_sLineSeparator);			
			}
			else
			{
				writeElement( ps, strPadding, "AtCompletionLaborUnitsVariance",
					activity.getAtCompletionLaborUnitsVariance(), m_sLineSeparator);
			}
		}		
		if (fields.contains("AtCompletionMaterialCost"))
		{
			if (activity.isNull("AtCompletionMaterialCost"))
			{
				writeNilElement(ps, strPadding, "AtCompletionMaterialCost", m_sLineSeparator);			
			}
			else
			{
				writeElement( ps, strPadding, "AtCompletionMaterialCost",
					activity.getAtCompletionMaterialCost(), m_sLineSeparator);
			}
		}
		// Second unguarded AtCompletion cost, paired with AtCompletionLaborCost; neither can
		// produce a nil element here.
		if (fields.contains("AtCompletionNonLaborCost"))
		{
			writeElement( ps, strPadding, "AtCompletionNonLaborCost",
				activity.getAtCompletionNonLaborCost(), m_sLineSeparator);
		}
		if (fields.contains("AtCompletionNonLaborUnits"))
		{
			if (activity.isNull("AtCompletionNonLaborUnits"))
			{
				writeNilElement(ps, strPadding, "AtCompletionNonLaborUnits", m_sLineSeparator);
			}
			else
			{
				writeElement( ps, strPadding, "AtCompletionNonLaborUnits",
					activity.getAtCompletionNonLaborUnits(), m_sLineSeparator);
			}
		}
		if (fields.contains("AtCompletionTotalCost"))
		{
			if (activity.isNull("AtCompletionTotalCost"))
			{
				writeNilElement(ps, strPadding, "AtCompletionTotalCost", m_sLineSeparator);			
			}
			else
			{
				writeElement( ps, strPadding, "AtCompletionTotalCost",
					activity.getAtCompletionTotalCost(), m_sLineSeparator);
			}
		}
		if (fields.contains("AtCompletionTotalUnits"))
		{
			if (activity.isNull("AtCompletionTotalUnits"))
			{
				writeNilElement(ps, strPadding, "AtCompletionTotalUnits", m_sLineSeparator);			
			}
			else
			{
				writeElement( ps, strPadding, "AtCompletionTotalUnits",
					activity.getAtCompletionTotalUnits(), m_sLineSeparator);
			}
		}
		if (fields.contains("AtCompletionVariance"))
		{
			if (activity.isNull("AtCompletionVariance"))
			{
				writeNilElement(ps, strPadding, "AtCompletionVariance", m_sLineSeparator);			
			}
			else
			{
				writeElement( ps, strPadding, "AtCompletionVariance",
					activity.getAtCompletionVariance(), m_sLineSeparator);
			}
		}
		// AutoComputeActuals goes to writeElement without a null check. Its text form depends on
		// the writeElement overload chosen for getAutoComputeActuals' return type.
		if (fields.contains("AutoComputeActuals"))
		{
			writeElement( ps, strPadding, "AutoComputeActuals",
					activity.getAutoComputeActuals(), m_sLineSeparator);
		}
		// The Baseline1 blocks run from here to Baseline1StartDate. Each one checks isNull. Only
		// the two dates, finish and start, pass through processXMLDate; the durations, costs and
		// units are written as returned.
		if (fields.contains("Baseline1Duration"))
		{
			if (activity.isNull("Baseline1Duration"))
			{
				writeNilElement(ps, strPadding, "Baseline1Duration", m_sLineSeparator);			
			}
			else
			{
				writeElement( ps, strPadding, "Baseline1Duration",
					activity.getBaseline1Duration(), m_sLineSeparator);
			}
		}
		// The Baseline1 finish date is converted by processXMLDate after the null test, the same
		// way as the Actual dates.
		if (fields.contains("Baseline1FinishDate"))
		{
			if (activity.isNull("Baseline1FinishDate"))
			{
				writeNilElement(ps, strPadding, "Baseline1FinishDate", m_sLineSeparator);			
			}
			else
			{
				writeElement( ps, strPadding, "Baseline1FinishDate",
					processXMLDate( activity.getBaseline1FinishDate()), m_sLineSeparator);
			}
		}
		if (fields.contains("Baseline1PlannedDuration"))
		{
			if (activity.isNull("Baseline1PlannedDuration"))
			{
				writeNilElement(ps, strPadding, "Baseline1PlannedDuration", m_sLineSeparator);			
			}
			else
			{
				writeElement( ps, strPadding, "Baseline1PlannedDuration",
					activity.getBaseline1PlannedDuration(), m_sLineSeparator);
			}
		}
		// Baseline1 planned cost and units blocks differ only in field name. When adding one, copy
		// the full if/else shape so null handling stays uniform across the group.
		if (fields.contains("Baseline1PlannedExpenseCost"))
		{
			if (activity.isNull("Baseline1PlannedExpenseCost"))
			{
				writeNilElement(ps, strPadding, "Baseline1PlannedExpenseCost", m_sLineSeparator);			
			}
			else
			{
				writeElement( ps, strPadding, "Baseline1PlannedExpenseCost",
					activity.getBaseline1PlannedExpenseCost(), m_sLineSeparator);
			}
		}
		if (fields.contains("Baseline1PlannedLaborCost"))
		{
			if (activity.isNull("Baseline1PlannedLaborCost"))
			{
				writeNilElement(ps, strPadding, "Baseline1PlannedLaborCost", m_sLineSeparator);			
			}
			else
			{
				writeElement( ps, strPadding, "Baseline1PlannedLaborCost",
					activity.getBaseline1PlannedLaborCost(), m_sLineSeparator);
			}
		}
		if (fields.contains("Baseline1PlannedLaborUnits"))
		{
			if (activity.isNull("Baseline1PlannedLaborUnits"))
			{
				writeNilElement(ps, strPadding, "Baseline1PlannedLaborUnits", m_sLineSeparator);			
			}
			else
			{
				writeElement( ps, strPadding, "Baseline1PlannedLaborUnits",
					activity.getBaseline1PlannedLaborUnits(), m_sLineSeparator);
			}
		}
		if (fields.contains("Baseline1PlannedMaterialCost"))
		{
			if (activity.isNull("Baseline1PlannedMaterialCost"))
			{
				writeNilElement(ps, strPadding, "Baseline1PlannedMaterialCost", m_sLineSeparator);			
			}
			else
			{
				writeElement( ps, strPadding, "Baseline1PlannedMaterialCost",
					activity.getBaseline1PlannedMaterialCost(), m_sLineSeparator);
			}
		}
		if (fields.contains("Baseline1PlannedNonLaborCost"))
		{
			if (activity.isNull("Baseline1PlannedNonLaborCost"))
			{
				writeNilElement(ps, strPadding, "Baseline1PlannedNonLaborCost", m_sLineSeparator);			
			}
			else
			{
				writeElement( ps, strPadding, "Baseline1PlannedNonLaborCost",
					activity.getBaseline1PlannedNonLaborCost(), m_sLineSeparator);
			}
		}
		if (fields.contains("Baseline1PlannedNonLaborUnits"))
		{
			if (activity.isNull("Baseline1PlannedNonLaborUnits"))
			{
				writeNilElement(ps, strPadding, "Baseline1PlannedNonLaborUnits", m_sLineSeparator);			
			}
			else
			{
				writeElement( ps, strPadding, "Baseline1PlannedNonLaborUnits",
					activity.getBaseline1PlannedNonLaborUnits(), m_sLineSeparator);
			}
		}
		if (fields.contains("Baseline1PlannedTotalCost"))
		{
			if (activity.isNull("Baseline1PlannedTotalCost"))
			{
				writeNilElement(ps, strPadding, "Baseline1PlannedTotalCost", m_sLineSeparator);			
			}
			else
			{
				writeElement( ps, strPadding, "Baseline1PlannedTotalCost",
					activity.getBaseline1PlannedTotalCost(), m_sLineSeparator);
			}
		}
		// Closing date of the Baseline1 group; after it comes the Baseline group, which restarts
		// the same sequence of names without the digit.
		if (fields.contains("Baseline1StartDate"))
		{
			if (activity.isNull("Baseline1StartDate"))
			{
				writeNilElement(ps, strPadding, "Baseline1StartDate", m_sLineSeparator);			
			}
			else
			{
				writeElement( ps, strPadding, "Baseline1StartDate",
					processXMLDate( activity.getBaseline1StartDate()), m_sLineSeparator);
			}
		}
		// The Baseline group mirrors the Baseline1 group field for field, in the same order and
		// with the same null handling: every block checks isNull, and only the finish and start
		// dates go through processXMLDate.
		if (fields.contains("BaselineDuration"))
		{
			if (activity.isNull("BaselineDuration"))
			{
				writeNilElement(ps, strPadding, "BaselineDuration", m_sLineSeparator);			
			}
			else
			{
				writeElement( ps, strPadding, "BaselineDuration",
					activity.getBaselineDuration(), m_sLineSeparator);
			}
		}
		// Guarded and converted Baseline finish date; a null value never reaches processXMLDate.
		if (fields.contains("BaselineFinishDate"))
		{
			if (activity.isNull("BaselineFinishDate"))
			{
				writeNilElement(ps, strPadding, "BaselineFinishDate", m_sLineSeparator);			
			}
			else
			{
				writeElement( ps, strPadding, "BaselineFinishDate",
					processXMLDate( activity.getBaselineFinishDate()), m_sLineSeparator);
			}
		}
		if (fields.contains("BaselinePlannedDuration"))
		{
			if (activity.isNull("BaselinePlannedDuration"))
			{
				writeNilElement(ps, strPadding, "BaselinePlannedDuration", m_sLineSeparator);			
			}
			else
			{
				writeElement( ps, strPadding, "BaselinePlannedDuration",
					activity.getBaselinePlannedDuration(), m_sLineSeparator);
			}
		}
		if (fields.contains("BaselinePlannedExpenseCost"))
		{
			if (activity.isNull("BaselinePlannedExpenseCost"))
			{
				writeNilElement(ps, strPadding, "BaselinePlannedExpenseCost", m_sLineSeparator);			
			}
			else
			{
				writeElement( ps, strPadding, "BaselinePlannedExpenseCost",
					activity.getBaselinePlannedExpenseCost(), m_sLineSeparator);
			}
		}
		if (fields.contains("BaselinePlannedLaborCost"))
		{
			if (activity.isNull("BaselinePlannedLaborCost"))
			{
				writeNilElement(ps, strPadding, "BaselinePlannedLaborCost", m_sLineSeparator);			
			}
			else
			{
				writeElement( ps, strPadding, "BaselinePlannedLaborCost",
					activity.getBaselinePlannedLaborCost(), m_sLineSeparator);
			}
		}
		if (fields.contains("BaselinePlannedLaborUnits"))
		{
			if (activity.isNull("BaselinePlannedLaborUnits"))
			{
				writeNilElement(ps, strPadding, "BaselinePlannedLaborUnits", m_sLineSeparator);			
			}
			else
			{
				writeElement( ps, strPadding, "BaselinePlannedLaborUnits",
					activity.getBaselinePlannedLaborUnits(), m_sLineSeparator);
			}
		}
		if (fields.contains("BaselinePlannedMaterialCost"))
		{
			if (activity.isNull("BaselinePlannedMaterialCost"))
			{
				writeNilElement(ps, strPadding, "BaselinePlannedMaterialCost", m_sLineSeparator);			
			}
			else
			{
				writeElement( ps, strPadding, "BaselinePlannedMaterialCost",
					activity.getBaselinePlannedMaterialCost(), m_sLineSeparator);
			}
		}
		if (fields.contains("BaselinePlannedNonLaborCost"))
		{
			if (activity.isNull("BaselinePlannedNonLaborCost"))
			{
				writeNilElement(ps, strPadding, "BaselinePlannedNonLaborCost", m_sLineSeparator);			
			}
			else
			{
				writeElement( ps, strPadding, "BaselinePlannedNonLaborCost",
					activity.getBaselinePlannedNonLaborCost(), m_sLineSeparator);
			}
		}
		if (fields.contains("BaselinePlannedNonLaborUnits"))
		{
			if (activity.isNull("BaselinePlannedNonLaborUnits"))
			{
				writeNilElement(ps, strPadding, "BaselinePlannedNonLaborUnits", m_sLineSeparator);			
			}
			else
			{
				writeElement( ps, strPadding, "BaselinePlannedNonLaborUnits",
					activity.getBaselinePlannedNonLaborUnits(), m_sLineSeparator);
			}
		}
		if (fields.contains("BaselinePlannedTotalCost"))
		{
			if (activity.isNull("BaselinePlannedTotalCost"))
			{
				writeNilElement(ps, strPadding, "BaselinePlannedTotalCost", m_sLineSeparator);			
			}
			else
			{
				writeElement( ps, strPadding, "BaselinePlannedTotalCost",
					activity.getBaselinePlannedTotalCost(), m_sLineSeparator);
			}
		}
		// This call writes processXMLDate without the space used by the other date blocks. The
		// spacing makes no difference; the converted start date is written as in the rest of the
		// group.
		if (fields.contains("BaselineStartDate"))
		{
			if (activity.isNull("BaselineStartDate"))
			{
				writeNilElement(ps, strPadding, "BaselineStartDate", m_sLineSeparator);			
			}
			else
			{
				writeElement( ps, strPadding, "BaselineStartDate",
					processXMLDate(activity.getBaselineStartDate()), m_sLineSeparator);
			}
		}
		// BudgetAtCompletion is guarded and written as a raw value. It appears after the Baseline
		// group because names are kept in alphabetical order here and in EXPORT_FIELDS.
		if (fields.contains("BudgetAtCompletion"))
		{
			if (activity.isNull("BudgetAtCompletion"))
			{
				writeNilElement(ps, strPadding, "BudgetAtCompletion", m_sLineSeparator);			
			}
			else
			{
				writeElement( ps, strPadding, "BudgetAtCompletion",
					activity.getBudgetAtCompletion(), m_sLineSeparator);
			}
		}
		// CalendarName and CalendarObjectId have no isNull check, so when requested their element
		// always carries the getter's result as it is.
		if (fields.contains("CalendarName"))
		{
			writeElement( ps, strPadding, "CalendarName",
				activity.getCalendarName(), m_sLineSeparator);
		}
		if (fields.contains("CalendarObjectId"))
		{
			writeElement( ps, strPadding, "CalendarObjectId",
				activity.getCalendarObjectId(), m_sLineSeparator);
		}
		// From here to CostVarianceLaborUnits, every block checks isNull, so any of these cost,
		// percentage and index fields can come out as a nil element.
		if (fields.contains("CostPercentComplete"))
		{
			if (activity.isNull("CostPercentComplete"))
			{
				writeNilElement(ps, strPadding, "CostPercentComplete", m_sLineSeparator);			
			}
			else
			{
				writeElement( ps, strPadding, "CostPercentComplete",
					activity.getCostPercentComplete(), m_sLineSeparator);
			}
		}
		if (fields.contains("CostPercentOfPlanned"))
		{
			if (activity.isNull("CostPercentOfPlanned"))
			{
				writeNilElement(ps, strPadding, "CostPercentOfPlanned", m_sLineSeparator);			
			}
			else
			{
				writeElement( ps, strPadding, "CostPercentOfPlanned",
					activity.getCostPercentOfPlanned(), m_sLineSeparator);
			}
		}
		if (fields.contains("CostPerformanceIndex"))
		{
			if (activity.isNull("CostPerformanceIndex"))
			{
				writeNilElement(ps, strPadding, "CostPerformanceIndex", m_sLineSeparator);			
			}
			else
			{
				writeElement( ps, strPadding, "CostPerformanceIndex",
					activity.getCostPerformanceIndex(), m_sLineSeparator);
			}
		}
		if (fields.contains("CostPerformanceIndexLaborUnits"))
		{
			if (activity.isNull("CostPerformanceIndexLaborUnits"))
			{
				writeNilElement(ps, strPadding, "CostPerformanceIndexLaborUnits", m_sLineSeparator);			
			}
			else
			{
				writeElement( ps, strPadding, "CostPerformanceIndexLaborUnits",
					activity.getCostPerformanceIndexLaborUnits(), m_sLineSeparator);
			}
		}
		// CostVariance and the three index or labor unit variants after it share one guarded
		// pattern and differ only in the getter called.
		if (fields.contains("CostVariance"))
		{
			if (activity.isNull("CostVariance"))
			{
				writeNilElement(ps, strPadding, "CostVariance", m_sLineSeparator);			
			}
			else
			{
				writeElement( ps, strPadding, "CostVariance",
					activity.getCostVariance(), m_sLineSeparator);
			}
		}
		if (fields.contains("CostVarianceIndex"))
		{
			if (activity.isNull("CostVarianceIndex"))
			{
				writeNilElement(ps, strPadding, "CostVarianceIndex", m_sLineSeparator);			
			}
			else
			{
				writeElement( ps, strPadding, "CostVarianceIndex",
					activity.getCostVarianceIndex(), m_sLineSeparator);
			}
		}
		if (fields.contains("CostVarianceIndexLaborUnits"))
		{
			if (activity.isNull("CostVarianceIndexLaborUnits"))
			{
				writeNilElement(ps, strPadding, "CostVarianceIndexLaborUnits", m_sLineSeparator);			
			}
			else
			{
				writeElement( ps, strPadding, "CostVarianceIndexLaborUnits",
					activity.getCostVarianceIndexLaborUnits(), m_sLineSeparator);
			}
		}
		if (fields.contains("CostVarianceLaborUnits"))
		{
			if (activity.isNull("CostVarianceLaborUnits"))
			{
				writeNilElement(ps, strPadding, "CostVarianceLaborUnits", m_sLineSeparator);			
			}
			else
			{
				writeElement( ps, strPadding, "CostVarianceLaborUnits",
					activity.getCostVarianceLaborUnits(), m_sLineSeparator);
			}
		}
		// CreateDate is guarded and converted by processXMLDate, whereas CreateUser just after it
		// is written directly from its getter with no null branch.
		if (fields.contains("CreateDate"))
		{
			if (activity.isNull("CreateDate"))
			{
				writeNilElement(ps, strPadding, "CreateDate", m_sLineSeparator);			
			}
			else
			{
				writeElement( ps, strPadding, "CreateDate",
					processXMLDate( activity.getCreateDate()), m_sLineSeparator);
			}
		}
		if (fields.contains("CreateUser"))
		{
			writeElement( ps, strPadding, "CreateUser",
				activity.getCreateUser(), m_sLineSeparator);
		}
		// DataDate follows the guarded date route: nil element when null, otherwise the
		// processXMLDate form.
		if (fields.contains("DataDate"))
		{
			if (activity.isNull("DataDate"))
			{
				writeNilElement(ps, strPadding, "DataDate", m_sLineSeparator);			
			}
			else
			{
				writeElement( ps, strPadding, "DataDate",
					processXMLDate( activity.getDataDate()), m_sLineSeparator);
			}
		}
		// Duration1Variance and the two duration percentage blocks are guarded raw values written
		// before the DurationType enum.
		if (fields.contains("Duration1Variance"))
		{
			if (activity.isNull("Duration1Variance"))
			{
				writeNilElement(ps, strPadding, "Duration1Variance", m_sLineSeparator);			
			}
			else
			{
				writeElement( ps, strPadding, "Duration1Variance",
					activity.getDuration1Variance(), m_sLineSeparator);
			}
		}
		if (fields.contains("DurationPercentComplete"))
		{
			if (activity.isNull("DurationPercentComplete"))
			{
				writeNilElement(ps, strPadding, "DurationPercentComplete", m_sLineSeparator);			
			}
			else
			{
				writeElement( ps, strPadding, "DurationPercentComplete",
					activity.getDurationPercentComplete(), m_sLineSeparator);
			}
		}
		if (fields.contains("DurationPercentOfPlanned"))
		{
			if (activity.isNull("DurationPercentOfPlanned"))
			{
				writeNilElement(ps, strPadding, "DurationPercentOfPlanned", m_sLineSeparator);			
			}
			else
			{
				writeElement( ps, strPadding, "DurationPercentOfPlanned",
					activity.getDurationPercentOfPlanned(), m_sLineSeparator);
			}
		}
		// Enum-valued fields take a different writer. writeEnumElement receives getDescription()
		// of the enum value, not the value itself, so the element text is that description string.
		// No isNull test comes first; the description is read straight from getDurationType().
		if (fields.contains("DurationType"))
		{
			writeEnumElement(ps, strPadding, "DurationType", activity.getDurationType().getDescription(), m_sLineSeparator);
		}
		
		// DurationVariance returns to the guarded writeElement route after the enum block.
		if (fields.contains("DurationVariance"))
		{
			if (activity.isNull("DurationVariance"))
			{
				writeNilElement(ps, strPadding, "DurationVariance", m_sLineSeparator);			
			}
			else
			{
				writeElement( ps, strPadding, "DurationVariance",
					activity.getDurationVariance(), m_sLineSeparator);
			}
		}
		// The Early finish and start dates are both guarded and converted, in that order, because
		// finish sorts before start alphabetically here.
		if (fields.contains("EarlyFinishDate"))
		{
			if (activity.isNull("EarlyFinishDate"))
			{
				writeNilElement(ps, strPadding, "EarlyFinishDate", m_sLineSeparator);			
			}
			else
			{
				writeElement( ps, strPadding, "EarlyFinishDate",
					processXMLDate( activity.getEarlyFinishDate()), m_sLineSeparator);
			}
		}
		if (fields.contains("EarlyStartDate"))
		{
			if (activity.isNull("EarlyStartDate"))
			{
				writeNilElement(ps, strPadding, "EarlyStartDate", m_sLineSeparator);			
			}
			else
			{
				writeElement( ps, strPadding, "EarlyStartDate",
					processXMLDate( activity.getEarlyStartDate()), m_sLineSeparator);
			}
		}
		// EarnedValue cost and labor units are guarded raw values, as are the EstimateAtCompletion
		// and EstimateToComplete pairs that follow.
		if (fields.contains("EarnedValueCost"))
		{
			if (activity.isNull("EarnedValueCost"))
			{
				writeNilElement(ps, strPadding, "EarnedValueCost", m_sLineSeparator);			
			}
			else
			{
				writeElement( ps, strPadding, "EarnedValueCost", 
					activity.getEarnedValueCost(), m_sLineSeparator);
			}
		}
		if (fields.contains("EarnedValueLaborUnits"))
		{
			if (activity.isNull("EarnedValueLaborUnits"))
			{
				writeNilElement(ps, strPadding, "EarnedValueLaborUnits", m_sLineSeparator);			
			}
			else
			{
				writeElement( ps, strPadding, "EarnedValueLaborUnits",
					activity.getEarnedValueLaborUnits(), m_sLineSeparator);
			}
		}
		if (fields.contains("EstimateAtCompletionCost"))
		{
			if (activity.isNull("EstimateAtCompletionCost"))
			{
				writeNilElement(ps, strPadding, "EstimateAtCompletionCost", m_sLineSeparator);			
			}
			else
			{
				writeElement( ps, strPadding, "EstimateAtCompletionCost",
					activity.getEstimateAtCompletionCost(), m_sLineSeparator);
			}
		}
		if (fields.contains("EstimateAtCompletionLaborUnits"))
		{
			if (activity.isNull("EstimateAtCompletionLaborUnits"))
			{
				writeNilElement(ps, strPadding, "EstimateAtCompletionLaborUnits", m_sLineSeparator);			
			}
			else
			{
				writeElement( ps, strPadding, "EstimateAtCompletionLaborUnits",
					activity.getEstimateAtCompletionLaborUnits(), m_sLineSeparator);
			}
		}
		if (fields.contains("EstimateToComplete"))
		{
			if (activity.isNull("EstimateToComplete"))
			{
				writeNilElement(ps, strPadding, "EstimateToComplete", m_sLineSeparator);			
			}
			else
			{
				writeElement( ps, strPadding, "EstimateToComplete",
					activity.getEstimateToComplete(), m_sLineSeparator);
			}
		}
		if (fields.contains("EstimateToCompleteLaborUnits"))
		{
			if (activity.isNull("EstimateToCompleteLaborUnits"))
			{
				writeNilElement(ps, strPadding, "EstimateToCompleteLaborUnits", m_sLineSeparator);			
			}
			else
			{
				writeElement( ps, strPadding, "EstimateToCompleteLaborUnits",
					activity.getEstimateToCompleteLaborUnits(), m_sLineSeparator);
			}
		}
		// EstimatedWeight is written with no null test. It sits after EstimateToCompleteLaborUnits
		// because the order follows the string ordering of the names.
		if (fields.contains("EstimatedWeight"))
		{
			writeElement( ps, strPadding, "EstimatedWeight",
				activity.getEstimatedWeight(), m_sLineSeparator);
		}
		// Guarded, converted ExpectedFinishDate; after it come the expense cost variance and
		// percentage blocks, all guarded.
		if (fields.contains("ExpectedFinishDate"))
		{
			if (activity.isNull("ExpectedFinishDate"))
			{
				writeNilElement(ps, strPadding, "ExpectedFinishDate", m_sLineSeparator);			
			}
			else
			{
				writeElement( ps, strPadding, "ExpectedFinishDate",
					processXMLDate( activity.getExpectedFinishDate()), m_sLineSeparator);
			}
		}
		if (fields.contains("ExpenseCost1Variance"))
		{
			if (activity.isNull("ExpenseCost1Variance"))
			{
				writeNilElement(ps, strPadding, "ExpenseCost1Variance", m_sLineSeparator);			
			}
			else
			{
				writeElement( ps, strPadding, "ExpenseCost1Variance",
					activity.getExpenseCost1Variance(), m_sLineSeparator);
			}
		}
		if (fields.contains("ExpenseCostPercentComplete"))
		{
			if (activity.isNull("ExpenseCostPercentComplete"))
			{
				writeNilElement(ps, strPadding, "ExpenseCostPercentComplete", m_sLineSeparator);			
			}
			else
			{
				writeElement( ps, strPadding, "ExpenseCostPercentComplete",
					activity.getExpenseCostPercentComplete(), m_sLineSeparator);
			}
		}
		if (fields.contains("ExpenseCostVariance"))
		{
			if (activity.isNull("ExpenseCostVariance"))
			{
				writeNilElement(ps, strPadding, "ExpenseCostVariance", m_sLineSeparator);			
			}
			else
			{
				writeElement( ps, strPadding, "ExpenseCostVariance",
					activity.getExpenseCostVariance(), m_sLineSeparator);
			}
		}
		// The External early start and late finish dates follow the guarded date route, each
		// converted by processXMLDate only when set.
		if (fields.contains("ExternalEarlyStartDate"))
		{
			if (activity.isNull("ExternalEarlyStartDate"))
			{
				writeNilElement(ps, strPadding, "ExternalEarlyStartDate", m_sLineSeparator);			
			}
			else
			{
				writeElement( ps, strPadding, "ExternalEarlyStartDate",
					processXMLDate( activity.getExternalEarlyStartDate()), m_sLineSeparator);
			}
		}
		if (fields.contains("ExternalLateFinishDate"))
		{
			if (activity.isNull("ExternalLateFinishDate"))
			{
				writeNilElement(ps, strPadding, "ExternalLateFinishDate", m_sLineSeparator);			
			}
			else
			{
				writeElement( ps, strPadding, "ExternalLateFinishDate",
					processXMLDate( activity.getExternalLateFinishDate()), m_sLineSeparator);
			}
		}
		
		// Feedback is written directly from its getter, with no nil branch.
		if (fields.contains("Feedback"))
		{
			writeElement( ps, strPadding, "Feedback",
				activity.getFeedback(), m_sLineSeparator);
		}
		// FinishDate is converted by processXMLDate but has no isNull check, so processXMLDate
		// receives whatever getFinishDate returns. PlannedFinishDate, PlannedStartDate and
		// StartDate follow the same unguarded date route.
		if (fields.contains("FinishDate"))
		{
			writeElement( ps, strPadding, "FinishDate",
				processXMLDate( activity.getFinishDate()), m_sLineSeparator);
		}
		// FinishDate1Variance and FinishDateVariance are guarded raw values, not dates. They are
		// written through plain writeElement without processXMLDate.
		if (fields.contains("FinishDate1Variance"))
		{
			if (activity.isNull("FinishDate1Variance"))
			{
				writeNilElement(ps, strPadding, "FinishDate1Variance", m_sLineSeparator);
			}
			else
			{
				writeElement( ps, strPadding, "FinishDate1Variance",
					activity.getFinishDate1Variance(), m_sLineSeparator);
			}
		}
		if (fields.contains("FinishDateVariance"))
		{
			if (activity.isNull("FinishDateVariance"))
			{
				writeNilElement(ps, strPadding, "FinishDateVariance", m_sLineSeparator);			
			}
			else
			{
				writeElement( ps, strPadding, "FinishDateVariance",
					activity.getFinishDateVariance(), m_sLineSeparator);
			}
		}
		// FloatPath, FloatPathOrder and FreeFloat each check isNull and otherwise write the getter
		// result unchanged.
		if (fields.contains("FloatPath"))
		{
			if (activity.isNull("FloatPath"))
			{
				writeNilElement(ps, strPadding, "FloatPath", m_sLineSeparator);			
			}
			else
			{
				writeElement( ps, strPadding, "FloatPath",
					activity.getFloatPath(), m_sLineSeparator);
			}
		}
		if (fields.contains("FloatPathOrder"))
		{
			if (activity.isNull("FloatPathOrder"))
			{
				writeNilElement(ps, strPadding, "FloatPathOrder", m_sLineSeparator);			
			}
			else
			{
				writeElement( ps, strPadding, "FloatPathOrder",
					activity.getFloatPathOrder(), m_sLineSeparator);
			}
		}
		if (fields.contains("FreeFloat"))
		{
			if (activity.isNull("FreeFloat"))
			{
				writeNilElement(ps, strPadding, "FreeFloat", m_sLineSeparator);
			}
			else
			{
				writeElement( ps, strPadding, "FreeFloat",
					activity.getFreeFloat(), m_sLineSeparator);
			}
		}
		// GUID is written unconditionally when requested.
		if (fields.contains("GUID"))
		{
			writeElement( ps, strPadding, "GUID",
				activity.getGUID(), m_sLineSeparator);
		}
		// HasFutureBucketData is guarded, so unlike IsBaseline or IsNewFeedback it can appear as a
		// nil element.
		if (fields.contains("HasFutureBucketData"))
		{
			if (activity.isNull("HasFutureBucketData"))
			{
				writeNilElement(ps, strPadding, "HasFutureBucketData", m_sLineSeparator);
			}
			else
			{
				writeElement( ps, strPadding, "HasFutureBucketData",
					activity.getHasFutureBucketData(), m_sLineSeparator);
			}
		}		
		// Id and IsBaseline skip the null test and go straight to writeElement.
		if (fields.contains("Id"))
		{
			writeElement( ps, strPadding, "Id",
				activity.getId(), m_sLineSeparator);
		}
		if (fields.contains("IsBaseline"))
		{
			writeElement( ps, strPadding, "IsBaseline",
				activity.getIsBaseline(), m_sLineSeparator);
		}
		// IsCritical and IsLongestPath are guarded. A null value gives a nil element, not a
		// default value.
		if (fields.contains("IsCritical"))
		{
			if (activity.isNull("IsCritical"))
			{
				writeNilElement(ps, strPadding, "IsCritical", m_sLineSeparator);
			}
			else
			{
				writeElement( ps, strPadding, "IsCritical",
					activity.getIsCritical(), m_sLineSeparator);
			}
		}
		if (fields.contains("IsLongestPath"))
		{
			if (activity.isNull("IsLongestPath"))
			{
				writeNilElement(ps, strPadding, "IsLongestPath", m_sLineSeparator);
			}
			else
			{
				writeElement( ps, strPadding, "IsLongestPath",
					activity.getIsLongestPath(), m_sLineSeparator);
			}
		}
		// IsNewFeedback is unguarded, like IsBaseline; its text depends on the writeElement
		// overload for its getter's return type.
		if (fields.contains("IsNewFeedback"))
		{
			writeElement( ps, strPadding, "IsNewFeedback",
				activity.getIsNewFeedback(), m_sLineSeparator);
		}
		// The Labor group from LaborCost1Variance to LaborUnitsVariance is fully guarded: three
		// cost blocks, then three units blocks.
		if (fields.contains("LaborCost1Variance"))
		{
			if (activity.isNull("LaborCost1Variance"))
			{
				writeNilElement(ps, strPadding, "LaborCost1Variance", m_sLineSeparator);			
			}
			else
			{
				writeElement( ps, strPadding, "LaborCost1Variance",
					activity.getLaborCost1Variance(), m_sLineSeparator);
			}
		}
		if (fields.contains("LaborCostPercentComplete"))
		{
			if (activity.isNull("LaborCostPercentComplete"))
			{
				writeNilElement(ps, strPadding, "LaborCostPercentComplete", m_sLineSeparator);			
			}
			else
			{
				writeElement( ps, strPadding, "LaborCostPercentComplete",
					activity.getLaborCostPercentComplete(), m_sLineSeparator);
			}
		}
		if (fields.contains("LaborCostVariance"))
		{
			if (activity.isNull("LaborCostVariance"))
			{
				writeNilElement(ps, strPadding, "LaborCostVariance", m_sLineSeparator);			
			}
			else
			{
				writeElement( ps, strPadding, "LaborCostVariance",
					activity.getLaborCostVariance(), m_sLineSeparator);
			}
		}
		if (fields.contains("LaborUnits1Variance"))
		{
			if (activity.isNull("LaborUnits1Variance"))
			{
				writeNilElement(ps, strPadding, "LaborUnits1Variance", m_sLineSeparator);			
			}
			else
			{
				writeElement( ps, strPadding, "LaborUnits1Variance",
					activity.getLaborUnits1Variance(), m_sLineSeparator);
			}
		}
		if (fields.contains("LaborUnitsPercentComplete"))
		{
			if (activity.isNull("LaborUnitsPercentComplete"))
			{
				writeNilElement(ps, strPadding, "LaborUnitsPercentComplete", m_sLineSeparator);			
			}
			else
			{
				writeElement( ps, strPadding, "LaborUnitsPercentComplete",
					activity.getLaborUnitsPercentComplete(), m_sLineSeparator);
			}
		}
		if (fields.contains("LaborUnitsVariance"))
		{
			if (activity.isNull("LaborUnitsVariance"))
			{
				writeNilElement(ps, strPadding, "LaborUnitsVariance", m_sLineSeparator);			
			}
			else
			{
				writeElement( ps, strPadding, "LaborUnitsVariance",
					activity.getLaborUnitsVariance(), m_sLineSeparator);
			}
		}
		// LastUpdateDate is guarded and converted; LastUpdateUser after it is written directly,
		// matching the CreateDate and CreateUser pair.
		if (fields.contains("LastUpdateDate"))
		{
			if (activity.isNull("LastUpdateDate"))
			{
				writeNilElement(ps, strPadding, "LastUpdateDate", m_sLineSeparator);			
			}
			else
			{
				writeElement( ps, strPadding, "LastUpdateDate",
					processXMLDate( activity.getLastUpdateDate()), m_sLineSeparator);
			}
		}
		if (fields.contains("LastUpdateUser"))
		{
			writeElement( ps, strPadding, "LastUpdateUser",
				activity.getLastUpdateUser(), m_sLineSeparator);
		}
		// The Late finish and start dates are guarded and converted, and, like the Early pair, are
		// written finish first.
		if (fields.contains("LateFinishDate"))
		{
			if (activity.isNull("LateFinishDate"))
			{
				writeNilElement(ps, strPadding, "LateFinishDate", m_sLineSeparator);			
			}
			else
			{
				writeElement( ps, strPadding, "LateFinishDate", 
					processXMLDate( activity.getLateFinishDate()), m_sLineSeparator);
			}
		}
		if (fields.contains("LateStartDate"))
		{
			if (activity.isNull("LateStartDate"))
			{
				writeNilElement(ps, strPadding, "LateStartDate", m_sLineSeparator);			
			}
			else
			{
				writeElement( ps, strPadding, "LateStartDate",
					processXMLDate( activity.getLateStartDate()), m_sLineSeparator);
			}
		}
		// LevelingPriority goes through writeEnumElement with its description text, like
		// DurationType, and has no null test before getDescription().
		if (fields.contains("LevelingPriority"))
		{
			writeEnumElement(ps, strPadding, "LevelingPriority", activity.getLevelingPriority().getDescription(), m_sLineSeparator);
		}	
		// MaterialCost1Variance, MaterialCostPercentComplete and MaterialCostVariance are all
		// guarded raw values.
		if (fields.contains("MaterialCost1Variance"))
		{
			if (activity.isNull("MaterialCost1Variance"))
			{
				writeNilElement(ps, strPadding, "MaterialCost1Variance", m_sLineSeparator);			
			}
			else
			{
				writeElement( ps, strPadding, "MaterialCost1Variance",
					activity.getMaterialCost1Variance(), m_sLineSeparator);
			}
		}
		if (fields.contains("MaterialCostPercentComplete"))
		{
			if (activity.isNull("MaterialCostPercentComplete"))
			{
				writeNilElement(ps, strPadding, "MaterialCostPercentComplete", m_sLineSeparator);			
			}
			else
			{
				writeElement( ps, strPadding, "MaterialCostPercentComplete",
					activity.getMaterialCostPercentComplete(), m_sLineSeparator);
			}
		}
		if (fields.contains("MaterialCostVariance"))
		{
			if (activity.isNull("MaterialCostVariance"))
			{
				writeNilElement(ps, strPadding, "MaterialCostVariance", m_sLineSeparator);			
			}
			else
			{
				writeElement( ps, strPadding, "MaterialCostVariance",
					activity.getMaterialCostVariance(), m_sLineSeparator);
			}
		}
		// Name is written directly from getName with no nil branch.
		if (fields.contains("Name"))
		{
			writeElement( ps, strPadding, "Name",
				activity.getName(), m_sLineSeparator);
		}
		// The NonLabor group mirrors the Labor group's six blocks in the same shape, each guarded
		// with isNull.
		if (fields.contains("NonLaborCost1Variance"))
		{
			if (activity.isNull("NonLaborCost1Variance"))
			{
				writeNilElement(ps, strPadding, "NonLaborCost1Variance", m_sLineSeparator);			
			}
			else
			{
				writeElement( ps, strPadding, "NonLaborCost1Variance",
					activity.getNonLaborCost1Variance(), m_sLineSeparator);
			}
		}
		if (fields.contains("NonLaborCostPercentComplete"))
		{
			if (activity.isNull("NonLaborCostPercentComplete"))
			{
				writeNilElement(ps, strPadding, "NonLaborCostPercentComplete", m_sLineSeparator);			
			}
			else
			{
				writeElement( ps, strPadding, "NonLaborCostPercentComplete",
					activity.getNonLaborCostPercentComplete(), m_sLineSeparator);
			}
		}
		if (fields.contains("NonLaborCostVariance"))
		{
			if (activity.isNull("NonLaborCostVariance"))
			{
				writeNilElement(ps, strPadding, "NonLaborCostVariance", m_sLineSeparator);			
			}
			else
			{
				writeElement( ps, strPadding, "NonLaborCostVariance",
					activity.getNonLaborCostVariance(), m_sLineSeparator);
			}
		}
		if (fields.contains("NonLaborUnits1Variance"))
		{
			if (activity.isNull("NonLaborUnits1Variance"))
			{
				writeNilElement(ps, strPadding, "NonLaborUnits1Variance", m_sLineSeparator);			
			}
			else
			{
				writeElement( ps, strPadding, "NonLaborUnits1Variance",
					activity.getNonLaborUnits1Variance(), m_sLineSeparator);
			}
		}
		if (fields.contains("NonLaborUnitsPercentComplete"))
		{
			if (activity.isNull("NonLaborUnitsPercentComplete"))
			{
				writeNilElement(ps, strPadding, "NonLaborUnitsPercentComplete", m_sLineSeparator);			
			}
			else
			{
				writeElement( ps, strPadding, "NonLaborUnitsPercentComplete",
					activity.getNonLaborUnitsPercentComplete(), m_sLineSeparator);
			}
		}
		if (fields.contains("NonLaborUnitsVariance"))
		{
			if (activity.isNull("NonLaborUnitsVariance"))
			{
				writeNilElement(ps, strPadding, "NonLaborUnitsVariance", m_sLineSeparator);			
			}
			else
			{
				writeElement( ps, strPadding, "NonLaborUnitsVariance",
					activity.getNonLaborUnitsVariance(), m_sLineSeparator);
			}
		}
		// NotesToResources is written unconditionally from its getter.
		if (fields.contains("NotesToResources"))
		{
			writeElement( ps, strPadding, "NotesToResources",
				activity.getNotesToResources(), m_sLineSeparator);
		}
		// The activity's own ObjectId, the same value getObjectId returns. It is written only when
		// "ObjectId" is in the set; this method never emits it automatically.
		if (fields.contains("ObjectId"))
		{
			writeElement( ps, strPadding, "ObjectId",
				activity.getObjectId(), m_sLineSeparator);
		}
		// PercentComplete is guarded. The enum block after it writes PercentCompleteType's
		// description, split over two lines but otherwise the same as the other enum blocks.
		if (fields.contains("PercentComplete"))
		{
			if (activity.isNull("PercentComplete"))
			{
				writeNilElement(ps, strPadding, "PercentComplete", m_sLineSeparator);			
			}
			else
			{
				writeElement( ps, strPadding, "PercentComplete",
					activity.getPercentComplete(), m_sLineSeparator);
			}
		}
		if (fields.contains("PercentCompleteType"))
		{
			writeEnumElement(ps, strPadding, "PercentCompleteType", 
				activity.getPercentCompleteType().getDescription(), m_sLineSeparator);
		}
		// PerformancePercentComplete is guarded; PhysicalPercentComplete and PlannedDuration,
		// which follow, are written without a null test.
		if (fields.contains("PerformancePercentComplete"))
		{
			if (activity.isNull("PerformancePercentComplete"))
			{
				writeNilElement(ps, strPadding, "PerformancePercentComplete", m_sLineSeparator);			
			}
			else
			{
				writeElement( ps, strPadding, "PerformancePercentComplete",
					activity.getPerformancePercentComplete(), m_sLineSeparator);
			}
		}
		if (fields.contains("PhysicalPercentComplete"))
		{
			writeElement( ps, strPadding, "PhysicalPercentComplete",
				activity.getPhysicalPercentComplete(), m_sLineSeparator);
		}
		if (fields.contains("PlannedDuration"))
		{
			writeElement( ps, strPadding, "PlannedDuration",
				activity.getPlannedDuration(), m_sLineSeparator);
		}
		// The Planned group mixes both shapes. The expense cost, units, material, total and value
		// blocks check isNull, while the labor and nonlabor costs and the two dates are written
		// directly.
		if (fields.contains("PlannedExpenseCost"))
		{
			if (activity.isNull("PlannedExpenseCost"))
			{
				writeNilElement(ps, strPadding, "PlannedExpenseCost", m_sLineSeparator);			
			}
			else
			{
				writeElement( ps, strPadding, "PlannedExpenseCost",
					activity.getPlannedExpenseCost(), m_sLineSeparator);
			}
		}
		// Unguarded date: processXMLDate is applied to getPlannedFinishDate's result with no prior
		// isNull test, the same route as FinishDate.
		if (fields.contains("PlannedFinishDate"))
		{
			writeElement( ps, strPadding, "PlannedFinishDate",
				processXMLDate( activity.getPlannedFinishDate()), m_sLineSeparator);
		}
		if (fields.contains("PlannedLaborCost"))
		{
			writeElement( ps, strPadding, "PlannedLaborCost",
				activity.getPlannedLaborCost(), m_sLineSeparator);
		}
		if (fields.contains("PlannedLaborUnits"))
		{
			if (activity.isNull("PlannedLaborUnits"))
			{
				writeNilElement(ps, strPadding, "PlannedLaborUnits", m_sLineSeparator);
			}
			else
			{
				writeElement( ps, strPadding, "PlannedLaborUnits",
					activity.getPlannedLaborUnits(), m_sLineSeparator);
			}
		}
		if (fields.contains("PlannedMaterialCost"))
		{
			if (activity.isNull("PlannedMaterialCost"))
			{
				writeNilElement(ps, strPadding, "PlannedMaterialCost", m_sLineSeparator);			
			}
			else
			{
				writeElement( ps, strPadding, "PlannedMaterialCost",
					activity.getPlannedMaterialCost(), m_sLineSeparator);
			}
		}
		if (fields.contains("PlannedNonLaborCost"))
		{
			writeElement( ps, strPadding, "PlannedNonLaborCost",
				activity.getPlannedNonLaborCost(), m_sLineSeparator);
		}
		if (fields.contains("PlannedNonLaborUnits"))
		{
			if (activity.isNull("PlannedNonLaborUnits"))
			{
				writeNilElement(ps, strPadding, "PlannedNonLaborUnits", m_sLineSeparator);
			}
			else
			{
				writeElement( ps, strPadding, "PlannedNonLaborUnits",
					activity.getPlannedNonLaborUnits(), m_sLineSeparator);
			}
		}
		// PlannedStartDate is the start-date partner of PlannedFinishDate and follows the same
		// unguarded route through processXMLDate.
		if (fields.contains("PlannedStartDate"))
		{
			writeElement( ps, strPadding, "PlannedStartDate",
				processXMLDate( activity.getPlannedStartDate()), m_sLineSeparator);
		}
		if (fields.contains("PlannedTotalCost"))
		{
			if (activity.isNull("PlannedTotalCost"))
			{
				writeNilElement(ps, strPadding, "PlannedTotalCost", m_sLineSeparator);			
			}
			else
			{
				writeElement( ps, strPadding, "PlannedTotalCost",
					activity.getPlannedTotalCost(), m_sLineSeparator);
			}
		}
		if (fields.contains("PlannedTotalUnits"))
		{
			if (activity.isNull("PlannedTotalUnits"))
			{
				writeNilElement(ps, strPadding, "PlannedTotalUnits", m_sLineSeparator);			
			}
			else
			{
				writeElement( ps, strPadding, "PlannedTotalUnits",
					activity.getPlannedTotalUnits(), m_sLineSeparator);
			}
		}
		// PlannedValueCost and PlannedValueLaborUnits close the Planned group, and both are
		// guarded.
		if (fields.contains("PlannedValueCost"))
		{
			if (activity.isNull("PlannedValueCost"))
			{
				writeNilElement(ps, strPadding, "PlannedValueCost", m_sLineSeparator);			
			}
			else
			{
				writeElement( ps, strPadding, "PlannedValueCost",
					activity.getPlannedValueCost(), m_sLineSeparator);
			}
		}
		if (fields.contains("PlannedValueLaborUnits"))
		{
			if (activity.isNull("PlannedValueLaborUnits"))
			{
				writeNilElement(ps, strPadding, "PlannedValueLaborUnits", m_sLineSeparator);			
			}
			else
			{
				writeElement( ps, strPadding, "PlannedValueLaborUnits",
					activity.getPlannedValueLaborUnits(), m_sLineSeparator);
			}
		}
		// PrimaryConstraintDate is guarded and converted. The PrimaryConstraintType enum just
		// after it is written as its description with no null test.
		if (fields.contains("PrimaryConstraintDate"))
		{
			if (activity.isNull("PrimaryConstraintDate"))
			{
				writeNilElement(ps, strPadding, "PrimaryConstraintDate", m_sLineSeparator);			
			}
			else
			{
				writeElement( ps, strPadding, "PrimaryConstraintDate",
					processXMLDate( activity.getPrimaryConstraintDate()), m_sLineSeparator);
			}
		}
		if (fields.contains("PrimaryConstraintType"))
		{
			writeEnumElement(ps, strPadding, "PrimaryConstraintType", activity.getPrimaryConstraintType().getDescription(), m_sLineSeparator);
		}
		// PrimaryResourceId and PrimaryResourceName are unguarded, while PrimaryResourceObjectId
		// after them checks isNull. A missing primary resource can therefore show up as a nil id
		// element next to plain name and id elements.
		if (fields.contains("PrimaryResourceId"))
		{
			writeElement( ps, strPadding, "PrimaryResourceId",
				activity.getPrimaryResourceId(), m_sLineSeparator);
		}
		if (fields.contains("PrimaryResourceName"))
		{
			writeElement( ps, strPadding, "PrimaryResourceName",
				activity.getPrimaryResourceName(), m_sLineSeparator);
		}
		if (fields.contains("PrimaryResourceObjectId"))
		{
			if (activity.isNull("PrimaryResourceObjectId"))
			{
				writeNilElement(ps, strPadding, "PrimaryResourceObjectId", m_sLineSeparator);
			}
			else
			{
				writeElement( ps, strPadding, "PrimaryResourceObjectId",
					activity.getPrimaryResourceObjectId(), m_sLineSeparator);
			}
		}
		// ProjectId, ProjectName and ProjectObjectId are written directly from their getters, with
		// no null branch in any of them.
		if (fields.contains("ProjectId"))
		{
			writeElement( ps, strPadding, "ProjectId",
				activity.getProjectId(), m_sLineSeparator);
		}
		if (fields.contains("ProjectName"))
		{
			writeElement( ps, strPadding, "ProjectName",
				activity.getProjectName(), m_sLineSeparator);
		}
		if (fields.contains("ProjectObjectId"))
		{
			writeElement( ps, strPadding, "ProjectObjectId",
				activity.getProjectObjectId(), m_sLineSeparator);
		}
		// Every Remaining block from here to RemainingTotalUnits checks isNull. The four early and
		// late dates pass through processXMLDate; durations, float, costs and units are written
		// raw.
		if (fields.contains("RemainingDuration"))
		{
			if (activity.isNull("RemainingDuration"))
			{
				writeNilElement(ps, strPadding, "RemainingDuration", m_sLineSeparator);
			}
			else
			{
				writeElement( ps, strPadding, "RemainingDuration",
					activity.getRemainingDuration(), m_sLineSeparator);
			}
		}
		// The Remaining early dates are written finish first, then start, keeping the same
		// alphabetical order as the Early pair above.
		if (fields.contains("RemainingEarlyFinishDate"))
		{
			if (activity.isNull("RemainingEarlyFinishDate"))
			{
				writeNilElement(ps, strPadding, "RemainingEarlyFinishDate", m_sLineSeparator);			
			}
			else
			{
				writeElement( ps, strPadding, "RemainingEarlyFinishDate",
					processXMLDate( activity.getRemainingEarlyFinishDate()), m_sLineSeparator);
			}
		}
		if (fields.contains("RemainingEarlyStartDate"))
		{
			if (activity.isNull("RemainingEarlyStartDate"))
			{
				writeNilElement(ps, strPadding, "RemainingEarlyStartDate", m_sLineSeparator);			
			}
			else
			{
				writeElement( ps, strPadding, "RemainingEarlyStartDate",
					processXMLDate( activity.getRemainingEarlyStartDate()), m_sLineSeparator);
			}
		}
		if (fields.contains("RemainingExpenseCost"))
		{
			if (activity.isNull("RemainingExpenseCost"))
			{
				writeNilElement(ps, strPadding, "RemainingExpenseCost", m_sLineSeparator);			
			}
			else
			{
				writeElement( ps, strPadding, "RemainingExpenseCost",
					activity.getRemainingExpenseCost(), m_sLineSeparator);
			}
		}
		if (fields.contains("RemainingFloat"))
		{
			if (activity.isNull("RemainingFloat"))
			{
				writeNilElement(ps, strPadding, "RemainingFloat", m_sLineSeparator);
			}
			else
			{
				writeElement( ps, strPadding, "RemainingFloat",
					activity.getRemainingFloat(), m_sLineSeparator);
			}
		}
		if (fields.contains("RemainingLaborCost"))
		{
			if (activity.isNull("RemainingLaborCost"))
			{
				writeNilElement(ps, strPadding, "RemainingLaborCost", m_sLineSeparator);			
			}
			else
			{
				writeElement( ps, strPadding, "RemainingLaborCost",
					activity.getRemainingLaborCost(), m_sLineSeparator);
			}
		}
		if (fields.contains("RemainingLaborUnits"))
		{
			if (activity.isNull("RemainingLaborUnits"))
			{
				writeNilElement(ps, strPadding, "RemainingLaborUnits", m_sLineSeparator);			
			}
			else
			{
				writeElement( ps, strPadding, "RemainingLaborUnits",
					activity.getRemainingLaborUnits(), m_sLineSeparator);
			}
		}
		// The Remaining late dates are guarded and converted the same way as the Remaining early
		// dates.
		if (fields.contains("RemainingLateFinishDate"))
		{
			if (activity.isNull("RemainingLateFinishDate"))
			{
				writeNilElement(ps, strPadding, "RemainingLateFinishDate", m_sLineSeparator);			
			}
			else
			{
				writeElement( ps, strPadding, "RemainingLateFinishDate",
					processXMLDate( activity.getRemainingLateFinishDate()), m_sLineSeparator);
			}
		}
		if (fields.contains("RemainingLateStartDate"))
		{
			if (activity.isNull("RemainingLateStartDate"))
			{
				writeNilElement(ps, strPadding, "RemainingLateStartDate", m_sLineSeparator);			
			}
			else
			{
				writeElement( ps, strPadding, "RemainingLateStartDate",
					processXMLDate( activity.getRemainingLateStartDate()), m_sLineSeparator);
			}
		}
		if (fields.contains("RemainingMaterialCost"))
		{
			if (activity.isNull("RemainingMaterialCost"))
			{
				writeNilElement(ps, strPadding, "RemainingMaterialCost", m_sLineSeparator);			
			}
			else
			{
				writeElement( ps, strPadding, "RemainingMaterialCost",
					activity.getRemainingMaterialCost(), m_sLineSeparator);
			}
		}
		if (fields.contains("RemainingNonLaborCost"))
		{
			if (activity.isNull("RemainingNonLaborCost"))
			{
				writeNilElement(ps, strPadding, "RemainingNonLaborCost", m_sLineSeparator);			
			}
			else
			{
				writeElement( ps, strPadding, "RemainingNonLaborCost",
					activity.getRemainingNonLaborCost(), m_sLineSeparator);
			}
		}
		if (fields.contains("RemainingNonLaborUnits"))
		{
			if (activity.isNull("RemainingNonLaborUnits"))
			{
				writeNilElement(ps, strPadding, "RemainingNonLaborUnits", m_sLineSeparator);			
			}
			else
			{
				writeElement( ps, strPadding, "RemainingNonLaborUnits",
					activity.getRemainingNonLaborUnits(), m_sLineSeparator);
			}
		}
		if (fields.contains("RemainingTotalCost"))
		{
			if (activity.isNull("RemainingTotalCost"))
			{
				writeNilElement(ps, strPadding, "RemainingTotalCost", m_sLineSeparator);			
			}
			else
			{
				writeElement( ps, strPadding, "RemainingTotalCost",
					activity.getRemainingTotalCost(), m_sLineSeparator);
			}
		}
		if (fields.contains("RemainingTotalUnits"))
		{
			if (activity.isNull("RemainingTotalUnits"))
			{
				writeNilElement(ps, strPadding, "RemainingTotalUnits", m_sLineSeparator);			
			}
			else
			{
				writeElement( ps, strPadding, "RemainingTotalUnits",
					activity.getRemainingTotalUnits(), m_sLineSeparator);
			}
		}
		// ResumeDate and ReviewFinishDate are guarded dates converted by processXMLDate only when
		// set.
		if (fields.contains("ResumeDate"))
		{
			if (activity.isNull("ResumeDate"))
			{
				writeNilElement(ps, strPadding, "ResumeDate", m_sLineSeparator);			
			}
			else
			{
				writeElement( ps, strPadding, "ResumeDate",
					processXMLDate( activity.getResumeDate()), m_sLineSeparator);
			}
		}		
		if (fields.contains("ReviewFinishDate"))
		{
			if (activity.isNull("ReviewFinishDate"))
			{
				writeNilElement(ps, strPadding, "ReviewFinishDate", m_sLineSeparator);			
			}
			else
			{
				writeElement( ps, strPadding, "ReviewFinishDate",
					processXMLDate( activity.getReviewFinishDate()), m_sLineSeparator);
			}
		}
		// ReviewStatus uses the enum route, so its element holds getDescription() text.
		if (fields.contains("ReviewStatus"))
		{
			writeEnumElement(ps, strPadding, "ReviewStatus", activity.getReviewStatus().getDescription(), m_sLineSeparator);
		}
		
		// The Schedule group, from SchedulePercentComplete to ScheduleVarianceLaborUnits, is
		// guarded throughout and writes raw values.
		if (fields.contains("SchedulePercentComplete"))
		{
			if (activity.isNull("SchedulePercentComplete"))
			{
				writeNilElement(ps, strPadding, "SchedulePercentComplete", m_sLineSeparator);			
			}
			else
			{
				writeElement( ps, strPadding, "SchedulePercentComplete",
					activity.getSchedulePercentComplete(), m_sLineSeparator);
			}
		}
		if (fields.contains("SchedulePerformanceIndex"))
		{
			if (activity.isNull("SchedulePerformanceIndex"))
			{
				writeNilElement(ps, strPadding, "SchedulePerformanceIndex", m_sLineSeparator);			
			}
			else
			{
				writeElement( ps, strPadding, "SchedulePerformanceIndex",
					activity.getSchedulePerformanceIndex(), m_sLineSeparator);
			}
		}
		if (fields.contains("SchedulePerformanceIndexLaborUnits"))
		{
			if (activity.isNull("SchedulePerformanceIndexLaborUnits"))
			{
				writeNilElement(ps, strPadding, "SchedulePerformanceIndexLaborUnits", m_sLineSeparator);			
			}
			else
			{
				writeElement( ps, strPadding, "SchedulePerformanceIndexLaborUnits",
					activity.getSchedulePerformanceIndexLaborUnits(), m_sLineSeparator);
			}
			
		}
		if (fields.contains("ScheduleVariance"))
		{
			if (activity.isNull("ScheduleVariance"))
			{
				writeNilElement(ps, strPadding, "ScheduleVariance", m_sLineSeparator);			
			}
			else
			{
				writeElement( ps, strPadding, "ScheduleVariance",
					activity.getScheduleVariance(), m_sLineSeparator);
			}
		}
		if (fields.contains("ScheduleVarianceIndex"))
		{
			if (activity.isNull("ScheduleVarianceIndex"))
			{
				writeNilElement(ps, strPadding, "ScheduleVarianceIndex", m_sLineSeparator);			
			}
			else
			{
				writeElement( ps, strPadding, "ScheduleVarianceIndex",
					activity.getScheduleVarianceIndex(), m_sLineSeparator);
			}
		}
		if (fields.contains("ScheduleVarianceIndexLaborUnits"))
		{
			if (activity.isNull("ScheduleVarianceIndexLaborUnits"))
			{
				writeNilElement(ps, strPadding, "ScheduleVarianceIndexLaborUnits", m_sLineSeparator);			
			}
			else
			{
				writeElement( ps, strPadding, "ScheduleVarianceIndexLaborUnits",
					activity.getScheduleVarianceIndexLaborUnits(), m_sLineSeparator);
			}
		}
		if (fields.contains("ScheduleVarianceLaborUnits"))
		{
			if (activity.isNull("ScheduleVarianceLaborUnits"))
			{
				writeNilElement(ps, strPadding, "ScheduleVarianceLaborUnits", m_sLineSeparator);			
			}
			else
			{
				writeElement( ps, strPadding, "ScheduleVarianceLaborUnits",
					activity.getScheduleVarianceLaborUnits(), m_sLineSeparator);
			}
		}
		// SecondaryConstraintDate mirrors PrimaryConstraintDate: guarded and converted, then
		// followed by its constraint type written as an enum description.
		if (fields.contains("SecondaryConstraintDate"))
		{
			if (activity.isNull("SecondaryConstraintDate"))
			{
				writeNilElement(ps, strPadding, "SecondaryConstraintDate", m_sLineSeparator);			
			}
			else
			{
				writeElement( ps, strPadding, "SecondaryConstraintDate",
					processXMLDate( activity.getSecondaryConstraintDate()), m_sLineSeparator);
			}
		}
		if (fields.contains("SecondaryConstraintType"))
		{
			writeEnumElement(ps, strPadding, "SecondaryConstraintType", activity.getSecondaryConstraintType().getDescription(), m_sLineSeparator);
		}
		// StartDate is converted by processXMLDate without an isNull test, like FinishDate.
		if (fields.contains("StartDate"))
		{
			writeElement( ps, strPadding, "StartDate",
				processXMLDate( activity.getStartDate()), m_sLineSeparator);
		}
		// StartDate1Variance and StartDateVariance are guarded raw values, written through plain
		// writeElement and not processXMLDate.
		if (fields.contains("StartDate1Variance"))
		{
			if (activity.isNull("StartDate1Variance"))
			{
				writeNilElement(ps, strPadding, "StartDate1Variance", m_sLineSeparator);			
			}
			else
			{
				writeElement( ps, strPadding, "StartDate1Variance",
					activity.getStartDate1Variance(), m_sLineSeparator);
			}
		}
		if (fields.contains("StartDateVariance"))
		{
			if (activity.isNull("StartDateVariance"))
			{
				writeNilElement(ps, strPadding, "StartDateVariance", m_sLineSeparator);			
			}
			else
			{
				writeElement( ps, strPadding, "StartDateVariance",
					activity.getStartDateVariance(), m_sLineSeparator);
			}
		}
		// Status goes through writeEnumElement with its description text and no prior null test.
		if (fields.contains("Status"))
		{
			writeEnumElement(ps, strPadding, "Status", activity.getStatus().getDescription(), m_sLineSeparator);
		}
		
		// SuspendDate is a guarded date; a null value gives a nil element, and only a set value
		// reaches processXMLDate.
		if (fields.contains("SuspendDate"))
		{
			if (activity.isNull("SuspendDate"))
			{
				writeNilElement(ps, strPadding, "SuspendDate", m_sLineSeparator);			
			}
			else
			{
				writeElement( ps, strPadding, "SuspendDate",
					processXMLDate( activity.getSuspendDate()), m_sLineSeparator);
			}
		}
		// ToCompletePerformanceIndex, the two TotalCost variances and TotalFloat are all guarded
		// raw values.
		if (fields.contains("ToCompletePerformanceIndex"))
		{
			if (activity.isNull("ToCompletePerformanceIndex"))
			{
				writeNilElement(ps, strPadding, "ToCompletePerformanceIndex", m_sLineSeparator);			
			}
			else
			{
				writeElement( ps, strPadding, "ToCompletePerformanceIndex",
					activity.getToCompletePerformanceIndex(), m_sLineSeparator);
			}
		}
		if (fields.contains("TotalCost1Variance"))
		{
			if (activity.isNull("TotalCost1Variance"))
			{
				writeNilElement(ps, strPadding, "TotalCost1Variance", m_sLineSeparator);			
			}
			else
			{
				writeElement( ps, strPadding, "TotalCost1Variance",
					activity.getTotalCost1Variance(), m_sLineSeparator);
			}
		}
		if (fields.contains("TotalCostVariance"))
		{
			if (activity.isNull("TotalCostVariance"))
			{
				writeNilElement(ps, strPadding, "TotalCostVariance", m_sLineSeparator);			
			}
			else
			{
				writeElement( ps, strPadding, "TotalCostVariance",
					activity.getTotalCostVariance(), m_sLineSeparator);
			}
		}
		if (fields.contains("TotalFloat"))
		{
			if (activity.isNull("TotalFloat"))
			{
				writeNilElement(ps, strPadding, "TotalFloat", m_sLineSeparator);
			}
			else
			{
				writeElement( ps, strPadding, "TotalFloat",
					activity.getTotalFloat(), m_sLineSeparator);
			}
		}
		// Last enum block. Across the method, the enum route is used for DurationType,
		// LevelingPriority, PercentCompleteType, PrimaryConstraintType, ReviewStatus,
		// SecondaryConstraintType, Status and Type, and each one writes getDescription() text.
		if (fields.contains("Type"))
		{
			writeEnumElement(ps, strPadding, "Type", activity.getType().getDescription(), m_sLineSeparator);
		}		
		// UnitsPercentComplete is guarded and written as a raw value.
		if (fields.contains("UnitsPercentComplete"))
		{
			if (activity.isNull("UnitsPercentComplete"))
			{
				writeNilElement(ps, strPadding, "UnitsPercentComplete", m_sLineSeparator);			
			}
			else
			{
				writeElement( ps, strPadding, "UnitsPercentComplete",
					activity.getUnitsPercentComplete(), m_sLineSeparator);
			}
		}
		// WBSCode and WBSName are written directly, with no nil branch.
		if (fields.contains("WBSCode"))
		{
			writeElement( ps, strPadding, "WBSCode",
				activity.getWBSCode(), m_sLineSeparator);
		}
		if (fields.contains("WBSName"))
		{
			writeElement( ps, strPadding, "WBSName",
				activity.getWBSName(), m_sLineSeparator);
		}
		// Final block. WBSObjectId is guarded, and the method returns right after it, so an
		// element for any name not tested above is never written, even if it is in the set. If a
		// getter throws partway through, elements from earlier blocks are already on ps, so the
		// caller sees a partial record along with the exception. Write failures on ps do not
		// surface as exceptions here, since PrintStream records them for checkError().
		if (fields.contains("WBSObjectId"))
		{
			if (activity.isNull("WBSObjectId"))
			{
				writeNilElement(ps, strPadding, "WBSObjectId", m_sLineSeparator);
			}
			else
			{
				writeElement( ps, strPadding, "WBSObjectId",
					activity.getWBSObjectId(), m_sLineSeparator);
			}
		}		
	}

	/**
	 * Every name exportFields tests, in the same order as its blocks. Adding a field means adding
	 * both an entry here and a block there. A name only in this array would appear in getFieldsSet
	 * but write nothing, and a block with no entry here would be written only when a caller names
	 * that field explicitly.
	 */
	private static final String[] EXPORT_FIELDS = 
	{
		"AccountingVariance", 
		"AccountingVarianceLaborUnits",
		"ActualDuration", 
		"ActualExpenseCost",
		"ActualFinishDate",
		"ActualLaborCost",
		"ActualLaborUnits",
		"ActualMaterialCost",
		"ActualNonLaborCost",
		"ActualNonLaborUnits",
		"ActualStartDate",
		"ActualThisPeriodLaborCost",
		"ActualThisPeriodLaborUnits",
		"ActualThisPeriodMaterialCost",
		"ActualThisPeriodNonLaborCost",
		"ActualThisPeriodNonLaborUnits",
		"ActualTotalCost",
		"ActualTotalUnits",
		"AtCompletionDuration",
		"AtCompletionExpenseCost",
		"AtCompletionLaborCost",
		"AtCompletionLaborUnits",
		"AtCompletionLaborUnitsVariance",
		"AtCompletionMaterialCost",
		"AtCompletionNonLaborCost",
		"AtCompletionNonLaborUnits",
		"AtCompletionTotalCost",
		"AtCompletionTotalUnits",
		"AtCompletionVariance",
		"AutoComputeActuals",
		"Baseline1Duration",
		"Baseline1FinishDate",
		"Baseline1PlannedDuration",
		"Baseline1PlannedExpenseCost",
		"Baseline1PlannedLaborCost",
		"Baseline1PlannedLaborUnits",
		"Baseline1PlannedMaterialCost",
		"Baseline1PlannedNonLaborCost",
		"Baseline1PlannedNonLaborUnits",
		"Baseline1PlannedTotalCost",
		"Baseline1StartDate",
		"BaselineDuration",
		"BaselineFinishDate",
		"BaselinePlannedDuration",
		"BaselinePlannedExpenseCost",
		"BaselinePlannedLaborCost",
		"BaselinePlannedLaborUnits",
		"BaselinePlannedMaterialCost",
		"BaselinePlannedNonLaborCost",
		"BaselinePlannedNonLaborUnits",
		"BaselinePlannedTotalCost",
		"BaselineStartDate",
		"BudgetAtCompletion",
		"CalendarName",
		"CalendarObjectId",		
		"CostPercentComplete",
    	"CostPercentOfPlanned",
    	"CostPerformanceIndex",
    	"CostPerformanceIndexLaborUnits",
    	"CostVariance",
    	"CostVarianceIndex",
    	"CostVarianceIndexLaborUnits",
    	"CostVarianceLaborUnits",
    	"CreateDate",
    	"CreateUser",
		"DataDate",
		"Duration1Variance",
		"DurationPercentComplete",
		"DurationPercentOfPlanned",
		"DurationType",
		"DurationVariance",
		"EarlyFinishDate",
		"EarlyStartDate",
		"EarnedValueCost",
		"EarnedValueLaborUnits",
		"EstimateAtCompletionCost",
		"EstimateAtCompletionLaborUnits",
		"EstimateToComplete",
		"EstimateToCompleteLaborUnits",
		"EstimatedWeight",
		"ExpectedFinishDate",
		"ExpenseCost1Variance",
		"ExpenseCostPercentComplete",
		"ExpenseCostVariance",
		"ExternalEarlyStartDate",
		"ExternalLateFinishDate",
		"Feedback",
		"FinishDate",
		"FinishDate1Variance",
		"FinishDateVariance",
		"FloatPath",
		"FloatPathOrder",
		"FreeFloat",
		"GUID",
		"HasFutureBucketData",
		"Id",
		"IsBaseline",
		"IsCritical",
		"IsLongestPath",
		"IsNewFeedback",
		"LaborCost1Variance",
		"LaborCostPercentComplete",
    	"LaborCostVariance",
    	"LaborUnits1Variance",
    	"LaborUnitsPercentComplete",
    	"LaborUnitsVariance",
    	"LastUpdateDate",
    	"LastUpdateUser",
		"LateFinishDate",
		"LateStartDate",
		"LevelingPriority",
		"MaterialCost1Variance",
		"MaterialCostPercentComplete",
		"MaterialCostVariance",
		"Name",
		"NonLaborCost1Variance",
		"NonLaborCostPercentComplete",
		"NonLaborCostVariance",
		"NonLaborUnits1Variance",
		"NonLaborUnitsPercentComplete",
		"NonLaborUnitsVariance",
		"NotesToResources",
		"ObjectId",
		"PercentComplete",
		"PercentCompleteType",
		"PerformancePercentComplete",
		"PhysicalPercentComplete",
		"PlannedDuration",
		"PlannedExpenseCost",
		"PlannedFinishDate",
		"PlannedLaborCost",
		"PlannedLaborUnits",
		"PlannedMaterialCost",
		"PlannedNonLaborCost",
		"PlannedNonLaborUnits",
		"PlannedStartDate",
		"PlannedTotalCost",
		"PlannedTotalUnits",
		"PlannedValueCost",
		"PlannedValueLaborUnits",
		"PrimaryConstraintDate",
		"PrimaryConstraintType",
		"PrimaryResourceId",
		"PrimaryResourceName",
		"PrimaryResourceObjectId",
		"ProjectId",
		"ProjectName",
		"ProjectObjectId",
		"RemainingDuration",
		"RemainingEarlyFinishDate",
		"RemainingEarlyStartDate",
		"RemainingExpenseCost",
		"RemainingFloat",
		"RemainingLaborCost",
		"RemainingLaborUnits",
		"RemainingLateFinishDate",
		"RemainingLateStartDate",
		"RemainingMaterialCost",
		"RemainingNonLaborCost",
		"RemainingNonLaborUnits",
		"RemainingTotalCost",
		"RemainingTotalUnits",
		"ResumeDate",
		"ReviewFinishDate",
		"ReviewStatus",
		"SchedulePercentComplete",
		"SchedulePerformanceIndex",
		"SchedulePerformanceIndexLaborUnits",
		"ScheduleVariance",
		"ScheduleVarianceIndex",
		"ScheduleVarianceIndexLaborUnits",
		"ScheduleVarianceLaborUnits",
		"SecondaryConstraintDate",
		"SecondaryConstraintType",
		"StartDate",
		"StartDate1Variance",
		"StartDateVariance",
		"Status",
		"SuspendDate",
		"ToCompletePerformanceIndex",
		"TotalCost1Variance",
		"TotalCostVariance",
		"TotalFloat",
		"Type",
		"UnitsPercentComplete",
		"WBSCode",
		"WBSName",
		"WBSObjectId"
	};	

	/**
	 * Returns a fresh array the size of EXPORT_FIELDS, so a caller can reorder or overwrite
	 * entries without changing the shared static array that later calls and getFieldsSet read.
	 */
	public String[] getFields()
	{
		// Sizing from EXPORT_FIELDS.length means the copy grows automatically when a name is added
		// to the array, with nothing else to update here.
		int iNumFields = EXPORT_FIELDS.length;
		String[] fields = new String[iNumFields];
		// Copies positions 0 through iNumFields - 1 into the new array. A shallow copy is enough
		// because the entries are Strings, which cannot be altered.
		System.arraycopy( EXPORT_FIELDS, 0, fields, 0, iNumFields);
		
		return fields;
	}	

	/**
	 * Builds a new HashSet from EXPORT_FIELDS on every call, so callers can add or remove names
	 * without affecting one another. Passing the result unchanged to exportFields requests every
	 * field that method knows. A HashSet keeps no order, which does not matter because
	 * exportFields takes its order from its own code.
	 */
	public Set<String> getFieldsSet() throws BusinessObjectException
	{
		Set<String> hs = new HashSet<String>();	
		// Adds each array entry once; a name repeated in the array would collapse to a single set
		// entry.
		for (int i = 0; i< EXPORT_FIELDS.length; i++)
		{
			hs.add( EXPORT_FIELDS[i]);
		}		
		
		return hs;
	}
	
	/**
	 * Two names kept apart from EXPORT_FIELDS; neither is tested in exportFields. This is an
	 * instance field rather than a static one, so each exporter holds its own array with the same
	 * contents. The trailing comma after the last entry is legal in a Java array initializer and
	 * adds no element.
	 */
	private final String[] IGNORED_FIELDS = 
	{		
		"ActivityCodeTypesAssigned",
		"UDFTypesAssigned",
	};

	/**
	 * Returns a copy of IGNORED_FIELDS in the same way getFields copies EXPORT_FIELDS, so changes
	 * to the returned array never reach this exporter's own list.
	 */
	protected String[] getIgnoredFields() 
	{
		int iNumFields = IGNORED_FIELDS.length;
		String[] fields = new String[iNumFields];
		// System.arraycopy fills the new array from index 0 with every entry; for the two-entry
		// list, both names land at positions 0 and 1 in their original order.
		System.arraycopy( IGNORED_FIELDS, 0, fields, 0, iNumFields);
		
		return fields;
	}
}
