/*
 * Decides whether an activity-linked imported node is imported. Its base driving-reference check
 * runs first. It then reads the Status of the Activity that the node's ActivityObjectId points to
 * in the registry, and drops the node when that activity is not started. Otherwise the node keeps
 * its option only if at least one of the actual, earned value or planned value fields holds a
 * non-zero value.
 */
package com.pelsavia.integration.client.xml.importer.rule;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.bo.enm.ActivityStatus;
import com.pelsavia.integration.client.xml.importer.ImportDescriptions;
import com.pelsavia.integration.client.xml.importer.ImportNode;
import com.pelsavia.integration.client.xml.importer.ImportOption;
import com.pelsavia.integration.client.xml.importer.ImportPrivilegeChecker;
import com.pelsavia.integration.client.xml.importer.registry.ImportNodeRegistry;
import com.pelsavia.integration.client.xml.importer.registry.ImportOptionResolver;
import com.pelsavia.integration.network.NetworkException;

import java.math.BigDecimal;
import java.text.MessageFormat;
import java.util.logging.Level;

public class ActivityImportRule extends BaseImportRule implements ImportStrategy {

	/**
	 * Fields scanned by checkOption. The first one with a non-blank value that is not numerically
	 * zero keeps the node; non-numeric text also keeps it.
	 */
	private static final String[] actualCostFields = new String[]{
		"ActualExpenseCost",
		"ActualLaborCost",
		"ActualLaborUnits",
	    "ActualNonLaborCost",
	    "ActualNonLaborUnits",
	    "EarnedValueCost",
	    "EarnedValueLaborUnits",
	    "PlannedValueCost",
	    "PlannedValueLaborUnits"
	};
	
	public ImportOption checkOption(ImportOption option,
			InternalBOHelper bo,
			boolean hasBaselineProjectOid,
			ImportPrivilegeChecker privilegeChecker,
			ImportNode imported,
			ImportOptionResolver optionResolver,
			ImportNodeRegistry registry)
			throws BusinessObjectException, ServerException, NetworkException
	{
		ImportOption rc = super.checkOption(option, bo, hasBaselineProjectOid, privilegeChecker, imported, optionResolver, registry);
		// The base rule has already logged why the node is skipped.
		if ( ImportOption.DO_NOT_IMPORT == rc)
		{
			return rc;
		}

		// Status comes from the registry's Activity node, not from the imported node itself.
		ObjectId oid = ObjectId.fromString(imported.getValue("ActivityObjectId"));
		String statusString = registry.findNode("Activity", oid).getValue("Status");
		// Stays -1 when Status is missing, blank or not an integer, because the empty catch
		// ignores the parse error. That -1 is then passed to getActivityStatus like any other
		// code.
		int statusInt = -1;
		if (statusString != null && !statusString.equals(""))
		{
			try
			{
				statusInt = Integer.parseInt(statusString);
			} catch (NumberFormatException e){}
		}		
		if (ActivityStatus.getActivityStatus(statusInt) == ActivityStatus.NOT_STARTED)		{
			String msg = MessageFormat.format(
					"{0}: import option modified to \"Do Not Import\" as activity is not started.",
					ImportDescriptions.describe(imported, bo));
			logger.log(Level.INFO, msg);
			return ImportOption.DO_NOT_IMPORT;
		}
		else {		
			// Import only when at least one of the fields has a non-zero value.
			for (String field: ActivityImportRule.actualCostFields) {
				String value = imported.getValue(field);
				if (value != null) {
					String trimmed = value.trim();
					// This is a numeric comparison, so "0.00" counts as zero. Blank values count as
					// zero; values that are not numbers count as non-zero.
					if (trimmed.length() > 0 && !isZero(trimmed)) {
						// At this point rc equals the incoming option. Example: ActualLaborUnits
						// "0.00" is skipped as zero, and EarnedValueCost "12.5" returns here.
						return rc;
					}
				}
			}
			
			// Reached only when every listed field is absent, blank or numerically zero, for
			// example when none of them is present at all.
			String msg = MessageFormat.format(
					"{0} import option modified to \"Do Not Import\" as all fields have zero values",
					ImportDescriptions.describe(imported, bo));
			logger.log(Level.INFO, msg);
			return ImportOption.DO_NOT_IMPORT;
		}
	}

	/**
	 * BigDecimal compares numerically, so "0", "0.00" and "-0" all give signum 0. It rejects
	 * surrounding spaces, which is why the caller trims first. Unparsable text returns false, so
	 * checkOption treats it as non-zero.
	 */
	private static boolean isZero(String value) {
		try {
			return new BigDecimal(value).signum() == 0;
		} catch (NumberFormatException e) {
			return false;
		}
	}
}
