/*
 * Wraps a BaselineType, possibly null, so it can be displayed, compared and sorted by its type
 * string. A null wrap displays a localized string. equals, hashCode and compareTo all key on
 * getType(); exceptions are printed and a fallback is returned.
 */
package com.pelsavia.pvapplets.activities.baseline;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.schema.client.BaselineType;
import com.pelsavia.common.i18n.StringLocalizer;

class ProjectBaselineTypeWrapper implements Comparable<ProjectBaselineTypeWrapper> {
    BaselineType baselineType;
    private final StringLocalizer m_localizer;

    public ProjectBaselineTypeWrapper(BaselineType bo, StringLocalizer localizer) {
        baselineType = bo;
        m_localizer = localizer;
    }

    public BaselineType getBO() {
        return baselineType;
    }

    @Override
    public String toString() {
        if (baselineType == null) {
            return m_localizer.getLocalString("enm.BaseLineType.NULL");
        }
        try {
            return baselineType.getType();
        } catch (PhoenixException e) {
            e.printStackTrace();
            return ""; // shouldn't happen
        }
    }

    @Override
    public boolean equals(Object o) {
        // Two null wraps are equal; a null and a non-null wrap never are.
        if (!(o instanceof ProjectBaselineTypeWrapper)) {
            return false;
        }

        try {
            BaselineType otherBO = ((ProjectBaselineTypeWrapper) o).getBO();

            if (baselineType == null && otherBO == null) {
                return true;
            }
            if (baselineType == null || otherBO == null) {
                return false;
            }

            return baselineType.getType().equals(otherBO.getType());
        } catch (PhoenixException e) {
            e.printStackTrace();
            return false; // shouldn't happen
        }
    }

    @Override
    public int hashCode() {
        try {
            // The constant 44 for a null wrap keeps the hash consistent with equals treating two
            // null wraps as equal.
            return (baselineType == null) ? 44 : baselineType.getType().hashCode();
        } catch (Exception e) {
            e.printStackTrace();
            return 42; // shouldn't happen
        }
    }

    @Override
    public int compareTo(ProjectBaselineTypeWrapper another) {
        try {
            // A null type compares as an empty string, so it sorts before any non-empty type.
            String myTypeStr = (baselineType == null) ? "" : baselineType.getType();
            String anotherTypeStr = (another.getBO() == null) ? "" : another.getBO().getType();
            return myTypeStr.compareTo(anotherTypeStr);
        } catch (Exception e) {
            e.printStackTrace();
            return 0; // shouldn't happen
        }
    }
}
