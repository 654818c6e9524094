package com.pelsavia.pvapplets.activities.model;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.schema.client.Dependency;
import com.pelsavia.bo.schema.def.DependencyDef;
import com.pelsavia.enm.DependencyType;

import ilog.views.gantt.IlvActivity;
import ilog.views.gantt.IlvConstraint;
import ilog.views.gantt.IlvConstraintType;
import ilog.views.gantt.IlvGanttModel;

/**
 * Constraint impl for ActivitiesApplet
 */
public class ActivitiesConstraint implements IlvConstraint
{
    /**
     * constructor
     *
     * @param dependency the dependency wrapper
     * @param predecessor the predecessor activity
     * @param successor the succesor activity
     */
    public ActivitiesConstraint(Dependency dependency, IlvActivity predecessor,
                                IlvActivity successor)
    {
        m_predecessor = predecessor;
        m_successor = successor;
        // The type is derived from the dependency before it is stored, so an unreadable type falls
        // back to END_START.
        m_type = getConstraintType(dependency);
        m_dependency = dependency;
    }

    /**
     * helper to get the constraint type from a dependency
     *
     * @param dependency the dependency to use
     * @return the constraint type
     */
    public static IlvConstraintType getConstraintType(Dependency dependency)
    {
        try
        {
            // The cast assumes the raw value of the type field is a String; anything else throws
            // and goes to the fallback.
            String type =
                (String)dependency.getRawValue(DependencyDef.FLD_DependencyType);
            return getConstraintType(type);
        }
        catch(Exception e)
        {
            //cant really happen
            e.printStackTrace();
        }
        // Reached only when reading the type failed; finish to start is the default.
        return IlvConstraintType.END_START;
    }

    /**
     * helper to get the constraint type for a string typed enum
     *
     * @param type the string representation of a DependencyType to check
     * @return the constraint type
     */
    public static IlvConstraintType getConstraintType(String type)
    {
        // Unknown or null strings map to END_START, because equals is called on the enum's string,
        // never on the argument.
        IlvConstraintType constraintType = IlvConstraintType.END_START;
        if(DependencyType.FINISH_TO_START.toString().equals(type))
        {
            constraintType = IlvConstraintType.END_START;
        }
        else if(DependencyType.FINISH_TO_FINISH.toString().equals(type))
        {
            constraintType = IlvConstraintType.END_END;
        }
        else if(DependencyType.START_TO_START.toString().equals(type))
        {
            constraintType = IlvConstraintType.START_START;
        }
        else if(DependencyType.START_TO_FINISH.toString().equals(type))
        {
            constraintType = IlvConstraintType.START_END;
        }
        return constraintType;
    }

    /**
     * helper for converting from constraint type to dependency type
     *
     * @param type the constraint type instance
     * @return the string typed enum value
     */
    public static String getDependencyType(IlvConstraintType type)
    {
        // Any type not listed below, including END_START and null, becomes finish to start, the
        // inverse of getConstraintType(String).
        String result = DependencyType.FINISH_TO_START.toString();
        if(type == IlvConstraintType.END_END)
        {
            result = DependencyType.FINISH_TO_FINISH.toString();
        }
        else if(type == IlvConstraintType.START_END)
        {
            result = DependencyType.START_TO_FINISH.toString();
        }
        else if(type == IlvConstraintType.START_START)
        {
            result = DependencyType.START_TO_START.toString();
        }
        return result;
    }

    /**
     * @return the predecessor activity this constraint starts from
     */
    public IlvActivity getFromActivity()
    {
        return m_predecessor;
    }

    /**
     * @return the activity this constraint is taking effect on
     */
    public IlvActivity getToActivity()
    {
        return m_successor;
    }

    /**
     * @return the type of constraint represented
     */
    public IlvConstraintType getType()
    {
        return m_type;
    }

    /**
     * impl method for gantt model internals ILOG calls
     *
     * @param model the gantt object model
     */
    public void setGanttModelImpl(IlvGanttModel model)
    {
        m_ganttModel = model;
    }

    /**
     * The gantt model providing us our info
     *
     * @return the model
     */
    public IlvGanttModel getGanttModel()
    {
        return m_ganttModel;
    }

    /**
     * sets the type
     *
     * @param type the type to set
     */
    public void setType(IlvConstraintType type)
    {
        // The displayed type is set first, so if the dependency rejects the new type the two
        // disagree until the next set.
        m_type = type;
        try
        {
            // Writes the change through to the wrapped dependency so the gantt edit reaches the
            // business object.
            m_dependency.setDependencyType(getDependencyType(type));
        }
        catch(PhoenixException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * the backing bo
     *
     * @return the dependency
     */
    public Dependency getDependency()
    {
        return m_dependency;
    }

    // our predecessor
    private IlvActivity m_predecessor;

    // our successor
    private IlvActivity m_successor;

    // the constraint type of this
    private IlvConstraintType m_type;

    // the gantt model reference
    private IlvGanttModel m_ganttModel;

    // the dependency wrapped
    private Dependency m_dependency;
}
