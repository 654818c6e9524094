package com.pelsavia.common.value;

/**
 * Base Number class. It extends the Java Number class and
 * holds its value as a double.
 * 
 */
public class PrmNumber extends Number implements Comparable<PrmNumber>
{
    /**
     * Changing this breaks deserialization of already serialized instances.
     */
    private static final long serialVersionUID = 9213447278222710850L;

    /**
     * Constructor.
     */
    protected PrmNumber(double value)
    {
        m_value = value;
    }

    /**
     * Constructor. A null number gives a value of 0.
     */
    protected PrmNumber(Number number)
    {
        if (number == null)
        {
            m_value = 0d;
        }
        else
        {
            m_value = number.doubleValue();
        }
    }

    /**
     * Converts this PrmNumber object to its string representation. It
     * converts the real double value of the PrmNumber object to a string
     * using Java's String.valueOf(double) method.
     *
     * @return  a string representation of the PrmNumber object
     *
     * @see     java.lang.String#valueOf(double)
     */
    public String toString()
    {
        return String.valueOf(m_value);
    }

    /**
     * Returns the double value of this PrmNumber object.
     *
     * @return  the real double value of the PrmNumber object.
     */
    public double doubleValue()
    {
        return m_value;
    }

    /**
     * Returns a hash code for this PrmNumber, which is its int value.
     *
     * @return  a hash code value for this object.
     */
    public int hashCode()
    {
        // Truncates toward zero, so 2.3 and 2.9 share hash 2. Values that equals treats as equal
        // must keep equal hash codes.
        return this.intValue();
    }

    /**
     * Returns the float value of this PrmNumber object.
     *
     * @return  the float value of this PrmNumber object.
     */
    public float floatValue()
    {
        return (float) m_value;
    }

    /**
     * Returns the long value of this PrmNumber object.
     *
     * @return  the long value of this PrmNumber object.
     */
    public long longValue()
    {
        return (long) m_value;
    }

    /**
     * Returns the int value of this PrmNumber object.
     *
     * @return  the int value of this PrmNumber object.
     */
    public int intValue()
    {
        // NaN gives 0, and values past the int range clamp to Integer.MAX_VALUE or MIN_VALUE.
        return (int) m_value;
    }

    /**
     * Returns the short value of this PrmNumber object.
     *
     * @return  the short value of this PrmNumber object.
     */
    public short shortValue()
    {
        // The double is cast to int first, then wrapped, so 70000.0 gives 4464.
        return (short) m_value;
    }

    /**
     * Returns the byte value of this PrmNumber object.
     *
     * @return  the byte value of this PrmNumber object.
     */
    public byte byteValue()
    {
        // The double is cast to int first, then wrapped, so 300.0 gives 44.
        return (byte) m_value;
    }

    /**
     * Compares this PrmNumber object to the passed PrmNumber.
     *
     * @param  obj  the PrmNumber to be compared.
     *
     * @return  the result of comparing the two double values.
     */
    public int compareTo(PrmNumber obj)
    {
        // A null argument throws NullPointerException here.
        return (DoubleType.CMP(m_value, obj.doubleValue()));
    }
    
    /**
     * Compares this PrmNumber object to a double passed as a parameter.
     * 
     * @param  value  the double to be compared.
     * 
     * @return  the result of comparing the two double values.
     */
    public int compareTo(double value)
    {
        return (DoubleType.CMP(m_value, value));
    }

    /**
     *
     * @param obj  the object to compare this PrmNumber against
     *
     * @return   <code>true</code> if obj is a PrmNumber that compares
     *           equal to this one; <code>false</code> otherwise.
     */
    public boolean equals(Object obj)
    {
        // A Double of the same value is never equal, since only PrmNumber instances pass.
        if (obj instanceof PrmNumber)
        {
            return compareTo((PrmNumber) obj) == 0;
        }
        return false;
    }

    /**
     * Sets the real double value of this PrmNumber object.
     */
    public void setDoubleValue(double v)
    {
        // This changes hashCode, so don't call it while the object sits in a hashed collection.
        m_value = v;
    }

    protected double m_value;
}
