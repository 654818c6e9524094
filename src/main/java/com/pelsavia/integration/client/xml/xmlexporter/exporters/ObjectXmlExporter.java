/*
 * Writes the body of a ProjectResourceQuantity element as XML. writeBody casts the object and
 * emits one child for each requested name among the eighteen that getSupportedFields lists. Each
 * child goes through an inherited writer chosen by the field's kind: boolean, unit quantity,
 * object id, string, or a date turned into a string by formatDate. Many fields are checked with
 * isNull first and then written as a nil element. Children come out in writeBody's fixed order and
 * end with the inherited lineSeparator.
 */
package com.pelsavia.integration.client.xml.xmlexporter.exporters;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ProjectResourceQuantity;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

public class ObjectXmlExporter
  extends com.pelsavia.integration.client.xml.xmlexporter.objects.ProjectResourceQuantityExporter
{
  // The line separator set by the base class, under the name this class writes with.
  private final String separator = lineSeparator;
  public ObjectXmlExporter(Session session, XMLFormatter xmlformatter)
  {
    super(session, xmlformatter);
  }
  
  @Override
  protected String getTagName()
  {
    return "ProjectResourceQuantity";
  }
  
  @Override
  protected void writeBody(PrintStream ps, BusinessObject businessobject, Set<String> fields, String strPadding)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // The cast throws ClassCastException if the object is not a ProjectResourceQuantity, so
    // nothing is written for a mismatched type.
    ProjectResourceQuantity projectresourcequantity = (ProjectResourceQuantity)businessobject;
    // A block runs only when its name is in fields, so an empty set writes no children and names
    // not handled here are skipped. When CommittedFlag is unset it is written as a nil element;
    // otherwise getCommittedFlag goes to writeBooleanElement.
    if (fields.contains("CommittedFlag")) {
      if (projectresourcequantity.isNull("CommittedFlag")) {
        writeNilElement(ps, strPadding, "CommittedFlag", this.lineSeparator);
      } else {
        writeBooleanElement(ps, strPadding, "CommittedFlag", projectresourcequantity.getCommittedFlag(), this.lineSeparator);
      }
    }
    if (fields.contains("CreateDate")) {
      if (projectresourcequantity.isNull("CreateDate")) {
        writeNilElement(ps, strPadding, "CreateDate", this.lineSeparator);
      } else {
        writeStringElement(ps, strPadding, "CreateDate", formatDate(projectresourcequantity.getCreateDate()), this.lineSeparator);
      }
    }
    if (fields.contains("CreateUser")) {
      writeStringElement(ps, strPadding, "CreateUser", projectresourcequantity.getCreateUser(), this.lineSeparator);
    }
    // Each financial period has an object id and a quantity, written as separate optional
    // children. Each one is checked for null on its own, so an id can be present while its
    // quantity is nil.
    if (fields.contains("FinancialPeriod1ObjectId")) {
      if (projectresourcequantity.isNull("FinancialPeriod1ObjectId")) {
        writeNilElement(ps, strPadding, "FinancialPeriod1ObjectId", this.lineSeparator);
      } else {
        writeObjectIdElement(ps, strPadding, "FinancialPeriod1ObjectId", projectresourcequantity.getFinancialPeriod1ObjectId(), this.lineSeparator);
      }
    }
    if (fields.contains("FinancialPeriod1Quantity")) {
      if (projectresourcequantity.isNull("FinancialPeriod1Quantity")) {
        writeNilElement(ps, strPadding, "FinancialPeriod1Quantity", this.lineSeparator);
      } else {
        // Quantities go through writeUnitElement, not the string writer, so the inherited writer
        // sets their number format.
        writeUnitElement(ps, strPadding, "FinancialPeriod1Quantity", projectresourcequantity.getFinancialPeriod1Quantity(), this.lineSeparator);
      }
    }
    if (fields.contains("FinancialPeriod2ObjectId")) {
      if (projectresourcequantity.isNull("FinancialPeriod2ObjectId")) {
        writeNilElement(ps, strPadding, "FinancialPeriod2ObjectId", this.lineSeparator);
      } else {
        writeObjectIdElement(ps, strPadding, "FinancialPeriod2ObjectId", projectresourcequantity.getFinancialPeriod2ObjectId(), this.lineSeparator);
      }
    }
    if (fields.contains("FinancialPeriod2Quantity")) {
      if (projectresourcequantity.isNull("FinancialPeriod2Quantity")) {
        writeNilElement(ps, strPadding, "FinancialPeriod2Quantity", this.lineSeparator);
      } else {
        writeUnitElement(ps, strPadding, "FinancialPeriod2Quantity", projectresourcequantity.getFinancialPeriod2Quantity(), this.lineSeparator);
      }
    }
    // IsBaseline has no isNull check and always goes to writeBooleanElement.
    if (fields.contains("IsBaseline")) {
      writeBooleanElement(ps, strPadding, "IsBaseline", projectresourcequantity.getIsBaseline(), this.lineSeparator);
    }
    if (fields.contains("LastUpdateDate")) {
      if (projectresourcequantity.isNull("LastUpdateDate")) {
        writeNilElement(ps, strPadding, "LastUpdateDate", this.lineSeparator);
      } else {
        writeStringElement(ps, strPadding, "LastUpdateDate", formatDate(projectresourcequantity.getLastUpdateDate()), this.lineSeparator);
      }
    }
    if (fields.contains("LastUpdateUser")) {
      writeStringElement(ps, strPadding, "LastUpdateUser", projectresourcequantity.getLastUpdateUser(), this.lineSeparator);
    }
    // MonthStartDate and WeekStartDate go straight to formatDate with no isNull check, unlike
    // CreateDate and LastUpdateDate.
    if (fields.contains("MonthStartDate")) {
      writeStringElement(ps, strPadding, "MonthStartDate", formatDate(projectresourcequantity.getMonthStartDate()), this.lineSeparator);
    }
    if (fields.contains("ProjectObjectId")) {
      if (projectresourcequantity.isNull("ProjectObjectId")) {
        writeNilElement(ps, strPadding, "ProjectObjectId", this.lineSeparator);
      } else {
        writeObjectIdElement(ps, strPadding, "ProjectObjectId", projectresourcequantity.getProjectObjectId(), this.lineSeparator);
      }
    }
    if (fields.contains("ProjectResourceObjectId")) {
      // ProjectResourceObjectId and Quantity are written without an isNull check. The other object
      // ids and quantities are nil-checked first.
      writeObjectIdElement(ps, strPadding, "ProjectResourceObjectId", projectresourcequantity.getProjectResourceObjectId(), this.lineSeparator);
    }
    if (fields.contains("Quantity")) {
      writeUnitElement(ps, strPadding, "Quantity", projectresourcequantity.getQuantity(), this.lineSeparator);
    }
    if (fields.contains("ResourceObjectId")) {
      if (projectresourcequantity.isNull("ResourceObjectId")) {
        writeNilElement(ps, strPadding, "ResourceObjectId", this.lineSeparator);
      } else {
        writeObjectIdElement(ps, strPadding, "ResourceObjectId", projectresourcequantity.getResourceObjectId(), this.lineSeparator);
      }
    }
    // ResourceObjectId and RoleObjectId are checked for null separately, so either can come out as
    // a nil element while the other has a value.
    if (fields.contains("RoleObjectId")) {
      if (projectresourcequantity.isNull("RoleObjectId")) {
        writeNilElement(ps, strPadding, "RoleObjectId", this.lineSeparator);
      } else {
        writeObjectIdElement(ps, strPadding, "RoleObjectId", projectresourcequantity.getRoleObjectId(), this.lineSeparator);
      }
    }
    if (fields.contains("WBSObjectId")) {
      if (projectresourcequantity.isNull("WBSObjectId")) {
        writeNilElement(ps, strPadding, "WBSObjectId", this.lineSeparator);
      } else {
        writeObjectIdElement(ps, strPadding, "WBSObjectId", projectresourcequantity.getWBSObjectId(), this.lineSeparator);
      }
    }
    if (fields.contains("WeekStartDate")) {
      writeStringElement(ps, strPadding, "WeekStartDate", formatDate(projectresourcequantity.getWeekStartDate()), this.lineSeparator);
    }
  }
  
  /**
   * Lists the same eighteen names as the blocks in writeBody, in the same order. Adding a field
   * means adding it both here and there.
   */
  private static final String[] fieldNames = { "CommittedFlag", "CreateDate", "CreateUser", "FinancialPeriod1ObjectId", "FinancialPeriod1Quantity", "FinancialPeriod2ObjectId", "FinancialPeriod2Quantity", "IsBaseline", "LastUpdateDate", "LastUpdateUser", "MonthStartDate", "ProjectObjectId", "ProjectResourceObjectId", "Quantity", "ResourceObjectId", "RoleObjectId", "WBSObjectId", "WeekStartDate" };
  
  @Override
  public Set<String> getSupportedFields()
    throws BusinessObjectException
  {
    // A new set is built on each call, so callers may change it without affecting fieldNames.
    Set<String> hs = new HashSet();
    for (int i = 0; i < fieldNames.length; i++) {
      hs.add(fieldNames[i]);
    }
    return hs;
  }
  
  @Override
  protected String[] getIgnoredFields()
  {
    // An empty array means no field of this type is declared ignored.
    return new String[0];
  }
}
