package com.pelsavia.integration.client.bo.object;

import com.pelsavia.ServerException;
import com.pelsavia.bo.schema.def.WbsResourceCatgDef;
import com.pelsavia.bo.schema.def.WbsResourceDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InvalidValueException;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.ProjectResourceCategoryExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
  * An instance of this class represents a project resource category.
  *
  * <p>
  * See the class <I>BOIterator</I> for how to work with the iterator returned by
  * the <I>load</I> methods.
  * </p>
  *
  */
public class ProjectResourceCategory extends BusinessObject
{
    /**
      * Constructs a new ProjectResourceCategory object.
      *
      * @param session the Session object on which the new ProjectResourceCategory object
      *          is created
      */
    public ProjectResourceCategory(Session session)
    {
        super(session, WbsResourceCatgDef.WBSRESOURCECATG_DEF);
    }

    /**
      * (Used internally)
      */
    public ProjectResourceCategory(Session session, ObjectId objId)
        throws BusinessObjectException
    {
        super(session, WbsResourceCatgDef.WBSRESOURCECATG_DEF, objId);
    }

    /**
      * (Used internally)
      */        
    public ProjectResourceCategory(Session session, PrmRowSet rowSet, int iIndex)
        throws BusinessObjectException
    {
        super(session, WbsResourceCatgDef.WBSRESOURCECATG_DEF, rowSet, iIndex);
    }

    /**
     * Name is the only field required to create a category.
     */
    private static final String[]  requiredCreateFields = {
        "Name",
    };
    
    /**
      * Saves this object to the database and returns its ObjectId.
      * <s>The following field(s) must be set before the object can be created:
      *   Name.
      * <s>The following field(s) may be modified after creation:
      *   Name.
      *
      *
      * @return Saved object's assigned ObjectId
      * @exception NetworkException connection to P6 Integration API Server is lost.
      * @exception BusinessObjectException object doesn't have required field(s) set
      *           or some other problem with the object's data.
      */
    public ObjectId create()
        throws ServerException, NetworkException, BusinessObjectException
    {
        // Passes a copy of the required-field list. Create fails unless Name has been set.
        return super.createObject(getRequiredCreateFields());
    }
    
    /**
      * Saves the given array of ProjectResourceCategory objects to the database and returns
      * an array of ObjectId objects.
      * <s>The following field(s) must be set before any object can be created:
      *   Name.
      * <s>The following field(s) may be modified after creation:
      *   Name.
      *
      *
      * @param session The Session object through which the object is created
      * @param projectresourcecategories array of ProjectResourceCategory objects
      * @return ObjectId array of ProjectResourceCategory objects created
      * @exception NetworkException connection to P6 Integration API Server is lost.
      * @exception BusinessObjectException object doesn't have required field(s) set
      *              or some other problem with the object's data.
      */
    public static ObjectId[] create(Session session, ProjectResourceCategory[] projectresourcecategories)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // Every category in the batch must have Name set.
        return BusinessObject.createObjects(session, getRequiredCreateFields(), projectresourcecategories);
    }


    /**
      * Loads the requested fields for objects matching the given ObjectId.
      * <s>The following field(s) will be loaded for the created object:
      *   ObjectId.
      * <s>The following field(s) may be loaded for the created object:
      *   CreateDate, CreateUser, LastUpdateDate, LastUpdateUser, Name.
      *
      * @param session The Session the object is loaded through
      * @param fields list of fields to load
      * @param objId ObjectId of object values will be loaded into
      * @return instance of this class that contains the loaded object's
      *              field values
      * @exception NetworkException connection to P6 Integration API Server is lost.
      * @exception BusinessObjectException the object does not exist in the
      *              database or there is some other problem with the
      *              given ObjectId
      */
    public static ProjectResourceCategory load(Session session, String[] fields, ObjectId objId)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // ObjectId is always loaded. Any requested field that is not in allFields is rejected by
        // the base class.
        return (ProjectResourceCategory)BusinessObject.loadObject(session, WbsResourceCatgDef.WBSRESOURCECATG_DEF, getInternalDefaultLoadFields(), fields, objId, getInternalAllFieldsSet(), null, null);
    }
    
    /**
      * Loads from the database matching the given ObjectIds
      * returning an iterator for the loaded objects.
      * <s>The following field(s) will be loaded for the created object:
      *   ObjectId.
      * <s>The following field(s) may be loaded for the created objects:
      *   CreateDate, CreateUser, LastUpdateDate, LastUpdateUser, Name.
      *
      *
      * @param session The session object through which the object is loaded
      * @param fields Fields to load
      * @param objIds ObjectIds of objects values will be loaded into
      * @return BoIterator that can be used to extract the loaded
      *                objects as ProjectResourceCategorys.
      * @exception NetworkException connection to P6 Integration API Server is lost.
      * @exception BusinessObjectException there is some other problem with
      *              the given ObjectId's
      */
    public static BOIterator<ProjectResourceCategory> load(Session session, String[] fields, ObjectId[] objIds)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // ObjectId is merged into the caller's field list for every category being loaded.
        return BusinessObject.loadObjects(session, WbsResourceCatgDef.WBSRESOURCECATG_DEF, getInternalDefaultLoadFields(), fields, objIds, getInternalAllFieldsSet(), null, null);
    }

    /**
      * Updates this object in the database.
      *
      * @exception NetworkException connection to P6 Integration API Server is lost.
      * @exception BusinessObjectException there is some other problem with
      *              the given ObjectId's
      */
    @Override
    public void update()
        throws ServerException, NetworkException, BusinessObjectException
    {
        super.update();
    }

    /**
      * Updates the objects in the database.
      *
      * @param session The session object through which the objects are updated
      * @param projectresourcecategories Array of ProjectResourceCategory objects to be updated
      * @exception NetworkException connection to P6 Integration API Server is lost.
      * @exception BusinessObjectException there is some other problem with
      *              the given ObjectId's.
      *
      */
    public static void update(Session session, ProjectResourceCategory[] projectresourcecategories)
        throws ServerException, NetworkException, BusinessObjectException
    {
        BusinessObject.updateObjects(session, projectresourcecategories);
    }
    
    /**
      * Deletes this ProjectResourceCategory object from the database.
      *
      * @exception NetworkException connection to P6 Integration API Server is lost.
      * @exception BusinessObjectException there is some other problem with
      *              the given ObjectId's
      */
    @Override
    public void delete()
        throws ServerException, NetworkException, BusinessObjectException
    {
        super.delete();
    }

    /**
      * Deletes the ProjectResourceCategory objects from the database.
      *
      * @param session Session object
      * @param projectresourcecategories array of ProjectResourceCategory objects
      * @exception NetworkException connection to P6 Integration API Server is lost.
      * @exception BusinessObjectException there is some other problem with
      *              the given ObjectId's.
      *
      */
    public static void delete(Session session, ProjectResourceCategory[] projectresourcecategories)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // The null argument is passed through to the base class delete unchanged. Project
        // resources that refer to the category are not handled here.
        BusinessObject.deleteObjects(session, projectresourcecategories, null);
    }

    
    /**
     * Loads the requested fields for the ProjectResource object(s) sharing this ProjectResourceCategory object's ObjectId
     * as its ProjectResourceCategoryObjectId field.
     * The returned object(s) will have the following field(s) loaded:
     *   ObjectId, ProjectObjectId, ProjectResourceCategoryObjectId, ResourceObjectId, RoleObjectId, WBSObjectId.
      * <s>The following field(s) may be loaded for the created object:
      *   CommittedFlag, CreateDate, CreateUser, FinishDate, IsBaseline, LastUpdateDate, LastUpdateUser, LifeOfProjectFlag,
      *   ProjectId, ProjectResourceCategoryName, ResourceName, ResourceRequest, RoleName, StartDate, Status, WBSCode.
     *
     *
     * @param fields list of Fields to load
     * @param sWhereClause Expression used to filter the loaded objects
     * @param sOrderBy A comma delimited list of field names whose values are
     *               used to sort the results
     * @return loaded object
     * @exception ServerException server-side error occurred
     * @exception NetworkException connection to P6 Integration API Server is lost.
     * @exception BusinessObjectException object does not have required children /
     *              foreign key associated with it, a precondition has not been met,
     *              or some other problem with the data.
     */
    public BOIterator<ProjectResource> loadProjectResources(String[] fields, String sWhereClause, String sOrderBy)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // This is a reverse join: the category's ObjectId is matched against
        // ProjectResource.ProjectResourceCategoryObjectId. ProjectResource's default and all-field
        // lists are used, because the rows being returned are project resources.
        return queryWithAddOns(WbsResourceDef.WBSRESOURCE_DEF, ProjectResource.getInternalDefaultLoadFields(), fields, sWhereClause, sOrderBy,  new String[] {"ObjectId",}, new String[] {"ProjectResourceCategoryObjectId",}, ProjectResource.getInternalAllFieldsSet(), null, null);
    }

  
    /**
      * Returns the value of the ObjectId field.
      *
      * @return value of ObjectId
      */
    int OBJECTID = 0;
    /**
     * The index constants must line up with the slot order of the WBSRESOURCECATG definition. Here
     * they are 0 to 5 with no gaps.
     */
    @Override
    public ObjectId getObjectId()
        throws BusinessObjectException
    {
        return getObjectId4(OBJECTID);
    }
    @Override
    public void setObjectId(ObjectId o)
        throws BusinessObjectException
    {
        // ObjectId is the row identity and cannot be cleared.
        if(o == null) throw new InvalidValueException("Field \"ObjectId\" in ProjectResourceCategory may not be set to null.");
        setObjectIdField(OBJECTID, o);
    }
    
    /**
      * Returns the value of the Name field.
      *
      * @return value of Name
      */
    int NAME = 1;
    public String getName()
        throws BusinessObjectException
    {
        return getFieldStringValue(NAME);
    }
    public void setName(String s)
        throws BusinessObjectException
    {
        // Null is rejected before the length checks, so that s.length() cannot throw a
        // NullPointerException.
        if(s == null) throw new InvalidValueException("Field \"Name\" in ProjectResourceCategory may not be set to null.");
        // The limit is 36 characters, counted before trimming. A 36-character name passes, and a
        // 37-character name is rejected.
        if (s.length() > 36) {
            throw new InvalidValueException("Field \"Name\" in ProjectResourceCategory may not contain more than " + 36 + " characters.");
        }
        // A value made only of whitespace, such as "   ", counts as empty and is rejected. A name
        // that passes is stored untrimmed, so any leading or trailing spaces are kept.
        if (s.trim().length() == 0) {
             throw new InvalidValueException("Field \"Name\" in ProjectResourceCategory may not be of zero length.");
        }
        setStringField(NAME, s);
    }

     
    /**
      * Returns the value of the CreateDate field.
      *
      * @return value of CreateDate
      */
    int CREATEDATE = 2;
    public Date getCreateDate()
        throws BusinessObjectException
    {
        return getDate2(CREATEDATE);
    }

    /**
      * Returns the value of the LastUpdateDate field.
      *
      * @return value of LastUpdateDate
      */
    int LASTUPDATEDATE = 3;
    public Date getLastUpdateDate()
        throws BusinessObjectException
    {
        return getDate2(LASTUPDATEDATE);
    }
    
    /**
      * Returns the value of the CreateUser field.
      *
      * @return value of CreateUser
      */
    int CREATEUSER = 4;
    public String getCreateUser()
        throws BusinessObjectException
    {
        return getFieldStringValue(CREATEUSER);
    }

    /**
      * Returns the value of the LastUpdateUser field.
      *
      * @return value of LastUpdateUser
      */
    int LASTUPDATEUSER = 5;
    public String getLastUpdateUser()
        throws BusinessObjectException
    {
        return getFieldStringValue(LASTUPDATEUSER);
    }
    
    
    /**
      * (Used internally)
      */
    public static String[] getRequiredCreateFields()
    {
        int iNumFields = requiredCreateFields.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(requiredCreateFields, 0, fields, 0, iNumFields);
        return fields;
    }
    
    private static final String[]  filterableFields = {
        "CreateDate",
        "CreateUser",
        "LastUpdateDate",
        "LastUpdateUser",
        "Name",
        "ObjectId",
       
    };
    
    /**
      * (Used internally)
      */
    public static String[] getFilterableFields()
    {
        int iNumFields = filterableFields.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(filterableFields, 0, fields, 0, iNumFields);
        return fields;
    }
    
        /**
         * Only ObjectId is loaded by default. Name must be requested explicitly.
         */
        private static final String[]  defaultLoadFields = {
        "ObjectId",
        
    };
    
    /**
      * (Used internally)
      */
    public static String[] getInternalDefaultLoadFields()
    {
        int iNumFields = defaultLoadFields.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(defaultLoadFields, 0, fields, 0, iNumFields);
        return fields;
    }
      
    private static final String[]  allFields = {
        "CreateDate",
        "CreateUser",
        "LastUpdateDate",
        "LastUpdateUser",
        "Name",
        "ObjectId",
       
    };
    
    /**
      * Get the names of all the fields that ProjectResourceCategory objects can
      * contain.
      *
      * @return String array of names of all the fields in ProjectResourceCategory objects.
      */
    public static String[] getAllFields()
    {
        int iNumFields = allFields.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(allFields, 0, fields, 0, iNumFields);
        return fields;
    }
    
    /**
     * This set is filled once when the class is initialised and is shared without copying. Callers
     * must not modify it.
     */
    private final static Set<String> allFieldsSet= new HashSet<String>();
    static
    {
        for (int i=0; i < allFields.length; i++)
        {
            allFieldsSet.add(allFields[i]);
        }
    }                  
    
    /**
      * (used internally)
      */
    protected static Set<String> getAllFieldsSet()
    {
        return allFieldsSet;
    }
    
    /**
      * Get the names of all the fields that ProjectResourceCategory objects can
      * contain.
      *
      * @return String array of names of all the fields in ProjectResourceCategory objects.
      */
        
    public static String[] getInternalAllFields()
    {
        return getAllFields();
    } 
    
    /**
      * (used internally)
      */
    public static Set<String> getInternalAllFieldsSet()
    {
        return getAllFieldsSet();
    }   
    
    /**
     * Name is the only data field that can be written. The dates and users are audit values.
     */
    private static final String[]  writableFields = {
        "Name",
        "ObjectId",       
    };
    
    /**
      * (used internally)
      */
    public static String[] getWritableFields()
    {
        int iNumFields = writableFields.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(writableFields, 0, fields, 0, iNumFields);
        return fields;
    }
    
    private static final String[]  defaultXmlExportFields = {
        "CreateDate",
        "CreateUser",
        "LastUpdateDate",
        "LastUpdateUser",
        "Name",
        "ObjectId",      
    };
    
    /**
      * (used internally)
      */
    public static String[] getDefaultXMLExportFields()
    {
        int iNumFields = defaultXmlExportFields.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(defaultXmlExportFields, 0, fields, 0, iNumFields);
        return fields;      
    }
    
    /**
     * Name is part of the minimum export, unlike ProjectResource, which exports only key fields.
     */
    private static final String[]  minimumXmlExportFields = {
        "Name",
        "ObjectId",      
            
    };    

    /**
      * (used internally)
      */
    public static String[] getMinimumXMLExportFields()
    {
        int iNumFields = minimumXmlExportFields.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(minimumXmlExportFields, 0, fields, 0, iNumFields);
        return fields;       
    }
    
    /**
     * Returns the XML representation of the fields within the current
     * object that have values.
     * 
     * @return String representation of the loaded fields
     */
    @Override
    public String toString()
    {
        String separator = System.getProperty("line.separator");
        String  spacing = "\t";
        String  encoding = "UTF-8";
        
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        
        ProjectResourceCategoryExporter  projectresourcecategoryExporter = new ProjectResourceCategoryExporter(session, new XMLFormatter(spacing, separator, encoding));
        Set<String> hsFields = new HashSet<String>();
        // Only loaded fields are passed to the exporter, so fields that were never loaded are
        // omitted.
        String[] fields = getLoadedFieldNames2();
        for (int i=0; i < fields.length; i++)
        {
            hsFields.add(fields[i]);
        }
        
        // Any exporter exception is ignored, so toString may return partial or empty XML.
        try {
               projectresourcecategoryExporter.writeObject(pw, this, hsFields);
           }
           catch (Exception e)
           {
           }        
        
        // The writer must be flushed before the StringWriter is read, so that all of the XML
        // appears in the result.
        pw.flush();
        return sw.toString();
    }
  
}
