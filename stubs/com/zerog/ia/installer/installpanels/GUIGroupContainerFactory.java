// Stands in for the host installer runtime: builds the container of a group for its type.
package com.zerog.ia.installer.installpanels;

import java.awt.Window;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTextField;

import com.zerog.ia.installer.util.GUIComponentData;
import com.zerog.ia.installer.util.GUIGroupData;

import unnamed.CheckBoxComponent;
import unnamed.ComboBoxComponent;
import unnamed.FileChooserField;
import unnamed.FileChooserPanel;
import unnamed.FormComponent;
import unnamed.ListBoxComponent;
import unnamed.RadioButtonComponent;
import unnamed.TextComponent;

public class GUIGroupContainerFactory
{
	public static GUIGroupContainer createGUIGroupContainer(Window parent, GetUserInputPanel panel, GUIGroupData data)
	{
		int type = data.getComponentType();
		GUIGroupContainer container = (type == 7) ? new FileChooserGroup()
				: (type == 8) ? new DirectoryChooserGroup() : new GUIGroupContainer();
		addGroup(container, parent, panel, data, 0);
		container.updateLabels();
		return container;
	}

	/**
	 * Adds the group's caption and components, each component's sub-groups indented below it.
	 */
	private static void addGroup(GUIGroupContainer container, Window parent, GetUserInputPanel panel,
			GUIGroupData data, int indent)
	{
		int type = data.getComponentType();
		container.addLabeled(label(), data.getCaption(), indent);
		Vector<String> items = new Vector<String>();
		for (GUIComponentData item : data.getComponents())
		{
			items.add(item.getLabel());
		}
		// The group's one combo box or list box, holding every item
		JComponent box = null;
		if (type == 5)
		{
			box = new ComboBoxComponent(items);
			box.setName(GetUserInputPanel.generateComboBoxID());
			container.addRow(box, indent);
		}
		else if (type == 6)
		{
			box = new ListBoxComponent(items);
			box.setName(GetUserInputPanel.generateListBoxID());
			container.addRow(box, indent);
		}
		ButtonGroup radioButtons = new ButtonGroup();
		for (GUIComponentData item : data.getComponents())
		{
			String variable = item.getVariableName();
			switch (type)
			{
				case 0:
					container.addLabeled(label(), item.getLabel(), indent);
					TextComponent field = new TextComponent(new JTextField(item.getDefaultValue()));
					field.setName(GetUserInputPanel.generateTextFieldID());
					if (item.getDefaultValue() == null)
					{
						panel.registerComponent(variable, field);
					}
					else
					{
						panel.registerComponentWithItem(variable, field, item.getDefaultValue());
					}
					container.addRow(field, indent);
					break;

				case 3:
					CheckBoxComponent checkBox = new CheckBoxComponent();
					checkBox.setName(GetUserInputPanel.generateCheckBoxID());
					panel.registerComponent(variable, checkBox);
					container.addLabeled(checkBox, item.getLabel(), indent);
					break;

				case 4:
					RadioButtonComponent radioButton = new RadioButtonComponent();
					radioButton.setName(GetUserInputPanel.generateRadioButtonID());
					radioButtons.add(radioButton);
					panel.registerComponent(variable, radioButton);
					container.addLabeled(radioButton, item.getLabel(), indent);
					break;

				case 5:
				case 6:
					panel.registerComponentWithItem(variable, (FormComponent) box, item.getLabel());
					break;

				case 7:
				case 8:
					container.addLabeled(label(), item.getLabel(), indent);
					FileChooserField path = new FileChooserField(item.getDefaultValue());
					path.setName(GetUserInputPanel.generateTextFieldID());
					panel.registerComponent(variable, path);
					container.addRow(new FileChooserPanel(parent, path, type == 8), indent);
					break;

				default:
			}
			for (GUIGroupData subGroup : item.getSubGroups())
			{
				addGroup(container, parent, panel, subGroup, indent + 20);
			}
		}
	}

	private static JLabel label()
	{
		JLabel label = new JLabel();
		label.setName(GetUserInputPanel.generateLabelID());
		return label;
	}
}
