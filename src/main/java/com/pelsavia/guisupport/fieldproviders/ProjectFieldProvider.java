/*
 * Builds, for one session, the field pickers used by project charts, formulas, group-by and UDF
 * indicators, as maps from a localized group label to maps from a field label to its FieldDef.
 * Each public group method creates a locale-sorted map and fills it from the static Projwbs field
 * arrays through addFieldGroup. It then adds project user-defined field types and project code
 * types, which are loaded through DAOs and cached in the session cache. Every field added is also
 * written to fieldTranslations and dataTypeConversions, which live as long as the instance and
 * keep growing across calls, so the two getter maps reflect every group method run so far.
 * getGlobalFormatter separately builds a formatter from the global calendar.
 */
package com.pelsavia.guisupport.fieldproviders;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.ClientDAOFactory;
import com.pelsavia.bo.common.BaseDataProvider;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.schema.client.BOCalendar;
import com.pelsavia.bo.schema.client.ProjectCodeType;
import com.pelsavia.bo.schema.client.UserDefinedFieldType;
import com.pelsavia.bo.schema.def.ProjectCodeTypeDef;
import com.pelsavia.bo.schema.def.ProjwbsDef;
import com.pelsavia.bo.schema.def.UserDefinedFieldTypeDef;
import com.pelsavia.bo.support.Formatter;
import com.pelsavia.common.StrUtil;
import com.pelsavia.common.bo.FieldType;
import com.pelsavia.common.cache.Cache;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.common.util.CaseInsensitiveStringComparator;
import com.pelsavia.guisupport.util.HoursPerPeriodHelper;
import com.pelsavia.infr.log.LogFactory;
import java.sql.Types;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

public class ProjectFieldProvider
{
	/**
	 * Name of the session cache that holds both the UDF type query results and the project code
	 * type query results; their cache keys differ by business object name and query text, so the
	 * two never collide.
	 */
	public static final String SESSION_CACHE_NAME = "ProjectFieldProviderCache";
	private final StringLocalizer localizer;
	private final PSessionCommands session;
	/**
	 * Maps a script field name (a Projwbs field name, "UDF_<id>" or "ProjectCode_<id>") to its
	 * display label; a later registration of the same name replaces the earlier label.
	 */
	private final Map<String, String> fieldTranslations;
	/**
	 * Maps the same script field names to the integer field type used for data conversion, filled
	 * in step with fieldTranslations by registerField.
	 */
	private final Map<String, Integer> dataTypeConversions;
	
	/**
	 * The localizer is read once here, so every label and every sort comparator built by this
	 * instance uses the session locale as it was at construction.
	 */
	public ProjectFieldProvider( PSessionCommands session )
	{
		this.session				= session;
		this.localizer				= session.getStringLocalizer();
		this.fieldTranslations		= new HashMap<String, String>();
		this.dataTypeConversions	= new HashMap<String, Integer>();
	}

	// ======================================================================
	// Grouped Fields
	// ======================================================================
	public Map<String, Map<String, FieldDef>> getUDFIndicatorFieldGroups()
	{
		// Groups are keyed by their localized label and sorted case-insensitively in the session
		// locale, so display order follows the labels and not the order of the addFieldGroup calls
		// below.
		final SortedMap<String, Map<String, FieldDef>> fieldGroupMap = new TreeMap<String, Map<String, FieldDef>>(
				new CaseInsensitiveStringComparator(localizer.getLocale()));

		this.addFieldGroup(fieldGroupMap, "Budget", budgetFields);
		this.addFieldGroup(fieldGroupMap, "Cost", costFields);
		this.addFieldGroup(fieldGroupMap, "EarnedValue", earnedValueFields);
		this.addFieldGroup(fieldGroupMap, "Durations", durationFields);
		this.addFieldGroup(fieldGroupMap, "General", priorityFields);
		this.addFieldGroup(fieldGroupMap, "Units", unitsFields);
		this.addFieldGroup(fieldGroupMap, "ActivityCount", activityCountFields);
		this.addFieldGroup(fieldGroupMap, "PercentComplete", percentCompleteFields);
		
		// Load UDF fields
		String includedDataTypes = "'FT_INT', 'FT_FLOAT_2_DECIMALS', 'FT_MONEY'";
		// An empty excluded id makes loadUdfFieldGroups bind -1, so no real UDF type is filtered
		// out by id and only the listed numeric and money data types restrict the result.
		this.loadUdfFieldGroups(fieldGroupMap, "", includedDataTypes);

		return fieldGroupMap;
	}

	/**
	 * excludedUdfTypeId must be "" or a string that Integer.valueOf can parse; any other value
	 * makes loadUdfFieldGroups fail inside its try block, so the returned map simply lacks the
	 * User Defined group.
	 */
	public Map<String, Map<String, FieldDef>> getFormulaAppFieldGroups(String excludedUdfTypeId)
	{
		final SortedMap<String, Map<String, FieldDef>> fieldGroupMap = new TreeMap<String, Map<String, FieldDef>>(
				new CaseInsensitiveStringComparator(localizer.getLocale()));

		this.addFieldGroup(fieldGroupMap, "Budget", budgetFields);
		this.addFieldGroup(fieldGroupMap, "Cost", costFields);
		this.addFieldGroup(fieldGroupMap, "EarnedValue", earnedValueFields);
		this.addFieldGroup(fieldGroupMap, "Durations", durationFields);
		this.addFieldGroup(fieldGroupMap, "General", formulaGeneralFields);
		this.addFieldGroup(fieldGroupMap, "Units", unitsFields);
		this.addFieldGroup(fieldGroupMap, "ActivityCount", activityCountFields);
		this.addFieldGroup(fieldGroupMap, "PercentComplete", percentCompleteFields);
		this.addFieldGroup(fieldGroupMap, "Dates", dateFields);

		// Load UDF fields
		String includedDataTypes = "'FT_START_DATE', 'FT_END_DATE', 'FT_INT', 'FT_FLOAT_2_DECIMALS', 'FT_MONEY', 'FT_TEXT'";
		// Unlike the indicator variant, formula groups also accept date and text UDFs and add
		// project codes as a further group.
		this.loadUdfFieldGroups(fieldGroupMap, excludedUdfTypeId, includedDataTypes);

		this.addProjectCodesFieldGroup(fieldGroupMap);

		return fieldGroupMap;
	}

	/**
	 * X-axis choices include the Dates group, date and text UDF types, the wider
	 * chartGeneralFields set and project codes.
	 */
	public Map<String, Map<String, FieldDef>> getXFieldGroups()
	{
		final boolean excludeDates = false;
		final boolean loadNonNumeric = true;
		return getChartFieldGroups(excludeDates, "", loadNonNumeric);
	}

	/**
	 * Y-axis choices are numeric only: General holds just the project score, date fields are left
	 * out and project codes are not added.
	 */
	public Map<String, Map<String, FieldDef>> getYFieldGroups()
	{
		final boolean excludeDates = true;
		final boolean loadNonNumeric = false;
		return getChartFieldGroups(excludeDates, "", loadNonNumeric);
	}

	/**
	 * Same as getYFieldGroups, plus the project code group, which getChartFieldGroups only adds
	 * when loadNonNumeric is true.
	 */
	public Map<String, Map<String, FieldDef>> getYFieldGroupsWithProjectCodes()
	{
		Map<String, Map<String, FieldDef>> fieldsGroups = this.getChartFieldGroups(true, "", false);
		this.addProjectCodesFieldGroup(fieldsGroups);
		return fieldsGroups;
	}

	/**
	 * The two flags act independently; for example excludeDates=false with loadNonNumeric=true
	 * gives General from chartGeneralFields, a Dates group, UDF types including FT_STATICTYPE and
	 * FT_TEXT, and project codes, which is what getXFieldGroups returns.
	 */
	public Map<String, Map<String, FieldDef>> getChartFieldGroups(boolean excludeDates, String excludedUdfTypeId, boolean loadNonNumeric)
	{
		final SortedMap<String, Map<String, FieldDef>> fieldGroupMap = new TreeMap<String, Map<String, FieldDef>>(
				new CaseInsensitiveStringComparator(localizer.getLocale()));

		this.addFieldGroup(fieldGroupMap, "Budget", budgetFields);
		this.addFieldGroup(fieldGroupMap, "Cost", costFields);
		this.addFieldGroup(fieldGroupMap, "EarnedValue", earnedValueFields);
		this.addFieldGroup(fieldGroupMap, "Durations", durationFields);
		// Both branches use the "General" label, so the caller gets exactly one General group, and
		// its content depends on the flag.
		if ( loadNonNumeric )
			this.addFieldGroup(fieldGroupMap, "General", chartGeneralFields);
		else
			this.addFieldGroup(fieldGroupMap, "General", scoreOnlyFields);

		this.addFieldGroup(fieldGroupMap, "Units", unitsFields);
		this.addFieldGroup(fieldGroupMap, "ActivityCount", activityCountFields);
		this.addFieldGroup(fieldGroupMap, "PercentComplete", percentCompleteFields);

		// When dates are excluded, no Dates group is added and no date UDF types are queried, so
		// no date field can appear anywhere in the result.
		if ( excludeDates )
		{
			// Load UDF fields, except for the dates
			String includedDataTypes = "'FT_INT', 'FT_FLOAT_2_DECIMALS', 'FT_MONEY'";
			this.loadUdfFieldGroups(fieldGroupMap, excludedUdfTypeId, includedDataTypes);
		}
		else
		{
			this.addFieldGroup(fieldGroupMap, "Dates", dateFields);

			// Load UDF fields, including the dates
			String includedDataTypes = "'FT_START_DATE', 'FT_END_DATE', 'FT_INT', 'FT_FLOAT_2_DECIMALS', 'FT_MONEY', 'FT_STATICTYPE','FT_TEXT'";
			this.loadUdfFieldGroups(fieldGroupMap, excludedUdfTypeId, includedDataTypes);
		}

		if ( loadNonNumeric )
			this.addProjectCodesFieldGroup(fieldGroupMap);
		
		return fieldGroupMap;
	}

	/**
	 * Pie groups mirror the chart groups but offer only the project score under General and never
	 * add project codes.
	 */
	public Map<String, Map<String, FieldDef>> getPieChartFieldGroups(boolean excludeDates, String excludedUdfTypeId)
	{
		final SortedMap<String, Map<String, FieldDef>> fieldGroupMap = new TreeMap<String, Map<String, FieldDef>>(
				new CaseInsensitiveStringComparator(localizer.getLocale()));

		this.addFieldGroup(fieldGroupMap, "Budget", budgetFields);
		this.addFieldGroup(fieldGroupMap, "Cost", costFields);
		this.addFieldGroup(fieldGroupMap, "EarnedValue", earnedValueFields);
		this.addFieldGroup(fieldGroupMap, "Durations", durationFields);
		this.addFieldGroup(fieldGroupMap, "General", pieGeneralFields);
		this.addFieldGroup(fieldGroupMap, "Units", unitsFields);
		this.addFieldGroup(fieldGroupMap, "ActivityCount", activityCountFields);
		this.addFieldGroup(fieldGroupMap, "PercentComplete", percentCompleteFields);

		if ( excludeDates )
		{
			// Load UDF fields, except for the dates
			String includedDataTypes = "'FT_INT', 'FT_FLOAT_2_DECIMALS', 'FT_MONEY'";
			this.loadUdfFieldGroups(fieldGroupMap, excludedUdfTypeId, includedDataTypes);
		}
		else
		{
			this.addFieldGroup(fieldGroupMap, "Dates", dateFields);

			// Load UDF fields, including the dates
			String includedDataTypes = "'FT_START_DATE', 'FT_END_DATE', 'FT_INT', 'FT_FLOAT_2_DECIMALS', 'FT_MONEY'";
			this.loadUdfFieldGroups(fieldGroupMap, excludedUdfTypeId, includedDataTypes);
		}

		return fieldGroupMap;
	}

	/**
	 * Bubble groups differ from the pie groups only in the General set, which adds priorities and
	 * risk level to the score.
	 */
	public Map<String, Map<String, FieldDef>> getBubbleChartFieldGroups(boolean excludeDates, String excludedUdfTypeId)
	{
		final SortedMap<String, Map<String, FieldDef>> fieldGroupMap = new TreeMap<String, Map<String, FieldDef>>(
				new CaseInsensitiveStringComparator(localizer.getLocale()));

		this.addFieldGroup(fieldGroupMap, "Budget", budgetFields);
		this.addFieldGroup(fieldGroupMap, "Cost", costFields);
		this.addFieldGroup(fieldGroupMap, "EarnedValue", earnedValueFields);
		this.addFieldGroup(fieldGroupMap, "Durations", durationFields);
		this.addFieldGroup(fieldGroupMap, "General", bubbleGeneralFields);
		this.addFieldGroup(fieldGroupMap, "Units", unitsFields);
		this.addFieldGroup(fieldGroupMap, "ActivityCount", activityCountFields);
		this.addFieldGroup(fieldGroupMap, "PercentComplete", percentCompleteFields);

		if ( excludeDates )
		{
			// Load UDF fields, except for the dates
			String includedDataTypes = "'FT_INT', 'FT_FLOAT_2_DECIMALS', 'FT_MONEY'";
			this.loadUdfFieldGroups(fieldGroupMap, excludedUdfTypeId, includedDataTypes);
		}
		else
		{
			this.addFieldGroup(fieldGroupMap, "Dates", dateFields);

			// Load UDF fields, including the dates
			String includedDataTypes = "'FT_START_DATE', 'FT_END_DATE', 'FT_INT', 'FT_FLOAT_2_DECIMALS', 'FT_MONEY'";
			this.loadUdfFieldGroups(fieldGroupMap, excludedUdfTypeId, includedDataTypes);
		}

		return fieldGroupMap;
	}

	/**
	 * Group-by choices skip every numeric Projwbs group; only General, project codes, Dates when
	 * allowed, and UDF types are offered.
	 */
	public Map<String, Map<String, FieldDef>> getGroupByFieldGroups(boolean excludeDates, String excludedUdfTypeId)
	{
		final SortedMap<String, Map<String, FieldDef>> fieldGroupMap = new TreeMap<String, Map<String, FieldDef>>(
				new CaseInsensitiveStringComparator(localizer.getLocale()));

		this.addFieldGroup(fieldGroupMap, "General", groupByGeneralFields);
		this.addProjectCodesFieldGroup(fieldGroupMap);

		if ( excludeDates )
		{
			// Load UDF fields, except for the dates
			String includedDataTypes = "'FT_INT', 'FT_FLOAT_2_DECIMALS', 'FT_MONEY'";
			this.loadUdfFieldGroups(fieldGroupMap, excludedUdfTypeId, includedDataTypes);
		}
		else
		{
			this.addFieldGroup(fieldGroupMap, "Dates", dateFields);

			// Load UDF fields, including the dates
			String includedDataTypes = "'FT_START_DATE', 'FT_END_DATE', 'FT_INT', 'FT_FLOAT_2_DECIMALS', 'FT_MONEY','FT_STATICTYPE','FT_TEXT'";
			this.loadUdfFieldGroups(fieldGroupMap, excludedUdfTypeId, includedDataTypes);
		}

		return fieldGroupMap;
	}

	/**
	 * Returns the live map, not a copy, so its content depends on which group methods have already
	 * run on this instance and changes as later ones run.
	 */
	public Map<String, String> getFieldTranslationMap()
	{
		return this.fieldTranslations;
	}

	/**
	 * Also the live map, keyed like the translation map, with the integer field type for each
	 * registered name.
	 */
	public Map<String, Integer> getDataTypeConversionMap()
	{
		return this.dataTypeConversions;
	}

	/**
	 * Each field is labelled through the key "fld.Projwbs." plus its field name, and the group
	 * through "grouplbl.Projwbs." plus groupName; two fields that localize to the same label keep
	 * only the later FieldDef in the group.
	 */
	private void addFieldGroup(SortedMap<String, Map<String, FieldDef>> fieldGroupMap, String groupName, FieldDef[] fieldDefList)
	{
		// Fields inside a group are sorted by label with the same locale-aware case-insensitive
		// rule as the groups themselves.
		final SortedMap<String, FieldDef> fieldMap = new TreeMap<String, FieldDef>(
				new CaseInsensitiveStringComparator(this.localizer.getLocale()));

		for (int i=0; i<fieldDefList.length; i++)
		{
			String fieldKey = fieldDefList[i].getName();
			String fieldName = this.localizer.getLocalString("fld.Projwbs."+fieldKey);

			// Project ID and project name use the general project labels
			if ( ProjwbsDef.FLD_ProjectId.equals(fieldKey) )
			{
				fieldName = this.localizer.getLocalString("lbl.Project");
			}
			if ( ProjwbsDef.FLD_Name.equals(fieldKey) )
			{
				fieldName = this.localizer.getLocalString("lbl.project_name");
			}
			// Registration is keyed by the raw field name, so a field that appears in several
			// groups, such as ProjectScore, just re-registers the same label and type.
			registerField(fieldKey, fieldName, fieldDefList[i].getLogicalType());
			fieldMap.put(fieldName, fieldDefList[i]);
		}

		String groupKey = "grouplbl.Projwbs."+groupName;
		String groupLabel = this.localizer.getLocalString(groupKey);
		// A group whose label already exists in the map is replaced, not merged.
		fieldGroupMap.put(groupLabel, fieldMap);
	}

	/**
	 * fieldTypeList is inserted into the SQL text verbatim, so it must be a comma-separated list
	 * of single-quoted data type literals like the constant lists the callers pass.
	 */
	private void loadUdfFieldGroups(Map<String, Map<String, FieldDef>> fieldGroupMap, String udfTypeId, String fieldTypeList)
	{
		try
		{
			String columnList = "UDFTypeId, UDFTypeLabel, UDFDataType";
			// Rows are ordered by the upper-cased label, and addUdfFields keeps that order because
			// it stores them in an insertion-ordered map.
			String whereClause =
				"UDFBusinessObjectType = 'PROJECT' AND UDFTypeId <> ? AND " +
				"UDFDataType IN ("+fieldTypeList+") " +
				"ORDER BY " + UserDefinedFieldTypeDef.FLD_UpperUDFTypeLabel;

			// Try the Session cached copy first!
			StringBuilder cacheKeyBuilder = new StringBuilder( UserDefinedFieldTypeDef.USERDEFINEDFIELDTYPE_BO_NAME );
			cacheKeyBuilder.append( columnList );
			cacheKeyBuilder.append( whereClause );

			PRequestOptions options = new PRequestOptions();

			// The excluded type id is a bind parameter, so it is added to the cache key as well
			if ( "".equals( udfTypeId ) )
			{
				options.addBindParam( Types.INTEGER, Integer.valueOf( -1 ) );
			}
			else
			{
				options.addBindParam( Types.INTEGER, Integer.valueOf(udfTypeId) );
				cacheKeyBuilder.append( ':' );
				cacheKeyBuilder.append( udfTypeId );
			}

			// With no session cache available, every call queries the DAO again.
			Cache sessCache = this.session.getSessionCache( ProjectFieldProvider.SESSION_CACHE_NAME );
			UserDefinedFieldType[] udfData = null;

			if ( sessCache != null )
				udfData = (UserDefinedFieldType[])sessCache.get( cacheKeyBuilder.toString() );

			// A cached array is reused for as long as the entry stays in the session cache, so UDF
			// types created later will not show up until then.
			if ( udfData == null )
			{
				udfData = ClientDAOFactory.getInstance().getDAO(UserDefinedFieldType.class)
						.load( this.session, columnList, whereClause, options );

				if ( sessCache != null )
				{
					sessCache.put( cacheKeyBuilder.toString(), udfData );
				}
			}

			// The "_" separator produces script names such as "UDF_12" for UDF type id 12.
			addUdfFields(fieldGroupMap, udfData, "_");
		}
		catch ( Exception e1 )
		{
			// Any failure, including an unparsable excluded id or a DAO error, is printed and
			// swallowed; the User Defined group is then missing, while groups added before this
			// call remain.
			e1.printStackTrace();
		}
	}

	/**
	 * Group fields are kept in query order rather than re-sorted, and a duplicated label keeps
	 * only the later UDF type.
	 */
	private void addUdfFields(Map<String, Map<String, FieldDef>> fieldGroupMap,
			UserDefinedFieldType[] udfData, String idSep) throws PhoenixException
	{
		final Map<String, FieldDef> fieldMap = new LinkedHashMap<String, FieldDef>();

		for (int i=0; i<udfData.length; i++)
		{
			String rawDataType = (String)udfData[i].getUDFRawValue( "UDFDataType" );
			// The stored data type string, for example FT_MONEY, is turned into the integer field
			// type that is both registered and stored in the FieldDef.
			final int dataType = BaseDataProvider.convertUDFDateTypeStringToFieldType( rawDataType );
			String scriptFieldName = "UDF" + idSep + udfData[i].getUDFTypeId();

			FieldDef fieldDef = new FieldDef(scriptFieldName, null, dataType );
			// The UDF label is the stored raw value and is not passed through the localizer,
			// unlike the static Projwbs fields.
			String fieldName = (String)udfData[i].getRawValue("UDFTypeLabel");
			registerField( scriptFieldName, fieldName, dataType );
			fieldMap.put( fieldName, fieldDef );
		}

		String groupKey = "grouplbl.Projwbs.User_Defined";
		String groupLabel = this.localizer.getLocalString(groupKey);
		// The group is stored even when no UDF types matched, so callers can receive an empty User
		// Defined group.
		fieldGroupMap.put(groupLabel, fieldMap);
	}

	/**
	 * Public so callers can append project codes to a map built elsewhere, as
	 * getYFieldGroupsWithProjectCodes does; it uses the same session-cache pattern as the UDF
	 * loader, but with no bind parameter, so there is only one cache key.
	 */
	public void addProjectCodesFieldGroup(Map<String, Map<String, FieldDef>> fieldGroupMap)
	{
		try
		{
			String columnList = "ProjectCodeType,ProjectCodeTypeId";
			String whereClause = "ORDER BY " + ProjectCodeTypeDef.FLD_UpperProjectCodeType;

			// Try the Session cached copy first!
			StringBuilder cacheKeyBuilder = new StringBuilder( ProjectCodeTypeDef.PROJECTCODETYPE_BO_NAME );
			cacheKeyBuilder.append( columnList );
			cacheKeyBuilder.append( whereClause );

			ProjectCodeType[] projectCodeTypes = null;
			Cache sessCache = this.session.getSessionCache( ProjectFieldProvider.SESSION_CACHE_NAME );

			if ( sessCache != null )
				projectCodeTypes = (ProjectCodeType[])sessCache.get( cacheKeyBuilder.toString() );

			if ( projectCodeTypes == null )
			{
				// This load takes no request options, because the query has no bind parameters.
				projectCodeTypes = ClientDAOFactory.getInstance().getDAO(ProjectCodeType.class)
						.load(this.session, columnList, whereClause);

				if ( sessCache != null )
				{
					sessCache.put( cacheKeyBuilder.toString(), projectCodeTypes );
				}
			}

			Map<String, FieldDef> fieldMap = new LinkedHashMap<String, FieldDef>();
			String fieldName;
			String rawFieldName;
			FieldDef fieldDef;

			// Codes keep the order of the query, sorted by upper-cased code type name, because the
			// map is insertion-ordered.
			for (int i=0; i<projectCodeTypes.length; i++)
			{
				// Every project code type becomes a string field named by its id, for example
				// "ProjectCode_7", labelled with the raw code type name.
				fieldName = "ProjectCode_" + projectCodeTypes[i].getProjectCodeTypeId();
				fieldDef = new FieldDef(fieldName, null, FieldType.STRING);
				rawFieldName = (String)projectCodeTypes[i].getRawValue("ProjectCodeType");
				registerField( fieldName, rawFieldName, FieldType.STRING);
				fieldMap.put(rawFieldName, fieldDef);
			}
			String groupKey = "grouplbl.Projwbs.ProjectCodes";
			String groupLabel = this.localizer.getLocalString(groupKey);
			fieldGroupMap.put(groupLabel, fieldMap);
		}
		catch ( Exception ex )
		{
			// Failures are logged rather than thrown, so the caller still gets the other groups
			// but no project code group.
			LogFactory.getLogger(ProjectFieldProvider.class).error("Failure adding project code grouping fields", ex);
		}
	}

	/**
	 * Keeps the two lookup maps aligned: every name that has a label also has a data type, and a
	 * re-registration overwrites both values.
	 */
	private void registerField( String fldName, String fldLabel, int fldDataType )
	{
		this.fieldTranslations.put( fldName, fldLabel );
		this.dataTypeConversions.put( fldName, fldDataType );
	}

	/**
	 * @return a formatter aware of the global calendar, or the session formatter if none could be created
	 */
	public Formatter getGlobalFormatter()
	{
		Formatter formatter = null;

		try
		{
			// Loads only the calendar columns HoursPerPeriodHelper says it needs, filtered to the
			// global calendar.
			BOCalendar[] calendars = ClientDAOFactory.getInstance().getDAO(BOCalendar.class).load(
					this.session,
					StrUtil.collectionToCSV( HoursPerPeriodHelper.getRequiredCalendarFields() ),
					HoursPerPeriodHelper.getGlobalCalendarFilter()
					);

			// If several calendars match the filter, only the first one is used.
			if ( calendars != null && calendars.length > 0 )
			{
				formatter = HoursPerPeriodHelper.createCalendarAwareFormatter(
						calendars[0],
						this.session.getFormatter(),
						this.session.getUserObject() );
			}
		}
		catch (PhoenixException e)
		{
			// A load failure is printed and leaves formatter null, which triggers the session
			// formatter fallback below.
			e.printStackTrace();
		}

		return ( formatter != null ) ? formatter : this.session.getFormatter();
	}

	// ----------------------------------------------------------------------
	// Expression Fields
	// ----------------------------------------------------------------------
	final static FieldDef[] budgetFields = new FieldDef[] {
		ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_CurrentBudget),
		ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_CurrentVariance),
		ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_DistributedCurrentBudget),
		ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_OriginalBudget),
		ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_ProposedBudget),
		ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_TotalBenefitPlan),
		ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_TotalBenefitPlanTally),
		ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_TotalFunding),
		ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_TotalSpendingPlan),
		ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_TotalSpendingPlanTally),
		ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_UnallocatedBudget),
		ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_UndistributedCurrentVariance),
		ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_IndependentETCLaborUnits),
		ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_IndependentETCTotalCost)
	};

	/**
	 * Cost fields, resolved once at class initialisation like every array here; their order does
	 * not matter because addFieldGroup sorts by localized label.
	 */
	final static FieldDef[] costFields = new FieldDef[] {
		ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_ActualExpenseCost),
		ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_ActualLaborCost),
		ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_ActualMaterialCost),
		ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_ActualNonLaborCost),
		ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_ActualThisPeriodLaborCost),
		ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_ActualThisPeriodMaterialCost),
		ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_ActualThisPeriodNonLaborCost),
		ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_ActualTotalCost),
		ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_AtCompletionExpenseCost),
		ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_AtCompletionLaborCost),
		ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_AtCompletionMaterialCost),
		ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_AtCompletionNonlaborCost),
		ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_EstimatedTotalCostAC),
		ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_BaseExpenseCost),
		ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_BaseLaborCost),
		ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_BaseMaterialCost),
		ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_BaseNonLaborCost),
		ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_BaselineCost),
		ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_RemainingExpenseCost),
		ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_RemainingLaborCost),
		ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_RemainingMaterialCost),
		ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_RemainingNonLaborCost),
		ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_RemainingCost),
		ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_ExpenseCostVariance),
		ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_LaborCostVariance),
		ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_MaterialCostVariance),
		ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_NonLaborCostVariance),
		ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_TotalCostVariance)
	};

	/**
	 * Earned value fields, shared by the indicator, formula, chart, pie and bubble groups.
	 */
	final static FieldDef[] earnedValueFields = new FieldDef[] {
		ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_AccountingVarianceByCost),
		ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_AccountingVarianceByLaborUnits),
		ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_ActualCostACWP),
		ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_BudgetAtCompletion),
		ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_BudgetAtCompletionByLaborUnits),
		ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_CostPerformanceIndex),
		ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_CostPerformanceIndexLaborUnits),
		ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_CostVariance),
		ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_CostVarianceIndex),
		ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_CostVarianceIndexByLaborUnits),
		ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_CostVarianceLaborUnits),
		ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_EarnedValueCostBCWP),
		ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_EarnedValueLaborUnits),
		ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_EstimateAtCompletionLaborUnits),
		ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_EstimateAtCompletion),
		ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_EstimateToComplete),
		ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_EstimateToCompleteLaborUnits),
		ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_PlannedValueCostBCWS),
		ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_PlannedValueLaborUnits),
		ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_SchedulePerformanceIndex),
		ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_SchedPerfIndexLaborUnits),
		ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_ScheduleVariance),
		ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_ScheduleVarianceIndex),
		ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_SVIByLaborUnits),
		ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_ScheduleVarianceLaborUnits),
		ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_ToCompletePerformanceIndex),
		ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_ForecastAtCompletionCV),
		ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_VACLaborUnits)
	};

	/**
	 * Duration and variance fields, including the start and finish date variances.
	 */
	final static FieldDef[] durationFields = new FieldDef[] {
		ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_ActualDuration),
		ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_AtCompletionDuration),
		ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_BLDuration),
		ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_RemainingDuration),
		ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_TotalFloat),
		ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_DurationVariance),
		ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_FinishDateVariance),
		ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_StartDateVariance)
	};

	/**
	 * General group for UDF indicators: priorities and score only.
	 */
	final static FieldDef[] priorityFields = new FieldDef[] {
		ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_ProjectPriority),
		ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_ProjectStrategicPriority),
		ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_ProjectScore)
	};

	/**
	 * General group for formulas; besides the numeric priorities and score it exposes text fields
	 * such as names, status, website and rate type.
	 */
	final static FieldDef[] formulaGeneralFields = new FieldDef[] {
		ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_ProjectPriority),
		ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_ProjectStrategicPriority),
		ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_Name),
		ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_ProjectShortName),
		ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_ProjectAddedBy),
		ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_ResourceName),
		ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_StatusCode),
		ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_ProjectWebsiteURL),
		ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_ObsName),
		ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_ParentWbsName),
		ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_WebsiteRootDirectory),
		ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_RateTypeTitle),
		ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_ProjectScore)
	};

	/**
	 * General group for non-numeric chart axes; it includes ProjectId, which addFieldGroup labels
	 * with "lbl.Project".
	 */
	final static FieldDef[] chartGeneralFields = new FieldDef[] {
		ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_ProjectId),
		ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_ProjectPriority),
		ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_ProjectStrategicPriority),
		ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_ProjectScore),
		ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_ProjectRiskLevel),
		ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_StatusCode),
		ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_ResourceId),
		ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_ObsName)
	};

	/**
	 * Single-field General group used when only numeric chart fields are wanted.
	 */
	final static FieldDef[] scoreOnlyFields = new FieldDef[] {
		ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_ProjectScore)
	};

	/**
	 * Holds the same single field as scoreOnlyFields, but pie charts use it as their own array.
	 */
	final static FieldDef[] pieGeneralFields = new FieldDef[] {
		ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_ProjectScore)
	};

	/**
	 * General group for group-by, made of identifying and categorizing fields, with no score.
	 */
	final static FieldDef[] groupByGeneralFields = new FieldDef[] {
		ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_ProjectId),
		ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_ProjectPriority),
		ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_ProjectStrategicPriority),
		ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_ProjectRiskLevel),
		ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_ObsName),
		ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_StatusCode),
		ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_ResourceId)
	};

	/**
	 * General group for bubble charts: priorities, score and risk level.
	 */
	final static FieldDef[] bubbleGeneralFields = new FieldDef[] {
		ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_ProjectPriority),
		ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_ProjectStrategicPriority),
		ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_ProjectScore),
		ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_ProjectRiskLevel)
	};

	/**
	 * Labor and nonlabor unit fields, including baseline values and variances.
	 */
	final static FieldDef[] unitsFields = new FieldDef[] {
		ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_ActualLaborUnits),
		ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_ActualNonlaborUnits),
		ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_ActualThisPeriodLaborUnits),
		ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_ActualThisPeriodNonLaborUnits),
		ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_AtCompletionLaborUnits),
		ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_AtCompletionNonlaborUnits),
		ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_BLLaborUnits),
		ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_BLBudgetedNonlaborUnits),
		ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_RemainingLaborUnits),
		ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_RemainingNonlaborUnits),
		ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_LaborUnitsVariance),
		ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_NonlaborUnitsVariance)
	};

	/**
	 * Activity counts by actual and baseline state.
	 */
	final static FieldDef[] activityCountFields = new FieldDef[] {
		ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_ActivityCount),
		ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_ActualCompletedActCount),
		ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_ActualInProgressActCount),
		ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_ActualNotStartedActCount),
		ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_BaselineCompletedActCount),
		ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_BaselineInProgressActCount),
		ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_BaselineNotStartedActCount)
	};

	/**
	 * Percent complete and percent of budget or plan fields.
	 */
	final static FieldDef[] percentCompleteFields = new FieldDef[] {
		ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_CostPercentComplete),
		ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_CostPercentOfBudget),
		ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_DurationPercentOfPlanned),
		ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_ExpenseCostPercentComplete),
		ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_LaborCostPercentComplete),
		ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_LaborUnitsPercentComplete),
		ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_MaterialCostPercentComplete),
		ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_NonlaborCostPercentComplete),
		ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_NonLaborUnitsPercentComplete),
		ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_PerformancePercentComplete),
		ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_SchedulePercentComplete),
		ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_UnitsPercentComplete)
	};

	// ----------------------------------------------------------------------
	// Date Fields
	// ----------------------------------------------------------------------
	final static FieldDef[] dateFields = new FieldDef[] {
		ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_ActualFinish),
		ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_ActualStart),
		ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_AnticipatedFinish),
		ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_AnticipatedStart),
		ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_BLFinish),
		ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_BLStart),
		ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_ProjectDataDate),
		ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_FinishDate),
		ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_ForecastFinishDate),
		ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_ForecastStartDate),
		ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_ProjectPlannedFinish),
		ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_ProjectPlannedStart),
		ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_ProjectForecastStart),
		ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_ProjectScheduledFinish),
		ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_StartDate)
	};
}
