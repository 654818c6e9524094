/*
 * Describes the WBS milestone business object to a generic helper framework and routes its load,
 * create, update and delete calls to shared code. The constructor builds reflective lookup tables
 * once: getter and setter Method arrays, their type codes, and name-to-index maps. It also records
 * key, non-nullable and reference fields. The public operations delegate to static methods on
 * WBSMilestone. The Internal variants and the option-taking loads call BOHelperBase directly with
 * the WbsStepDef.WBSSTEP_DEF definition. Parent-scoped loads accept a BaselineProject, a Project,
 * a WBS or no parent, and reject anything else.
 */
package com.pelsavia.integration.client.bo.helper;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.schema.def.WbsStepDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.integration.client.BOHelperBase;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOHelperImpl;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.FieldTypes;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.bo.object.BaselineProject;
import com.pelsavia.integration.client.bo.object.Project;
import com.pelsavia.integration.client.bo.object.WBS;
import com.pelsavia.integration.client.bo.object.WBSMilestone;
import com.pelsavia.integration.network.NetworkException;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;

/**
 * Per-type helper that BOHelperImpl consults through its protected tables and the overridden hooks
 * below.
 */
public class WBSMilestoneHelper extends BOHelperImpl<WBSMilestone> implements InternalBOHelper<WBSMilestone>
{
	/**
	 * Package-private, so instances are made inside this package; any accessor missing from
	 * WBSMilestone makes construction fail with a BusinessObjectException.
	 */
	WBSMilestoneHelper() throws BusinessObjectException
	{
		super("WBSMilestone", false, false, false);

		this.globalFlag = false;
		this.keyFields.add("ObjectId");

		this.pluralName = "WBSMilestones";
		this.defaultParentClassName = "Project";
		this.loggingFieldName = "Name";
		this.wsdlGroup = "Project";

		// The capacities 15 and 7 must match the number of getters and setters registered below;
		// registering another field without enlarging the arrays throws
		// ArrayIndexOutOfBoundsException at construction.
		this.fieldIndexes = new HashMap<String, Integer>(15);
		this.getters = new Method[15];
		this.getterTypes = new int[15];
		this.writableFieldIndexes = new HashMap<String, Integer>(7);
		this.setters = new Method[7];
		this.setterTypes = new int[7];

		// Maps each ObjectId-valued reference field to the class name of the object it points at.
		this.objectIdFieldClassNames.put("ProjectObjectId" , "Project");
		this.objectIdFieldClassNames.put("WBSObjectId" , "WBS");

		// Pairs each related class name with a load method name, resolved by the base class.
		addLoadAssociation("Project" , "loadProject");
		addLoadAssociation("WBS" , "loadWBS");

		this.fillDownFields = new String[]{"ProjectObjectId" , "WBSObjectId"};
		// Two single-field references are listed, the WBS link first and the Project link second.
		this.drivingReferences = new String[][] { {"WBSObjectId"}, {"ProjectObjectId"} };

		this.referencedObjects.put("WBSObjectId" , "WBS");
		this.referencedObjects.put("ProjectObjectId" , "Project");

		// A raw Class is enough here because it is only used for getMethod lookups by name.
		Class c = WBSMilestone.class;

		try
		{
			// Index i ties getters[i], getterTypes[i] and the fieldIndexes entry together, so all
			// three must be updated in step when a field is added or moved.
			this.getters[0] = c.getMethod("getObjectId",(Class[]) null);
			this.getterTypes[0] = FieldTypes.TYPE_OBJECTID;
			this.fieldIndexes.put("ObjectId" , 0);
			this.getters[1] = c.getMethod("getWBSObjectId",(Class[]) null);
			this.getterTypes[1] = FieldTypes.TYPE_OBJECTID;
			this.fieldIndexes.put("WBSObjectId" , 1);
			this.getters[2] = c.getMethod("getWBSCode",(Class[]) null);
			this.getterTypes[2] = FieldTypes.TYPE_STRING;
			this.fieldIndexes.put("WBSCode" , 2);
			this.getters[3] = c.getMethod("getWBSName",(Class[]) null);
			this.getterTypes[3] = FieldTypes.TYPE_STRING;
			this.fieldIndexes.put("WBSName" , 3);
			this.getters[4] = c.getMethod("getProjectObjectId",(Class[]) null);
			this.getterTypes[4] = FieldTypes.TYPE_OBJECTID;
			this.fieldIndexes.put("ProjectObjectId" , 4);
			this.getters[5] = c.getMethod("getProjectId",(Class[]) null);
			this.getterTypes[5] = FieldTypes.TYPE_STRING;
			this.fieldIndexes.put("ProjectId" , 5);
			this.getters[6] = c.getMethod("getWeight",(Class[]) null);
			this.getterTypes[6] = FieldTypes.TYPE_DOUBLE;
			this.fieldIndexes.put("Weight" , 6);
			this.getters[7] = c.getMethod("getIsCompleted",(Class[]) null);
			this.getterTypes[7] = FieldTypes.TYPE_BOOLEAN;
			this.fieldIndexes.put("IsCompleted" , 7);
			this.getters[8] = c.getMethod("getName",(Class[]) null);
			this.getterTypes[8] = FieldTypes.TYPE_STRING;
			this.fieldIndexes.put("Name" , 8);
			this.getters[9] = c.getMethod("getSequenceNumber",(Class[]) null);
			this.getterTypes[9] = FieldTypes.TYPE_INT;
			this.fieldIndexes.put("SequenceNumber" , 9);
			this.getters[10] = c.getMethod("getCreateDate",(Class[]) null);
			this.getterTypes[10] = FieldTypes.TYPE_DATE;
			this.fieldIndexes.put("CreateDate" , 10);
			this.getters[11] = c.getMethod("getLastUpdateDate",(Class[]) null);
			this.getterTypes[11] = FieldTypes.TYPE_DATE;
			this.fieldIndexes.put("LastUpdateDate" , 11);
			this.getters[12] = c.getMethod("getCreateUser",(Class[]) null);
			this.getterTypes[12] = FieldTypes.TYPE_STRING;
			this.fieldIndexes.put("CreateUser" , 12);
			this.getters[13] = c.getMethod("getLastUpdateUser",(Class[]) null);
			this.getterTypes[13] = FieldTypes.TYPE_STRING;
			this.fieldIndexes.put("LastUpdateUser" , 13);
			this.getters[14] = c.getMethod("getIsBaseline",(Class[]) null);
			this.getterTypes[14] = FieldTypes.TYPE_BOOLEAN;
			this.fieldIndexes.put("IsBaseline" , 14);

			// Setters use their own index space, separate from the getters. For example, Weight is
			// getter 6 but setter 3, so writableFieldIndexes rather than fieldIndexes must be used
			// to find a setter. Only 7 of the 15 readable fields are writable.
			this.setters[0] = c.getMethod("setObjectId",objectIdType);
			this.setterTypes[0] = FieldTypes.TYPE_OBJECTID;
			this.writableFieldIndexes.put("ObjectId" , 0);
			this.setters[1] = c.getMethod("setWBSObjectId",objectIdType);
			this.setterTypes[1] = FieldTypes.TYPE_OBJECTID;
			this.writableFieldIndexes.put("WBSObjectId" , 1);
			this.setters[2] = c.getMethod("setProjectObjectId",objectIdType);
			this.setterTypes[2] = FieldTypes.TYPE_OBJECTID;
			this.writableFieldIndexes.put("ProjectObjectId" , 2);
			this.setters[3] = c.getMethod("setWeight",doubleType);
			this.setterTypes[3] = FieldTypes.TYPE_DOUBLE;
			this.writableFieldIndexes.put("Weight" , 3);
			this.setters[4] = c.getMethod("setIsCompleted",booleanType);
			this.setterTypes[4] = FieldTypes.TYPE_BOOLEAN;
			this.writableFieldIndexes.put("IsCompleted" , 4);
			this.setters[5] = c.getMethod("setName",stringType);
			this.setterTypes[5] = FieldTypes.TYPE_STRING;
			this.writableFieldIndexes.put("Name" , 5);
			this.setters[6] = c.getMethod("setSequenceNumber",intType);
			this.setterTypes[6] = FieldTypes.TYPE_INT;
			this.writableFieldIndexes.put("SequenceNumber" , 6);

		}
		catch(NoSuchMethodException e)
		{
			// The reflective lookups are all-or-nothing: the first missing accessor stops
			// construction and is wrapped as the cause.
			throw new BusinessObjectException("Unable to initialize WBSMilestoneHelper object" , e);
		}

		// IsBaseline is required to be non-null even though it has no setter, so its value can
		// only come from loaded data.
		this.nonNullableFields.add("Name");
		this.nonNullableFields.add("IsBaseline");
		this.nonNullableFields.add("IsCompleted");
		this.nonNullableFields.add("ProjectObjectId");
		this.nonNullableFields.add("SequenceNumber");
		this.nonNullableFields.add("ObjectId");

		// Runs after every field table above has been filled.
		this.loadVarCharLengths();
	}

	@Override
	public String[] getRequiredCreateFields()
	{
		return WBSMilestone.getRequiredCreateFields();
	}

	@Override
	public String[] getAllFields()
	{
		return WBSMilestone.getAllFields();
	}

	@Override
	public String[] getFilterableFields()
	{
		return WBSMilestone.getFilterableFields();
	}

	@Override
	public String[] getWritableFields()
	{
		return WBSMilestone.getWritableFields();
	}

	@Override
	public String[] getInternalDefaultLoadFields()
	{
		return WBSMilestone.getInternalDefaultLoadFields();
	}

	@Override
	public String[] getMinimumXMLExportFields()
	{
		return WBSMilestone.getMinimumXMLExportFields();
	}

	/**
	 * Returns the same list as getAllFields, so every field counts as a main field for this type.
	 */
	@Override
	public String[] getMainFields()
	{
		return WBSMilestone.getAllFields();
	}

	/**
	 * Ties this helper to the WBS step schema definition that every BOHelperBase call below also
	 * passes.
	 */
	@Override
	protected BusinessObjectDef loadBODef()
	{
		return WbsStepDef.WBSSTEP_DEF;
	}

	@Override
	public WBSMilestone newBusinessObject(Session sess)
	{
		return new WBSMilestone(sess);
	}

	@Override
	public WBSMilestone newBusinessObject(Session sess, ObjectId objId) throws BusinessObjectException
	{
		return new WBSMilestone(sess, objId);
	}

	/**
	 * A null or empty row set yields null instead of an object. A non-empty set is read at
	 * rowIndex with no range check here.
	 */
	@Override
	protected WBSMilestone createFromRowSet(Session sess, PrmRowSet rs, int rowIndex) throws BusinessObjectException
	{
		if (rs == null || rs.getRecordCount() == 0)
			return null;

		return new WBSMilestone(sess, rs, rowIndex);
	}

	@Override
	public WBSMilestone[] createBusinessObjectArray(int size)
	{
		return new WBSMilestone[size];
	}

	/**
	 * Unscoped query load that supplies the type's default load fields and full field set, so the
	 * shared loader can use them alongside the caller's field list.
	 */
	@Override
	public BOIterator<WBSMilestone> load(Session sess, String[] fields, String whereClause, String orderByClause, PRequestOptions options, RemoteTXId txId)
		throws ServerException, NetworkException, BusinessObjectException
	{
		return BOHelperBase.loadIterator(sess, WbsStepDef.WBSSTEP_DEF, fields, WBSMilestone.getInternalDefaultLoadFields(), WBSMilestone.getInternalAllFieldsSet(), whereClause, orderByClause, options, txId);
	}

	/**
	 * Same as the query load, but selects rows by an explicit array of object ids.
	 */
	@Override
	public BOIterator<WBSMilestone> load(Session sess, String[] fields, ObjectId[] objIds, PRequestOptions options, RemoteTXId txId)
		throws ServerException, NetworkException, BusinessObjectException
	{
		return BOHelperBase.loadIterator(sess, WbsStepDef.WBSSTEP_DEF, fields, WBSMilestone.getInternalDefaultLoadFields(), WBSMilestone.getInternalAllFieldsSet(), objIds, options, txId);
	}

	/**
	 * The list is copied into a correctly sized WBSMilestone array; an element of another type
	 * makes toArray throw ArrayStoreException.
	 */
	@Override
	public ObjectId[] create(Session sess, List alObjects) throws ServerException, NetworkException, BusinessObjectException
	{
		return WBSMilestone.create(sess,(WBSMilestone[])alObjects.toArray(new WBSMilestone[alObjects.size()]));
	}

	/**
	 * Passes the required-create field list so the shared creator can apply it to each new object.
	 */
	@Override
	protected ObjectId[] createInternal(Session sess, List alObjects, PRequestOptions opt, RemoteTXId txId) throws ServerException, NetworkException, BusinessObjectException
	{
		return BOHelperBase.createObjects(sess,getRequiredCreateFields(),(WBSMilestone[])alObjects.toArray(new WBSMilestone[alObjects.size()]),opt, txId);
	}

	/**
	 * BaselineProject is tested before Project, so a parent that is both takes the baseline path.
	 * A null parent loads enterprise-wide, and a WBS parent uses its own milestone loader.
	 */
	@Override
	public BOIterator<WBSMilestone> load(Session sess, BusinessObject bo,  String[] fields, String whereClause, String orderByClause)	throws ServerException, NetworkException, BusinessObjectException
	{
		if(bo==null) return sess.getEnterpriseLoadManager().loadWBSMilestones(fields, whereClause, orderByClause);
		if((bo instanceof BaselineProject)) return ((BaselineProject)bo).loadAllWBSMilestones(fields, whereClause, orderByClause);
		if((bo instanceof Project)) return ((Project)bo).loadAllWBSMilestones(fields, whereClause, orderByClause);
		if((bo instanceof WBS)) return ((WBS)bo).loadWBSMilestones(fields, whereClause, orderByClause);
		throw new BusinessObjectException("Invalid parent for this type of business object.");
	}

	/**
	 * Mirrors the dispatch above but builds the parent link itself. The parent's ObjectId is
	 * matched against the milestone's ProjectObjectId for Project and BaselineProject parents, and
	 * against WBSObjectId for a WBS parent. For example, a Project with id 42 yields milestones
	 * whose ProjectObjectId is 42.
	 */
	@Override
	public BOIterator<WBSMilestone> load(Session sess, BusinessObject bo,  String[] fields, String whereClause, String orderByClause, PRequestOptions options, RemoteTXId txId)	throws ServerException, NetworkException, BusinessObjectException
	{
		if(bo==null) return BOHelperBase.loadIterator(sess, WbsStepDef.WBSSTEP_DEF, fields, WBSMilestone.getInternalDefaultLoadFields(), WBSMilestone.getInternalAllFieldsSet(), whereClause, orderByClause,  options, txId);
		if((bo instanceof BaselineProject)) return BOHelperBase.loadIterator(bo, WbsStepDef.WBSSTEP_DEF, WBSMilestone.getInternalDefaultLoadFields(), fields, whereClause, orderByClause,  new String[]{"ObjectId"}, new String[]{"ProjectObjectId"} , WBSMilestone.getInternalAllFieldsSet(), options, txId);
		if((bo instanceof Project)) return BOHelperBase.loadIterator(bo, WbsStepDef.WBSSTEP_DEF, WBSMilestone.getInternalDefaultLoadFields(), fields, whereClause, orderByClause,  new String[]{"ObjectId"}, new String[]{"ProjectObjectId"} , WBSMilestone.getInternalAllFieldsSet(), options, txId);
		if((bo instanceof WBS)) return BOHelperBase.loadIterator(bo, WbsStepDef.WBSSTEP_DEF, WBSMilestone.getInternalDefaultLoadFields(), fields, whereClause, orderByClause,  new String[]{"ObjectId"}, new String[]{"WBSObjectId"} , WBSMilestone.getInternalAllFieldsSet(), options, txId);
		throw new BusinessObjectException("Invalid parent for this type of business object.");
	}

	/**
	 * Delegates the id-array load straight to WBSMilestone, without the options or transaction id
	 * used by the overload above.
	 */
	@Override
	public BOIterator<WBSMilestone> load(Session sess, String[] fields, ObjectId[] objIds) throws ServerException, NetworkException, BusinessObjectException
	{
		return WBSMilestone.load(sess, fields, objIds);
	}

	/**
	 * Single-id counterpart of the id-array load, returning one object rather than an iterator.
	 */
	@Override
	public WBSMilestone load(Session sess, String[] fields, ObjectId objId) throws ServerException, NetworkException, BusinessObjectException
	{
		return WBSMilestone.load(sess, fields, objId);
	}

	/**
	 * Public update path; the Internal variant below is the one that carries request options and a
	 * transaction id.
	 */
	@Override
	public void update(Session sess, List alObjects) throws ServerException, NetworkException, BusinessObjectException
	{
		WBSMilestone.update(sess, (WBSMilestone[])alObjects.toArray(new WBSMilestone[alObjects.size()]));
	}

	/**
	 * Copies the list into a typed array and hands it, with options and transaction id, to the
	 * shared updater.
	 */
	@Override
	protected void updateInternal(Session sess, List alObjects, PRequestOptions opt, RemoteTXId txId) throws ServerException, NetworkException, BusinessObjectException
	{
		BOHelperBase.updateObjects(sess, (WBSMilestone[])alObjects.toArray(new WBSMilestone[alObjects.size()]),opt, txId);
	}

	/**
	 * Public delete path, delegated to the static WBSMilestone.delete.
	 */
	@Override
	public void delete(Session sess, List alObjects) throws ServerException, NetworkException, BusinessObjectException
	{
		WBSMilestone.delete(sess, (WBSMilestone[])alObjects.toArray(new WBSMilestone[alObjects.size()]));
	}

	/**
	 * Always throws, whatever the list or id, because this type does not support delete with a
	 * replacement.
	 */
	@Override
	public void delete(Session sess, List alObjects, ObjectId replacementId) throws ServerException, NetworkException, BusinessObjectException
	{
		throw new BusinessObjectException("WBSMilestone objects may not be deleted with a replacement parent.");
	}

	/**
	 * Calls the shared deleter with null in the argument after the object array, followed by the
	 * options and transaction id.
	 */
	@Override
	protected void deleteInternal(Session sess, List alObjects, PRequestOptions opt, RemoteTXId txId) throws ServerException, NetworkException, BusinessObjectException
	{
		BOHelperBase.deleteObjects(sess, (WBSMilestone[])alObjects.toArray(new WBSMilestone[alObjects.size()]),null,opt, txId);
	}
}
