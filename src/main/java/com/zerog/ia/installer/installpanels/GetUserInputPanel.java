/*
 * Builds an installer panel that shows a prompt above a scrolling stack of input groups taken from
 * a GetUserInput action, binds installer variables to the form components in those groups, and
 * checks mandatory input before moving on. setupUI builds the UI once, through initUI,
 * createPromptPanel and layoutPanels. On later calls it only refreshes the prompt and group
 * labels, and in both cases it then runs loadValues to copy variable values into the components.
 * okToContinueProxy and okToGoPreviousProxy first run saveValues to write component state back as
 * variables ("1"/"0" for selections). okToContinueProxy then runs the file-path check and the
 * static mandatory-field validators. The static variableComponents table, the static
 * userInputAction and the static ID counters are shared by every instance; the counters are reset
 * each time createPromptPanel runs.
 */
package com.zerog.ia.installer.installpanels;

import com.zerog.common.java.io.FileUtil;
import com.zerog.common.java.lang.StringUtil;
import com.zerog.ia.api.priv.ZGInstallPanelProxy;
import com.zerog.ia.api.pub.CustomCodePanelProxy;
import com.zerog.ia.installer.AAMgr;
import com.zerog.ia.installer.actions.GetUserInput;
import com.zerog.ia.installer.actions.InstallPanelAction;
import com.zerog.ia.installer.util.BidiUtil;
import com.zerog.ia.installer.util.BidiUtilFactory;
import com.zerog.ia.installer.util.GUIComponentData;
import com.zerog.ia.installer.util.GUIGroupData;
import com.zerog.ia.installer.util.VariableFacade;
import com.zerog.ui.gui.iStandardDialog;
import com.zerog.ui.gui.liteweight.ZGGridBagContainer;
import com.zerog.util.IAResourceBundle;
import com.zerog.util.ZGUtil;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.beans.Beans;
import java.io.File;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.JComponent;

import unnamed.BidiButtonProvider;
import unnamed.ThemeDefaults;
import unnamed.TextComponent;
import unnamed.ScrollPanel;
import unnamed.ThemeUtil;
import unnamed.RadioButtonComponent;
import unnamed.ToolTipSettings;
import unnamed.WindowUtil;
import unnamed.DialogFactory;
import unnamed.ComboBoxComponent;
import unnamed.FormComponent;
import unnamed.GroupsPanel;
import unnamed.ListBoxComponent;
import unnamed.FileChooserField;
import unnamed.FileChooserPanel;
import unnamed.UIConstants;
import unnamed.ErrorLog;
import unnamed.PromptPanel;
import unnamed.CheckBoxComponent;

public class GetUserInputPanel extends ZGInstallPanelProxy implements BidiButtonProvider
{

	/**
	 * Shared facade used to resolve variable values in loadValues, to write them in saveValues,
	 * and to read the install frame width for the prompt layout.
	 */
	private static VariableFacade	variableFacade		= VariableFacade.getInstance();
	private PromptPanel				promptPanel;

	/**
	 * Holds all the GUIGroupContainers for this panel.
	 */
	private GroupsPanel				groupsPanel; // Panel NumAllGroups x 1
	/**
	 * Filled through registerComponent and registerComponentWithItem. It is static, so the static
	 * validators can read it and every panel instance writes into the same table. A later
	 * registration under the same variable name replaces the earlier one.
	 */
	public static Hashtable			variableComponents	= new Hashtable();	// valid entries are: String -> FormComponent;
	// String -> (FormComponent, String)

	public static GetUserInput		userInputAction;

	/**
	 * This is an array of the GUIGroupContainers corresponding to the GUIGroupDatas
	 * stored in the InstallPanel.
	 */
	private GUIGroupContainer[]		groupContainers;

	private BidiUtil				bidiUtil			= BidiUtilFactory.getInstance();

	/**
	 * = 1: by default, see createPromptPanel()
	 */
	private static int				checkBoxCount		= 1;
	/**
	 * = 1: by default, see createPromptPanel()
	 */
	private static int				comboBoxCount		= 1;
	/**
	 * = 1: by default, see createPromptPanel()
	 */
	private static int				labelCount			= 1;
	/**
	 * = 1: by default, see createPromptPanel()
	 */
	private static int				listBoxCount		= 1;
	/**
	 * = 1: by default, see createPromptPanel()
	 */
	private static int				radioButtonCount	= 1;
	/**
	 * = 1: by default, see createPromptPanel()
	 */
	private static int				textFieldCount		= 1;
	/**
	 * = 1: by default, see createPromptPanel()
	 */
	private static int				passwordTextFieldCount	= 1;
	/**
	 * = 1: by default, see createPromptPanel()
	 */
	private static int				buttonCount			= 1;

	/**
	 * The cast requires a GetUserInput action and throws ClassCastException otherwise. The action
	 * is kept in a static field, so the static validators always see the most recently constructed
	 * panel's action.
	 */
	public GetUserInputPanel(InstallPanelAction action)
	{
		super(action);
		userInputAction = (GetUserInput) action;
	}

	/**
	 * Always reports success after running setupUI.
	 */
	@Override
	public boolean setupUIProxy(CustomCodePanelProxy customPanel)
	{
		setupUI();
		return true;
	}

	/**
	 * At design time uiReady is forced false, so every call rebuilds the UI. loadValues runs after
	 * both branches so the components reflect the current variable values each time the panel is
	 * set up.
	 */
	public void setupUI()
	{

		if (Beans.isDesignTime())
		{
			super.uiReady = false;
		}

		if (super.uiReady)
		{
			setPromptText();
			updateGroupLabels();
		}
		else
		{
			initUI();
		}

		loadValues();

	}

	private void setPromptText()
	{
		// A blank prompt leaves the existing prompt text untouched.
		if (hasText(userInputAction.getPrompt()))
		{
			promptPanel.setText(bidiUtil.applyTextOrientation(userInputAction.getPrompt()));
		}
	}

	/**
	 * Convenience method to reduce complexity.
	 * 
	 * @param text
	 *            Text to check
	 * @return true if text is not empty, null, or spaces
	 */
	private boolean hasText(String text)
	{
		// For example, null, "" and "   " all give false, while " a " gives true.
		return text != null && !text.trim().equals("");
	}

	/**
	 * Update the labels of each GUIGroupContainer.
	 */
	private void updateGroupLabels()
	{
		// Stays null when createPromptPanel returned early because the action has no GUI groups.
		if (groupContainers != null)
		{
			for (int i = 0; i < groupContainers.length; i++)
			{
				groupContainers[i].updateLabels();
			}
		}
	}

	/**
	 * The order matters: the prompt panel must exist before setPromptText and layoutPanels use it,
	 * and uiReady is set only after layout so later setupUI calls take the refresh path.
	 * AAMgr.configFlag, set from the advanced property, makes okToContinueProxy skip the
	 * mandatory-field check.
	 */
	private void initUI()
	{
		// disable next button validation if advanced property is set
		AAMgr.configFlag = userInputAction.isUseNextButtonValidationAdv();

		createPromptPanel();
		setPromptText();
		layoutPanels();

		super.uiReady = true;

	}

	/**
	 * Resets every ID counter to 1 before any component is created, so IDs restart for each build
	 * and the prompt, labelled first by assignLabelId, gets LBL_1. Group containers are created
	 * afterwards and can draw the following IDs.
	 */
	private void createPromptPanel()
	{
		// Reset various counters
		checkBoxCount = 1;
		comboBoxCount = 1;
		labelCount = 1;
		listBoxCount = 1;
		radioButtonCount = 1;
		textFieldCount = 1;
		passwordTextFieldCount = 1;
		buttonCount = 1;

		// The fixed-height property picks the fixed-height layout; otherwise the default layout is
		// used and the flag is passed on as false.
		if (userInputAction.isUseFixedHeightPromptAdv())
		{
			promptPanel = new PromptPanel(variableFacade, UIConstants.FIXED_HEIGHT_LAYOUT);
		}
		else
		{
			promptPanel = new PromptPanel(variableFacade, UIConstants.getDefaultLayout(), userInputAction
					.isUseFixedHeightPromptAdv());
		}
		// When the read-only prompt text gains focus, its scroll pane is hidden again and the
		// cursor is reset.
		promptPanel.getTextComponent().addFocusListener(new FocusListener()
		{
			public void focusGained(FocusEvent e)
			{
				promptPanel.getScrollPane().setVisible(false);
				promptPanel.setCursor(null);
			}
			public void focusLost(FocusEvent e)
			{
			}
		});

		// The prompt starts with its scroll pane hidden.
		promptPanel.getScrollPane().setVisible(false);

		promptPanel.setEditable(false);
		promptPanel.setFont(UIConstants.promptFont);
		promptPanel.setText(bidiUtil.applyTextOrientation(userInputAction.getPrompt()));
		// A failure to assign the prompt ID is only logged, so the panel is still built.
		try
		{
			assignLabelId();
		}
		catch (Exception ex)
		{
			ErrorLog.logError("Failed to setComponentIDs()");
		}

		// Tool tip failures are likewise logged so that building continues.
		try
		{
			updateToolTips(ToolTipSettings.isShowToolTips());
		}
		catch (Exception ex)
		{
			ErrorLog.logError("Failed to showToolTips()");
		}

		// With no groups, groupsPanel and groupContainers stay null and only the prompt is
		// configured.
		if (userInputAction.getGuiGroups() == null)
		{
			return;
		}

		groupsPanel = createGroupsPanel();

		ZGUtil.makePanelTransparent((JComponent) groupsPanel);

		// Set prompt transparent
		ZGUtil.makePanelTransparent(promptPanel);

		// Containers are collected in group order and copied into groupContainers once the loop
		// ends.
		Vector<GUIGroupContainer> panels = new Vector<GUIGroupContainer>(userInputAction.getGuiGroups().size());

		for (int i = 0; i < userInputAction.getGuiGroups().size(); i++)
		{

			// For each group, create a panel for it according to the component
			// type
			GUIGroupData groupData = userInputAction.getGuiGroups().elementAt(i);
			// The factory picks the container type from the group data. This panel is passed in so
			// that the container can call back into it, for example to register components.
			GUIGroupContainer groupContainer = GUIGroupContainerFactory.createGUIGroupContainer(WindowUtil
					.getParentWindow((Component) userInputAction.getInstallPanel()), this, groupData);
			panels.addElement(groupContainer);

			// Add the group panel to the grid
			int rowToAdd = 1;

			// If it's the last group it will get all the empty space
			if (i + 1 == userInputAction.getGuiGroups().size())
			{
				// The last group spans the remaining grid rows.
				rowToAdd = GridBagConstraints.REMAINDER;
			}

			// Add the group inset below the previous one
			int topInset = (i == 0) ? 0 : 10;

			// Only the last group gets vertical weight, so it absorbs any extra height. For three
			// groups the weights are 0, 0, 1 and the top insets are 0, 10, 10.
			int weightY = (i + 1 == userInputAction.getGuiGroups().size()) ? 1 : 0;
			// Left-to-right anchors each group at the north-west with no left inset. Right-to-left
			// anchors at the north-east with a left inset of 10. Both keep a right inset of 20.
			if (BidiUtilFactory.getInstance().getPreferredOrientation().isLeftToRight())
			{
				groupsPanel.add(groupContainer, 0, i, 0, rowToAdd, 2, new Insets(topInset, 0, 0, 20),
						GridBagConstraints.NORTHWEST, 1, weightY);
			}
			else
			{
				groupsPanel.add(groupContainer, 0, i, 0, rowToAdd, 2, new Insets(topInset, 10, 0, 20),
						GridBagConstraints.NORTHEAST, 1, weightY);
			}
		}
		// Array form used by updateGroupLabels, provideBidiButtons and validateFileChoosers.
		groupContainers = new GUIGroupContainer[panels.size()];
		panels.copyInto(groupContainers);
	}

	/**
	 * Both getPreferredSize and getSize report a width 20 pixels smaller than the superclass does.
	 * For example, a preferred width of 400 is reported as 380.
	 */
	private ZGGridBagContainer createGroupsPanel()
	{
		return new ZGGridBagContainer()
		{
			@Override
			public Dimension getPreferredSize()
			{
				Dimension size = super.getPreferredSize();
				size.width = size.width - 20;
				return size;
			}

			@Override
			public Dimension getSize()
			{
				Dimension size = super.getSize();
				size.width = size.width - 20;
				return size;
			}
		};
	}

	/**
	 * The prompt takes row 0 only when its text is non-blank. The scroll panel holding the groups
	 * goes in the next row with weights 1.0, so it fills the rest of the content panel.
	 */
	private void layoutPanels()
	{
		int currentRow = 0;
		if (Beans.isDesignTime())
		{
			// At design time the content panel is emptied first, because layoutPanels runs again
			// on each setupUI call.
			super.contentPanel.removeAll();
		}

		if (hasText(userInputAction.getPrompt()))
		{
			if (!userInputAction.isUseFixedHeightPromptAdv())
			{
				// The row count is estimated from the install frame width with word wrap on, and
				// the text area is sized to that many rows.
				int panelWidth = variableFacade.getInstallFrameWidth();
				promptPanel.getTextComponent().getTextArea().setWrapStyleWord(true);
				int rows = StringUtil.getLineCount(promptPanel.getTextComponent().getTextArea(), panelWidth); // Estimate rows needed
				promptPanel.getTextComponent().getTextArea().setRows(rows);// set rows to resize the textArea
				int fontSize = promptPanel.getTextComponent().getTextArea().getFont().getSize();

				// A long prompt in a large font gets a bottom inset of 15 instead of 5. For
				// example, at font 14 five rows give 15 and four rows give 5; at font 16 four rows
				// already give 15; at font 12 the inset is always 5.
				int variableThreshold = 5;
				if (fontSize >= 16)
				{
					variableThreshold = 4;
				}
				if (rows >= variableThreshold && fontSize >= 13)
				{
					int bottomInset = 15;

					super.contentPanel.add(promptPanel, 0, currentRow++, 0, 1, 1, new Insets(10, 0, bottomInset, 0),
							GridBagConstraints.NORTHWEST, 1, 0);
				}
				else
				{
					super.contentPanel.add(promptPanel, 0, currentRow++, 0, 1, 1, new Insets(10, 0, 5, 0),
							GridBagConstraints.NORTHWEST, 1, 0);
				}
			}
			else
			{
				// The fixed-height prompt sits flush at the top with a bottom gap of 10.
				super.contentPanel.add(promptPanel, 0, currentRow++, 0, 1, 1, new Insets(0, 0, 10, 0),
						GridBagConstraints.NORTHWEST, 1, 0);
			}
		}

		ScrollPanel scrollPanel = ThemeUtil.createPanel(5, 2);

		// Falls back to the theme default when no theme background is set.
		Color panelColor = (ThemeUtil.background != null) ? ThemeUtil.background : ThemeDefaults.getDefaultBackground();
		scrollPanel.setBackground(panelColor);

		ZGUtil.makePanelTransparent(scrollPanel);
		ZGUtil.makePanelTransparent(super.contentPanel);

		scrollPanel.setViewportView((Component) groupsPanel);
		scrollPanel.setBorderless(false);
		// In right-to-left layouts the horizontal scroll bar starts at its maximum, so the right
		// edge of the groups is shown first.
		if (!BidiUtilFactory.getInstance().getPreferredOrientation().isLeftToRight())
		{
			scrollPanel.getHorizontalScrollBar().setValue(
					scrollPanel.getHorizontalScrollBar().getMaximum());
		}
		// currentRow is 0 without a prompt and 1 with one.
		super.contentPanel.add(scrollPanel, 0, currentRow, 0, GridBagConstraints.REMAINDER, 1, new Insets(0,
				0, 0, 0), GridBagConstraints.NORTHWEST, 1.0, 1.0);
	}

	@Override
	public void panelIsDisplayedProxy()
	{
		// promptPanel is null until the UI has been built.
		if (promptPanel != null)
		{
			promptPanel.repaint();
		}
	}

	@Override
	/**
	 * If not all of the mandatory fields are filled in, return false; otherwise
	 * return true.
	 */
	public boolean okToContinueProxy()
	{
		// Values are saved before any check, so variables hold the user's entries even when the
		// method returns false.
		saveValues();
		boolean valid = true;
		// The file chooser path check runs only on Windows; elsewhere valid stays true.
		if (ZGUtil.WIN32)
		{
			valid = validateFileChoosers();
		}

		if (!valid)
		{
			return valid;
		}

		// With the advanced flag set, only the file chooser result decides.
		if (AAMgr.configFlag)
		{
			return valid;
		}
		else if (enableDisableNextButton())
		{
			return true;
		}
		else
		{
			// A failed mandatory check shows the error dialog and keeps the user on this panel.
			showErrorDialog(IAResourceBundle.getValue("GetUserInputPanel.errDialog.value"));
			return false;
		}
	}

	@Override
	public boolean okToGoPreviousProxy()
	{
		// Going back saves the entries but skips all validation.
		saveValues();
		return true;
	}

	/**
	 * 
	 * Show the modal error dialog in the case of mandatory field error
	 */
	private void showErrorDialog(String message)
	{
		// The title, label and button text come from the resource bundle; the caller supplies the
		// message.
		iStandardDialog dialog = DialogFactory.createDialog(WindowUtil.getParentWindow(super.contentPanel),
				IAResourceBundle.getValue("GetUserInputPanel.errDialog.title"), // title
				IAResourceBundle.getValue("GetPasswordInstallPanel.errDialog.label"), // label
				message);
		dialog.setDefaultButtonLabel(IAResourceBundle.getValue("GetPasswordInstallPanel.okStr"));
		dialog.setVisible(true);
	}

	/**
	 * Checks whether all mandatory fields of the panel are completed, so that
	 * the Next button may proceed.
	 */
	public static boolean enableDisableNextButton()
	{
		// Reads the static userInputAction and variableComponents, so it checks the most recently
		// built panel. Types 0, 3, 4, 5 and 6 are validated, and any other type passes. The first
		// invalid group ends the scan with false.
		for (int i = 0; i < userInputAction.getGuiGroups().size(); i++)
		{
			GUIGroupData currentGroup = userInputAction.getGuiGroups().elementAt(i);

			switch (currentGroup.getComponentType())
			{
				case 0: // text field
					if (!isTextFieldValid(currentGroup))
					{
						return false;
					}
					break;

				case 3: // check box
					if (!isCheckBoxValid(currentGroup))
					{
						return false;
					}
					break;

				case 4: // radio button
					if (!isRadioButtonValid(currentGroup))
					{
						return false;
					}
					break;

				case 5: // combo box
					if (!isComboBoxValid(currentGroup))
					{
						return false;
					}
					break;

				case 6: // list box
					if (!isListBoxValid(currentGroup))
					{
						return false;
					}
					break;

				default:
					// skip labels and the bad entries
			}
		}
		return true;
	}

	/**
	 * Only the first component of a mandatory group is checked. A Vector entry is unwrapped to its
	 * TextComponent. The field fails only when its text is exactly "", so whitespace passes, and a
	 * missing or non-text entry passes too.
	 */
	private static boolean isTextFieldValid(GUIGroupData currentGroup)
	{
		if (!currentGroup.isMandatory())
		{
			return true;
		}

		Vector components = currentGroup.getComponents();

		if (null == components || components.isEmpty())
		{
			// TODO Bad entry: this should never happen
			return true;
		}

		GUIComponentData componentData = (GUIComponentData) components.get(0);
		Object component = variableComponents.get(componentData.getVariableName());

		if (component != null && component instanceof Vector && ((Vector) component).get(0) instanceof TextComponent)
		{
			component = ((Vector) component).get(0);
		}

		if (component != null && component instanceof TextComponent)
		{
			String currentValue = ((TextComponent) component).getText();
			if (currentValue != null && currentValue.equals("") && currentGroup.isMandatory())
				return false;
		}
		return true;
	}

	/**
	 * In a non-mandatory group, a box passes unless it is selected and has sub-groups, in which
	 * case its sub-groups decide. In a mandatory group, at least one box must be selected, and
	 * every selected box with sub-groups must have valid sub-groups. An empty component list gives
	 * false. For example, a mandatory group with A unselected and B selected without sub-groups
	 * gives true.
	 */
	private static boolean isCheckBoxValid(GUIGroupData currentGroup)
	{
		boolean isValid = false;

		Vector components = currentGroup.getComponents();

		if (null == components || components.isEmpty())
		{
			// TODO Bad entry: this should never happen
			return isValid;
		}

		// We must evaluate all chk boxes that are mandatory and selected
		for (int i = 0; i < components.size(); i++)
		{
			GUIComponentData componentData = (GUIComponentData) components.get(i);
			Object component = variableComponents.get(componentData.getVariableName());

			if ((!currentGroup.isMandatory() && !hasSubGroups(componentData))
					|| (!currentGroup.isMandatory() && !((CheckBoxComponent) component).isSelected()))
			{
				isValid = true;
				continue;
			}

			if (component instanceof CheckBoxComponent && ((CheckBoxComponent) component).isSelected())
			{
				if (hasSubGroups(componentData))
				{
					isValid = validateSubGroups(componentData);
					if (!isValid)
					{
						return isValid;
					}
				}
				else
				{
					isValid = true;// got a selected chk box
				}
			}
		}
		return isValid;
	}

	/**
	 * Works like isCheckBoxValid, except that the first selected button with sub-groups returns
	 * its sub-group result at once, and later buttons are not examined.
	 */
	private static boolean isRadioButtonValid(GUIGroupData currentGroup)
	{
		boolean isValid = false;

		Vector components = currentGroup.getComponents();

		if (null == components || components.isEmpty())
		{
			// TODO Bad entry: this should never happen
			return isValid;
		}

		// We must evaluate all radios that are mandatory and selected
		for (int i = 0; i < components.size(); i++)
		{
			GUIComponentData componentData = (GUIComponentData) components.get(i);
			Object component = variableComponents.get(componentData.getVariableName());

			if ((!currentGroup.isMandatory() && !hasSubGroups(componentData))
					|| (!currentGroup.isMandatory() && !((RadioButtonComponent) component).isSelected()))
			{
				isValid = true;
				continue;
			}

			if (component instanceof RadioButtonComponent && ((RadioButtonComponent) component).isSelected())
			{
				if (hasSubGroups(componentData))
				{
					return validateSubGroups(componentData);
				}
				else
				{
					isValid = true;// got a selected radio button
				}
			}
		}
		return isValid;
	}

	/**
	 * Only entries stored as a (component, item text) Vector are considered, so a group with none
	 * of them gives false. An item counts as chosen when the list box has the item at the index of
	 * that text selected. The first chosen item with sub-groups returns its sub-group result.
	 */
	private static boolean isListBoxValid(GUIGroupData currentGroup)
	{
		boolean isValid = false;

		Vector components = currentGroup.getComponents();

		if (null == components || components.isEmpty())
		{
			// TODO Bad entry: this should never happen
			return isValid;
		}

		// We must evaluate all listboxes that are mandatory and selected
		for (int i = 0; i < components.size(); i++)
		{
			GUIComponentData componentData = (GUIComponentData) components.get(i);
			// component should be a Vector
			Object component = variableComponents.get(componentData.getVariableName());

			if (component instanceof Vector)
			{
				Vector componentVector = (Vector) component;
				Object listBoxComponent = componentVector.elementAt(0);
				String listBoxText = (String) componentVector.elementAt(1);

				if (!currentGroup.isMandatory() && !hasSubGroups(componentData))
				{
					isValid = true;
					continue;
				}

				if (listBoxComponent instanceof ListBoxComponent)
				{
					int listBoxIndex = ((ListBoxComponent) listBoxComponent).indexOfItem(listBoxText);

					if (((ListBoxComponent) listBoxComponent).isItemSelected(listBoxIndex))
					{
						if (hasSubGroups(componentData))
						{
							return validateSubGroups(componentData);
						}
						else
						{
							isValid = true;// got a selected List box button
						}
					}
				}
			}
		}
		return isValid;
	}

	/**
	 * Checks whether a selected combo box item of the group is valid,
	 * including its sub-groups.
	 * 
	 * @param currentGroup
	 *            The current group
	 * @return True if current group is valid
	 */
	private static boolean isComboBoxValid(GUIGroupData currentGroup)
	{
		// Unlike the other validators, a non-mandatory item without sub-groups sets true but still
		// goes on to check its selection. An item counts as chosen when the combo box's selected
		// text equals the stored item text, and a chosen item with sub-groups returns its
		// sub-group result.
		boolean isValid = false;

		Vector components = currentGroup.getComponents();

		if (null == components || components.isEmpty())
		{
			// TODO Bad entry: this should never happen
			return isValid;
		}

		// We must evaluate all combo boxes that are mandatory and selected
		for (int i = 0; i < components.size(); i++)
		{
			GUIComponentData componentData = (GUIComponentData) components.get(i);
			// Should be a Vector
			Object component = variableComponents.get(componentData.getVariableName());

			if (component instanceof Vector)
			{
				Vector componentVector = (Vector) component;
				Object comboBoxComponent = componentVector.elementAt(0);
				String comboBoxText = (String) componentVector.elementAt(1);

				if (!currentGroup.isMandatory() && !hasSubGroups(componentData))
				{
					isValid = true;
				}

				if (comboBoxComponent instanceof ComboBoxComponent)
				{
					String selectedText = ((ComboBoxComponent) comboBoxComponent).getSelectedText();
					if (null != selectedText && selectedText.equals(comboBoxText))
					{
						if (hasSubGroups(componentData))
						{
							return validateSubGroups(componentData);
						}
						else
						{
							isValid = true;
						}
					}
				}

			}
		}
		return isValid;
	}

	/**
	 * Convenience method to evaluating if sub-groups are valid
	 * 
	 * @param componentData
	 *            The specified GUIComponentData
	 * @return True if all sub-groups are valid, or false otherwise.
	 */
	private static boolean validateSubGroups(GUIComponentData componentData)
	{
		// Uses the same type dispatch as enableDisableNextButton. Because the group validators
		// call back here, sub-groups nested at any depth are checked. An empty sub-group list
		// gives true.
		Vector subGroups = componentData.getSubGroups();
		for (int j = 0; j < subGroups.size(); j++)
		{
			GUIGroupData currentSubGroup = (GUIGroupData) subGroups.elementAt(j);

			switch (currentSubGroup.getComponentType())
			{
				case 0: // text field
					if (!isTextFieldValid(currentSubGroup))
						return false;
					break;

				case 3: // check box
					if (!isCheckBoxValid(currentSubGroup))
						return false;
					break;

				case 4: // radio button
					if (!isRadioButtonValid(currentSubGroup))
						return false;
					break;

				case 5: // combo box
					if (!isComboBoxValid(currentSubGroup))
						return false;
					break;

				case 6: // list box
					if (!isListBoxValid(currentSubGroup))
						return false;
					break;

				default:
					// skip labels and the bad entries
			}
		}
		return true;
	}

	/**
	 * A convenience method for evaluating if a group has sub groups
	 * 
	 * @param componentData
	 * @return true if the group has subgroups and vice versa
	 */
	private static boolean hasSubGroups(GUIComponentData componentData)
	{
		// Relies on getSubGroups returning a non-null Vector.
		if (componentData.getSubGroups().size() != 0) { return true; }
		return false;
	}

	private void loadValues()
	{
		String varName;
		// For each registered variable, the value resolved by the facade drives the component. A
		// blank value only restores the fallback text of a wrapped text component. Otherwise text
		// is set as is, radio buttons and check boxes are selected exactly when the value is "1",
		// a combo box selects its item only on "1" and is left unchanged otherwise, and a list box
		// item is selected on "1" and deselected on "0".
		Enumeration enumr = variableComponents.keys();
		while (enumr.hasMoreElements())
		{
			varName = (String) (enumr.nextElement());

			String varValue = variableFacade.substitute(varName);
			/*
			 * 0. FormComponent 1. Vector(FormComponent, String) - ComboBox/ListBox
			 */
			Object stored = variableComponents.get(varName);
			Vector textEntry = null;
			// A Vector whose first element is a TextComponent carries fallback text in its second
			// element; the entry is kept for the blank-value case.
			if (stored != null && stored instanceof Vector && ((Vector) stored).get(0) instanceof TextComponent)
			{
				textEntry = (Vector) stored;
				stored = textEntry.get(0);
			}
			if (stored == null)
			{
				continue;
			}

			if (varValue == null || varValue.trim().equals(""))
			{
				if (stored instanceof TextComponent && textEntry != null)
				{
					// TextComp with substitute-able value
					// e.g. userInput_123= "", value= $SOME_VAR$$passwordMirror_SOME_VAR$
					((TextComponent) stored).setText((String) textEntry.get(1));
				}
				continue;
			}

			if (stored instanceof TextComponent)
			{
				((TextComponent) stored).setText(varValue);

			}
			else if (stored instanceof RadioButtonComponent)
			{
				// here we use "1" is similar to true
				((RadioButtonComponent) stored).setSelected(varValue.equals("1"));
			}
			else if (stored instanceof CheckBoxComponent)
			{
				// here we use "1" is similar to true
				((CheckBoxComponent) stored).setSelected(varValue.equals("1"));
			}
			else if (stored instanceof Vector)
			{
				Vector tempVector = (Vector) stored;
				Object comp = tempVector.elementAt(0);
				String text = (String) tempVector.elementAt(1);
				if (comp instanceof ComboBoxComponent)
				{
					// here we use "1" is similar to true
					if (varValue.equals("1"))
					{
						((ComboBoxComponent) comp).setSelectedItem(text);
					}
				}
				else if (comp instanceof ListBoxComponent)
				{
					ListBoxComponent listBoxComp = (ListBoxComponent) comp;
					int itemIndex = listBoxComp.indexOfItem(text);
					// selectItem and deselectItem get the same start and end index, so exactly one
					// item changes, and only when its state differs from the value.
					if (listBoxComp.isItemSelected(itemIndex) == false && varValue.equals("1"))
					{
						listBoxComp.selectItem(itemIndex, itemIndex);
					}
					else if (listBoxComp.isItemSelected(itemIndex) == true && varValue.equals("0"))
					{
						listBoxComp.deselectItem(itemIndex, itemIndex);
					}
				}
			}
		}
	}

	/**
	 * Saves the values the user selects into variables.
	 */
	private void saveValues()
	{
		// Writes each registered variable: text as typed, and "1" or "0" for radio buttons, check
		// boxes, and combo or list items. An unrecognised entry throws IllegalStateException,
		// which stops the save partway through the table. A null value, which only a text
		// component can return, leaves the variable unchanged.
		Enumeration enumr = variableComponents.keys();
		String varName;
		while (enumr.hasMoreElements())
		{
			varName = (String) (enumr.nextElement());

			Object stored = variableComponents.get(varName);

			if (stored != null && stored instanceof Vector && ((Vector) stored).get(0) instanceof TextComponent)
			{
				stored = ((Vector) stored).get(0);
			}

			String value = null;
			if (stored instanceof TextComponent)
			{
				value = ((TextComponent) stored).getText();
			}
			else if (stored instanceof RadioButtonComponent)
			{
				value = ((RadioButtonComponent) stored).isSelected() ? "1" : "0";
			}
			else if (stored instanceof CheckBoxComponent)
			{
				value = ((CheckBoxComponent) stored).isSelected() ? "1" : "0";
			}
			else if (stored instanceof Vector)
			{
				Vector usedComp = (Vector) stored;
				Object actualComp = usedComp.elementAt(0);

				if (actualComp instanceof ComboBoxComponent)
				{
					// The item text gets the preferred orientation before comparison, matching how
					// the combo box displays it, so an item is "1" only while it is the current
					// selection.
					value = (((ComboBoxComponent) actualComp).getSelectedText().equals(getComboItemText(usedComp)) ? "1"
							: "0");
				}
				else if (actualComp instanceof ListBoxComponent)
				{
					value = "0";
					Object[] selectedItems = ((ListBoxComponent) actualComp).getSelectedObjects();
					// The list item is "1" if any selected object's string form equals the stored
					// item text.
					for (int i = 0; i < selectedItems.length; i++)
					{
						String selectedItem = selectedItems[i].toString();
						if (selectedItem.equals(usedComp.elementAt(1)))
						{
							value = "1";
							break;
						}
					}
				}
				else
				{
					throw new IllegalStateException("Unrecognized component type: " + actualComp + "(variable: "
							+ varName + ")");
				}
			}
			else
			{
				throw new IllegalStateException("Unrecognized component type: " + stored + "(variable: " + varName + ")");
			}

			if (value != null)
			{
				variableFacade.setVariable(varName, value);
			}
		}
	}

	private String getComboItemText(Vector comboItem)
	{
		// Returns the stored item text with the preferred text orientation applied.
		return BidiUtilFactory.getInstance().applyTextOrientation((String) comboItem.elementAt(1),
				BidiUtilFactory.getInstance().getPreferredOrientation());
	}

	/**
	 * returns the title of this panel
	 */
	@Override
	public String getTitleProxy()
	{
		return userInputAction.getTitle();
	}

	@Override
	public String getAccessibleDescriptionProxy()
	{
		// A blank prompt gives an empty description rather than null.
		String result = "";
		if (hasText(userInputAction.getPrompt()))
		{
			result = userInputAction.getPrompt();
		}
		return result;
	}

	public void registerComponent(String variableName, FormComponent component)
	{
		// A single component is bound to its variable; text fields, radio buttons and check boxes
		// are stored this way.
		variableComponents.put(variableName, component);
	}

	public void registerComponentWithItem(String variableName, FormComponent component, String item)
	{

		// Each combo or list item gets its own variable, stored as a Vector of component and item
		// text. The validators and loadValues/saveValues read element 0 as the component and
		// element 1 as the text.
		Vector comboListItem = new Vector(2);
		comboListItem.addElement(component);
		comboListItem.addElement(item);

		variableComponents.put(variableName, comboListItem);
	}

	@Override
	public void provideBidiButtons(List buttonList)
	{
		// Appends every container's mnemonic buttons in container order; nothing is added before
		// the groups exist.
		if (groupContainers != null)
		{
			for (int i = 0; i < groupContainers.length; i++)
			{
				List mnemonicList = groupContainers[i].getMnemonicList();
				if (mnemonicList != null)
				{
					for (Iterator iter = mnemonicList.iterator(); iter.hasNext();)
					{
						buttonList.add(iter.next());
					}
				}
			}
		}
	}

	public static String generateCheckBoxID()
	{
		// Post-increment: after a reset the first call returns CHKBX_1 and the next CHKBX_2. The
		// same holds for each generator below, and the counters are shared by all panels until the
		// next createPromptPanel.
		return "CHKBX_" + checkBoxCount++;
	}

	public static String generateComboBoxID()
	{
		return "CMBBX_" + comboBoxCount++;
	}

	public static String generateLabelID()
	{
		return "LBL_" + labelCount++;
	}

	public static String generateListBoxID()
	{
		return "LSTBX_" + listBoxCount++;
	}

	public static String generateRadioButtonID()
	{
		return "RDOBTN_" + radioButtonCount++;
	}

	public static String generateTextFieldID()
	{
		return "TXTFLD_" + textFieldCount++;
	}

	public static String generatePasswordTextFieldID()
	{
		return "PWDTXT_" + passwordTextFieldCount++;
	}

	public static String generateButtonID()
	{
		return "BTN_" + buttonCount++;
	}

	/**
	 * Sets an unique ID for the prompt panel
	 */
	private void assignLabelId()
	{
		// Draws the next label ID, which is LBL_1 when called right after the counter reset.
		if (promptPanel != null)
		{
			promptPanel.setLabelId(generateLabelID());
		}

	}

	/**
	 * Update the controls to show or hide the tool tips.
	 * 
	 * @param showToolTips
	 *            true to show the tool tips - false to hide them.
	 */
	private void updateToolTips(boolean showToolTips)
	{
		if (showToolTips)
		{
			// Update the prompt tool tip
			if (promptPanel != null)
			{
				// The tool tip repeats the full prompt text.
				promptPanel.setToolTipText(promptPanel.getText());
			}
		}
		else
		{
			// Hide the tips
			if (promptPanel != null)
			{
				promptPanel.setToolTipText(null);
			}
		}
	}

	/**
	 * Validates the text fields of the file chooser groups. If a path name typed
	 * by the user is invalid, a warning message is shown and the field is reset
	 * to its default path.
	 */
	private boolean validateFileChoosers()
	{
		// For each file chooser group, finds the group's first FileChooserPanel child and that
		// panel's first FileChooserField, using fresh instances when none is found. A non-empty
		// field whose absolute path is invalid triggers a directory or file alert, is reset to its
		// default path, and returns false at once. Any Throwable along the way gives true and
		// prints a message to standard error.
		boolean isValidated = true;

		try
		{
			for (int m = 0; m < groupContainers.length; m++)
			{
				GUIGroupContainer groupContainer = groupContainers[m];
				if (groupContainer instanceof FileChooserGroup)
				{
					int noOfComponents = groupContainer.getComponents().length;
					FileChooserPanel fcp = new FileChooserPanel();
					for (int n = 0; n < noOfComponents; n++)
					{
						if (groupContainer.getComponent(n) instanceof FileChooserPanel)
						{
							fcp = (FileChooserPanel) groupContainer.getComponent(n);
							break;
						}
					}
					int noOfSubComponents = fcp.getComponentCount();
					FileChooserField fcf = new FileChooserField();
					for (int k = 0; k < noOfSubComponents; k++)
					{
						if (fcp.getComponent(k) instanceof FileChooserField)
						{
							fcf = (FileChooserField) fcp.getComponent(k);
							break;
						}
					}
					String typedPath = fcf.getPath();
					String defaultPath = fcf.getDefaultPath();

					// File.getAbsolutePath resolves a relative typed path against the current
					// working directory before the check.
					File userFile = new File(typedPath.trim());
					String pathName = userFile.getAbsolutePath();
					if (fcf.getTextField().getText().trim().length() > 0 && FileUtil.isInvalidFileFolderPath(pathName))
					{
						isValidated = false;
						if (groupContainer instanceof DirectoryChooserGroup)
						{
							DialogFactory.createDialog(WindowUtil.getParentWindow(super.contentPanel),
									IAResourceBundle.getValue("ChooseFolderInstallPanel.alertDialog.title"),
									IAResourceBundle.getValue("ChooseFolderInstallPanel.alertDialog.label"),
									IAResourceBundle.getValue("ChooseFolderInstallPanel.alertDialog.invalidPath"))
									.setVisible(true);
						}
						else
						{
							DialogFactory.createDialog(WindowUtil.getParentWindow(super.contentPanel),
									IAResourceBundle.getValue("ChooseFileInstallPanel.alertDialog.title"),
									IAResourceBundle.getValue("ChooseFileInstallPanel.alertDialog.label"),
									IAResourceBundle.getValue("ChooseFileInstallPanel.alertDialog.invalidPath"))
									.setVisible(true);
						}
						fcf.setPath(defaultPath);
						return isValidated;
					}

				}
			}
		}
		catch (Throwable e)
		{
			isValidated = true;
			System.err.println("Unable to validate Get user input File Chooser");
		}
		return isValidated;

	}

	public static PromptPanel getPromptPanel(GetUserInputPanel panel)
	{
		// Static accessor that lets other code reach the panel's prompt.
		return panel.promptPanel;
	}

}
