package com.pelsavia.integration.client.bo.object;

import com.pelsavia.ServerException;
import com.pelsavia.bo.schema.def.AssignmentDef;
import com.pelsavia.bo.schema.def.NonWorkTypeDef;
import com.pelsavia.bo.schema.def.ProjectDef;
import com.pelsavia.bo.schema.def.ResourceDef;
import com.pelsavia.bo.schema.def.ResourceHourDef;
import com.pelsavia.bo.schema.def.TimesheetDef;
import com.pelsavia.bo.schema.def.TimesheetPeriodDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.enm.ResourceHourStatus;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.ResourceHourExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * Represents a resource hour in Primavera.
 */
public class ResourceHour extends BusinessObject
{
    /**
     * Constructs a new ResourceHour object and associates it with the specified 
     * session.
     *
     * @param session The session with which the new ResourceHour object is 
     * associated.
     */
    public ResourceHour(Session session)
    {
        super(session, ResourceHourDef.RESOURCEHOUR_DEF);
    }

    /**
     * Constructs a new ResourceHour object and associates it with the specified 
     * session. The new ResourceHour object is also associated with the specified 
     * ObjectId.
     *
     * @param session The session with which the new ResourceHour object is 
     * associated.
     * @param objId The ObjectId with which the new ResourceHour object is 
     * associated.
     * @throws BusinessObjectException
     */
    public ResourceHour(Session session, ObjectId objId)
        throws BusinessObjectException
    {
        super(session, ResourceHourDef.RESOURCEHOUR_DEF, objId);
    }

    /**
     * Builds the resource hour from row iIndex of a row set that has already been fetched; iIndex
     * must be a valid row position for that set.
     */
    public ResourceHour(Session session, PrmRowSet rowSet, int iIndex)
        throws BusinessObjectException
    {
        super(session, ResourceHourDef.RESOURCEHOUR_DEF, rowSet, iIndex);
    }

    /**
     * Returns the ResourceHour associated with the specified ObjectId.
     *
     * @param session The Session with which the ResourceHour's will be 
     * associated.
     * @param fields The fields to populate within the ResourceHour.
     * @param objId The ObjectId with which the ResourceHour is associated.
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException
     */
    public static ResourceHour load(Session session, String[] fields, ObjectId objId)
        throws ServerException, NetworkException, BusinessObjectException {
        // The default load fields, which are the six ObjectId keys, are always merged in, so the
        // loadX methods below have the foreign keys they join on.
        return (ResourceHour) loadObject(session, ResourceHourDef.RESOURCEHOUR_DEF, getInternalDefaultLoadFields(), fields, objId, getInternalAllFieldsSet(), null, null);
    }

    /**
     * Returns the ResourceHour's associated with the given ObjectId's.
     *
     * @param session The Session with which the ResourceHour's will be 
     * associated.
     * @param fields The fields to populate within the ResourceHour's.
     * @param objIds The object IDs to load with the ResourceHour's.
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException
     */
    public static BOIterator<ResourceHour> load(Session session, String[] fields, ObjectId[] objIds)
        throws ServerException, NetworkException, BusinessObjectException {
        // The batch version of load, with the same merge of default fields; it returns an iterator
        // rather than a single object.
        return loadObjects(session, ResourceHourDef.RESOURCEHOUR_DEF, getInternalDefaultLoadFields(), fields, objIds, getInternalAllFieldsSet(), null, null);
    }

    /**
     * Returns the ResourceAssignment related to the ResourceHour.
     *
     * @param fields The fields to populate within the ResourceAssignment.
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException
     */
    public ResourceAssignment loadResourceAssignment(String[] fields)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // This hour's ResourceAssignmentObjectId is joined to the assignment's ObjectId. Because
        // the join is on that single key, at most the first match is used.
        BOIterator<ResourceAssignment> boi =
            queryWithAddOns(AssignmentDef.ASSIGNMENT_DEF,
                            ResourceAssignment.getInternalDefaultLoadFields(), 
                            fields, null, null, 
                            new String [] { "ResourceAssignmentObjectId" }, 
                            new String [] { "ObjectId" },
                            ResourceAssignment.getInternalAllFieldsSet(), null, null);

        // Returns null when the query gives no iterator or no rows, for example when the foreign
        // key is unset or the related row is gone.
        if(boi != null && boi.hasNext())
        {
            return(boi.next());
        }
        return(null);
    }

    /**
     * Returns the Resource related to the ResourceHour.
     *
     * @param fields The fields to populate within the Resource.
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException
     */
    public Resource loadResource(String[] fields)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // This hour's ResourceObjectId is joined to the Resource ObjectId. Only the first row is
        // returned, or null if there is none.
        BOIterator<Resource> boi =
            queryWithAddOns(ResourceDef.RESOURCE_DEF,
                            Resource.getInternalDefaultLoadFields(), 
                            fields, null, null, 
                            new String [] { "ResourceObjectId" }, 
                            new String [] { "ObjectId" },
                            Resource.getInternalAllFieldsSet(), null, null);

        if(boi != null && boi.hasNext())
        {
            return(boi.next());
        }
        return(null);
    }

    /**
     * Returns the TimesheetPeriod related to the ResourceHour.
     *
     * @param fields The fields to populate within the TimesheetPeriod.
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException
     */
    public TimesheetPeriod loadTimesheetPeriod(String[] fields)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // This hour's TimesheetPeriodObjectId is joined to the period's ObjectId. Only the first
        // row is returned, or null if there is none.
        BOIterator<TimesheetPeriod> boi =
            queryWithAddOns(TimesheetPeriodDef.TIMESHEETPERIOD_DEF,
                            TimesheetPeriod.getInternalDefaultLoadFields(), 
                            fields, null, null, 
                            new String [] { "TimesheetPeriodObjectId" }, 
                            new String [] { "ObjectId" },
                            TimesheetPeriod.getInternalAllFieldsSet(), null, null);

        if(boi != null && boi.hasNext())
        {
            return(boi.next());
        }
        return(null);
    }

    /**
     * Returns the Timesheet related to the ResourceHour.
     *
     * @param fields The fields to populate within the Timesheet.
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException
     */
    public Timesheet loadTimesheet(String[] fields)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // The target key array is null here, unlike the other loaders. The two local keys,
        // TimesheetPeriodObjectId and ResourceObjectId, are matched to fields of the same names on
        // the Timesheet, and together they pick out the timesheet for this resource in this
        // period.
        BOIterator<Timesheet> boi =
            queryWithAddOns(TimesheetDef.TIMESHEET_DEF,
                            Timesheet.getInternalDefaultLoadFields(), 
                            fields, null, null, 
                            new String [] { "TimesheetPeriodObjectId", 
                                "ResourceObjectId" }, 
                            null,
                            Timesheet.getInternalAllFieldsSet(), null, null);

        if(boi != null && boi.hasNext())
        {
            return(boi.next());
        }
        return(null);
    }

    /**
     * Returns the OverheadCode related to the ResourceHour.
     *
     * @param fields The fields to populate within the OverheadCode.
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException
     */
    public OverheadCode loadOverheadCode(String[] fields)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // OverheadCode is backed by NONWORKTYPE_DEF. This hour's OverheadCodeObjectId is joined to
        // that definition's ObjectId.
        BOIterator<OverheadCode> boi =
            queryWithAddOns(NonWorkTypeDef.NONWORKTYPE_DEF,
                            OverheadCode.getInternalDefaultLoadFields(), 
                            fields, null, null, 
                            new String [] { "OverheadCodeObjectId" }, 
                            new String [] { "ObjectId" },
                            OverheadCode.getInternalAllFieldsSet(), null, null);

        if(boi != null && boi.hasNext())
        {
            return(boi.next());
        }
        return(null);
    }

    /**
     * Returns the Project related to the ResourceHour.
     *
     * @param fields The fields to populate within the Project.
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException
     */
    public Project loadProject(String[] fields)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // This hour's ProjectObjectId is joined to the Project ObjectId. Only the first row is
        // returned, or null if there is none.
        BOIterator<Project> boi =
            queryWithAddOns(ProjectDef.PROJECT_DEF,
                            Project.getInternalDefaultLoadFields(), 
                            fields, null, null, 
                            new String [] { "ProjectObjectId" }, 
                            new String [] { "ObjectId" },
                            Project.getInternalAllFieldsSet(), null, null);

        if(boi != null && boi.hasNext())
        {
            return(boi.next());
        }
        return(null);
    }

    /**
     * Returns the object ID of the ResourceHour.
     *
     * @return The object ID of the ResourceHour.
     * @throws BusinessObjectException
     */
    @Override
    public ObjectId getObjectId()
        throws BusinessObjectException {
        // Slot numbers in this class are not contiguous: they jump from 14 to 18 and then to 31
        // through 46. Each number must match its position in RESOURCEHOUR_DEF, not its position in
        // the field lists below.
        return getObjectId4(0);
    }

    /**
     * Returns the ResourceAssignment object ID of the ResourceHour.
     *
     * @return The ResourceAssignment object ID of the ResourceHour.
     * @throws BusinessObjectException
     */
    public ObjectId getResourceAssignmentObjectId()
        throws BusinessObjectException {
        return getObjectId4(1);
    }

    /**
     * Returns the Activity object ID of the ResourceHour.
     *
     * @return The Activity object ID of the ResourceHour.
     * @throws BusinessObjectException
     */
    public ObjectId getActivityObjectId()
        throws BusinessObjectException {
        return getObjectId4(2);
    }

    /**
     * Returns the WBS object ID of the ResourceHour.
     *
     * @return The WBS object ID of the ResourceHour.
     * @throws BusinessObjectException
     */
    public ObjectId getWBSObjectId()
        throws BusinessObjectException {
        return getObjectId4(3);
    }

    /**
     * Returns the OverheadCode object ID of the ResourceHour.
     *
     * @return The OverheadCode object ID of the ResourceHour.
     * @throws BusinessObjectException
     */
    public ObjectId getOverheadCodeObjectId()
        throws BusinessObjectException {
        return getObjectId4(4);
    }

    /**
     * Returns the name of the OverheadCode of the Resource hour.
     *
     * @return The name of the OverheadCode of the Resource hour.
     * @throws BusinessObjectException
     */
    public String getOverheadCodeName()
        throws BusinessObjectException {
        return getFieldStringValue(5);
    }

    /**
     * Returns the Resource object ID of the ResourceHour.
     *
     * @return The Resource object ID of the ResourceHour.
     * @throws BusinessObjectException
     */
    public ObjectId getResourceObjectId()
        throws BusinessObjectException {
        return getObjectId4(6);
    }

    /**
     * Returns the name of the Resource related to the ResourceHour.
     *
     * @return The name of the Resource related to the ResourceHour.
     * @throws BusinessObjectException
     */
    public String getResourceName()
        throws BusinessObjectException {
        return getFieldStringValue(7);
    }

    /**
     * Returns the ID of the Resource related to the ResourceHour.
     *
     * @return The ID of the Resource related to the ResourceHour.
     * @throws BusinessObjectException
     */
    public String getResourceId()
        throws BusinessObjectException {
        return getFieldStringValue(8);
    }

    /**
     * Returns the Status of the ResourceHour.
     *
     * @return The Status of the ResourceHour.
     * @throws BusinessObjectException
     */
    public ResourceHourStatus getStatus()
        throws BusinessObjectException {
        // The stored string is mapped to the enum, and what happens for an unrecognized or null
        // value depends on getResourceHourStatus.
        String sType = getFieldStringValue(9);
        ResourceHourStatus type =
            ResourceHourStatus.getResourceHourStatus(sType);

        return type;
    }

    /**
     * Returns the date of the ResourceHour.
     *
     * @return The date of the ResourceHour.
     * @throws BusinessObjectException
     */
    public Date getDate()
        throws BusinessObjectException {
        return getDate2(10);
    }

    /**
     * Returns approved normal hours for the ResourceHour.
     *
     * @return The approved normal hours for the ResourceHour.
     * @throws BusinessObjectException
     */
    public double getApprovedHours()
        throws BusinessObjectException {
        return getDouble2(11);
    }

    /**
     * Returns approved overtime hours for the ResourceHour.
     *
     * @return The approved overtime hours for the ResourceHour.
     * @throws BusinessObjectException
     */
    public double getApprovedOvertimeHours()
        throws BusinessObjectException {
        return getDouble2(12);
    }

    /**
     * Returns the flag that indicates the relation between the
     * ResourceHour and the Activity.
     *
     * @return The flag that indicates the relation between the
     * ResourceHour and the Activity.
     * @throws BusinessObjectException
     */
    public boolean getActivityTimesheetLinkFlag()
        throws BusinessObjectException {
        return getBoolean2(13);
    }

    /**
     * Returns unapproved regular hours on the ResourceHour.
     *
     * @return The unapproved regular hours on the ResourceHour.
     * @throws BusinessObjectException
     */
    public double getUnapprovedHours()
        throws BusinessObjectException {
        return getDouble2(14);
    }

    /**
     * Returns unapproved overtime hours on the ResourceHour.
     *
     * @return The unapproved overtime hours on the ResourceHour.
     * @throws BusinessObjectException
     */
    public double getUnapprovedOvertimeHours()
        throws BusinessObjectException {
        return getDouble2(18);
    }

    /**
     * Returns the name of the Project related to the ResourceHour.
     *
     * @return The name of the Project related to the ResourceHour.
     * @throws BusinessObjectException
     */
    public String getProjectName()
        throws BusinessObjectException {
        return getFieldStringValue(31);
    }

    /**
     * Returns the Project object ID of the ResourceHour.
     *
     * @return The Project object ID of the ResourceHour.
     * @throws BusinessObjectException
     */
    public ObjectId getProjectObjectId()
        throws BusinessObjectException {
        return getObjectId4(33);
    }

    /**
     * Returns the ID of the Project related to the ResourceHour.
     *
     * @return The ID of the Project related to the ResourceHour.
     * @throws BusinessObjectException
     */
    public String getProjectId()
        throws BusinessObjectException {
        return getFieldStringValue(34);
    }

    /**
     * Returns the TimesheetPeriod object ID of the ResourceHour.
     *
     * @return The TimesheetPeriod object ID of the ResourceHour.
     * @throws BusinessObjectException
     */
    public ObjectId getTimesheetPeriodObjectId()
        throws BusinessObjectException {
        return getObjectId4(35);
    }

    /**
     * Returns the date this ResourceHour was created.
     *
     * @return The date this ResourceHour was created.
     * @throws BusinessObjectException
     */
    public Date getCreateDate()
        throws BusinessObjectException {
        return getDate2(42);
    }

    /**
     * Returns the date this ResourceHour was last updated.
     *
     * @return The date this ResourceHour was last updated.
     * @throws BusinessObjectException
     */
    public Date getLastUpdateDate()
        throws BusinessObjectException {
        return getDate2(43);
    }

    /**
     * Returns the name of the user who created this ResourceHour.
     *
     * @return The name of the user who created this ResourceHour.
     * @throws BusinessObjectException
     */
    public String getCreateUser()
        throws BusinessObjectException {
        return getFieldStringValue(44);
    }

    /**
     * Returns the name of the user who last updated this ResourceHour.
     *
     * @return The name of the user who last updated this ResourceHour.
     * @throws BusinessObjectException
     */
    public String getLastUpdateUser()
        throws BusinessObjectException {
        return getFieldStringValue(45);
    }

    /**
     * Returns the flag that indicates the relation between the
     * ResourceHour and the Baseline.
     *
     * @return The flag that indicates the relation between the
     * ResourceHour and the Baseline.
     * @throws BusinessObjectException
     */
    public boolean getIsBaseline()
        throws BusinessObjectException {
        // A null yes/no value reads as false.
        Boolean isBaseline = getYesNo(46).getBoolean();
        if(isBaseline == null)
            return false;

        return isBaseline.booleanValue();
    }



    private static final String[] filterableFieldNames =
    {
        "ActivityObjectId",
        "ActivityTimesheetLinkFlag",
        "ApprovedHours",
        "ApprovedOvertimeHours",
        "CreateDate",
        "CreateUser",
        "Date",
        "IsBaseline",
        "LastUpdateDate",
        "LastUpdateUser",
        "ObjectId",
        "OverheadCodeName",
        "OverheadCodeObjectId",
        "ProjectId",
        "ProjectName",
        "ProjectObjectId",
        "ResourceAssignmentObjectId",
        "ResourceId",
        "ResourceName",
        "ResourceObjectId",
        "Status",
        "TimesheetPeriodObjectId",
        "UnapprovedHours",
        "UnapprovedOvertimeHours"
    };

    /**
     * Returns a list of fields on which filters can be initialized.
     *
     * @return A list of fields on which filters can be initialized.
     */
    public static String[] getFilterableFields()
    {
        int iNumFields = filterableFieldNames.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(filterableFieldNames, 0, fields, 0, iNumFields);
        return fields;
    }

    /**
     * The default load set is exactly the ObjectId and the five foreign keys used by the loadX
     * methods; removing one would leave its loader with no key to join on.
     */
    private static final String[] defaultLoadFieldNames =
    {
        "ObjectId",
        "OverheadCodeObjectId",
        "ProjectObjectId",
        "ResourceAssignmentObjectId",
        "ResourceObjectId",
        "TimesheetPeriodObjectId"
    };

    /**
     * Returns a list of fields that are loaded by default for a ResourceHour.
     *
     * @return A list of fields that are loaded by default for a ResourceHour.
     */
    public static String[] getInternalDefaultLoadFields()
    {
        int iNumFields = defaultLoadFieldNames.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(defaultLoadFieldNames, 0, fields, 0, iNumFields);
        return fields;
    }

    /**
     * WBSObjectId can be loaded and exported but is not in filterableFieldNames, so it cannot be
     * used in a filter.
     */
    private static final String[] allFieldNames =
    {
        "ActivityObjectId",
        "ActivityTimesheetLinkFlag",
        "ApprovedHours",
        "ApprovedOvertimeHours",
        "CreateDate",
        "CreateUser",
        "Date",
        "IsBaseline",
        "LastUpdateDate",
        "LastUpdateUser",
        "ObjectId",
        "OverheadCodeName",
        "OverheadCodeObjectId",
        "ProjectId",
        "ProjectName",
        "ProjectObjectId",
        "ResourceAssignmentObjectId",
        "ResourceId",
        "ResourceName",
        "ResourceObjectId",
        "Status",
        "TimesheetPeriodObjectId",
        "UnapprovedHours",
        "UnapprovedOvertimeHours",
        "WBSObjectId"
    };

    /**
     * Returns a list of all the fields that can be used to populate a 
     * ResourceHour's fields.
     *
     * @return A list of all the fields that can be used to populate a 
     * ResourceHour's fields.
     */
    public static String[] getAllFields()
    {
        int iNumFields = allFieldNames.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(allFieldNames, 0, fields, 0, iNumFields);
        return fields;
    }

    /**
     * Built once from allFieldNames when the class loads; the same mutable set instance is shared
     * with every caller.
     */
    private static final Set<String> allFieldSet = new HashSet<String>();
    static
    {
        for(int index = 0; index < allFieldNames.length; index++)
        {
            allFieldSet.add(allFieldNames[index]);
        }
    }
    protected static Set<String> getAllFieldSet()
    {
        return allFieldSet;
    }
    
    public static String[] getInternalAllFields()
    {
        return getAllFields();
    }

    public static Set<String> getInternalAllFieldsSet()
    {
        return getAllFieldSet();
    }
    
    /**
     * Empty, so no field of a ResourceHour can be written back. The class also has no setters,
     * create, update or delete.
     */
    private static final String[] writableFieldNames =
    {
    };

    /**
     * Returns a list of all the fields that can be written back to the 
     * server.
     *
     * @return A list of all the fields that can be written back to the 
     * server.
     */
    public static String[] getWritableFields()
    {
        // With an empty source array the copy is a zero-length array, never null.
        int iNumFields = writableFieldNames.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(writableFieldNames, 0, fields, 0, iNumFields);
        return fields;
    }

    private static final String[] defaultXmlExportFieldNames =
    {
        "ActivityObjectId",
        "ActivityTimesheetLinkFlag",
        "ApprovedHours",
        "ApprovedOvertimeHours",
        "CreateDate",
        "CreateUser",
        "Date",
        "IsBaseline",
        "LastUpdateDate",
        "LastUpdateUser",
        "ObjectId",
        "OverheadCodeName",
        "OverheadCodeObjectId",
        "ProjectId",
        "ProjectName",
        "ProjectObjectId",
        "ResourceAssignmentObjectId",
        "ResourceId",
        "ResourceName",
        "ResourceObjectId",
        "Status",
        "TimesheetPeriodObjectId",
        "UnapprovedHours",
        "UnapprovedOvertimeHours",
        "WBSObjectId"
    };

    /**
     * Returns a list of fields that are output by default when 
     * ResourceHour business objects are written as XML.
     *
     * @return A list of fields that are output by default when 
     * ResourceHour business objects are written as XML.
     */
    public static String[] getDefaultXMLExportFields()
    {
        int iNumFields = defaultXmlExportFieldNames.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(defaultXmlExportFieldNames, 0, fields, 0, iNumFields);
        return fields;
    }

    /**
     * These are the same six fields as the default load set, so a default-loaded hour always meets
     * the XML minimum.
     */
    private static final String[] minimumXmlExportFieldNames =
    {
        "ObjectId",
        "OverheadCodeObjectId",
        "ProjectObjectId",
        "ResourceAssignmentObjectId",
        "ResourceObjectId",
        "TimesheetPeriodObjectId"
    };

    /**
     * Returns a list of fields that are required when 
     * ResourceHour business objects are written as XML.
     *
     * @return A list of fields that are required when 
     * ResourceHour business objects are written as XML.
     */
    public static String[] getMinimumXMLExportFields()
    {
        int iNumFields = minimumXmlExportFieldNames.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(minimumXmlExportFieldNames, 0, fields, 0, iNumFields);
        return fields;
    }

    /**
     * Returns a string representation of this business object. The string contains
     * an XML representation of the fields with their current values.
     *
     * @return A string representation of this business object.
     */
    @Override
    public String toString()
    {
        String separator = System.getProperty("line.separator");
        String spacing = "\t";
        String encoding = "UTF-8";
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        ResourceHourExporter resourcehourExporter =
            new ResourceHourExporter(session, new XMLFormatter(spacing, separator, encoding));

        // Only loaded fields are exported, which keeps toString from reaching the server.
        Set<String> hsFields = new HashSet<String>();
        String[] fields = getLoadedFieldNames2();
        for (int index = 0; index < fields.length; index++)
            hsFields.add(fields[index]);

        // Exporter errors are swallowed, so the result can be partial or empty instead of an
        // exception.
        try
        {
            resourcehourExporter.writeObject(pw, this, hsFields);
        }
        catch (Exception e)
        {
        }
        pw.flush();
        return sw.toString();
    }
}
