// Stands in for the host installer runtime: a list whose items can be selected together.
package unnamed;

import java.util.Vector;

import javax.swing.JList;

public class ListBoxComponent extends JList<String> implements FormComponent
{
	private final Vector<String>	items;

	public ListBoxComponent(Vector<String> items)
	{
		super(items);
		this.items = items;
	}

	public int indexOfItem(String item)
	{
		return items.indexOf(item);
	}

	public boolean isItemSelected(int index)
	{
		return isSelectedIndex(index);
	}

	public void selectItem(int from, int to)
	{
		addSelectionInterval(from, to);
	}

	public void deselectItem(int from, int to)
	{
		removeSelectionInterval(from, to);
	}

	public Object[] getSelectedObjects()
	{
		return getSelectedValuesList().toArray();
	}
}
