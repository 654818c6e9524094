package com.pelsavia.common.bo;

import com.pelsavia.PhoenixException;
import com.pelsavia.common.value.Cost;
import com.pelsavia.common.value.Unit;

import java.util.Date;

/**
 * Turns dates, costs and units into text for the user's settings and back.
 */
public interface CommonFormatter
{
    String dateToString(Date aDate, boolean noTime) throws PhoenixException;

    String costToString(Cost cost) throws PhoenixException;

    String unitToString(Unit unit) throws PhoenixException;

    /**
     * Reverse of costToString, reading cost text in the user's format.
     */
    Cost stringToCost(String sCost) throws PhoenixException;

    /**
     * Reverse of unitToString.
     */
    Unit stringToUnit(String sUnit) throws PhoenixException;
}
