/*
 * Writes an activity period actual record as XML child elements, one per requested field, by
 * overriding hooks of the same-named exporter in the objects package. writeBusinessObject casts
 * the business object to ActivityPeriodActual and walks a fixed series of if-blocks, so output
 * order follows the code rather than the requested set. Money fields go through writeCostElement,
 * quantities through writeUnitElement, dates through formatDateTime and identifiers through
 * writeObjectIdElement. Most value fields turn an unset value into a nil element.
 * getSupportedFields exposes the names in FIELD_NAMES, and getIgnoredFields reports none.
 */
package com.pelsavia.integration.client.xml.exporter.objects2;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ActivityPeriodActual;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

public class ActivityPeriodActualExporter extends
		com.pelsavia.integration.client.xml.exporter.objects.ActivityPeriodActualExporter {

	public ActivityPeriodActualExporter(Session session, SpacingCache sc) {
		super(session, sc);
	}

	@Override
	protected ObjectId getObjectId(BusinessObject bo)
			throws BusinessObjectException {
		// The local variable name differs from the one in writeBusinessObject, but the cast is the
		// same. Any other business object type fails here with ClassCastException.
		ActivityPeriodActual actualactivityperiod = (ActivityPeriodActual) bo;
		return actualactivityperiod.getObjectId();
	}

	@Override
	protected String getElementName() {
		// Element name this exporter returns for each period actual record.
		return "ActivityPeriodActual";
	}

	@Override
	protected void writeBusinessObject(PrintStream ps, BusinessObject bo,
			Set<String> fields, String strPadding) throws ServerException,
			NetworkException, BusinessObjectException {
		// Each block below is independent: a field is written only if its exact name is in fields.
		// A requested name with no block here is silently skipped.
		ActivityPeriodActual activityperiodactual = (ActivityPeriodActual) bo;
		// ActivityObjectId, FinancialPeriodObjectId, IsBaseline and ProjectObjectId are written
		// without an isNull check, so each produces a value element whenever it is requested.
		if (fields.contains("ActivityObjectId"))
			writeObjectIdElement(ps, strPadding, "ActivityObjectId",
					activityperiodactual.getActivityObjectId(), lineSeparator);
		// Cost amounts are written with writeCostElement, and quantities such as ActualLaborUnits
		// with writeUnitElement. In both cases a value reported unset by isNull becomes a nil
		// element instead.
		if (fields.contains("ActualExpenseCost")) {
			if (activityperiodactual.isNull("ActualExpenseCost"))
				writeNilElement(ps, strPadding, "ActualExpenseCost", lineSeparator);
			else
				writeCostElement(ps, strPadding, "ActualExpenseCost",
						activityperiodactual.getActualExpenseCost(),
						lineSeparator);
		}
		if (fields.contains("ActualLaborCost")) {
			if (activityperiodactual.isNull("ActualLaborCost"))
				writeNilElement(ps, strPadding, "ActualLaborCost", lineSeparator);
			else
				writeCostElement(ps, strPadding, "ActualLaborCost",
						activityperiodactual.getActualLaborCost(),
						lineSeparator);
		}
		if (fields.contains("ActualLaborUnits")) {
			if (activityperiodactual.isNull("ActualLaborUnits"))
				writeNilElement(ps, strPadding, "ActualLaborUnits", lineSeparator);
			else
				writeUnitElement(ps, strPadding, "ActualLaborUnits",
						activityperiodactual.getActualLaborUnits(),
						lineSeparator);
		}
		if (fields.contains("ActualMaterialCost")) {
			if (activityperiodactual.isNull("ActualMaterialCost"))
				writeNilElement(ps, strPadding, "ActualMaterialCost", lineSeparator);
			else
				writeCostElement(ps, strPadding, "ActualMaterialCost",
						activityperiodactual.getActualMaterialCost(),
						lineSeparator);
		}
		if (fields.contains("ActualNonLaborCost")) {
			if (activityperiodactual.isNull("ActualNonLaborCost"))
				writeNilElement(ps, strPadding, "ActualNonLaborCost", lineSeparator);
			else
				writeCostElement(ps, strPadding, "ActualNonLaborCost",
						activityperiodactual.getActualNonLaborCost(),
						lineSeparator);
		}
		if (fields.contains("ActualNonLaborUnits")) {
			if (activityperiodactual.isNull("ActualNonLaborUnits"))
				writeNilElement(ps, strPadding, "ActualNonLaborUnits", lineSeparator);
			else
				writeUnitElement(ps, strPadding, "ActualNonLaborUnits",
						activityperiodactual.getActualNonLaborUnits(),
						lineSeparator);
		}
		// formatDateTime turns the date into text before it is written as a string element. A null
		// date takes the nil branch and is never formatted.
		if (fields.contains("CreateDate")) {
			if (activityperiodactual.isNull("CreateDate"))
				writeNilElement(ps, strPadding, "CreateDate", lineSeparator);
			else
				writeStringElement(ps, strPadding, "CreateDate", formatDateTime(
						activityperiodactual.getCreateDate()),
						lineSeparator);
		}
		if (fields.contains("CreateUser")) {
			if (activityperiodactual.isNull("CreateUser"))
				writeNilElement(ps, strPadding, "CreateUser", lineSeparator);
			else
				writeStringElement(ps, strPadding, "CreateUser",
						activityperiodactual.getCreateUser(), lineSeparator);
		}
		// Earned value and planned value each come in a cost form and a labor units form, written
		// with the cost writer and the unit writer respectively.
		if (fields.contains("EarnedValueCost")) {
			if (activityperiodactual.isNull("EarnedValueCost"))
				writeNilElement(ps, strPadding, "EarnedValueCost", lineSeparator);
			else
				writeCostElement(ps, strPadding, "EarnedValueCost",
						activityperiodactual.getEarnedValueCost(),
						lineSeparator);
		}
		if (fields.contains("EarnedValueLaborUnits")) {
			if (activityperiodactual.isNull("EarnedValueLaborUnits"))
				writeNilElement(ps, strPadding, "EarnedValueLaborUnits", lineSeparator);
			else
				writeUnitElement(ps, strPadding, "EarnedValueLaborUnits",
						activityperiodactual.getEarnedValueLaborUnits(),
						lineSeparator);
		}
		if (fields.contains("FinancialPeriodObjectId"))
			writeObjectIdElement(ps, strPadding, "FinancialPeriodObjectId",
					activityperiodactual.getFinancialPeriodObjectId(),
					lineSeparator);
		if (fields.contains("IsBaseline"))
			writeBooleanElement(ps, strPadding, "IsBaseline",
					activityperiodactual.getIsBaseline(), lineSeparator);
		if (fields.contains("LastUpdateDate")) {
			if (activityperiodactual.isNull("LastUpdateDate"))
				writeNilElement(ps, strPadding, "LastUpdateDate", lineSeparator);
			else
				writeStringElement(ps, strPadding, "LastUpdateDate",
						formatDateTime(activityperiodactual.getLastUpdateDate()),
						lineSeparator);
		}
		if (fields.contains("LastUpdateUser")) {
			if (activityperiodactual.isNull("LastUpdateUser"))
				writeNilElement(ps, strPadding, "LastUpdateUser", lineSeparator);
			else
				writeStringElement(ps, strPadding, "LastUpdateUser",
						activityperiodactual.getLastUpdateUser(), lineSeparator);
		}
		if (fields.contains("PlannedValueCost")) {
			if (activityperiodactual.isNull("PlannedValueCost"))
				writeNilElement(ps, strPadding, "PlannedValueCost", lineSeparator);
			else
				writeCostElement(ps, strPadding, "PlannedValueCost",
						activityperiodactual.getPlannedValueCost(),
						lineSeparator);
		}
		if (fields.contains("PlannedValueLaborUnits")) {
			if (activityperiodactual.isNull("PlannedValueLaborUnits"))
				writeNilElement(ps, strPadding, "PlannedValueLaborUnits", lineSeparator);
			else
				writeUnitElement(ps, strPadding, "PlannedValueLaborUnits",
						activityperiodactual.getPlannedValueLaborUnits(),
						lineSeparator);
		}
		if (fields.contains("ProjectObjectId"))
			writeObjectIdElement(ps, strPadding, "ProjectObjectId",
					activityperiodactual.getProjectObjectId(), lineSeparator);
		// WBSObjectId is the only identifier in this method checked with isNull, so an unset WBS
		// link yields a nil element rather than an object id element.
		if (fields.contains("WBSObjectId")) {
			if (activityperiodactual.isNull("WBSObjectId"))
				writeNilElement(ps, strPadding, "WBSObjectId", lineSeparator);
			else
				writeObjectIdElement(ps, strPadding, "WBSObjectId", 
						activityperiodactual.getWBSObjectId(), lineSeparator);
		}
	}

	/**
	 * The 19 supported names, in alphabetical order, which matches the order of the blocks in
	 * writeBusinessObject. A new field needs an entry here and a block there.
	 */
	private final static String FIELD_NAMES[] = { "ActivityObjectId",
			"ActualExpenseCost", "ActualLaborCost", "ActualLaborUnits",
			"ActualMaterialCost", "ActualNonLaborCost",
			"ActualNonLaborUnits", "CreateDate", "CreateUser",
			"EarnedValueCost", "EarnedValueLaborUnits",
			"FinancialPeriodObjectId", "IsBaseline", "LastUpdateDate",
			"LastUpdateUser", "PlannedValueCost", "PlannedValueLaborUnits",
			"ProjectObjectId", "WBSObjectId" };

	@Override
	public Set<String> getSupportedFields() throws BusinessObjectException {
		// Builds a fresh set from all 19 names on each call, so callers can modify the result
		// without changing what later calls return.
		Set<String> hs = new HashSet<>();
		for (int i = 0; i < FIELD_NAMES.length; i++) {
			hs.add(FIELD_NAMES[i]);
		}
		return hs;
	}

	@Override
	protected String[] getIgnoredFields() {
		// No field is excluded for this type.
		return new String[0];
	}

}
