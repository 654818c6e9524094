/*
 * Filters and adjusts the import option of resource rates after the base refiner has run. A rate
 * tied to a shift period is skipped when that period has no mapped id in the reference container.
 * A rate without a shift period is skipped when its resource carries a non-empty ShiftObjectId. A
 * surviving KEEP_EXISTING becomes UPDATE_EXISTING when the reference container records the rate's
 * resource as created.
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

/**
 * Rate refiner class.
 * 
 */
public class ResourceRateRefiner extends DefaultRefiner implements Refiner {
  /**
   * Refine the import of business objects of this type.
   * 
   */
  @Override
  public <T extends BusinessObject> ImportOption refineImportOption(ImportOption importOption, InternalBOHelper<T> helper,
    boolean bProjectSpecific, XMLImportSecurityChecker securityChecker, ImportNode node, OptionContainer ocontainer,
    ReferenceContainer rcontainer) throws BusinessObjectException, ServerException, NetworkException {
    importOption = super.refineImportOption(importOption, helper, bProjectSpecific, securityChecker, node, ocontainer,
      rcontainer);
    if (ImportOption.DO_NOT_IMPORT == importOption)
      return importOption;

    // if the resource rate references a shift period that is not found
    // then don't import the resource rate
    ObjectId shiftPeriodOid = ObjectId.fromString(node.getValue("ShiftPeriodObjectId"));

    // ObjectId.fromString produced an id, so the rate is bound to a shift period and must resolve
    // through the ShiftPeriod entries.
    if (shiftPeriodOid != null) { // a shift period objectid is present
      ObjectId dbShiftPeriodOid = rcontainer.getObjectId("ShiftPeriod", shiftPeriodOid);
      if (dbShiftPeriodOid == null) {
        String msg = MessageFormat.format("{0} is not imported as its reference of ShiftPeriodObjectId '{1}' is not found.",
          LogHelper.getDescriptor(node, helper), shiftPeriodOid.toString());
        s_logger.config(msg);
        return ImportOption.DO_NOT_IMPORT;
      }
    }
    else {
      // Without a shift period, the rate's resource node is read from the reference container to
      // check whether that resource is on a shift.
      ObjectId rsrcObjId = ObjectId.fromString(node.getValue("ResourceObjectId"));
      ImportNode rsrcNode = rcontainer.getNode("Resource", rsrcObjId);
      // A resource rate without a shift period is not imported when its resource has a shift
      String shiftId = rsrcNode.getValue("ShiftObjectId");
      if (shiftId != null && shiftId.length() > 0)
        return ImportOption.DO_NOT_IMPORT;
    }
    // Example: the base refiner returns KEEP_EXISTING and getObjectIdCreated has an id for the
    // rate's resource, so the option becomes UPDATE_EXISTING and the change is logged at INFO.
    if (ImportOption.KEEP_EXISTING == importOption) {
      ObjectId resourceObjectId = ObjectId.fromString(node.getValue("ResourceObjectId"));
      if ((resourceObjectId != null) && (rcontainer.getObjectIdCreated("Resource", resourceObjectId) != null)) {
        ImportNode resourceNode = rcontainer.getNode("Resource", resourceObjectId);
        s_logger.log(Level.INFO, MessageFormat.format("Changing import option on {0} to update existing as {1} was created.",
          LogHelper.getDescriptor(node, helper), LogHelper.getDescriptor(resourceNode, (InternalBOHelper) BOHelperMap.getBOHelper("Resource"))));
        importOption = ImportOption.UPDATE_EXISTING;
      }
    }
    return importOption;
  }

}
