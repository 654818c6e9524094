/*
 * Keeps period actuals off activities that have not started. refineImportOption lets the base
 * refiner decide first and returns at once when that yields DO_NOT_IMPORT. Otherwise it looks up
 * the referenced activity's import node in the reference container and reads its Status code. It
 * downgrades the option to DO_NOT_IMPORT, with an INFO log entry, when that status maps to
 * NOT_STARTED. Any other status keeps the base option.
 */
package com.pelsavia.integration.client.xml.importer.refiners;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.bo.enm.ActivityStatus;
import com.pelsavia.integration.client.xml.importer.ImportNode;
import com.pelsavia.integration.client.xml.importer.ImportOption;
import com.pelsavia.integration.client.xml.importer.LogHelper;
import com.pelsavia.integration.client.xml.importer.XMLImportSecurityChecker;
import com.pelsavia.integration.client.xml.importer.containers.OptionContainer;
import com.pelsavia.integration.client.xml.importer.containers.ReferenceContainer;
import com.pelsavia.integration.network.NetworkException;

import java.text.MessageFormat;
import java.util.logging.Level;

public class ResourceAssignmentPeriodActualRefiner
    extends DefaultRefiner
    implements Refiner
{

    /**
     * Refine the import of business objects of this type.
     */
    @Override
    public <T extends BusinessObject> ImportOption refineImportOption(ImportOption            importOption,
                                                                      InternalBOHelper<T>   helper,
                                                                      boolean               bProjectSpecific,
                                                                      XMLImportSecurityChecker securityChecker,
                                                                      ImportNode            node,
                                                                      OptionContainer       ocontainer,
                                                                      ReferenceContainer    rcontainer)
        throws BusinessObjectException, ServerException, NetworkException
    {
        importOption = super.refineImportOption(importOption, helper,
                                                bProjectSpecific, securityChecker,
                                                node, ocontainer, rcontainer);
        if (ImportOption.DO_NOT_IMPORT == importOption)
            return importOption;

        // if the activity is not started then do not import the period actual
        ObjectId actOid = ObjectId.fromString(node.getValue("ActivityObjectId"));
        // The referenced activity may be absent from the reference container; its Status is then
        // treated as missing.
        ImportNode actNode = rcontainer.getNode("Activity", actOid);
        String sStatus = actNode != null ? actNode.getValue("Status") : null;
        // The value -1 is kept when the status is missing, empty or not numeric, or when the
        // activity is absent from the container. It is then mapped by getActivityStatus like any
        // other code.
        int iStatus = -1;
        if (sStatus != null && !sStatus.equals(""))
        {
            // A non-numeric Status is ignored here rather than failing the import, leaving the
            // code at -1.
            try { iStatus = Integer.parseInt(sStatus); } catch (NumberFormatException nfe) {}
        }
        ActivityStatus status = ActivityStatus.getActivityStatus(iStatus);
        // Only NOT_STARTED blocks the import; the test compares by identity against the value
        // getActivityStatus returns.
        if (status == ActivityStatus.NOT_STARTED)
        {
            String msg = MessageFormat.format("{0}: import option modified to \"Do Not Import\" as activity is not started.",
                                             LogHelper.getDescriptor(node, helper));
            s_logger.log(Level.INFO, msg);
            return ImportOption.DO_NOT_IMPORT;
        }
        return importOption;
    }

}
