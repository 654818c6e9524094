/*
 * UDF leaf of a match rule, naming a UDF type by its title and using "UDF(title)" as its field
 * name. Its type object id and data type stay null until Matcher.loadUDFType calls setTypeObject
 * during prepareMatchRule, and matching reads them afterwards.
 */
package com.pelsavia.integration.client.xml.sync.match;

import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.bo.enm.UDFDataType;

public class UDFElement extends ElementImpl
{
    private String title;
    private ObjectId typeObjectId;
    private UDFDataType dataType;
    
    public UDFElement(String title)
    {
        super(ElementType.UDF, getUDFFieldName(title));
        this.title = title;
    }
    
    @Override
    public String getUDFTypeTitle() throws MatchRuleException
    {
        return title;
    }
    
    @Override
    public String toString()
    {
        return "<UDF><Title>" + title + "</Title></UDF>";
    }
    
    public static String getUDFFieldName(String title)
    {
        // For the title "Cost Code" this gives "UDF(Cost Code)", and a null title gives
        // "UDF(null)".
        return "UDF(" + title + ")";
    }

    public ObjectId getTypeObjectId()
    {
        return typeObjectId;
    }

    public UDFDataType getDataType()
    {
        return dataType;
    }

    /**
     * Both values are set together from one loaded UDFType row.
     */
    public void setTypeObject(ObjectId typeObjectId, UDFDataType dataType)
    {
        this.typeObjectId = typeObjectId;
        this.dataType = dataType;
    }
}
