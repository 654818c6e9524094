/*
 * Limits create, delete and update of TimesheetPeriod objects to users with global privilege "45",
 * which all three getters return to the checks in ServerGlobalPrivilegeDAO.
 */
package com.pelsavia.bo.base.server;

import com.pelsavia.bo.schema.server.TimesheetPeriod;

public class ServerTimesheetPeriodDAO extends ServerGlobalPrivilegeDAO<TimesheetPeriod> {

    public ServerTimesheetPeriodDAO() {
        setClass(TimesheetPeriod.class);
    }

    @Override
    public String getCreatePrivilege() {
        return "45";
    }

    @Override
    public String getDeletePrivilege() {
        return "45";
    }

    @Override
    public String getUpdatePrivilege() {
        return "45";
    }    
}
