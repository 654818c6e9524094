/*
 * Filters resource shift nodes after the base driving-reference check. A node that names a
 * ShiftPeriod is skipped when the registry cannot resolve that period. A node without one is
 * skipped when its Resource already has a ShiftObjectId. A surviving KEEP_EXISTING option becomes
 * UPDATE_EXISTING when the registry records the Resource as created during this import.
 */
package com.pelsavia.integration.client.xml.importer.rule;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.bo.helper.BOHelperMap;
import com.pelsavia.integration.client.xml.importer.ImportDescriptions;
import com.pelsavia.integration.client.xml.importer.ImportNode;
import com.pelsavia.integration.client.xml.importer.ImportOption;
import com.pelsavia.integration.client.xml.importer.ImportPrivilegeChecker;
import com.pelsavia.integration.client.xml.importer.registry.ImportNodeRegistry;
import com.pelsavia.integration.client.xml.importer.registry.ImportOptionResolver;
import com.pelsavia.integration.network.NetworkException;

import java.text.MessageFormat;
import java.util.logging.Level;

public class ResourceShiftImportRule extends BaseImportRule implements ImportStrategy
{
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
        if ( ImportOption.DO_NOT_IMPORT == rc)
        {
            return rc;
        }
        
        // Don't import if the referenced ShiftPeriod is not found.
        ObjectId oid = ObjectId.fromString(imported.getValue("ShiftPeriodObjectId"));
        // A null id here takes the else branch, which checks the resource's own shift instead.
        if (oid != null) {
            ImportNodeRegistry resourceSheet = registry;
            if (resourceSheet.resolveId("ShiftPeriod", oid) == null )
            {
                String msg = MessageFormat.format("{0} is not imported as its reference of ShiftPeriodObjectId '{1}' is not found.",
                        ImportDescriptions.describe(imported, bo),
                        oid.toString());
                
                // logger.config logs at the CONFIG level, the same level the other rules use for
                // skipped nodes.
                logger.config(msg);
                
                return ImportOption.DO_NOT_IMPORT;
            }
        }
        else {
            // Without ShiftPeriodObjectId, only import when the resource has no shift.
            oid = ObjectId.fromString(imported.getValue("ResourceObjectId"));
            // The Resource node is looked up in the registry by ResourceObjectId. If it has a
            // non-empty ShiftObjectId, the node is skipped without a log message.
            ImportNode shiftNode = registry.findNode("Resource", oid);
            String shiftOid = shiftNode.getValue("ShiftObjectId");
            if (shiftOid != null && shiftOid.length() > 0)
            {
                return ImportOption.DO_NOT_IMPORT;
            }
        }

        // If the Resource was created by this import, update instead of keeping existing.
        if (ImportOption.KEEP_EXISTING == rc) {
            oid = ObjectId.fromString(imported.getValue("ResourceObjectId"));
	        if (oid != null) {
	        	ImportNodeRegistry resourceSheet = registry;
	        	// A non-null result means this import created the Resource, which is the only case
	        	// that changes the option.
	        	if (resourceSheet.findCreatedId("Resource", oid) != null) {
	        		ImportNode resourceNode = registry.findNode("Resource", oid);
	        		
	        		// This helper is used only to describe the resource in the log message.
	        		InternalBOHelper helper = (InternalBOHelper)BOHelperMap.getBOHelper("Resource");
	                String msg = MessageFormat.format("Changing import option on {0} to update existing as {1} was created.",
	                        ImportDescriptions.describe(imported, bo),
	                        ImportDescriptions.describe(resourceNode, helper));
					logger.log(Level.INFO, msg);
	                return ImportOption.UPDATE_EXISTING;
	            }
	        }
        }
        
        // The base result, unchanged when none of the cases above applied.
        return rc;
    }

}
