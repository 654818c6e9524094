/*
 * Abstract import rule that drops a node whose parent reference points at a parent that is missing
 * from the import or excluded from it. Subclasses name the reference field through getFieldName.
 * The parent is looked up under helper's class name, so parent and child are the same business
 * object type. The base handler's getImportOption decides only when the reference is empty, or
 * when it resolves to a parent not marked DO_NOT_IMPORT.
 */
package com.pelsavia.integration.client.xml.importer.validation;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.xml.importer.ImportLogUtil;
import com.pelsavia.integration.client.xml.importer.ImportNode;
import com.pelsavia.integration.client.xml.importer.ImportOption;
import com.pelsavia.integration.client.xml.importer.PrivilegeChecker;
import com.pelsavia.integration.client.xml.importer.XMLImporter;
import com.pelsavia.integration.client.xml.importer.tracking.ImportNodeTracker;
import com.pelsavia.integration.client.xml.importer.tracking.ImportOptionStore;
import com.pelsavia.integration.network.NetworkException;

import java.text.MessageFormat;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * If the reference to the parent object is not null then the parent's import option must not be DO_NOT_IMPORT.
 */
public abstract class ParentReferenceValidator extends BaseImportHandler implements ImportRule
{
    /**
     * Logger under the XMLImporter name, set in the static block at the end, so these warnings go
     * to the importer's log.
     */
    private static final Logger logger;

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
        // An incoming DO_NOT_IMPORT skips the parent checks but still passes through the base
        // handler at the end.
        if (ImportOption.DO_NOT_IMPORT != importOption)
        {
            String fieldName = getFieldName();
            String fieldValue = node.getValue(fieldName);
            // A null or empty reference means there is no parent to check, so only the base
            // handler judges the node.
            if (fieldValue != null && fieldValue.length() > 0)
            {
                // The raw XML id is kept here; it is translated through the tracker, and the same
                // raw id is the key into the option store below.
                ObjectId parentObjectId = ObjectId.fromString(fieldValue);
                
                // does the parent exist?  If so, then include it.
                if(rcontainer.getNewId(helper.getClassName(), parentObjectId) == null)
                {
                    String msg = MessageFormat
                        .format("Unresolved parent reference {0} found when importing {1}", parentObjectId.toString(), ImportLogUtil.describeNode(node, helper));
                    logger.log(Level.WARNING, msg);

                    // remove the unmatched, unimported reference to the parent object.
                    node.removeField(fieldName);

                    // don't import this child node as we can't find the associated parent.
                    return ImportOption.DO_NOT_IMPORT;
                }
                
                // has the parent been marked as do not import?  If so, then do not import this child either.
                ImportOption parentImportOption = ocontainer.getOption(helper.getClassName(), parentObjectId);
                // The parent has a mapped id, but its own option is DO_NOT_IMPORT, so the child
                // follows it. Unlike the unresolved case, the reference field stays on the node.
                if (ImportOption.DO_NOT_IMPORT == parentImportOption)
                {
                    String msg = MessageFormat
                        .format("Import option is being set to do not import for {0} as parent with objectId {1} was not imported.",
                                helper.getClassName(),
                                parentObjectId);
                    logger.log(Level.WARNING, msg);

                    return ImportOption.DO_NOT_IMPORT;
                }
            }
        }

        // Reached when there is no parent reference, when the parent resolved and is imported, or
        // when the incoming option was already DO_NOT_IMPORT.
        return super.getImportOption(importOption, helper, bProjectSpecific, securityChecker, node, ocontainer, rcontainer);
    }

    /**
     * @return Name of references field to check.
     */
    abstract String getFieldName();

    static
    {
        logger = Logger.getLogger(XMLImporter.class.getName());
    }
}
