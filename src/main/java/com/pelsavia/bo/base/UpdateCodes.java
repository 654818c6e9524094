package com.pelsavia.bo.base;

/**
 * Holds reserved update item codes; COMMENT_CODE and COMMENT_CODE_ALIAS have the same value, so
 * either one matches.
 */
public class UpdateCodes
{
    /**
     * Reserved text item code.
     */
    public static final String ITEM_CODE = "it";
    /**
     * Reserved comment item code.
     */
    public static final String COMMENT_CODE = "cmt";
    /**
     * Alias of the comment item code.
     */
    public static final String COMMENT_CODE_ALIAS = "cmt"; 
     
}
