package com.pelsavia.integration.common.value;

import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.Unit;
import com.pelsavia.integration.client.bo.enm.CriterionType;
import com.pelsavia.integration.client.bo.enm.Proficiency;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 *
 * This class represents a resource request.
 *
 */
public class ResourceRequest implements Serializable
{

	/**
	 * Dates are formatted using this format
	 */

	private static String m_datePattern        = "MM/dd/yyyy HH:mm:ss";
	private static SimpleDateFormat m_dateFormatter   = new SimpleDateFormat(m_datePattern);


	/**
	 * Resource Request Properties
	 */
	private String                  m_name;
	/**
	 * Stays -1 until setSequenceNumber is called. Both equals and hashCode include it.
	 */
	private int                     m_sequenceNumber   = -1;
	/**
	 * Keeps insertion order and duplicates. Because equals compares criteria position by position,
	 * the same criteria added in a different order make two requests unequal.
	 */
	private List<ResourceRequestCriterion> m_criteria         = new Vector<ResourceRequestCriterion>();
	private boolean                 m_matchAllCriteria;
	private boolean                 m_sortResultsByAvailability;
	private boolean                 m_showOverallocatedResources;
	private boolean                 m_useActivityDates;
	private Date                    m_startDate;
	private Date                    m_finishDate;
	private boolean                 m_showOnlyLaborResources = false;
	private Unit                    m_requestedUnits;

    /**
     *
     * @return the number of criteria
     */

	public int getCriteriaCount()
	{
		return m_criteria.size();
	}

    /**
     *
     * @return an iterator of the criteria
     */

	public Iterator<ResourceRequestCriterion> getCriteria()
	{
		// The iterator runs over the live list, so calling its remove() changes this request.
		return m_criteria.iterator();
	}

    /**
     *
     * @return the criteria as an array
     */

	public ResourceRequestCriterion[] criteriaToArray()
	{
		// The array is new, but its elements are the same criterion objects held here.
		return m_criteria.toArray(new ResourceRequestCriterion[m_criteria.size()]);
	}

    /**
     *
     * @return the name of the request
     */

	public String getName()
	{
		return m_name;
	}

    /**
     *
     * @param name the name for the request
     */

	public void setName(String name)
	{
		m_name = name;
	}

    /**
     *
     * @return the sequence number of the request
     */

	public int getSequenceNumber()
	{
		return m_sequenceNumber;
	}

    /**
     *
     * @param val the sequence number of the request
     */

	public void setSequenceNumber(int val)
	{
		m_sequenceNumber = val;
	}

    /**
     *
     * @return true if match all criteria
     */

	public boolean isMatchAllCriteria()
	{
		return m_matchAllCriteria;
	}

    /**
     *
     * @param val set to true to match all criteria
     */

	public void setMatchAllCriteria(boolean val)
	{
		m_matchAllCriteria = val;
	}

	public boolean isSortResultsByAvailability()
	{
		return m_sortResultsByAvailability;
	}

	public void setSortResultsByAvailability(boolean val)
	{
		m_sortResultsByAvailability = val;
	}

    /**
     *
     * @return true to use activity dates
     */

	public boolean isUseActivityDates()
	{
		return m_useActivityDates;
	}

    /**
     *
     * @param val true to use activity dates
     */

	public void setUseActivityDates(boolean val)
	{
		m_useActivityDates = val;
	}

    /**
     *
     * @return flag for Show Overallocated Resources
     */

	public boolean isShowOverallocatedResources()
	{
		return m_showOverallocatedResources;
	}

    /**
     *
     * @param val flag for Show Overallocated Resources
     */

	public void setShowOverallocatedResources(boolean val)
	{
		m_showOverallocatedResources = val;
	}

    /**
     *
     * @return the search start date
     */

	public Date getStartDate()
	{
		return m_startDate;
	}

    /**
     *
     * @param date the search start date
     */

	public void setStartDate(Date date)
	{
		m_startDate = date;
	}

    /**
     *
     * @return the search end date
     */

	public Date getFinishDate()
	{
		return m_finishDate;
	}

    /**
     *
     * @param date the search end date
     */

	public void setFinishDate(Date date)
	{
		m_finishDate = date;
	}

    /**
     *
     * @return the flag indicating to show only labor resources
     */
	public boolean isShowOnlyLaborResources()
	{
		return m_showOnlyLaborResources;
	}
    /**
     *
     * @param val the flag indicating to show only labor resources
     */

	public void setShowOnlyLaborResources(boolean val)
	{
		m_showOnlyLaborResources = val;
	}

    /**
     *
     * @return the requested unit
     */
	public Unit getRequestedUnits()
	{
		return m_requestedUnits;
	}

    /**
     *
     * @param val the requested unit
     */

	public void setRequestedUnits(Unit val)
	{
		m_requestedUnits = val;
	}

    /**
     *
     * @param roleObjectId the ObjectId of the role
     * @param proficiency the Proficiency of the role
     */

	public void addPrimaryRoleCriterion(ObjectId roleObjectId, Proficiency proficiency)
	{
		// Each add appends. Nothing checks for an existing criterion with the same type and id.
		m_criteria.add(new ResourceRequestCriterion(CriterionType.PRIMARYROLE, roleObjectId, proficiency));
	}


    /**
     *
     * @param roleObjectId the ObjectId of the supported role
     * @param proficiency the Proficiency of the supported role
     */
	public void addRoleCriterion(ObjectId roleObjectId, Proficiency proficiency)
	{
		m_criteria.add(new ResourceRequestCriterion(CriterionType.ROLE, roleObjectId, proficiency));
	}

    /**
     *
     * @param rsrcObjectId the ObjectId of the resource
     */

	public void addResourceCriterion(ObjectId rsrcObjectId)
	{
		// Resource and resource-code criteria carry no proficiency, which is stored as -1.
		m_criteria.add(new ResourceRequestCriterion(CriterionType.RESOURCE, rsrcObjectId,null));
	}

    /**
     *
     * @param rsrcCodeObjectId the ObjectId of the resource code
     */

	public void addResourceCodeCriterion(ObjectId rsrcCodeObjectId)
	{
		m_criteria.add(new ResourceRequestCriterion(CriterionType.RESOURCECODE, rsrcCodeObjectId, null));
	}

    /**
     *
     * @param obj the ResourceRequestCriterion object
     */
	public void addCriterion(ResourceRequestCriterion obj)
	{
		m_criteria.add(obj);

	}

	@Override
	public String toString()
	{
		StringBuffer buffer = new StringBuffer();
		buffer.append("SequenceNumber=" + m_sequenceNumber);
		if (m_name != null)
		{
			buffer.append("|name=" + m_name);
		}
		buffer.append("|MatchAllCriteria=" + m_matchAllCriteria);
		buffer.append("|SortResultsByAvailability=" + m_sortResultsByAvailability);
		buffer.append("|ShowOverallocatedResources=" + m_showOverallocatedResources);
		buffer.append("|UseActivityDates=" + m_useActivityDates);
		// Null dates print as empty values. Name and requested units are left out entirely when
		// null.
		String startDate = (m_startDate == null) ? "" : m_dateFormatter.format(m_startDate);
		String finishDate = (m_finishDate == null) ? "" : m_dateFormatter.format(m_finishDate);
		buffer.append("|StartDate=" + startDate);
		buffer.append("|FinishDate=" + finishDate);
		buffer.append("|ShowOnlyLaborResources=" + m_showOnlyLaborResources);
		if (m_requestedUnits != null)
		{
			buffer.append("|RequestedUnits=" + m_requestedUnits);
		}

        // Each criterion appears in list order as
        // "|(Criterion|CriterionType=...|ValueObjectId=...|Proficiency=...)".
        for (ResourceRequestCriterion obj : m_criteria )
        {
            ResourceRequestCriterion criterion = obj;
			buffer.append("|(Criterion");
			buffer.append("|CriterionType=" + criterion.getCriterionType());
			buffer.append("|ValueObjectId=" + criterion.getValueObjectId());
			buffer.append("|Proficiency=" + criterion.getProficiency());
			buffer.append(")");
		}
		return buffer.toString();
	}

	@Override
	public int hashCode()
    {
		// Uses only fields that equals also compares, so equal requests hash alike. Example: 2
		// criteria, sequence number 3 and no name give 2*29 + 17*3 = 109.
		int hc = (getCriteriaCount()*29)+(17*getSequenceNumber());
		String name = getName();
		if(name != null)
		    hc ^= name.hashCode();
		return hc;
	}

	@Override
	public boolean equals( Object newResourceRequest )
    {
		// The instanceof test also rejects null, and a subclass instance can compare equal.
		if(!( newResourceRequest instanceof ResourceRequest) )
		    return false;

		ResourceRequest newObject = (ResourceRequest)newResourceRequest;
		if( getCriteriaCount() != newObject.getCriteriaCount() )
		    return false;

		if( getSequenceNumber() != newObject.getSequenceNumber() )
		    return false;

		if( getName() == null ? newObject.getName() != null : !getName().equals( newObject.getName() ))
		    return false;

		// Two null dates count as equal; one null and one set do not. The same rule applies to the
		// finish date and the requested units.
		if( (getStartDate() == null && newObject.getStartDate() != null)
		    || (getStartDate() != null && newObject.getStartDate() == null ))
            return false;
		if( getStartDate() != null && newObject.getStartDate() != null
		    && !getStartDate().equals( newObject.getStartDate() ))
            return false;

		if( (getFinishDate() == null && newObject.getFinishDate() != null)
		    || (getFinishDate() != null && newObject.getFinishDate() == null ))
            return false;
		if( getFinishDate() != null && newObject.getFinishDate() != null
		    && !getFinishDate().equals( newObject.getFinishDate() ))
            return false;

        if( isMatchAllCriteria() != newObject.isMatchAllCriteria() )
            return false;

        if( isUseActivityDates() != newObject.isUseActivityDates() )
            return false;

        if( isShowOnlyLaborResources() != newObject.isShowOnlyLaborResources() )
            return false;

        if( isSortResultsByAvailability() != newObject.isSortResultsByAvailability() )
            return false;

        if( isShowOverallocatedResources() != newObject.isShowOverallocatedResources() )
            return false;

		if( (getRequestedUnits() == null && newObject.getRequestedUnits() != null)
		    || (getRequestedUnits() != null && newObject.getRequestedUnits() == null ))
            return false;
		if( getRequestedUnits() != null && newObject.getRequestedUnits() != null
		    && !getRequestedUnits().equals( newObject.getRequestedUnits() ))
            return false;

        // criteria counts are equal here, so both iterators run in step
        Iterator<ResourceRequestCriterion> list = getCriteria();
        Iterator objectList = newObject.getCriteria();
        while(list.hasNext())
        {
            if(!list.next().equals(objectList.next()))
                return false;
        }

		return true;
	}

}
