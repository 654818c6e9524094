package com.pelsavia.pvapplets.activities.tracelogic;

import com.pelsavia.bo.schema.client.Dependency;

import ilog.views.sdm.model.IlvDefaultSDMLink;

/** This class is here to hold the dependency object associated with a link. 
 */
public class PrmSDMLink extends IlvDefaultSDMLink
{
    private static final long serialVersionUID = 7615443219279325952L;
    private Dependency m_dependency;
    /**
     * A link counts as driving until setIsDriving(false) is called.
     */
    private boolean m_drivingPredecessor = true;
    
    public PrmSDMLink(String tag)
    {
        super(tag);
    }
    
    /**
     * Associate an object with the link object.
     * @param dependency dependency object associated with this link object.
     */
    public void setDependency(Dependency dependency)
    {
        m_dependency = dependency;
    }
    
    /**
     * Retrieve the dependency object associated with this link.
     * @return dependency object associated with this link.
     */
    public Dependency getDependency()
    {
        // This is null until setDependency is called.
        return m_dependency;
    }
    
    /**
     * Set if this link is driving or not.
     */
    public void setIsDriving(boolean isDriving)
    {
        m_drivingPredecessor = isDriving;
    }
    
    /**
     * Get if this link is driving.
     */
    public boolean getIsDriving()
    {
        return m_drivingPredecessor;
    }
}
