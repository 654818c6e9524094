/*
 * Serializable carrier of one saved portfolio view's settings. The constructor passes id and type
 * to the setters inherited from BaseTO and stores the title and owner user id here. Every column,
 * band and waterline setting starts null and is filled through its own setter. All settings are
 * plain strings that are never parsed or checked, so flags such as show3D or waterlineEnabled, and
 * the sort orders, keep whatever text the caller sets.
 */
package com.pelsavia.to.portfolios;

import com.pelsavia.to.common.BaseTO;

import java.io.Serializable;

/**
 * A saved portfolio view: its id and type, title, owner, and the column and waterline settings.
 */
public class PortfolioViewTO extends BaseTO implements Serializable
{
    private static final long serialVersionUID = 1L;

    /**
     * Title and user id are assigned to fields declared below the constructor; none of these
     * fields has an initializer, so nothing resets them afterwards.
     */
    public PortfolioViewTO(String id, String type, String title, String userId)
    {
        setId(id);
        setType(type);
        m_title = title;
        m_userId = userId;
    }

    private String m_title;
    private String m_userId;
    /**
     * The column layout is one opaque string whose format is decided by whoever writes and reads
     * it.
     */
    private String m_columnData;
    private String m_columnGroupBy;
    /**
     * Grouping, sort column and sort order are stored separately, so setting one leaves the others
     * unchanged.
     */
    private String m_columnSortBy;
    private String m_columnSortOrder;
    /**
     * Display flags are strings rather than booleans, so null, empty and any other text all stay
     * distinct values.
     */
    private String m_show3D;
    private String m_showRollupBand;
    private String m_showTitleBand;
    /**
     * Waterline settings: an enable flag, a filter described by parameter, type and value, and two
     * sort keys.
     */
    private String m_waterlineEnabled;
    private String m_waterlineFilterParam;
    private String m_waterlineFilterType;
    private String m_waterlineFilterValue;
    /**
     * Sort keys and sort orders pair by their numeric suffix, 1 with 1 and 2 with 2.
     */
    private String m_waterlineSortBy1;
    private String m_waterlineSortBy2;
    private String m_waterlineSortOrder1;
    private String m_waterlineSortOrder2;

    public String getTitle()
    {
        return m_title;
    }

    /**
     * Replaces the title given to the constructor; null is accepted.
     */
    public void setTitle(String title)
    {
        m_title = title;
    }

    public String getUserId()
    {
        return m_userId;
    }

    /**
     * The new owner id is not checked against any user.
     */
    public void setUserId(String userId)
    {
        m_userId = userId;
    }

    public String getColumnData()
    {
        return m_columnData;
    }

    public void setColumnData(String columnData)
    {
        m_columnData = columnData;
    }

    public String getColumnGroupBy()
    {
        return m_columnGroupBy;
    }

    public void setColumnGroupBy(String columnGroupBy)
    {
        m_columnGroupBy = columnGroupBy;
    }

    public String getColumnSortBy()
    {
        return m_columnSortBy;
    }

    public void setColumnSortBy(String columnSortBy)
    {
        m_columnSortBy = columnSortBy;
    }

    public String getColumnSortOrder()
    {
        return m_columnSortOrder;
    }

    public void setColumnSortOrder(String columnSortOrder)
    {
        m_columnSortOrder = columnSortOrder;
    }

    public String getShow3D()
    {
        return m_show3D;
    }

    public void setShow3D(String show3D)
    {
        m_show3D = show3D;
    }

    public String getShowRollupBand()
    {
        return m_showRollupBand;
    }

    public void setShowRollupBand(String showRollupBand)
    {
        m_showRollupBand = showRollupBand;
    }

    public String getShowTitleBand()
    {
        return m_showTitleBand;
    }

    public void setShowTitleBand(String showTitleBand)
    {
        m_showTitleBand = showTitleBand;
    }

    public String getWaterlineEnabled()
    {
        return m_waterlineEnabled;
    }

    public void setWaterlineEnabled(String waterlineEnabled)
    {
        m_waterlineEnabled = waterlineEnabled;
    }

    public String getWaterlineFilterParam()
    {
        return m_waterlineFilterParam;
    }

    public void setWaterlineFilterParam(String waterlineFilterParam)
    {
        m_waterlineFilterParam = waterlineFilterParam;
    }

    public String getWaterlineFilterType()
    {
        return m_waterlineFilterType;
    }

    public void setWaterlineFilterType(String waterlineFilterType)
    {
        m_waterlineFilterType = waterlineFilterType;
    }

    public String getWaterlineFilterValue()
    {
        return m_waterlineFilterValue;
    }

    public void setWaterlineFilterValue(String waterlineFilterValue)
    {
        m_waterlineFilterValue = waterlineFilterValue;
    }

    public String getWaterlineSortBy1()
    {
        return m_waterlineSortBy1;
    }

    public void setWaterlineSortBy1(String waterlineSortBy1)
    {
        m_waterlineSortBy1 = waterlineSortBy1;
    }

    public String getWaterlineSortBy2()
    {
        return m_waterlineSortBy2;
    }

    public void setWaterlineSortBy2(String waterlineSortBy2)
    {
        m_waterlineSortBy2 = waterlineSortBy2;
    }

    public String getWaterlineSortOrder1()
    {
        return m_waterlineSortOrder1;
    }

    public void setWaterlineSortOrder1(String waterlineSortOrder1)
    {
        m_waterlineSortOrder1 = waterlineSortOrder1;
    }

    public String getWaterlineSortOrder2()
    {
        return m_waterlineSortOrder2;
    }

    public void setWaterlineSortOrder2(String waterlineSortOrder2)
    {
        m_waterlineSortOrder2 = waterlineSortOrder2;
    }
}
