/*
 * Wraps one expense category record for the integration client. Seven fields are read and written
 * through numbered slots of the BusinessObject base: ObjectId, Name, SequenceNumber, two audit
 * dates and two audit users. Setters validate a value before they store it. Create, load, update
 * and delete each come in an instance form and a static array form, and all of them forward to
 * BusinessObject with ExpenseCategoryDef and this type's field-name lists. loadActivityExpenses
 * queries the ActivityExpense records linked to this category, and toString renders whichever
 * fields have been loaded as XML through ExpenseCategoryExporter.
 */
package com.pelsavia.integration.client.bo.object;

import com.pelsavia.ServerException;
import com.pelsavia.bo.schema.def.ActivityExpenseDef;
import com.pelsavia.bo.schema.def.ExpenseCategoryDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InvalidValueException;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.ExpenseCategoryExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * Slot numbers used by the accessors are 0 ObjectId, 1 Name, 2 SequenceNumber, 3 CreateDate, 4
 * LastUpdateDate, 5 CreateUser and 6 LastUpdateUser. This order differs from the alphabetical name
 * lists further down, so the slot number, not a list position, ties an accessor to its field.
 */
public class ExpenseCategory extends BusinessObject
{
    /* Create a default object ***********************************************/

    public ExpenseCategory(Session session) 
    {
        // Used for a new record: Name should be set before create(), because Name is the only
        // entry in requiredCreateFields.
        super(session, ExpenseCategoryDef.EXPENSECATEGORY_DEF);
    }  
   

    /* Instantiate object with the exiting object's data *********************/

    public ExpenseCategory(Session session, ObjectId objectId) 
       throws BusinessObjectException 
    {
        super(session, ExpenseCategoryDef.EXPENSECATEGORY_DEF, objectId);
    }  

    /**
     * Takes its values from row rowIndex of an already fetched rowSet rather than from an
     * ObjectId.
     */
    public ExpenseCategory(Session session, PrmRowSet rowSet, int rowIndex) 
       throws BusinessObjectException
    {
        super(session, ExpenseCategoryDef.EXPENSECATEGORY_DEF, 
              rowSet, rowIndex);
    }

    /* Create *****************************************************************/
   
    public ObjectId create() 
        throws ServerException,
               NetworkException, 
               BusinessObjectException
    {
        // Passes a fresh copy of the required-field list, here only Name, to the base create.
        return super.createObject(getRequiredCreateFields());
    }

    public static ObjectId[] create(
      Session session, 
      ExpenseCategory[] objects) 
        throws ServerException,
              NetworkException, 
              BusinessObjectException
   {

        // Batch form of create: one copy of the required-field list, Name, is passed for the whole
        // array in a single call.
        return BusinessObject.createObjects(
             session, getRequiredCreateFields(), objects);
   }

    /* Load *******************************************************************/

    public static ExpenseCategory load(
       Session session,
       String[] fields,
       ObjectId objectId) 
       throws ServerException,
              NetworkException, 
              BusinessObjectException
    {
         // The base receives ObjectId as the default load field alongside the caller's fields,
         // plus the full set of field names this type defines; its result is cast to
         // ExpenseCategory.
         return (ExpenseCategory) BusinessObject.loadObject(
            session, 
            ExpenseCategoryDef.EXPENSECATEGORY_DEF, 
            getInternalDefaultLoadFields(), 
            fields, 
            objectId, 
            getInternalAllFieldsSet(), 
            null,
            null);
    }

    public static BOIterator<ExpenseCategory> load(
        Session session,
        String[] fields,
        ObjectId[] objectIds) 
        throws ServerException,
               NetworkException, 
               BusinessObjectException
    {
        // The array form returns an iterator typed to ExpenseCategory instead of an array, using
        // the same default fields and field set as the single-object load.
        return BusinessObject.loadObjects(
            session, 
            ExpenseCategoryDef.EXPENSECATEGORY_DEF, 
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
       ExpenseCategory[] objects) 
       throws ServerException,
              NetworkException, 
              BusinessObjectException
    {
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
        ExpenseCategory[] objects) 
        throws ServerException,
               NetworkException, 
               BusinessObjectException
    {
        BusinessObject.deleteObjects(session, objects, null);
    }

    /* OneToMany Relationships ***********************************************/

    public BOIterator<ActivityExpense> loadActivityExpenses(
       String[] optionalFields, 
       String whereClause,
       String orderByClause) 
       throws ServerException,
              NetworkException, 
              BusinessObjectException
    {
       // Queries the ActivityExpense records tied to this category by pairing this object's
       // ObjectId field with the child's ExpenseCategoryObjectId field. The child's own default
       // load fields are always included, and the caller's optionalFields, whereClause and
       // orderByClause shape the result.
       return queryWithAddOns(
          ActivityExpenseDef.ACTIVITYEXPENSE_DEF, 
          ActivityExpense.getInternalDefaultLoadFields(), 
          optionalFields,
          whereClause,
          orderByClause,
          new String[] {"ObjectId"},
          new String[] {"ExpenseCategoryObjectId"},
          ActivityExpense.getInternalAllFieldsSet(),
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
       // Null is refused with InvalidValueException; any other value goes into slot 0 without
       // further checks.
       if (objectId == null)
       {
          throw new InvalidValueException(
             "Field \"ObjectId\" in ExpenseCategory may not be set to null.");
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
       // The checks run in this order: null comes first, since the length and trim calls below
       // would otherwise throw NullPointerException.
       if (value == null)
       {
         throw new InvalidValueException(
          "Field \"Name\" in ExpenseCategory may not be set to null.");
       }

       // The limit counts raw characters, surrounding spaces included, so a 37-character value is
       // rejected even if trimming would shorten it to 30.
       if (value.length() > 36) 
       { 
          throw new InvalidValueException( 
          "Field \"Name\" in ExpenseCategory may not contain more than 36 characters."); 
       } 
       
       // Whitespace-only input fails here: "   " has length 3 and passes the limit but trims to
       // length 0. A value such as " Travel " passes and is stored untrimmed.
       if (value.trim().length() == 0)
       {
         throw new InvalidValueException(
          "Field \"Name\" in ExpenseCategory may not be of zero length.");
       }

        super.setStringField(1, value);
        
    } 


    /* SequenceNumber ***************************************************/

    public int getSequenceNumber() 
       throws BusinessObjectException
    {
        // Read through getFieldIdValue while the setter writes with setIntField; both address slot
        // 2.
        return super.getFieldIdValue(2);
    } 

    public void setSequenceNumber(int value) 
       throws BusinessObjectException
    { 
        // There is no range check, so any int, zero and negatives included, is stored.
        super.setIntField(2, value);
    } 

    
    /* create date *******************************************************/ 
    
    public Date getCreateDate()  
       throws BusinessObjectException
    { 
         // CreateDate and the three audit fields after it have getters only and are absent from
         // writableFields.
         return super.getDate2(3);
    }
    
    /* last update date **************************************************/ 
    
    public Date getLastUpdateDate()  
       throws BusinessObjectException
    { 
         return super.getDate2(4);
    }
    
    /* create user *******************************************************/
    
    public String getCreateUser()  
       throws BusinessObjectException
    { 
         return super.getFieldStringValue(5);
    }
    
    
    /* last update user **************************************************/ 
    
    public String getLastUpdateUser()  
       throws BusinessObjectException
    { 
         return super.getFieldStringValue(6);
    }

      

    /* Required Create Fields ************************************************/    

    private static final String[] requiredCreateFields = 
    { "Name" };

    public static String[] getRequiredCreateFields()
    {
       // Each call returns a copy, so a caller that changes the returned array cannot alter the
       // static list that create() hands to the base.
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
          "LastUpdateDate",
          "LastUpdateUser",
          "Name",
          "ObjectId",
          "SequenceNumber"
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
     * ObjectId is the only default load field; both load methods pass it alongside whatever fields
     * the caller asks for.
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
          "LastUpdateDate",
          "LastUpdateUser",
          "Name",
          "ObjectId",
          "SequenceNumber"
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
     * The static block below fills this set from allFields. Java runs static initializers in
     * textual order, so allFields must stay declared above this block, or the loop would read
     * null.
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
       // Returned without copying, so every load call shares this one HashSet and callers must not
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
     * Lists the three fields that have setters; the four audit fields are left out.
     */
    private static final String[] writableFields = 
    { 
            "Name", 
            "ObjectId",
            "SequenceNumber"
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
          "LastUpdateDate",
          "LastUpdateUser",
          "Name",
          "ObjectId",
          "SequenceNumber"
    };
    
    /* Minimum Allowable Fields **********************************************/

    private static final String[] minimumXmlExportFields = 
    { 
          "Name",
          "ObjectId"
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
     * The minimum export set is Name and ObjectId, while the default export set lists all seven
     * fields.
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
        
        ExpenseCategoryExporter expensecategoryExporter = new ExpenseCategoryExporter
        (this.session, new XMLFormatter(tab, lineBreak, encoding));
        // Collects the names of the fields actually loaded on this object, so the exporter writes
        // only those rather than the full default export list.
        Set<String> hsFields = new HashSet<String>();
        String [] fields = super.getLoadedFieldNames2();
        for (int i = 0; i < fields.length; i++)
        {
            hsFields.add(fields[i]);
        }
        // Any exception from the exporter is discarded, so toString returns whatever text was
        // written before the error, possibly an empty string.
        try
        {
            expensecategoryExporter.writeObject(pw, this, hsFields);
        }
        catch (Exception ex)
        {
           // Do Nothing   
        }
        
        pw.flush();
        return out.toString();
    }
    
}
