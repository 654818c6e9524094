package com.pelsavia.bo.remoting;

/**
 * Interface describing methods to get cached user info
 *
 * @see RemoteDataLoader
 */
public interface RemoteCachedUserDataLoader
{
	/**
	 * This method lets the user know that the session needs cached user data
	 * Providing a return value of true will cause the this.setCachedUserInfo
	 * method to be called.
	 */
	public boolean askCachedUserInfo();

	/**
	 * This method gets called when the client session needs the cached user info
	 * and needs some user info.
	 */
	public void setCachedUserInfo(Object info);
}
