package com.pelsavia.common.value;

import com.pelsavia.common.util.EncodingUtil;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * Search template combines search <code>Criterion</code> objects and a search
 * mode (match all or match any) to allow resource search for available
 * resources in a project.
 * 
 * @see com.pelsavia.common.value.Criterion
 */
public class SearchTemplate implements Serializable
{
    // --- Data members
    /** The serial version UID **/
	private static final long serialVersionUID = -4400305405821764478L;

	/** Search template name or null if not saved. */
    private String m_name;

    /** Search template ID or &#60; zero if not saved. */
    private int m_id = -1;

    /** Search criteria. */
    private List<Criterion> m_criteria = new Vector<Criterion>();

    /** Match all (true) or match any (false) matching of criteria. */
    private boolean m_matchAll;

    /** Sort results. */
    private boolean m_sortResults;

    /** Show over-allocated resources. */
    private boolean m_showOverAllocRsrcs;

    /** Activity dates (true) or custom dates (false). */
    private boolean m_activityDates;

    /** Start date (if <code>m_activityDates</code> is false). */
    private String m_startDate;

    /** End date (if <code>m_activityDates</code> is false). */
    private String m_finishDate;
    
    /**
     * Written to XML and compared in equals, but absent from hashCode.
     */
    private boolean m_showLaborOnly = false;
    
    /**
     * Free text; null is allowed and is treated as a distinct value by equals.
     */
    private String m_requestedUnits;

    /**
     * Get count of <code>Criterion</code> objects included in this template.
     * 
     * @return count of <code>Criterion</code> objects included in this template
     */
    public int getCriteriaCount ()
    {
        return m_criteria.size();
    }

    /**
     * Get <code>Iterator</code> instance for <code>Criterion</code> objects.
     *
     * @return Iterator for <code>Criterion</code> objects.
     */
    public Iterator<Criterion> getCriteria ()
    {
        // The iterator is over the live list, so removing through it changes this template.
        return m_criteria.iterator();
    }

    /** copies the criteria to array of elements */
    public Criterion [] criteriaToArray ()
    {
        // Presizing the array lets toArray fill it directly; an empty template yields a
        // zero-length array.
        return m_criteria.toArray(new Criterion[m_criteria.size()]);
    }

    /**
     * Get template name.
     *
     * @return Template name (or null if not persisted).
     */
    public String getName ()
    {
        return m_name;
    }

    /**
     * Get template ID.
     *
     * @return Template ID (or &#60; 0 if not persisted).
     */
    public int getID ()
    {
        return m_id;
    }

    /**
     * Get match all (true) or match any (false) mode.
     *
     * @return Match all (true) or match any (false) mode.
     */
    public boolean isMatchAll ()
    {
        return m_matchAll;
    }

    /**
     * Get sort results parameter.
     *
     * @return Whether or not to sort results.
     */
    public boolean isSortResults ()
    {
        return m_sortResults;
    }
    /**
     * Get activity dates (true) or custom dates (false).
     *
     * @return Activity dates (true) or custom dates (false).
     */
    public boolean isActivityDates ()
    {
        return m_activityDates;
    }

    /**
     * Get show over-allocated resources parameter.
     *
     * @return Whether or not to show over-allocated resources.
     */
    public boolean isShowOverAllocRsrcs ()
    {
        return m_showOverAllocRsrcs;
    }

    /**
     * Get start date or null if custom dates aren't used.
     *
     * @return Start date or null if custom dates aren't used.
     */
    public String getStartDate ()
    {
        return m_startDate;
    }

    /**
     * Get finish date or null if custom dates aren't used.
     *
     * @return Finish date or null if custom dates aren't used.
     */
    public String getFinishDate ()
    {
        return m_finishDate;
    }

    /**
     * Set template name.
     *
     * @param name Template name (or null if not persisted)
     */
    public void setName (String name)
    {
        m_name = name;
    }

    /**
     * Set template ID.
     *
     * @param id Template ID (or &#60; 0 if not persisted)
     */
    public void setID (int id)
    {
        m_id = id;
    }

    /**
     * Set match all (true) or match any (false) mode.
     *
     * @param val Match all (true) or match any (false) mode.
     */
    public void setMatchAll (boolean val)
    {
        m_matchAll = val;
    }

    /**
     * Set sort results (true) or not (false).
     *
     * @param val Sort results (true) or not (false).
     */
    public void setSortResults (boolean val)
    {
        m_sortResults = val;
    }

    /**
     * Set show over-allocated resources (true) or not (false).
     *
     * @param val Show over-allocated resources (true) or not (false).
     */
    public void setShowOverAllocRsrcs (boolean val)
    {
        m_showOverAllocRsrcs = val;
    }

    /**
     * Set activity dates (true) or not (false).
     *
     * @param val Activity dates (true) or not (false).
     */
    public void setActivityDates (boolean val)
    {
        m_activityDates = val;
    }

    /**
     * Set start date.
     *
     * @param date Start date.
     */
    public void setStartDate (String date)
    {
        m_startDate = date;
    }

    /**
     * Set finish date.
     *
     * @param date Finish date.
     */
    public void setFinishDate (String date)
    {
        m_finishDate = date;
    }

    /**
     * Add criterion.
     *
     * @param colName Column name
     * @param colLabel Column label
     * @param value Value
     * @param valueLabel Value label
     * @param proficiency Proficiency indicator
     */
    public void addCriterion (String colName,
                              String colLabel,
                              String value,
                              String valueLabel,
                              int proficiency)
    {
        // Duplicates are not checked; adding the same criterion twice keeps both, and order is
        // kept.
        m_criteria.add(new Criterion(colName,
                                     colLabel,
                                     value,
                                     valueLabel,
                                     proficiency));
    }

    /**
     * Add <code>Criterion</code> object.
     *
     * @param obj <code>Criterion</code> object
     */
    public void addCriterion (Criterion obj)
    {
        m_criteria.add(obj);
    }

    /**
     * Get XML representation of this template.
     *
     * @param withHeader Include XML header (true or false).
     * @return XML representation of this template.
     */
    public String toXML (boolean withHeader)
    {
        StringBuilder buffer = new StringBuilder(100);

        if (withHeader)
        {
            buffer.append("<?xml version=\"1.0\" ?>\n");
        }
        
        buffer.append("<rsrc-req");

        // The id attribute is written only when a name is set, so an unnamed template loses its ID
        // in the XML even if it is zero or more.
        if (m_name != null)
        {
            buffer.append(" name=\"").
                append(EncodingUtil.encodeHTML(m_name)).
                append("\" id=\"").
                append(m_id).
                append("\">\n");
        }
        else
        {
            buffer.append(">\n");
        }

        buffer.append("<options match=\"").
            append(m_matchAll ? "All" : "Any").
            append("\" />\n");

        // Booleans are written as "true" or "false"; the dates are passed to encodeHTML even when
        // they are null.
        buffer.append("<avail-opts sort-results=\"").
            append(m_sortResults).
            append("\" show-over-alloc-rsrcs=\"").
            append(m_showOverAllocRsrcs).
            append("\" activity-dates=\"").
            append(m_activityDates).
            append("\" start=\"").
            append(EncodingUtil.encodeHTML(m_startDate)).
            append("\" end=\"").
            append(EncodingUtil.encodeHTML(m_finishDate)).
            append("\" />\n");
        
        // The attribute name is spelled "show-labor-ony"; any reader of this XML must expect that
        // exact spelling.
        buffer.append("<other-opts show-labor-ony=\"")
        .append(m_showLaborOnly)
        .append("\" requested-units=\"")
        .append(EncodingUtil.encodeHTML(m_requestedUnits))
        .append("\" />\n");

        for (Criterion criterion : m_criteria)
        {
            buffer.append("<criterion col-name=\"").
                append(EncodingUtil.encodeHTML(criterion.getColumnName())).
                append("\" value=\"").
                append(EncodingUtil.encodeHTML(criterion.getValue())).
                append("\" ");

            // A proficiency of zero is left out of the XML, so zero and an absent proficiency read
            // back the same way.
            if (criterion.getProficiency() != 0)
            {
                buffer.append("proficiency=\"").
                    append(criterion.getProficiency()).
                    append("\" ");
            }

            // Each criterion element carries a double space before "/>" because the previous
            // append already ends with a space.
            buffer.append(" />\n");
        }

        buffer.append("</rsrc-req>\n");

        return buffer.toString();
    }

    @Override
    public int hashCode()
    {
        // Uses only count, ID and name, a subset of the fields equals compares, so templates that
        // are equal always share a hash. Example: 2 criteria, ID 1 gives 2*29 + 1*17 = 75 before
        // the name is XORed in.
        int hc = getCriteriaCount() * 29 + getID() * 17;

        String name = getName();
        if (name != null)
            hc = hc ^ name.hashCode();

        return hc;
    }

    @Override
    public boolean equals (Object newtemplate)
    {
        if (!(newtemplate instanceof SearchTemplate))
            return false;
        SearchTemplate newObject = (SearchTemplate) newtemplate;
        
        if (getCriteriaCount() != newObject.getCriteriaCount())
            return false;
        if (getID() != newObject.getID())
            return false;
        // The name is compared only when this template has one; a null name here matches any name
        // on the other side, so equals is not symmetric for names.
        if (getName() != null)
            if (!getName().equals(newObject.getName()))
                return false;
        // Null and non-null dates are unequal; two nulls are equal.
        if (getStartDate() == null && newObject.getStartDate() != null ||
            getStartDate() != null && newObject.getStartDate() == null)
            return false;
        if (getStartDate() != null && newObject.getStartDate() != null)
            if (!getStartDate().equals(newObject.getStartDate()))
                return false;
        if (getFinishDate() == null && newObject.getFinishDate() != null ||
            getFinishDate() != null && newObject.getFinishDate() == null)
            return false;
        if (getFinishDate() != null && newObject.getFinishDate() != null)
            if (!getFinishDate().equals(newObject.getFinishDate()))
                return false;
        if (isMatchAll() != newObject.isMatchAll())
            return false;
        if (isActivityDates() != newObject.isActivityDates())
            return false;
        if (isShowOverAllocRsrcs() != newObject.isShowOverAllocRsrcs())
            return false;
        if (isSortResults() != newObject.isSortResults())
            return false;
        if (isShowLaborOnly() != newObject.isShowLaborOnly())
            return false;
        if (getRequestedUnits() == null && newObject.getRequestedUnits() != null ||
            getRequestedUnits() != null && newObject.getRequestedUnits() == null)
            return false;
        if (getRequestedUnits() != null && newObject.getRequestedUnits() != null)
            if (!getRequestedUnits().equals(newObject.getRequestedUnits()))
                return false;
        
        // Criteria are compared in order, so the same criteria added in a different order make
        // templates unequal.
        Iterator<Criterion> list = getCriteria();
        Iterator<Criterion> objectList = newObject.getCriteria();
        
        // Only this side's iterator is checked; this is safe because the counts were already found
        // equal above.
        while (list.hasNext())
            if (!list.next().equals(objectList.next()))
                return false;
            
        return true;
    }

    public boolean isShowLaborOnly() {
        return m_showLaborOnly;
    }

    public void setShowLaborOnly(boolean laborOnly) {
        this.m_showLaborOnly = laborOnly;
    }

    public String getRequestedUnits() {
        return m_requestedUnits;
    }

    public void setRequestedUnits(String units) {
        this.m_requestedUnits = units;
    }
}
