package com.pelsavia.bo.defs;

import com.pelsavia.bo.support.DeleteMethod;

import java.io.Serializable;

public class JoinedObjectDef implements Serializable
{

	private String joinName = null;
	private String joinClause = null;
	private String sourceBOName = null;
	private String targetBOName = null;
	/**
	 * Matched by position with targetJoinFieldIds, so both arrays are expected to have the same
	 * length.
	 */
	private int[] sourceJoinFieldIds = null; // array of field Ids on the "source" BO
	private int[] targetJoinFieldIds = null; // array of field Ids on the "target" BO
	private DeleteMethod deleteMethod = null;
	private boolean mergeable = false;
	
	private String valueJoinValue = null;
	private String cardinality = null;
	
	/** The join clauses are ANDed; cardinality is "1" or "n". */
	public JoinedObjectDef(String joinName, String[] joinClauses, String srcTable, int[] srcFields,
			String tgtTable, int[] tgtFields, DeleteMethod deleteMethod, boolean mergeable, String cardinality) {
		this(joinName, String.join(" and ", joinClauses), srcTable, srcFields, tgtTable, tgtFields, deleteMethod, mergeable);
		this.cardinality = cardinality;
	}

	public JoinedObjectDef( 				
					String joinName, 
					String joinClause, 
					String srcTable, 
					int[] srcFields, 
					String tgtTable, 
					int[] tgtFields,
					DeleteMethod deleteMethod,
					boolean mergeable ) {
		this.joinName = joinName;
		this.joinClause = joinClause;
		this.sourceBOName = srcTable;
		this.sourceJoinFieldIds = srcFields;
		this.targetBOName = tgtTable;
		this.targetJoinFieldIds = tgtFields;
		this.deleteMethod = deleteMethod;
		this.mergeable = mergeable;
	}
	
	public String toString() {
		StringBuilder sb = new StringBuilder(64);
		if( joinName != null )
			sb.append( joinName );
		sb.append( "[" );
		sb.append( joinClause );
		sb.append( "]" );
		return sb.toString();
	}
	
	public String getJoinClause() {
		return joinClause;
	}
	
	public void setValueJoinValue(String value)
	{
		this.valueJoinValue = value;
	}
	
	public String getValueJoinValue()
	{
		return valueJoinValue;
	}
	
	/**
	 * Get target BO name unless join name is explicitly specified
	 * @return
	 */
	public String getJoinName() {
		// Without an explicit name, joins are identified by their target BO name.
		if( joinName != null )
			return joinName;
		else
			return targetBOName;
	}
	
	public String getSourceBOName() {
		return sourceBOName;
	}
	
	/**
	 * Looks up the table name of the source BO.
	 * @return
	 */
	public String getSourceTableName() {
		// A null result from BODefFactory, for an unknown BO name, makes this throw
		// NullPointerException, and the same holds for the target table lookup.
		BusinessObjectDef boDef = BODefFactory.getBODef(sourceBOName);
		return boDef.getTableName();
	}
	
	public int[] getSourceJoinFieldIds() {
		return sourceJoinFieldIds;
	}
   
	public String getTargetBOName() {
		return targetBOName;
	}
	
	/**
	 * Looks up the table name of the target BO.
	 * @return
	 */
	public String getTargetTableName() {
		BusinessObjectDef boDef = BODefFactory.getBODef(targetBOName);
		return boDef.getTableName();
	}
	   
	public int[] getTargetJoinFieldIds()
	{
		return targetJoinFieldIds;
	}
	
   
	public DeleteMethod getDeleteMethod()
	{
		return deleteMethod;
	}
   
	public boolean isMergeable()
	{
		return mergeable;
	}
	
	
}
