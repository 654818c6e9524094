/*
 * Holds four page margins in points and a separate integer size, all settable independently.
 * toString joins the margins as left, right, top, bottom separated by commas, the same order
 * PageSetupUtil.getPageMargin reads for a portrait margin string.
 */
package com.pelsavia.pvapplets.gantt.print;

import java.io.Serializable;

/**
 * Page margin.
 */
public class PageMargin implements Serializable {
    /**
     * Fixed so serialized instances keep matching this class across recompiles.
     */
    private static final long serialVersionUID = 5312161088665197980L;

    /** margin values in points */
    private double m_leftMargin;

    /** margin values in points */
    private double m_rightMargin;

    /** margin values in points */
    private double m_topMargin;

    /** margin values in points */
    private double m_bottomMargin;
    
	/**
	 * Not included in toString, so it is lost when margins travel as that text; defaults to 0.
	 */
	private int m_size;

    public double getBottomMargin() {
        return m_bottomMargin;
    }

    public void setBottomMargin(final double bottomMargin) {
        this.m_bottomMargin = bottomMargin;
    }

    public double getLeftMargin() {
        return m_leftMargin;
    }

    public void setLeftMargin(final double leftMargin) {
        this.m_leftMargin = leftMargin;
    }

    public double getRightMargin() {
        return m_rightMargin;
    }

    public void setRightMargin(final double rightMargin) {
        this.m_rightMargin = rightMargin;
    }

    public double getTopMargin() {
        return m_topMargin;
    }

    public void setTopMargin(final double topMargin) {
        this.m_topMargin = topMargin;
    }

    @Override
    public String toString() {
        // Doubles print with a decimal point: margins 36, 36, 18, 18 give "36.0,36.0,18.0,18.0".
        StringBuilder sb = new StringBuilder(32);
        sb.append(getLeftMargin()).append(",");
        sb.append(getRightMargin()).append(",");
        sb.append(getTopMargin()).append(",");
        sb.append(getBottomMargin());

        return sb.toString();
    }

	public int getSize() {
		return m_size;
	}

	public void setSize(int size) {
		this.m_size = size;
	}
}
