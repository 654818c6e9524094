package com.pelsavia.integration.client.bo.object;

import com.pelsavia.ServerException;
import com.pelsavia.bo.schema.def.ActivityStepTemplateGroupDef;
import com.pelsavia.bo.schema.def.ActivityStepTemplateItemDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.ActivityStepTemplateExporter;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * Read-only business object for a group of activity step templates. It is backed by
 * ActivityStepTemplateGroupDef even though the class is named ActivityStepTemplate. It has no
 * create, update or delete methods.
 */
public class ActivityStepTemplate extends BusinessObject
{
    /**
     * Empty instance bound to the session. Since nothing is writable, it is useful mainly as a
     * query handle.
     */
    public ActivityStepTemplate (Session session)
    {
        super(session, ActivityStepTemplateGroupDef.ACTIVITYSTEPTEMPLATEGROUP_DEF);
    }

    public ActivityStepTemplate (Session session, ObjectId objId)
        throws BusinessObjectException
    {
        super(session, ActivityStepTemplateGroupDef.ACTIVITYSTEPTEMPLATEGROUP_DEF, objId);
    }

    public ActivityStepTemplate (Session session,
          PrmRowSet rowSet,
          int iIndex)
      throws BusinessObjectException
    {
        super(session, ActivityStepTemplateGroupDef.ACTIVITYSTEPTEMPLATEGROUP_DEF, rowSet, iIndex);
    }
    /**
     * Loads one template by id. Only ObjectId is forced into the loaded fields.
     */
    public static ActivityStepTemplate load(Session session,
                                            String[] fields,
                                            ObjectId objId)
            throws ServerException,
                   NetworkException,
                   BusinessObjectException
    {
        return (ActivityStepTemplate)BusinessObject.loadObject(session,
                                                ActivityStepTemplateGroupDef.ACTIVITYSTEPTEMPLATEGROUP_DEF,
                                                getInternalDefaultLoadFields(),
                                                fields,
                                                objId,
                                                getInternalAllFieldsSet(),
                                                null,
                                                null);
    }

    public static BOIterator<ActivityStepTemplate> load(Session session,
                                                        String[] fields,
                                                        ObjectId[] objIds)
            throws ServerException,
                   NetworkException,
                   BusinessObjectException
    {
        return BusinessObject.loadObjects(session,
                           ActivityStepTemplateGroupDef.ACTIVITYSTEPTEMPLATEGROUP_DEF,
                           getInternalDefaultLoadFields(),
                           fields,
                           objIds,
                           getInternalAllFieldsSet(),
                           null,
                           null);
    }

    /**
     * Returns the items whose ActivityStepTemplateObjectId equals this template's ObjectId. Unlike
     * the UDF loader on ActivityStep, the caller's where clause is passed through unchanged.
     */
    public BOIterator<ActivityStepTemplateItem> loadActivityStepTemplateItems(String [] fields, String sWhereClause, String sOrderBy)
    throws ServerException,
        NetworkException,
        BusinessObjectException
    {
        return this.queryWithAddOns(
            ActivityStepTemplateItemDef.ACTIVITYSTEPTEMPLATEITEM_DEF,
            com.pelsavia.integration.client.bo.object.ActivityStepTemplateItem.getInternalDefaultLoadFields(),
            fields,
            sWhereClause,
            sOrderBy,
            new String [] {
                "ObjectId"//$NON-NLS-1$
            },
            new String [] {
                "ActivityStepTemplateObjectId"//$NON-NLS-1$
            },
            com.pelsavia.integration.client.bo.object.ActivityStepTemplateItem.getInternalAllFieldsSet(),
            null,
            null);
    }



   /**
    *  Accessor method for reading the value of the ObjectId field.
    *  @return  the value of the ObjectId field.
    *  @throws BusinessObjectException an error has occurred
    */
    @Override
    public ObjectId getObjectId()
        throws BusinessObjectException
    {
        return this.getObjectId4(0);
    }

   /**
    *  Accessor method for reading the value of the Name field.
    *  @return  the value of the Name field.
    *  @throws BusinessObjectException an error has occurred
    */
    public String getName()
        throws BusinessObjectException
    {
        return this.getFieldStringValue(1);
    }

   /**
    *  Accessor method for reading the value of the SequenceNumber field.
    *  @return  the value of the SequenceNumber field.
    *  @throws BusinessObjectException an error has occurred
    */
    public int getSequenceNumber()
        throws BusinessObjectException
    {
        // Slot 2 is the sequence number, and slot 3 is the count of steps. Both are read through
        // the id-style integer getter.
        return this.getFieldIdValue(2);
    }

   /**
    *  Accessor method for reading the value of the StepCount field.
    *  @return  the value of the StepCount field.
    *  @throws BusinessObjectException an error has occurred
    */
    public int getStepCount()
        throws BusinessObjectException
    {
        // The StepCount value can be read and exported, but it is not filterable.
        return this.getFieldIdValue(3);
    }

   /**
    *  Accessor method for reading the value of the CreateDate field.
    *  @return  the value of the CreateDate field.
    *  @throws BusinessObjectException an error has occurred
    */
    public Date getCreateDate()
        throws BusinessObjectException
    {
        return this.getDate2(4);
    }

   /**
    *  Accessor method for reading the value of the LastUpdateDate field.
    *  @return  the value of the LastUpdateDate field.
    *  @throws BusinessObjectException an error has occurred
    */
    public Date getLastUpdateDate()
        throws BusinessObjectException
    {
        return this.getDate2(5);
    }

   /**
    *  Accessor method for reading the value of the CreateUser field.
    *  @return  the value of the CreateUser field.
    *  @throws BusinessObjectException an error has occurred
    */
    public String getCreateUser()
        throws BusinessObjectException
    {
        return this.getFieldStringValue(6);
    }

   /**
    *  Accessor method for reading the value of the LastUpdateUser field.
    *  @return  the value of the LastUpdateUser field.
    *  @throws BusinessObjectException an error has occurred
    */
    public String getLastUpdateUser()
        throws BusinessObjectException
    {
        return this.getFieldStringValue(7);
    }

    /**
     * Returns the set of fields that may be
     * used for filtering when querying for objects of this type.
     *
     * @return  the value of the FilterableFields field.
     */
    private static final String[] filterableFields = new String[]{
        "CreateDate",//$NON-NLS-1$
        "CreateUser",//$NON-NLS-1$
        "LastUpdateDate",//$NON-NLS-1$
        "LastUpdateUser",//$NON-NLS-1$
        "Name",//$NON-NLS-1$
        "ObjectId",//$NON-NLS-1$
        "SequenceNumber"//$NON-NLS-1$
    };
    public static String[] getFilterableFields()
    {
        // Return a new array to prevent modifications
        // to the array returned by this routine
        // from affecting this class.
        int iNumFields = filterableFields.length;
        String [] fields = new String[iNumFields];
        System.arraycopy(filterableFields, 0, fields, 0, iNumFields);
        return fields;

    }


   /**
    *  Returns the default set of fields that are
    *  loaded when a new object is created for
    *  an object of this type.
    *  @return  the value of the DefaultLoadFields field.
    */
    private static final String[] internalDefaultLoadFields = new String[]{
        "ObjectId"//$NON-NLS-1$
    };

    public static String[] getInternalDefaultLoadFields()
    {
        // Return a new array to prevent modifications
        // to the array returned by this routine
        // from affecting this class.
        int iNumFields = internalDefaultLoadFields.length;
        String [] fields = new String[iNumFields];
        System.arraycopy(internalDefaultLoadFields, 0, fields, 0, iNumFields);
        return fields;
    }



   /**
    *  Returns the set of all readable field
    *  names as an array of Strings.
    *
    *  @return  the value of the AllFields field.
    */
    private static final String[] allFields = new String[]{
        "CreateDate",//$NON-NLS-1$
        "CreateUser",//$NON-NLS-1$
        "LastUpdateDate",//$NON-NLS-1$
        "LastUpdateUser",//$NON-NLS-1$
        "Name",//$NON-NLS-1$
        "ObjectId",//$NON-NLS-1$
        "SequenceNumber",//$NON-NLS-1$
        "StepCount"//$NON-NLS-1$
    };
    public static String[] getAllFields()
    {
        // Return a new array to prevent modifications
        // to the array returned by this routine
        // from affecting this class.
        int iNumFields = allFields.length;
        String [] fields = new String[iNumFields];
        System.arraycopy(allFields, 0, fields, 0, iNumFields);
        return fields;
    }

    /**
     * Built once from allFields. It is returned shared by allFieldsSet and
     * getInternalAllFieldsSet.
     */
    private static final Set<String> allFieldNames = new HashSet<String>();

    static {
        for (int index = 0; index<allFields.length; index++) {
            allFieldNames.add(allFields[index]);
        }
    }

    protected static Set<String> allFieldsSet()
    {
       return allFieldNames;
    }


    /**
     * This type has no UDF pseudo field, so the internal field list is exactly allFields. It is
     * returned as a defensive copy.
     */
    public static String[] getInternalAllFields()
    {
       return getAllFields();
    }

    /**
     * Returns the shared static set rather than a copy. Callers must not add to it.
     */
    public static Set<String> getInternalAllFieldsSet()
    {
       return allFieldsSet();
    }
   /**
    *  Returns the set of fields that can
    *  be written
    *  as an array of Strings; this type has none.
    *  @return  the value of the WritableFields field.
    */
    public static String[] getWritableFields()
    {
        // Nothing on this type may be written, so an empty array is returned each time.
        return new String[0];
    }


   /**
    *  Returns the default set of fields that are
    *  exported when exporting objects of this type to XML.
    *  @return  the value of the DefaultXMLExportFields field.
    */
    private static final String[] defaultXMLExportFields = new String[]{
        "CreateDate",//$NON-NLS-1$
        "CreateUser",//$NON-NLS-1$
        "LastUpdateDate",//$NON-NLS-1$
        "LastUpdateUser",//$NON-NLS-1$
        "Name",//$NON-NLS-1$
        "ObjectId",//$NON-NLS-1$
        "SequenceNumber",//$NON-NLS-1$
        "StepCount"//$NON-NLS-1$
    };
    public static String[] getDefaultXMLExportFields()
    {
        // Return a new array to prevent modifications
        // to the array returned by this routine
        // from affecting this class.
        int iNumFields = defaultXMLExportFields.length;
        String [] fields = new String[iNumFields];
        System.arraycopy(defaultXMLExportFields, 0, fields, 0, iNumFields);
        return fields;
    }

   /**
    *  Returns the minimum set of fields when
    *  exporting objects of this type to XML.
    *  @return  the value of the MinimumXMLExportFields field.
    */
    private static final String[] minimumXMLExportFields = new String[]{
        "ObjectId"//$NON-NLS-1$
    };
    public static String[] getMinimumXMLExportFields()
    {
        // Return a new array to prevent modifications
        // to the array returned by this routine
        // from affecting this class.
        int iNumFields = minimumXMLExportFields.length;
        String [] fields = new String[iNumFields];
        System.arraycopy(minimumXMLExportFields, 0, fields, 0, iNumFields);
        return fields;
    }

   /**
    * Returns an XML formatted string representation of the object.
    * @return an XML formatted string representation of the object.
    */
    @Override
    public String toString()
    {
        String separator =System.getProperty("line.separator");  //$NON-NLS-1$
        String spacing   ="\t";  //$NON-NLS-1$
        String encoding  ="UTF-8";  //$NON-NLS-1$
        // create a PrintWriter on target string
        StringWriter sw = new StringWriter();
        PrintWriter  pw = new PrintWriter(sw);
        ActivityStepTemplateExporter activitysteptemplateExporter = new ActivityStepTemplateExporter(//Session to use
                                                                             this.session,
                                                                             // Tool that formats the object
                                                                             new XMLFormatter(spacing, separator, encoding)
                                                                             );
        // Only fields that are already loaded are serialized. Export errors are ignored, so the
        // string may be partial or empty.
        Set<String> hsFields = new HashSet<String>();
        // names of the fields loaded on this object
        String[] fields = this.getLoadedFieldNames2();
        for (int i=0; i< fields.length; i++){
            hsFields.add(fields[i]);
        }
        try {
            activitysteptemplateExporter.writeObject(pw, //Target writer
                                             this, //BO to serialize
                                             hsFields //Set of field names to serialize
                                              );
        } catch (Exception e) {
    // ignore
        }
        pw.flush();
        return sw.toString();
    }

}
