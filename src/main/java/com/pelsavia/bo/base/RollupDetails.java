/*
 * Carries the settings of a rollup query in a mutable holder: a query field string, arrays of
 * field names, rollup types and max field names, and a set of from-table names.
 */
package com.pelsavia.bo.base;

import com.pelsavia.bo.support.FieldRollupType;

import java.util.Set;

public class RollupDetails
{
	private String queryFields;
	private String[] fieldNames;
	private FieldRollupType[] rollupTypes;
	private String[] maxFieldNames;
	private Set<String> fromTableSet;

	public String[] getFieldNames()
	{
		return fieldNames;
	}
	/**
	 * These setters store the caller's array or set reference as is, so later changes the caller
	 * makes show through the getters.
	 */
	public void setFieldNames(String[] fieldNames)
	{
		this.fieldNames = fieldNames;
	}
	public Set<String> getFromTableSet()
	{
		return fromTableSet;
	}

	public void setFromTableSet(Set<String> fromTableSet)
	{
		this.fromTableSet = fromTableSet;
	}
	public String[] getMaxFieldNames()
	{
		return maxFieldNames;
	}
	public void setMaxFieldNames(String[] maxFieldNames)
	{
		this.maxFieldNames = maxFieldNames;
	}
	public String getQueryFields()
	{
		return queryFields;
	}
	public void setQueryFields(String queryFields)
	{
		this.queryFields = queryFields;
	}
	public FieldRollupType[] getRollupTypes()
	{
		return rollupTypes;
	}
	public void setRollupTypes(FieldRollupType[] rollupTypes)
	{
		this.rollupTypes = rollupTypes;
	}
}
