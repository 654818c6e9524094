package com.pelsavia.bo.spread;

/**
 * Indicates which kinds of resource assignments are selectable for time-distributing(spreading) a spread
 * field.
 */
public enum SpreadStaff { NONE, BOTH, STAFFED_ONLY, UNSTAFFED_ONLY };
