/*
 * Exports TimesheetDelegate business objects as XML elements, one element per requested field,
 * written to a PrintStream at a given indentation. The class overrides hooks inherited from the
 * objects2 exporter of the same simple name: lookupObjectId supplies the object's identity,
 * getTypeName the type label, getFieldNames and getFieldNameSet the full field list, and
 * writeFields the element output. The static field-name array is read by both field-list methods,
 * while writeFields repeats the same names as string literals, so the two must be kept in step.
 */
package com.pelsavia.integration.client.xml.exporter.objects;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.TimesheetDelegate;
import com.pelsavia.integration.client.xml.exporter.ExportContext;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

/**
 * The superclass has the same simple name as this class, so it must be written fully qualified; an
 * import would clash with this class's own name.
 */
public class TimesheetDelegateExporter extends
                            com.pelsavia.integration.client.xml.exporter.objects2.
                                                        TimesheetDelegateExporter
{
   /**
    * Returned unchanged by getTypeName.
    */
   private static final String DELEGATE_TYPE_NAME = "TimesheetDelegate";

   /**
    * Kept in alphabetical order, the same order in which writeFields checks and writes fields; a
    * name added here without a matching branch in writeFields would be offered as a field but
    * never written.
    */
   private static final String[] DELEGATE_FIELD_NAMES = new String[]
                                                 {
                                                      "ActiveFlag",
                                                      "ApproverUserName",
                                                      "ApproverUserObjectId",
                                                      "CreateDate",
                                                      "CreateUser",
                                                      "DelegateUserEmailAddress",
                                                      "DelegateUserName",
                                                      "DelegateUserObjectId",
                                                      "LastUpdateDate",
                                                      "LastUpdateUser",
                                                      "ObjectId",
                                                      "ProjectObjectId"
                                                 };

   public TimesheetDelegateExporter(final Session session,
                                     final ExportContext expContext)
   {
      super(session, expContext);
   }

   @Override
   protected ObjectId lookupObjectId(final BusinessObject bo) 
                                throws BusinessObjectException
   {
      // The cast throws ClassCastException if bo is not a TimesheetDelegate, so callers must pass
      // only that type.
      return ((TimesheetDelegate)bo).getObjectId();
   }

   @Override
   protected String getTypeName()
   {
      return DELEGATE_TYPE_NAME;
   }

   // Writes each requested field; nullable fields that are null get an empty element.
   @Override
   protected void writeFields(final PrintStream ps,
                              final BusinessObject bo,
                              final Set<String> fieldNames,
                              final String currTab) 
                                      throws ServerException,
                                                  NetworkException,
                                                  BusinessObjectException
   {
      // writeOptions, used in every write below, is not declared in this class and so comes from
      // the superclass.
      final TimesheetDelegate tsd = (TimesheetDelegate)bo;

	  // Fields absent from fieldNames are skipped, so an empty set writes nothing, and output
	  // order follows these blocks rather than the set's order; for example, {"ObjectId",
	  // "ActiveFlag"} yields ActiveFlag first, then ObjectId.
	  String fieldName = "ActiveFlag";
      if (fieldNames.contains(fieldName))
      {
         if (tsd.isNull(fieldName))
         {
            writeNullElement(ps, currTab, fieldName, writeOptions);
         }
         else
         {
            writeElement(ps, currTab, fieldName,
                  tsd.getActiveFlag(), writeOptions);
         }
      }

      fieldName = "ApproverUserName";
      if (fieldNames.contains(fieldName))
      {
         if (tsd.isNull(fieldName))
         {
            writeNullElement(ps, currTab, fieldName, writeOptions);
         }
         else
         {
            writeElement(ps, currTab, fieldName,
                                  tsd.getApproverUserName(), writeOptions);
         }
      }

     // Unlike the nullable fields, this one has no isNull branch, so the getter's value always
     // goes straight to writeElement.
     fieldName = "ApproverUserObjectId";
      if (fieldNames.contains(fieldName))
      {
         writeElement(ps,
                                      currTab,
                                      fieldName,
                                      tsd.getApproverUserObjectId(),
                                      writeOptions);
      }

     fieldName = "CreateDate";
      if (fieldNames.contains(fieldName))
      {
         if (tsd.isNull(fieldName))
         {
            writeNullElement(ps, currTab, fieldName, writeOptions);
         }
         else
         {
            // Date fields pass through formatDate before writing, while the other fields hand
            // their getter value to writeElement as is.
            writeElement(ps,
                                      currTab,
                                      fieldName,
                                      formatDate(tsd.getCreateDate()),
                                      writeOptions);
         }
      }

      fieldName = "CreateUser";
      if (fieldNames.contains(fieldName))
      {
         if (tsd.isNull(fieldName))
         {
            writeNullElement(ps, currTab, fieldName, writeOptions);
         }
         else
         {
            writeElement(ps, currTab, fieldName,
                                  tsd.getCreateUser(), writeOptions);
         }
      }

     fieldName = "DelegateUserEmailAddress";
      if (fieldNames.contains(fieldName))
      {
         if (tsd.isNull(fieldName))
         {
            writeNullElement(ps, currTab, fieldName, writeOptions);
         }
         else
         {
            writeElement(ps,
                                      currTab,
                                      fieldName,
                                      tsd.getDelegateUserEmailAddress(),
                                      writeOptions);
         }
      }

     fieldName = "DelegateUserName";
      if (fieldNames.contains(fieldName))
      {
         if (tsd.isNull(fieldName))
         {
            writeNullElement(ps, currTab, fieldName, writeOptions);
         }
         else
         {
            writeElement(ps,
                                      currTab,
                                      fieldName,
                                      tsd.getDelegateUserName(),
                                      writeOptions);
         }
      }

     // Written without an isNull check, in the same way as ApproverUserObjectId.
     fieldName = "DelegateUserObjectId";
      if (fieldNames.contains(fieldName))
      {
         writeElement(ps,
                                      currTab,
                                      fieldName,
                                      tsd.getDelegateUserObjectId(),
                                      writeOptions);
      }

     fieldName = "LastUpdateDate";
      if (fieldNames.contains(fieldName))
      {
         if (tsd.isNull(fieldName))
         {
            writeNullElement(ps, currTab, fieldName, writeOptions);
         }
         else
         {
            writeElement(ps,
                                      currTab,
                                      fieldName,
                                      formatDate(tsd.getLastUpdateDate()),
                                      writeOptions);
         }
      }

     fieldName = "LastUpdateUser";
      if (fieldNames.contains(fieldName))
      {
         if (tsd.isNull(fieldName))
         {
            writeNullElement(ps, currTab, fieldName, writeOptions);
         }
         else
         {
            writeElement(ps,
                                      currTab,
                                      fieldName,
                                      tsd.getLastUpdateUser(),
                                      writeOptions);
         }
      }

      // ObjectId has no null branch; it is the same value that lookupObjectId returns.
      fieldName = "ObjectId";
      if (fieldNames.contains(fieldName))
      {
         writeElement(ps, currTab, fieldName,
                               tsd.getObjectId(), writeOptions);
      }

     fieldName = "ProjectObjectId";
      if (fieldNames.contains(fieldName))
      {
         // Only ProjectObjectId among the three non-identity object-id fields gets a null check,
         // so a null project is written as an empty element.
         if (tsd.isNull(fieldName))
         {
            writeNullElement(ps, currTab, fieldName, writeOptions);
         }
         else
         {
            writeElement(ps,
                                      currTab,
                                      fieldName,
                                      tsd.getProjectObjectId(),
                                      writeOptions);
         }
      }
   }

   @Override
   protected String[] getExtraFieldNames()
   {
      // Returns an empty array rather than null, so callers can loop over the result without a
      // null check.
      return new String[0];
   }

   // Returns a copy so callers cannot modify the shared field list.
   @Override
   public String[] getFieldNames()
   {
      // The copy covers the whole array from index 0, so the returned names keep the alphabetical
      // order that writeFields also follows.
      final int len = DELEGATE_FIELD_NAMES.length;
      final String[] fields = new String[len];
      System.arraycopy(DELEGATE_FIELD_NAMES, 0, fields, 0, len);
      return fields;
   }

   @Override
   public Set<String> getFieldNameSet() throws BusinessObjectException
   {
      // A new HashSet is built on each call, so changes a caller makes to it do not reach the
      // static array; its iteration order is not the array's order, and the declared
      // BusinessObjectException is never thrown by this body.
      Set<String> fields = new HashSet<String>();
      for (int i = 0; i < DELEGATE_FIELD_NAMES.length; i++)
      {
         // The array has no duplicates, so the set always ends with twelve entries, one per name.
         fields.add(DELEGATE_FIELD_NAMES[i]);
      }
      return fields;
   }
}
