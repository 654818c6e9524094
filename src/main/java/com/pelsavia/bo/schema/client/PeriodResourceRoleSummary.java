/*
 * Wraps one row of period resource role summary data for a client session, with every field value
 * passed in and out as a String. Both constructors hand the base class the same static definition,
 * PERIODRESOURCEROLESUMMARY_DEF; the first passes a null ObjectId and the second passes the id of
 * an existing row. Setters write fields by literal index through the base class's typed setters:
 * setObjectId for ids, setCost for costs and setUnit for units. Getters read the same fields
 * through the definition's FLD_ constants and format them back into strings. The setters' literal
 * indices must therefore stay in step with the field order in PeriodResourceRoleSummaryDef.
 */
package com.pelsavia.bo.schema.client;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.schema.def.PeriodResourceRoleSummaryDef;
import com.pelsavia.common.value.ObjectId;

import java.io.Serializable;

/**
 * The class PeriodResourceRoleSummary provides the client interface to period resource role summary data.
 *
 */
public class PeriodResourceRoleSummary extends BusinessObject implements Serializable
{
	/**
	 * Constructor.
	 *
	 * @param session the client-server session this object belongs to.
	 * @exception PhoenixException if an error occurs
	 */
    public PeriodResourceRoleSummary(PSessionCommands session) throws PhoenixException
    {
    	// Init using the global static definition object.
        super(session, PeriodResourceRoleSummaryDef.PERIODRESOURCEROLESUMMARY_DEF, null);
    }    

	/**
	 * Constructor.
	 *
	 * @param session the client-server session this object belongs to.
	 * @param objID the ObjectId of the row this object corresponds to.
	 * @exception PhoenixException if an error occurs
	 */
    public PeriodResourceRoleSummary(PSessionCommands session, ObjectId objID) throws PhoenixException
    {
    	// Init using the global static definition object.
        super(session, PeriodResourceRoleSummaryDef.PERIODRESOURCEROLESUMMARY_DEF, objID);
    }

    /**
     * Returns a string representing a comma-delimited list with the specified list of field names plus the names of any fields used by the icon.
     *
     * @param  fieldList A comma-delimited list of field names.
     * @return A comma-delimited list of field names.
     * @exception PhoenixException if an error occurs
     */
    public static String addIconFieldNames(String fieldList) throws PhoenixException
    {
    	// Delegates to the base class's static version with this class's definition, so the
    	// caller's list gains whatever icon fields that definition names. Being static, it needs
    	// no instance or session and can be used to build a field list before any object is
    	// created.
    	return BusinessObject.addIconFieldNames(PeriodResourceRoleSummaryDef.PERIODRESOURCEROLESUMMARY_DEF, fieldList);
    }

	// Setters address fields by their index in the definition.
	public void  setPeriodResourceRoleSummaryId(String id)              throws PhoenixException  { setObjectId  (0,  id); }
	/**
	 * Ids occupy indices 0 through 5 and all go through setObjectId, so the string is stored as an
	 * object id rather than parsed as a cost or unit value.
	 */
	public void  setFinancialPeriodId          (String id)              throws PhoenixException  { setObjectId  (1,  id); }
	/**
	 * The parameter name differs from its neighbours, but the value is handled exactly like the
	 * other id setters.
	 */
	public void  setProjectId                  (String pid)             throws PhoenixException  { setObjectId  (2,  pid); }
	public void  setResourceId                 (String id)              throws PhoenixException  { setObjectId  (3,  id); }
	public void  setRoleId                     (String id)              throws PhoenixException  { setObjectId  (4,  id); }
	public void  setAssignmentSummaryId        (String id)              throws PhoenixException  { setObjectId  (5,  id); }
	/**
	 * Cost and unit setters take raw strings and leave any parsing or checking to setCost and
	 * setUnit in the base class, which can throw PhoenixException.
	 */
	public void  setActualCost                 (String val)             throws PhoenixException  { setCost      (6,  val); }
	public void  setActualOvertimeCost         (String val)             throws PhoenixException  { setCost      (7,  val); }
	/**
	 * Index 8 holds overtime units and index 9 holds actual units, so this stretch does not follow
	 * the cost-then-units order used from index 10 onward; check the definition before assuming a
	 * pattern.
	 */
	public void  setActualOvertimeUnits        (String val)             throws PhoenixException  { setUnit      (8,  val); }
	public void  setActualUnits                (String val)             throws PhoenixException  { setUnit      (9,  val); }
	/**
	 * From here to index 27, each cost setter sits at an even index and its matching units setter
	 * at the next odd index, for example 10 for regular cost and 11 for regular units.
	 */
	public void  setActualRegularCost          (String val)             throws PhoenixException  { setCost      (10, val); }
	public void  setActualRegularUnits         (String val)             throws PhoenixException  { setUnit      (11, val); }
	public void  setRemainingCost              (String val)             throws PhoenixException  { setCost      (12, val); }
	public void  setRemainingUnits             (String val)             throws PhoenixException  { setUnit      (13, val); }
	public void  setRemainingLateCost          (String val)             throws PhoenixException  { setCost      (14, val); }
	public void  setRemainingLateUnits         (String val)             throws PhoenixException  { setUnit      (15, val); }
	/**
	 * The staffed remaining values take indices 16 to 19, with the late pair coming before the
	 * plain pair.
	 */
	public void  setStaffedRemainingLateCost   (String val)             throws PhoenixException  { setCost      (16, val); }
	public void  setStaffedRemainingLateUnits  (String val)             throws PhoenixException  { setUnit      (17, val); }
	public void  setStaffedRemainingCost       (String val)             throws PhoenixException  { setCost      (18, val); }
	public void  setStaffedRemainingUnits      (String val)             throws PhoenixException  { setUnit      (19, val); }
	/**
	 * Planned cost and units at 20 and 21 are each written independently; nothing here derives one
	 * from the other or from the actual values.
	 */
	public void  setPlannedCost                (String val)             throws PhoenixException  { setCost      (20, val); }
	public void  setPlannedUnits               (String val)             throws PhoenixException  { setUnit      (21, val); }
	public void  setAtCompletionCost           (String val)             throws PhoenixException  { setCost      (22, val); }
	public void  setAtCompletionUnits          (String val)             throws PhoenixException  { setUnit      (23, val); }
    /**
     * The unstaffed remaining values take 24 to 27. 27 is the highest index used here, so the
     * index for any new field must come from its position in the definition, not from counting
     * these setters.
     */
    public void  setUnstaffedRemainingLateCost (String val)             throws PhoenixException  { setCost      (24, val); }
    public void  setUnstaffedRemainingLateUnits(String val)             throws PhoenixException  { setUnit      (25, val); }
    public void  setUnstaffedRemainingCost     (String val)             throws PhoenixException  { setCost      (26, val); }
    public void  setUnstaffedRemainingUnits    (String val)             throws PhoenixException  { setUnit      (27, val); }

/**
 * Ids are read back through formatIntAsString, giving the same String form that the id setters
 * accept, so a value read here can be passed straight to the matching setter.
 */
@SuppressWarnings("hiding")
public String  getPeriodResourceRoleSummaryId              () throws PhoenixException {return formatIntAsString (PeriodResourceRoleSummaryDef.FLD_PeriodResourceRoleSummaryId                      ); }
@SuppressWarnings("hiding")
public String  getFinancialPeriodId                        () throws PhoenixException {return formatIntAsString (PeriodResourceRoleSummaryDef.FLD_FinancialPeriodId                                ); }
@SuppressWarnings("hiding")
public String  getProjectId                                () throws PhoenixException {return formatIntAsString (PeriodResourceRoleSummaryDef.FLD_ProjectId                                     ); }
@SuppressWarnings("hiding")
public String  getResourceId                               () throws PhoenixException {return formatIntAsString (PeriodResourceRoleSummaryDef.FLD_ResourceId                                    ); }
@SuppressWarnings("hiding")
public String  getRoleId                                   () throws PhoenixException {return formatIntAsString (PeriodResourceRoleSummaryDef.FLD_RoleId                                        ); }
@SuppressWarnings("hiding")
public String  getAssignmentSummaryId                      () throws PhoenixException {return formatIntAsString (PeriodResourceRoleSummaryDef.FLD_AssignmentSummaryId                           ); }
/**
 * Every cost getter passes false as formatCost's second argument, so all cost fields in this class
 * are formatted the same way.
 */
@SuppressWarnings("hiding")
public String  getActualCost                               () throws PhoenixException {return formatCost        (PeriodResourceRoleSummaryDef.FLD_ActualCost,                 false); }
@SuppressWarnings("hiding")
public String  getActualOvertimeCost                       () throws PhoenixException {return formatCost        (PeriodResourceRoleSummaryDef.FLD_ActualOvertimeCost,         false); }
/**
 * Unit getters use formatUnit with the same false argument, mirroring the cost getters. This keeps
 * units and costs on separate formatting paths, just as setUnit and setCost are separate on the
 * write side.
 */
@SuppressWarnings("hiding")
public String  getActualOvertimeUnits                      () throws PhoenixException {return formatUnit        (PeriodResourceRoleSummaryDef.FLD_ActualOvertimeUnits,        false); }
@SuppressWarnings("hiding")
public String  getActualUnits                              () throws PhoenixException {return formatUnit        (PeriodResourceRoleSummaryDef.FLD_ActualUnits,                false); }
@SuppressWarnings("hiding")
public String  getActualRegularCost                        () throws PhoenixException {return formatCost        (PeriodResourceRoleSummaryDef.FLD_ActualRegularCost,          false); }
@SuppressWarnings("hiding")
public String  getActualRegularUnits                       () throws PhoenixException {return formatUnit        (PeriodResourceRoleSummaryDef.FLD_ActualRegularUnits,         false); }
/**
 * Remaining cost and units are returned as stored. Nothing here recomputes them from actual or
 * planned values, so the strings reflect whatever the row last held.
 */
@SuppressWarnings("hiding")
public String  getRemainingCost                            () throws PhoenixException {return formatCost        (PeriodResourceRoleSummaryDef.FLD_RemainingCost,              false); }
@SuppressWarnings("hiding")
public String  getRemainingUnits                           () throws PhoenixException {return formatUnit        (PeriodResourceRoleSummaryDef.FLD_RemainingUnits,             false); }
@SuppressWarnings("hiding")
public String  getRemainingLateCost                        () throws PhoenixException {return formatCost        (PeriodResourceRoleSummaryDef.FLD_RemainingLateCost,          false); }
@SuppressWarnings("hiding")
public String  getRemainingLateUnits                       () throws PhoenixException {return formatUnit        (PeriodResourceRoleSummaryDef.FLD_RemainingLateUnits,         false); }
/**
 * The staffed remaining getters read the fields written at indices 16 to 19; they return strings
 * even though the underlying values are costs and units.
 */
@SuppressWarnings("hiding")
public String  getStaffedRemainingLateCost                 () throws PhoenixException {return formatCost        (PeriodResourceRoleSummaryDef.FLD_StaffedRemainingLateCost,   false); }
@SuppressWarnings("hiding")
public String  getStaffedRemainingLateUnits                () throws PhoenixException {return formatUnit        (PeriodResourceRoleSummaryDef.FLD_StaffedRemainingLateUnits,  false); }
@SuppressWarnings("hiding")
public String  getStaffedRemainingCost                     () throws PhoenixException {return formatCost        (PeriodResourceRoleSummaryDef.FLD_StaffedRemainingCost,       false); }
@SuppressWarnings("hiding")
public String  getStaffedRemainingUnits                    () throws PhoenixException {return formatUnit        (PeriodResourceRoleSummaryDef.FLD_StaffedRemainingUnits,      false); }
/**
 * Planned values come back through the same cost and unit formatting as the actual and remaining
 * figures, so callers comparing them as strings see one consistent format.
 */
@SuppressWarnings("hiding")
public String  getPlannedCost                              () throws PhoenixException {return formatCost        (PeriodResourceRoleSummaryDef.FLD_PlannedCost,                false); }
@SuppressWarnings("hiding")
public String  getPlannedUnits                             () throws PhoenixException {return formatUnit        (PeriodResourceRoleSummaryDef.FLD_PlannedUnits,               false); }
@SuppressWarnings("hiding")
public String  getAtCompletionCost                         () throws PhoenixException {return formatCost        (PeriodResourceRoleSummaryDef.FLD_AtCompletionCost,           false); }
@SuppressWarnings("hiding")
public String  getAtCompletionUnits                        () throws PhoenixException {return formatUnit        (PeriodResourceRoleSummaryDef.FLD_AtCompletionUnits,          false); }
/**
 * The unstaffed remaining getters read the fields written at indices 24 to 27.
 */
@SuppressWarnings("hiding")
public String  getUnstaffedRemainingLateCost               () throws PhoenixException {return formatCost        (PeriodResourceRoleSummaryDef.FLD_UnstaffedRemainingLateCost, false); }
@SuppressWarnings("hiding")
public String  getUnstaffedRemainingLateUnits              () throws PhoenixException {return formatUnit        (PeriodResourceRoleSummaryDef.FLD_UnstaffedRemainingLateUnits,false); }
@SuppressWarnings("hiding")
public String  getUnstaffedRemainingCost                   () throws PhoenixException {return formatCost        (PeriodResourceRoleSummaryDef.FLD_UnstaffedRemainingCost,      false); }
/**
 * Each getter here carries its own SuppressWarnings annotation, because the annotation covers only
 * the method that follows it; a new getter added below needs its own annotation to get the same
 * effect.
 */
@SuppressWarnings("hiding")
public String  getUnstaffedRemainingUnits                  () throws PhoenixException {return formatUnit        (PeriodResourceRoleSummaryDef.FLD_UnstaffedRemainingUnits,     false); }

}
