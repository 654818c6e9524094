/*
 * Tree node for a document, extending TreeNodeTO with file path, author, MIME type, version,
 * dates, checkout state and the name of its owning context. The creation and last-modified dates
 * are turned into text as they are set, using a pattern and locale that the caller passes to
 * CalendarUtil, so their getters return display strings rather than dates. toJSONString adds
 * document fields to the parent's object literal and closes it only when this is the runtime
 * class, which lets subclasses append more fields before closing.
 */
package com.pelsavia.to.tree;

import com.pelsavia.common.util.CalendarUtil;
import com.pelsavia.common.util.EncodingUtil;

import java.util.Date;
import java.util.Locale;

public class DocumentTreeNodeTO extends TreeNodeTO 
{
	private static final long serialVersionUID = 6929835432707670567L;

	public final static String CAN_VIEW = "canView";
	public final static String CAN_UPDATE = "canUpdate";
	public final static String CAN_DELETE = "canDelete";
	public final static String CAN_CUT = "canCut";
	public final static String IS_AUTHOR = "isAuthor";
	public final static String IS_FOR_PRIVATE = "isForPrivate";
	public final static String IS_FOR_PROJECT = "isForProject";
	public final static String CAN_STARTREVIEW = "canStartReview";
	public final static String CAN_UPDATE_SECURITY_POLICY = "canUpdateSecurityPolicy";
	public final static String CAN_ADD_CHILDREN = "canAddChildren";
	public final static String CAN_CHECKOUT = "canCheckout";
	public final static String CAN_CHECKIN = "canCheckin";
	public final static String CAN_UNDOCHECKOUT = "canUndoCheckout";
	public final static String CAN_MAKE_PRIVATE = "canMakePrivate";
	public final static String CAN_MAKE_PROJECT = "canMakeProject";
	public final static String CAN_MAKE_WORKGROUP = "canMakeWorkgroup";
	
	private String m_filepath;
	
	private String m_author;
	
	private String m_lastModifiedBy;
	
	private String m_mimeType;
	
	private boolean m_template;
	
	private String m_version;

	/**
	 * Holds already formatted text; only setCreationDate writes it, so the value always comes from
	 * that method's formatting.
	 */
	private String m_creationDate;
	
	private String m_lastModifiedDate;
	
	private boolean m_checkedout;

	private String m_context;

	/**
	 * A raw Date, unlike the formatted date fields, and it is not included in toJSONString output.
	 */
	private Date m_accessTime;
	
	/**
	 * Stored as the text it is given, unlike the creation and modified dates, and it is not
	 * included in toJSONString output.
	 */
	private String m_revisionDate;
	
	public DocumentTreeNodeTO(){
		super();
	}

	
	public void setFilepath( final String filepath )
	{
		m_filepath = filepath;
	}
	
	public String getFilepath()
	{
		return m_filepath;
	}

	public void setAuthor( final String author )
	{
		m_author = author;
	}
	
	public String getAuthor() {
		return m_author;
	}

	public String getLastModifiedBy()
	{
		return m_lastModifiedBy;
	}

	public void setLastModifiedBy( final String lastModifiedBy )
	{
		m_lastModifiedBy = lastModifiedBy;
	}

	public String getMimeType()
	{
		return m_mimeType;
	}

	public void setMimeType( final String mimeType )
	{
		m_mimeType = mimeType;
	}

	public boolean getTemplate()
	{
		return m_template;
	}

	public void setTemplate( final boolean template )
	{
		m_template = template;
	}
	
	/**
	 * Formats at once, so the pattern and locale passed here fix the stored text; showing it in
	 * another locale needs a new call.
	 */
	public void setCreationDate( final Date creationDate, final String dateTimeFormatPattern, final Locale locale)
	{
		m_creationDate = CalendarUtil.formatTimeZoneDate(creationDate, dateTimeFormatPattern, locale);
	}

	public void setLastModifiedDate( final Date modifiedDate, final String dateTimeFormatPattern, final Locale locale)
	{
		m_lastModifiedDate = CalendarUtil.formatTimeZoneDate(modifiedDate, dateTimeFormatPattern, locale);
	}
	
	public String getVersion()
	{
		return m_version;
	}

	public String getCreationDate() {
		return m_creationDate;
	}

	public String getLastModifiedDate() {
		return m_lastModifiedDate;
	}

	public void setVersion( final String version )
	{
		m_version = version;
	}

	public boolean isCheckedout()
	{
		return m_checkedout;
	}
	public void setCheckedout ( final boolean checkedout) 
	{
		m_checkedout = checkedout;
	}
	
	/**
	 * This is used to add the project (handle) where the document
	 * resides.
	 * @param context
	 */
	public void setContextName( final String context)
	{
		m_context = context;
	}
	
	public String getContextName()
	{
		return m_context;
	}

	public Date getAccessTime() 
	{
		return m_accessTime;
	}

	public void setAccessTime(final Date time) 
	{
		m_accessTime = time;
	}
	
	@Override
	public StringBuilder toJSONString()
	{
		// TreeNodeTO's literal comes back still open, because the runtime class is not TreeNodeTO,
		// so the document fields follow its last entry.
		StringBuilder jsonObj = super.toJSONString();
		// The two dates and the version are appended without escaping, so a null prints as 'null';
		// filepath and the context name go through EncodingUtil.jsFormat.
		jsonObj.append( ", lastModifiedDate: '" ).append( getLastModifiedDate() ).append( "'" );    

		jsonObj.append( ", creationDate: '" ).append( getCreationDate() ).append( "'" );
		
		jsonObj.append( ", version: '" ).append( getVersion() ).append( "'" );
		
		jsonObj.append( ", filepath: '" ).append( EncodingUtil.jsFormat( getFilepath() ) ).append( "'" );
		
		// The context name is written under the key projectName.
		jsonObj.append( ", projectName: '" ).append( EncodingUtil.jsFormat( getContextName() ) ).append( "'" );
		
		// Compares simple names so the closing brace is added only for a plain DocumentTreeNodeTO;
		// for WPDocumentTreeNodeTO, the subclass closes the literal after adding its own fields.
		if( DocumentTreeNodeTO.class.getSimpleName().equals( getClass().getSimpleName() ) )
		{
			jsonObj.append( " }" );
		}
		
		return jsonObj;
		
	}


	public String getRevisionDate() {
		return m_revisionDate;
	}


	public void setRevisionDate(String date) {
		this.m_revisionDate = date;
	}
}
