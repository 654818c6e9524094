/*
 * Writes the body of a Relationship element as XML, describing a link between a predecessor
 * activity and a successor activity. writeBody casts the object and writes one child for each
 * requested name among the twenty-one in fieldNames, in a fixed order. It uses inherited writers
 * for strings, booleans, object ids, durations, formatted dates, and the description text of the
 * activity types and the relationship type. Lag, the two audit dates and the two project object
 * ids are nil-checked. getSupportedFields exposes the same names.
 */
package com.pelsavia.integration.client.xml.xmlexporter.exporters;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.Relationship;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

public class RelationshipExporter
        extends com.pelsavia.integration.client.xml.xmlexporter.objects.RelationshipExporter {
   public RelationshipExporter(Session session, XMLFormatter xmlformatter) {
      super(session, xmlformatter);
   }

   @Override
   protected String getTagName() {
      return "Relationship";
   }

   @Override
   protected void writeBody(PrintStream ps, BusinessObject businessobject, Set<String> fields, String strPadding)
           throws ServerException, NetworkException, BusinessObjectException {
      // The cast throws ClassCastException if a different BusinessObject is passed, so no partial
      // output appears.
      Relationship relationship = (Relationship) businessobject;
      // Each block depends only on fields, so an empty set writes no children and unknown names
      // are ignored. Output follows this code's order: {"Type", "Lag"} writes Lag and then Type.
      if (fields.contains("CreateDate")) {
         if (relationship.isNull("CreateDate")) {
            writeNilElement(ps, strPadding, "CreateDate", this.lineSeparator);
         } else {
            writeStringElement(ps, strPadding, "CreateDate", formatDate(relationship.getCreateDate()), this.lineSeparator);
         }
      }

      if (fields.contains("CreateUser")) {
         writeStringElement(ps, strPadding, "CreateUser", relationship.getCreateUser(), this.lineSeparator);
      }

      // The two baseline flags are written directly as booleans with no isNull check.
      if (fields.contains("IsPredecessorBaseline")) {
         writeBooleanElement(ps, strPadding, "IsPredecessorBaseline", relationship.getIsPredecessorBaseline(), this.lineSeparator);
      }

      if (fields.contains("IsSuccessorBaseline")) {
         writeBooleanElement(ps, strPadding, "IsSuccessorBaseline", relationship.getIsSuccessorBaseline(), this.lineSeparator);
      }

      // When Lag is unset it is written as a nil element; otherwise it goes to
      // writeDurationElement, so the inherited duration writer sets its format.
      if (fields.contains("Lag")) {
         if (relationship.isNull("Lag")) {
            writeNilElement(ps, strPadding, "Lag", this.lineSeparator);
         } else {
            writeDurationElement(ps, strPadding, "Lag", relationship.getLag(), this.lineSeparator);
         }
      }

      if (fields.contains("LastUpdateDate")) {
         if (relationship.isNull("LastUpdateDate")) {
            writeNilElement(ps, strPadding, "LastUpdateDate", this.lineSeparator);
         } else {
            writeStringElement(ps, strPadding, "LastUpdateDate", formatDate(relationship.getLastUpdateDate()), this.lineSeparator);
         }
      }

      if (fields.contains("LastUpdateUser")) {
         writeStringElement(ps, strPadding, "LastUpdateUser", relationship.getLastUpdateUser(), this.lineSeparator);
      }

      if (fields.contains("ObjectId")) {
         writeObjectIdElement(ps, strPadding, "ObjectId", relationship.getObjectId(), this.lineSeparator);
      }

      // The predecessor block runs from here to PredecessorProjectObjectId, and the successor
      // block repeats it name for name. Within each block only the project object id is checked
      // for null; the activity object id is written as is.
      if (fields.contains("PredecessorActivityId")) {
         writeStringElement(ps, strPadding, "PredecessorActivityId", relationship.getPredecessorActivityId(), this.lineSeparator);
      }

      if (fields.contains("PredecessorActivityName")) {
         writeStringElement(ps, strPadding, "PredecessorActivityName", relationship.getPredecessorActivityName(), this.lineSeparator);
      }

      if (fields.contains("PredecessorActivityObjectId")) {
         writeObjectIdElement(ps, strPadding, "PredecessorActivityObjectId", relationship.getPredecessorActivityObjectId(), this.lineSeparator);
      }

      if (fields.contains("PredecessorActivityType")) {
         // Activity types are written as the text of getDescription on the returned type, through
         // writeOptionalElement.
         writeOptionalElement(ps, strPadding, "PredecessorActivityType", relationship.getPredecessorActivityType().getDescription(), this.lineSeparator);
      }

      if (fields.contains("PredecessorProjectId")) {
         writeStringElement(ps, strPadding, "PredecessorProjectId", relationship.getPredecessorProjectId(), this.lineSeparator);
      }

      if (fields.contains("PredecessorProjectObjectId")) {
         if (relationship.isNull("PredecessorProjectObjectId")) {
            writeNilElement(ps, strPadding, "PredecessorProjectObjectId", this.lineSeparator);
         } else {
            writeObjectIdElement(ps, strPadding, "PredecessorProjectObjectId", relationship.getPredecessorProjectObjectId(), this.lineSeparator);
         }
      }

      if (fields.contains("SuccessorActivityId")) {
         writeStringElement(ps, strPadding, "SuccessorActivityId", relationship.getSuccessorActivityId(), this.lineSeparator);
      }

      if (fields.contains("SuccessorActivityName")) {
         writeStringElement(ps, strPadding, "SuccessorActivityName", relationship.getSuccessorActivityName(), this.lineSeparator);
      }

      if (fields.contains("SuccessorActivityObjectId")) {
         writeObjectIdElement(ps, strPadding, "SuccessorActivityObjectId", relationship.getSuccessorActivityObjectId(), this.lineSeparator);
      }

      if (fields.contains("SuccessorActivityType")) {
         writeOptionalElement(ps, strPadding, "SuccessorActivityType", relationship.getSuccessorActivityType().getDescription(), this.lineSeparator);
      }

      if (fields.contains("SuccessorProjectId")) {
         writeStringElement(ps, strPadding, "SuccessorProjectId", relationship.getSuccessorProjectId(), this.lineSeparator);
      }

      if (fields.contains("SuccessorProjectObjectId")) {
         if (relationship.isNull("SuccessorProjectObjectId")) {
            writeNilElement(ps, strPadding, "SuccessorProjectObjectId", this.lineSeparator);
         } else {
            writeObjectIdElement(ps, strPadding, "SuccessorProjectObjectId", relationship.getSuccessorProjectObjectId(), this.lineSeparator);
         }
      }

      // The relationship's own Type uses the same description-text approach as the activity types.
      if (fields.contains("Type")) {
         writeOptionalElement(ps, strPadding, "Type", relationship.getType().getDescription(), this.lineSeparator);
      }
   }

   /**
    * Lists the twenty-one names handled in writeBody, in the same order. The list and the blocks
    * must stay in step.
    */
   private static final String[] fieldNames = new String[] {
           "CreateDate", "CreateUser", "IsPredecessorBaseline",
           "IsSuccessorBaseline", "Lag", "LastUpdateDate",
           "LastUpdateUser", "ObjectId", "PredecessorActivityId",
           "PredecessorActivityName", "PredecessorActivityObjectId",
           "PredecessorActivityType", "PredecessorProjectId",
           "PredecessorProjectObjectId", "SuccessorActivityId",
           "SuccessorActivityName", "SuccessorActivityObjectId",
           "SuccessorActivityType", "SuccessorProjectId",
           "SuccessorProjectObjectId", "Type"
   };

   @Override
   public Set<String> getSupportedFields() throws BusinessObjectException {
      // A fresh set on each call keeps fieldNames untouched by changes a caller makes.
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
