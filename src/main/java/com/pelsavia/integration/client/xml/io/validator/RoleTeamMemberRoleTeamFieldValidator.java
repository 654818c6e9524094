package com.pelsavia.integration.client.xml.io.validator;

/**
 * Validates the <code>MemberRole</code> element type (within a 
 *  RoleTeam object).
 */
public class RoleTeamMemberRoleTeamFieldValidator 
	extends DefaultFieldValidator
{
    /**
     * Constructor.
     */
    public RoleTeamMemberRoleTeamFieldValidator()
    {
        // Members are matched by Id, Name or ObjectId directly under "MemberRole".
        super();
        
        // Populate the <code>m_LeafFieldsMap</code>.
        m_LeafFieldsMap.put("Id", "MemberRole");
        m_LeafFieldsMap.put("Name", "MemberRole");
        m_LeafFieldsMap.put("ObjectId", "MemberRole");
    }  
}
