/*
 * Builds the catalogs of activity fields offered for table columns, grouping and filtering, and
 * resolves which columns and groups an activity view has selected. The constructor loads activity
 * code types and UDF types in one remote request, sorts the codes into global, EPS and project
 * lists, and records id-to-label maps. It then builds the column, group and filter category lists
 * from static field arrays plus code and UDF groups, and parses the view's saved column and group
 * strings against those labels. resetActivityView repeats only the parsing for another view and
 * reuses the loaded data. The code-only groups, hierarchy finder and field-to-item map are built
 * lazily on first request.
 */
package com.pelsavia.pvapplets.activities.data;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.remotable.qproxy.RemoteRequest;
import com.pelsavia.bo.remoting.RemoteDataStore;
import com.pelsavia.bo.schema.client.ActivityCodeType;
import com.pelsavia.bo.schema.client.ActivityView;
import com.pelsavia.bo.schema.client.UserDefinedFieldType;
import com.pelsavia.bo.schema.def.ActivityCodeTypeDef;
import com.pelsavia.bo.schema.def.ActivityDef;
import com.pelsavia.bo.schema.def.ActivityViewDef;
import com.pelsavia.bo.schema.def.UserDefinedFieldTypeDef;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.common.util.EncodingUtil;
import com.pelsavia.enm.ActivityCodeTypeScope;
import com.pelsavia.enm.UDFDataType;
import com.pelsavia.guisupport.activities.data.ActivityCodeGroup;
import com.pelsavia.guisupport.activities.data.ActivityCodeUDFLoader;
import com.pelsavia.guisupport.activities.data.ActivityFieldListBase;
import com.pelsavia.guisupport.activities.data.StaticFieldGroup;
import com.pelsavia.guisupport.activities.data.UDFGroup;
import com.pelsavia.guisupport.common.Item;
import com.pelsavia.guisupport.common.ItemGroup;
import com.pelsavia.guisupport.common.ItemImpl;
import com.pelsavia.pvapplets.common.AbstractContext;
import com.pelsavia.pvapplets.common.widgets.Group;
import com.pelsavia.pvapplets.common.widgets.HierarchyItemFinder;
import com.pelsavia.pvapplets.gantt.pmapp.common.GroupingHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

/**
 * ActivityFieldList is used to get lists of fields used when selecting columns for display
 * in the activity list table, grouping, and filtering.
 */
public class ActivityFieldList extends ActivityFieldListBase
{	
    /**
     * Constructor
     * @param context The context for user/language info
     * @param properties The properties used to load codes and UDFs
     * @param view The activity view holding the selected columns and groups
     */
    public ActivityFieldList(AbstractContext context, Properties properties, ActivityView view)
    {
    	// m_localizer and m_context must be set before the steps below because the create methods
    	// read them. loadCodesAndUDF must run first: createColumns, createGroupColumns and
    	// createFilterColumns wrap the code lists and m_udfs it fills, and
    	// createSelectedColumnList looks up labels in the maps it fills.
    	m_localizer = context.getLocalizer();
    	m_properties = properties;
    	m_view = view;
    	m_context = context;
    	
    	//Load up the codes and udfs
    	loadCodesAndUDF();
    	//Create the columns based on the codes and UDFs
    	createColumns();
    	//Create the lists of columns for group and filter
    	createGroupColumns();
    	// The selected lists come last because they resolve the view's code and UDF column ids
    	// against m_codeLabels and m_udfLabels.
    	createFilterColumns();
    	createSelectedColumnList();
    	createSelectedGroupList();
    }

	/**
	 * Only the view-specific lists are rebuilt. The code lists, UDF set, label maps and column
	 * groups stay as loaded at construction, so the new view's columns are resolved against the
	 * labels loaded then.
	 */
	public void resetActivityView(ActivityView view)
	{
    	m_view = view;
    	createSelectedColumnList();
    	createSelectedGroupList();
	}

    /** Loads codes and udf types */
	protected void loadCodesAndUDF()
	{
    	// The code and UDF data come from one remote load. The catch block replaces any list or
    	// set that is still null with an empty one, so the group-building methods and isDateField
    	// can iterate them without null checks.
    	try{
	        // Any failure here is only printed, leaving the code lists, m_udfs and the label maps
	        // as far as they were filled; any list or set not yet created is left empty.
	        RemoteDataStore dataStore = RemoteRequest.loadData(new ActivityCodeUDFLoader(m_properties));
	        
	        Set activityCodes = dataStore.getBusinessObjects(ActivityCodeType.class);
	        //Note: these lists are used by the filtercolumn editors as well
	        m_epsCodes = new ArrayList();
	        m_globalCodes = new ArrayList();
	        m_projectCodes = new ArrayList();
	
			for(Iterator it = activityCodes.iterator(); it.hasNext();){
				ActivityCodeType code = (ActivityCodeType) it.next();
				
				// The scope is matched as the raw field string against each enum's toString. A
				// code whose scope matches none of the three goes into no list, but it still gets
				// a label below, so a saved column for it can still be resolved.
				if(ActivityCodeTypeScope.GLOBAL.toString().equals(code.getRawString(ActivityCodeTypeDef.FLD_ActivityCodeTypeScope))){
					m_globalCodes.add(code);
				}
				else if(ActivityCodeTypeScope.PROJECT.toString().equals(code.getRawString(ActivityCodeTypeDef.FLD_ActivityCodeTypeScope))){
					m_projectCodes.add(code);
				}
				else if(ActivityCodeTypeScope.EPS.toString().equals(code.getRawString(ActivityCodeTypeDef.FLD_ActivityCodeTypeScope)))   
					m_epsCodes.add(code);
				
				//add code type to m_codeLabels
	            m_codeLabels.put(Integer.valueOf(code.getActivityCodeTypeId()), code.getActivityCodeType());
			}
	
	        // The label map lets createSelectedColumnList turn "UDF:12" or "UdfTypeId:12" into a
	        // display name without scanning the set.
	        m_udfs = dataStore.getBusinessObjects(UserDefinedFieldType.class);
	
			for(Iterator it = m_udfs.iterator(); it.hasNext();){            
	            //add udf to m_udfLabels
				UserDefinedFieldType type =  (UserDefinedFieldType) it.next();
	            m_udfLabels.put(Integer.valueOf(type.getUDFTypeId()), type.getUDFTypeLabel());
				
	        }
    	}
		catch(Exception e)
		{
			e.printStackTrace();
			if(m_epsCodes == null) m_epsCodes = new ArrayList<ActivityCodeType>();
			if(m_globalCodes == null) m_globalCodes = new ArrayList<ActivityCodeType>();
			if(m_projectCodes == null) m_projectCodes = new ArrayList<ActivityCodeType>();
			if(m_udfs == null) m_udfs = new HashSet<UserDefinedFieldType>();
		}
        
	}

	/**
	 * The dates offered for grouping. It includes the floating StartDate and FinishDate at the
	 * end, while FILTER_DATE_FIELDS lists them first.
	 */
	private static String[] GROUP_DATE_FIELDS =
	{
		ActivityDef.FLD_ActualStart,
		ActivityDef.FLD_ActualFinish,
		ActivityDef.FLD_EarlyStart,
		ActivityDef.FLD_EarlyFinish,
		ActivityDef.FLD_LateStart,
		ActivityDef.FLD_LateFinish,
		ActivityDef.FLD_ConstraintDate,
		ActivityDef.FLD_ConstraintDate2,
		ActivityDef.FLD_ExpectFinishDate,
		ActivityDef.FLD_PlannedFinish,
		ActivityDef.FLD_PlannedStart,
		ActivityDef.FLD_RemainingStart,
		ActivityDef.FLD_RemainingFinish,
		ActivityDef.FLD_RemainingLateStart,
		ActivityDef.FLD_RemainingLateFinish,
		ActivityDef.FLD_ResumeDate,
		ActivityDef.FLD_SuspendDate,
		//Floating date fields
		ActivityDef.FLD_StartDate,
		ActivityDef.FLD_FinishDate
	};

	/**
	 * The durations offered for grouping, the same four fields as FILTER_DURATION_FIELDS.
	 */
	private static final String[] GROUP_DURATION_FIELDS = 
	{
		ActivityDef.FLD_PlannedDuration,
		ActivityDef.FLD_RemainingDuration,
		ActivityDef.FLD_FreeFloat,
		ActivityDef.FLD_TotalFloat
	};

	/**
	 * The general grouping fields. It uses FLD_ProjectId where the filter list uses
	 * FLD_ProjectIdName, and it omits the code, name, owner and review-feedback fields that
	 * filtering offers.
	 */
	private static final String[] GROUP_GENERAL_FIELDS =
	{	
		ActivityDef.FLD_ActivityPriority,
		ActivityDef.FLD_ActivityStatus,
		ActivityDef.FLD_ActivityType,
		ActivityDef.FLD_AutoComputeActualFlag,
		ActivityDef.FLD_CalendarId,
		ActivityDef.FLD_ConstraintType,
		ActivityDef.FLD_ConstraintType2,
		ActivityDef.FLD_Critical,
		ActivityDef.FLD_DurationType,
		ActivityDef.FLD_EstimatedWeight,
		ActivityDef.FLD_DrivingPathFlag,
		ActivityDef.FLD_PrimaryResourceId,
		ActivityDef.FLD_ObsId,
		ActivityDef.FLD_WbsId,
		ActivityDef.FLD_WbsShortName,
		ActivityDef.FLD_WbsName,
		ActivityDef.FLD_CreateUser,
		ActivityDef.FLD_ProjectId
	};

	private static final String[] GROUP_UNIT_FIELDS =
	{
		ActivityDef.FLD_ActualLaborUnits,
		ActivityDef.FLD_ActualNonLaborUnits,
		ActivityDef.FLD_ActualThisPeriodLaborUnits,
		ActivityDef.FLD_ActualThisPeriodNonLaborUnits,
		ActivityDef.FLD_PlannedLaborUnits,
		ActivityDef.FLD_PlannedNonLaborUnits,
		ActivityDef.FLD_RemainingLaborUnits,
		ActivityDef.FLD_RemainingNonLaborUnits
	};
	
	/**
	 * The general filter fields, a superset of the grouping list that adds free-text fields such
	 * as ActivityName and ReviewFeedback.
	 */
	private static final String[] FILTER_GENERAL_FIELDS =
	{
		ActivityDef.FLD_ActivityCode,
		ActivityDef.FLD_ActivityName,
		ActivityDef.FLD_OwnerNamesArray,
		ActivityDef.FLD_ActivityPriority,
		ActivityDef.FLD_ActivityStatus,
		ActivityDef.FLD_ActivityType,
		ActivityDef.FLD_AutoComputeActualFlag,
		ActivityDef.FLD_CalendarId,
		ActivityDef.FLD_ConstraintType,
		ActivityDef.FLD_ConstraintType2,
		ActivityDef.FLD_Critical,
		ActivityDef.FLD_DurationType,
		ActivityDef.FLD_EstimatedWeight,
		ActivityDef.FLD_DrivingPathFlag,
		ActivityDef.FLD_PrimaryResourceId,
		ActivityDef.FLD_ProjectIdName,
		ActivityDef.FLD_WbsId,
		ActivityDef.FLD_WbsShortName,
		ActivityDef.FLD_WbsName,
		ActivityDef.FLD_ReviewFeedback
	};

	/**
	 * Also the lookup table for isDateField's non-UDF branch, so adding a date field here makes it
	 * count as a date item in the hierarchy finder.
	 */
	private static String[] FILTER_DATE_FIELDS =
	{
		ActivityDef.FLD_StartDate,
		ActivityDef.FLD_FinishDate,
		ActivityDef.FLD_ActualStart,
		ActivityDef.FLD_ActualFinish,
		ActivityDef.FLD_EarlyStart,
		ActivityDef.FLD_EarlyFinish,
		ActivityDef.FLD_LateStart,
		ActivityDef.FLD_LateFinish,
		ActivityDef.FLD_ConstraintDate,
		ActivityDef.FLD_ConstraintDate2,
		ActivityDef.FLD_ExpectFinishDate,
		ActivityDef.FLD_PlannedFinish,
		ActivityDef.FLD_PlannedStart,
		ActivityDef.FLD_RemainingStart,
		ActivityDef.FLD_RemainingFinish,
		ActivityDef.FLD_RemainingLateStart,
		ActivityDef.FLD_RemainingLateFinish,
		ActivityDef.FLD_ResumeDate,
		ActivityDef.FLD_SuspendDate
	};

	/**
	 * Also the table isDurationField searches, so editing it changes both what can be filtered and
	 * that method's answer.
	 */
	private static final String[] FILTER_DURATION_FIELDS = 
	{
		ActivityDef.FLD_PlannedDuration,
		ActivityDef.FLD_RemainingDuration,
		ActivityDef.FLD_FreeFloat,
		ActivityDef.FLD_TotalFloat
	};

	/**
	 * Also the table isUnitField searches, so editing it changes both what can be filtered and
	 * that method's answer.
	 */
	private static final String[] FILTER_UNIT_FIELDS =
	{
		ActivityDef.FLD_ActualLaborUnits,
		ActivityDef.FLD_ActualNonLaborUnits,
		ActivityDef.FLD_ActualThisPeriodLaborUnits,
		ActivityDef.FLD_ActualThisPeriodNonLaborUnits,
		ActivityDef.FLD_PlannedLaborUnits,
		ActivityDef.FLD_PlannedNonLaborUnits,
		ActivityDef.FLD_RemainingLaborUnits,
		ActivityDef.FLD_RemainingNonLaborUnits
	};

	private static final String[] FILTER_PERCENT_COMPLETE_FIELDS =
	{
		ActivityDef.FLD_PercentCompleteType
	};
	
	private static final String[] FILTER_FLOAT_PATH_FIELDS =
	{
		ActivityDef.FLD_FloatPath,
		ActivityDef.FLD_FloatPathOrder
	};
	
	//Maintain the selected column list as an instance var
	private final List<Item> m_selectedColumns = new ArrayList<Item>();
	
	/**
	 * Returns the columns available for grouping
	 * @return List of ItemGroup group columns
	 */
	public List<ItemGroup> getGroupColumns()
	{
		// The live internal list is returned, not a copy. Changes a caller makes to it are visible
		// to this object.
		return m_groupColumns;
	}

	/**
	 * Returns the columns available for filtering
	 * @return List of ItemGroup filter columns
	 */
	public List<ItemGroup> getFilterColumns()
	{
		return m_filterColumns;
	}
	
	/**
	 * Returns the selected columns for the given activity view
	 * @return List of Item selected columns
	 */
	public List<Item> getSelectedColumns()
	{
		// The list object never changes; createSelectedColumnList clears and refills it. A caller
		// holding this reference sees the new contents after resetActivityView.
		return m_selectedColumns;
	}	
	
	/**
	 * Each comma-separated id in the view's SelectedColumns string becomes one Item, kept in saved
	 * order. For example, "ActivityName,UDF:7,ActivityCodeType:3" yields a localized
	 * "fld.Activity.ActivityName" label, then the HTML-decoded labels stored under 7 in
	 * m_udfLabels and 3 in m_codeLabels.
	 */
	private void createSelectedColumnList()
	{
		// The list is cleared first so that a reset for a new view does not append to the previous
		// view's columns.
		m_selectedColumns.clear();
		
		try
		{
			String selectedColumns = m_view.getRawString(ActivityViewDef.FLD_SelectedColumns);
			// A null or empty selection leaves the list empty.
			if(selectedColumns != null && selectedColumns.length() > 0){
				String[] columns = selectedColumns.split(",");

				for(String column : columns){
					Item i;
					
					//If this is a codes column
					if(column.matches("((ActivityCodeType)|(EPSActivityCodeType)|(ProjectActivityCodeType))(Id)?:[0-9]+")){
						//get numerical part
						String id = column.substring(column.indexOf(':') + 1);							
						// The regex guarantees only digits after the colon. An id with no loaded
						// code type is dropped from the selection rather than shown with a raw id.
						Integer intId = Integer.valueOf(id);
						if(m_codeLabels.containsKey(intId))
							i = new ItemImpl(column, EncodingUtil.decodeHTML(m_codeLabels.get(intId)));
						else
							continue;
					}
					//If this is a UDF
					else if(column.matches("((UDF)|(UdfTypeId)):[0-9]+")){
						String id = column.substring(column.indexOf(':') + 1);							
						Integer intId = Integer.valueOf(id);
						// As with codes, a UDF id absent from m_udfLabels is skipped, so columns
						// for deleted or unloaded UDFs silently disappear.
						if(m_udfLabels.containsKey(intId))
							i = new ItemImpl(column, EncodingUtil.decodeHTML(m_udfLabels.get(intId)));
						else
							continue;
					}
					else
						//Create new item using columnID
						i = new ItemImpl(column, m_localizer.getLocalString("fld.Activity." + column));

					//Add to list
					m_selectedColumns.add(i);
				}
			}
		}
		catch(PhoenixException pe)
		{
			// If reading the view fails partway, the items added so far stay in the list.
			pe.printStackTrace();
		}
	}
	
	protected List<Group> m_selectedGroups = new ArrayList<Group>();

	/**
	 * Returns the selected groups for the given activity view
	 * @return List of Group items
	 */
	public List<Group> getSelectedGroups()
	{
		// createSelectedGroupList replaces this field with a new list rather than refilling it, so
		// a reference obtained before resetActivityView keeps the old groups.
		return m_selectedGroups;
	}

	private void createSelectedGroupList()
	{
		try
		{
			// Parsing of the saved groups string is delegated to GroupingHelper. If reading the
			// field throws, the previous group list is kept.
			m_selectedGroups = GroupingHelper.getGroupList(m_view.getRawString(ActivityViewDef.FLD_Groups));
		}
		catch(PhoenixException pe)
		{
			pe.printStackTrace();
		}
	}

	/**
	 *  Below is the list of group columns, filter columns and codeColumnsOnly
	 * (keep the static and UDF columns seperate, in case they're desired seperately).
	 */
	protected void createGroupColumns()
	{

		// The list is cleared so that repeated calls rebuild it instead of appending. The UDF
		// group is added before the three code groups here and in the filter list, whereas
		// createColumns puts the code groups first.
		m_groupColumns.clear();
		// Add static columns
		m_groupColumns.add(new StaticFieldGroup("General", "grouplbl.Activity.General", "Activity", GROUP_GENERAL_FIELDS, m_localizer));
		m_groupColumns.add(new StaticFieldGroup("Dates", "grouplbl.Activity.Dates", "Activity", GROUP_DATE_FIELDS, m_localizer));
		m_groupColumns.add(new StaticFieldGroup("Durations", "grouplbl.Activity.Durations", "Activity", GROUP_DURATION_FIELDS, m_localizer));
		m_groupColumns.add(new StaticFieldGroup("Units", "grouplbl.Activity.Units", "Activity", GROUP_UNIT_FIELDS, m_localizer));
		m_groupColumns.add(new StaticFieldGroup("MultipleFloatPaths", "grouplbl.Activity.MultipleFloatPaths", "Activity", FLOAT_PATH_FIELDS, m_localizer));

		m_groupColumns.add(new UDFGroup(m_udfs, m_context.getLocalizer()));
		m_groupColumns.add(new ActivityCodeGroup(ActivityCodeGroup.CodeTypes.GLOBAL_CODES, m_globalCodes, m_context.getLocalizer()));
		m_groupColumns.add(new ActivityCodeGroup(ActivityCodeGroup.CodeTypes.EPS_CODES, m_epsCodes, m_context.getLocalizer()));
		m_groupColumns.add(new ActivityCodeGroup(ActivityCodeGroup.CodeTypes.PROJECT_CODES, m_projectCodes, m_context.getLocalizer()));
	}

	/**
	 * The filter categories differ from the group categories: they add a PercentComplete category
	 * and use the FILTER_* arrays. The UDF and code groups wrap the same list and set objects that
	 * were loaded at construction.
	 */
	protected void createFilterColumns()
	{
		m_filterColumns.clear();
		/* Add static columns */
		m_filterColumns.add(new StaticFieldGroup("General", "grouplbl.Activity.General", "Activity", FILTER_GENERAL_FIELDS, m_localizer));
		m_filterColumns.add(new StaticFieldGroup("Dates", "grouplbl.Activity.Dates", "Activity", FILTER_DATE_FIELDS, m_localizer));
		m_filterColumns.add(new StaticFieldGroup("Durations", "grouplbl.Activity.Durations", "Activity", FILTER_DURATION_FIELDS, m_localizer));
		m_filterColumns.add(new StaticFieldGroup("Units", "grouplbl.Activity.Units", "Activity", FILTER_UNIT_FIELDS, m_localizer));
		m_filterColumns.add(new StaticFieldGroup("MultipleFloatPaths", "grouplbl.Activity.MultipleFloatPaths", "Activity", FILTER_FLOAT_PATH_FIELDS, m_localizer));
		m_filterColumns.add(new StaticFieldGroup("PercentComplete", "grouplbl.Activity.PercentComplete", "Activity", FILTER_PERCENT_COMPLETE_FIELDS, m_localizer));

		// also add the UDF columns as a separate category
		m_filterColumns.add(new UDFGroup(m_udfs, m_context.getLocalizer()));
		m_filterColumns.add(new ActivityCodeGroup(ActivityCodeGroup.CodeTypes.GLOBAL_CODES, m_globalCodes, m_context.getLocalizer()));
		m_filterColumns.add(new ActivityCodeGroup(ActivityCodeGroup.CodeTypes.EPS_CODES, m_epsCodes, m_context.getLocalizer()));
		m_filterColumns.add(new ActivityCodeGroup(ActivityCodeGroup.CodeTypes.PROJECT_CODES, m_projectCodes, m_context.getLocalizer()));
	}
	
	protected List<ItemGroup> m_codeColumnsOnly = new ArrayList<ItemGroup>();
	public List<ItemGroup> getCodeOnlyColumns()
	{
		// Built once on first call. Later calls return the same list, because the code lists it
		// wraps are not reloaded after construction.
		if(m_codeColumnsOnly.isEmpty()){
			this.m_codeColumnsOnly.add(new ActivityCodeGroup(ActivityCodeGroup.CodeTypes.GLOBAL_CODES, m_globalCodes, m_context.getLocalizer()));
			this.m_codeColumnsOnly.add(new ActivityCodeGroup(ActivityCodeGroup.CodeTypes.EPS_CODES, m_epsCodes, m_context.getLocalizer()));
			this.m_codeColumnsOnly.add(new ActivityCodeGroup(ActivityCodeGroup.CodeTypes.PROJECT_CODES, m_projectCodes, m_context.getLocalizer()));
		}
		return m_codeColumnsOnly;
	}


	protected HierarchyItemFinder m_finder;
	public HierarchyItemFinder getHierarchyFinder()
	{
		if (m_finder == null)
		{
			// The finder is created once and bound to this instance, because its date check needs
			// the UDF set for UDF ids.
			m_finder = new HierarchyItemFinder()
			{
				public boolean isHierarchyItem(Item item)
				{
					return isHierarchicalField(item.getIdentifier());
				}

				public boolean isDateItem(Item item)
				{
					return ActivityFieldList.this.isDateField(item.getIdentifier());
				}
			};
		}
		return m_finder;
	}


	public static boolean isHierarchicalField(String field)
	{
		// Only the WBS id and ids starting with "ActivityCodeType:" count as hierarchical.
		// "EPSActivityCodeType:5" and "ActivityCodeTypeId:5" do not start with that prefix, so
		// they are treated as flat.
		return (field.equals(ActivityDef.FLD_WbsId) || field.startsWith("ActivityCodeType:"));
	}

	/**
	 * A linear search of FILTER_UNIT_FIELDS, so the answer is true only for the exact ids listed
	 * there.
	 */
	public static boolean isUnitField(String field)
	{
		for (int i = 0; i < FILTER_UNIT_FIELDS.length; i++)
			if (FILTER_UNIT_FIELDS[i].equals(field))
				return true;

		return false;
	}

	/**
	 * A linear search of FILTER_DURATION_FIELDS; ids not listed there, including UDF ids, return
	 * false.
	 */
	public static boolean isDurationField(String field)
	{
		for (int i = 0; i < FILTER_DURATION_FIELDS.length; i++)
			if (FILTER_DURATION_FIELDS[i].equals(field))
				return true;

		return false;
	}

	/**
	 * A UDF id is a date when its UDF type's data type is START_DATE or END_DATE. Any other id is
	 * a date only if it is listed in FILTER_DATE_FIELDS. The id text after the colon is compared
	 * to String.valueOf of the type id, so "UDF:7" matches id 7 but "UDF:07" does not.
	 */
	public boolean isDateField(String field)
	{
		//Check for UDF types
		if(field.matches("((UDF)|(UdfTypeId)):[0-9]+"))
		{
			Iterator<UserDefinedFieldType> it = m_udfs.iterator();
			try
			{
				while(it.hasNext())
				{
					UserDefinedFieldType type = it.next();
					//Check the id
					if(field.substring(field.indexOf(':') + 1).equals(String.valueOf(type.getUDFTypeId())))
					{
						String dataType = type.getRawString(UserDefinedFieldTypeDef.FLD_UDFDataType);
						if(dataType.equals(UDFDataType.START_DATE.toString()) || dataType.equals(UDFDataType.END_DATE.toString()))
							return true;
					}
				}
			}
			catch(PhoenixException pe)
			{
				// A read failure is only printed, and the field is then reported as not a date.
				pe.printStackTrace();
			}
		}
		else
		{
			for (int i = 0; i < FILTER_DATE_FIELDS.length; i++)
				if (FILTER_DATE_FIELDS[i].equals(field))
					return true;
		}
		
		return false;
	}
	
    private Map<String, Item> m_fieldToItemMap;
    
	/**
	 * Returns null for an id that no column group contains.
	 */
	public Item getItemForField(String field)
	{
		// The map is built from m_columns on first use only. That list is filled once in the
		// constructor, so the map stays in step with it.
		if (m_fieldToItemMap == null)
		{
			m_fieldToItemMap = new HashMap<String, Item>();
			buildFieldToItemMap();
		}

		return m_fieldToItemMap.get(field);
	}

	/**
	 * Every child of every column group, including code and UDF groups, is indexed by identifier.
	 * If two groups share an id, the group appearing later in m_columns wins because put
	 * overwrites.
	 */
	private void buildFieldToItemMap()
	{
		//Loop groups, get children and add
		for(ItemGroup ig : m_columns){
			List<Item> children = ig.loadChildren();
			for(Item i : children){
				m_fieldToItemMap.put(i.getIdentifier(), i);
			}
		}
	}

/** Initial creation of main / ungrouped column field list */
	protected void createColumns()
	{
		/* Add static columns */
		m_columns.add(new StaticFieldGroup("ActivityCount", "grouplbl.Activity.ActivityCount", "Activity", ACTIVITY_COUNT_FIELDS, m_localizer));
		// The static categories are added in a fixed order and come before the code and UDF
		// groups. That order lets m_staticColumns copy just these eleven groups.
		m_columns.add(new StaticFieldGroup("ActivitySteps", "grouplbl.Activity.ActivitySteps", "Activity", STEP_FIELDS, m_localizer));
		m_columns.add(new StaticFieldGroup("Cost", "grouplbl.Activity.Cost", "Activity", COST_FIELDS, m_localizer));
		m_columns.add(new StaticFieldGroup("Dates", "grouplbl.Activity.Dates", "Activity", DATE_FIELDS, m_localizer));
		m_columns.add(new StaticFieldGroup("Durations", "grouplbl.Activity.Durations", "Activity", DURATION_FIELDS, m_localizer));
		m_columns.add(new StaticFieldGroup("EarnedValue", "grouplbl.Activity.EarnedValue", "Activity", EARNED_VALUE_FIELDS, m_localizer));
		m_columns.add(new StaticFieldGroup("General", "grouplbl.Activity.General", "Activity", GENERAL_FIELDS, m_localizer));
		m_columns.add(new StaticFieldGroup("Lists", "grouplbl.Activity.Lists", "Activity", LIST_FIELDS, m_localizer));
		m_columns.add(new StaticFieldGroup("MultipleFloatPaths", "grouplbl.Activity.MultipleFloatPaths", "Activity", FLOAT_PATH_FIELDS, m_localizer));
		m_columns.add(new StaticFieldGroup("PercentComplete", "grouplbl.Activity.PercentComplete", "Activity", PERCENT_COMPLETE_FIELDS, m_localizer));
		m_columns.add(new StaticFieldGroup("Units", "grouplbl.Activity.Units", "Activity", UNIT_FIELDS, m_localizer));
				
		//Add all the columns to the static list too
		m_staticColumns.addAll(m_columns);
		// also add the code and UDF columns as separate categories
		m_columns.add(new ActivityCodeGroup(ActivityCodeGroup.CodeTypes.GLOBAL_CODES, m_globalCodes, m_localizer));
		m_columns.add(new ActivityCodeGroup(ActivityCodeGroup.CodeTypes.EPS_CODES, m_epsCodes, m_localizer));
		m_columns.add(new ActivityCodeGroup(ActivityCodeGroup.CodeTypes.PROJECT_CODES, m_projectCodes, m_localizer));
		m_columns.add(new UDFGroup(m_udfs, m_localizer));
	}

	/** Returns all column groups, including code and UDF groups */
	public List<ItemGroup> getColumns()
	{
    	// The live internal list of all column categories, shared with buildFieldToItemMap.
    	return m_columns;
	}
	/**
	 * Holds only the eleven static categories copied in createColumns, before the code and UDF
	 * groups were appended.
	 */
	public List<ItemGroup> getStaticColumns()
	{
    	return m_staticColumns;
	}

	/**
	 * The same list object that the global code groups wrap, also used by the filter column
	 * editors.
	 */
	public List<ActivityCodeType> getGlobalCodes()
	{
		return m_globalCodes;
	}

	public List<ActivityCodeType> getEPSCodes()
	{
		return m_epsCodes;
	}

	public List<ActivityCodeType> getProjectCodes()
	{
		return m_projectCodes;
	}

	/**
	 * The properties passed to ActivityCodeUDFLoader when the codes and UDFs are loaded.
	 */
	protected Properties m_properties;
    protected List<ItemGroup> m_groupColumns = new ArrayList<ItemGroup>();
    protected List<ItemGroup> m_filterColumns = new ArrayList<ItemGroup>();
    /**
     * The code lists and m_udfs are assigned in loadCodesAndUDF and are never null after it
     * returns.
     */
    protected List<ActivityCodeType> m_epsCodes;
	protected List<ActivityCodeType> m_globalCodes;
	protected List<ActivityCodeType> m_projectCodes;
	protected List<ItemGroup> m_columns = new ArrayList<ItemGroup>();
	protected Set<UserDefinedFieldType> m_udfs;
	protected StringLocalizer m_localizer;
	/**
	 * The only state that resetActivityView replaces.
	 */
	protected ActivityView m_view;
	
	/** Map of id to UDF label */
	protected Map<Integer, String> m_udfLabels = new HashMap<Integer, String>();
	/** Map of id to code type label */	
	protected Map<Integer, String> m_codeLabels = new HashMap<Integer, String>();
	
	/*
	 * Only the static column groups, without the code and UDF groups
	 */
    protected List<ItemGroup> m_staticColumns = new ArrayList<ItemGroup>();

    
	/**
	 * Final and set once in the constructor. Supplies the localizer used for the UDF and code
	 * groups in the group, filter and code-only lists.
	 */
	private final AbstractContext m_context;
	
}
