/*
 * User lookups for workflow handlers; every call is scoped by a database id and the calling user's
 * id.
 */
package com.pelsavia.infr.srvcs.workflow.handlers;

import java.util.List;

public interface HandlerDataProvider
{
    public String getUserFromProjectCodeType( String dbId, String userId, String projectCodeId, String projectId );
    public String getAdministrationUser( String dbId, String userId );
    public List<String> getValidUserIds( String dbId, String userId, List<String> userIds );
}
