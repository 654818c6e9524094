/*
 * Declares the hook that adds user-defined fields to a dynamic business object definition, plus
 * three constants for its loadType argument.
 */
package com.pelsavia.bo.base;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.defs.DynamicBusinessObjectDef;
import com.pelsavia.bo.support.IdAccumulator;

import java.util.Set;

public interface BOEngine
{

    int LOAD_NORMAL = 1;
    int LOAD_SUMMARY = 2;
    int LOAD_GROUP = 3;

    void addUDFsToBODef(DynamicBusinessObjectDef dboDef, IdAccumulator acc, Set<String> whereClauseSet, int loadType) throws PhoenixException;


}
