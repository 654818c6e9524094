/*
 * Adapts one Assignment business object to the SummarizedAssignmentFields view of plain doubles.
 * Each getter reads a cost or units value from the assignment and returns its doubleValue, turning
 * a PhoenixException into 0. Each setter wraps the double in Cost or Unit and writes it through
 * setValue under the matching AssignmentDef field key, dropping a PhoenixException. All reads and
 * writes go to the one wrapped assignment, which setAssignment can replace.
 */
package com.pelsavia.summarizer.p7;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.schema.def.AssignmentDef;
import com.pelsavia.bo.schema.server.Assignment;
import com.pelsavia.common.value.Cost;
import com.pelsavia.common.value.Unit;
import com.pelsavia.summarizer.inf.SummarizedAssignmentFields;

public class P7SummarizedAssignmentFields implements SummarizedAssignmentFields
{
	/**
	 * The single object every getter and setter works on. The reference is kept as given, not
	 * copied, so writes through the setters land on the caller's Assignment and are seen by anyone
	 * else holding it.
	 */
	private Assignment assignment;
	

	/**
	 * rollup must not be null: a null here makes every later getter and setter throw
	 * NullPointerException, which the PhoenixException handlers do not catch.
	 */
	public P7SummarizedAssignmentFields(Assignment rollup)
	{
		assignment = rollup;
	}

	
	public Assignment getAssignment()
	{
		return assignment;
	}
	
	/**
	 * Retargets all later reads and writes; values already written to the previous assignment stay
	 * there.
	 */
	public void setAssignment(Assignment assignment)
	{
		this.assignment = assignment;
	}
	
	
	/**
	 * Only PhoenixException is mapped to 0, so a failed read cannot be told apart from a real
	 * zero: an actual cost of 150.25 comes back as 150.25, and a read that throws comes back as
	 * 0.0.
	 */
	public double getActualCost()
	{
		try
		{
			return assignment.getActualCost().doubleValue();
		}
		catch (PhoenixException e)
		{
			return 0;
		}
	}

	public double getActualOvertimeCost()
	{
		try
		{
			return assignment.getActualOvertimeCost().doubleValue();
		}
		catch (PhoenixException e)
		{
			return 0;
		}
	}

	public double getActualOvertimeUnits()
	{
		try
		{
			return assignment.getActualOvertimeUnits().doubleValue();
		}
		catch (PhoenixException e)
		{
			return 0;
		}
	}

	public double getActualRegularCost()
	{
		try
		{
			return assignment.getActualRegularCost().doubleValue();
		}
		catch (PhoenixException e)
		{
			return 0;
		}
	}

	public double getActualRegularUnits()
	{
		try
		{
			return assignment.getActualRegularUnits().doubleValue();
		}
		catch (PhoenixException e)
		{
			return 0;
		}
	}

	public double getActualUnits()
	{
		try
		{
			return assignment.getActualUnits().doubleValue();
		}
		catch (PhoenixException e)
		{
			return 0;
		}
	}

	public double getAtCompletionCost()
	{
		try
		{
			return assignment.getAtCompletionCost().doubleValue();
		}
		catch (PhoenixException e)
		{
			return 0;
		}
	}

	public double getAtCompletionUnits()
	{
		try
		{
			return assignment.getAtCompletionUnits().doubleValue();
		}
		catch (PhoenixException e)
		{
			return 0;
		}
	}

	public double getPlannedCost()
	{
		try
		{
			return assignment.getPlannedCost().doubleValue();
		}
		catch (PhoenixException e)
		{
			return 0;
		}
	}

	public double getPlannedUnits()
	{
		try
		{
			return assignment.getPlannedUnits().doubleValue();
		}
		catch (PhoenixException e)
		{
			return 0;
		}
	}

	public double getRemainingCost()
	{
		try
		{
			return assignment.getRemainingCost().doubleValue();
		}
		catch (PhoenixException e)
		{
			return 0;
		}
	}

	public double getRemainingUnits()
	{
		try
		{
			return assignment.getRemainingUnits().doubleValue();
		}
		catch (PhoenixException e)
		{
			return 0;
		}
	}
	
	/**
	 * Staffed and unstaffed remaining values are separate fields; nothing here checks that they
	 * add up to getRemainingCost.
	 */
	public double getStaffedRemainingCost()
	{
		try
		{
			return assignment.getStaffedRemainingCost().doubleValue();
		}
		catch (PhoenixException e)
		{
			return 0;
		}
	}

	public double getStaffedRemainingUnits()
	{
		try
		{
			return assignment.getStaffedRemainingUnits().doubleValue();
		}
		catch (PhoenixException e)
		{
			return 0;
		}
	}

	public double getUnstaffedRemainingCost()
	{
		try
		{
			return assignment.getUnstaffedRemainingCost().doubleValue();
		}
		catch (PhoenixException e)
		{
			return 0;
		}
	}

	public double getUnstaffedRemainingUnits()
	{
		try
		{
			return assignment.getUnstaffedRemainingUnits().doubleValue();
		}
		catch (PhoenixException e)
		{
			return 0;
		}
	}
	
	
	/**
	 * Builds a new Cost from the double and stores it under FLD_ActualCost; if setValue throws
	 * PhoenixException the failure is dropped and the caller gets no signal.
	 */
	public void setActualCost(double actualCost)
	{
		try
		{
			assignment.setValue(AssignmentDef.FLD_ActualCost, new Cost(actualCost));
		} catch (PhoenixException e)
		{}
	}


	public void setActualOvertimeCost(double actualOvertimeCost)
	{
		try
		{
			assignment.setValue(AssignmentDef.FLD_ActualOvertimeCost, new Cost(actualOvertimeCost));
		} catch (PhoenixException e)
		{}
	}


	/**
	 * Units fields are wrapped in Unit and cost fields in Cost; keep that pairing when adding a
	 * field.
	 */
	public void setActualOvertimeUnits(double actualOvertimeUnits)
	{
		try
		{
			assignment.setValue(AssignmentDef.FLD_ActualOvertimeUnits, new Unit(actualOvertimeUnits));
		} catch (PhoenixException e)
		{}
	}


	public void setActualRegularCost(double actualRegularCost)
	{
		try
		{
			assignment.setValue(AssignmentDef.FLD_ActualRegularCost, new Cost(actualRegularCost));
		} catch (PhoenixException e)
		{}
	}


	public void setActualRegularUnits(double actualRegularUnits)
	{
		try
		{
			assignment.setValue(AssignmentDef.FLD_ActualRegularUnits, new Unit(actualRegularUnits));
		} catch (PhoenixException e)
		{}
	}


	public void setActualUnits(double actualUnits)
	{
		try
		{
			assignment.setValue(AssignmentDef.FLD_ActualUnits, new Unit(actualUnits));
		} catch (PhoenixException e)
		{}
	}


	public void setAtCompletionCost(double atCompletionCost)
	{
		try
		{
			assignment.setValue(AssignmentDef.FLD_AtCompletionCost, new Cost(atCompletionCost));
		} catch (PhoenixException e)
		{}
	}


	public void setAtCompletionUnits(double atCompletionUnits)
	{
		try
		{
			assignment.setValue(AssignmentDef.FLD_AtCompletionUnits, new Unit(atCompletionUnits));
		} catch (PhoenixException e)
		{}
	}


	public void setPlannedCost(double plannedCost)
	{
		try
		{
			assignment.setValue(AssignmentDef.FLD_PlannedCost, new Cost(plannedCost));
		} catch (PhoenixException e)
		{}
	}


	public void setPlannedUnits(double plannedUnits)
	{
		try
		{
			assignment.setValue(AssignmentDef.FLD_PlannedUnits, new Unit(plannedUnits));
		} catch (PhoenixException e)
		{}
	}


	public void setRemainingCost(double remainingCost)
	{
		try
		{
			assignment.setValue(AssignmentDef.FLD_RemainingCost, new Cost(remainingCost));
		} catch (PhoenixException e)
		{}
	}


	public void setRemainingUnits(double remainingUnits)
	{
		try
		{
			assignment.setValue(AssignmentDef.FLD_RemainingUnits, new Unit(remainingUnits));
		} catch (PhoenixException e)
		{}
	}

	
	public void setStaffedRemainingCost(double staffedRemainingCost)
	{
		try
		{
			assignment.setValue(AssignmentDef.FLD_StaffedRemainingCost, new Cost(staffedRemainingCost));
		} catch (PhoenixException e)
		{}
	}


	public void setStaffedRemainingUnits(double staffedRemainingUnits)
	{
		try
		{
			assignment.setValue(AssignmentDef.FLD_StaffedRemainingUnits, new Unit(staffedRemainingUnits));
		} catch (PhoenixException e)
		{}
	}


	public void setUnstaffedRemainingCost(double unstaffedRemainingCost)
	{
		try
		{
			assignment.setValue(AssignmentDef.FLD_UnstaffedRemainingCost, new Cost(unstaffedRemainingCost));
		} catch (PhoenixException e)
		{}
	}


	public void setUnstaffedRemainingUnits(double unstaffedRemainingUnits)
	{
		try
		{
			assignment.setValue(AssignmentDef.FLD_UnstaffedRemainingUnits, new Unit(unstaffedRemainingUnits));
		} catch (PhoenixException e)
		{}
	}

}
