package com.pelsavia;

import com.pelsavia.common.strcon.StringConstantsFactory;

/**
* Base Phoenix exception.
*/
public class PhoenixException extends ServerException
{
	/**
	 * Unique identifier for serialized object.
	 */
	static final long serialVersionUID = 5389382335757751262L;

	/**
	* Constructor.
	* 
	* @param strMessage Message for this exception.
	* @param thE Base exception.
	*/
	public PhoenixException(String strMessage,Throwable thE)
	{
		super(strMessage,thE);
	}//constructor

	/**
	* Constructor.
	* 
	* @param sBuf Exception message.
	*/
	public PhoenixException(StringBuffer sBuf)
	{
		// The buffer's content is copied once; later changes to it do not alter the message.
		super(sBuf.toString()); 
	}//constructor

	/**
	* Constructor. No base exception.
	* 
	* @param strMessage Message for this exception.
	*/
	public PhoenixException(String strMessage)
	{
		super(strMessage); 
	}//constructor

	/**
	* Constructor.
	* 
	* @param iStringID Exception String ID.
	* @param thE Base exception.
	*/
	public PhoenixException(int iStringID,Throwable thE)
	{
		// The message is resolved from the string ID at construction, before the superclass sees
		// it.
		super(getExceptionString(iStringID,null,null,null),thE);
	}//constructor

	/**
	* Constructor.
	* 
	* @param iStringID Exception String ID.
	*/
	public PhoenixException(int iStringID)
	{
		super(getExceptionString(iStringID,null,null,null));
	}//constructor

	/**
	* Constructor.
	* 
	* @param iStringID Exception String ID.
	* @param str1 Parameter String 1.
	* @param thE Base exception.
	*/
	public PhoenixException(int iStringID,String str1,Throwable thE)
	{
		super(getExceptionString(iStringID,str1,null,null),thE);
	}//constructor

	/**
	* Constructor.
	* 
	* @param iStringID Exception String ID.
	* @param str1 Parameter String 1.
	*/
	public PhoenixException(int iStringID,String str1)
	{
		super(getExceptionString(iStringID,str1,null,null));
	}//constructor

	/**
	* Constructor.
	* 
	* @param iStringID Exception String ID.
	* @param str1 Parameter String 1.
	* @param str2 Parameter String 2.
	* @param thE Base exception.
	*/
	public PhoenixException(int iStringID,String str1,String str2,Throwable thE)
	{
		super(getExceptionString(iStringID,str1,str2,null),thE);
	}//constructor

	/**
	* Constructor.
	* 
	* @param iStringID Exception String ID.
	* @param str1 Parameter String 1.
	* @param str2 Parameter String 2.
	*/
	public PhoenixException(int iStringID,String str1,String str2)
	{
		super(getExceptionString(iStringID,str1,str2,null));
	}//constructor

	/**
	* Constructor.
	* 
	* @param iStringID Exception String ID.
	* @param str1 Parameter String 1.
	* @param str2 Parameter String 2.
	* @param str3 Parameter String 3.
	* @param thE Base exception.
	*/
	public PhoenixException(int iStringID,String str1,String str2,String str3,Throwable thE)
	{
		super(getExceptionString(iStringID,str1,str2,str3),thE);
	}//constructor

	/**
	* Constructor.
	* 
	* @param iStringID Exception String ID.
	* @param str1 Parameter String 1.
	* @param str2 Parameter String 2.
	* @param str3 Parameter String 3.
	*/
	public PhoenixException(int iStringID,String str1,String str2,String str3)
	{
		super(getExceptionString(iStringID,str1,str2,str3));
	}//constructor

	/**
	* Get the processed string constant.
	* 
	* @param iStringID String ID.
	* @param str1 Parameter String 1.
	* @param str2 Parameter String 2.
	* @param str3 Parameter String 3.
	* @return Processed string constant.
	*/
	private static String getExceptionString(int iStringID, String str1, String str2, String str3)
	{
		// All int-ID constructors route through here, passing null for unused parameter strings.
		return StringConstantsFactory.getProcessedStringConstant(iStringID,str1,str2,str3);
	}//getExceptionString
}//PhoenixException
