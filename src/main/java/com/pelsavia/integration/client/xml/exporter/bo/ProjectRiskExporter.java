/*
 * Writes a ProjectRisk business object as XML elements, one for each requested property name. It
 * does this through the writeElement, writeNilElement, writeEnumElement and processXMLDate helpers
 * and the m_sLineSeparator field inherited from ProjectRiskBaseExporter. exportFields tests the
 * requested set against thirty-five names in a fixed sequence, so element order never depends on
 * how the set iterates. EXPORT_FIELDS lists those names in the same order, and getFields and
 * getFieldsSet hand out fresh copies of it; getIgnoredFields does the same for a separate list of
 * names to leave out of XML generation. A second constructor also stores a map from object ids to
 * UDF value lists through setUDFValueMap.
 */
package com.pelsavia.integration.client.xml.exporter.bo;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ProjectRisk;
import com.pelsavia.integration.client.bo.object.UDFValue;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.client.xml.exporter.base.ProjectRiskBaseExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * This class provides the BO exporter for ProjectRisk.
 */

public class ProjectRiskExporter extends ProjectRiskBaseExporter
{
    /**
     * Constant name returned by getBOName, matching the ProjectRisk type that the other methods
     * cast to.
     */
    private static final String BONAME = "ProjectRisk";

    /**
     * Create exporter.
     *
     * @param   session  the Session object
     */
    public ProjectRiskExporter(Session session, SpacingCache sc)
    {
        // Passes the session and spacing cache straight to the base exporter; apart from the
        // field-name arrays this class keeps no state of its own.
        super(session,sc);
    }

    /**
     * Create exporter.
     *
     * @param   session  the Session object
     */
    public ProjectRiskExporter(Session session, SpacingCache sc, Map<ObjectId, List<UDFValue>> hmUDFValue )
    {
        // Delegating to the two-argument constructor first sets up the base exporter, so
        // setUDFValueMap below acts on a fully built object.
        this(session,sc);
        // Stores the caller's map from ObjectId to UDFValue lists on the exporter; an exporter
        // made with the other constructor gets no map from this class.
        setUDFValueMap(hmUDFValue);
    }



    /**
     * Get the object's id.
     *
     * @param   bo  the BO
     *
     * @return  the objectId
     *
     * @throws  BusinessObjectException  if there is a problem with the data.
     */
    protected ObjectId getObjectId(BusinessObject bo)
            throws BusinessObjectException
    {
        // Assumes a ProjectRisk; any other BusinessObject subtype fails with ClassCastException.
        return ((ProjectRisk)bo).getObjectId();
    }
    
    /**
     * Always returns the constant "ProjectRisk" text held in BONAME.
     */
    protected String getBOName()
    {
        return BONAME;
    }
    
    /**
     * Export fields to stream with given indentation. Only export 'fields'.
     * 
     * @param   printStream  stream
     * @param   bo           BO to export
     * @param   fields       the list of fields to export
     * @param   strPadding   the indent string
     * 
     * @throws  ServerException       if any error is reported by Primavera Integration API server 
     * @throws  NetworkException      if any network error occurs 
     * @throws  BusinessObjectException  if there is a problem with the data.
     */
    protected void exportFields(PrintStream printStream, BusinessObject bo,
                                Set<String> fields, String strPadding )
            throws ServerException, NetworkException, BusinessObjectException
    {
        // The single cast up front means a wrong object type fails before any element reaches the
        // stream. Each block below writes only when its name is in fields, so an empty set writes
        // nothing and names that no block tests are ignored.
        ProjectRisk exportObject =   ((ProjectRisk) bo);
        // Nullable properties follow one pattern: when isNull reports the property as null,
        // writeNilElement emits a nil element and the getter is never called; otherwise the
        // getter's value is written. With fields {"CreateDate","Name"} and a null create date, the
        // output is a nil CreateDate element then a Name value element, in that order.
        if( fields.contains("CreateDate" ) )
        {
            if( exportObject.isNull("CreateDate") )
            {
                writeNilElement(printStream, strPadding, "CreateDate", m_sLineSeparator);
            }
            else
            {
                // Dates are converted with processXMLDate before writing, so the element holds
                // that method's result rather than the raw value.
                writeElement(printStream, strPadding, "CreateDate", processXMLDate(exportObject.getCreateDate()), m_sLineSeparator );
            }
        }
        if( fields.contains("CreateUser" ) )
        {
            if( exportObject.isNull("CreateUser") )
            {
                writeNilElement(printStream, strPadding, "CreateUser", m_sLineSeparator);
            }
            else
            {
                writeElement(printStream, strPadding, "CreateUser", exportObject.getCreateUser(), m_sLineSeparator);
            }
        }
        if( fields.contains("DateIdentified" ) )
        {
            // DateIdentified is one of eight properties written with no isNull check, so when
            // requested it always produces a value element.
            writeElement(printStream, strPadding, "DateIdentified", processXMLDate(exportObject.getDateIdentified()), m_sLineSeparator );
        }
        if( fields.contains("Description" ) )
        {
            if( exportObject.isNull("Description") )
            {
                writeNilElement(printStream, strPadding, "Description", m_sLineSeparator);
            }
            else
            {
                writeElement(printStream, strPadding, "Description", exportObject.getDescription(), m_sLineSeparator);
            }
        }
        // The four Exposure properties and the six Impact properties after them are all nullable,
        // so each of them may appear as a nil element.
        if( fields.contains("ExposureExpenses" ) )
        {
            if( exportObject.isNull("ExposureExpenses") )
            {
                writeNilElement(printStream, strPadding, "ExposureExpenses", m_sLineSeparator);
            }
            else
            {
                writeElement(printStream, strPadding, "ExposureExpenses", exportObject.getExposureExpenses(), m_sLineSeparator);
            }
        }
        if( fields.contains("ExposureLaborUnits" ) )
        {
            if( exportObject.isNull("ExposureLaborUnits") )
            {
                writeNilElement(printStream, strPadding, "ExposureLaborUnits", m_sLineSeparator);
            }
            else
            {
                writeElement(printStream, strPadding, "ExposureLaborUnits", exportObject.getExposureLaborUnits(), m_sLineSeparator);
            }
        }
        if( fields.contains("ExposureMaterialUnits" ) )
        {
            if( exportObject.isNull("ExposureMaterialUnits") )
            {
                writeNilElement(printStream, strPadding, "ExposureMaterialUnits", m_sLineSeparator);
            }
            else
            {
                writeElement(printStream, strPadding, "ExposureMaterialUnits", exportObject.getExposureMaterialUnits(), m_sLineSeparator);
            }
        }
        if( fields.contains("ExposureNonLaborUnits" ) )
        {
            if( exportObject.isNull("ExposureNonLaborUnits") )
            {
                writeNilElement(printStream, strPadding, "ExposureNonLaborUnits", m_sLineSeparator);
            }
            else
            {
                writeElement(printStream, strPadding, "ExposureNonLaborUnits", exportObject.getExposureNonLaborUnits(), m_sLineSeparator);
            }
        }
        if( fields.contains("ImpactDate" ) )
        {
            if( exportObject.isNull("ImpactDate") )
            {
                writeNilElement(printStream, strPadding, "ImpactDate", m_sLineSeparator);
            }
            else
            {
                writeElement(printStream, strPadding, "ImpactDate", processXMLDate(exportObject.getImpactDate()), m_sLineSeparator );
            }
        }
        if( fields.contains("ImpactExpenses" ) )
        {
            if( exportObject.isNull("ImpactExpenses") )
            {
                writeNilElement(printStream, strPadding, "ImpactExpenses", m_sLineSeparator);
            }
            else
            {
                writeElement(printStream, strPadding, "ImpactExpenses", exportObject.getImpactExpenses(), m_sLineSeparator);
            }
        }
        if( fields.contains("ImpactLaborUnits" ) )
        {
            if( exportObject.isNull("ImpactLaborUnits") )
            {
                writeNilElement(printStream, strPadding, "ImpactLaborUnits", m_sLineSeparator);
            }
            else
            {
                writeElement(printStream, strPadding, "ImpactLaborUnits", exportObject.getImpactLaborUnits(), m_sLineSeparator);
            }
        }
        if( fields.contains("ImpactMaterialUnits" ) )
        {
            if( exportObject.isNull("ImpactMaterialUnits") )
            {
                writeNilElement(printStream, strPadding, "ImpactMaterialUnits", m_sLineSeparator);
            }
            else
            {
                writeElement(printStream, strPadding, "ImpactMaterialUnits", exportObject.getImpactMaterialUnits(), m_sLineSeparator);
            }
        }
        if( fields.contains("ImpactNonLaborUnits" ) )
        {
            if( exportObject.isNull("ImpactNonLaborUnits") )
            {
                writeNilElement(printStream, strPadding, "ImpactNonLaborUnits", m_sLineSeparator);
            }
            else
            {
                writeElement(printStream, strPadding, "ImpactNonLaborUnits", exportObject.getImpactNonLaborUnits(), m_sLineSeparator);
            }
        }
        if( fields.contains("ImpactProbability" ) )
        {
            if( exportObject.isNull("ImpactProbability") )
            {
                writeNilElement(printStream, strPadding, "ImpactProbability", m_sLineSeparator);
            }
            else
            {
                writeElement(printStream, strPadding, "ImpactProbability", exportObject.getImpactProbability(), m_sLineSeparator);
            }
        }
        if( fields.contains("IsBaseline" ) )
        {
            // IsBaseline skips the nil check and is always written as a value.
            writeElement(printStream, strPadding, "IsBaseline", exportObject.getIsBaseline(), m_sLineSeparator);
        }
        if( fields.contains("LastUpdateDate" ) )
        {
            if( exportObject.isNull("LastUpdateDate") )
            {
                writeNilElement(printStream, strPadding, "LastUpdateDate", m_sLineSeparator);
            }
            else
            {
                writeElement(printStream, strPadding, "LastUpdateDate", processXMLDate(exportObject.getLastUpdateDate()), m_sLineSeparator );
            }
        }
        if( fields.contains("LastUpdateUser" ) )
        {
            if( exportObject.isNull("LastUpdateUser") )
            {
                writeNilElement(printStream, strPadding, "LastUpdateUser", m_sLineSeparator);
            }
            else
            {
                writeElement(printStream, strPadding, "LastUpdateUser", exportObject.getLastUpdateUser(), m_sLineSeparator);
            }
        }
        if( fields.contains("Name" ) )
        {
            // Name is written without a nil check, so a requested Name is always a value element.
            writeElement(printStream, strPadding, "Name", exportObject.getName(), m_sLineSeparator);
        }
        if( fields.contains("OBSName" ) )
        {
            if( exportObject.isNull("OBSName") )
            {
                writeNilElement(printStream, strPadding, "OBSName", m_sLineSeparator);
            }
            else
            {
                writeElement(printStream, strPadding, "OBSName", exportObject.getOBSName(), m_sLineSeparator);
            }
        }
        if( fields.contains("OBSObjectId" ) )
        {
            // OBSObjectId has no nil branch, unlike OBSName just above it.
            writeElement(printStream, strPadding, "OBSObjectId", exportObject.getOBSObjectId(), m_sLineSeparator);
        }
        if( fields.contains("ObjectId" ) )
        {
            // ObjectId is written here as an ordinary property when requested; getObjectId returns
            // the same getter's value but writes nothing.
            writeElement(printStream, strPadding, "ObjectId", exportObject.getObjectId(), m_sLineSeparator);
        }
        if( fields.contains("Priority" ) )
        {
            // Priority goes through writeEnumElement with the intValue of what getPriority
            // returns, and has no nil branch.
            writeEnumElement(printStream, strPadding, "Priority", exportObject.getPriority().intValue(), m_sLineSeparator);
        }
        if( fields.contains("ProjectId" ) )
        {
            if( exportObject.isNull("ProjectId") )
            {
                writeNilElement(printStream, strPadding, "ProjectId", m_sLineSeparator);
            }
            else
            {
                writeElement(printStream, strPadding, "ProjectId", exportObject.getProjectId(), m_sLineSeparator);
            }
        }
        if( fields.contains("ProjectName" ) )
        {
            if( exportObject.isNull("ProjectName") )
            {
                writeNilElement(printStream, strPadding, "ProjectName", m_sLineSeparator);
            }
            else
            {
                writeElement(printStream, strPadding, "ProjectName", exportObject.getProjectName(), m_sLineSeparator);
            }
        }
        // ProjectObjectId has no nil check, unlike ProjectId and ProjectName around it, so it is
        // always written as a value.
        if( fields.contains("ProjectObjectId" ) )
        {
            writeElement(printStream, strPadding, "ProjectObjectId", exportObject.getProjectObjectId(), m_sLineSeparator);
        }
        if( fields.contains("ResourceId" ) )
        {
            if( exportObject.isNull("ResourceId") )
            {
                writeNilElement(printStream, strPadding, "ResourceId", m_sLineSeparator);
            }
            else
            {
                writeElement(printStream, strPadding, "ResourceId", exportObject.getResourceId(), m_sLineSeparator);
            }
        }
        if( fields.contains("ResourceName" ) )
        {
            if( exportObject.isNull("ResourceName") )
            {
                writeNilElement(printStream, strPadding, "ResourceName", m_sLineSeparator);
            }
            else
            {
                writeElement(printStream, strPadding, "ResourceName", exportObject.getResourceName(), m_sLineSeparator);
            }
        }
        if( fields.contains("ResourceObjectId" ) )
        {
            if( exportObject.isNull("ResourceObjectId") )
            {
                writeNilElement(printStream, strPadding, "ResourceObjectId", m_sLineSeparator);
            }
            else
            {
                writeElement(printStream, strPadding, "ResourceObjectId", exportObject.getResourceObjectId(), m_sLineSeparator);
            }
        }
        if( fields.contains("RiskControlPlan" ) )
        {
            if( exportObject.isNull("RiskControlPlan") )
            {
                writeNilElement(printStream, strPadding, "RiskControlPlan", m_sLineSeparator);
            }
            else
            {
                writeElement(printStream, strPadding, "RiskControlPlan", exportObject.getRiskControlPlan(), m_sLineSeparator);
            }
        }
        if( fields.contains("RiskTypeObjectId" ) )
        {
            if( exportObject.isNull("RiskTypeObjectId") )
            {
                writeNilElement(printStream, strPadding, "RiskTypeObjectId", m_sLineSeparator);
            }
            else
            {
                writeElement(printStream, strPadding, "RiskTypeObjectId", exportObject.getRiskTypeObjectId(), m_sLineSeparator);
            }
        }
        if( fields.contains("Status" ) )
        {
            // Status uses the same enum path as Priority: its intValue is passed to
            // writeEnumElement with no nil check.
            writeEnumElement(printStream, strPadding, "Status", exportObject.getStatus().intValue(), m_sLineSeparator);
        }
        if( fields.contains("Type" ) )
        {
            if( exportObject.isNull("Type") )
            {
                writeNilElement(printStream, strPadding, "Type", m_sLineSeparator);
            }
            else
            {
                writeElement(printStream, strPadding, "Type", exportObject.getType(), m_sLineSeparator);
            }
        }
        if( fields.contains("WBSCode" ) )
        {
            if( exportObject.isNull("WBSCode") )
            {
                writeNilElement(printStream, strPadding, "WBSCode", m_sLineSeparator);
            }
            else
            {
                writeElement(printStream, strPadding, "WBSCode", exportObject.getWBSCode(), m_sLineSeparator);
            }
        }
        if( fields.contains("WBSName" ) )
        {
            if( exportObject.isNull("WBSName") )
            {
                writeNilElement(printStream, strPadding, "WBSName", m_sLineSeparator);
            }
            else
            {
                writeElement(printStream, strPadding, "WBSName", exportObject.getWBSName(), m_sLineSeparator);
            }
        }
        // WBSObjectId is the last block, matching the last entry of EXPORT_FIELDS, so it is always
        // the final element written.
        if( fields.contains("WBSObjectId" ) )
        {
            if( exportObject.isNull("WBSObjectId") )
            {
                writeNilElement(printStream, strPadding, "WBSObjectId", m_sLineSeparator);
            }
            else
            {
                writeElement(printStream, strPadding, "WBSObjectId", exportObject.getWBSObjectId(), m_sLineSeparator);
            }
        }
    }
    
    /**
     * Master list of the thirty-five exportable names, in the same order as the blocks in
     * exportFields. Adding a property means adding both an entry here and a block there; an entry
     * alone is offered by getFields but never written.
     */
    private static final String EXPORT_FIELDS[] = {
        "CreateDate","CreateUser","DateIdentified","Description","ExposureExpenses","ExposureLaborUnits","ExposureMaterialUnits",
        "ExposureNonLaborUnits","ImpactDate","ImpactExpenses","ImpactLaborUnits","ImpactMaterialUnits","ImpactNonLaborUnits",
        "ImpactProbability","IsBaseline","LastUpdateDate","LastUpdateUser","Name","OBSName","OBSObjectId","ObjectId","Priority",
        "ProjectId","ProjectName","ProjectObjectId","ResourceId","ResourceName","ResourceObjectId","RiskControlPlan",
        "RiskTypeObjectId","Status","Type","WBSCode","WBSName","WBSObjectId"
    };
    

    /**
     * @return  the list of properties to export
     */
    public String[] getFields()
    {
        // Returns a copy so callers who edit the array cannot change EXPORT_FIELDS for later
        // calls.
        int iNumFields = EXPORT_FIELDS.length;
        String fields[] = new String[iNumFields];
        System.arraycopy(EXPORT_FIELDS, 0, fields, 0, iNumFields);
        return fields;
    }
      
    /**
     * @return   a set of fields to export 
     * @throws   BusinessObjectException  if there is a problem with the data.
     */
    public Set<String> getFieldsSet()
            throws BusinessObjectException
    {        
        // A new HashSet on every call lets the caller trim the set before passing it to
        // exportFields; passed unchanged, it writes all thirty-five properties.
        Set<String> hs = new HashSet<String>();
        
        for (int i=0; i<EXPORT_FIELDS.length; i++)
            hs.add(EXPORT_FIELDS[i]);
        
        return hs;
    }

    /**
     * Names to leave out of XML generation; here only "UDFTypesAssigned", which is not among
     * EXPORT_FIELDS either. Unlike EXPORT_FIELDS this array is an instance field, so each exporter
     * holds its own array.
     */
    private final String[] IGNORED_FIELDS = {
    		"UDFTypesAssigned"
    }; 
    /**
     * @return the fields to be ignored in XML generation
     */
    protected String[] getIgnoredFields()
    {
        // Copies IGNORED_FIELDS so a caller that changes the returned array leaves this exporter's
        // list intact.
        int iNumFields = IGNORED_FIELDS.length;
        String fields[] = new String[iNumFields];
        System.arraycopy(IGNORED_FIELDS, 0, fields, 0, iNumFields);
        return fields;
    }

}
