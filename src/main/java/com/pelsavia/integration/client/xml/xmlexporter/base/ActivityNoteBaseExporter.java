package com.pelsavia.integration.client.xml.xmlexporter.base;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ActivityNote;
import com.pelsavia.integration.client.xml.xmlexporter.BusinessObjectExporter;
import com.pelsavia.integration.client.xml.xmlexporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

/**
 * Base for XML exporter class for the specified API object type.
 * 
 */
public abstract class ActivityNoteBaseExporter
   extends BusinessObjectExporter
{
   protected ActivityNoteBaseExporter(
      Session session,
      SpacingCache sc)
   {
      super(session, sc);
   }   
 
   /**
    * Export fields from the Java API object to an XML file using the specified 
    * session.
    * <p>
    * @param ps Print stream to print XML elements/data. May not be null.
    * @param fields Which object fields to export. Fields may not exist if
    * they have not been read from the server yet. If no fields are specified,
    * default fields are output.
    * @param sWhereClause Specify fields to use in the where clause and the 
    * value to restrict by. For example,
    * "Activity.ActivityStatus = 'Complete'" will export completed activities.
    * @param sOrderBy A comma separated list of field names to order the result
    * by. The order direction may also be specified. 
    <br>Examples<br>
    "IsTimescaleDate" - ascending order for IsTimescaleDate field.
    "Name" - ascending order for Name field.
    "Name DESC" - descending order for Name field.
    "ID, TimescaleType asc" - ascending order for ID and then TimescaleType.
    */   
   @Override
   public void exportByWhereClause(
      PrintStream ps,
      String[] fields,
      String sWhereClause,
      String sOrderBy) throws ServerException, NetworkException,
                              BusinessObjectException
   {
      processExportActivityNotes(
         ps,
         fields,
         sWhereClause,
         sOrderBy);            
   }
   
   private void processExportActivityNotes(
      PrintStream ps,
      String[] fields,
      String sWhereClause,
      String sOrderBy) throws ServerException, NetworkException,
                              BusinessObjectException
   {
      // Both checks run before the header is written, so invalid arguments never produce partial
      // output.
      if (m_session == null)
      {
         throw new IllegalArgumentException(
            "Session may not be null.");
      }
      
      if (ps == null)
      {
         throw new IllegalArgumentException(
            "PrintStream may not be null.");
      }
      
      Set<String> hsFields = validateFields(
         fields, 
         getFieldsSet(), 
         ActivityNote.getWritableFields(),
         false, 
         false);
       // The validated field set drives both the load and the export, so they always agree on the
       // fields.
       fields = hsFields.toArray(new String[hsFields.size()]);      
       try
      {
         writeHeader(ps);

         BOIterator<ActivityNote> boi = m_session.getEnterpriseLoadManager().loadActivityNotes(
             fields, 
             sWhereClause, 
             sOrderBy);

         exportBusinessObjectCollection(ps, boi, 1, hsFields, null);          
         writeRootClosingTag(ps);
      }
      finally
      {
         ps.flush();
      }
   }    
}
