// Stands in for the host installer runtime.
package unnamed;

import javax.swing.JCheckBox;

public class CheckBoxComponent extends JCheckBox implements FormComponent
{
}
