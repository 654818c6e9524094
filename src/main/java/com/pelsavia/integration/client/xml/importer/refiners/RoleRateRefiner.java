/*
 * Promotes KEEP_EXISTING to UPDATE_EXISTING for a role rate whose role the reference container
 * records as created, and logs the change at INFO. Every other option, DO_NOT_IMPORT included, is
 * returned exactly as the base refiner produced it.
 */
package com.pelsavia.integration.client.xml.importer.refiners;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.bo.helper.BOHelperMap;
import com.pelsavia.integration.client.xml.importer.ImportNode;
import com.pelsavia.integration.client.xml.importer.ImportOption;
import com.pelsavia.integration.client.xml.importer.LogHelper;
import com.pelsavia.integration.client.xml.importer.XMLImportSecurityChecker;
import com.pelsavia.integration.client.xml.importer.containers.OptionContainer;
import com.pelsavia.integration.client.xml.importer.containers.ReferenceContainer;
import com.pelsavia.integration.network.NetworkException;

import java.text.MessageFormat;
import java.util.logging.Level;

public class RoleRateRefiner extends DefaultRefiner implements Refiner {
  /**
   * Refine the import of business objects of this type.
   */
  @Override
  public <T extends BusinessObject> ImportOption refineImportOption(ImportOption importOption, InternalBOHelper<T> helper,
    boolean bProjectSpecific, XMLImportSecurityChecker securityChecker, ImportNode node, OptionContainer ocontainer,
    ReferenceContainer rcontainer) throws BusinessObjectException, ServerException, NetworkException {
    importOption = super.refineImportOption(importOption, helper, bProjectSpecific, securityChecker, node, ocontainer,
      rcontainer);
    // The RoleObjectId must yield a non-null ObjectId with a created entry under Role. For
    // example, KEEP_EXISTING becomes UPDATE_EXISTING when getObjectIdCreated returns an id, while
    // a role with no created entry keeps KEEP_EXISTING.
    if (ImportOption.KEEP_EXISTING == importOption) {
      ObjectId roleObjectId = ObjectId.fromString(node.getValue("RoleObjectId"));
      if ((roleObjectId != null) && (rcontainer.getObjectIdCreated("Role", roleObjectId) != null)) {
        ImportNode roleNode = rcontainer.getNode("Role", roleObjectId);
        s_logger.log(Level.INFO, MessageFormat.format("Changing import option on {0} to update existing as {1} was created.",
          LogHelper.getDescriptor(node, helper), LogHelper.getDescriptor(roleNode, (InternalBOHelper) BOHelperMap.getBOHelper("Role"))));
        importOption = ImportOption.UPDATE_EXISTING;
      }
    }

    return importOption;
  }

}
