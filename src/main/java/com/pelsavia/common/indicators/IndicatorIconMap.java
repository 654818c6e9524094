package com.pelsavia.common.indicators;

import com.pelsavia.common.util.RAGHelper;

/** Maps an indicator id (1..4 for UDF_G1..UDF_G4) to its icon file; other ids give the blank icon. */
public final class IndicatorIconMap
{
    private IndicatorIconMap() { }

    public static String getIcon(int indicatorId)
    {
        String[] raw = RAGHelper.getRawRagValues();
        // The bounds check stops ids at or beyond raw.length from indexing past the array.
        return RAGHelper.getRagIconName(indicatorId > 0 && indicatorId < raw.length ? raw[indicatorId] : null);
    }
}
