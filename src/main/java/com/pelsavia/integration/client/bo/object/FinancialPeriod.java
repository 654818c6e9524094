/*
 * Wraps one financial period record for the integration client. Eight fields, among them Name, a
 * StartDate of type BeginDate and an EndDate of type EndDate, are read and written through
 * numbered slots of the BusinessObject base. Create, load, update and delete exist as instance and
 * static array methods that forward to BusinessObject with FinancialPeriodDef and this type's
 * field-name lists. Two queries fetch the activity and resource assignment period actual records
 * linked through FinancialPeriodObjectId. toString renders the loaded fields as XML through
 * FinancialPeriodExporter, and the static name arrays are handed out as copies while the
 * all-fields set is shared.
 */
package com.pelsavia.integration.client.bo.object;

import com.pelsavia.ServerException;
import com.pelsavia.bo.schema.def.ActivityPeriodActualDef;
import com.pelsavia.bo.schema.def.AssignmentPeriodActualDef;
import com.pelsavia.bo.schema.def.FinancialPeriodDef;
import com.pelsavia.common.value.BeginDate;
import com.pelsavia.common.value.EndDate;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InvalidValueException;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.FinancialPeriodExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * Slot numbers used by the accessors are 0 ObjectId, 1 Name, 2 StartDate, 3 EndDate, 4 CreateDate,
 * 5 LastUpdateDate, 6 CreateUser and 7 LastUpdateUser. The alphabetical name lists below do not
 * follow this order.
 */
public class FinancialPeriod extends BusinessObject
{
    /* Create a default object ***********************************************/

    public FinancialPeriod(Session session) 
    {
        // For a new period, Name, StartDate and EndDate should be set before create(), since all
        // three are in requiredCreateFields.
        super(session, FinancialPeriodDef.FINANCIALPERIOD_DEF);
    }  
   

    /* Instantiate object with the exiting object's data *********************/

    public FinancialPeriod(Session session, ObjectId objectId) 
       throws BusinessObjectException 
    {
        super(session, FinancialPeriodDef.FINANCIALPERIOD_DEF, objectId);
    }  

    /**
     * Takes its values from row rowIndex of an already fetched rowSet rather than from an
     * ObjectId.
     */
    public FinancialPeriod(Session session, PrmRowSet rowSet, int rowIndex) 
       throws BusinessObjectException
    {
        super(session, FinancialPeriodDef.FINANCIALPERIOD_DEF, 
              rowSet, rowIndex);
    }

    /* Create *****************************************************************/
   
    public ObjectId create() 
        throws ServerException,
               NetworkException, 
               BusinessObjectException
    {
        // Passes a fresh copy of the three required names, in the order EndDate, Name, StartDate,
        // to the base create.
        return super.createObject(getRequiredCreateFields());
    }

    public static ObjectId[] create(
      Session session, 
      FinancialPeriod[] objects) 
        throws ServerException,
              NetworkException, 
              BusinessObjectException
   {

        // Batch form of create: one copy of the three required names is passed for the whole array
        // in a single call.
        return BusinessObject.createObjects(
             session, getRequiredCreateFields(), objects);
   }

    /* Load *******************************************************************/

    public static FinancialPeriod load(
       Session session,
       String[] fields,
       ObjectId objectId) 
       throws ServerException,
              NetworkException, 
              BusinessObjectException
    {
         // The base receives ObjectId as the default load field with the caller's fields and this
         // type's full field-name set; its result is cast to FinancialPeriod.
         return (FinancialPeriod) BusinessObject.loadObject(
            session, 
            FinancialPeriodDef.FINANCIALPERIOD_DEF, 
            getInternalDefaultLoadFields(), 
            fields, 
            objectId, 
            getInternalAllFieldsSet(), 
            null,
            null);
    }

    public static BOIterator<FinancialPeriod> load(
        Session session,
        String[] fields,
        ObjectId[] objectIds) 
        throws ServerException,
               NetworkException, 
               BusinessObjectException
    {
        // The array form yields an iterator typed to FinancialPeriod, with the same default fields
        // and field set as the single-object load.
        return BusinessObject.loadObjects(
            session, 
            FinancialPeriodDef.FINANCIALPERIOD_DEF, 
            getInternalDefaultLoadFields(), 
            fields, 
            objectIds, 
            getInternalAllFieldsSet(),
            null,
            null);
    }

    /* Update Methods ********************************************************/

    @Override
    public void update() 
        throws ServerException,
               NetworkException, 
               BusinessObjectException
    {
        super.update();
    }

    public static void update(
       Session session, 
       FinancialPeriod[] objects) 
       throws ServerException,
              NetworkException, 
              BusinessObjectException
    {
        // Hands the whole array to the base in one call; the instance update() above only forwards
        // to the base.
        BusinessObject.updateObjects(session, objects);
    } 

    /* Delete Methods ********************************************************/

    @Override
    public void delete() 
        throws ServerException,
               NetworkException, 
               BusinessObjectException
    {
        super.delete();        
    }

    public static void delete(
        Session session, 
        FinancialPeriod[] objects) 
        throws ServerException,
               NetworkException, 
               BusinessObjectException
    {
        BusinessObject.deleteObjects(session, objects, null);
    }

    /* OneToMany Relationships ***********************************************/

    public BOIterator<ActivityPeriodActual> loadActivityPeriodActuals(
       String[] optionalFields, 
       String whereClause,
       String orderByClause) 
       throws ServerException,
              NetworkException, 
              BusinessObjectException
    {
       // Queries ActivityPeriodActual records by pairing this object's ObjectId field with the
       // child's FinancialPeriodObjectId field. The child's default load fields are always
       // included, and the caller's optionalFields, whereClause and orderByClause shape the
       // result.
       return queryWithAddOns(
          ActivityPeriodActualDef.ACTIVITYPERIODACTUAL_DEF, 
          ActivityPeriodActual.getInternalDefaultLoadFields(), 
          optionalFields,
          whereClause,
          orderByClause,
          new String[] {"ObjectId"},
          new String[] {"FinancialPeriodObjectId"},
          ActivityPeriodActual.getInternalAllFieldsSet(),
          null,
          null);
    }

    public BOIterator<ResourceAssignmentPeriodActual> loadResourceAssignmentPeriodActuals(
       String[] optionalFields, 
       String whereClause,
       String orderByClause) 
       throws ServerException,
              NetworkException, 
              BusinessObjectException
    {
       // Follows the same pattern as the activity query. Here the definition constant is
       // AssignmentPeriodActualDef, while the default and full field lists come from
       // ResourceAssignmentPeriodActual.
       return queryWithAddOns(
          AssignmentPeriodActualDef.ASSIGNMENTPERIODACTUAL_DEF, 
          ResourceAssignmentPeriodActual.getInternalDefaultLoadFields(), 
          optionalFields,
          whereClause,
          orderByClause,
          new String[] {"ObjectId"},
          new String[] {"FinancialPeriodObjectId"},
          ResourceAssignmentPeriodActual.getInternalAllFieldsSet(),
          null,
          null);
    }
    
    /* ObjectId ***************************************************************/

    @Override
    public ObjectId getObjectId() 
        throws BusinessObjectException
    {
        return super.getObjectId4(0);
    } 
    
    @Override
    public void setObjectId(ObjectId objectId) 
        throws BusinessObjectException
    {
       // Null is refused; any other ObjectId goes into slot 0 unchecked.
       if (objectId == null)
       {
          throw new InvalidValueException(
             "Field \"ObjectId\" in FinancialPeriod may not be set to null.");
       }
         
        super.setObjectIdField(0, objectId);
    }
   
    /* Name *******************************************************************/

    public String getName() 
    throws BusinessObjectException
    {
        return super.getFieldStringValue(1);
    } 

    public void setName(String value) 
    throws BusinessObjectException
    { 
       // Null is tested first, because the length call below would otherwise throw
       // NullPointerException.
       if (value == null)
       {
         throw new InvalidValueException(
          "Field \"Name\" in FinancialPeriod may not be set to null.");
       }

       // The limit here is 60 characters, and there is no whitespace check, so an empty or
       // all-space Name is accepted: "" passes both tests.
       if (value.length() > 60) 
       { 
          throw new InvalidValueException( 
          "Field \"Name\" in FinancialPeriod may not contain more than 60 characters."); 
       }   

        super.setStringField(1, value);
        
    } 


    /* StartDate ********************************************************/

    public BeginDate getStartDate() 
       throws BusinessObjectException
    {
        // Slot 2 is read as a BeginDate, while the end date uses getEndDate2 on slot 3.
        return super.getBeginDate(2);
    }  

    public void setStartDate(BeginDate value) 
       throws BusinessObjectException
    {
       // Only null is refused, and the value is stored without being compared to the current
       // EndDate.
       if (value == null)
       {
         throw new InvalidValueException(
          "Field \"StartDate\" in FinancialPeriod may not be set to null.");
       }

       super.setBeginDateField(2, value);         
    } 

    /* EndDate ********************************************************/
    
    public EndDate getEndDate() 
       throws BusinessObjectException
    {
        return super.getEndDate2(3);
    }  

    public void setEndDate(EndDate value) 
       throws BusinessObjectException
    {
       // Mirrors setStartDate for slot 3: null is refused and anything else is stored as given.
       // The two setters are independent, so they can be called in either order.
       if (value == null)
       {
         throw new InvalidValueException(
             "Field \"EndDate\" in FinancialPeriod may not be set to null.");
       }

       super.setEndDateField(3, value);         
    } 

    
    /* create date *******************************************************/ 
    
    public Date getCreateDate()  
       throws BusinessObjectException
    { 
         // This date and the three audit fields after it have getters only and are absent from
         // writableFields.
         return super.getDate2(4);
    }
    
    /* last update date **************************************************/ 
    
    public Date getLastUpdateDate()  
       throws BusinessObjectException
    { 
         return super.getDate2(5);
    }
    
    /* create user *******************************************************/
    
    public String getCreateUser()  
       throws BusinessObjectException
    { 
         return super.getFieldStringValue(6);
    }
    
    
    /* last update user **************************************************/ 
    
    public String getLastUpdateUser()  
       throws BusinessObjectException
    { 
         return super.getFieldStringValue(7);
    }

      

    /* Required Create Fields ************************************************/    

    private static final String[] requiredCreateFields = 
    { "EndDate", "Name", "StartDate" };

    public static String[] getRequiredCreateFields()
    {
       // Each call returns a copy, so changing the returned array leaves the list that create()
       // uses intact.
       int numFields = requiredCreateFields.length;
       String[] fields = new String[numFields];
       System.arraycopy(
           requiredCreateFields, 0, fields, 0, numFields);

       return fields;
    }

    /* Filterable Fields *****************************************************/

    private static final String[] filterableFields = 
    {
          "CreateDate",
          "CreateUser",
          "EndDate",
          "LastUpdateDate",
          "LastUpdateUser",
          "Name",
          "ObjectId",
          "StartDate"
    };
    
    public static String[] getFilterableFields()
    {
       int numFields = filterableFields.length;
       String[] fields = new String[numFields];
       System.arraycopy(
           filterableFields, 0, fields, 0, numFields);

       return fields;
    }
    

    /* Default Load Fields ***************************************************/

    private static final String[] defaultLoadFields = 
    { "ObjectId" };

    /**
     * ObjectId is the only default load field; both load methods pass it along with the caller's
     * fields.
     */
    public static String[] getInternalDefaultLoadFields()
    {
       int numFields = defaultLoadFields.length;
       String[] fields = new String[numFields];
       System.arraycopy(
         defaultLoadFields, 0, fields, 0, numFields);

       return fields;
    }
    
    /* All Fields ************************************************************/

    private static final String[] allFields = 
    {
          "CreateDate",
          "CreateUser",
          "EndDate",
          "LastUpdateDate",
          "LastUpdateUser",
          "Name",
          "ObjectId",
          "StartDate"
    };
    
    public static String[] getAllFields()
    {
       int numFields = allFields.length;
       String[] fields = new String[numFields];
       System.arraycopy(
           allFields, 0, fields, 0, numFields);

       return fields;
    }
    
    /**
     * The static block below fills this set from allFields. Static initializers run in textual
     * order, so allFields must stay declared above this block, or the loop would read null.
     */
    private static final Set<String> allFieldsSet = new HashSet<String>();
    static
    {
        for (int i = 0; i < allFields.length; i++)
        {
           allFieldsSet.add(allFields[i]);
        }
    }
    
    protected static Set<String> getAllFieldsSet()
    {
       // Returned without copying: every load call shares this one HashSet, so callers must not
       // modify it.
       return allFieldsSet;
    }
    
    public static String[] getInternalAllFields()
    {
        return getAllFields();
    }

    public static Set<String> getInternalAllFieldsSet()
    {
        return getAllFieldsSet();
    }

    /**
     * Lists the four fields that have setters; the four audit fields are excluded.
     */
    private static final String[] writableFields = 
    { 
            "EndDate", 
            "Name", 
            "ObjectId",
            "StartDate"
    };
    
    public static String[] getWritableFields()
    {
       int numFields = writableFields.length;
       String[] fields = new String[numFields];
       System.arraycopy(
           writableFields, 0, fields, 0, numFields);

       return fields;
    }
    
    /* Default Exportable Fields *********************************************/

    private static final String[] defaultXmlExportFields = 
    { 
          "CreateDate",
          "CreateUser",
          "EndDate",
          "LastUpdateDate",
          "LastUpdateUser",
          "Name",
          "ObjectId",
          "StartDate"
    };
    
    /* Minimum Allowable Fields **********************************************/

    private static final String[] minimumXmlExportFields = 
    { 
          "EndDate",
          "Name",
          "ObjectId",
          "StartDate"
    };
    
      
    public static String[] getDefaultXMLExportFields()
    {
       int numFields = defaultXmlExportFields.length;
       String[] fields = new String[numFields];
       System.arraycopy(
           defaultXmlExportFields, 0, fields, 0, numFields);

       return fields;
    }

    /**
     * The minimum export set holds the four writable fields, and the default set adds the four
     * audit fields to them.
     */
    public static String[] getMinimumXMLExportFields()
    {
       int numFields = minimumXmlExportFields.length;
       String[] fields = new String[numFields];
       System.arraycopy(
           minimumXmlExportFields, 0, fields, 0, numFields);

       return fields;
    }
    
    // Renders the loaded fields of this object as XML.
    @Override
    public String toString ()
    {
        String lineBreak = System.getProperty("line.separator");
        String tab = "\t";
        String encoding = "UTF-8";
        
        StringWriter out = new StringWriter();
        PrintWriter pw = new PrintWriter(out);
        
        FinancialPeriodExporter financialperiodExporter = new FinancialPeriodExporter
        (this.session, new XMLFormatter(tab, lineBreak, encoding));
        // Gathers the names of the fields actually loaded, so only those are written rather than
        // the whole default export list.
        Set<String> hsFields = new HashSet<String>();
        String [] fields = super.getLoadedFieldNames2();
        for (int i = 0; i < fields.length; i++)
        {
            hsFields.add(fields[i]);
        }
        // Any exception from the exporter is swallowed, so toString returns whatever was written
        // before it, possibly an empty string.
        try
        {
            financialperiodExporter.writeObject(pw, this, hsFields);
        }
        catch (Exception ex)
        {
           // Do Nothing   
        }
        
        pw.flush();
        return out.toString();
    }
    
}
