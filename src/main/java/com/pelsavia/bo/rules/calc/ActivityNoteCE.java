/*
 * Computes fields for activity notes. The engine is built over the ActivityNoteDef definition and
 * hands each requested field, together with itself, to ActivityNoteFieldCalc. The raw text note is
 * filled through the inherited setRawTextNotes.
 */
package com.pelsavia.bo.rules.calc;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.CalculateEngineImpl;
import com.pelsavia.bo.base.LDBEngine;
import com.pelsavia.bo.schema.def.ActivityNoteDef;
import com.pelsavia.bo.schema.fieldcalc.ActivityNoteFieldCalc;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Map;

public class ActivityNoteCE extends CalculateEngineImpl
{

	static
	{
		initFieldDefs(ActivityNoteDef.ACTIVITYNOTE_DEF);
	}

	/**
	 * Constructor
	 * @param engine
	 */
	public ActivityNoteCE (LDBEngine engine)
	{
		super(engine, ActivityNoteDef.ACTIVITYNOTE_DEF);
	}

	
	@Override
	public void dispatch(String fieldName, PrmRowSet prs,
			Map<String, Integer> fieldColMap) throws IOException,
			PhoenixException, SQLException 
	{
		ActivityNoteFieldCalc.calculateField(this, fieldName, prs, fieldColMap);				
	}
	
	@Override
	protected boolean isTableExcluded(String sTableName)
	{
		// True only for task or project, compared case-insensitively; a null name would throw
		// NullPointerException.
		return (sTableName.equalsIgnoreCase("task")
				|| sTableName.equalsIgnoreCase("project"));
	}
	
	/**
	 * Calculates RawTextNote.
	 * @param prs
	 * @param fieldColMap
	 * @throws SQLException
	 * @throws PrmRowSetException
	 */
	public void calc_RawTextNote(PrmRowSet prs, Map<String, Integer> fieldColMap) throws SQLException, PrmRowSetException
	{
		// Passes the whole row set and column map through as given, with no per-row logic of its
		// own.
		this.setRawTextNotes(prs, fieldColMap);
	}
	

}
