package com.pelsavia.integration.client.xml.io.validator;

/**
 * Validates the <code>MemberResource</code> element type (within a 
 *  ResourceTeam object).
 */
public class ResourceTeamMemberResourceTeamFieldValidator 
	extends DefaultFieldValidator
{
    /**
     * Constructor.
     */
    public ResourceTeamMemberResourceTeamFieldValidator()
    {
        // Members are matched by Id, Name or ObjectId directly under "MemberResource".
        super();
        
        // Populate the <code>m_LeafFieldsMap</code>.
        m_LeafFieldsMap.put("Id", "MemberResource");
        m_LeafFieldsMap.put("Name", "MemberResource");
        m_LeafFieldsMap.put("ObjectId", "MemberResource");
    }  
}
