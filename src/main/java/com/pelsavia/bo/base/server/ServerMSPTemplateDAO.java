/*
 * Ties create, delete and update of MSPTemplate objects to global privilege "114", which all three
 * getters return to the checks in ServerGlobalPrivilegeDAO.
 */
package com.pelsavia.bo.base.server;

import com.pelsavia.bo.schema.server.MSPTemplate;

public class ServerMSPTemplateDAO extends ServerGlobalPrivilegeDAO<MSPTemplate> {

    public ServerMSPTemplateDAO() {
        setClass(MSPTemplate.class);
    }

    @Override
    public String getCreatePrivilege() {
        return "114";
    }

    @Override
    public String getDeletePrivilege() {
        return "114";
    }

    @Override
    public String getUpdatePrivilege() {
        return "114";
    }    
   
}
