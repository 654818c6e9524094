package com.pelsavia.database.common;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.StringTokenizer;

/**
 * ProductVersion Class -- The version class is responsible for encapsulating the version data and provides a method to
 * normalize the data for comparisons.
 */

public class ProductVersion implements Comparable<ProductVersion>
{

    /**
     * Pads to at least two digits: 5 gives "05", 12 gives "12", 123 gives "123".
     */
    private static final NumberFormat VERSION_FORMATTER = new DecimalFormat("00");

    /**
     * Sums the parts with offsets, e.g. 8.3.2 gives 8 + 103 + 10002 = 10113. Equal versions hash
     * equally, but 1.0.0 and 0.1.0 collide (both 10101).
     */
    public int hashCode()
    {
        long hash = 0;
        hash += (long) m_major;
        hash += (long) (100 + m_minor);
        hash += (long) (10000 + m_release);

        return (int) (hash % Integer.MAX_VALUE);
    }

    /**
     * Equal only when major, minor and release all match. The fields are mutable, so changing a
     * version held in a hashed collection changes its hash.
     */
    public boolean equals(Object obj)
    {
        if (obj instanceof ProductVersion)
        {
            ProductVersion ver = (ProductVersion) obj;
            if (m_major != ver.m_major)
                return false;
            if (m_minor != ver.m_minor)
                return false;
            if (m_release != ver.m_release)
                return false;
        }
        else
            return false;

        return true;
    }

    private int m_major;
    private int m_minor;
    private int m_release;

    public ProductVersion(int major, int minor, int release)
    {
        super();
        m_major = major;
        m_minor = minor;
        m_release = release;
    }// ProductVersion()

    /**
     * getMajor -- Gets the Major version number.
     * 
     * @return int
     */
    public final int getMajor()
    {
        return m_major;
    }// getMajor()

    /**
     * setMajor - Sets the Major version number
     * 
     * @param major
     */
    public final void setMajor(int major)
    {
        this.m_major = major;
    } // setMajor()

    /**
     * getMinor -- Gets the Minor version number.
     * 
     * @return int
     */
    public final int getMinor()
    {
        return m_minor;
    }// getMinor()

    /**
     * setMinor - Sets the Minor version number
     * 
     * @param minor
     */
    public final void setMinor(int minor)
    {
        this.m_minor = minor;
    } // setMinor()

    /**
     * getRelease -- Gets the Release version number.
     * 
     * @return int
     */
    public final int getRelease()
    {
        return m_release;
    }// getRelease()

    /**
     * setRelease - Sets the Release version number
     * 
     * @param release
     */
    public final void setRelease(int release)
    {
        this.m_release = release;
    } // setRelease()

    /**
     * Compares major, then minor, then release, and returns the difference of the first unequal
     * part. For example, 8.3.2 against 8.1.9 gives 2. Rely only on the sign.
     */
    public int compareTo(ProductVersion version)
    {
        if (m_major != version.m_major)
            return m_major - version.m_major;

        if (m_minor != version.m_minor)
            return m_minor - version.m_minor;

        if (m_release != version.m_release)
            return m_release - version.m_release;

        return 0;
    }

    public static String format(int number)
    {

        return VERSION_FORMATTER.format(number);
    }// format()

    /**
     * For example, 8.3.2 gives "08_03_02". The underscores mean fromString cannot parse this
     * output.
     */
    @Override
    public String toString()
    {
        return format(m_major) + "_" + format(m_minor) + "_" + format(m_release);
    }// toString
    
    /**
     * Expects at least three dot-separated integers, e.g. "8.3.2"; extra tokens are ignored. Fewer
     * tokens throw NoSuchElementException, and non-numeric parts throw NumberFormatException.
     */
    public static ProductVersion fromString(String versionString)
    {
        StringTokenizer stok = new StringTokenizer(versionString, ".");
        String maj = stok.nextToken();
        String min = stok.nextToken();
        String rel = stok.nextToken();
        
        return new ProductVersion(Integer.parseInt(maj), Integer.parseInt(min), Integer.parseInt(rel));
    }

} // class ProductVersion
