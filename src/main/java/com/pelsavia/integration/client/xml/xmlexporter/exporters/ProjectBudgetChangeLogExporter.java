/*
 * Writes the body of a ProjectBudgetChangeLog element as XML. writeBody casts the object and
 * writes one child for each requested name among the seventeen in fieldNames, using inherited
 * writers for cost, string, boolean, object id and formatted dates. Amount, the two audit dates
 * and WBSObjectId are checked with isNull and written as nil elements when unset.
 * getSupportedFields returns those names, and getTagName supplies the enclosing element's name.
 */
package com.pelsavia.integration.client.xml.xmlexporter.exporters;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ProjectBudgetChangeLog;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

public class ProjectBudgetChangeLogExporter
        extends com.pelsavia.integration.client.xml.xmlexporter.objects.ProjectBudgetChangeLogExporter {
   public ProjectBudgetChangeLogExporter(Session session, XMLFormatter xmlformatter) {
      super(session, xmlformatter);
   }

   @Override
   protected String getTagName() {
      return "ProjectBudgetChangeLog";
   }

   @Override
   protected void writeBody(PrintStream ps, BusinessObject businessobject, Set<String> fields, String strPadding)
           throws ServerException, NetworkException, BusinessObjectException {
      // The cast throws ClassCastException for any other BusinessObject, before output starts.
      ProjectBudgetChangeLog projectbudgetchangelog = (ProjectBudgetChangeLog) businessobject;
      // Blocks run only for names in fields, in this fixed order. For example, {"Status",
      // "Amount"} writes Amount before Status. An unset Amount becomes a nil element; otherwise it
      // goes through writeCostElement, so its formatting comes from the inherited cost writer.
      if (fields.contains("Amount")) {
         if (projectbudgetchangelog.isNull("Amount")) {
            writeNilElement(ps, strPadding, "Amount", this.lineSeparator);
         } else {
            writeCostElement(ps, strPadding, "Amount", projectbudgetchangelog.getAmount(), this.lineSeparator);
         }
      }

      if (fields.contains("ChangeNumber")) {
         writeStringElement(ps, strPadding, "ChangeNumber", projectbudgetchangelog.getChangeNumber(), this.lineSeparator);
      }

      if (fields.contains("CreateDate")) {
         if (projectbudgetchangelog.isNull("CreateDate")) {
            writeNilElement(ps, strPadding, "CreateDate", this.lineSeparator);
         } else {
            writeStringElement(ps, strPadding, "CreateDate", formatDate(projectbudgetchangelog.getCreateDate()), this.lineSeparator);
         }
      }

      if (fields.contains("CreateUser")) {
         writeStringElement(ps, strPadding, "CreateUser", projectbudgetchangelog.getCreateUser(), this.lineSeparator);
      }

      // Date is passed to formatDate with no isNull check, unlike CreateDate and LastUpdateDate.
      if (fields.contains("Date")) {
         writeStringElement(ps, strPadding, "Date", formatDate(projectbudgetchangelog.getDate()), this.lineSeparator);
      }

      // IsBaseline is always written with writeBooleanElement when requested.
      if (fields.contains("IsBaseline")) {
         writeBooleanElement(ps, strPadding, "IsBaseline", projectbudgetchangelog.getIsBaseline(), this.lineSeparator);
      }

      if (fields.contains("LastUpdateDate")) {
         if (projectbudgetchangelog.isNull("LastUpdateDate")) {
            writeNilElement(ps, strPadding, "LastUpdateDate", this.lineSeparator);
         } else {
            writeStringElement(ps, strPadding, "LastUpdateDate", formatDate(projectbudgetchangelog.getLastUpdateDate()), this.lineSeparator);
         }
      }

      if (fields.contains("LastUpdateUser")) {
         writeStringElement(ps, strPadding, "LastUpdateUser", projectbudgetchangelog.getLastUpdateUser(), this.lineSeparator);
      }

      if (fields.contains("ObjectId")) {
         writeObjectIdElement(ps, strPadding, "ObjectId", projectbudgetchangelog.getObjectId(), this.lineSeparator);
      }

      if (fields.contains("ProjectId")) {
         writeStringElement(ps, strPadding, "ProjectId", projectbudgetchangelog.getProjectId(), this.lineSeparator);
      }

      // ProjectObjectId has no isNull check here, while WBSObjectId further down does.
      if (fields.contains("ProjectObjectId")) {
         writeObjectIdElement(ps, strPadding, "ProjectObjectId", projectbudgetchangelog.getProjectObjectId(), this.lineSeparator);
      }

      if (fields.contains("Reason")) {
         writeStringElement(ps, strPadding, "Reason", projectbudgetchangelog.getReason(), this.lineSeparator);
      }

      if (fields.contains("Responsible")) {
         writeStringElement(ps, strPadding, "Responsible", projectbudgetchangelog.getResponsible(), this.lineSeparator);
      }

      if (fields.contains("Status")) {
         // Status is written as the text of getStatus().getDescription() through
         // writeOptionalElement, not as the status value itself.
         writeOptionalElement(ps, strPadding, "Status", projectbudgetchangelog.getStatus().getDescription(), this.lineSeparator);
      }

      if (fields.contains("WBSCode")) {
         writeStringElement(ps, strPadding, "WBSCode", projectbudgetchangelog.getWBSCode(), this.lineSeparator);
      }

      if (fields.contains("WBSName")) {
         writeStringElement(ps, strPadding, "WBSName", projectbudgetchangelog.getWBSName(), this.lineSeparator);
      }

      // When WBSObjectId is unset it becomes a nil element; otherwise it is written as an object
      // id.
      if (fields.contains("WBSObjectId")) {
         if (projectbudgetchangelog.isNull("WBSObjectId")) {
            writeNilElement(ps, strPadding, "WBSObjectId", this.lineSeparator);
         } else {
            writeObjectIdElement(ps, strPadding, "WBSObjectId", projectbudgetchangelog.getWBSObjectId(), this.lineSeparator);
         }
      }
   }

   /**
    * Holds the names that writeBody handles, in the same order. The two must change together.
    */
   private static final String[] fieldNames = new String[] { "Amount", "ChangeNumber", "CreateDate", "CreateUser", "Date", "IsBaseline", "LastUpdateDate", "LastUpdateUser", "ObjectId", "ProjectId", "ProjectObjectId", "Reason", "Responsible", "Status", "WBSCode", "WBSName", "WBSObjectId" };

   @Override
   public Set<String> getSupportedFields() throws BusinessObjectException {
      // A new set is made on each call, so the caller owns what it receives.
      Set<String> hs = new HashSet();

      for (int i = 0; i < fieldNames.length; ++i) {
         hs.add(fieldNames[i]);
      }

      return hs;
   }

   @Override
   protected String[] getIgnoredFields() {
      // An empty array means this exporter declares no ignored fields.
      return new String[0];
   }
}
