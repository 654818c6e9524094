/*
 * Writes one resource business object as a sequence of elements on a PrintStream, one element per
 * requested field, by filling in the resource-specific hooks of ResourceBaseExporter. The writing
 * helpers (writeElement, writeNilElement, writeEnumElement, processXMLDate), the padding and
 * m_sLineSeparator come from the base class. exportFields casts the object to Resource and reads
 * one getter per requested field. A fixed, sorted list of 41 field names backs both getFields and
 * getFieldsSet, and two other names are reported through getIgnoredFields. The four-argument
 * constructor also passes maps of UDF values and resource code assignments, keyed by ObjectId, to
 * setters of the base class.
 */
package com.pelsavia.integration.client.xml.exporter.bo;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.Resource;
import com.pelsavia.integration.client.bo.object.ResourceCodeAssignment;
import com.pelsavia.integration.client.bo.object.UDFValue;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.client.xml.exporter.base.ResourceBaseExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Each override here that receives a BusinessObject casts it to Resource first, so passing any
 * other business object type fails with a ClassCastException before anything is read or written.
 */
public class ResourceExporter extends ResourceBaseExporter
{

	/*
	 * BO name of the exported business object
	 */
	private static final String BONAME = "Resource";
	/**
	 * Constructor
	 * @param session
	 * @param sc
	 */
	public ResourceExporter(final Session session, final SpacingCache sc)
	{
		// Only forwards the session and spacing cache, so this form sets neither the UDF value map
		// nor the code assignment map.
		super(session, sc);
	}


	/**
	 * Constructor
	 * @param session
	 * @param sc
	 * @param hmUDFValue
	 * @param hmCodeAssignments
	 */
	public ResourceExporter(final Session session, final SpacingCache sc,
			final Map<ObjectId, List<UDFValue>> hmUDFValue,
			final Map<ObjectId, List<ResourceCodeAssignment>> hmCodeAssignments)
	{
		// The maps are set only after this() has run the base constructor, since a call to this()
		// must be the first statement of a Java constructor.
		this(session, sc);
		// Both maps are keyed by ObjectId and hold a list per key; the references are handed to
		// the base class setters as given.
		setUDFValueMap( hmUDFValue);
		setCodeAssignmentMap( hmCodeAssignments );
	}


	/**
	 * Returns the ObjectId of the resource object
	 * @param bo The resource record
	 * @return <code>ObjectId</code> of the resource
	 */
	@Override
	protected ObjectId getObjectId(final BusinessObject bo) throws BusinessObjectException
	{
		// The cast to Resource happens before the id is read, so a non-Resource argument throws
		// ClassCastException here rather than returning a value.
		return ((Resource)bo).getObjectId();
	}

	/**
	 * Returns the UC40 Parent object
	 * @param bo The resource record
	 * @return <code>ObjectId</code> of the parent (if one):
	 */
	@Override
	protected ObjectId getParentObjectId(final BusinessObject bo) throws BusinessObjectException
	{
		// Returns the getter's value with no isNull test, unlike the ParentObjectId branch in
		// exportFields, which writes a nil element when isNull reports the field as null.
		return ((Resource)bo).getParentObjectId();
	}

	/**
	 * Returns the BO name for BusinessObject object
	 */
    @Override
	protected String getBOName()
    {
    	// Always the constant "Resource", whatever object is being exported.
    	return BONAME;
    }

    /**
     * Exports the UC40 object fields
     * @param ps The print stream
     * @param bo The resource record
     * @param fields all fields for the UC40 object being exported
     * @param strPadding The string of padding for the XML elements.
     */
    @Override
	protected void exportFields(final PrintStream ps, final BusinessObject bo,
			final Set<String> fields, final String strPadding) throws ServerException, NetworkException,
			BusinessObjectException
	{
    	// Each field is written only when its exact name is in fields, and always in the fixed
    	// order of the branches below, whatever order the set iterates in. Names in fields that
    	// have no branch here are skipped without error. For example, with fields {"Name", "Id",
    	// "Foo"} the output is the Id element, then Name, and nothing for Foo.
    	final  Resource resource = (Resource) bo;

        // Branches with no isNull test, such as this one, always call writeElement with the
        // getter's value as is. Most other branches ask resource.isNull first and write a nil
        // element for a null field.
        if(fields.contains("AutoComputeActuals"))
        {
        	writeElement(ps, strPadding, "AutoComputeActuals", resource.getAutoComputeActuals(),  m_sLineSeparator);
        }

        if(fields.contains("CalculateCostFromUnits"))
        {
        	writeElement(ps, strPadding, "CalculateCostFromUnits", resource.getCalculateCostFromUnits(),  m_sLineSeparator);
        }

        if(fields.contains("CalendarName"))
        {
        	// The isNull test uses the same name string as the element, so a field name and its
        	// isNull key have to be changed together.
        	if( resource.isNull("CalendarName") )
        	{
        		writeNilElement(ps, strPadding, "CalendarName",  m_sLineSeparator);
        	}
        	else{
            	writeElement(ps, strPadding, "CalendarName", resource.getCalendarName(),  m_sLineSeparator);
        		}
        }

        // CalendarObjectId is written with no isNull test, unlike CalendarName above.
        if(fields.contains("CalendarObjectId"))
        {
        	writeElement(ps, strPadding, "CalendarObjectId", resource.getCalendarObjectId(),  m_sLineSeparator);
        }

        if(fields.contains("CreateDate"))
        {
        	if( resource.isNull("CreateDate") )
        	{
        		writeNilElement(ps, strPadding, "CreateDate",  m_sLineSeparator);
        	}
        	else{
            	// A date passes through processXMLDate before it is written. EffectiveDate and
            	// LastUpdateDate follow the same pattern, and the conversion runs only in the
            	// non-null branch, so it never receives a field that isNull reports as null.
            	writeElement(ps, strPadding, "CreateDate", processXMLDate(resource.getCreateDate()),
            			m_sLineSeparator);
        		}
        }

        if(fields.contains("CreateUser"))
        {
        	if( resource.isNull("CreateUser") )
        	{
        		writeNilElement(ps, strPadding, "CreateUser",  m_sLineSeparator);
        	}
        	else{
            	writeElement(ps, strPadding, "CreateUser", resource.getCreateUser(),  m_sLineSeparator);
        		}
        }

        if(fields.contains("CurrencyId"))
        {
        	if( resource.isNull("CurrencyId") )
        	{
        		writeNilElement(ps, strPadding, "CurrencyId",  m_sLineSeparator);
        	}
        	else{
            	writeElement(ps, strPadding, "CurrencyId", resource.getCurrencyId(),  m_sLineSeparator);
        		}
        }

        if(fields.contains("CurrencyName"))
        {
        	if( resource.isNull("CurrencyName") )
        	{
        		writeNilElement(ps, strPadding, "CurrencyName",  m_sLineSeparator);
        	}
        	else{
            	writeElement(ps, strPadding, "CurrencyName", resource.getCurrencyName(),  m_sLineSeparator);
        		}
        }

        // CurrencyObjectId, like CalendarObjectId, has no nil branch.
        if(fields.contains("CurrencyObjectId"))
        {
        	writeElement(ps, strPadding, "CurrencyObjectId", resource.getCurrencyObjectId(),  m_sLineSeparator);
        }

        if(fields.contains("DefaultUnitsPerTime"))
        {
        	if( resource.isNull("DefaultUnitsPerTime") )
        	{
        		writeNilElement(ps, strPadding, "DefaultUnitsPerTime",  m_sLineSeparator);
        	}
        	else{
            	writeElement(ps, strPadding, "DefaultUnitsPerTime", resource.getDefaultUnitsPerTime(),  m_sLineSeparator);
        		}
        }

        if(fields.contains("EffectiveDate"))
        {
        	if( resource.isNull("EffectiveDate") )
        	{
        		writeNilElement(ps, strPadding, "EffectiveDate",  m_sLineSeparator);
        	}
        	else{
            	writeElement(ps, strPadding, "EffectiveDate", processXMLDate(resource.getEffectiveDate()),
            			m_sLineSeparator);
        		}
        }

        if(fields.contains("EmailAddress"))
        {
        	if( resource.isNull("EmailAddress") )
        	{
        		writeNilElement(ps, strPadding, "EmailAddress",  m_sLineSeparator);
        	}
        	else{
            	writeElement(ps, strPadding, "EmailAddress", resource.getEmailAddress(),  m_sLineSeparator);
        		}
        }

        if(fields.contains("EmployeeId"))
        {
        	if( resource.isNull("EmployeeId") )
        	{
        		writeNilElement(ps, strPadding, "EmployeeId",  m_sLineSeparator);
        	}
        	else{
            	writeElement(ps, strPadding, "EmployeeId", resource.getEmployeeId(),  m_sLineSeparator);
        		}
        }

        if(fields.contains("GUID"))
        {
        	// GUID is judged by its value, not by isNull: both null and the empty string lead to a
        	// nil element, so a GUID of "" is never written as an element with empty content.
        	final String sGUID = resource.getGUID();
        	if( (sGUID ==null)|| sGUID.length()==0 )
        	{
        		writeNilElement(ps, strPadding, "GUID",  m_sLineSeparator);
        	}
        	else{
            	// The getter is called again here, and its result is the value written.
            	writeElement(ps, strPadding, "GUID", resource.getGUID(),  m_sLineSeparator);
        		}
        }

        if(fields.contains("Id"))
        {
        	// Id, IsActive, IsOverTimeAllowed, Name and ObjectId are all written with no isNull
        	// test.
        	writeElement(ps, strPadding, "Id", resource.getId(),  m_sLineSeparator);
        }

        if(fields.contains("IsActive"))
        {
        	writeElement(ps, strPadding, "IsActive", resource.getIsActive(),  m_sLineSeparator);
        }

        if(fields.contains("IsOverTimeAllowed"))
        {
        	writeElement(ps, strPadding, "IsOverTimeAllowed", resource.getIsOverTimeAllowed(),  m_sLineSeparator);
        }

        if(fields.contains("LastUpdateDate"))
        {
        	if( resource.isNull("LastUpdateDate") )
        	{
        		writeNilElement(ps, strPadding, "LastUpdateDate",  m_sLineSeparator);
        	}
        	else{
            	writeElement(ps, strPadding, "LastUpdateDate", processXMLDate(resource.getLastUpdateDate()),
            			m_sLineSeparator);
        		}
        }

        if(fields.contains("LastUpdateUser"))
        {
        	if( resource.isNull("LastUpdateUser") )
        	{
        		writeNilElement(ps, strPadding, "LastUpdateUser",  m_sLineSeparator);
        	}
        	else{
            	writeElement(ps, strPadding, "LastUpdateUser", resource.getLastUpdateUser(),  m_sLineSeparator);
        		}
        }

        if(fields.contains("MaxUnitsPerTime"))
        {
        	if( resource.isNull("MaxUnitsPerTime") )
        	{
        		writeNilElement(ps, strPadding, "MaxUnitsPerTime",  m_sLineSeparator);
        	}
        	else{
            	writeElement(ps, strPadding, "MaxUnitsPerTime", resource.getMaxUnitsPerTime(),  m_sLineSeparator);
        		}
        }

        if(fields.contains("Name"))
        {
        	writeElement(ps, strPadding, "Name", resource.getName(),  m_sLineSeparator);
        }

        if(fields.contains("ObjectId"))
        {
        	// ObjectId is read from the same getter that getObjectId uses.
        	writeElement(ps, strPadding, "ObjectId", resource.getObjectId(),  m_sLineSeparator);
        }

        if(fields.contains("OfficePhone"))
        {
        	if( resource.isNull("OfficePhone") )
        	{
        		writeNilElement(ps, strPadding, "OfficePhone",  m_sLineSeparator);
        	}
        	else{
            	writeElement(ps, strPadding, "OfficePhone", resource.getOfficePhone(),  m_sLineSeparator);
        		}
        }

        if(fields.contains("OtherPhone"))
        {
        	if( resource.isNull("OtherPhone") )
        	{
        		writeNilElement(ps, strPadding, "OtherPhone",  m_sLineSeparator);
        	}
        	else{
            	writeElement(ps, strPadding, "OtherPhone", resource.getOtherPhone(),  m_sLineSeparator);
        		}
        }

        if(fields.contains("OvertimeFactor"))
        {
        	if( resource.isNull("OvertimeFactor") )
        	{
        		writeNilElement(ps, strPadding, "OvertimeFactor",  m_sLineSeparator);
        	}
        	else{
            	writeElement(ps, strPadding, "OvertimeFactor", resource.getOvertimeFactor(),  m_sLineSeparator);
        		}
        }

        if(fields.contains("ParentObjectId"))
        {
        	if( resource.isNull("ParentObjectId") )
        	{
        		writeNilElement(ps, strPadding, "ParentObjectId",  m_sLineSeparator);
        	}
        	else{
            	// The value written comes from the same getter that getParentObjectId returns.
            	writeElement(ps, strPadding, "ParentObjectId", resource.getParentObjectId(),  m_sLineSeparator);
        		}
        }

        if(fields.contains("PricePerUnit"))
        {
        	if( resource.isNull("PricePerUnit") )
        	{
        		writeNilElement(ps, strPadding, "PricePerUnit",  m_sLineSeparator);
        	}
        	else{
            	writeElement(ps, strPadding, "PricePerUnit", resource.getPricePerUnit(),  m_sLineSeparator);
        		}
        }

        if(fields.contains("PrimaryRoleId"))
        {
        	if( resource.isNull("PrimaryRoleId") )
        	{
        		writeNilElement(ps, strPadding, "PrimaryRoleId",  m_sLineSeparator);
        	}
        	else{
            	writeElement(ps, strPadding, "PrimaryRoleId", resource.getPrimaryRoleId(),  m_sLineSeparator);
        		}
        }

        if(fields.contains("PrimaryRoleName"))
        {
        	if( resource.isNull("PrimaryRoleName") )
        	{
        		writeNilElement(ps, strPadding, "PrimaryRoleName",  m_sLineSeparator);
        	}
        	else{
            	writeElement(ps, strPadding, "PrimaryRoleName", resource.getPrimaryRoleName(),  m_sLineSeparator);
        		}
        }

        if(fields.contains("PrimaryRoleObjectId"))
        {
        	if( resource.isNull("PrimaryRoleObjectId") )
        	{
        		writeNilElement(ps, strPadding, "PrimaryRoleObjectId",  m_sLineSeparator);
        	}
        	else{
            	writeElement(ps, strPadding, "PrimaryRoleObjectId", resource.getPrimaryRoleObjectId(),  m_sLineSeparator);
        		}
        }

        if(fields.contains("ResourceNotes"))
        {
        	if( resource.isNull("ResourceNotes") )
        	{
        		writeNilElement(ps, strPadding, "ResourceNotes",  m_sLineSeparator);
        	}
        	else{
            	writeElement(ps, strPadding, "ResourceNotes", resource.getResourceNotes(),  m_sLineSeparator);
        		}
        }

        if(fields.contains("ResourceType"))
        {
            // The getter's result is unboxed with intValue() and passed to writeEnumElement. This
            // is the only branch that writes through that helper, and no isNull test comes first.
            writeEnumElement(ps, strPadding, "ResourceType", resource.getResourceType().intValue(), m_sLineSeparator);
        }

        if(fields.contains("SequenceNumber"))
        {
        	// SequenceNumber, like UseTimesheets below, is written with no isNull test.
        	writeElement(ps, strPadding, "SequenceNumber", resource.getSequenceNumber(),  m_sLineSeparator);
        }

        if(fields.contains("ShiftObjectId"))
        {
        	if( resource.isNull("ShiftObjectId") )
        	{
        		writeNilElement(ps, strPadding, "ShiftObjectId",  m_sLineSeparator);
        	}
        	else{
            	writeElement(ps, strPadding, "ShiftObjectId", resource.getShiftObjectId(),  m_sLineSeparator);
        		}
        }

        if(fields.contains("TimesheetApprovalManager"))
        {
        	if( resource.isNull("TimesheetApprovalManager") )
        	{
        		writeNilElement(ps, strPadding, "TimesheetApprovalManager",  m_sLineSeparator);
        	}
        	else{
            	writeElement(ps, strPadding, "TimesheetApprovalManager", resource.getTimesheetApprovalManager(),  m_sLineSeparator);
        		}
        }

        if(fields.contains("TimesheetApprovalManagerObjectId"))
        {
        	if( resource.isNull("TimesheetApprovalManagerObjectId") )
        	{
        		writeNilElement(ps, strPadding, "TimesheetApprovalManagerObjectId",  m_sLineSeparator);
        	}
        	else{
            	// Each ObjectId-valued field from ParentObjectId onward, except ObjectId itself,
            	// gets the nil branch when isNull reports it as null.
            	writeElement(ps, strPadding, "TimesheetApprovalManagerObjectId", resource.getTimesheetApprovalManagerObjectId(),  m_sLineSeparator);
        		}
        }

        if(fields.contains("Title"))
        {
        	if( resource.isNull("Title") )
        	{
        		writeNilElement(ps, strPadding, "Title",  m_sLineSeparator);
        	}
        	else{
            	writeElement(ps, strPadding, "Title", resource.getTitle(),  m_sLineSeparator);
        		}
        }

        if(fields.contains("UnitOfMeasureObjectId"))
        {
        	if( resource.isNull("UnitOfMeasureObjectId") )
        	{
        		writeNilElement(ps, strPadding, "UnitOfMeasureObjectId",  m_sLineSeparator);
        	}
        	else{
            	writeElement(ps, strPadding, "UnitOfMeasureObjectId", resource.getUnitOfMeasureObjectId(),  m_sLineSeparator);
        		}
        }

        if(fields.contains("UseTimesheets"))
        {
        	// UseTimesheets is the last branch in the list that has no nil branch.
        	writeElement(ps, strPadding, "UseTimesheets", resource.getUseTimesheets(),  m_sLineSeparator);
        }

        if(fields.contains("UserName"))
        {
        	if( resource.isNull("UserName") )
        	{
        		writeNilElement(ps, strPadding, "UserName",  m_sLineSeparator);
        	}
        	else{
            	writeElement(ps, strPadding, "UserName", resource.getUserName(),  m_sLineSeparator);
        		}
        }

        if(fields.contains("UserObjectId"))
        {
        	if( resource.isNull("UserObjectId") )
        	{
        		writeNilElement(ps, strPadding, "UserObjectId",  m_sLineSeparator);
        	}
        	else{
            	// The last branch follows the last entry of EXPORT_FIELDS, so the branch order
            	// here matches the sorted field list from start to end.
            	writeElement(ps, strPadding, "UserObjectId", resource.getUserObjectId(),  m_sLineSeparator);
        		}
        }
	}

    /**
     * An array of field names to be exported in sorted order.
     */
    private static final String[] EXPORT_FIELDS =
     {
    	"AutoComputeActuals",
    	"CalculateCostFromUnits",
    	"CalendarName",
    	"CalendarObjectId",
    	"CreateDate",
    	"CreateUser",
    	"CurrencyId",
    	"CurrencyName",
    	"CurrencyObjectId",
    	"DefaultUnitsPerTime",
    	"EffectiveDate",
    	"EmailAddress",
    	"EmployeeId",
    	"GUID",
    	"Id",
    	"IsActive",
    	"IsOverTimeAllowed",
    	"LastUpdateDate",
    	"LastUpdateUser",
    	"MaxUnitsPerTime",
    	"Name",
    	"ObjectId",
    	"OfficePhone",
    	"OtherPhone",
    	"OvertimeFactor",
    	"ParentObjectId",
    	"PricePerUnit",
    	"PrimaryRoleId",
    	"PrimaryRoleName",
    	"PrimaryRoleObjectId",
    	"ResourceNotes",
    	"ResourceType",
    	"SequenceNumber",
    	"ShiftObjectId",
    	"TimesheetApprovalManager",
    	"TimesheetApprovalManagerObjectId",
    	"Title",
    	"UnitOfMeasureObjectId",
    	"UseTimesheets",
    	"UserName",
    	"UserObjectId"
    };

    /**
     * Return fields for this UC40 object
     * This is extracted from the EXPORT_FIELDS static array
     */
    @Override
	public String[] getFields()
    {
        // Returns a new array copied from EXPORT_FIELDS (41 names in sorted order), so a caller
        // that changes the returned array cannot alter the shared static list that getFieldsSet
        // also reads. The order matches the order of the branches in exportFields.
        final int iNumFields = EXPORT_FIELDS.length;
        final String[] fields = new String[iNumFields];
        System.arraycopy( EXPORT_FIELDS, 0, fields, 0, iNumFields);

        return fields;
    }

    /**
     * Return a set of fields for this UC40 object
     * This is extracted from the EXPORT_FIELDS static array
     */
    @Override
	public Set<String> getFieldsSet() throws BusinessObjectException
    {
    	// A new HashSet of the same 41 names is built on every call, so callers may change it
    	// freely. The set keeps no order, which does not matter to exportFields because that
    	// method tests membership only. Nothing in this body throws BusinessObjectException.
    	final Set<String> hs = new HashSet<String>();
        for(int i=0; i<EXPORT_FIELDS.length;i++)
        {
        	hs.add(EXPORT_FIELDS[i]);
        }
        return hs;
    }


    /**
     * Neither name appears in EXPORT_FIELDS, and exportFields has no branch for either. Unlike
     * EXPORT_FIELDS, this array is an instance field, so each exporter holds its own copy of the
     * two names.
     */
    private final String[] IGNORED_FIELDS =
    {
   		 "ResourceCodeTypesAssigned",
    	 "UDFTypesAssigned"
    };

    /*
     * Returns the list of fields for the object that is ignored while exporting data
     */
    @Override
	protected String[] getIgnoredFields()
    {
        // Uses the same copy pattern as getFields: the two names are returned in a new array, so
        // changes made by a caller never reach IGNORED_FIELDS.
        final int iNumFields = IGNORED_FIELDS.length;
        final String[] fields = new String[iNumFields];
        System.arraycopy( IGNORED_FIELDS, 0, fields, 0, iNumFields);

        return fields;
    }

}
