/*
 * Filters calendars out of the import. After the inherited decision, a calendar whose Type is
 * missing, non-numeric or maps to CalendarType.NULL is skipped. A Project calendar is also skipped
 * when its ProjectObjectId does not resolve through the reference container. A helper turns the
 * Type text into a CalendarType, using null to mark non-numeric input.
 */
package com.pelsavia.integration.client.xml.importer.refiners;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.bo.enm.CalendarType;
import com.pelsavia.integration.client.xml.importer.ImportNode;
import com.pelsavia.integration.client.xml.importer.ImportOption;
import com.pelsavia.integration.client.xml.importer.LogHelper;
import com.pelsavia.integration.client.xml.importer.XMLImportSecurityChecker;
import com.pelsavia.integration.client.xml.importer.containers.OptionContainer;
import com.pelsavia.integration.client.xml.importer.containers.ReferenceContainer;
import com.pelsavia.integration.network.NetworkException;

import java.text.MessageFormat;
import java.util.logging.Level;

public class CalendarRefiner extends DefaultRefiner
                             implements Refiner
{
   @Override
   public <T extends BusinessObject> ImportOption refineImportOption(ImportOption importOption,
                                                                     InternalBOHelper<T> helper,
                                                                     boolean bProjectSpecific,
                                                                     XMLImportSecurityChecker securityChecker,
                                                                     ImportNode node,
                                                                     OptionContainer ocontainer,
                                                                     ReferenceContainer rcontainer)
                     throws BusinessObjectException, ServerException, NetworkException
   {
      // An inherited DO_NOT_IMPORT ends the checks at once.
      ImportOption option = super.refineImportOption(importOption, helper, bProjectSpecific, securityChecker, node, ocontainer, rcontainer);

      if (ImportOption.DO_NOT_IMPORT == option)
         return option;

      CalendarType type = getCalendarType(node);

      // Both a null, which the helper returns for non-numeric Type, and CalendarType.NULL count as
      // unspecified or invalid.
      if (null == type || type == CalendarType.NULL)
      {
         String msg = MessageFormat.format("{0} is not being imported as Type is not specified or invalid.", LogHelper.getDescriptor(node, helper));
         s_logger.log(Level.CONFIG, msg);
         return ImportOption.DO_NOT_IMPORT;
      }

      // Only Project calendars need a resolved project; every other valid type passes through.
      if (type == CalendarType.PROJECT)
      {
         // A null result means the calendar's project id cannot be resolved to a project in this
         // import.
         ObjectId projOid = rcontainer.getObjectId("Project", ObjectId.fromString(node.getValue("ProjectObjectId")));

         if (null == projOid)
         {
            String msg = MessageFormat.format("{0} is not being imported as it is a Project calendar which does not belong to this Project.", LogHelper.getDescriptor(node, helper));
            s_logger.log(Level.CONFIG, msg);
            return ImportOption.DO_NOT_IMPORT;
         }
      }

      return importOption;

   }

   /**
    * Returns null for a non-numeric Type; otherwise returns the CalendarType for the parsed
    * number, using -1 when Type is absent or empty.
    */
   private static CalendarType getCalendarType(ImportNode node)
   {
      String type = node.getValue("Type");
      // -1 is passed to getCalendarType when Type is absent or empty, so that case is left to the
      // enum lookup rather than rejected here.
      int iCalendarType = -1;

      if(type != null && !type.equals(""))
      {
         //Validate CalendarType
         try
         {
            iCalendarType = Integer.parseInt(type);
         }
         catch(NumberFormatException ne)
         {
            // Non-numeric type is treated as invalid
            return null;
         }
      }

      return CalendarType.getCalendarType(iCalendarType);
   }
}
