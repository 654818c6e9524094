package com.pelsavia.bo;

/**
 * Holds the PrivilegeHdlr used for privilege checks. It starts as a
 * DBPrivilegeHdlr and can be replaced with setClass().
 *
 */
public class PrivilegeHdlrFactory
{
    /**
     * Starts as DBPrivilegeHdlr; this static field has no volatile or locking, so other threads
     * may not see a later setClass.
     */
    static PrivilegeHdlr privilegeHdlr = new DBPrivilegeHdlr();

    private PrivilegeHdlrFactory()
    {
    }


    /**
     * Replaces the handler for every later caller; null is accepted, and getPrivilegeHdlr would
     * then return null.
     */
    static public void setClass(PrivilegeHdlr privHdlr)
    {
        privilegeHdlr = privHdlr;
    }


    static public PrivilegeHdlr getPrivilegeHdlr()
    {
        return privilegeHdlr;
    }
}
