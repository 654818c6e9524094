package com.pelsavia.common.indicators;

import java.io.Serializable;

/** Result of evaluating a UDF's indicator expressions: icon id (0 for none), color and expression text. */
public class IndicatorInfo implements Serializable
{
    /**
     * All fields are final and set once. The no-argument form, icon 0 with null color and
     * expression, is the result when nothing matches.
     */
    private final int indicatorIcon;
    private final String indicatorColor;
    private final String indicatorExpression;

    public IndicatorInfo() { this(0, null, null); }

    public IndicatorInfo(int icon, String color, String expression)
    {
        indicatorIcon = icon;
        indicatorColor = color;
        indicatorExpression = expression;
    }

    public int getIndicatorIcon() { return indicatorIcon; }
    public String getIndicatorColor() { return indicatorColor; }
    public String getIndicatorExpression() { return indicatorExpression; }
}
