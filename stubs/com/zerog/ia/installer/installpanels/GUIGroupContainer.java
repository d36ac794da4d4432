// Stands in for the host installer runtime: shows a group's caption and input components.
package com.zerog.ia.installer.installpanels;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import com.zerog.ia.installer.util.VariableFacade;

public class GUIGroupContainer extends JPanel
{
	// Each label and button with its text from the group data, before substitution
	private final Map<JComponent, String>	labels			= new LinkedHashMap<JComponent, String>();
	private final List<AbstractButton>		mnemonicList	= new ArrayList<AbstractButton>();

	public GUIGroupContainer()
	{
		super(new GridBagLayout());
	}

	void addRow(Component component, int indent)
	{
		add(component, new GridBagConstraints(0, GridBagConstraints.RELATIVE, 1, 1, 1, 0,
				GridBagConstraints.LINE_START, GridBagConstraints.HORIZONTAL, new Insets(2, indent, 2, 0), 0, 0));
	}

	/**
	 * Adds a label or a button that updateLabels gives the text.
	 */
	void addLabeled(JComponent component, String text, int indent)
	{
		labels.put(component, text);
		if (component instanceof AbstractButton)
		{
			mnemonicList.add((AbstractButton) component);
		}
		addRow(component, indent);
	}

	public void updateLabels()
	{
		for (Map.Entry<JComponent, String> entry : labels.entrySet())
		{
			String text = VariableFacade.getInstance().substitute(entry.getValue());
			if (entry.getKey() instanceof JLabel)
			{
				((JLabel) entry.getKey()).setText(text);
			}
			else
			{
				((AbstractButton) entry.getKey()).setText(text);
			}
		}
	}

	public List getMnemonicList()
	{
		return mnemonicList;
	}
}
