/*
 * Rollup kinds that can be parsed from text and mapped to SQL aggregate function names.
 */
package com.pelsavia.bo.support;

public enum FieldRollupType {

    NONE,
    SUM,
    MIN,
    MAX,
    MAXNULL,
    COUNT,
    CALC,
    AVG,
    AND,
    OR;

    /**
     * Upper-cases the input before the lookup, so "sum" gives SUM; null or an unknown name gives
     * NONE.
     */
    public static FieldRollupType getFieldRollupType(String p_rollupType)
    {
        try {
            if(p_rollupType==null)
                return NONE;

            String enumString=p_rollupType.toUpperCase();
            return Enum.valueOf(FieldRollupType.class, enumString);
        } catch (Exception e) {
            return NONE;
        }

    }

    /**
     * MAX and MAXNULL share "max"; NONE, COUNT, CALC, AND and OR fall through to null.
     */
    public String getSQLOperator() {
        switch(this) {
            case SUM:
                return "sum";

            case MIN:
                return "min";

            case MAX:
            case MAXNULL:
                return "max";

            case AVG:
                return "avg";

            default:
                return null;
        }
    }
}
