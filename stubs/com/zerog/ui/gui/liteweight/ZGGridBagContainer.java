// Stands in for the host installer runtime: a panel laid out by a GridBagLayout.
package com.zerog.ui.gui.liteweight;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JPanel;

import unnamed.GroupsPanel;

public class ZGGridBagContainer extends JPanel implements GroupsPanel
{
	public ZGGridBagContainer()
	{
		super(new GridBagLayout());
	}

	public void add(Component component, int gridx, int gridy, int gridwidth, int gridheight, int fill, Insets insets,
			int anchor, double weightx, double weighty)
	{
		add(component, new GridBagConstraints(gridx, gridy, gridwidth, gridheight, weightx, weighty, anchor, fill, insets,
				0, 0));
	}
}
