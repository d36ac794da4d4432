// Stands in for the host installer runtime.
package unnamed;

import java.util.Vector;

import javax.swing.JComboBox;

public class ComboBoxComponent extends JComboBox<String> implements FormComponent
{
	public ComboBoxComponent(Vector<String> items)
	{
		super(items);
	}

	public String getSelectedText()
	{
		return (String) getSelectedItem();
	}
}
