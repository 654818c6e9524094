package com.pelsavia.bo.schema.client;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.schema.def.WPDocumentCategoryDef;
import com.pelsavia.common.value.ObjectId;

import java.io.Serializable;

/**
 * Class WPDocumentCategory represents a document category
 */
public class WPDocumentCategory extends  BusinessObject implements Serializable
{
    // Constructors
    public WPDocumentCategory(PSessionCommands sessionCommands) throws PhoenixException
    {
        super(sessionCommands, WPDocumentCategoryDef.WPDOCUMENTCATEGORY_DEF, null);
    }

    public WPDocumentCategory(PSessionCommands sessionCommands, ObjectId objID) throws PhoenixException
    {
        super(sessionCommands, WPDocumentCategoryDef.WPDOCUMENTCATEGORY_DEF, objID);
    }

    /**
     * Calls the inherited two-argument overload with this class's definition, so it does not
     * recurse into itself.
     */
    public static String addIconFieldNames(String fieldNames) throws PhoenixException
    {
        return addIconFieldNames(WPDocumentCategoryDef.WPDOCUMENTCATEGORY_DEF, fieldNames);
    }

    // Setter methods
    /**
     * Sets the document category Id value in this WPDocumentCategory
     */
    public void  setDocumentCategoryId( String documentCategoryId ) throws PhoenixException
    {
        // Positions 0 to 2 must follow the field order of WPDocumentCategoryDef; the getters use
        // its FLD_ constants, so both must agree.
        setObjectId( WPDocumentCategoryDef.ID_DocumentCategoryId, documentCategoryId );
    }

    /**
     * Sets the sequence number value in this WPDocumentCategory
     */
    public void  setSequenceNum( String sequenceNum ) throws PhoenixException
    {
        // The string argument is parsed as an integer.
        setIntValue( WPDocumentCategoryDef.ID_SequenceNum, sequenceNum );
    }

    /**
     * Sets the document category name value in this WPDocumentCategory
     */
    public void  setDocumentCategoryName( String documentCategoryName ) throws PhoenixException
    {
        setStringValue( WPDocumentCategoryDef.ID_DocumentCategoryName, documentCategoryName );
    }

    // Getter methods
    /**
     * Gets the document category Id value in this WPDocumentCategory
     *
     * @return the document category Id
     */
    public String getDocumentCategoryId() throws PhoenixException
    {
        return formatIntAsString( WPDocumentCategoryDef.FLD_DocumentCategoryId );
    }

    /**
     * Gets the sequence number value in this WPDocumentCategory
     *
     * @return the sequence number
     */
    public String getSequenceNum() throws PhoenixException
    {
        return formatInt( WPDocumentCategoryDef.FLD_SequenceNum );
    }

    /**
     * Gets the document category name value in this WPDocumentCategory
     *
     * @return the document category name
     */
    public String getDocumentCategoryName() throws PhoenixException
    {
        return formatString( WPDocumentCategoryDef.FLD_DocumentCategoryName );
    }

    /**
     * Create and update audit fields have no setters here and are only read.
     */
    public String getCreateDate() throws PhoenixException
    {
        return formatDate(WPDocumentCategoryDef.FLD_CreateDate);
    }
    
    public String getLastUpdateDate() throws PhoenixException
    {
        return formatDate(WPDocumentCategoryDef.FLD_LastUpdateDate);
    }
    
    public String getCreateUser() throws PhoenixException
    {
        return formatString( WPDocumentCategoryDef.FLD_CreateUser);
    }
    
    public String getLastUpdateUser() throws PhoenixException
    {
        return formatString( WPDocumentCategoryDef.FLD_LastUpdateUser );
    }

}
