/*
 * Writes a ProjectRisk business object as XML, one child element for each requested field name, in
 * the fixed order coded in writeBody. It chooses a writer by value kind: strings and formatted
 * dates go through writeStringElement, expenses through writeDoubleElement, labor, material and
 * nonlabor amounts through writeUnitElement, ImpactProbability through writeIntElement, ids
 * through writeObjectIdElement, and Priority and Status through writeOptionalElement. Fields that
 * can be null are first tested with isNull and written as nil elements. getSupportedFields and
 * writeBody cover the same 35 names. An optional constructor also passes the base a map of UDF
 * values keyed by object id.
 */
package com.pelsavia.integration.client.xml.xmlexporter.exporters;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ProjectRisk;
import com.pelsavia.integration.client.bo.object.UDFValue;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The ProjectRiskExporter class is responsible for exporting data from business
 * objects belonging to the ProjectRisk class to an XML document.
 */
public class ProjectRiskExporter 
		extends com.pelsavia.integration.client.xml.xmlexporter.objects.ProjectRiskExporter
{
	/**
	 * Passes the session and formatter directly to the base exporter and sets no UDF map itself;
	 * the three-argument constructor chains through here.
	 */
	public ProjectRiskExporter(Session session, XMLFormatter formaterIn)
	{
		super(session, formaterIn);
	}
	
	/**
	 * Constructs a new ProjectRiskExporter that also uses the given
	 * UDF values, keyed by object id.
	 */
	public ProjectRiskExporter(
			Session session,
			XMLFormatter formatterIn,
			Map<ObjectId, List<UDFValue>> hmUDFValue)
	{
		// Chaining first finishes the base construction, and only then does setUdfValues receive
		// the map, unchanged.
		this(session, formatterIn);
		setUdfValues(hmUDFValue);
	}
	
    /**
     * Gets the name of the XML tag which represents the classes
     * that this exporter deals with.
     */
    @Override
    protected String getTagName()
    {
        // A constant tag name, independent of which fields are requested.
        return "ProjectRisk";
    }
	
    /**
     * Writes each requested field of the given ProjectRisk as an XML element.
     */
    @Override
    protected void writeBody(PrintStream ps, BusinessObject bo, Set<String> fields, String strPadding)
        throws ServerException, NetworkException, BusinessObjectException
    {

        // The cast throws ClassCastException for any business object that is not a ProjectRisk.
        // Every read below goes through this reference.
        ProjectRisk projectrisk = ((ProjectRisk)bo);

        // CreateDate
        if (fields.contains("CreateDate"))
        {
           // A null CreateDate becomes a nil element. Otherwise formatDate converts the value into
           // the text that writeStringElement writes.
           if (projectrisk.isNull("CreateDate"))
           {
               writeNilElement(ps, strPadding, "CreateDate", lineSeparator);
           }
           else
           {   
                writeStringElement(ps, strPadding, "CreateDate",
                        formatDate(projectrisk.getCreateDate()), lineSeparator);
            }
        }
        // CreateUser
        if (fields.contains("CreateUser")) 
        {
            // Each block runs only when its name is in fields, so an empty set writes nothing.
            // Element order comes from this method, not from the set. Plain strings such as
            // CreateUser are written with no isNull test.
            writeStringElement(ps, strPadding, "CreateUser",
                    projectrisk.getCreateUser(), lineSeparator);
        }
        // DateIdentified
        if (fields.contains("DateIdentified"))
        {
            // DateIdentified goes to formatDate with no isNull test. In contrast, CreateDate,
            // ImpactDate and LastUpdateDate are all tested first.
            writeStringElement(ps, strPadding, "DateIdentified",
                    formatDate(projectrisk.getDateIdentified()), lineSeparator);
        }
        // Description
        if (fields.contains("Description")) 
        {
            writeStringElement(ps, strPadding, "Description",
                    projectrisk.getDescription(), lineSeparator);
        }
        // ExposureExpenses
        if (fields.contains("ExposureExpenses"))
        {
            if (projectrisk.isNull("ExposureExpenses"))
            {
                writeNilElement(ps, strPadding, "ExposureExpenses", lineSeparator);
            }
            else
            {
                // Expense amounts are written as plain doubles through writeDoubleElement, unlike
                // the unit amounts below, which use writeUnitElement.
                writeDoubleElement(ps, strPadding, "ExposureExpenses",
                        projectrisk.getExposureExpenses(), lineSeparator);
            }
        }
        // ExposureLaborUnits
        if (fields.contains("ExposureLaborUnits"))
        {
            if (projectrisk.isNull("ExposureLaborUnits"))
            {
                writeNilElement(ps, strPadding, "ExposureLaborUnits", lineSeparator);
            }
            else
            {
                // The three exposure unit fields, labor, material and nonlabor, each have their
                // own isNull test and all use writeUnitElement.
                writeUnitElement(ps, strPadding, "ExposureLaborUnits",
                        projectrisk.getExposureLaborUnits(), lineSeparator);
            }
        }
        // ExposureMaterialUnits
        if (fields.contains("ExposureMaterialUnits"))
        {
            if (projectrisk.isNull("ExposureMaterialUnits"))
            {
                writeNilElement(ps, strPadding, "ExposureMaterialUnits", lineSeparator);
            }
            else
            {
                writeUnitElement(ps, strPadding, "ExposureMaterialUnits",
                        projectrisk.getExposureMaterialUnits(), lineSeparator);
            }
        }
        // ExposureNonLaborUnits
        if (fields.contains("ExposureNonLaborUnits"))
        {
            if (projectrisk.isNull("ExposureNonLaborUnits"))
            {
                writeNilElement(ps, strPadding, "ExposureNonLaborUnits", lineSeparator);
            }
            else
            {
                writeUnitElement(ps, strPadding, "ExposureNonLaborUnits",
                        projectrisk.getExposureNonLaborUnits(), lineSeparator);
            }
        }
        // ImpactDate
        if (fields.contains("ImpactDate")) 
        {
           if (projectrisk.isNull("ImpactDate"))
           {
               writeNilElement(ps, strPadding, "ImpactDate", lineSeparator);
           }
           else
           {   
                // ImpactDate follows the same nil-or-formatDate pattern as the other tested dates.
                writeStringElement(ps, strPadding, "ImpactDate",
                                   formatDate(projectrisk.getImpactDate()), lineSeparator);
        
            }
        }
        // ImpactExpenses
        if (fields.contains("ImpactExpenses"))
        {
            if (projectrisk.isNull("ImpactExpenses"))
            {
                writeNilElement(ps, strPadding, "ImpactExpenses", lineSeparator);
            }
            else
            {
                // ImpactExpenses follows the same isNull test and writeDoubleElement path as
                // ExposureExpenses.
                writeDoubleElement(ps, strPadding, "ImpactExpenses",
                        projectrisk.getImpactExpenses(), lineSeparator);
            }
        }
        // ImpactLaborUnits
        if (fields.contains("ImpactLaborUnits"))
        {
            if (projectrisk.isNull("ImpactLaborUnits"))
            {
                writeNilElement(ps, strPadding, "ImpactLaborUnits", lineSeparator);
            }
            else
            {
                // The three impact unit fields mirror the exposure unit fields: an isNull test,
                // then writeUnitElement.
                writeUnitElement(ps, strPadding, "ImpactLaborUnits",
                        projectrisk.getImpactLaborUnits(), lineSeparator);
            }
        }
        // ImpactMaterialUnits
        if (fields.contains("ImpactMaterialUnits"))
        {
            if (projectrisk.isNull("ImpactMaterialUnits"))
            {
                writeNilElement(ps, strPadding, "ImpactMaterialUnits", lineSeparator);
            }
            else
            {
                writeUnitElement(ps, strPadding, "ImpactMaterialUnits",
                        projectrisk.getImpactMaterialUnits(), lineSeparator);
            }
        }
        // ImpactNonLaborUnits
        if (fields.contains("ImpactNonLaborUnits"))
        {
            if (projectrisk.isNull("ImpactNonLaborUnits"))
            {
                writeNilElement(ps, strPadding, "ImpactNonLaborUnits", lineSeparator);
            }
            else
            {
                writeUnitElement(ps, strPadding, "ImpactNonLaborUnits",
                        projectrisk.getImpactNonLaborUnits(), lineSeparator);
            }
        }
        // ImpactProbability 
        if (fields.contains("ImpactProbability"))
        {
            if (projectrisk.isNull("ImpactProbability"))
            {
                writeNilElement(ps, strPadding, "ImpactProbability", lineSeparator);
            }
            else
            {
                // ImpactProbability is written through writeIntElement, and only when isNull
                // reports a value.
                writeIntElement(ps, strPadding, "ImpactProbability",
                        projectrisk.getImpactProbability(), lineSeparator);
            }
        }
        // IsBaseline
        if (fields.contains("IsBaseline"))
        {
            // IsBaseline goes straight to writeBooleanElement here, whereas DocumentExporter tests
            // it with isNull first.
            writeBooleanElement(ps, strPadding, "IsBaseline",
                    projectrisk.getIsBaseline(), lineSeparator);
        }
        // LastUpdateDate
        if (fields.contains("LastUpdateDate"))
        {
           if (projectrisk.isNull("LastUpdateDate"))
           {
               writeNilElement(ps, strPadding, "LastUpdateDate", lineSeparator);
           }
           else
           {   
                writeStringElement(ps, strPadding, "LastUpdateDate",
                        formatDate(projectrisk.getLastUpdateDate()), lineSeparator);
            }
        }
        // LastUpdateUser
        if (fields.contains("LastUpdateUser"))
        {
            writeStringElement(ps, strPadding, "LastUpdateUser",
                    projectrisk.getLastUpdateUser(), lineSeparator);
        }
        // Name
        if (fields.contains("Name"))
        {
            writeStringElement(ps, strPadding, "Name",
                    projectrisk.getName(), lineSeparator);
        }
        // OBSName
        if (fields.contains("OBSName"))
        {
            writeStringElement(ps, strPadding, "OBSName",
                projectrisk.getOBSName(), lineSeparator);
        }
        // OBSObjectId
        if (fields.contains("OBSObjectId"))
        {
            // OBSObjectId and ObjectId below are written with no isNull test, unlike
            // ResourceObjectId, RiskTypeObjectId and WBSObjectId.
            writeObjectIdElement(ps, strPadding, "OBSObjectId",
                    projectrisk.getOBSObjectId(), lineSeparator);
        }
        // ObjectId
        if (fields.contains("ObjectId"))
        {
            writeObjectIdElement(ps, strPadding, "ObjectId",
                    projectrisk.getObjectId(), lineSeparator);
        }
        // Priority
        if (fields.contains("Priority")) 
        {
            // Only the getDescription text of the Priority value is written, through
            // writeOptionalElement.
            writeOptionalElement(ps, strPadding, "Priority",
                    projectrisk.getPriority().getDescription(), lineSeparator);
        }
        // ProjectId
        if (fields.contains("ProjectId")) 
        {
            writeStringElement(ps, strPadding, "ProjectId",
                    projectrisk.getProjectId(), lineSeparator);
        }
        // ProjectName
        if (fields.contains("ProjectName")) 
        {
            writeStringElement(ps, strPadding, "ProjectName",
                    projectrisk.getProjectName(), lineSeparator);
        }
        // ProjectObjectId
        if (fields.contains("ProjectObjectId"))
        {
            
            // ProjectObjectId is written with no isNull test.
            writeObjectIdElement(ps, strPadding, "ProjectObjectId",
                    projectrisk.getProjectObjectId(), lineSeparator);
        }
        // ResourceId
        if (fields.contains("ResourceId"))
        {
            writeStringElement(ps, strPadding, "ResourceId",
                    projectrisk.getResourceId(), lineSeparator);
        }
        // ResourceName
        if (fields.contains("ResourceName")) 
        {
            writeStringElement(ps, strPadding, "ResourceName",
                    projectrisk.getResourceName(), lineSeparator);
        }
        // ResourceObjectId
        if (fields.contains("ResourceObjectId"))
        {
            // A null ResourceObjectId produces a nil element rather than an id element.
            if (projectrisk.isNull("ResourceObjectId"))
            {
                writeNilElement(ps, strPadding, "ResourceObjectId", lineSeparator);
            }
            else {
                writeObjectIdElement(ps, strPadding, "ResourceObjectId",
                    projectrisk.getResourceObjectId(), lineSeparator);
            }
        }
        // RiskControlPlan
        if (fields.contains("RiskControlPlan"))
        {
            writeStringElement(ps, strPadding, "RiskControlPlan",
                    projectrisk.getRiskControlPlan(), lineSeparator);
        }
        // RiskTypeObjectId 
        if (fields.contains("RiskTypeObjectId"))
        {
            if (projectrisk.isNull("RiskTypeObjectId")) 
            {
                writeNilElement(ps, strPadding, "RiskTypeObjectId",
                        lineSeparator);
            }
            else 
            {
                writeObjectIdElement(ps, strPadding, "RiskTypeObjectId", 
                        projectrisk.getRiskTypeObjectId(), lineSeparator);
            }
        }
        // Status
        if (fields.contains("Status")) 
        {
            // Status is reduced to its getDescription text, the same way as Priority.
            writeOptionalElement(ps, strPadding, "Status", 
                    projectrisk.getStatus().getDescription(), 
                    lineSeparator);
        }
        // Type
        if (fields.contains("Type")) 
        {
            writeStringElement(ps, strPadding, "Type", 
                    projectrisk.getType(), lineSeparator);
        }
        // WBSCode
        if (fields.contains("WBSCode")) 
        {
            writeStringElement(ps, strPadding, "WBSCode", 
                    projectrisk.getWBSCode(), lineSeparator);
        }
        // WBSName
        if (fields.contains("WBSName")) 
        {
            writeStringElement(ps, strPadding, "WBSName", 
                    projectrisk.getWBSName(), lineSeparator);
        }
        // WBSObjectId 
        if (fields.contains("WBSObjectId"))
        {
            // WBSObjectId is the last element written. A null value yields a nil element, and
            // otherwise an id element is written.
            if (projectrisk.isNull("WBSObjectId")) 
            {
                writeNilElement(ps, strPadding, "WBSObjectId",
                        lineSeparator);
            }
            else 
            {
                writeObjectIdElement(ps, strPadding, "WBSObjectId", 
                        projectrisk.getWBSObjectId(), lineSeparator);
            }
        }
    }

    /**
     * This static array is shared by every instance and read by getSupportedFields. Its 35 names
     * match the ones tested in writeBody one for one, so any new field needs an entry in both
     * places.
     */
    private static final String[] fieldNames = 
    {
    	"CreateDate",
    	"CreateUser",
    	"DateIdentified",
    	"Description",
    	"ExposureExpenses",
    	"ExposureLaborUnits",
    	"ExposureMaterialUnits",
    	"ExposureNonLaborUnits", 
    	"ImpactDate",
    	"ImpactExpenses",
    	"ImpactLaborUnits",
    	"ImpactMaterialUnits",
    	"ImpactNonLaborUnits",
    	"ImpactProbability",
    	"IsBaseline",
    	"LastUpdateDate",
    	"LastUpdateUser",
    	"Name",
    	"OBSName",
    	"OBSObjectId",
    	"ObjectId",
    	"Priority",
    	"ProjectId",
    	"ProjectName",
    	"ProjectObjectId",
    	"ResourceId",
    	"ResourceName",
    	"ResourceObjectId",
    	"RiskControlPlan",
    	"RiskTypeObjectId",
    	"Status",
    	"Type",
    	"WBSCode",
    	"WBSName",
    	"WBSObjectId"
    };

    /**
     * Gets the set of field names that may be exported from this class.
     *
     * @return hs set of field names that may be exported from this class
     */
    @Override
    public Set<String> getSupportedFields()
        throws BusinessObjectException
    {
        // A new HashSet is built on each call, so callers can change their copy without affecting
        // fieldNames. Repeated names would collapse to one entry.
        Set<String> hs = new HashSet<String>();

        for ( int i=0; i< fieldNames.length; i++)
        {
            hs.add(fieldNames[i]);
        }

        return(hs);
    }

    /**
     * This per-instance array holds the single name UDFTypesAssigned. It is absent from fieldNames
     * and never written by writeBody.
     */
    private final String[] extraFieldNames =
    {
        "UDFTypesAssigned"
    };
    
    /**
     * Returns a copy of the extra field names used by this exporter.
     */
    @Override
    protected String[] getIgnoredFields()
    {
        // Returns a fresh copy so callers cannot alter extraFieldNames. For the one entry here,
        // the result has length 1.
        int iNumFields = extraFieldNames.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(extraFieldNames, 0, fields, 0, iNumFields);
        return fields;
    }
}
