/*
 * Decides whether an incoming calendar node may be imported once the base handler has decided. A
 * DO_NOT_IMPORT from the base handler is returned at once. Otherwise the node's Type field is
 * parsed into a CalendarType, and a type that cannot be read or is unset skips the node. A project
 * calendar is kept only when its ProjectObjectId maps to a new id in the node tracker. Every
 * accepted node gets back the caller's importOption, not the base handler's result.
 */
package com.pelsavia.integration.client.xml.importer.validation;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.bo.enm.CalendarType;
import com.pelsavia.integration.client.xml.importer.ImportLogUtil;
import com.pelsavia.integration.client.xml.importer.ImportNode;
import com.pelsavia.integration.client.xml.importer.ImportOption;
import com.pelsavia.integration.client.xml.importer.PrivilegeChecker;
import com.pelsavia.integration.client.xml.importer.tracking.ImportNodeTracker;
import com.pelsavia.integration.client.xml.importer.tracking.ImportOptionStore;
import com.pelsavia.integration.network.NetworkException;

import java.text.MessageFormat;
import java.util.logging.Level;

public class CalendarValidator extends BaseImportHandler implements ImportRule
{
    /**
     * Turns the Type field into a CalendarType and returns null for non-numeric text. A missing or
     * empty field keeps the sentinel -1, which is passed to getCalendarType as is, so the caller's
     * null and NULL check decides what that lookup yields.
     */
    private static CalendarType parseType(ImportNode node)
    {
        String type = node.getValue("Type");
        int iCalendarType = -1;
        if (type != null && !type.equals(""))
        {
        	try
        	{
        		// For example "3" parses to 3, while "abc" throws NumberFormatException and ends
        		// in the catch below with a null result.
        		iCalendarType = Integer.parseInt(type);
        	}
        	catch(NumberFormatException e)
        	{
        		// a non-numeric type is treated as invalid
        		return null;
        	}
        }
        
        return CalendarType.getCalendarType(iCalendarType);        
    }

    /**
     * If node is a project calendar it is only matchable if referenced project is selected.
     */
    @Override
    public <T extends BusinessObject> ImportOption getImportOption(ImportOption importOption,
                                                                   InternalBOHelper<T> helper,
                                                                   boolean bProjectSpecific,
                                                                   PrivilegeChecker securityChecker,
                                                                   ImportNode node,
                                                                   ImportOptionStore ocontainer,
                                                                   ImportNodeTracker rcontainer)
    throws
    BusinessObjectException,
    ServerException,
    NetworkException
    {
        ImportOption option = super.getImportOption(importOption, helper, bProjectSpecific, securityChecker, node, ocontainer, rcontainer);
        if (ImportOption.DO_NOT_IMPORT == option)
        {
            return option;
        }

        CalendarType type = parseType(node);
        // Both null (non-numeric Type) and CalendarType.NULL are rejected, so a node without a
        // usable type is never imported.
        if (type == null || type == CalendarType.NULL)
        {
            String msg = MessageFormat.format("{0} is not being imported as Type is not specified or invalid.",
                                              ImportLogUtil.describeNode(node, helper));
            LOG.log(Level.CONFIG, msg);
            return ImportOption.DO_NOT_IMPORT;
        }

        if (type == CalendarType.PROJECT)
        {
            // getNewId returns null when the referenced project has no mapped id in this import;
            // the node is then logged as a calendar of another project and skipped.
            ObjectId projOid = rcontainer.getNewId("Project", ObjectId.fromString(node.getValue("ProjectObjectId")));
            if (projOid == null)
            {
                String msg = MessageFormat.format("{0} is not being imported as it is a Project calendar which does not belong to this Project.",
                                                  ImportLogUtil.describeNode(node, helper));
                LOG.log(Level.CONFIG, msg);
                return ImportOption.DO_NOT_IMPORT;
            }
        }

        // Returns the caller's importOption rather than option; the two differ only when the base
        // handler changed it to something other than DO_NOT_IMPORT.
        return importOption;
    }
}
