// Stands in for the host installer runtime.
package com.zerog.util;

import javax.swing.JComponent;

public class ZGUtil
{
	public static final boolean	WIN32	= System.getProperty("os.name").startsWith("Windows");

	public static void makePanelTransparent(JComponent panel)
	{
		panel.setOpaque(false);
	}
}
