/*
 * Callback with one method, restart, which SessionFactory implements to rebuild its services.
 */
package com.pelsavia.collaboration.session;

public interface SettingListener
{
	void restart();
}
