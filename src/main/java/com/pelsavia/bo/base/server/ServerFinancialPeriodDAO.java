/*
 * Restricts creating, deleting and updating FinancialPeriod objects to users holding global
 * privilege "119", which all three getters return to the checks in ServerGlobalPrivilegeDAO.
 */
package com.pelsavia.bo.base.server;

import com.pelsavia.bo.schema.server.FinancialPeriod;

public class ServerFinancialPeriodDAO extends ServerGlobalPrivilegeDAO<FinancialPeriod> {

    public ServerFinancialPeriodDAO() {
        // Binds the DAO to FinancialPeriod so that loads and deletes use its name.
        setClass(FinancialPeriod.class);
    }

    @Override
    public String getCreatePrivilege() {
        return "119";
    }

    @Override
    public String getDeletePrivilege() {
        return "119";
    }

    @Override
    public String getUpdatePrivilege() {
        return "119";
    }
}
