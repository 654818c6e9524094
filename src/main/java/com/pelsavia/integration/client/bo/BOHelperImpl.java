/*
 * Gives generic, name-based access to the fields of one business object class, converting between
 * strings and typed values. Subclasses fill parallel tables: fieldIndexes points into getters and
 * getterTypes, and writableFieldIndexes points into setters and setterTypes, along with metadata
 * such as key fields, associations and references. Reads check the name, call the reflective
 * getter and turn the result into a string with formatValue. Writes turn the string into a typed
 * value with convertValue, then call the reflective setter or setNull, or, in setRawValue, the
 * typed setField overload chosen by field id. The constructor looks up the user defined field
 * (UDF) and code accessors by reflection, and creating, loading, updating and deleting are left
 * abstract for the concrete helpers.
 */
package com.pelsavia.integration.client.bo;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.common.bo.FieldType;
import com.pelsavia.common.value.BeginDate;
import com.pelsavia.common.value.Cost;
import com.pelsavia.common.value.Duration;
import com.pelsavia.common.value.EndDate;
import com.pelsavia.common.value.FormattedDouble;
import com.pelsavia.common.value.LongString;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.Percent;
import com.pelsavia.common.value.Unit;
import com.pelsavia.common.value.UnitsPerTime;
import com.pelsavia.common.value.YesNo;
import com.pelsavia.common.value.spread.BaseSpread;
import com.pelsavia.common.value.spread.ResourceAssignmentSpread;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.integration.client.BOBase;
import com.pelsavia.integration.client.BOHelperBase;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.enm.AccrualType;
import com.pelsavia.integration.client.bo.enm.ActivityCodeTypeScope;
import com.pelsavia.integration.client.bo.enm.ActivityStatus;
import com.pelsavia.integration.client.bo.enm.ActivityType;
import com.pelsavia.integration.client.bo.enm.ApprovalStatus;
import com.pelsavia.integration.client.bo.enm.AssignmentStaffingPreference;
import com.pelsavia.integration.client.bo.enm.BudgetChangeStatus;
import com.pelsavia.integration.client.bo.enm.CBSStatus;
import com.pelsavia.integration.client.bo.enm.CalendarType;
import com.pelsavia.integration.client.bo.enm.ConstraintType;
import com.pelsavia.integration.client.bo.enm.CriticalActivityPathType;
import com.pelsavia.integration.client.bo.enm.DefaultRateType;
import com.pelsavia.integration.client.bo.enm.DiscountApplicationPeriod;
import com.pelsavia.integration.client.bo.enm.DocumentManagementSecurityPolicy;
import com.pelsavia.integration.client.bo.enm.DocumentType;
import com.pelsavia.integration.client.bo.enm.DurationType;
import com.pelsavia.integration.client.bo.enm.EarnedValueComputeType;
import com.pelsavia.integration.client.bo.enm.EarnedValueETCComputeType;
import com.pelsavia.integration.client.bo.enm.EmailType;
import com.pelsavia.integration.client.bo.enm.EnumType;
import com.pelsavia.integration.client.bo.enm.EstimateType;
import com.pelsavia.integration.client.bo.enm.InitiationReviewStatus;
import com.pelsavia.integration.client.bo.enm.InitiationStageReviewType;
import com.pelsavia.integration.client.bo.enm.InitiationStageStatus;
import com.pelsavia.integration.client.bo.enm.InitiationStatus;
import com.pelsavia.integration.client.bo.enm.IntegratedProjectType;
import com.pelsavia.integration.client.bo.enm.IssuePriority;
import com.pelsavia.integration.client.bo.enm.IssueStatus;
import com.pelsavia.integration.client.bo.enm.JobType;
import com.pelsavia.integration.client.bo.enm.LevelingPriority;
import com.pelsavia.integration.client.bo.enm.LicenseType;
import com.pelsavia.integration.client.bo.enm.MethodologyType;
import com.pelsavia.integration.client.bo.enm.NegativeCurrencyFormat;
import com.pelsavia.integration.client.bo.enm.OutOfSequenceScheduleType;
import com.pelsavia.integration.client.bo.enm.PercentCompleteType;
import com.pelsavia.integration.client.bo.enm.PortfolioType;
import com.pelsavia.integration.client.bo.enm.PositiveCurrencyFormat;
import com.pelsavia.integration.client.bo.enm.Proficiency;
import com.pelsavia.integration.client.bo.enm.ProjectPrivilege;
import com.pelsavia.integration.client.bo.enm.ProjectRiskLevel;
import com.pelsavia.integration.client.bo.enm.ProjectStatus;
import com.pelsavia.integration.client.bo.enm.RateSource;
import com.pelsavia.integration.client.bo.enm.RateSourcePreference;
import com.pelsavia.integration.client.bo.enm.RateType;
import com.pelsavia.integration.client.bo.enm.RelationshipType;
import com.pelsavia.integration.client.bo.enm.ResourceHourStatus;
import com.pelsavia.integration.client.bo.enm.ResourceType;
import com.pelsavia.integration.client.bo.enm.ReviewStatus;
import com.pelsavia.integration.client.bo.enm.RiskPriority;
import com.pelsavia.integration.client.bo.enm.RiskResponseActionStatus;
import com.pelsavia.integration.client.bo.enm.RiskResponseType;
import com.pelsavia.integration.client.bo.enm.RiskScoreMatrixMethod;
import com.pelsavia.integration.client.bo.enm.RiskStatus;
import com.pelsavia.integration.client.bo.enm.RiskType;
import com.pelsavia.integration.client.bo.enm.RoleLimitDisplayOption;
import com.pelsavia.integration.client.bo.enm.ScheduleFloatType;
import com.pelsavia.integration.client.bo.enm.ScheduleRelationshipLagCalendar;
import com.pelsavia.integration.client.bo.enm.SummaryLevel;
import com.pelsavia.integration.client.bo.enm.SummarySpreadInterval;
import com.pelsavia.integration.client.bo.enm.ThresholdMonitorDetail;
import com.pelsavia.integration.client.bo.enm.ThresholdParameterType;
import com.pelsavia.integration.client.bo.enm.ThresholdStatus;
import com.pelsavia.integration.client.bo.enm.ThresholdType;
import com.pelsavia.integration.client.bo.enm.TimesheetApprovingAs;
import com.pelsavia.integration.client.bo.enm.TimesheetStatus;
import com.pelsavia.integration.client.bo.enm.UDFDataType;
import com.pelsavia.integration.client.bo.enm.UDFIndicator;
import com.pelsavia.integration.client.bo.enm.UDFSubjectArea;
import com.pelsavia.integration.client.bo.enm.UnitType;
import com.pelsavia.integration.common.value.ResourceRequest;
import com.pelsavia.integration.network.NetworkException;
import com.pelsavia.integration.util.XSDHelper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * T bounds the business object type that the newBusinessObject, load and createBusinessObjectArray
 * methods return. The value methods still accept any BusinessObject and rely on the reflective
 * Method objects to match its class at invoke time.
 */
public abstract class BOHelperImpl<T extends BusinessObject> extends BOHelperBase implements
		BOHelper<T>, InternalBOHelper<T>
{
	/**
	 * Shared Class references for field value types. booleanType, doubleType and intType hold the
	 * primitive classes (boolean.class, double.class, int.class), while doubleWrapperType and
	 * integerWrapperType hold the boxed classes. Reflection treats a primitive and its wrapper as
	 * different parameter types, so the one that matches a method's declared signature must be
	 * used.
	 */
	protected static final Class<BeginDate> beginDateType = BeginDate.class;
	protected static final Class<Boolean> booleanType = boolean.class;
	protected static final Class<Cost> costType = Cost.class;
	protected static final Class<Date> dateType = Date.class;
	protected static final Class<Double> doubleType = double.class;
	protected static final Class<Duration> durationType = Duration.class;
	protected static final Class<EndDate> endDateType = EndDate.class;
	protected static final Class<FormattedDouble> formattedDoubleType = FormattedDouble.class;
	protected static final Class<Integer> intType = int.class;
	protected static final Class<ObjectId> objectIdType = ObjectId.class;
	protected static final Class<Percent> percentType = Percent.class;
	protected static final Class<String> stringType = String.class;
	protected static final Class<Unit> unitType = Unit.class;
	protected static final Class<UnitsPerTime> unitsPerTimeType = UnitsPerTime.class;
	protected static final Class<Double> doubleWrapperType = Double.class;
	protected static final Class<Integer> integerWrapperType = Integer.class;
	protected static final Class<ResourceRequest> resourceRequestType = ResourceRequest.class;
	protected static final Class<ResourceRequest[]> resourceRequestArrayType = ResourceRequest[].class;
	protected static final Class<UDFIndicator> udfIndicatorType = UDFIndicator.class;
	protected static final Class<BaseSpread> baseSpreadType = BaseSpread.class;
	protected static final Class<ResourceAssignmentSpread> resourceAssignmentSpreadType = ResourceAssignmentSpread.class;

	/**
	 * Maps each readable field name to its slot in getters and getterTypes, and the three must
	 * stay aligned. It has no initializer, so until a subclass assigns it, isField is false for
	 * every name and getValue and getFieldType reject every field.
	 */
	protected Map<String, Integer> fieldIndexes;
	/**
	 * Names that getValue and setValue reject even though isField accepts them. Membership alone
	 * decides, so adding a name here blocks scripted access without touching the getter or setter
	 * tables.
	 */
	protected Set<String> nonScriptableFields = new HashSet<String>();
	/**
	 * Kept in insertion order, and getKeyFields returns a new array in that order on each call.
	 */
	protected List<String> keyFields = new ArrayList<String>();
	/**
	 * A field is reported as nullable only when isField accepts it and its name is missing from
	 * this set.
	 */
	protected Set<String> nonNullableFields = new HashSet<String>();
	protected Method[] getters;
	protected int[] getterTypes;

	/**
	 * Maps each writable field name to its slot in setters and setterTypes. setValue and
	 * setRawValue(String) both resolve names through it, so a readable field without an entry here
	 * cannot be written by name.
	 */
	protected Map<String, Integer> writableFieldIndexes;
	protected Method[] setters;
	protected int[] setterTypes;

	/**
	 * Maps a related class name to the method names added for it, in call order, through
	 * addLoadAssociation. isAssociatedClass tests only this map. getLoadAssociations hands out
	 * copies, so callers cannot change these lists.
	 */
	protected Map<String, List<String>> loadAssociations =
			new HashMap<String, List<String>>();
	/**
	 * Filled through addDeleteAssociation, and getDeleteAssociations hands out copies built the
	 * same way as for load associations.
	 */
	protected Map<String, List<String>> deleteAssociations =
			new HashMap<String, List<String>>();

	/**
	 * Maps an ObjectId field name to a class name, and backs getObjectIdFieldNames and
	 * getClassNameFromObjectIdFieldName.
	 */
	protected Map<String, String> objectIdFieldClassNames =
			new HashMap<String, String>();

	/**
	 * Left null unless a subclass assigns it. getFillDownFields returns null in that case, and a
	 * fresh copy otherwise.
	 */
	protected String[] fillDownFields;

	/**
	 * A jagged array of field name groups. getDrivingReferences copies both levels, so a caller
	 * cannot change a row of the helper's own array.
	 */
	protected String[][] drivingReferences;

	protected String[] nonDrivingReferences;

	/**
	 * Indexed by UDFDataType.intValue() in setUDFValue, the same slot rule as udfGetters, so a
	 * slot must hold the setter for the type with that int value.
	 */
	protected Method[] udfSetters;

	/**
	 * Filled in the constructor when UDFs are supported. It has seven slots, or eight when
	 * udfCodeSupported is set.
	 */
	protected Method[] udfGetters;

	/**
	 * Reflective handles filled in the constructor when codes are supported. Each takes the code
	 * type ObjectId as its first argument, and only the setter takes a second ObjectId for the
	 * code value.
	 */
	protected Method codeValueGetter;

	protected Method codeValueObjectIdGetter;

	protected Method codeValueObjectIdSetter;

	/**
	 * Used both to build the reflective class name in the constructor and in every exception
	 * message.
	 */
	protected String className;
	protected String pluralName;
	protected String defaultParentClassName;

	/**
	 * Starts as an empty array, so getAllParentClassNames can copy it even when a subclass never
	 * assigns one.
	 */
	protected String[] allParentClassNames = new String[0];

	protected String loggingFieldName;

	/**
	 * These four flags start true and are only cleared by subclasses. updateAllowed is also
	 * checked by setUDFValue, which refuses every UDF write on a class that cannot be updated.
	 */
	protected boolean globalFlag = true;

	protected boolean createAllowed = true;

	protected boolean updateAllowed = true;

	protected boolean deleteAllowed = true;

	/**
	 * When set, hasField and hasFieldValue report the ObjectId field as absent, whatever the
	 * business object holds.
	 */
	protected boolean multiPartKey;

	protected boolean hierarchical;

	protected boolean singular;

	/**
	 * Only exposed through supportsLiveSpreads and supportsSummarizedSreads, and nothing in this
	 * class branches on them.
	 */
	protected boolean liveSpreads;
	protected boolean summarizedSpreads;

	protected boolean supportsAutoSpreads;

	/**
	 * udfSupported and codesSupported are set by the constructor only when asked for. The UDF and
	 * code methods test them before touching the reflective handles.
	 */
	protected boolean supportsRelatedCodes;
	protected boolean udfSupported;
	protected boolean codesSupported;
	protected boolean udfCodeSupported;

	/**
	 * Each entry is a pair: index 0 is the key put into the result map, and index 1 is the
	 * argument passed to BOHelperBase.getLengthLimit.
	 */
	protected List<String[]> userDefinedFieldLengthLimits = new ArrayList<String[]>();

	/**
	 * Filled by loadVarCharLengths with the maximum lengths of string fields. It stays empty until
	 * that method runs.
	 */
	protected Map<String, Integer> varCharLengths = new HashMap<String, Integer>();

	/**
	 * Looked up by field name in getReferencedObject, so an unknown field yields null.
	 */
	protected Map<String, String> referencedObjects = new HashMap<String, String>();

	/**
	 * Looked up by field name in getEnumDefaultValue, so a field with no entry yields null.
	 */
	protected Map<String, String> enumDefaultValues = new HashMap<String, String>();

	protected String wsdlGroup;

	// Set by some helpers; nothing reads them yet.
	protected String subcategoryName;
	protected boolean deleteWithReplacementSupported;
	protected String[] objectTypeNames;
	protected String apiVersion;
	protected boolean isCacheable;

	/**
	 * Delegates with udfCodeSupported false, so udfGetters gets seven slots and the UDF code
	 * getter is not looked up.
	 */
	protected BOHelperImpl(String sClassName, boolean bSupportsCodes, boolean bSupportsUDF)
	{
		this(sClassName, bSupportsCodes, bSupportsUDF, false);
	}

	/**
	 * className is stored before the lookups because the reflective class name is built from it,
	 * and udfCodeSupported is stored before the UDF block because that block sizes udfGetters from
	 * it.
	 */
	protected BOHelperImpl(String className, boolean supportsCodes, boolean supportsUDF,
			boolean udfCodeSupported)
	{
		this.className = className;
		this.udfCodeSupported = udfCodeSupported;

		if (supportsCodes)
		{
			codesSupported = true;

			try
			{
				// Loads the class in the bo.object package whose simple name is className, so for
				// a className of "X" the class loaded is that package's X. The UDF block below
				// repeats this lookup on its own.
				Class<?> boClass = Class.forName("com.pelsavia.integration.client.bo.object."
						+ className); // get class
				// Parameter lists must match exactly for getMethod to succeed. The setter takes
				// two ObjectIds (code type, then code value), and both getters take only the code
				// type ObjectId, which matches how invokeCodeMethod and setCodeValueObjectId
				// invoke them.
				codeValueObjectIdSetter =
						boClass.getMethod("setCodeValueObjectId", ObjectId.class, ObjectId.class);
				codeValueObjectIdGetter =
						boClass.getMethod("getCodeValueObjectId", ObjectId.class);
				codeValueGetter = boClass.getMethod("getCodeValue", ObjectId.class);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}

		if (supportsUDF)
		{
			udfSupported = true;

			try
			{
				Class<?> boClass = Class.forName("com.pelsavia.integration.client.bo.object."
						+ className); // get class
				if (udfCodeSupported)
				{
					// Slot order is the contract: getUDFValueAsObject picks
					// udfGetters[type.intValue()], so slot i must hold the getter for the
					// UDFDataType whose intValue is i. The extra slot 7 exists only when the UDF
					// code getter is supported.
					udfGetters = new Method[8];
				}
				else
				{
					udfGetters = new Method[7];
				}
				udfGetters[0] = boClass.getMethod("getUDFText", ObjectId.class);
				udfGetters[1] = boClass.getMethod("getUDFStartDate", ObjectId.class);
				udfGetters[2] = boClass.getMethod("getUDFFinishDate", ObjectId.class);
				udfGetters[3] = boClass.getMethod("getUDFCost", ObjectId.class);
				udfGetters[4] = boClass.getMethod("getUDFDouble", ObjectId.class);
				udfGetters[5] = boClass.getMethod("getUDFInteger", ObjectId.class);
				udfGetters[6] = boClass.getMethod("getUDFIndicator", ObjectId.class);
				if (udfCodeSupported)
				{
					// The code getter goes into the last slot, and it is present only for classes
					// built with udfCodeSupported.
					udfGetters[7] = boClass.getMethod("getUDFCode", ObjectId.class);
				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}

	@Override
	public String getClassName()
	{
		return className;
	}

	@Override
	public String getPluralName()
	{
		return pluralName;
	}

	/**
	 * A null name, or a map not yet assigned, gives false instead of throwing. Any name present as
	 * a key counts as a field, whatever index it maps to.
	 */
	@Override
	public boolean isField(String sName)
	{
		boolean isField = false;
		if (sName != null && fieldIndexes != null)
		{
			isField = fieldIndexes.get(sName) != null;
		}
		return isField;
	}

	@Override
	public boolean isWritableField(String sName)
	{
		boolean isWritableField = false;
		if (sName != null && writableFieldIndexes != null)
		{
			isWritableField = writableFieldIndexes.get(sName) != null;
		}
		return isWritableField;
	}

	/**
	 * Does not consult isField, so a name that is not a field at all still counts as scriptable.
	 * getValue and setValue call isField first for that reason.
	 */
	@Override
	public boolean isScriptableField(String sName)
	{
		boolean isScriptableField = false;
		if (sName != null && nonScriptableFields != null)
		{
			isScriptableField = !nonScriptableFields.contains(sName);
		}
		return isScriptableField;
	}

	/**
	 * Decides from the field definitions returned by loadBODef, not from getFilterableFields. A
	 * name with a negative integration id, or one with no FieldDef, gives false.
	 */
	@Override
	public boolean isFilterableField(String sName)
	{
		BusinessObjectDef boDef = loadBODef();
		int fieldId = boDef.getIntegrationFieldId(sName);
		if (fieldId < 0)
		{
			return false;
		}

		FieldDef fieldDef = boDef.findField(fieldId);
		if (fieldDef == null)
		{
			return false;
		}
		return fieldDef.getIntegrationFilterable();
	}

	/**
	 * Builds a new array from keyFields on each call, so changing the result does not change the
	 * helper.
	 */
	@Override
	public String[] getKeyFields()
	{
		return keyFields.toArray(new String[keyFields.size()]);
	}

	/**
	 * Only load associations count here. A class that appears only in deleteAssociations gives
	 * false.
	 */
	@Override
	public boolean isAssociatedClass(String sName)
	{
		boolean isAssociatedClass = false;
		if (sName != null && loadAssociations != null)
		{
			isAssociatedClass = loadAssociations.get(sName) != null;
		}
		return isAssociatedClass;
	}

	@Override
	public boolean isGlobal()
	{
		return globalFlag;
	}

	@Override
	public boolean canCreate()
	{
		return createAllowed;
	}

	@Override
	public boolean canUpdate()
	{
		return updateAllowed;
	}

	@Override
	public boolean canDelete()
	{
		return deleteAllowed;
	}

	@Override
	public boolean hasMultiPartKey()
	{
		return multiPartKey;
	}

	@Override
	public boolean isHierarchical()
	{
		return hierarchical;
	}

	@Override
	public boolean isSingular()
	{
		return singular;
	}

	@Override
	public boolean supportsLiveSpreads()
	{
		return liveSpreads;
	}

	@Override
	public boolean supportsSummarizedSreads()
	{
		return summarizedSpreads;
	}

	@Override
	public boolean supportsUDF()
	{
		return udfSupported;
	}

	@Override
	public boolean supportsUDFCode()
	{
		return udfCodeSupported;
	}

	@Override
	public boolean supportsCodes()
	{
		return codesSupported;
	}

	/**
	 * Round-trips a value: getValue gives the string form, and convertValue parses it back using
	 * the same getterTypes code. A null field comes back as null, since convertValue returns null
	 * for a null string.
	 */
	@Override
	public Object getValueAsObject(BusinessObject bo, String sFieldName)
			throws BusinessObjectException
	{
		// Converts the string form returned by getValue back into an object
		String sValue = getValue(bo, sFieldName);
		// For a date field, for example, the value is written by XSDHelper.getStringFromDate and
		// read back by XSDHelper.getDateFromString. An enum comes back through its int value,
		// parsed by id.
		int iType = getFieldType(sFieldName);
		return convertValue(sValue, iType);
	}

	/**
	 * Checks run in a fixed order: null arguments, then isField, then the scriptable check, then
	 * the null test. So an unknown name fails with InvalidFieldException before any getter is
	 * invoked.
	 */
	@Override
	public String getValue(BusinessObject bo, String sFieldName) throws BusinessObjectException
	{
		if (bo == null)
		{
			throw new IllegalArgumentException("Business object parameter may not be null.");
		}
		if (sFieldName == null)
		{
			throw new IllegalArgumentException("Field name parameter may not be null.");
		}

		if (!isField(sFieldName))
		{
			throw new InvalidFieldException(sFieldName + " is not a field in business object "
					+ className);
		}
		if (!isScriptableField(sFieldName))
		{
			throw new InvalidFieldException(sFieldName
					+ " is not a scriptable field in business object " + className);
		}

		// ObjectId is exempt from the null test, so its getter always runs. For any other field, a
		// null value returns null without invoking the getter.
		if (!"ObjectId".equals(sFieldName) && bo.isNull(sFieldName))
		{
			return null;
		}

		// index cannot be null here because isField already found the name, and it picks matching
		// entries from the parallel getters and getterTypes arrays.
		Integer index = fieldIndexes.get(sFieldName);
		Method m = getters[index.intValue()];
		int iType = getterTypes[index.intValue()];
		Object oReturn = null;

		try
		{
			// Passing a null argument array calls the getter with no arguments.
			oReturn = m.invoke(bo, (Object[]) null);
		}
		catch (InvocationTargetException e)
		{
			// The message carries the getter's own exception text, and the
			// InvocationTargetException is kept as the cause.
			throw new BusinessObjectException("Unable to invoke get" + sFieldName
					+ " on business object " + className + ". " + e.getTargetException().getMessage(), e);
		}
		catch (IllegalAccessException e)
		{
			throw new BusinessObjectException("Unable to invoke get" + sFieldName
					+ " on business object " + className + ". " + e.getMessage(), e);
		}

		// Formats using the getter's type code. For example, an enum type code turns an enum value
		// with intValue 2 into "2".
		return formatValue(oReturn, iType);
	}

	/**
	 * Resolves the name into the three values the id-based overload needs: the integration field
	 * id, the definition's field type and the setter type code. Writability is enforced only
	 * through writableFieldIndexes, and nonScriptableFields is not consulted.
	 */
	@Override
	public void setRawValue(BusinessObject bo, String sFieldName, String sValue)
			throws BusinessObjectException
	{
		if (bo == null)
		{
			throw new IllegalArgumentException("Business object parameter may not be null.");
		}
		if (sFieldName == null)
		{
			throw new IllegalArgumentException("Field name parameter may not be null.");
		}

		if (!isField(sFieldName))
		{
			throw new InvalidFieldException(sFieldName + " is not a field in business object."
					+ className);
		}

		// The field id and the field type both come from the business object definition, not from
		// this helper's tables, so the switch in the other overload follows the definition's type.
		BusinessObjectDef bodef = getBODef();
		int fieldId = bodef.getIntegrationFieldId(sFieldName);
		int fieldType = bodef.getFieldType(fieldId);

		Integer index = writableFieldIndexes.get(sFieldName);
		if (index == null)
		{
			throw new InvalidFieldException(sFieldName
					+ " is not a scriptable field in business object ." + className);
		}

		// The setter type code is passed as the enumType argument, and the id-based overload uses
		// it only in its ENUM case to pick the enum class.
		int iType = setterTypes[index.intValue()];

		setRawValue(bo, fieldId, fieldType, iType, sValue);
	}

	/**
	 * Converts the string value to the value type of the given field type and sets it by field
	 * id. The enumType is used to convert values of enum fields.
	 */
	@Override
	public void setRawValue(BusinessObject bo, int fieldId, int fieldType, int enumType,
			String sValue) throws BusinessObjectException
	{
		// Holds the converted value for each case. Blank input for STRING, LONGSTRING and ENUM
		// fields reaches the switch, and every other type returns early.
		Object o = null;

		// Blank values default the field, except for the string and enum field types.
		if (sValue == null || sValue.trim().length() == 0)
		{
			// Blank input resets non-string fields to their default through setField; string,
			// long string and enum fields fall through so a blank string or a null enum can still
			// be stored.
			if (fieldType != FieldType.STRING && fieldType != FieldType.LONGSTRING && fieldType != FieldType.ENUM)
			{
				setField(bo, fieldId);
				return;
			}
		}

		// Switches on the FieldType code from the definition. Each case converts with the matching
		// FieldTypes code and calls the setField overload for that value class, so the case list
		// must cover every field type a definition can report.
		switch (fieldType)
		{
			case FieldType.DATE:
				o = convertValue(sValue, FieldTypes.TYPE_DATE);
				setField(bo, fieldId, (Date) o);
				break;
			case FieldType.COST:
				// Only a null value reaches here for COST after the blank check above, and it is
				// ignored rather than defaulted.
				if (sValue == null)
				{
					return;
				}
				// For example "12.5" becomes a Cost of 12.5, while "abc" throws
				// InvalidValueException from convertValue.
				o = convertValue(sValue, FieldTypes.TYPE_COST);
				setField(bo, fieldId, (Cost) o);
				break;
			case FieldType.UNIT:
				o = convertValue(sValue, FieldTypes.TYPE_UNIT);
				// Input here is non-blank, so convertValue returns a Unit or throws. The null
				// guard only skips the write if no value is produced.
				if (o != null)
				{
					setField(bo, fieldId, (Unit) o);
				}
				break;
			case FieldType.DURATION:
				o = convertValue(sValue, FieldTypes.TYPE_DURATION);
				setField(bo, fieldId, (Duration) o);
				break;
			case FieldType.DOUBLE:
				o = convertValue(sValue, FieldTypes.TYPE_DOUBLE);
				// Unboxing is reached only with non-blank input, where convertValue returns a
				// Double or throws, so o is not null at this point.
				setField(bo, fieldId, ((Double) o).doubleValue());
				break;
			case FieldType.OBJECTID:
				o = convertValue(sValue, FieldTypes.TYPE_OBJECTID);
				setField(bo, fieldId, (ObjectId) o);
				break;
			case FieldType.INT:
				o = convertValue(sValue, FieldTypes.TYPE_INT);
				// "42" gives 42. "4.2" or " 42" throw InvalidValueException, because
				// Integer.valueOf neither truncates nor trims.
				setField(bo, fieldId, ((Integer) o).intValue());
				break;
			case FieldType.LONG:
				o = convertValue(sValue, FieldTypes.TYPE_LONG);
				// Same as INT but parsed with Long.valueOf, so "3000000000" is accepted here while
				// it would overflow the INT case.
				setField(bo, fieldId, ((Long) o).longValue());
				break;
			case FieldType.BOOLEAN:
				o = convertValue(sValue, FieldTypes.TYPE_BOOLEAN);
				// Only "1" or "true" in any letter case give true. Any other text, such as "yes"
				// or "0", stores false.
				setField(bo, fieldId, ((Boolean) o).booleanValue());
				break;
			case FieldType.STRING:
				// A blank string such as "  " is stored unchanged, because convertValue keeps
				// blanks for TYPE_STRING. A null input is stored as null.
				o = convertValue(sValue, FieldTypes.TYPE_STRING);
				setField(bo, fieldId, (String) o);
				break;
			case FieldType.ENUM:
				// Blank input converts to null, and the field is then cleared. "2" is looked up by
				// id and "Not Started" by name, and the stored value is the enum's getValue()
				// result.
				o = convertValue(sValue, enumType);
				if (o == null)
				{
					// The (String) cast picks the String overload of setField for the null value.
					setField((BOBase) bo, fieldId, (String) null);
				}
				else
				{
					setField(bo, fieldId, ((EnumType) o).getValue());
				}
				break;
			case FieldType.PERCENT:
				o = convertValue(sValue, FieldTypes.TYPE_PERCENT);
				setField(bo, fieldId, (Percent) o);
				break;
			case FieldType.UNITSPERTIME:
				o = convertValue(sValue, FieldTypes.TYPE_UNITSPERTIME);
				setField(bo, fieldId, (UnitsPerTime) o);
				break;
			case FieldType.BEGINDATE:
				o = convertValue(sValue, FieldTypes.TYPE_BEGINDATE);
				setField(bo, fieldId, (BeginDate) o);
				break;
			case FieldType.ENDDATE:
				o = convertValue(sValue, FieldTypes.TYPE_ENDDATE);
				setField(bo, fieldId, (EndDate) o);
				break;
			case FieldType.YESNO:
				o = convertValue(sValue, FieldTypes.TYPE_BOOLEAN);
				// Uses the same boolean parse as the BOOLEAN case, then wraps the result with
				// YesNo.getYesNo, so "1" stores yes and any other non-blank text stores no.
				setField(bo, fieldId, YesNo.getYesNo(((Boolean) o).booleanValue()));
				break;
			case FieldType.LONGSTRING:
				o = convertValue(sValue, FieldTypes.TYPE_STRING);
				// A blank long string is kept as is, because convertValue returns blank strings
				// unchanged for TYPE_STRING.
				setField(bo, fieldId, new LongString((String) o));
				break;
			case FieldType.FORMATTEDDOUBLE:
				o = convertValue(sValue, FieldTypes.TYPE_FORMATTEDDOUBLE);
				setField(bo, fieldId, (FormattedDouble) o);
				break;
			default:
				// Field types STRCOSTPERUNIT and SPREAD have no case, so they fail here like any unknown type.
				throw new BusinessObjectException("Invalid field type: " + fieldType
						+ ".  Unable to set raw value.");
		}
	}

	/**
	 * Requires the name to pass isField, the scriptable check and the writable check, in that
	 * order. It then converts the string with the setter's type code and invokes the setter
	 * reflectively.
	 */
	@Override
	public void setValue(BusinessObject bo, String sFieldName, String sValue)
			throws BusinessObjectException
	{
		if (bo == null)
		{
			throw new IllegalArgumentException("Business object parameter may not be null.");
		}
		if (sFieldName == null)
		{
			throw new IllegalArgumentException("Field name parameter may not be null.");
		}

		if (!isField(sFieldName))
		{
			throw new InvalidFieldException(sFieldName + " is not a field in business object."
					+ className);
		}
		if (!isScriptableField(sFieldName))
		{
			throw new InvalidFieldException(sFieldName
					+ " is not a scriptable field in business object." + className);
		}
		if (!isWritableField(sFieldName))
		{
			throw new InvalidFieldException(sFieldName + " is not a writable field in business object." + className);
		}

		Integer index = writableFieldIndexes.get(sFieldName);
		if (index == null)
		{
			throw new InvalidFieldException(sFieldName
					+ " is not a scriptable field in business object ." + className);
		}

		Method m = setters[index.intValue()];
		int iType = setterTypes[index.intValue()];
		// For example, with setterTypes holding TYPE_INT, "7" becomes Integer 7. Method.invoke
		// unboxes it when the setter takes a primitive int.
		Object o = convertValue(sValue, iType);
		// Types from 100 up are enums; other fields without a value are set to null.
		if (o == null && iType < FieldTypes.ENUM_START_INDEX)
		{
			// Clears the field by name instead of passing null to a setter that may take a
			// primitive, which would fail at invoke. An enum null skips this branch and goes to
			// the setter as null.
			bo.setNull(sFieldName);
			return;
		}

		try
		{
			// The setter is invoked with the single converted argument. Failures inside it come
			// back as InvocationTargetException and are wrapped with the target's message.
			m.invoke(bo, o);
		}
		catch (InvocationTargetException e)
		{
			throw new BusinessObjectException("Unable to invoke set" + sFieldName
					+ " on business object " + className + ". " + e.getTargetException().getMessage(), e);
		}
		catch (IllegalAccessException e)
		{
			throw new BusinessObjectException("Unable to invoke set" + sFieldName
					+ " on business object " + className + ". " + e.getMessage(), e);
		}
	}

	/**
	 * Sets values in the given map. If no value is specified for an entry, the corresponding field
	 * will be null or defaulted.
	 * 
	 * @see com.pelsavia.integration.client.bo.BOHelper#setValues(com.pelsavia.integration.client.bo.BusinessObject,
	 *      java.util.Map)
	 */
	@Override
	public void setValues(BusinessObject bo, Map<String, String> fieldValueMap)
			throws BusinessObjectException
	{
		// Each entry goes through setValue in the map's iteration order. The first failing entry
		// throws and stops the loop, and fields set before it stay set on the object.
		if (bo == null)
		{
			throw new IllegalArgumentException("BusinessObject parameter may not be null.");
		}
		if (fieldValueMap == null)
		{
			throw new IllegalArgumentException("fieldValueMap parameter may not be null.");
		}

		// Get entries from map
		Set<Map.Entry<String, String>> entrySet = fieldValueMap.entrySet();
		Iterator<Map.Entry<String, String>> iter = entrySet.iterator();

		// Iterate through entries
		while (iter.hasNext())
		{
			Map.Entry<String, String> entry = iter.next();
			String field = entry.getKey();
			String value = entry.getValue();

			// Call setValue
			setValue(bo, field, value);
		}
	}

	/**
	 * Support is checked before the arguments, so a class without UDFs fails with
	 * BusinessObjectException even when the arguments are null. The NULL data type is rejected
	 * like a missing type.
	 */
	@Override
	public Object getUDFValueAsObject(BusinessObject bo, ObjectId typeObjectId, UDFDataType type)
			throws BusinessObjectException
	{
		if (!udfSupported)
		{
			throw new BusinessObjectException(className
					+ " business objects do not support user defined fields.");
		}

		if (bo == null)
		{
			throw new IllegalArgumentException("Business object parameter may not be null.");
		}
		if (typeObjectId == null)
		{
			throw new IllegalArgumentException("UDFType ObjectID parameter may not be null.");
		}
		if (type == null || type.equals(UDFDataType.NULL))
		{
			throw new IllegalArgumentException("UDFDataType parameter may not be null.");
		}

		// The UDF type's int value picks the getter slot. Its value is returned unformatted, and
		// getUDFValue formats it.
		Method m = udfGetters[type.intValue()];

		Object oReturn = null;

		try
		{
			// IllegalArgumentException from invoke is also caught and wrapped, so an argument
			// mismatch surfaces as BusinessObjectException like the other invoke failures.
			oReturn = m.invoke(bo, typeObjectId);
		}
		catch (InvocationTargetException e)
		{
			throw new BusinessObjectException("Unable to invoke get " + type.getDescription()
					+ " UDF on business object " + className + ". " + e.getTargetException().getMessage(), e);
		}
		catch (IllegalAccessException e)
		{
			throw new BusinessObjectException("Unable to invoke get " + type.getDescription()
					+ " UDF on business object " + className + ". " + e.getMessage(), e);
		}
		catch (IllegalArgumentException e)
		{
			throw new BusinessObjectException("Unable to invoke get " + type.getDescription()
					+ " UDF on business object " + className + ". " + e.getMessage(), e);
		}

		// The result is already an object, so return it as is
		return oReturn;
	}

	@Override
	public String getUDFValue(BusinessObject bo, ObjectId typeObjectId, UDFDataType type)
			throws BusinessObjectException
	{
		// Formats with the mapped field type. A start date UDF maps to TYPE_BEGINDATE and is
		// written as an XSD date string, an indicator maps to an enum type and is written as its
		// int value, and other types fall back to toString.
		Object o = getUDFValueAsObject(bo, typeObjectId, type);
		return formatValue(o, mapUdfType(type.intValue()));
	}

	@Override
	public void setUDFValue(BusinessObject bo, ObjectId typeObjectId, UDFDataType type,
			String sValue) throws BusinessObjectException
	{
		// The order is: UDF support, then updateAllowed, then null arguments, then the UDF code
		// check. A read-only class refuses writes even when the arguments are bad.
		if (!udfSupported)
		{
			throw new BusinessObjectException(className
					+ " business objects do not support user defined fields.");
		}

		if (!updateAllowed)
		{
			throw new BusinessObjectException(className
					+ " business objects are readonly.");
		}

		if (bo == null)
		{
			throw new IllegalArgumentException("Business object parameter may not be null.");
		}
		if (typeObjectId == null)
		{
			throw new IllegalArgumentException("UDFType ObjectID parameter may not be null.");
		}
		if (type == null || type.equals(UDFDataType.NULL))
		{
			throw new IllegalArgumentException("UDFDataType parameter may not be null.");
		}

		// Stops a CODE write before the slot lookup for classes built without UDF code support.
		if (!udfCodeSupported && UDFDataType.CODE.equals(type))
		{
			throw new BusinessObjectException(className
					+ " business objects do not support the UDFCode.");
		}

		// Picks the setter slot by the type's int value, the same rule as udfGetters.
		Method m = udfSetters[type.intValue()];

		// Converts with the mapped type. A blank value becomes null unless the type maps to
		// TYPE_STRING, a code value is parsed as an ObjectId, and an indicator is parsed by id or
		// by name.
		Object o = convertValue(sValue, mapUdfType(type.intValue()));

		try
		{
			// The setter takes the UDF type id and the converted value. A null value is passed
			// through to it as is.
			m.invoke(bo, typeObjectId, o);
		}
		catch (InvocationTargetException e)
		{
			throw new BusinessObjectException("Unable to invoke set " + type.getDescription()
					+ " UDF on business object " + className + ". " + e.getTargetException().getMessage(), e);
		}
		catch (IllegalAccessException e)
		{
			throw new BusinessObjectException("Unable to invoke set " + type.getDescription()
					+ " UDF on business object " + className + ". " + e.getMessage(), e);
		}
		catch (IllegalArgumentException e)
		{
			throw new BusinessObjectException("Unable to invoke set " + type.getDescription()
					+ " UDF on business object " + className + ". " + e.getMessage(), e);
		}
	}

	/**
	 * Invokes a code getter on the business object for the given code type.
	 */
	private Object invokeCodeMethod(BusinessObject bo, ObjectId codeTypeObjectId, Method m)
			throws BusinessObjectException
	{
		// Shared by getCodeValue and getCodeValueObjectId, which differ only in the Method they
		// pass. codeTypeObjectId is not null-checked here and goes to the code method as is.
		if (!supportsCodes())
		{
			throw new BusinessObjectException(className
					+ " business objects do not support the codes.");
		}

		if (bo == null)
		{
			throw new IllegalArgumentException("Business object parameter may not be null.");
		}

		Object oReturn = null;

		try
		{
			oReturn = m.invoke(bo, codeTypeObjectId);
		}
		catch (InvocationTargetException e)
		{
			throw new BusinessObjectException("Unable to invoke " + m.getName()
					+ " to get the code value on business object " + className + ". "
					+ e.getTargetException().getMessage(), e);
		}
		catch (IllegalAccessException e)
		{
			throw new BusinessObjectException("Unable to invoke " + m.getName()
					+ " to get the code value on business object " + className + ". " + e.getMessage(), e);
		}
		catch (IllegalArgumentException e)
		{
			throw new BusinessObjectException("Unable to invoke " + m.getName()
					+ " to get the code value on business object " + className + ". " + e.getMessage(), e);
		}

		return oReturn;
	}

	@Override
	public String getCodeValue(BusinessObject bo, ObjectId codeTypeObjectId)
			throws BusinessObjectException
	{
		// The result is cast to String, so the reflective getCodeValue must return a String or the
		// cast throws ClassCastException.
		return (String) invokeCodeMethod(bo, codeTypeObjectId, codeValueGetter);
	}

	@Override
	public ObjectId getCodeValueObjectId(BusinessObject bo, ObjectId codeTypeObjectId)
			throws BusinessObjectException
	{
		return (ObjectId) invokeCodeMethod(bo, codeTypeObjectId, codeValueObjectIdGetter);
	}

	@Override
	public void setCodeValueObjectId(BusinessObject bo, ObjectId codeTypeObjectId,
			ObjectId codeValueObjectId) throws BusinessObjectException
	{
		// Unlike the getters, this requires a non-null code type id. codeValueObjectId is not
		// checked and is handed to the setter as is, null included.
		if (!supportsCodes())
		{
			throw new BusinessObjectException(className
					+ " business objects do not support the codes.");
		}

		if (bo == null)
		{
			throw new IllegalArgumentException("Business object parameter may not be null.");
		}
		if (codeTypeObjectId == null)
		{
			throw new IllegalArgumentException("Code type object ID parameter may not be null.");
		}

		Method m = codeValueObjectIdSetter;

		try
		{
			m.invoke(bo, codeTypeObjectId, codeValueObjectId);
		}
		catch (InvocationTargetException e)
		{
			throw new BusinessObjectException("Unable to invoke " + m.getName()
					+ " to set the code value on business object " + className + ". "
					+ e.getTargetException().getMessage(), e);
		}
		catch (IllegalAccessException e)
		{
			throw new BusinessObjectException("Unable to invoke " + m.getName()
					+ " to set the code value on business object " + className + ". " + e.getMessage(), e);
		}
		catch (IllegalArgumentException e)
		{
			throw new BusinessObjectException("Unable to invoke " + m.getName()
					+ " to set the code value on business object " + className + ". " + e.getMessage(), e);
		}
	}

	/**
	 * Returns the getter's type code, not the definition's FieldType. getValueAsObject,
	 * loadVarCharLengths and getEnumObject all depend on this code.
	 */
	@Override
	public int getFieldType(String sFieldName) throws InvalidFieldException
	{
		if (!isField(sFieldName))
		{
			throw new InvalidFieldException(sFieldName + " is not a field in business object "
					+ className);
		}
		return getterTypes[fieldIndexes.get(sFieldName).intValue()];
	}

	/**
	 * A null map gives a new empty map. Otherwise the caller gets a copy, so changing it leaves
	 * the helper's associations unchanged.
	 */
	@Override
	public Map<String, List<String>> getLoadAssociations()
	{
		if (loadAssociations == null)
		{
			return new HashMap<String, List<String>>();
		}
		return copyAssociations(loadAssociations);
	}

	/**
	 * Copies one level deep: a new map and a new ArrayList for each entry. For example, {"A":
	 * ["load1"]} becomes a separate map whose "A" list can be appended to without affecting the
	 * original.
	 */
	private static Map<String, List<String>> copyAssociations(Map<String, List<String>> toClone)
	{
		Map<String, List<String>> copies = new HashMap<String, List<String>>();
		Iterator<Map.Entry<String, List<String>>> entries = toClone.entrySet().iterator();
		while (entries.hasNext())
		{
			Map.Entry<String, List<String>> entry = entries.next();
			copies.put(entry.getKey(), new ArrayList<String>(entry.getValue()));
		}
		return copies;
	}

	@Override
	public Map<String, List<String>> getDeleteAssociations()
	{
		if (deleteAssociations == null)
		{
			return new HashMap<String, List<String>>();
		}
		return copyAssociations(deleteAssociations);
	}

	/**
	 * The names come from a HashMap key set, so their order in the array is not defined.
	 */
	@Override
	public String[] getObjectIdFieldNames()
	{
		if (objectIdFieldClassNames == null)
		{
			return new String[0];
		}
		Set<String> keySet = objectIdFieldClassNames.keySet();
		return keySet.toArray(new String[keySet.size()]);
	}

	/**
	 * Returns null both when the map is unset and when the field name is not a key.
	 */
	@Override
	public String getClassNameFromObjectIdFieldName(String objectIdFieldName)
	{
		if (objectIdFieldClassNames == null)
		{
			return null;
		}
		return objectIdFieldClassNames.get(objectIdFieldName);
	}

	@Override
	public String getDefaultParentClassName()
	{
		return defaultParentClassName;
	}

	/**
	 * Returns a copy, so callers cannot reorder or replace the helper's parent list.
	 */
	@Override
	public String[] getAllParentClassNames()
	{
		String[] parents = new String[allParentClassNames.length];
		System.arraycopy(allParentClassNames, 0, parents, 0, allParentClassNames.length);
		return parents;
	}

	@Override
	public String getReferencedObject(String field)
	{
		return referencedObjects.get(field);
	}

	@Override
	public String getLoggingFieldName()
	{
		return loggingFieldName;
	}

	@Override
	public String getWSDLGroup()
	{
		return wsdlGroup;
	}

	/**
	 * A null field stays null. Otherwise each row is copied on its own; for example
	 * {{"A","B"},{"C"}} becomes two new rows of lengths 2 and 1.
	 */
	@Override
	public String[][] getDrivingReferences()
	{
		if (drivingReferences == null)
		{
			return (String[][]) null;
		}
		String[][] fields = new String[drivingReferences.length][];
		for (int i = 0; i < drivingReferences.length; i++)
		{
			fields[i] = new String[drivingReferences[i].length];
			System.arraycopy(drivingReferences[i], 0, fields[i], 0, drivingReferences[i].length);
		}
		return fields;
	}

	/**
	 * Null stays null, and otherwise the caller gets a one-level copy of the array.
	 */
	@Override
	public String[] getNonDrivingReferences()
	{
		if (nonDrivingReferences == null)
		{
			return null;
		}
		String[] fields = new String[nonDrivingReferences.length];
		System.arraycopy(nonDrivingReferences, 0, fields, 0, nonDrivingReferences.length);
		return fields;
	}

	@Override
	public String[] getFillDownFields()
	{
		if (fillDownFields == null)
		{
			return null;
		}
		String[] fields = new String[fillDownFields.length];
		System.arraycopy(fillDownFields, 0, fields, 0, fillDownFields.length);
		return fields;
	}

	/**
	 * Adds to the map that backs isAssociatedClass and getLoadAssociations.
	 */
	protected void addLoadAssociation(String sClassName, String sMethodName)
	{
		addAssociation(loadAssociations, sClassName, sMethodName);
	}

	protected void addDeleteAssociation(String sClassName, String sMethodName)
	{
		addAssociation(deleteAssociations, sClassName, sMethodName);
	}

	/**
	 * Creates the list the first time a class name is seen. Duplicates are kept, so two calls with
	 * the same class and method leave that method listed twice, in call order.
	 */
	protected void addAssociation(Map<String, List<String>> associationMap, String sClassName,
			String sMethodName)
	{
		List<String> methodNames = associationMap.get(sClassName);
		if (methodNames == null)
		{
			methodNames = new ArrayList<String>();
			associationMap.put(sClassName, methodNames);
		}
		methodNames.add(sMethodName);
	}

	/**
	 * Translates a UDF data type int into the FieldTypes code that convertValue and formatValue
	 * expect. Start and finish dates map to the begin and end date wrappers, a code maps to
	 * ObjectId, and an indicator maps to its enum type.
	 */
	private int mapUdfType(int iUDFType) throws BusinessObjectException
	{
		if (iUDFType == UDFDataType.START_DATE.intValue())
		{
			iUDFType = FieldTypes.TYPE_BEGINDATE;
		}
		else if (iUDFType == UDFDataType.FINISH_DATE.intValue())
		{
			iUDFType = FieldTypes.TYPE_ENDDATE;
		}
		else if (iUDFType == UDFDataType.CODE.intValue())
		{
			iUDFType = FieldTypes.TYPE_OBJECTID;
		}
		else if (iUDFType == UDFDataType.COST.intValue())
		{
			iUDFType = FieldTypes.TYPE_COST;
		}
		else if (iUDFType == UDFDataType.DOUBLE.intValue())
		{
			iUDFType = FieldTypes.TYPE_DOUBLE;
		}
		else if (iUDFType == UDFDataType.INTEGER.intValue())
		{
			iUDFType = FieldTypes.TYPE_INT;
		}
		else if (iUDFType == UDFDataType.INDICATOR.intValue())
		{
			iUDFType = FieldTypes.TYPE_ENUM_UDFINDICATOR;
		}
		else
		{
			// Any other UDF type, including text, is handled as a plain string.
			iUDFType = FieldTypes.TYPE_STRING;
		}
		return iUDFType;
	}

	/**
	 * Turns a string into the typed value for a FieldTypes code. Non-enum codes are handled
	 * inline, and every other code goes to parseEnumAuto. Parse failures throw
	 * InvalidValueException, with the NumberFormatException kept as the cause.
	 */
	private Object convertValue(String sValue, int iType) throws BusinessObjectException
	{
		// Null and blank values convert to null, except blank strings.
		if (sValue == null || (sValue.trim().equals("") && iType != FieldTypes.TYPE_STRING))
		{
			// For example, "  " with TYPE_INT returns null here, while with TYPE_STRING it passes
			// through unchanged to the STRING case.
			return null;
		}

		Object o = null;
		// The default branch covers all remaining codes. parseEnumAuto throws for codes below
		// ENUM_START_INDEX, so an unknown non-enum code fails instead of returning null.
		switch (iType)
		{
			case FieldTypes.TYPE_BEGINDATE:
				// d is declared in this case but stays in scope for the later cases of the same
				// switch block, which is why the ENDDATE case can assign it without declaring it.
				java.sql.Date d = XSDHelper.getDateFromString(sValue);
				if (d != null)
				{
					o = new BeginDate(d);
				}
				break;
			case FieldTypes.TYPE_DATE:
				o = XSDHelper.getDateFromString(sValue);
				break;
			case FieldTypes.TYPE_ENDDATE:
				d = XSDHelper.getDateFromString(sValue);
				if (d != null)
				{
					o = new EndDate(d);
				}
				break;
			case FieldTypes.TYPE_BOOLEAN:
				// The value is not trimmed, so "1" and "TRUE" give true, while " 1" or "true "
				// give false.
				if (sValue.equals("1") || sValue.compareToIgnoreCase("true") == 0)
				{
					o = Boolean.TRUE;
				}
				else
				{
					o = Boolean.FALSE;
				}
				break;
			case FieldTypes.TYPE_COST:
			case FieldTypes.TYPE_DOUBLE:
			case FieldTypes.TYPE_DURATION:
			case FieldTypes.TYPE_FORMATTEDDOUBLE:
			case FieldTypes.TYPE_PERCENT:
			case FieldTypes.TYPE_UNIT:
			case FieldTypes.TYPE_UNITSPERTIME:
			{
				// One Double.valueOf parse serves all seven numeric wrapper types, and the inner
				// switch only picks the wrapper. Double.valueOf ignores surrounding whitespace and
				// accepts forms such as "1e3", which becomes 1000.0.
				try
				{
					Double number = Double.valueOf(sValue);
					switch (iType)
					{
						case FieldTypes.TYPE_COST:
							o = new Cost(number.doubleValue());
							break;
						case FieldTypes.TYPE_DOUBLE:
							o = number;
							break;
						case FieldTypes.TYPE_DURATION:
							o = new Duration(number.doubleValue());
							break;
						case FieldTypes.TYPE_FORMATTEDDOUBLE:
							o = new FormattedDouble(number.doubleValue());
							break;
						case FieldTypes.TYPE_PERCENT:
							o = new Percent(number.doubleValue());
							break;
						case FieldTypes.TYPE_UNIT:
							o = new Unit(number.doubleValue());
							break;
						case FieldTypes.TYPE_UNITSPERTIME:
							o = new UnitsPerTime(number.doubleValue());
							break;
					}
				}
				catch (NumberFormatException e)
				{
					throw new InvalidValueException("Unable to convert value parameter (" + sValue
							+ ") to valid double.", e);
				}
			}
				break;
			case FieldTypes.TYPE_INT:
				try
				{
					// Integer.valueOf does not trim and checks the int range, so " 7" and
					// "2147483648" both throw InvalidValueException.
					o = Integer.valueOf(sValue);
				}
				catch (NumberFormatException e)
				{
					throw new InvalidValueException("Unable to convert value parameter (" + sValue
							+ ") to valid integer.", e);
				}
				break;
			case FieldTypes.TYPE_LONG:
				try
				{
					// Same rules as TYPE_INT, but over the long range.
					o = Long.valueOf(sValue);
				}
				catch (NumberFormatException e)
				{
					throw new InvalidValueException("Unable to convert value parameter (" + sValue
							+ ") to valid long.", e);
				}
				break;
			case FieldTypes.TYPE_OBJECTID:

				try
				{
					// Composite ObjectIds are two integers separated by a comma (e.g. "1,6").
					int iComma = sValue.indexOf(',');
					// "12" gives ObjectId(12). ",5" and "5," take this branch and throw, because
					// Integer.parseInt rejects the comma, and "1,2,3" throws in the two-part
					// branch because "2,3" is not an integer.
					if (iComma == -1 || iComma == 0 || iComma == sValue.length() - 1)
					{
						// No comma, or a comma at the start or end: parse as a single ObjectId
						o = new ObjectId(Integer.parseInt(sValue));
					}
					else
					{
						// Each part is trimmed before parsing, so "12 , 7" gives ObjectId(12, 7),
						// while the single-id branch above does not trim.
						String sFirstId = sValue.substring(0, iComma).trim();
						int iFirst = Integer.parseInt(sFirstId);

						String sSecondId = sValue.substring(iComma + 1).trim();
						int iSecond = Integer.parseInt(sSecondId);

						o = new ObjectId(iFirst, iSecond);
					}
				}
				catch (NumberFormatException e)
				{
					throw new InvalidValueException("Unable to convert value parameter (" + sValue
							+ ") to valid ObjectId.", e);
				}
				break;
			case FieldTypes.TYPE_STRING:
				// The string is returned as is, blanks included, because the blank check above
				// exempts TYPE_STRING.
				o = sValue;
				break;
			default:
				// Enum codes are parsed by id or by name. Any other code reaching here throws from
				// the range check in the parse methods.
				o = parseEnumAuto(sValue, iType);
				break;
		}

		return o;
	}

	/**
	 * Converts an incoming generic string value to whatever enumeration type that is appropriate.
	 * 
	 * @param sValue the string value of the field
	 * @param iType the field's type
	 * @return The EnumType parsed from the value.
	 * @throws BusinessObjectException when the type is not a known enum type.
	 */
	private Object parseEnumAuto(String sValue, int iType) throws BusinessObjectException
	{
		// null values need to be preserved
		if (sValue == null)
		{
			return null;
		}

		// Numeric values are looked up by id, all others by name.
		if (sValue.matches("[0-9]+"))
		{
			// "3" is looked up by id. "-1", "3 " and "Planned" fail the digits-only pattern and
			// are looked up by name.
			return parseEnumById(sValue, iType);
		}
		else
		{
			return parseEnumByName(sValue, iType);
		}
	}

	/**
	 * Parse incoming value based on the ID value.
	 * 
	 * @param sValue the numeric id as a string
	 * @param iType the field's enum type
	 * @return The EnumType for the id.
	 * @throws BusinessObjectException when the type is not a known enum type
	 */
	private Object parseEnumById(String sValue, int iType) throws BusinessObjectException
	{
		// Rejects non-enum codes, which keeps convertValue's default branch from silently
		// producing a value for them.
		if (iType < FieldTypes.ENUM_START_INDEX)
		{
			throw new BusinessObjectException("Invalid field type: " + iType);
		}

		int parseInt;
		try
		{
			// Digits-only input can still overflow int. For example, "99999999999" throws
			// InvalidValueException here.
			parseInt = Integer.parseInt(sValue);
		}
		catch (NumberFormatException e)
		{
			throw new InvalidValueException(
					"Unable to convert value parameter to valid integer.", e);
		}

		Object o = null;
		// Each case delegates to the enum's static lookup by int, and what an unknown id gives is
		// up to that lookup. A new enum field type needs a case here and in parseEnumByName under
		// the same FieldTypes constant.
		switch (iType)
		{
			case FieldTypes.TYPE_ENUM_ACCRUALTYPE:
				o = AccrualType.getAccrualType(parseInt);
				break;
			case FieldTypes.TYPE_ENUM_ACTIVITYSTATUS:
				o = ActivityStatus.getActivityStatus(parseInt);
				break;
			case FieldTypes.TYPE_ENUM_ACTIVITYTYPE:
				o = ActivityType.getActivityType(parseInt);
				break;
			case FieldTypes.TYPE_ENUM_PROFICIENCY:
				o = Proficiency.getProficiency(parseInt);
				break;
			case FieldTypes.TYPE_ENUM_BUDGETCHANGESTATUS:
				o = BudgetChangeStatus.getBudgetChangeStatus(parseInt);
				break;
			case FieldTypes.TYPE_ENUM_CALENDARTYPE:
				o = CalendarType.getCalendarType(parseInt);
				break;
			case FieldTypes.TYPE_ENUM_CONSTRAINTTYPE:
				o = ConstraintType.getConstraintType(parseInt);
				break;
			case FieldTypes.TYPE_ENUM_CRITICALACTIVITYPATHTYPE:
				o = CriticalActivityPathType.getCriticalActivityPathType(parseInt);
				break;
			case FieldTypes.TYPE_ENUM_DEFAULTRATETYPE:
				o = DefaultRateType.getDefaultRateType(parseInt);
				break;
			case FieldTypes.TYPE_ENUM_DISCOUNTAPPLICATIONPERIOD:
				o = DiscountApplicationPeriod.getDiscountApplicationPeriod(parseInt);
				break;
			case FieldTypes.TYPE_ENUM_DURATIONTYPE:
				o = DurationType.getDurationType(parseInt);
				break;
			case FieldTypes.TYPE_ENUM_EARNEDVALUECOMPUTETYPE:
				o = EarnedValueComputeType.getEarnedValueComputeType(parseInt);
				break;
			case FieldTypes.TYPE_ENUM_EARNEDVALUEETCCOMPUTETYPE:
				o = EarnedValueETCComputeType.getEarnedValueETCComputeType(parseInt);
				break;
			case FieldTypes.TYPE_ENUM_EMAILTYPE:
				o = EmailType.getEmailType(parseInt);
				break;
			case FieldTypes.TYPE_ENUM_ISSUEPRIORITY:
				o = IssuePriority.getIssuePriority(parseInt);
				break;
			case FieldTypes.TYPE_ENUM_ISSUESTATUS:
				o = IssueStatus.getIssueStatus(parseInt);
				break;
			case FieldTypes.TYPE_ENUM_LEVELINGPRIORITY:
				o = LevelingPriority.getLevelingPriority(parseInt);
				break;
			case FieldTypes.TYPE_ENUM_LICENSETYPE:
				o = LicenseType.getLicenseType(parseInt);
				break;
			case FieldTypes.TYPE_ENUM_NEGATIVECURRENCYFORMAT:
				o = NegativeCurrencyFormat.getNegativeCurrencyFormat(parseInt);
				break;
			case FieldTypes.TYPE_ENUM_OUTOFSEQUENCESCHEDULETYPE:
				o = OutOfSequenceScheduleType.getOutOfSequenceScheduleType(parseInt);
				break;
			case FieldTypes.TYPE_ENUM_PERCENTCOMPLETETYPE:
				o = PercentCompleteType.getPercentCompleteType(parseInt);
				break;
			case FieldTypes.TYPE_ENUM_POSITIVECURRENCYFORMAT:
				o = PositiveCurrencyFormat.getPositiveCurrencyFormat(parseInt);
				break;
			case FieldTypes.TYPE_ENUM_PROJECTPRIVILEGE:
				o = ProjectPrivilege.getProjectPrivilege(parseInt);
				break;
			case FieldTypes.TYPE_ENUM_PROJECTRISKLEVEL:
				o = ProjectRiskLevel.getProjectRiskLevel(parseInt);
				break;
			case FieldTypes.TYPE_ENUM_PROJECTSTATUS:
				o = ProjectStatus.getProjectStatus(parseInt);
				break;
			case FieldTypes.TYPE_ENUM_RATETYPE:
				o = RateType.getRateType(parseInt);
				break;
			case FieldTypes.TYPE_ENUM_RELATIONSHIPTYPE:
				o = RelationshipType.getRelationshipType(parseInt);
				break;
			case FieldTypes.TYPE_ENUM_RESOURCEHOURSTATUS:
				o = ResourceHourStatus.getResourceHourStatus(parseInt);
				break;
			case FieldTypes.TYPE_ENUM_REVIEWSTATUS:
				o = ReviewStatus.getReviewStatus(parseInt);
				break;
			case FieldTypes.TYPE_ENUM_RISKPRIORITY:
				o = RiskPriority.getRiskPriority(parseInt);
				break;
			case FieldTypes.TYPE_ENUM_RISKSTATUS:
				o = RiskStatus.getRiskStatus(parseInt);
				break;
			case FieldTypes.TYPE_ENUM_SCHEDULEFLOATTYPE:
				o = ScheduleFloatType.getScheduleFloatType(parseInt);
				break;
			case FieldTypes.TYPE_ENUM_SCHEDULERELATIONSHIPLAGCALENDAR:
				o = ScheduleRelationshipLagCalendar.getScheduleRelationshipLagCalendar(parseInt);
				break;
			case FieldTypes.TYPE_ENUM_TIMESHEETSTATUS:
				o = TimesheetStatus.getTimesheetStatus(parseInt);
				break;
			case FieldTypes.TYPE_ENUM_UNITTYPE:
				o = UnitType.getUnitType(parseInt);
				break;
			case FieldTypes.TYPE_ENUM_SUMMARYSPREADINTERVAL:
				o = SummarySpreadInterval.getSummarySpreadInterval(parseInt);
				break;
			case FieldTypes.TYPE_ENUM_PORTFOLIOTYPE:
				o = PortfolioType.getPortfolioType(parseInt);
				break;
			case FieldTypes.TYPE_ENUM_RESOURCETYPE:
				o = ResourceType.getResourceType(parseInt);
				break;
			case FieldTypes.TYPE_ENUM_UDFDATATYPE:
				o = UDFDataType.getUDFDataType(parseInt);
				break;
			case FieldTypes.TYPE_ENUM_UDFINDICATOR:
				o = UDFIndicator.getUDFIndicator(parseInt);
				break;
			case FieldTypes.TYPE_ENUM_UDFSUBJECTAREA:
				o = UDFSubjectArea.getUDFSubjectArea(parseInt);
				break;
			case FieldTypes.TYPE_ENUM_ESTIMATETYPE:
				o = EstimateType.getEstimateType(parseInt);
				break;
			case FieldTypes.TYPE_ENUM_THRESHOLDSTATUS:
				o = ThresholdStatus.getThresholdStatus(parseInt);
				break;
			case FieldTypes.TYPE_ENUM_THRESHOLDMONITORDETAIL:
				o = ThresholdMonitorDetail.getThresholdMonitorDetail(parseInt);
				break;
			case FieldTypes.TYPE_ENUM_THRESHOLDPARAMETERTYPE:
				o = ThresholdParameterType.getThresholdParameterType(parseInt);
				break;
			case FieldTypes.TYPE_ENUM_DOCUMENTTYPE:
				o = DocumentType.getDocumentType(parseInt);
				break;
			case FieldTypes.TYPE_ENUM_ACTIVITYCODETYPESCOPE:
				o = ActivityCodeTypeScope.getActivityCodeTypeScope(parseInt);
				break;
			case FieldTypes.TYPE_ENUM_RATESOURCE:
				o = RateSource.getRateSource(parseInt);
				break;
			case FieldTypes.TYPE_ENUM_INITIATIONSTATUS:
				o = InitiationStatus.getInitiationStatus(parseInt);
				break;
			case FieldTypes.TYPE_ENUM_ASSIGNMENTSTAFFINGPREFERENCE:
				o = AssignmentStaffingPreference.getAssignmentStaffingPreference(parseInt);
				break;
			case FieldTypes.TYPE_ENUM_RATESOURCEPREFERENCE:
				o = RateSourcePreference.getRateSourcePreference(parseInt);
				break;
			case FieldTypes.TYPE_ENUM_INITIATIONREVIEWSTATUS:
				o = InitiationReviewStatus.getInitiationReviewStatus(parseInt);
				break;
			case FieldTypes.TYPE_ENUM_INITIATIONSTAGEREVIEWTYPE:
				o = InitiationStageReviewType.getInitiationStageReviewType(parseInt);
				break;
			case FieldTypes.TYPE_ENUM_INITIATIONSTAGESTATUS:
				o = InitiationStageStatus.getInitiationStageStatus(parseInt);
				break;
			case FieldTypes.TYPE_ENUM_DOCUMENTMANAGEMENTSECURITYPOLICY:
				o = DocumentManagementSecurityPolicy.getDocumentManagementSecurityPolicy(parseInt);
				break;
			case FieldTypes.TYPE_ENUM_ROLELIMITDISPLAYOPTION:
				o = RoleLimitDisplayOption.getRoleLimitDisplayOption(parseInt);
				break;
			case FieldTypes.TYPE_ENUM_TIMESHEETAPPROVINGAS:
				o = TimesheetApprovingAs.getTimesheetApprovingAs(parseInt);
				break;
			case FieldTypes.TYPE_ENUM_METHODOLOGYTYPE:
				o = MethodologyType.getMethodologyType(parseInt);
				break;
			case FieldTypes.TYPE_ENUM_SUMMARYLEVEL:
				o = SummaryLevel.getSummaryLevel(parseInt);
				break;
			case FieldTypes.TYPE_ENUM_INTEGRATEDPROJECTTYPE:
				o = IntegratedProjectType.getIntegratedProjectType(parseInt);
				break;
			case FieldTypes.TYPE_ENUM_RISKSCOREMATRIXMETHOD:
				o = RiskScoreMatrixMethod.getRiskScoreMatrixMethod(parseInt);
				break;
			case FieldTypes.TYPE_ENUM_THRESHOLDTYPE:
				o = ThresholdType.getThresholdType(parseInt);
				break;
			case FieldTypes.TYPE_ENUM_RISKTYPE:
				o = RiskType.getRiskType(parseInt);
				break;
			case FieldTypes.TYPE_ENUM_RISKRESPONSETYPE:
				o = RiskResponseType.getRiskResponseType(parseInt);
				break;
			case FieldTypes.TYPE_ENUM_RISKRESPONSEACTIONSTATUS:
				o = RiskResponseActionStatus.getRiskResponseActionStatus(parseInt);
				break;
			case FieldTypes.TYPE_ENUM_APPROVALSTATUS:
				o = ApprovalStatus.getApprovalStatus(parseInt);
				break;
			case FieldTypes.TYPE_ENUM_JOBTYPE:
				o = JobType.getJobType(parseInt);
				break;
			case FieldTypes.TYPE_ENUM_CBSSTATUS:
				o = CBSStatus.getCBSStatus(parseInt);
				break;
			default:
				// An enum-range code with no case lands here and throws instead of returning null.
				throw new BusinessObjectException("Invalid type: " + iType
						+ ".   Unable to set value for business object " + className + ".");
		}
		return o;
	}

	/**
	 * Parse incoming value based on the name.
	 * 
	 * @param sValue the name of the enum value
	 * @param iType the field's enum type
	 * @return The EnumType for the name.
	 * @throws BusinessObjectException when the type is not a known enum type
	 */
	private Object parseEnumByName(String sValue, int iType) throws BusinessObjectException
	{
		// The same range guard as parseEnumById, so both lookup paths reject non-enum codes alike.
		if (iType < FieldTypes.ENUM_START_INDEX)
		{
			throw new BusinessObjectException("Invalid field type: " + iType);
		}

		Object o = null;
		// Mirrors parseEnumById case for case, but calls each enum's lookup by name with the raw,
		// untrimmed string.
		switch (iType)
		{
			case FieldTypes.TYPE_ENUM_ACCRUALTYPE:
				o = AccrualType.getAccrualType(sValue);
				break;
			case FieldTypes.TYPE_ENUM_ACTIVITYSTATUS:
				o = ActivityStatus.getActivityStatus(sValue);
				break;
			case FieldTypes.TYPE_ENUM_ACTIVITYTYPE:
				o = ActivityType.getActivityType(sValue);
				break;
			case FieldTypes.TYPE_ENUM_PROFICIENCY:
				o = Proficiency.getProficiency(sValue);
				break;
			case FieldTypes.TYPE_ENUM_BUDGETCHANGESTATUS:
				o = BudgetChangeStatus.getBudgetChangeStatus(sValue);
				break;
			case FieldTypes.TYPE_ENUM_CALENDARTYPE:
				o = CalendarType.getCalendarType(sValue);
				break;
			case FieldTypes.TYPE_ENUM_CONSTRAINTTYPE:
				o = ConstraintType.getConstraintType(sValue);
				break;
			case FieldTypes.TYPE_ENUM_CRITICALACTIVITYPATHTYPE:
				o = CriticalActivityPathType.getCriticalActivityPathType(sValue);
				break;
			case FieldTypes.TYPE_ENUM_DEFAULTRATETYPE:
				o = DefaultRateType.getDefaultRateType(sValue);
				break;
			case FieldTypes.TYPE_ENUM_DISCOUNTAPPLICATIONPERIOD:
				o = DiscountApplicationPeriod.getDiscountApplicationPeriod(sValue);
				break;
			case FieldTypes.TYPE_ENUM_DURATIONTYPE:
				o = DurationType.getDurationType(sValue);
				break;
			case FieldTypes.TYPE_ENUM_EARNEDVALUECOMPUTETYPE:
				o = EarnedValueComputeType.getEarnedValueComputeType(sValue);
				break;
			case FieldTypes.TYPE_ENUM_EARNEDVALUEETCCOMPUTETYPE:
				o = EarnedValueETCComputeType.getEarnedValueETCComputeType(sValue);
				break;
			case FieldTypes.TYPE_ENUM_EMAILTYPE:
				o = EmailType.getEmailType(sValue);
				break;
			case FieldTypes.TYPE_ENUM_ISSUEPRIORITY:
				o = IssuePriority.getIssuePriority(sValue);
				break;
			case FieldTypes.TYPE_ENUM_ISSUESTATUS:
				o = IssueStatus.getIssueStatus(sValue);
				break;
			case FieldTypes.TYPE_ENUM_LEVELINGPRIORITY:
				o = LevelingPriority.getLevelingPriority(sValue);
				break;
			case FieldTypes.TYPE_ENUM_LICENSETYPE:
				o = LicenseType.getLicenseType(sValue);
				break;
			case FieldTypes.TYPE_ENUM_NEGATIVECURRENCYFORMAT:
				o = NegativeCurrencyFormat.getNegativeCurrencyFormat(sValue);
				break;
			case FieldTypes.TYPE_ENUM_OUTOFSEQUENCESCHEDULETYPE:
				o = OutOfSequenceScheduleType.getOutOfSequenceScheduleType(sValue);
				break;
			case FieldTypes.TYPE_ENUM_PERCENTCOMPLETETYPE:
				o = PercentCompleteType.getPercentCompleteType(sValue);
				break;
			case FieldTypes.TYPE_ENUM_POSITIVECURRENCYFORMAT:
				o = PositiveCurrencyFormat.getPositiveCurrencyFormat(sValue);
				break;
			case FieldTypes.TYPE_ENUM_PROJECTPRIVILEGE:
				o = ProjectPrivilege.getProjectPrivilege(sValue);
				break;
			case FieldTypes.TYPE_ENUM_PROJECTRISKLEVEL:
				o = ProjectRiskLevel.getProjectRiskLevel(sValue);
				break;
			case FieldTypes.TYPE_ENUM_PROJECTSTATUS:
				o = ProjectStatus.getProjectStatus(sValue);
				break;
			case FieldTypes.TYPE_ENUM_RATETYPE:
				o = RateType.getRateType(sValue);
				break;
			case FieldTypes.TYPE_ENUM_RELATIONSHIPTYPE:
				o = RelationshipType.getRelationshipType(sValue);
				break;
			case FieldTypes.TYPE_ENUM_RESOURCEHOURSTATUS:
				o = ResourceHourStatus.getResourceHourStatus(sValue);
				break;
			case FieldTypes.TYPE_ENUM_REVIEWSTATUS:
				o = ReviewStatus.getReviewStatus(sValue);
				break;
			case FieldTypes.TYPE_ENUM_RISKPRIORITY:
				o = RiskPriority.getRiskPriority(sValue);
				break;
			case FieldTypes.TYPE_ENUM_RISKSTATUS:
				o = RiskStatus.getRiskStatus(sValue);
				break;
			case FieldTypes.TYPE_ENUM_SCHEDULEFLOATTYPE:
				o = ScheduleFloatType.getScheduleFloatType(sValue);
				break;
			case FieldTypes.TYPE_ENUM_SCHEDULERELATIONSHIPLAGCALENDAR:
				o = ScheduleRelationshipLagCalendar.getScheduleRelationshipLagCalendar(sValue);
				break;
			case FieldTypes.TYPE_ENUM_TIMESHEETSTATUS:
				o = TimesheetStatus.getTimesheetStatus(sValue);
				break;
			case FieldTypes.TYPE_ENUM_UNITTYPE:
				o = UnitType.getUnitType(sValue);
				break;
			case FieldTypes.TYPE_ENUM_SUMMARYSPREADINTERVAL:
				o = SummarySpreadInterval.getSummarySpreadInterval(sValue);
				break;
			case FieldTypes.TYPE_ENUM_PORTFOLIOTYPE:
				o = PortfolioType.getPortfolioType(sValue);
				break;
			case FieldTypes.TYPE_ENUM_RESOURCETYPE:
				o = ResourceType.getResourceType(sValue);
				break;
			case FieldTypes.TYPE_ENUM_UDFDATATYPE:
				o = UDFDataType.getUDFDataType(sValue);
				break;
			case FieldTypes.TYPE_ENUM_UDFINDICATOR:
				o = UDFIndicator.getUDFIndicator(sValue);
				break;
			case FieldTypes.TYPE_ENUM_UDFSUBJECTAREA:
				o = UDFSubjectArea.getUDFSubjectArea(sValue);
				break;
			case FieldTypes.TYPE_ENUM_ESTIMATETYPE:
				o = EstimateType.getEstimateType(sValue);
				break;
			case FieldTypes.TYPE_ENUM_THRESHOLDSTATUS:
				o = ThresholdStatus.getThresholdStatus(sValue);
				break;
			case FieldTypes.TYPE_ENUM_THRESHOLDMONITORDETAIL:
				o = ThresholdMonitorDetail.getThresholdMonitorDetail(sValue);
				break;
			case FieldTypes.TYPE_ENUM_THRESHOLDPARAMETERTYPE:
				o = ThresholdParameterType.getThresholdParameterType(sValue);
				break;
			case FieldTypes.TYPE_ENUM_DOCUMENTTYPE:
				o = DocumentType.getDocumentType(sValue);
				break;
			case FieldTypes.TYPE_ENUM_ACTIVITYCODETYPESCOPE:
				o = ActivityCodeTypeScope.getActivityCodeTypeScope(sValue);
				break;
			case FieldTypes.TYPE_ENUM_RATESOURCE:
				o = RateSource.getRateSource(sValue);
				break;
			case FieldTypes.TYPE_ENUM_INITIATIONSTATUS:
				o = InitiationStatus.getInitiationStatus(sValue);
				break;
			case FieldTypes.TYPE_ENUM_ASSIGNMENTSTAFFINGPREFERENCE:
				o = AssignmentStaffingPreference.getAssignmentStaffingPreference(sValue);
				break;
			case FieldTypes.TYPE_ENUM_RATESOURCEPREFERENCE:
				o = RateSourcePreference.getRateSourcePreference(sValue);
				break;
			case FieldTypes.TYPE_ENUM_INITIATIONREVIEWSTATUS:
				o = InitiationReviewStatus.getInitiationReviewStatus(sValue);
				break;
			case FieldTypes.TYPE_ENUM_INITIATIONSTAGEREVIEWTYPE:
				o = InitiationStageReviewType.getInitiationStageReviewType(sValue);
				break;
			case FieldTypes.TYPE_ENUM_INITIATIONSTAGESTATUS:
				o = InitiationStageStatus.getInitiationStageStatus(sValue);
				break;
			case FieldTypes.TYPE_ENUM_DOCUMENTMANAGEMENTSECURITYPOLICY:
				o = DocumentManagementSecurityPolicy.getDocumentManagementSecurityPolicy(sValue);
				break;
			case FieldTypes.TYPE_ENUM_ROLELIMITDISPLAYOPTION:
				o = RoleLimitDisplayOption.getRoleLimitDisplayOption(sValue);
				break;
			case FieldTypes.TYPE_ENUM_TIMESHEETAPPROVINGAS:
				o = TimesheetApprovingAs.getTimesheetApprovingAs(sValue);
				break;
			case FieldTypes.TYPE_ENUM_METHODOLOGYTYPE:
				o = MethodologyType.getMethodologyType(sValue);
				break;
			case FieldTypes.TYPE_ENUM_SUMMARYLEVEL:
				o = SummaryLevel.getSummaryLevel(sValue);
				break;
			case FieldTypes.TYPE_ENUM_INTEGRATEDPROJECTTYPE:
				o = IntegratedProjectType.getIntegratedProjectType(sValue);
				break;
			case FieldTypes.TYPE_ENUM_RISKSCOREMATRIXMETHOD:
				o = RiskScoreMatrixMethod.getRiskScoreMatrixMethod(sValue);
				break;
			case FieldTypes.TYPE_ENUM_THRESHOLDTYPE:
				o = ThresholdType.getThresholdType(sValue);
				break;
			case FieldTypes.TYPE_ENUM_RISKTYPE:
				o = RiskType.getRiskType(sValue);
				break;
			case FieldTypes.TYPE_ENUM_RISKRESPONSETYPE:
				o = RiskResponseType.getRiskResponseType(sValue);
				break;
			case FieldTypes.TYPE_ENUM_RISKRESPONSEACTIONSTATUS:
				o = RiskResponseActionStatus.getRiskResponseActionStatus(sValue);
				break;
			case FieldTypes.TYPE_ENUM_APPROVALSTATUS:
				o = ApprovalStatus.getApprovalStatus(sValue);
				break;
			case FieldTypes.TYPE_ENUM_JOBTYPE:
				o = JobType.getJobType(sValue);
				break;
			case FieldTypes.TYPE_ENUM_CBSSTATUS:
				o = CBSStatus.getCBSStatus(sValue);
				break;
			default:
				// An enum-range code missing from this switch fails the same way as in
				// parseEnumById.
				throw new BusinessObjectException("Invalid type: " + iType
						+ ".   Unable to set value for business object " + className + ".");
		}
		return o;
	}

	/**
	 * Inverse of convertValue for most types: dates go through XSDHelper, enums are written as
	 * their int value, and other values use toString. A null value gives null.
	 */
	private static String formatValue(Object o, int iType)
	{
		if (o == null)
		{
			return null;
		}

		String sReturn;

		switch (iType)
		{
			case FieldTypes.TYPE_BEGINDATE:
			case FieldTypes.TYPE_DATE:
			case FieldTypes.TYPE_ENDDATE:
				// All three date codes cast to java.util.Date, so the value must be a Date for
				// these codes or the cast throws ClassCastException.
				sReturn = XSDHelper.getStringFromDate((Date) o);
				break;
			default:
				// Types from 100 up are enums, formatted by their int value
				if (iType >= FieldTypes.ENUM_START_INDEX)
				{
					// For example, an enum with intValue 2 becomes "2", which parseEnumAuto reads
					// back by id.
					sReturn = Integer.toString(((EnumType) o).intValue());
				}
				else
				{
					sReturn = o.toString();
				}
		}

		return sReturn;
	}

	/* Abstract methods that must be implemented in concrete subclasses */
	@Override
	public abstract String[] getRequiredCreateFields();

	@Override
	public abstract String[] getAllFields();

	@Override
	public abstract String[] getWritableFields();

	@Override
	public abstract String[] getInternalDefaultLoadFields();

	@Override
	public abstract String[] getMinimumXMLExportFields();

	@Override
	public abstract String[] getFilterableFields();

	@Override
	public abstract String[] getMainFields();

	/**
	 * Calls loadBODef on every call. isFilterableField calls loadBODef directly, and setRawValue
	 * and loadVarCharLengths go through this method.
	 */
	@Override
	public BusinessObjectDef getBODef()
	{
		return loadBODef();
	}
	
	protected abstract BusinessObjectDef loadBODef();

	@Override
	public abstract T newBusinessObject(Session session);

	@Override
	public abstract T newBusinessObject(Session session, ObjectId oid)
			throws BusinessObjectException;

	/**
	 * Builds an empty object, then applies the map through setValues. If a field fails, the
	 * exception propagates and the partly filled object is not returned.
	 */
	@Override
	public T newBusinessObject(Session session, Map<String, String> fieldValueMap)
			throws BusinessObjectException
	{
		T bo = newBusinessObject(session);
		setValues(bo, fieldValueMap);
		return bo;
	}

	@Override
	public T newBusinessObject(Session session, PrmRowSet rowSet, int iIndex)
			throws BusinessObjectException
	{
		return createFromRowSet(session, rowSet, iIndex);
	}

	protected abstract T createFromRowSet(Session session, PrmRowSet rowSet, int iIndex)
			throws BusinessObjectException;

	@Override
	public abstract T[] createBusinessObjectArray(int num);

	@Override
	public abstract ObjectId[] create(Session session, List<? extends BusinessObject> alObjects)
			throws ServerException, NetworkException, BusinessObjectException;

	/**
	 * The overload with options delegates to createInternal. The two-argument create is separately
	 * abstract and does not go through this path.
	 */
	@Override
	public ObjectId[] create(Session session, List<? extends BusinessObject> alObjects,
			PRequestOptions pReqOptions, RemoteTXId txId) throws ServerException, NetworkException,
			BusinessObjectException
	{
		return createInternal(session, alObjects, pReqOptions, txId);
	}

	protected abstract ObjectId[] createInternal(Session session,
			List<? extends BusinessObject> alObjects, PRequestOptions pReqOptions, RemoteTXId txId)
			throws ServerException, NetworkException, BusinessObjectException;

	@Override
	public abstract BOIterator<T> load(Session session, BusinessObject parent, String[] fields,
			String filter, String orderby) throws ServerException, NetworkException,
			BusinessObjectException;

	@Override
	public abstract BOIterator<T> load(Session session, String[] fields, ObjectId[] objectIds)
			throws ServerException, NetworkException, BusinessObjectException;

	@Override
	public abstract T load(Session session, String[] fields, ObjectId objectId)
			throws ServerException, NetworkException, BusinessObjectException;

	@Override
	public abstract void update(Session session, List<? extends BusinessObject> alObjects)
			throws ServerException, NetworkException, BusinessObjectException;

	/**
	 * The overload with options delegates to updateInternal, and the two-argument update stays
	 * abstract.
	 */
	@Override
	public void update(Session session, List<? extends BusinessObject> alObjects,
			PRequestOptions pReqOptions, RemoteTXId txId) throws ServerException, NetworkException,
			BusinessObjectException
	{
		updateInternal(session, alObjects, pReqOptions, txId);
	}

	protected abstract void updateInternal(Session session, List<? extends BusinessObject> alObjects,
			PRequestOptions pReqOptions, RemoteTXId txId) throws ServerException,
			NetworkException, BusinessObjectException;

	@Override
	public abstract void delete(Session session, List<? extends BusinessObject> alObjects)
			throws ServerException, NetworkException, BusinessObjectException;

	@Override
	public abstract void delete(Session session, List<? extends BusinessObject> alObjects,
			ObjectId deleteSessionId) throws ServerException, NetworkException,
			BusinessObjectException;

	/**
	 * The overload with options delegates to deleteInternal. The two-argument and delete-session
	 * overloads stay abstract.
	 */
	@Override
	public void delete(Session session, List<? extends BusinessObject> alObjects,
			PRequestOptions pReqOptions, RemoteTXId txId) throws ServerException, NetworkException,
			BusinessObjectException
	{
		deleteInternal(session, alObjects, pReqOptions, txId);
	}
	
	/**
	 * For multi-part key classes, ObjectId is reported as having no value. Every other name is
	 * answered by BOHelperBase.
	 */
	@Override
	public boolean hasFieldValue(BusinessObject bo, String fieldName) throws InvalidFieldException,
			BusinessObjectException
	{
		if (multiPartKey && "ObjectId".equals(fieldName))
		{
			return false;
		}
		return super.hasFieldValue(bo, fieldName);
	}

	/**
	 * The same ObjectId exception as hasFieldValue, so both checks agree for multi-part key
	 * classes.
	 */
	@Override
	public boolean hasField(BusinessObject bo, String fieldName) throws InvalidFieldException,
			BusinessObjectException
	{
		if (multiPartKey && "ObjectId".equals(fieldName))
		{
			return false;
		}
		return super.hasField(bo, fieldName);
	}
	
	protected abstract void deleteInternal(Session session, List<? extends BusinessObject> alObjects,
			PRequestOptions pReqOptions, RemoteTXId txId) throws ServerException,
			NetworkException, BusinessObjectException;

	/**
	 * Returns null when no limits are declared, which callers treat as "no overrides". Each entry
	 * makes its own BOHelperBase.getLengthLimit call with the session, and a later entry with the
	 * same key overwrites an earlier one.
	 */
	@Override
	public Map<String, Integer> getUserDefinedFieldLengthLimits(Session session) throws BusinessObjectException
	{
		if (userDefinedFieldLengthLimits == null || userDefinedFieldLengthLimits.isEmpty())
		{
			return null;
		}
		Map<String, Integer> limitMap = new HashMap<String, Integer>();
		for (String[] limitFields : userDefinedFieldLengthLimits)
		{
			int limit = BOHelperBase.getLengthLimit(session, limitFields[1]);
			limitMap.put(limitFields[0], limit);
		}

		return limitMap;
	}

	/**
	 * Depends on fieldIndexes and getterTypes being filled first, since isField and getFieldType
	 * read them. If it runs earlier, every name fails isField and nothing is recorded.
	 */
	protected void loadVarCharLengths()
	{
		BusinessObjectDef boDef = getBODef();
		FieldDef[] fieldDefs = boDef.getFieldDef();
		for (FieldDef fieldDef : fieldDefs)
		{
			String fieldName = fieldDef.getIntegrationName();
			if (isField(fieldName))
			{
				try
				{
					// Only string fields have a length limit
					if (getFieldType(fieldName) != FieldTypes.TYPE_STRING)
					{
						continue;
					}
				}
				catch (InvalidFieldException e)
				{
					continue;
				}
				// A null maximum length leaves the field out of the map, so getMaxFieldLength
				// returns null for it unless a UDF limit applies.
				Number limit = fieldDef.getMaxLength();
				if (limit != null)
				{
					varCharLengths.put(fieldName, limit.intValue());
				}
			}
		}
	}

	/**
	 * Returns the helper's own map, not a copy, so changes made by a caller are seen by
	 * getMaxFieldLengthMap and getMaxFieldLength.
	 */
	@Override
	public Map<String, Integer> getVarCharLengths()
	{
		return varCharLengths;
	}

	/**
	 * Starts from the defined string lengths and then lays UDF limits on top. For example, {Name:
	 * 100} with a UDF limit {Name: 40} gives Name 40. GUID is dropped before the overlay, so only
	 * a UDF limit keyed "GUID" could bring it back.
	 */
	@Override
	public Map<String, Integer> getMaxFieldLengthMap(Session session) throws BusinessObjectException
	{
		Map map = new HashMap<String, Integer>();
		map.putAll(varCharLengths);
		// GUID is left out of the map.
		map.remove("GUID");

		// User defined field limits override the defined lengths.
		Map userDefinedFieldLengthLimits = getUserDefinedFieldLengthLimits(session);
		if (userDefinedFieldLengthLimits != null)
		{
			map.putAll(userDefinedFieldLengthLimits);
		}
		return map;
	}

	/**
	 * Checks the UDF limit first, then the defined string length. It returns null when neither map
	 * has the field.
	 */
	@Override
	public Integer getMaxFieldLength(Session session, String fieldName)throws BusinessObjectException
	{
		// User defined field limits come first.
		// Otherwise return the max field length as indicated in the defs.
		Map<String, Integer> fieldLimitMap = getUserDefinedFieldLengthLimits(session);
		Integer limit = null;
		if (fieldLimitMap != null)
		{
			limit = fieldLimitMap.get(fieldName);
		}
		if (limit != null)
		{
			return limit;
		}

		// Not user defined field, so report if length can be found.
		// May still be null.
		limit = varCharLengths.get(fieldName);
		return limit;
	}

	/*
	 * Sets the value directly by field id, skipping all field checks.
	 */
	@Override
	public void internalSetValue(BusinessObject bo, String fieldName, String value)
			throws BusinessObjectException
	{
		// Resolves the id through the object's own definition with getFieldId, not the integration
		// field id that setRawValue uses. It stores the raw string through setStringField with no
		// type conversion and no field, scriptable or writable checks.
		if (bo == null)
		{
			throw new IllegalArgumentException("Business object parameter may not be null.");
		}
		if (fieldName == null)
		{
			throw new IllegalArgumentException("Field name parameter may not be null.");
		}

		BusinessObjectDef bodef = bo.getBusinessObjectDef();
		int fieldId = bodef.getFieldId(fieldName);

		bo.setStringField(fieldId, value);
	}

	/*
	 * Gets the value directly, skipping all field checks.
	 */
	@Override
	public String internalGetValue(BusinessObject bo, String fieldName)
			throws BusinessObjectException
	{
		if (bo == null)
		{
			throw new IllegalArgumentException("Business object parameter may not be null.");
		}
		if (fieldName == null)
		{
			throw new IllegalArgumentException("Field name parameter may not be null.");
		}

		// Reads the string form straight from the object by name, bypassing getters, getterTypes
		// and formatValue.
		return bo.getString(fieldName);
	}

	/**
	 * Converts the given field value to the EnumType of the field.
	 * 
	 * @param fieldName String name of field to convert
	 * @param fieldValue String value to convert
	 * @return EnumType for the fieldValue, or null if the value is null
	 */
	@Override
	public EnumType getEnumObject(String fieldName, String fieldValue)
			throws BusinessObjectException
	{
		// An unknown name throws InvalidFieldException from getFieldType. A known non-enum field
		// throws BusinessObjectException from the parse range check, and a null value returns
		// null.
		int iType = getFieldType(fieldName);
		EnumType et = (EnumType) parseEnumAuto(fieldValue, iType);
		return et;
	}

	@Override
	public boolean isNullableField(String fieldName)
	{
		// An unknown name is never nullable, because isField is checked first.
		return isField(fieldName) && !nonNullableFields.contains(fieldName);
	}
	
	@Override
	public String getEnumDefaultValue(String fieldName)
	{
		// Returns null for a field without a registered default.
		return enumDefaultValues.get(fieldName);
	}

}
