// Stands in for the host installer runtime.
package unnamed;

import javax.swing.JRadioButton;

public class RadioButtonComponent extends JRadioButton implements FormComponent
{
}
