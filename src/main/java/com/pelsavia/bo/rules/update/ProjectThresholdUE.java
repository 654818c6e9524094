/*
 * Validates and normalizes project threshold rows before they are saved. addExtraFields makes sure
 * companion fields are loaded, so the later steps can read unchanged values through
 * getOriginalValue. performBizRule keeps each typed date and its text expression in step and
 * rejects a from date that falls after the to date. prepareRowValidation resolves expressions
 * leniently and moves the to date forward instead of failing. performFieldValidationRow checks WBS
 * and project consistency, forces activity-level monitoring for free-float parameters and flags
 * duplicate thresholds. getDateFromExpression turns a two-letter base code, plus an optional
 * signed offset with a unit letter, into a date.
 */
package com.pelsavia.bo.rules.update;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.BOFieldException;
import com.pelsavia.bo.base.PTransaction;
import com.pelsavia.bo.base.UpdateEngineImpl;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.base.server.ServerDAOFactory;
import com.pelsavia.bo.datacaches.GlobalCache;
import com.pelsavia.bo.datacaches.GlobalCacheContainer;
import com.pelsavia.bo.schema.def.ProjectThresholdDef;
import com.pelsavia.bo.schema.server.GlobalPreferences;
import com.pelsavia.bo.schema.server.ProjectThreshold;
import com.pelsavia.bo.schema.server.Projwbs;
import com.pelsavia.bo.schema.server.ThresholdParameter;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.enm.ThresholdMonitorDetail;
import com.pelsavia.enm.ThresholdParameterType;
import com.pelsavia.enm.ThresholdTimeWindowType;
import com.pelsavia.infr.calendar.CalendarUtil;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Set;

/**
 * Update Engine for project threshold records.
 */

public class ProjectThresholdUE extends UpdateEngineImpl
{
    /**
     * Binds the engine to the transaction that all the DAO loads and preference lookups below use.
     */
    public ProjectThresholdUE(PTransaction pTran)
    {
        super(pTran);
    }


    /**
     * WBS and project ids are always loaded, because validation and date resolution read them even
     * when they are unchanged.
     */
    @Override
    protected void addExtraFields(BusinessObject bo, Set<String> fieldSet)
    {
        fieldSet.add(ProjectThresholdDef.FLD_WbsId);
        fieldSet.add(ProjectThresholdDef.FLD_ProjectId);

        // If any input to the duplicate check changes, the other inputs are loaded too, so
        // performFieldValidationRow can fall back to their original values.
        if ( bo.isFieldChanged(ProjectThresholdDef.ID_DetailToMonitor)
          || bo.isFieldChanged(ProjectThresholdDef.ID_LowerThreshold)
          || bo.isFieldChanged(ProjectThresholdDef.ID_UpperThreshold)
          || bo.isFieldChanged(ProjectThresholdDef.ID_ThresholdParameterId)
          || bo.isFieldChanged(ProjectThresholdDef.ID_WbsId)
          || bo.isFieldChanged(ProjectThresholdDef.ID_ProjectId)
           )
        {
            fieldSet.add(ProjectThresholdDef.FLD_DetailToMonitor);
            fieldSet.add(ProjectThresholdDef.FLD_LowerThreshold);
            fieldSet.add(ProjectThresholdDef.FLD_UpperThreshold);
            fieldSet.add(ProjectThresholdDef.FLD_ThresholdParameterId);
        }

        // A change on the from side loads the stored to expression, so performBizRule can resolve
        // that side and compare the two dates.
        if ( bo.isFieldChanged(ProjectThresholdDef.ID_FromDate)
          || bo.isFieldChanged(ProjectThresholdDef.ID_FromDateExpression)
           )
        {
            fieldSet.add(ProjectThresholdDef.FLD_ToDateExpression);
        }

        if ( bo.isFieldChanged(ProjectThresholdDef.ID_ToDate)
          || bo.isFieldChanged(ProjectThresholdDef.ID_ToDateExpression)
           )
        {
            fieldSet.add(ProjectThresholdDef.FLD_FromDateExpression);
        }
    }

    /**
     * Returns null, so no further objects are produced. Either it throws to stop the update, or it
     * leaves the row with its date and expression fields made consistent.
     */
    @Override
    public List<? extends BusinessObject> performBizRule(BusinessObject bo)
            throws PhoenixException
    {
        ProjectThreshold projthreshold = (ProjectThreshold)bo;
        Date fromDate = null;
        Date toDate = null;
        boolean bFromDateChangedToNull = false;
        boolean bToDateChangedToNull = false;
        String sDateExp = null;
        ObjectId projId = null;
        // The project id is needed because the base codes that read project dates query WBS rows
        // by this id. The pending value wins over the stored one.
        if ( projthreshold.isFieldChanged(ProjectThresholdDef.ID_ProjectId) )
            projId = projthreshold.getProjectId();
        else
            projId = (ObjectId)projthreshold.getOriginalValue(ProjectThresholdDef.ID_ProjectId);

        //Adjust expression if needed.
        if ( projthreshold.isFieldChanged(ProjectThresholdDef.ID_FromDate) )
        {
            fromDate = projthreshold.getFromDate();
            // A typed date overrides any expression. The expression is cleared and then replaced
            // by the date's numeric form, which later reads of the stored expression parse with
            // bTryDigtal set to true.
            projthreshold.setFromDateExpression("");
            bFromDateChangedToNull = fromDate == null;
            if ( !bFromDateChangedToNull )
                projthreshold.setValue("FromDateExpression",
                        Double.toString(CalendarUtil.convertDateToDouble(fromDate)));
        }
        else if ( projthreshold.isFieldChanged(ProjectThresholdDef.ID_FromDateExpression) )
        {
            sDateExp = projthreshold.getFromDateExpression();
            try
            {
                // Expressions are uppercased before parsing so that codes and unit letters match.
                // A null expression is passed through and resolves to a null date.
                if ( sDateExp != null )
                {
                    sDateExp = sDateExp.toUpperCase();
                    projthreshold.setFromDateExpression(sDateExp);
                }
                fromDate = getDateFromExpression(transaction,projId, sDateExp,false);
                bFromDateChangedToNull = fromDate == null;
            }
            catch (Exception ex)
            {
                // Parse and lookup failures are rethrown as a field error on FromDateExpression,
                // with the original exception kept as the cause.
                BOFieldException bofe = new BOFieldException("FromDateExpression",ex.getMessage());
                bofe.initCause(ex);
                throw bofe;
            }
        }

        if ( projthreshold.isFieldChanged(ProjectThresholdDef.ID_ToDate) )
        {
            toDate = projthreshold.getToDate();
            projthreshold.setToDateExpression("");
            bToDateChangedToNull = toDate == null;
            if ( !bToDateChangedToNull )
                projthreshold.setValue("ToDateExpression",
                        Double.toString(CalendarUtil.convertDateToDouble(toDate)));
        }
        else if ( projthreshold.isFieldChanged(ProjectThresholdDef.ID_ToDateExpression) )
        {
            sDateExp = projthreshold.getToDateExpression();
            try
            {
                if ( sDateExp != null )
                {
                    sDateExp = sDateExp.toUpperCase();
                    projthreshold.setToDateExpression(sDateExp);
                }
                toDate = getDateFromExpression(transaction,projId, sDateExp,false);
                bFromDateChangedToNull = toDate == null;
            }
            catch (Exception ex)
            {
                // As on the from side, any failure is reported against ToDateExpression.
                BOFieldException bofe = new BOFieldException("ToDateExpression", ex.getMessage());
                bofe.initCause(ex);
                throw bofe;
            }
        }

        // The order check runs only when at least one side got a new date and neither side was
        // cleared to null. The missing side is resolved from its stored expression, and numeric
        // strings are accepted.
        if ( !bToDateChangedToNull && !bFromDateChangedToNull
          && (toDate != null || fromDate != null) )
        {
            if ( toDate == null )
            {
                sDateExp = (String)projthreshold.getOriginalValue(ProjectThresholdDef.ID_ToDateExpression);
                toDate = getDateFromExpression(transaction,projId, sDateExp,true);
            }
            else if ( fromDate == null )
            {
                sDateExp = (String)projthreshold.getOriginalValue(ProjectThresholdDef.ID_FromDateExpression);
                fromDate = getDateFromExpression(transaction, projId, sDateExp, true);
            }

            if ( toDate != null && fromDate != null )
            {
                // Example: if the from side resolves to day 10 of a month and the to side to day
                // 1, this throws and the update fails. Equal dates pass.
                if ( fromDate.after(toDate) )
                {
                        throw new PhoenixException("ToDate can not be earlier than FromDate.");
                }
            }
        }

        return null;
    }

    @Override
    protected BOFieldException performFieldValidationRow(BusinessObject object, boolean isChild, BOFieldException fieldError) throws PhoenixException {
        // Errors are collected into one BOFieldException chain, starting from the base class
        // result and the WBS/project id consistency check, and are returned rather than thrown.
        BOFieldException parentErr = super.performFieldValidationRow(object, isChild, fieldError);
        ProjectThreshold projectThreshold = (ProjectThreshold)object;
        parentErr = this.engineUtils.validateWbsIdProjId(getPTransaction(), object,
                ProjectThresholdDef.ID_ProjectId, ProjectThresholdDef.ID_WbsId, parentErr);

        // The duplicate and detail-level checks below run only when one of their inputs changed.
        if ( projectThreshold.isFieldChanged(ProjectThresholdDef.ID_DetailToMonitor)
          || projectThreshold.isFieldChanged(ProjectThresholdDef.ID_LowerThreshold)
          || projectThreshold.isFieldChanged(ProjectThresholdDef.ID_UpperThreshold)
          || projectThreshold.isFieldChanged(ProjectThresholdDef.ID_ThresholdParameterId)
          || projectThreshold.isFieldChanged(ProjectThresholdDef.ID_WbsId)
          || projectThreshold.isFieldChanged(ProjectThresholdDef.ID_ProjectId)
           )
        {
            Double dLowerThreshold = null;
            Double dUpperThreshold = null;
            ThresholdMonitorDetail detailToMonitor = null;

            if ( projectThreshold.isFieldChanged(ProjectThresholdDef.ID_LowerThreshold) )
            {
                double dThreshold = projectThreshold.getLowerThreshold();
                // A NaN bound counts as cleared. The field is set to null and the local value
                // stays null, which also skips the duplicate check.
                if (Double.isNaN(dThreshold))
                {
                    projectThreshold.setValue(ProjectThresholdDef.ID_LowerThreshold,null);
                }
                else
                    dLowerThreshold = dThreshold;
            }
            else
            {
                // An unchanged bound comes from the stored row, so the duplicate check compares
                // the complete record.
                dLowerThreshold = (Double)projectThreshold.getOriginalValue(ProjectThresholdDef.ID_LowerThreshold);
            }

            if ( projectThreshold.isFieldChanged(ProjectThresholdDef.ID_UpperThreshold) )
            {
                double dThreshold = projectThreshold.getUpperThreshold();
                if (Double.isNaN(dThreshold))
                {
                    projectThreshold.setValue(ProjectThresholdDef.ID_UpperThreshold,null);
                }
                else
                    dUpperThreshold = dThreshold;
            }
            else
            {
                dUpperThreshold = (Double)projectThreshold.getOriginalValue(ProjectThresholdDef.ID_UpperThreshold);
            }

            ObjectId objId;
            if ( projectThreshold.isFieldChanged(ProjectThresholdDef.ID_ThresholdParameterId) )
            {
                objId = projectThreshold.getThresholdParameterId();
                // Only ThresholdFieldName of the new parameter is loaded. A free-float parameter
                // forces ACTIVITY monitoring and overrides any detail level requested in the same
                // update.
                ThresholdParameter tp = ServerDAOFactory.getInstance().getDAO(ThresholdParameter.class).load(transaction, "ThresholdFieldName",objId);
                if ( ThresholdParameterType.FREE_FLOAT == tp.getThresholdFieldName() )
                {
                    detailToMonitor = ThresholdMonitorDetail.ACTIVITY;
                    projectThreshold.setDetailToMonitor(detailToMonitor);
                }
            }
            else
                objId = (ObjectId)projectThreshold.getOriginalValue(ProjectThresholdDef.ID_ThresholdParameterId);

            // A null value here means no forcing happened, so the requested or stored detail level
            // applies.
            if ( detailToMonitor == null )
            {
                if ( projectThreshold.isFieldChanged(ProjectThresholdDef.ID_DetailToMonitor) )
                {
                    detailToMonitor = projectThreshold.getDetailToMonitor();
                    // Asking for WBS-level monitoring on a free-float parameter adds a field error
                    // on DetailToMonitor instead of throwing.
                    if ( ThresholdMonitorDetail.WBS == detailToMonitor )
                    {
                        ThresholdParameter tp = ServerDAOFactory.getInstance().getDAO(ThresholdParameter.class).load(transaction, "ThresholdFieldName",objId);
                        if ( ThresholdParameterType.FREE_FLOAT == tp.getThresholdFieldName() )
                        {
                            parentErr = BOFieldException.addFieldError(parentErr, "DetailToMonitor", getPTransaction().getStringLocalizer().getLocalString("err.UniqueCheck"));
                        }
                    }
                }
                else
                    detailToMonitor = (ThresholdMonitorDetail)projectThreshold.getOriginalValue(ProjectThresholdDef.ID_DetailToMonitor);
            }

            ObjectId wbsId;
            if ( projectThreshold.isFieldChanged(ProjectThresholdDef.ID_WbsId) )
                wbsId = projectThreshold.getWbsId();
            else
                wbsId = (ObjectId)projectThreshold.getOriginalValue(ProjectThresholdDef.ID_WbsId);

            // All five values must be known. If any one is null, the duplicate search is skipped.
            if ( dUpperThreshold != null && dLowerThreshold != null
              && detailToMonitor != null && objId != null && wbsId != null )
            {
                // Searches for another row, excluded by this row's ThresholdId, that has the same
                // parameter, WBS, detail level and both bounds.
                ProjectThreshold existProjectThreshold[] = ServerDAOFactory.getInstance()
                        .getDAO(ProjectThreshold.class).load(transaction, "ThresholdId",
                        "ThresholdParameterId=" + objId.toString()
                        + " and WbsId=" + wbsId.toString()
                        + " and DetailToMonitor='" + detailToMonitor.toString() + "'"
                        + " and UpperThreshold=" + dUpperThreshold.toString()
                        + " and LowerThreshold=" + dLowerThreshold.toString()
                        + " and ThresholdId !=" + projectThreshold.getObjectId());
                // A match adds one error that names all four fields involved.
                if ( existProjectThreshold != null && existProjectThreshold.length > 0 )
                {
                    parentErr = BOFieldException.addFieldError(parentErr,
                            "DetailToMonitor,ThresholdParameterId,UpperThreshold,LowerThreshold",
                            getPTransaction().getStringLocalizer().getLocalString("err.UniqueCheckThreshold"));
                }
            }
        }
        return parentErr;
    }

	/**
	 * Returns a calendar for the current moment with the time of day zeroed. It is the base for
	 * the CD, CM and CW codes.
	 */
	private static Calendar getTruncatedCalendar()
	{
		Calendar cal = Calendar.getInstance();
        cal.set(Calendar.MILLISECOND, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.HOUR_OF_DAY, 0);
		return cal;
	}

    public static GlobalPreferences getGlobalPreferences(PTransaction pTransaction)
        throws PhoenixException
    {
        // Preferences come from the per-database global cache, keyed by the transaction's database
        // id.
        GlobalCache globalCache = GlobalCacheContainer.getGlobalCache(pTransaction.getDBID());
        return globalCache.getGlobalPreferences(pTransaction);
    }

    public static Date getDateFromExpression(PTransaction pTransaction,ObjectId projId,String sExp,boolean bTryDigtal)
	throws PhoenixException
    {
        // Non-recursive form: a base code whose project date is missing throws instead of
        // returning null.
        return getDateFromExpression(pTransaction,projId,sExp,bTryDigtal,false);
    }

	public static Date getDateFromExpression(PTransaction transaction,ObjectId projId,String sExp,boolean bTryDigtal, boolean recursive)
	throws PhoenixException
	{
		// A null or blank expression resolves to null, which callers treat as "no date".
		if ( sExp == null || sExp.trim().length() == 0 )
			return null;

        // With bTryDigtal set, a plain number such as the form stored by performBizRule is
        // converted directly. Otherwise it falls through to expression parsing.
        if ( bTryDigtal )
        {
            try
            {
                return CalendarUtil.convertDoubleToDate(Double.parseDouble(sExp));
            }
            catch (NumberFormatException nfe)
            {
                //Ignore this exception. We will check this expression later on.
            }
        }

        sExp = sExp.trim();
		sExp = sExp.toUpperCase();
		// Fewer than two characters cannot hold a base code.
		if ( sExp.length() < 2 )
			throw new PhoenixException("Invalid format:The format of the date expression should be [PS|PF|DD|CD|CW|CM][[+|-][Integer][TimeUnit"
                                       + "]], where the TimeUnit is from the GlobalPreferences business object.");
		String sTwoLetter = sExp.substring(0,2);
		Date dateBase = null;
        GlobalPreferences globalPreferences = null;
		// The first two characters pick the base date. Any code not handled below reaches the
		// final else and throws.
		ThresholdTimeWindowType thresholdTimeWindowType = ThresholdTimeWindowType.getThresholdTimeWindowType(sTwoLetter);
		if (  ThresholdTimeWindowType.CURRENT_DATE == thresholdTimeWindowType )
		{
			dateBase = getTruncatedCalendar().getTime();
		}
		else if (  ThresholdTimeWindowType.CURRENT_MONTH == thresholdTimeWindowType )
		{
			Calendar cal = getTruncatedCalendar();
            cal.set(Calendar.DATE, 1);
            dateBase = cal.getTime();
        }
		else if (  ThresholdTimeWindowType.CURRENT_WEEK == thresholdTimeWindowType )
		{
			// Moves back to the configured week start. Example: week start 2 and today 4 give -2,
			// so it moves back two days. Week start 6 and today 2 give 4, which becomes -3, so it
			// lands in the previous week.
			Calendar cal = getTruncatedCalendar();
            globalPreferences = getGlobalPreferences(transaction);
            int weekStartDay = globalPreferences.getWeekStartDay();
            int currentWeek = cal.get(Calendar.DAY_OF_WEEK) ;
            int start = weekStartDay - currentWeek ;
            if (start > 0)
            	start -= 7;
            cal.add(Calendar.DAY_OF_YEAR, start);
            dateBase = cal.getTime();
        }
		else if (  ThresholdTimeWindowType.EARLIEST_DATA_DATE == thresholdTimeWindowType )
		{
			// Uses the data date of the first WBS row returned for the project. With recursive
			// set, a missing date leaves dateBase null instead of throwing.
			Projwbs []projwbsa = ServerDAOFactory.getInstance().getDAO(Projwbs.class).load(transaction, "ProjectDataDate", "ProjectProjectId=" + projId);
			if ( projwbsa != null && projwbsa.length > 0 )
			{
				dateBase = projwbsa[0].getProjectDataDate();
			}
			if ( dateBase == null && !recursive)
				throw new PhoenixException("Can not calculate the date with the DataDate of the associated project");
		}
		else if (  ThresholdTimeWindowType.EARLIEST_PROJECT_START == thresholdTimeWindowType )
		{
			// Start and finish dates are read only from rows matching the project and the flag and
			// original-id filters.
			Projwbs projwbsa[] = ServerDAOFactory.getInstance().getDAO(Projwbs.class).load(transaction, "StartDate", "ProjectProjectId=" + projId + " and " + "ProjectFlag = 'Y' and ProjectProjectFlag = 'Y' and ProjectOriginalId is null ");
			if ( projwbsa != null && projwbsa.length > 0 )
			{
				dateBase = projwbsa[0].getStartDate();
			}
			if ( dateBase == null && !recursive)
				throw new PhoenixException("Can not calculate the date with the StartDate of the associated project");
		}
		else if (  ThresholdTimeWindowType.LATEST_PROJECT_FINISH == thresholdTimeWindowType )
		{
			Projwbs []projwbsa = ServerDAOFactory.getInstance().getDAO(Projwbs.class).load(transaction, "FinishDate", "ProjectProjectId=" + projId + " and " + "ProjectFlag = 'Y' and ProjectProjectFlag = 'Y' and ProjectOriginalId is null ");
			if ( projwbsa != null && projwbsa.length > 0 )
			{
				dateBase = projwbsa[0].getFinishDate();
			}
			if ( dateBase == null && !recursive)
				throw new PhoenixException("Can not calculate the date with the FinishDate of the associated project");
		}
		else
		{
			throw new PhoenixException("Invalid expression format:The format of the date expression should be [PS|PF|DD|CD|CW|CM][[+|-][Integer][TimeUnit"
                                       + "]], where the TimeUnit is from the GlobalPreferences business object.");
		}

		// A bare code returns its base date, which can be null in recursive mode.
		if ( sExp.length() == 2 )
			return dateBase;

		// An offset needs a sign, at least one digit and a unit letter, so the shortest valid form
		// is five characters.
		if ( sExp.length() < 5 )
			throw new PhoenixException("Invalid expression format:The format of the date expression should be [PS|PF|DD|CD|CW|CM][[+|-][Integer][TimeUnit"
                                       + "]], where the TimeUnit is from the GlobalPreferences business object.");

		// This check comes after the format checks, so a malformed offset still throws when the
		// base date is missing.
		if ( dateBase == null )
			return null;
		Calendar cal = Calendar.getInstance();
		cal.setTime(dateBase);

		//Resolve the operator: +/-
		String s = sExp.substring(2);
		char ch1 = s.charAt(0);
		char ch2 = 0;
		if ( ch1 != '+' && ch1 != '-' )
		{
			throw new PhoenixException("Invalid operator");
		}

		//Resolve the time unit
		ch2 = s.charAt(s.length()-1);
		// Example: "PS+10X" leaves s as "+10X", ch2 as 'X' and s as "10", so i is 10. Whether 'X'
		// is valid depends on the preferences.
		s = s.substring(1, s.length()-1);
		int i = 0;
		try
		{
			i = Integer.parseInt(s);
		}
		catch (Exception ex)
		{
			throw new PhoenixException("Invalid integer", ex);
		}

        if ( globalPreferences == null )
		    globalPreferences = getGlobalPreferences(transaction);
		// Unit letters are compared by the uppercased first character of each preference. If two
		// preferences share a letter, the first matching branch wins, in the order hour, day,
		// week, month, year.
		char hourUnit = globalPreferences.getHourChar().toUpperCase().charAt(0);
		char dayUnit = globalPreferences.getDayChar().toUpperCase().charAt(0);
		char weekUnit = globalPreferences.getWeekChar().toUpperCase().charAt(0);
		char monthUnit = globalPreferences.getMonthChar().toUpperCase().charAt(0);
		char yearUnit = globalPreferences.getYearChar().toUpperCase().charAt(0);

		//Resolve the resulting date.
		if ( ch1 == '-' )
		{
			i = -i;
		}

		if ( hourUnit == ch2 )
		{
			cal.add(Calendar.HOUR_OF_DAY, i);
		}
		else if ( dayUnit == ch2 )
		{
			cal.add(Calendar.DAY_OF_YEAR, i);
		}
		else if ( weekUnit == ch2 )
		{
			// A week is added as seven days.
			cal.add(Calendar.DAY_OF_YEAR, i*7);
		}
		else if ( monthUnit == ch2 )
		{
			// Calendar.add clamps to the last valid day, so adding one month to the 31st of a
			// month lands on the last day of a shorter month.
			cal.add(Calendar.MONTH, i);
		}
		else if ( yearUnit == ch2 )
		{
			cal.add(Calendar.YEAR, i);
		}
		else
		{
			throw new PhoenixException("Invalid time unit");
		}

		return cal.getTime();
	}

    // Sanity check on the dates.
    // just to set up projectthreshold start date before end date
    @Override
    protected void prepareRowValidation(BusinessObject bo) throws PhoenixException
    {
        // Resolves expressions leniently before validation. A failed or unresolvable expression
        // has its change reset, and a from date after the to date moves the to date forward
        // instead of raising an error.
        ProjectThreshold projthreshold = (ProjectThreshold)bo;
        Date fromDate = null;
        Date toDate = null;
        String sDateExp = null;
        ObjectId projId = null;
        
        if ( projthreshold.isFieldChanged(ProjectThresholdDef.ID_ProjectId) )
            projId = projthreshold.getProjectId();
        else
            projId = (ObjectId)projthreshold.getOriginalValue(ProjectThresholdDef.ID_ProjectId);

        if ( projthreshold.isFieldChanged(ProjectThresholdDef.ID_FromDateExpression) )
        {
            sDateExp = projthreshold.getFromDateExpression();
            if ( sDateExp != null )
            {
                sDateExp = sDateExp.toUpperCase();
                Date tmpDate = null;
                try 
                {
                	// Recursive mode, together with the swallowed exception, means any failure
                	// leaves tmpDate null, which resets the expression change.
                	tmpDate = getDateFromExpression(transaction,projId, sDateExp,false,true);
            	}
                catch (PhoenixException pe){};
                
                if ( tmpDate == null)
                {
                	projthreshold.resetField(ProjectThresholdDef.ID_FromDateExpression);
            	}
                else
                {
                	// A resolved expression wins over a from date typed in the same update: the
                	// typed change is reset.
                	projthreshold.resetField(ProjectThresholdDef.ID_FromDate);
                	fromDate = tmpDate;
            	}
        	}
        }         
        // The typed date is used only when no expression resolved.
        if(fromDate==null && projthreshold.isFieldChanged(ProjectThresholdDef.ID_FromDate))
        	fromDate = projthreshold.getFromDate();  	
      	
        if ( projthreshold.isFieldChanged(ProjectThresholdDef.ID_ToDateExpression) )
        {
            sDateExp = projthreshold.getToDateExpression();
            if ( sDateExp != null )
            {
                sDateExp = sDateExp.toUpperCase();
                Date tmpDate = null;
                try
            	{
            		tmpDate = getDateFromExpression(transaction,projId, sDateExp,false,true);
            	}
            	catch (PhoenixException pe){};
            	   
            	if ( tmpDate == null)
            		projthreshold.resetField(ProjectThresholdDef.ID_ToDateExpression);
            	else 
            	{
                	projthreshold.resetField(ProjectThresholdDef.ID_ToDate);
                	toDate = tmpDate;
               	}
            }
        }
        if(toDate==null && projthreshold.isFieldChanged(ProjectThresholdDef.ID_ToDate))
        	toDate = projthreshold.getToDate();
        
        if ( fromDate != null || toDate != null) 
        {
            try
            {
	            if ( toDate == null )
	            {
	                sDateExp = (String)projthreshold.getOriginalValue(ProjectThresholdDef.ID_ToDateExpression);
	                // The stored expression may hold the numeric form written by performBizRule,
	                // so numeric parsing is allowed here.
	                toDate = getDateFromExpression(transaction,projId, sDateExp,true,true);
	            }
	            if ( fromDate == null )
	            {
	                sDateExp = (String)projthreshold.getOriginalValue(ProjectThresholdDef.ID_FromDateExpression);
	                fromDate = getDateFromExpression(transaction, projId, sDateExp, true,true);
	            }	            
            }
            catch (Exception ex)
            {
            	//ignore, the other date simply stays unknown
            }
            // Example: a from date on day 10 and a to date on day 1 set the to date to day 10. The
            // to-expression change is reset so that it does not compete with the adjusted date.
            if ( fromDate != null && toDate != null && fromDate.after(toDate) )
            {
                projthreshold.setToDate(new java.sql.Date(fromDate.getTime()));
                projthreshold.resetField(ProjectThresholdDef.ID_ToDateExpression);
            }
        }
        
    }
}
