package com.pelsavia.pvapplets.activities.tracelogic;

import com.pelsavia.bo.schema.client.Dependency;
import com.pelsavia.bo.schema.def.DependencyDef;
import com.pelsavia.enm.DependencyType;

import ilog.views.sdm.graphic.IlvGeneralLink;

/**
 * Specification of activity dependency based on the {@link IlvGeneralLink}
 * specification
 * 
 */
public class ActivityLink extends IlvGeneralLink
{
    private static final long serialVersionUID = 5651452306017642571L;

    private Dependency m_dependency;

    /**
     * Initializes a new instance based on the specified dependency
     * 
     * @param dep
     *            dependency
     */
    public ActivityLink(Dependency dep)
    {
        m_dependency = dep;
    }

    /**
     * Returns the dependency type of the dependency this object represents.
     * 
     * @return the dependency type
     */
    public String getDependencyType()
    {
        // If the type cannot be read, FS is reported so drawing can go on with a default.
        try
        {
            return m_dependency.getRawString(DependencyDef.FLD_DependencyType);
        }
        catch (Exception e)
        {
            e.printStackTrace();

            return DependencyType.FINISH_TO_START.toString();
        }
    }

    /**
     * Returns the dependency this object represents.
     * 
     * @return the dependency
     */
    public Dependency getDependency()
    {
        return m_dependency;
    }
}
