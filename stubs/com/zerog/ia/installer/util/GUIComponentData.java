// Stands in for the host installer runtime: one input component of a group.
package com.zerog.ia.installer.util;

import java.util.Vector;

public class GUIComponentData
{
	private final String				variableName;
	private final String				label;
	private final String				defaultValue;
	private final Vector<GUIGroupData>	subGroups	= new Vector<GUIGroupData>();

	/**
	 * @param variableName
	 *            in $NAME$ form
	 * @param defaultValue
	 *            a text field's default text or a chooser's default path; null for none
	 */
	public GUIComponentData(String variableName, String label, String defaultValue)
	{
		this.variableName = variableName;
		this.label = label;
		this.defaultValue = defaultValue;
	}

	public String getVariableName()
	{
		return variableName;
	}

	public String getLabel()
	{
		return label;
	}

	public String getDefaultValue()
	{
		return defaultValue;
	}

	public Vector<GUIGroupData> getSubGroups()
	{
		return subGroups;
	}
}
