/*
 * Filters imported calendars after the base driving-reference check. A calendar is kept only when
 * its Type parses to a known, non-NULL CalendarType. A project calendar must also have a
 * ProjectObjectId that the registry can resolve. Every other case is skipped and logged at CONFIG.
 */
package com.pelsavia.integration.client.xml.importer.rule;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.bo.enm.CalendarType;
import com.pelsavia.integration.client.xml.importer.ImportDescriptions;
import com.pelsavia.integration.client.xml.importer.ImportNode;
import com.pelsavia.integration.client.xml.importer.ImportOption;
import com.pelsavia.integration.client.xml.importer.ImportPrivilegeChecker;
import com.pelsavia.integration.client.xml.importer.registry.ImportNodeRegistry;
import com.pelsavia.integration.client.xml.importer.registry.ImportOptionResolver;
import com.pelsavia.integration.network.NetworkException;

import java.text.MessageFormat;
import java.util.logging.Level;

public class CalendarImportRule extends BaseImportRule implements
		ImportStrategy
{
	/**
	 * Missing or blank Type is passed as -1 to CalendarType.getCalendarType. Text that is not an
	 * integer, such as "abc", returns null directly. checkOption treats both a null result and
	 * NULL as invalid.
	 */
	private static CalendarType getCalendarType(ImportNode imported)
	{
		String typeString = imported.getValue("Type");
		int typeInt = -1;
		if (typeString != null && !typeString.equals(""))
		{
			try
			{
				typeInt = Integer.parseInt(typeString);
			} catch (NumberFormatException e)
			{
				return null;
			}
		}
		return CalendarType.getCalendarType(typeInt);
	}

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
		if (ImportOption.DO_NOT_IMPORT == rc)
		{
			return rc;
		}

		CalendarType calType = CalendarImportRule.getCalendarType(imported);
		// Example: Type "abc" gives null and goes to the invalid branch with the "not specified or
		// invalid" message.
		if (calType != null && calType != CalendarType.NULL)
		{
			// A project calendar is kept only if its project is in the registry.
			if (calType == CalendarType.PROJECT)
			{
				ObjectId oid = ObjectId.fromString(imported.getValue("ProjectObjectId"));
				if (registry.resolveId("Project", oid) == null) {
					String msg = MessageFormat
							.format("{0} is not being imported as it is a Project calendar which does not belong to this Project.",
									ImportDescriptions.describe(imported, bo));
					logger.log(Level.CONFIG, msg);
					return ImportOption.DO_NOT_IMPORT;
				}
			}

			// This equals rc here, because the base returns either the option or DO_NOT_IMPORT.
			return option;
		} else
		{
			String msg = MessageFormat
					.format("{0} is not being imported as Type is not specified or invalid.",
							ImportDescriptions.describe(imported, bo));
			logger.log(Level.CONFIG, msg);
			return ImportOption.DO_NOT_IMPORT;
		}
	}
}
