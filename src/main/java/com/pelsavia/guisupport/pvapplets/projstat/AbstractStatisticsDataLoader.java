/*
 * Loads project and WBS statistics rows for a grouped table, configured by a settings business
 * object passed in by the subclass. A subclass constructor calls initialize, which runs
 * loadUserPreferences (both subclasses here parse a column string there through createColumnList),
 * then builds the grouping specs, then the column labels. The columns list must be complete before
 * initGroupingSpecs copies it into groupSortDef, so this order matters. loadObjects then fetches
 * grouped rows filtered by objectType and objectId and drops displayed columns that the returned
 * definition cannot type. loadChildren fetches the project or summary children of one WBS node.
 */
package com.pelsavia.guisupport.pvapplets.projstat;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.IconManager;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.PagingParam;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.base.client.ClientDAOFactory;
import com.pelsavia.bo.common.PRequestOptionItem;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.common.RawFormatter;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.defs.UDFFieldDefs;
import com.pelsavia.bo.schema.client.ProjPortalSettings;
import com.pelsavia.bo.schema.client.Projwbs;
import com.pelsavia.bo.schema.client.User;
import com.pelsavia.bo.schema.def.ProjwbsDef;
import com.pelsavia.bo.schema.manifest.ClientBOManifest;
import com.pelsavia.common.bo.FieldType;
import com.pelsavia.common.groupandsort.SimpleGroupSortDef;
import com.pelsavia.common.groupandsort.SortSpec;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.guisupport.pvapplets.pmapp.common.AbstractGroupedTableDataLoader;
import com.pelsavia.guisupport.pvapplets.pmapp.rules.ScorecardFieldDefinition;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class AbstractStatisticsDataLoader extends AbstractGroupedTableDataLoader
{		
	/**
	 * Type codes sent to the server as GROUPING_FILTER_TYPE in loadObjects.
	 */
	public static final int TYPE_UNKNOWN = -1;
	public static final int TYPE_PORTFOLIO = 1;
	public static final int TYPE_PROJECT_CODE = 2;
	public static final int TYPE_WBS = 3;
	public static final int TYPE_EPS = 4;
	public static final int TYPE_SCENARIO = 5;
	public static final int TYPE_EPS_PRIVATE = 6;	
	private int objectType = TYPE_UNKNOWN;
	protected String objectId;
	private final String userSessionId;
	protected BusinessObject businessObject;
	private UDFFieldDefs udfFieldDefs;
	protected List<String> rawColumnList;
	/**
	 * Page size handed to PagingParam in loadObjects.
	 */
	private final int maxRowCount;

	public AbstractStatisticsDataLoader(PSessionCommands sessionCommands, String userSessionId, String objectId, int objectType, BusinessObject businessObject, int iMaxRowCount) 
	{
		super();
		this.sessionCommands = sessionCommands;
		this.userSessionId = userSessionId;
		this.objectType = objectType;
		this.objectId = objectId;
		this.businessObject = businessObject;
		this.maxRowCount = iMaxRowCount;
	}

	/**
	 * Preferences must fill columns and displayableColumns before initGroupingSpecs snapshots
	 * columns into groupSortDef. Labels come last because they need the groupColumnHelper built in
	 * initGroupingSpecs.
	 */
	protected void initialize()
	{
		loadUserPreferences();
		initGroupingSpecs();
		createColumnLabels();
	}
	
	private void createColumnLabels()
	{
		// The label list is index-aligned with displayableColumns; removeUnsupportedColumns
		// removes labels by index on that assumption.
		this.displayableColumnLabels = new StatisticsLabelHelper(sessionCommands, groupColumnHelper, displayableColumns).getDisplayableColumnLabels();
	}

	protected abstract void loadUserPreferences();
	
	/**
	 * parseColumnList fills the display columns and their dependants, collectRollupFields adds
	 * rollup needs, and addRequiredColumns merges everything into the columns that will be loaded.
	 */
	public void createColumnList(String columns)
	{
		parseColumnList(columns);
		collectRollupFields();
		addRequiredColumns();
	}
	
	protected abstract void parseColumnList(String columns);
	
	@Override
	public List<String> getRawColumnList()
	{
		return rawColumnList;
	}
	
	protected void addRequiredColumns()
	{
		columns.add(ProjwbsDef.FLD_WbsId);
		columns.add(ProjwbsDef.FLD_ProjectFlag);
		columns.add(ProjwbsDef.FLD_ProjectProjectFlag);
		columns.add(ProjwbsDef.FLD_SummaryDataFlag);
		
		// Display and rollup-dependent columns are merged in after the four fixed WBS fields.
		mergeUnique(columns,this.displayableColumns);
		mergeUnique(columns,this.rollupDependentColumns);
		
		try
		{
			// getSortField names a settings field whose value is the sort column, so that column's
			// value is what gets loaded. A PhoenixException here skips the sort column and all
			// icon fields without any report.
			addIfAbsent(columns,businessObject.getValue(getSortField()));
				
			String[] saIconFields = IconManager.getIconFieldNames(ProjwbsDef.PROJWBS_DEF);
			
			if (saIconFields.length > 0)
			{
				for (String icon : saIconFields)
					addIfAbsent(columns,icon);			
			}
		}
		catch (PhoenixException e)	
		{
		}
	}
	
	/**
	 * Adds the scorecard fields that fieldName depends on; a null or empty list adds nothing, and
	 * addIfAbsent keeps each name once.
	 */
	protected void addDependantFields(String fieldName)
	{
		ScorecardFieldDefinition flddef = ScorecardFieldDefinition.getInstance();
		List<String> dependants = flddef.getDependantFields(fieldName);	
		
		if (dependants != null && !dependants.isEmpty())
		{
			for (String dependant : dependants)
			{
				addIfAbsent(columns,dependant);
			}
		}
	}
	
    /**
     * Returns the name of the settings field that holds the sort column, not the column itself.
     */
    abstract String getSortField();	
	
	private void initGroupingSpecs()
	{
		try 
		{
			String groups;
			// Portal settings keep grouping in StatisticsGroups; any other settings object keeps
			// it in ProjStatisticsGroupingInfo.
			if (businessObject instanceof ProjPortalSettings)
			{
				groups = businessObject.getFieldValue("StatisticsGroups");
			}
			else
			{
				groups = businessObject.getFieldValue("ProjStatisticsGroupingInfo");
			}
			groupColumnHelper = new StatisticsGroupColumnHelper(groups, sessionCommands);
			// No explicit sorts are set. Column fields are a copy of columns at this moment, so
			// columns added later are not loaded. On any exception the trace is printed and
			// groupColumnHelper and groupSortDef keep their previous values.
			groupSortDef = new SimpleGroupSortDef("Projwbs", new SortSpec[0],groupColumnHelper.getGroupSpecs(), columns.toArray(new String[columns.size()]));

		}
		catch (Exception e) 
		{
			e.printStackTrace();
		}
	}

	@Override
	public BusinessObject[] loadObjects() 
	{
		PRequestOptions options = new PRequestOptions();
		options.setOption(PRequestOptionItem.GROUPING_FILTER_TYPE, objectType);
		// objectId must parse as an integer; otherwise Integer.valueOf throws a
		// NumberFormatException, which the catch below does not handle.
		options.setOption(PRequestOptionItem.GROUPING_FILTER_ID, Integer.valueOf(objectId));
		options.setOption(PRequestOptionItem.GROUPING_CONTEXT_ID, "1002");
		options.setOption(PRequestOptionItem.PM_USESSION_ID, String.valueOf(userSessionId));
		options.setOption(PRequestOptionItem.PORLET_REFRESH, Boolean.TRUE);		
		
		options.setOption(PRequestOptionItem.PAGING_PARAM, new PagingParam("", maxRowCount, true));
		
		try
		{
			User user = sessionCommands.getUserObject();
			// Score code options are sent only when the user's flag is true.
			Boolean scoreUseSelected = Boolean.valueOf(user.getScoreUseSelectProjCode());
			if (scoreUseSelected)
			{
				options.setOption(PRequestOptionItem.SCORE_USESELECTED,scoreUseSelected);
				options.setOption(PRequestOptionItem.SCORE_CODELIST, user.getProjectScoreCodeList());
			}
			
			// A fresh instance on every load is handed to the DAO; getUdfFieldDefs returns null
			// until the first loadObjects call.
			udfFieldDefs = new UDFFieldDefs();
			
			BusinessObject[] bos = ClientDAOFactory.getInstance().getDAO(ClientBOManifest.getBOClassForName(groupSortDef.getObjectName())).loadGroupedObjects(sessionCommands, groupSortDef, options,udfFieldDefs);
			
			RawFormatter.setFormatters(bos);
			
			// The definition comes from the first row, so an empty result leaves every column in
			// place.
			if (bos.length>0)
			{
				//drop columns whose field type comes back as UNKNOWN in the loaded definition
				BusinessObjectDef def = bos[0].getBODef();
				removeUnsupportedColumns(def);			
			}	
			return bos;
		}
		catch (PhoenixException e)
		{
			e.printStackTrace();
		}
		// Reached only after a PhoenixException; callers get an empty array, never null.
		return new BusinessObject[]{};
	}
	
	/**
	 * Example: displayableColumns [Name, A, B] with B untyped removes label 2 at x=2, then removes
	 * B by value from both column lists. Names are looked up with ':' replaced by '_', so
	 * "UDF:Cost" is checked as "UDF_Cost".
	 */
	private void removeUnsupportedColumns(BusinessObjectDef def)
	{
		
		List<String> errorColumns = new ArrayList<String>();
		//iterate columns in reverse order so you don't mess up the index when removing columns from columnLabels
		for (int x=displayableColumns.size()-1; x>=0;x--)
		{
			String currColumn = displayableColumns.get(x);
			int iType;
			iType = def.safeGetFieldType(currColumn.replace(':', '_'));					
			if (iType == FieldType.UNKNOWN)
			{
				errorColumns.add(currColumn);
				displayableColumnLabels.remove(x);						
			}
		}
		
		for (String currError : errorColumns)
		{
			displayableColumns.remove(currError);
			getRawColumnList().remove(currError);
		}	
	}
	
	@Override
	public BusinessObject[] loadObjects(Collection<String> objectIds) 
	{
		// Loading by an id list is not supported; the result is always empty.
		return new BusinessObject[]{};
	}

	@Override
	public BusinessObject[] loadChildren(ObjectId objectId) 
	{
		if (objectId == null)
			return new BusinessObject[]{};
		try
		{
			// Selects the direct children of the given WBS that are projects or carry summary
			// data.
			String criteria = "ParentWbsId=" + objectId.toString() + " AND (ProjectFlag = 'Y' OR SummaryDataFlag = 'Y')";
			String[] fields = groupSortDef.getColumnFields();
			List<String> fields1 = new ArrayList<String>();
			// Fields that start with "UDF:" after trimming are dropped from this load, e.g.
			// "UDF:Cost" is skipped while "Name" is kept.
			for (int x=0; x < fields.length;x++)
			{
				if (!fields[x].trim().startsWith("UDF:") )
					fields1.add(fields[x]);
			}
			fields = fields1.toArray(new String[fields1.size()]);
			return ClientDAOFactory.getInstance().getDAO(Projwbs.class).load(this.sessionCommands, joinColumnNames(fields), criteria);
		}
		catch (PhoenixException e)
		{
			e.printStackTrace();
		}
		return new BusinessObject[]{};
	}

	@Override
	public UDFFieldDefs getUdfFieldDefs() 
	{
		return udfFieldDefs;
	}

	/**
	 * Comma-joins names with no spaces: ["Name","WbsId"] gives "Name,WbsId", and an empty array
	 * gives "".
	 */
	private String joinColumnNames(String[] columns)
	{
		StringBuilder result = new StringBuilder(50);
		
		for (int x =0; x < columns.length; x++)
		{
			if (x > 0)
				result.append(',');
			result.append(columns[x]);
		}
		
		return result.toString();
	}
	
	@Override
	public BusinessObjectDef getBODef() 
	{
		// Rows are always described by the Projwbs definition, whatever the settings object type.
		return ProjwbsDef.PROJWBS_DEF;
	}

}
