/*
 * Stands in for the host installer runtime: the variables to write to a response file, each with
 * its description.
 */
package com.zerog.ia.api.pub;

import java.util.LinkedHashMap;
import java.util.Map;

public class ReplayVariableService
{
	private final Map	registered	= new LinkedHashMap();

	public void register(String variable, String description)
	{
		registered.put(variable, description);
	}

	public Map getRegistered()
	{
		return registered;
	}
}
