/*
 * Ties each grid display unit to the UnitType of the same name; getUnitLocalizedString returns
 * that unit's description through the given localizer.
 */
package com.pelsavia.to.treetable.data;

import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.enm.UnitType;

/** Unit the grid shows quantities in. */
public enum DisplayUnitType
{
    HOUR(UnitType.HOUR), DAY(UnitType.DAY), WEEK(UnitType.WEEK), MONTH(UnitType.MONTH), YEAR(UnitType.YEAR);

    private final UnitType m_unitType;

    private DisplayUnitType(UnitType unitType)
    {
        m_unitType = unitType;
    }

    public String getUnitLocalizedString(StringLocalizer localizer)
    {
        return m_unitType.getDescription(localizer);
    }
}
