/*
 * Document tree node that adds a project id, deliverable flag, document category, private and
 * public locations and a reference number to DocumentTreeNodeTO. Its toJSONString appends these
 * after the TreeNodeTO and DocumentTreeNodeTO fields and closes the object literal itself.
 */
package com.pelsavia.to.tree;

import com.pelsavia.common.util.EncodingUtil;

public class WPDocumentTreeNodeTO extends DocumentTreeNodeTO {
	private static final long serialVersionUID = 3178245304012419293L;

	private String m_projectId;
	
	private boolean m_deliverable;
	
	private String m_documentCategoryId;
	
	private String m_privateLocation;
	
	private String m_publicLocation;
	
	private String m_referenceNumber;
	
	public WPDocumentTreeNodeTO()
	{
		super();
	}


	public void setProjectId( final String pid)
	{
		m_projectId = pid;
	}
	
	public String getProjectId()
	{
		return m_projectId;
	}


	public void setDeliverable( final boolean deliverable)
	{
		m_deliverable = deliverable;
	}

	public boolean isDeliverable()
	{
		return m_deliverable;
	}
	

	public void setDocumentCategoryId( final String documentCategoryId)
	{
		m_documentCategoryId = documentCategoryId;
	}
	
	public String getDocumentCategoryId()
	{
		return m_documentCategoryId;
	}
	

	public void setPrivateLocation( final String privateLocation)
	{
		m_privateLocation = privateLocation;
	}
	
	public String getPrivateLocation()
	{
		return m_privateLocation;
	}
	

	public void setPublicLocation( final String publicLocation)
	{
		m_publicLocation = publicLocation;
	}
	
	public String getPublicLocation()
	{
		return m_publicLocation;
	}

	public void setReferenceNumber( final String referenceNumber)
	{
		m_referenceNumber = referenceNumber;
	}

	public String getReferenceNumber()
	{
		return m_referenceNumber;
	}

	@Override
	public StringBuilder toJSONString() {
		// The superclass output is still open here, because both parent classes skip their closing
		// brace when the runtime class is WPDocumentTreeNodeTO.
		StringBuilder jsonObj = super.toJSONString();
		
		// projectId and documentCategoryId are appended without escaping, so a null prints as
		// 'null'; the locations and the reference number go through jsFormat.
		jsonObj.append( ", projectId: '" ).append( getProjectId() ).append("'");
		
		// Written as the quoted text 'true' or 'false', unlike Boolean attributes, which
		// TreeNodeTO writes as bare literals.
		jsonObj.append( ", deliverable: '" ).append( Boolean.valueOf( isDeliverable() ).toString()).append ( "'" );
		
		jsonObj.append( ", documentCategoryId: '" ).append( getDocumentCategoryId() ).append("'");
		
		jsonObj.append( ", privateLocation: '" ).append( EncodingUtil.jsFormat( getPrivateLocation() ) ).append("'");
		
		jsonObj.append( ", publicLocation: '" ).append( EncodingUtil.jsFormat( getPublicLocation() ) ).append("'");
		
		jsonObj.append( ", referenceNumber: '" ).append( EncodingUtil.jsFormat( getReferenceNumber() ) ).append("'");
		
		// Because the check matches the simple name, a further subclass needs its own override to
		// close the literal.
		if( WPDocumentTreeNodeTO.class.getSimpleName().equals( getClass().getSimpleName() ) )
		{
			jsonObj.append( " }" );
		}
		return jsonObj;
	}

}
