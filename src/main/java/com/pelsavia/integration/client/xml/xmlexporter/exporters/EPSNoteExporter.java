/*
 * Writes the body of an EPSNote element as XML. getTagName supplies the element name, and
 * writeBody emits one child element for each requested field that it knows, choosing an inherited
 * writer by the field's kind: string, object id, formatted date, or nil. getSupportedFields offers
 * the twelve names that writeBody handles. Every child ends with the inherited lineSeparator.
 * Output order is fixed by writeBody, not by the iteration order of the requested set.
 */
package com.pelsavia.integration.client.xml.xmlexporter.exporters;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.EPSNote;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

public class EPSNoteExporter
        extends com.pelsavia.integration.client.xml.xmlexporter.objects.EPSNoteExporter {
   public EPSNoteExporter(Session session, XMLFormatter xmlformatter) {
      super(session, xmlformatter);
   }

   @Override
   protected String getTagName() {
      return "EPSNote";
   }

   @Override
   protected void writeBody(PrintStream ps, BusinessObject businessobject, Set<String> fields, String strPadding)
           throws ServerException, NetworkException, BusinessObjectException {
      // The cast assumes the caller passes an EPSNote. Any other BusinessObject throws
      // ClassCastException before anything reaches the stream.
      EPSNote epsnote = (EPSNote) businessobject;
      // Each block runs only when its name is in fields, so an empty set writes no children and
      // unknown names are ignored. For example, fields {"ObjectId", "CreateDate"} writes
      // CreateDate first and ObjectId last. Only the two dates are checked with isNull, so an
      // unset date becomes a nil element instead of being passed to formatDate.
      if (fields.contains("CreateDate")) {
         if (epsnote.isNull("CreateDate")) {
            writeNilElement(ps, strPadding, "CreateDate", this.lineSeparator);
         } else {
            writeStringElement(ps, strPadding, "CreateDate", formatDate(epsnote.getCreateDate()), this.lineSeparator);
         }
      }

      if (fields.contains("CreateUser")) {
         writeStringElement(ps, strPadding, "CreateUser", epsnote.getCreateUser(), this.lineSeparator);
      }

      if (fields.contains("EPSId")) {
         writeStringElement(ps, strPadding, "EPSId", epsnote.getEPSId(), this.lineSeparator);
      }

      if (fields.contains("EPSName")) {
         writeStringElement(ps, strPadding, "EPSName", epsnote.getEPSName(), this.lineSeparator);
      }

      if (fields.contains("EPSObjectId")) {
         // Object ids, like the string fields, go straight to their writer with no isNull check.
         writeObjectIdElement(ps, strPadding, "EPSObjectId", epsnote.getEPSObjectId(), this.lineSeparator);
      }

      if (fields.contains("LastUpdateDate")) {
         if (epsnote.isNull("LastUpdateDate")) {
            writeNilElement(ps, strPadding, "LastUpdateDate", this.lineSeparator);
         } else {
            writeStringElement(ps, strPadding, "LastUpdateDate", formatDate(epsnote.getLastUpdateDate()), this.lineSeparator);
         }
      }

      if (fields.contains("LastUpdateUser")) {
         writeStringElement(ps, strPadding, "LastUpdateUser", epsnote.getLastUpdateUser(), this.lineSeparator);
      }

      if (fields.contains("Note")) {
         writeStringElement(ps, strPadding, "Note", epsnote.getNote(), this.lineSeparator);
      }

      if (fields.contains("NotebookTopicName")) {
         writeStringElement(ps, strPadding, "NotebookTopicName", epsnote.getNotebookTopicName(), this.lineSeparator);
      }

      if (fields.contains("NotebookTopicObjectId")) {
         writeObjectIdElement(ps, strPadding, "NotebookTopicObjectId", epsnote.getNotebookTopicObjectId(), this.lineSeparator);
      }

      if (fields.contains("ObjectId")) {
         writeObjectIdElement(ps, strPadding, "ObjectId", epsnote.getObjectId(), this.lineSeparator);
      }

      if (fields.contains("RawTextNote")) {
         writeStringElement(ps, strPadding, "RawTextNote", epsnote.getRawTextNote(), this.lineSeparator);
      }
   }

   /**
    * Holds the same names, in the same order, as the blocks in writeBody. A name added to only one
    * of the two is either never offered or never written.
    */
   private static final String[] fieldNames = new String[] { "CreateDate", "CreateUser", "EPSId", "EPSName", "EPSObjectId", "LastUpdateDate", "LastUpdateUser", "Note", "NotebookTopicName", "NotebookTopicObjectId", "ObjectId", "RawTextNote" };

   @Override
   public Set<String> getSupportedFields() throws BusinessObjectException {
      // A new set is filled on every call, so a caller may change the returned set without
      // affecting fieldNames or later calls.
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
