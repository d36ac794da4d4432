/*
 * Builds a GetUserInput action with six groups of components bound to installer variables, wraps
 * it in a GetUserInputPanel and drives it through setupUIProxy, okToContinueProxy and the static
 * enableDisableNextButton. Components are reached through the static variableComponents map, keyed
 * by the variable name in $ signs, and values are read back from the shared VariableFacade. Both
 * outlive a test, so reset clears the map and blanks every variable first. The expected names show
 * group types 0 and 8 giving text fields, 3 check boxes, 4 radio buttons, 5 a combo and 6 a list.
 */
package com.zerog.ia.installer.installpanels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.util.Arrays;
import java.util.Vector;

import org.junit.Before;
import org.junit.Test;

import com.zerog.ia.installer.AAMgr;
import com.zerog.ia.installer.actions.GetUserInput;
import com.zerog.ia.installer.util.GUIComponentData;
import com.zerog.ia.installer.util.GUIGroupData;
import com.zerog.ia.installer.util.VariableFacade;

import unnamed.CheckBoxComponent;
import unnamed.ComboBoxComponent;
import unnamed.ListBoxComponent;
import unnamed.RadioButtonComponent;
import unnamed.TextComponent;

public class GetUserInputPanelTest
{
	/**
	 * In panel order, with the sub-group's SAMPLES_DIR right after SAMPLES; the expected arrays in
	 * the tests are indexed by it.
	 */
	private static final String[]	NAMES		= { "NAME", "SAMPLES", "SAMPLES_DIR", "SHORTCUTS", "TYPICAL", "CUSTOM",
			"ENGLISH", "FRENCH", "DOCS", "TOOLS", "DIR" };
	private final VariableFacade	variables	= VariableFacade.getInstance();

	@Before
	public void reset()
	{
		GetUserInputPanel.variableComponents.clear();
		AAMgr.configFlag = false;
		for (String name : NAMES)
		{
			// Blank variables let the panel's defaults show, as the reload test expects for
			// SAMPLES_DIR.
			variables.setVariable(name, "");
		}
	}

	/**
	 * A mandatory text field; optional boxes, the first with a mandatory sub-group that has a
	 * default text; mandatory radio buttons; an optional combo; a mandatory list; a folder.
	 */
	private GetUserInputPanel panel(boolean noValidation)
	{
		GUIComponentData samples = item("SAMPLES", "Samples", null);
		samples.getSubGroups().add(group(0, true, item("SAMPLES_DIR", "Folder", "samples")));
		GetUserInput action = new GetUserInput();
		action.setPrompt("Tell us, $NAME$.");
		// True lets okToContinueProxy pass an incomplete panel, as the no-validation test checks.
		action.setUseNextButtonValidationAdv(noValidation);
		action.setGuiGroups(new Vector<GUIGroupData>(Arrays.asList(group(0, true, item("NAME", "Name", null)),
				group(3, false, samples, item("SHORTCUTS", "Shortcuts", null)),
				group(4, true, item("TYPICAL", "Typical", null), item("CUSTOM", "Custom", null)),
				group(5, false, item("ENGLISH", "English", null), item("FRENCH", "French", null)),
				group(6, true, item("DOCS", "Docs", null), item("TOOLS", "Tools", null)),
				group(8, false, item("DIR", "Folder", "/opt/app")))));
		GetUserInputPanel panel = new GetUserInputPanel(action);
		panel.setupUIProxy(null);
		return panel;
	}

	private static GUIComponentData item(String name, String label, String defaultValue)
	{
		return new GUIComponentData("$" + name + "$", label, defaultValue);
	}

	private static GUIGroupData group(int type, boolean mandatory, GUIComponentData... items)
	{
		GUIGroupData group = new GUIGroupData(type, mandatory, "Caption");
		group.getComponents().addAll(Arrays.asList(items));
		return group;
	}

	/**
	 * The registered component, out of its Vector when it has an item.
	 */
	private static Object component(String name)
	{
		Object stored = GetUserInputPanel.variableComponents.get("$" + name + "$");
		// A combo or list is stored as a Vector, with item 0 the component and item 1 the item's
		// label, so both items of one group yield the same component.
		return stored instanceof Vector ? ((Vector) stored).get(0) : stored;
	}

	private static void selectListItem(String name)
	{
		ListBoxComponent list = (ListBoxComponent) component(name);
		// Finds the item by the label stored with the variable and selects that single index.
		int index = list.indexOfItem((String) ((Vector) GetUserInputPanel.variableComponents.get("$" + name + "$")).get(1));
		list.selectItem(index, index);
	}

	private String value(String name)
	{
		return variables.substitute("$" + name + "$");
	}

	@Test
	public void setupRegistersANamedComponentForEachVariable()
	{
		panel(false);
		// Each combo and list name appears twice because both of its items map to one component;
		// text fields are numbered across groups, the sub-group included.
		String[] expected = { "TXTFLD_1", "CHKBX_1", "TXTFLD_2", "CHKBX_2", "RDOBTN_1", "RDOBTN_2", "CMBBX_1", "CMBBX_1",
				"LSTBX_1", "LSTBX_1", "TXTFLD_3" };
		assertEquals(NAMES.length, GetUserInputPanel.variableComponents.size());
		for (int i = 0; i < NAMES.length; i++)
		{
			assertEquals(NAMES[i], expected[i], ((Component) component(NAMES[i])).getName());
		}
	}

	@Test
	public void okToContinueSavesEveryValue()
	{
		GetUserInputPanel panel = panel(false);
		((TextComponent) component("NAME")).setText("Ann");
		((CheckBoxComponent) component("SAMPLES")).setSelected(true);
		((RadioButtonComponent) component("CUSTOM")).setSelected(true);
		((ComboBoxComponent) component("FRENCH")).setSelectedItem("French");
		selectListItem("TOOLS");

		assertTrue(panel.okToContinueProxy());
		// Booleans are saved as "1" or "0": SAMPLES is checked, CUSTOM chosen, French selected in
		// the combo and Tools in the list. SAMPLES_DIR and DIR keep their defaults, and every
		// unselected item saves "0".
		String[] expected = { "Ann", "1", "samples", "0", "0", "1", "0", "1", "0", "1", "/opt/app" };
		for (int i = 0; i < NAMES.length; i++)
		{
			assertEquals(NAMES[i], expected[i], value(NAMES[i]));
		}
	}

	@Test
	public void nextNeedsEveryMandatoryGroupFilled()
	{
		// Each false comes with only one group wanting.
		panel(false);
		((TextComponent) component("NAME")).setText("Ann");
		selectListItem("DOCS");
		// Text and list are filled but the mandatory radio group is empty; the optional check
		// boxes and combo, left unset, do not block.
		assertFalse(GetUserInputPanel.enableDisableNextButton());
		((RadioButtonComponent) component("TYPICAL")).setSelected(true);
		assertTrue(GetUserInputPanel.enableDisableNextButton());

		((TextComponent) component("NAME")).setText("");
		assertFalse(GetUserInputPanel.enableDisableNextButton());
		((TextComponent) component("NAME")).setText("Ann");

		((CheckBoxComponent) component("SAMPLES")).setSelected(true);
		((TextComponent) component("SAMPLES_DIR")).setText("");
		// With SAMPLES checked, the blank folder of its mandatory sub-group blocks Next.
		assertFalse(GetUserInputPanel.enableDisableNextButton());
		((TextComponent) component("SAMPLES_DIR")).setText("samples");
		assertTrue(GetUserInputPanel.enableDisableNextButton());

		((ListBoxComponent) component("DOCS")).deselectItem(0, 0);
		// After deselecting index 0 the mandatory list has nothing selected.
		assertFalse(GetUserInputPanel.enableDisableNextButton());
	}

	@Test
	public void withoutNextButtonValidationAnIncompletePanelPasses()
	{
		// Nothing is filled, not even the mandatory name, radio group or list, yet the panel
		// passes.
		assertTrue(panel(true).okToContinueProxy());
	}

	@Test
	public void aSecondSetupLoadsTheVariables()
	{
		GetUserInputPanel panel = panel(false);
		((TextComponent) component("SAMPLES_DIR")).setText("elsewhere");
		selectListItem("DOCS");
		variables.setVariable("NAME", "Ann");
		variables.setVariable("SAMPLES", "1");
		variables.setVariable("DOCS", "0");
		variables.setVariable("TOOLS", "1");
		// SAMPLES_DIR stays blank

		panel.setupUIProxy(null);
		// The second setup reads every variable back. The typed "elsewhere" gives way to the
		// default because SAMPLES_DIR is blank, and DOCS "0" with TOOLS "1" replaces the earlier
		// selection, leaving only Tools.
		assertEquals("Ann", ((TextComponent) component("NAME")).getText());
		assertTrue(((CheckBoxComponent) component("SAMPLES")).isSelected());
		ListBoxComponent list = (ListBoxComponent) component("DOCS");
		assertEquals(Arrays.asList("Tools"), Arrays.asList(list.getSelectedObjects()));
		assertEquals("samples", ((TextComponent) component("SAMPLES_DIR")).getText());
	}
}
