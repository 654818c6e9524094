package com.pelsavia.integration.client.xml.xmlexporter;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InvalidFieldException;
import com.pelsavia.integration.client.bo.enm.UDFSubjectArea;
import com.pelsavia.integration.client.bo.object.ActivityCodeAssignment;
import com.pelsavia.integration.client.bo.object.UDFValue;
import com.pelsavia.integration.client.xml.PriviledgedAccessProvider;
import com.pelsavia.integration.client.xml.xmlexporter.base.CodeTrackable;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Abstract class that encapsulates the methods and data required to get the children of a business object and format them
 * for the XML export.
 */
abstract public class BOChildExporter
{
    /**
     * The parent XML exporter
     */
    XMLExporter m_xmle;

    /**
     * Object handling spacing strings based on tree depth
     */
    SpacingCache m_spacingCache;

    /**
     * The export data for each object type
     */
    ExportData m_exportData;

    /**
     * The object tracker
     */
    ObjectTracker m_objectTracker;

    /**
     * UDF assignment information
     */
    Map<UDFSubjectArea, Map<ObjectId, List<UDFValue>>> m_hmUDFAssignments;

    /**
     * Activity code assignment information
     */
    Map<ObjectId, List<ActivityCodeAssignment>> m_actCodeAssignments;

    /**
     * The BO priviledged access provider
     */
    PriviledgedAccessProvider m_privAccess = PriviledgedAccessProvider.getPriviledgedAccessProvider(BOChildExporter.class);

    /**
     * Constructor
     *
     * @param xmle the exporter
     * @param spacingCache object handling spacing strings based on tree depth
     * @param exportData specified data to be exported
     * @param objectTracker the object tracker
     */
    BOChildExporter(XMLExporter xmle, SpacingCache spacingCache, ExportData exportData, ObjectTracker objectTracker)
    {
        // The UDF and activity code assignment maps stay null until their setters are called.
        m_xmle = xmle;
        m_spacingCache = spacingCache;
        m_exportData = exportData;
        m_objectTracker = objectTracker;
    }

    /**
     * Get the spacing cache
     *
     * @return the spacing cache
     */
    SpacingCache getSpacingCache()
    {
        return m_spacingCache;
    }

    /**
     * Set the UDF assignments
     *
     * @param hmUDFAssignments the UDF assignments
     */
    void setUDFAssignments(Map<UDFSubjectArea, Map<ObjectId, List<UDFValue>>> hmUDFAssignments)
    {
        m_hmUDFAssignments = hmUDFAssignments;
    }

    /**
     * Get the UDF assignments
     *
     * @return the UDF assignments
     */
    Map<UDFSubjectArea, Map<ObjectId, List<UDFValue>>> getUDFAssignments()
    {
        return m_hmUDFAssignments;
    }

    /**
     * Get the specific UDF assignments for a given subject area. Note that UDF assignment information may be limited to
     * specific subject areas so the return value may be null.
     *
     * @param subjectArea the subject area
     * @return the UDF assignments for the subject area or null
     */
    Map<ObjectId, List<UDFValue>> getSpecificUDFAssignments(UDFSubjectArea subjectArea)
    {
        // Returns null both when no UDF map was set and when the map has no entry for this subject
        // area. Callers must accept null.
        if (m_hmUDFAssignments == null)
            return null;

        return m_hmUDFAssignments.get(subjectArea);
    }

    /**
     * Set the activity code assignments
     *
     * @param actCodeAssignments the activity code assignments
     */
    void setActivityCodeAssignments(Map<ObjectId, List<ActivityCodeAssignment>> actCodeAssignments)
    {
        m_actCodeAssignments = actCodeAssignments;
    }

    /**
     * Get the activity code assignments
     *
     * @return the activity code assignments
     */
    Map<ObjectId, List<ActivityCodeAssignment>> getActivityCodeAssignments()
    {
        return m_actCodeAssignments;
    }

    /**
     * Method to track referenced ObjectIds discovered when exporting a collection of objects. This is primarily used to
     * track UDFType ObjectIds.
     *
     * @param className the class name
     * @param objIds the ObjectIds of the business objects to track
     */
    void trackReferencedObjectIds(String className, ObjectId[] objIds)
    {
        // objIds must not be null. An empty array tracks nothing.
        for (int i = 0; i < objIds.length; i++)
            m_objectTracker.add(className, objIds[i]);
    }

    /**
     * Method to track codes and their code values discovered when exporting a collection of objects
     *
     * @param ct the CodeTrackable that contains the codes and their values
     * @param sValueBusinessObjectName name of the code value class, e.g., "CBSCode" or "WBSCode"
     */
    void trackReferencedCodes(CodeTrackable ct, String sValueBusinessObjectName)
    {
        // Uses this exporter's own tracker, so the codes are recorded in the same tracker as every
        // other referenced id.
        trackReferencedCodes(m_objectTracker, ct.getReferencedCodes(), sValueBusinessObjectName);
    }

    /**
     * Method to track codes and their code values discovered when exporting a collection of objects
     *
     * @param objectTracker the tracker
     * @param codes map containing typed codes with their values
     * @param sValueBusinessObjectName name of the code value class, e.g., "CBSCode" or "WBSCode"
     */
    static void trackReferencedCodes(ObjectTracker objectTracker, Map<ObjectId, Set<ObjectId>> codes, String sValueBusinessObjectName)
    {
        // Each key groups its set of value ObjectIds and is passed on as the category. codes must
        // not be null; an empty map records nothing.
        Iterator<Map.Entry<ObjectId, Set<ObjectId>>> itCodes = codes.entrySet().iterator();

        while (itCodes.hasNext())
        {
            Map.Entry<ObjectId, Set<ObjectId>> entry = itCodes.next();
            // The tracker stores every value set under the given code value class name, e.g.
            // "WBSCode".
            objectTracker.addCategorizedAll(sValueBusinessObjectName, entry.getKey(), entry.getValue());
        }
    }

    /**
     * Determine if the specified BO's field is set
     *
     * @param bo the BO
     * @param sFieldName the field
     * @return true if the field is set, false if not
     * @throws InvalidFieldException field not provided
     * @throws BusinessObjectException error getting field
     */
    boolean isFieldSet(BusinessObject bo, String sFieldName)
        throws
            InvalidFieldException,
            BusinessObjectException
    {
        // "Provided" means the field was loaded on this object, not that its value is non-null.
        // This is why callers still check the value for null.
        return m_privAccess.isFieldProvided(bo, sFieldName);
    }

    /**
     * Export the children of the business object.
     *
     * @param psCE the print stream
     * @param bo the business object whose children are to be exported
     * @param iSpacingMultiple the number of times to repeat the spacing for this child object
     * @throws ServerException server exception
     * @throws NetworkException network exception
     * @throws BusinessObjectException BO exception
     */
    abstract void exportChildObjects(PrintStream psCE, BusinessObject bo, int iSpacingMultiple)
    throws
        ServerException,
        NetworkException,
        BusinessObjectException;
}
