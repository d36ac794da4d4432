// Stands in for the host installer runtime: one group of input components.
package com.zerog.ia.installer.util;

import java.util.Vector;

public class GUIGroupData
{
	private final int						componentType;
	private final boolean					mandatory;
	private final String					caption;
	private final Vector<GUIComponentData>	components	= new Vector<GUIComponentData>();

	/**
	 * @param componentType
	 *            0 text field, 3 check boxes, 4 radio buttons, 5 combo box, 6 list box, 7 file
	 *            chooser, 8 directory chooser
	 */
	public GUIGroupData(int componentType, boolean mandatory, String caption)
	{
		this.componentType = componentType;
		this.mandatory = mandatory;
		this.caption = caption;
	}

	public int getComponentType()
	{
		return componentType;
	}

	public boolean isMandatory()
	{
		return mandatory;
	}

	public String getCaption()
	{
		return caption;
	}

	public Vector<GUIComponentData> getComponents()
	{
		return components;
	}
}
