/*
 * Holds one resource request criterion: a type, the object it refers to and a proficiency, with
 * type and proficiency stored as int codes in which -1 means not set. The constructor and setters
 * turn enum values into codes, and the getters turn codes back through the enum lookups. equals
 * and hashCode compare the codes and the object id, so criteria are matched by value.
 */
package com.pelsavia.integration.common.value;

import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.bo.enm.CriterionType;
import com.pelsavia.integration.client.bo.enm.Proficiency;

import java.io.Serializable;

/**
 *
 * This class represents a criterion of a resource request.
 *
 */

public class ResourceRequestCriterion implements Serializable
{

    /**
     * Criterion Properties
     */
    private int      m_type             = -1;
    private ObjectId m_valueObjectId          ;
    private int      m_proficiency      = -1;

    @Override
    public boolean equals (Object object)
    {
        if(object instanceof  ResourceRequestCriterion)
        {
            ResourceRequestCriterion criterion =  ((ResourceRequestCriterion)object);
            if(m_type != criterion.m_type)
                return false;
            if (m_valueObjectId == null ? criterion.m_valueObjectId != null : !m_valueObjectId.equals(criterion.m_valueObjectId))
                return false;
            if (m_proficiency != criterion.m_proficiency)
                return false;
            return true;
        }

        return false;
    }

    @Override
    public int hashCode()
    {
        // Type and proficiency are both shifted by 4, so swapping them gives the same hash: type 2
        // and proficiency 3 with no object id give 32 ^ 48 = 16, and so do type 3 and proficiency
        // 2; with both unset, -16 ^ -16 = 0.
        int hashCode  = m_type << 4;
        if (m_valueObjectId != null)
              hashCode ^= (m_valueObjectId.hashCode() << 1) ;
        hashCode ^= m_proficiency << 4;

        return hashCode;
    }

    /**
     * Default no-args constructor
     *
     */
    public ResourceRequestCriterion()
    {
    }

    /**
     * Constructor.
     *
     * @param type    the criterion type
     * @param valueObjectId    the ObjectId of the value object
     * @param proficiency    the proficiency
     */

    public ResourceRequestCriterion(CriterionType type, ObjectId valueObjectId, Proficiency proficiency)
    {
        m_valueObjectId   = valueObjectId;
        // A null type or proficiency leaves its code at -1.
        if (type != null)
            m_type    = type.intValue();
        if (proficiency != null)
            m_proficiency = proficiency.intValue();
    }

    /**
     *
     * @return the criterion type
     */

    public CriterionType getCriterionType()
    {
        return CriterionType.getCriterionType(m_type);
    }

    /**
     *
     * @return the ObjectId of the value object
     */

    public ObjectId getValueObjectId()
    {
        return m_valueObjectId;
    }

    /**
     *
     * @return the Proficiency
     */

    public Proficiency getProficiency()
    {
        return Proficiency.getProficiency(m_proficiency);
    }

    /**
     *
     * @param type the criterion type
     */

    public void setCriterionType(CriterionType type)
    {
        // Unlike the constructor, this setter calls intValue on its argument directly, so it needs
        // a non-null type.
        m_type = type.intValue();
    }

    /**
     *
     * @param valueObjectId    the ObjectId of the value object
     */

    public void setValueObjectId(ObjectId valueObjectId)
    {
        m_valueObjectId = valueObjectId;
    }

    /**
     *
     * @param proficiency    the proficiency
     */

    public void setProficiency(Proficiency proficiency)
    {
        // Needs a non-null proficiency, for the same reason as setCriterionType.
        m_proficiency   = proficiency.intValue();
    }

    @Override
    public String toString()
    {
        StringBuffer buffer = new StringBuffer();
        buffer.append("CriterionType=" + m_type);
        if (m_valueObjectId != null)
        {
            buffer.append("|ValueObjectId=" + m_valueObjectId);
        }
        // An unset proficiency is left out, while the type is printed as its raw int code, which
        // is -1 when unset.
        if (m_proficiency != -1)
        {
            buffer.append("|Proficiency=" + m_proficiency);
        }
        return buffer.toString();
    }
}
