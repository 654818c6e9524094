/*
 * Serializable value holding a financial period's id, name, start date and finish date, with
 * value-based equality. equals compares all four fields, while hashCode uses only the id, so equal
 * periods always share a hash. toString puts each field on its own line.
 */
package com.pelsavia.to.common;

import java.io.Serializable;
import java.util.Date;
import java.util.Objects;

public class FinancialPeriodTO implements Serializable
{
    private static final long serialVersionUID = 2521343462719120085L;

    /**
     * Fields are protected, so subclasses and classes in this package can set them without going
     * through the setters.
     */
    protected String id;

    protected String name;

    protected Date startDate;

    protected Date finishDate;

    public String getId()
    {
        return id;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public Date getStartDate()
    {
        return startDate;
    }

    public void setStartDate(Date startDate)
    {
        this.startDate = startDate;
    }

    public Date getFinishDate()
    {
        return finishDate;
    }

    public void setFinishDate(Date finishDate)
    {
        this.finishDate = finishDate;
    }

    @SuppressWarnings("unused")
    @Override
    public boolean equals(Object obj)
    {
        // Null fields on either side compare as equal only to null.
        if (obj instanceof FinancialPeriodTO)
        {
            // Uses instanceof, so an instance of a subclass can equal a plain FinancialPeriodTO;
            // the other object's values are read through its getters, and this object's through
            // its fields.
            FinancialPeriodTO other = (FinancialPeriodTO) obj;
            return (Objects.equals(other.getId(), id) && Objects.equals(other.getName(), name)
                && Objects.equals(other.getStartDate(), startDate) && Objects.equals(other
                .getFinishDate(), finishDate));

        }
        return false;
    }

    @SuppressWarnings("unused")
    @Override
    public int hashCode()
    {
        // A decimal int id hashes to its value, e.g. "42" hashes to 42.
        if (id == null)
        {
            return 0;
        }
        // Integer.parseInt accepts a sign, so "-7" hashes to -7; a value outside int range, such
        // as "9999999999", throws NumberFormatException and falls back to String.hashCode.
        try
        {
            return Integer.parseInt(id);
        }
        catch (NumberFormatException e)
        {
            return id.hashCode();
        }
    }

    @Override
    public String toString()
    {
        String lineSeparator = System.getProperty("line.separator");
        StringBuilder result = new StringBuilder();
        // The text starts with a line separator, null fields print as "null", and dates use
        // Date.toString.
        result.append(lineSeparator);
        result.append("Id: ").append(this.id).append(lineSeparator);
        result.append("Name: ").append(this.name).append(lineSeparator);
        result.append("Start: ").append(this.startDate).append(lineSeparator);
        result.append("End: ").append(this.finishDate).append(lineSeparator);
        return result.toString();
    }
}
