/*
 * Holds the actual, earned-value and planned-value units and costs recorded for one activity in
 * one financial period. It is keyed by a two-part ObjectId made from the financial period and
 * activity primary keys. Typed getters and setters read and write fields by fixed index in the
 * schema definition. The static create, load, update and delete methods hand the BusinessObject
 * helpers the field-name lists kept at the bottom of the class. toString renders the fields that
 * are currently loaded as XML through the matching exporter.
 */
package com.pelsavia.integration.client.bo.object;

import com.pelsavia.ServerException;
import com.pelsavia.bo.schema.def.ActivityDef;
import com.pelsavia.bo.schema.def.ActivityPeriodActualDef;
import com.pelsavia.bo.schema.def.FinancialPeriodDef;
import com.pelsavia.bo.schema.def.ProjectDef;
import com.pelsavia.common.value.Cost;
import com.pelsavia.common.value.MultipartObjectIdException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.Unit;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InvalidValueException;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.ActivityPeriodActualExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ActivityPeriodActual extends BusinessObject
{
	public ActivityPeriodActual(Session session)
	{
		super(session, ActivityPeriodActualDef.ACTIVITYPERIODACTUAL_DEF);
	}

	public ActivityPeriodActual(Session session, ObjectId objId) throws BusinessObjectException
	{
		super(session, ActivityPeriodActualDef.ACTIVITYPERIODACTUAL_DEF, objId);
	}

	/**
	 * Key components are added as financial period first, then activity. This order matches
	 * createObjectId and getObjectId, so an object built here and an id built there describe the
	 * same key.
	 */
	public ActivityPeriodActual(Session session, ObjectId oFinancialPeriodId, ObjectId oActivityId) throws BusinessObjectException
	{
		super(session, ActivityPeriodActualDef.ACTIVITYPERIODACTUAL_DEF);
		List<Object> listComponents = new ArrayList<Object>();
		listComponents.add(oFinancialPeriodId);
		listComponents.add(oActivityId);
		initKeys(listComponents);
	}

	/**
	 * Builds the id from the two parents' primary key values alone, with no session, so callers
	 * can address an existing record before loading it. Null input fails with
	 * IllegalArgumentException. A rejected component surfaces as InvalidValueException, with the
	 * MultipartObjectIdException kept as the cause.
	 */
	public static ObjectId createObjectId(ObjectId oFinancialPeriodId, ObjectId oActivityId) throws InvalidValueException
	{
		if (oFinancialPeriodId == null || oActivityId == null)
		{
			throw new IllegalArgumentException("Unable to create ObjectId.  Input " +
											   "parameters may not be null.");
		}

		try
		{
			Object[] aoComponents = new Object[2];
			aoComponents[0] = oFinancialPeriodId.getPrimaryKeyValue();
			aoComponents[1] = oActivityId.getPrimaryKeyValue();
			return new ObjectId(aoComponents);
		}
		catch (MultipartObjectIdException e)
		{
			throw new InvalidValueException("Unable to create ObjectId.  At least one " +
											"input parameter is not valid.", e);
		}
	}
	
	/**
	 * The id is rebuilt from fields 0 and 1 on every call rather than stored. After
	 * setFinancialPeriodObjectId or setActivityObjectId, the next call therefore reflects the new
	 * key.
	 */
	@Override
	public ObjectId getObjectId() throws BusinessObjectException
	{
		try
		{
			Object[] aoComponents = new Object[2];
		    aoComponents[0] = this.getFinancialPeriodObjectId().getPrimaryKeyValue();
		    aoComponents[1] = this.getActivityObjectId().getPrimaryKeyValue();	    
		    return new ObjectId(aoComponents);
		}
		catch (MultipartObjectIdException e)
		{
			throw new BusinessObjectException("Unable to get ObjectId.  Field is invalid.", e);
		}
	}

	/**
	 * Builds an instance from row iRowNum of a query result, so no separate load round trip is
	 * needed for that row.
	 */
	public ActivityPeriodActual(Session session, PrmRowSet rs, int iRowNum) throws BusinessObjectException
	{
		super(session, ActivityPeriodActualDef.ACTIVITYPERIODACTUAL_DEF, rs, iRowNum);
	}
     
	/**
	 * Passes the required-field list so the base create receives the same requirement as the batch
	 * create below.
	 */
	public ObjectId create() throws  ServerException, NetworkException, BusinessObjectException
	{             
		return super.createObject(this.getRequiredCreateFields());
	}

	public static ObjectId[] create(Session session, ActivityPeriodActual[] aActivityPeriodActual) 
		throws  ServerException, NetworkException, BusinessObjectException
	{
		return createObjects(session, ActivityPeriodActual.getRequiredCreateFields(), aActivityPeriodActual);
	}

	/**
	 * Loads the internal default fields together with the caller's asFieldNames, so the key and
	 * project ids are present even if the caller names none. The base helper's generic result is
	 * cast back to this type.
	 */
	public static ActivityPeriodActual load(Session session, String[] asFieldNames, ObjectId objId) 
		throws  ServerException, NetworkException, BusinessObjectException
	{
		return (ActivityPeriodActual)loadObject(session, ActivityPeriodActualDef.ACTIVITYPERIODACTUAL_DEF, 
							ActivityPeriodActual.getInternalDefaultLoadFields(), 
							asFieldNames, objId, ActivityPeriodActual.getInternalAllFieldsSet(),null,null);
	}

	/**
	 * Batch form of load. The returned iterator yields one object per id, using the same field
	 * lists as the single-id form.
	 */
	public static BOIterator<ActivityPeriodActual> load(Session session, String[] asFieldNames, 
						   ObjectId[] aObjectIds)
		throws  ServerException, NetworkException, BusinessObjectException
	{
		return loadObjects(session, ActivityPeriodActualDef.ACTIVITYPERIODACTUAL_DEF,
						   ActivityPeriodActual.getInternalDefaultLoadFields(), 
						   asFieldNames, aObjectIds, 
						   ActivityPeriodActual.getInternalAllFieldsSet(),null,null);
	}

	@Override	
	public void update() throws  ServerException, NetworkException, BusinessObjectException
	{               
		 super.update();
	}

	public static void update(Session session, ActivityPeriodActual[] aActivityPeriodActual)
		throws  ServerException, NetworkException, BusinessObjectException
	{
		updateObjects(session, aActivityPeriodActual);
	}

	@Override
	public void delete() throws  ServerException, NetworkException, BusinessObjectException
	{
		 super.delete();
	}
	
	/**
	 * The trailing null is passed through unchanged to the base delete helper.
	 */
	public static void delete(Session session, ActivityPeriodActual[] aActivityPeriodActual) 
		throws  ServerException, NetworkException, BusinessObjectException
	{
		deleteObjects(session, aActivityPeriodActual,null);
	}

	/**
	 * Queries FinancialPeriod rows whose ObjectId equals this object's FinancialPeriodObjectId;
	 * the two parallel arrays pair the local field with the remote one. Only the first match is
	 * returned. The method returns null when the iterator is null or empty.
	 */
	public FinancialPeriod loadFinancialPeriod(String[] asFieldNames) 
		throws ServerException, NetworkException, BusinessObjectException
	{
		BOIterator<FinancialPeriod> iFinancialPeriod = this.queryWithAddOns(FinancialPeriodDef.FINANCIALPERIOD_DEF, 
					   FinancialPeriod.getInternalDefaultLoadFields(), 
					   asFieldNames,null,null,
					   new String[]{"FinancialPeriodObjectId"},new String[]{"ObjectId"},
					   FinancialPeriod.getInternalAllFieldsSet(), null, null);
		if (iFinancialPeriod != null && iFinancialPeriod.hasNext())
		{
			return iFinancialPeriod.next();
		}
		else
		{
			return null;
		}
	}

	/**
	 * Same join pattern as loadFinancialPeriod, matching ActivityObjectId here against the
	 * activity's ObjectId.
	 */
	public Activity loadActivity(String[] asFieldNames) 
		throws ServerException, NetworkException, BusinessObjectException
	{
		BOIterator<Activity> iResource = this.queryWithAddOns(ActivityDef.ACTIVITY_DEF, 
					   Activity.getInternalDefaultLoadFields(), 
					   asFieldNames,null,null,
					   new String[]{"ActivityObjectId"},new String[]{"ObjectId"},
					   Activity.getInternalAllFieldsSet(), null, null);
		if (iResource != null && iResource.hasNext())
		{
			return iResource.next();
		}
		else
		{
			return null;
		}
	}

	/**
	 * The join reads ProjectObjectId, which is in the internal default load fields, so it is
	 * available after any load.
	 */
	public Project loadProject(String[] asFieldNames) 
		throws ServerException, NetworkException, BusinessObjectException
	{
		BOIterator<Project> iProject = this.queryWithAddOns(ProjectDef.PROJECT_DEF, 
					   Project.getInternalDefaultLoadFields(), 
					   asFieldNames,null,null,
					   new String[]{"ProjectObjectId"},new String[]{"ObjectId"},
					   Project.getInternalAllFieldsSet(), null, null);
		if (iProject != null && iProject.hasNext())
		{
			return iProject.next();
		}
		else
		{
			return null;
		}
	}

	/**
	 * Indexes 0 to 18 are positions in the schema definition, and every getter and setter for one
	 * field must use the same index. Indexes 0 and 1 are the key components read by getObjectId.
	 */
	public ObjectId getFinancialPeriodObjectId() throws BusinessObjectException
	{
		return getObjectId4(0);
	}
	
	/**
	 * Null is refused because this value is half of the object's key.
	 */
	public void setFinancialPeriodObjectId(ObjectId value) throws BusinessObjectException
	{
		if (value == null)
		{
			throw new InvalidValueException("Field \"FinancialPeriodObjectId\" in ActivityPeriodActual may not be set to null.");
		}
		setObjectIdField(0, value);
	}
	
	public ObjectId getActivityObjectId() throws BusinessObjectException
	{
		return getObjectId4(1);
	}
	
	public void setActivityObjectId(ObjectId value) throws BusinessObjectException
	{
		if (value == null)
		{
			throw new InvalidValueException("Field \"ActivityObjectId\" in ActivityPeriodActual may not be set to null.");
		}
		setObjectIdField(1, value);
	}
	
	/**
	 * ProjectObjectId and WBSObjectId have getters only. They are also left out of writableFields.
	 */
	public ObjectId getProjectObjectId() throws BusinessObjectException
	{
		return getObjectId4(2);
	}
	
	public ObjectId getWBSObjectId() throws BusinessObjectException
	{
		return getObjectId4(3);
	}
	
	public Unit getActualLaborUnits() throws BusinessObjectException
	{
		return getUnit(4);
	}
	
	public void setActualLaborUnits(Unit value) throws BusinessObjectException
	{
		setUnitField(4, value);
	}
	
	public Cost getActualLaborCost() throws BusinessObjectException
	{
		return getCost2(5);
	}
	
	public void setActualLaborCost(Cost value) throws BusinessObjectException
	{
		setCostField(5, value);
	}
	
	public Unit getActualNonLaborUnits() throws BusinessObjectException
	{
		return getUnit(6);
	}
	
	public void setActualNonLaborUnits(Unit value) throws BusinessObjectException
	{
		setUnitField(6, value);
	}
	
	public Cost getActualNonLaborCost() throws BusinessObjectException
	{
		return getCost2(7);
	}
	
	public void setActualNonLaborCost(Cost value) throws BusinessObjectException
	{
		setCostField(7, value);
	}
		
	/**
	 * ActualMaterialCost has no setter and is absent from both writableFields and the required
	 * create fields. It can be read, filtered and exported, but not written here.
	 */
	public Cost getActualMaterialCost() throws BusinessObjectException
	{
		return getCost2(8);
	}
		
	public Cost getActualExpenseCost() throws BusinessObjectException
	{
		return getCost2(9);
	}
	
	public void setActualExpenseCost(Cost value) throws BusinessObjectException
	{
		setCostField(9, value);
	}
	
	public Cost getEarnedValueCost() throws BusinessObjectException
	{
		return getCost2(10);
	}
	
	public void setEarnedValueCost(Cost value) throws BusinessObjectException
	{
		setCostField(10, value);
	}
	
	public Unit getEarnedValueLaborUnits() throws BusinessObjectException
	{
		return getUnit(11);
	}
	
	public void setEarnedValueLaborUnits(Unit value) throws BusinessObjectException
	{
		setUnitField(11, value);
	}
	
	public Cost getPlannedValueCost() throws BusinessObjectException
	{
		return getCost2(12);
	}
	
	public void setPlannedValueCost(Cost value) throws BusinessObjectException
	{
		setCostField(12, value);
	}
	
	public Unit getPlannedValueLaborUnits() throws BusinessObjectException
	{
		return getUnit(13);
	}
	
	public void setPlannedValueLaborUnits(Unit value) throws BusinessObjectException
	{
		setUnitField(13, value);
	}
	
	/**
	 * The create and update dates and users are read-only here. None of them appears in
	 * writableFields.
	 */
	public Date getCreateDate() throws BusinessObjectException
	{
		return getDate2(14);
	}
		
	public Date getLastUpdateDate() throws BusinessObjectException
	{
		return getDate2(15);
	}
		
	public String getCreateUser() throws BusinessObjectException
	{
		return getFieldStringValue(16);
	}
		
	public String getLastUpdateUser() throws BusinessObjectException
	{
		return getFieldStringValue(17);
	}
		
	/**
	 * A missing yes/no value, where getBoolean returns null, is reported as false. A caller cannot
	 * tell unset from an explicit no.
	 */
	public boolean getIsBaseline() throws BusinessObjectException
	{
		Boolean v = getYesNo(18).getBoolean();
		return v == null ? false : v;
	}
			
	/**
	 * Holds three entries: the two key ids, and one string that joins the nine settable value
	 * fields with '|'. The base create helpers receive this array as is.
	 */
	private static final String[] requiredCreateFields =
	{
		"ActivityObjectId",
		"ActualLaborUnits|ActualLaborCost|ActualNonLaborUnits|ActualNonLaborCost|ActualExpenseCost|EarnedValueCost|EarnedValueLaborUnits|PlannedValueCost|PlannedValueLaborUnits",
		"FinancialPeriodObjectId"
	};

	/**
	 * Returns a fresh copy, so a caller who edits the result cannot change the static array shared
	 * by all instances. The other array getters below follow the same pattern.
	 */
	public static String[] getRequiredCreateFields()
	{
		int iNumFields = requiredCreateFields.length;
		String[] asFieldNames = new String[iNumFields];
		System.arraycopy(requiredCreateFields, 0, asFieldNames, 0, iNumFields);
		return asFieldNames;
	}

	/**
	 * Lists the same 19 names as allFields, so every field of this object may be used in a filter.
	 * The order is alphabetical, not the index order used by the accessors.
	 */
	private static final String[] filterableFields =
	{
		"ActivityObjectId",
		"ActualExpenseCost",
		"ActualLaborCost",
		"ActualLaborUnits",
		"ActualMaterialCost",
		"ActualNonLaborCost",
		"ActualNonLaborUnits",
		"CreateDate",
		"CreateUser",
		"EarnedValueCost",
		"EarnedValueLaborUnits",
		"FinancialPeriodObjectId",
		"IsBaseline",
		"LastUpdateDate",
		"LastUpdateUser",
		"PlannedValueCost",
		"PlannedValueLaborUnits",
		"ProjectObjectId",
		"WBSObjectId"
	};

	public static String[] getFilterableFields()
	{
		int iNumFields = filterableFields.length;
		String[] asFieldNames = new String[iNumFields];
		System.arraycopy(filterableFields, 0, asFieldNames, 0, iNumFields);
		return asFieldNames;
	}

	/**
	 * These fields are loaded whatever the caller asks for. getObjectId needs the two key ids and
	 * loadProject needs ProjectObjectId, so leaving any of them out would make those calls fail or
	 * come back empty.
	 */
	private static final String[] internalDefaultLoadFields =
	{
		"ActivityObjectId",
		"FinancialPeriodObjectId",
		"ProjectObjectId",
		"WBSObjectId"
    };

	public static String[] getInternalDefaultLoadFields()
	{
		int iNumFields = internalDefaultLoadFields.length;
		String[] asFieldNames = new String[iNumFields];
		System.arraycopy(internalDefaultLoadFields, 0, asFieldNames, 0, iNumFields);
		return asFieldNames;
	}

	private static final String[] allFields = new String[]
	{
		"ActivityObjectId",
		"ActualExpenseCost",
		"ActualLaborCost",
		"ActualLaborUnits",
		"ActualMaterialCost",
		"ActualNonLaborCost",
		"ActualNonLaborUnits",
		"CreateDate",
		"CreateUser",
		"EarnedValueCost",
		"EarnedValueLaborUnits",
		"FinancialPeriodObjectId",
		"IsBaseline",
		"LastUpdateDate",
		"LastUpdateUser",
		"PlannedValueCost",
		"PlannedValueLaborUnits",
		"ProjectObjectId",
		"WBSObjectId"
	};

	public static String[] getAllFields()
	{
		int iNumFields = allFields.length;
		String[] asFieldNames = new String[iNumFields];
		System.arraycopy(allFields, 0, asFieldNames, 0, iNumFields);
		return asFieldNames;
	}

	/**
	 * Filled once by the static block below. That block must stay after allFields, because static
	 * initializers run in textual order and allFields would still be null before its declaration.
	 */
	private static final Set<String> allFieldsSet = new HashSet<String>();

	static
	{
		for (int iField = 0; iField < allFields.length; iField++)
		{
			allFieldsSet.add(allFields[iField]);
		}
	};

	/**
	 * Unlike the array getters, this returns the shared set itself rather than a copy.
	 */
	protected static Set<String> getAllFieldsSet()
	{
		return allFieldsSet;
	}

	/**
	 * Returns the same copy as getAllFields.
	 */
	public static String[] getInternalAllFields()
	{
		return getAllFields();
	}

	public static Set<String> getInternalAllFieldsSet()
	{
		return getAllFieldsSet();
	}

	/**
	 * The eleven fields a client may change: the two key ids and the nine value fields that have
	 * setters. Material cost, project and WBS ids, audit fields and IsBaseline are excluded.
	 */
	private static final String[] writableFields =
	{
		"ActivityObjectId",
		"ActualExpenseCost",
		"ActualLaborCost",
		"ActualLaborUnits",
		"ActualNonLaborCost",
		"ActualNonLaborUnits",
		"EarnedValueCost",
		"EarnedValueLaborUnits",
		"FinancialPeriodObjectId",
		"PlannedValueCost",
		"PlannedValueLaborUnits"
	};

	public static String[] getWritableFields()
	{
		int iNumFields = writableFields.length;
		String[] asFieldNames = new String[iNumFields];
		System.arraycopy(writableFields, 0, asFieldNames, 0, iNumFields);
	    return asFieldNames;
	}

	/**
	 * Identical to allFields, so a default export writes every field that is loaded.
	 */
	private static final String[] defaultXmlExportFields =
	{
		"ActivityObjectId",
		"ActualExpenseCost",
		"ActualLaborCost",
		"ActualLaborUnits",
		"ActualMaterialCost",
		"ActualNonLaborCost",
		"ActualNonLaborUnits",
		"CreateDate",
		"CreateUser",
		"EarnedValueCost",
		"EarnedValueLaborUnits",
		"FinancialPeriodObjectId",
		"IsBaseline",
		"LastUpdateDate",
		"LastUpdateUser",
		"PlannedValueCost",
		"PlannedValueLaborUnits",
		"ProjectObjectId",
		"WBSObjectId"
	};

	public static String[] getDefaultXMLExportFields()
	{
		int iNumFields = defaultXmlExportFields.length;
		String[] asFieldNames = new String[iNumFields];
		System.arraycopy(defaultXmlExportFields, 0, asFieldNames, 0, iNumFields);
		return asFieldNames;
	}

	/**
	 * Thirteen entries: the writable fields plus ProjectObjectId and WBSObjectId, without the
	 * audit fields, IsBaseline or ActualMaterialCost.
	 */
	private static final String[] minimumXmlExportFields =
	{
		"ActivityObjectId",
		"ActualExpenseCost",
		"ActualLaborCost",
		"ActualLaborUnits",
		"ActualNonLaborCost",
		"ActualNonLaborUnits",
		"EarnedValueCost",
		"EarnedValueLaborUnits",
		"FinancialPeriodObjectId",
		"PlannedValueCost",
		"PlannedValueLaborUnits",
		"ProjectObjectId",
		"WBSObjectId"
	};

	public static String[] getMinimumXMLExportFields()
	{
		int iNumFields = minimumXmlExportFields.length;
		String[] asFieldNames = new String[iNumFields];
		System.arraycopy(minimumXmlExportFields, 0, asFieldNames, 0, iNumFields);
		return asFieldNames;
	}
      
	/**
	 * Formats with tab indentation, the platform line separator and UTF-8 as the declared
	 * encoding. The output is built in memory and not written anywhere else.
	 */
	@Override
	public String toString()
	{
		String systemNewline = System.getProperty("line.separator");
		String spacing = "\t";
		String encoding = "UTF-8";

	    StringWriter sw = new StringWriter();
	    PrintWriter pw = new PrintWriter(sw);

	    ActivityPeriodActualExporter activityperiodactualExporter =
	    	new ActivityPeriodActualExporter(session,
										 new XMLFormatter(spacing,
											   	  		    systemNewline,
											   	  		    encoding)
											  );

	    // Only fields that are actually loaded are passed, so the exporter is never asked for a
	    // value this instance does not hold.
	    Set<String> hsFields = new HashSet<String>();
	    String[] asFields = getLoadedFieldNames2();
	    for (int i=0; i<asFields.length; i++)
	    {
	    	hsFields.add(asFields[i]);
	    }

	    // Any exception from the exporter is dropped so toString never throws. The result then
	    // holds whatever was written before the failure, possibly an empty string.
	    try
	    {
	        activityperiodactualExporter.writeObject(pw, this, hsFields);
	    }
	    catch (Exception e){}

	    // Pushes any pending output into the StringWriter before its contents are read.
	    pw.flush();

	    return sw.toString();
	}
}
