/*
 * Accepts Id, Name and ObjectId as leaves only directly under a portfolio's MemberProject element;
 * with no composites registered, isChildComposite answers false for every name.
 */
package com.pelsavia.integration.client.xml.io.validator;

/**
 * Validates the <code>MemberProject</code> element type.
 */
public class ProjectPortfolioMemberProjectPortfolioFieldValidator 
	extends DefaultFieldValidator
{
    /**
     * Constructor.
     */
    public ProjectPortfolioMemberProjectPortfolioFieldValidator()
    {
        super();
        
        // Populate the <code>m_LeafFieldsMap</code>.
        m_LeafFieldsMap.put("Id", "MemberProject");
        m_LeafFieldsMap.put("Name", "MemberProject");
        m_LeafFieldsMap.put("ObjectId", "MemberProject");
    }  
}
