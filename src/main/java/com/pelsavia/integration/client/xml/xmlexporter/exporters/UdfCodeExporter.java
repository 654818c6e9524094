/*
 * Writes the body of a UDFCode element as XML. writeBody casts the object and emits one child for
 * each requested name among the ten in fieldNames, in a fixed order. It uses inherited writers for
 * object ids, strings, an int, and dates turned into strings by formatDate. Only the two audit
 * dates are checked with isNull. getSupportedFields returns the names, and getTagName gives
 * "UDFCode" as the element name.
 */
package com.pelsavia.integration.client.xml.xmlexporter.exporters;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.UDFCode;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

public class UdfCodeExporter
        extends com.pelsavia.integration.client.xml.xmlexporter.objects.UdfCodeExporter {
   public UdfCodeExporter(Session session, XMLFormatter xmlformatter) {
      super(session, xmlformatter);
   }

   @Override
   protected String getTagName() {
      return "UDFCode";
   }

   @Override
   protected void writeBody(PrintStream ps, BusinessObject businessobject, Set<String> fields, String strPadding)
           throws ServerException, NetworkException, BusinessObjectException {
      // The cast throws ClassCastException for any object that is not a UDFCode.
      UDFCode udfcode = (UDFCode) businessobject;
      // Blocks run only for names in fields, so an empty set writes nothing. For example,
      // {"SequenceNumber", "CodeValue"} writes CodeValue before SequenceNumber.
      if (fields.contains("CodeTypeObjectId")) {
         writeObjectIdElement(ps, strPadding, "CodeTypeObjectId", udfcode.getCodeTypeObjectId(), this.lineSeparator);
      }

      if (fields.contains("CodeTypeTitle")) {
         writeStringElement(ps, strPadding, "CodeTypeTitle", udfcode.getCodeTypeTitle(), this.lineSeparator);
      }

      if (fields.contains("CodeValue")) {
         writeStringElement(ps, strPadding, "CodeValue", udfcode.getCodeValue(), this.lineSeparator);
      }

      // An unset date becomes a nil element instead of being passed to formatDate.
      if (fields.contains("CreateDate")) {
         if (udfcode.isNull("CreateDate")) {
            writeNilElement(ps, strPadding, "CreateDate", this.lineSeparator);
         } else {
            writeStringElement(ps, strPadding, "CreateDate", formatDate(udfcode.getCreateDate()), this.lineSeparator);
         }
      }

      if (fields.contains("CreateUser")) {
         writeStringElement(ps, strPadding, "CreateUser", udfcode.getCreateUser(), this.lineSeparator);
      }

      if (fields.contains("Description")) {
         writeStringElement(ps, strPadding, "Description", udfcode.getDescription(), this.lineSeparator);
      }

      if (fields.contains("LastUpdateDate")) {
         if (udfcode.isNull("LastUpdateDate")) {
            writeNilElement(ps, strPadding, "LastUpdateDate", this.lineSeparator);
         } else {
            writeStringElement(ps, strPadding, "LastUpdateDate", formatDate(udfcode.getLastUpdateDate()), this.lineSeparator);
         }
      }

      if (fields.contains("LastUpdateUser")) {
         writeStringElement(ps, strPadding, "LastUpdateUser", udfcode.getLastUpdateUser(), this.lineSeparator);
      }

      if (fields.contains("ObjectId")) {
         writeObjectIdElement(ps, strPadding, "ObjectId", udfcode.getObjectId(), this.lineSeparator);
      }

      if (fields.contains("SequenceNumber")) {
         // SequenceNumber goes through writeIntElement, the only int writer used in this class.
         writeIntElement(ps, strPadding, "SequenceNumber", udfcode.getSequenceNumber(), this.lineSeparator);
      }
   }

   /**
    * Holds the ten names that writeBody handles, in the same order.
    */
   private static final String[] fieldNames = new String[] { "CodeTypeObjectId", "CodeTypeTitle", "CodeValue", "CreateDate", "CreateUser", "Description", "LastUpdateDate", "LastUpdateUser", "ObjectId", "SequenceNumber" };

   @Override
   public Set<String> getSupportedFields() throws BusinessObjectException {
      // A new set is made on each call, so callers may change it freely.
      Set<String> hs = new HashSet();

      for (int i = 0; i < fieldNames.length; ++i) {
         hs.add(fieldNames[i]);
      }

      return hs;
   }

   @Override
   protected String[] getIgnoredFields() {
      // An empty array means no UDFCode field is declared ignored.
      return new String[0];
   }
}
