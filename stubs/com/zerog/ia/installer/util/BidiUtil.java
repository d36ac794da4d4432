// Stands in for the host installer runtime: text direction; Swing lays right-to-left text out through ComponentOrientation.
package com.zerog.ia.installer.util;

import java.awt.ComponentOrientation;
import java.util.Locale;

public class BidiUtil
{
	public ComponentOrientation getPreferredOrientation()
	{
		return ComponentOrientation.getOrientation(Locale.getDefault());
	}

	public String applyTextOrientation(String text)
	{
		return text;
	}

	public String applyTextOrientation(String text, ComponentOrientation orientation)
	{
		return text;
	}
}
