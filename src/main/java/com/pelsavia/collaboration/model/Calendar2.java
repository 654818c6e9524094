/*
 * Calendar item that creates appointments from a title, description and location, and looks up
 * existing ones by id.
 */
package com.pelsavia.collaboration.model;

import com.pelsavia.PhoenixException;

public interface Calendar2 extends Item2
{
	public Appointment2 createAppointment(String title, String description, String location) throws PhoenixException;

	public Appointment2 getAppointment(String id) throws PhoenixException;
}
