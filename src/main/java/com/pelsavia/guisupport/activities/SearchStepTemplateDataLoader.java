/*
 * Supplies the parameters for an activity step template group search run by the inherited search
 * loader. The constructor keeps the field arrays and search value, and the getters hand them back
 * unchanged. There is no extra condition, because getCondition returns null, and matches are
 * ordered by SequenceNumber.
 */
package com.pelsavia.guisupport.activities;

import com.pelsavia.bo.schema.def.ActivityStepTemplateGroupDef;
import com.pelsavia.guisupport.common.AbstractSearchDataLoader;

import java.util.Properties;

public class SearchStepTemplateDataLoader extends AbstractSearchDataLoader {

	private static final long serialVersionUID = -6303076172372368266L;
	private String searchValue;
	private String[] loadFields;
	private String[] searchFields;
	
	public SearchStepTemplateDataLoader(Properties properties, String[] loadFields, String[] searchFields, String searchValue)
	{
		super(properties);
		this.loadFields = loadFields;
		this.searchFields = searchFields;
		this.searchValue = searchValue;
	}

	@Override
	public String getBOType()
	{
		return ActivityStepTemplateGroupDef.ACTIVITYSTEPTEMPLATEGROUP_BO_NAME;
	}

	@Override
	public String getCondition()
	{
		return null;
	}

	@Override
	public String[] getLoadFields()
	{
		return loadFields;
	}

	@Override
	public String[] getSearchFields()
	{
		return searchFields;
	}

	@Override
	public String getSearchValue()
	{
		return searchValue;
	}

	@Override
	public String getOrderBy() {
		// The full clause, including "order by", is returned for the base class to use.
		return "order by SequenceNumber";
	}

}
