/*
 * Stands in for the host installer runtime: errors written to the install log, standard error.
 */
package com.zerog.ia.api.pub;

import java.util.Vector;

public class CustomError
{
	private final Vector	errors			= new Vector();
	private String			logDescription	= "";

	public void appendError(String error, int type)
	{
		errors.addElement(error);
	}

	public void setLogDescription(String logDescription)
	{
		this.logDescription = logDescription;
	}

	public void log()
	{
		for (int i = 0; i < errors.size(); i++)
		{
			System.err.println(logDescription + errors.elementAt(i));
		}
	}
}
