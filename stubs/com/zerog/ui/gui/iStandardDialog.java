// Stands in for the host installer runtime: a modal message dialog with one button that closes it.
package com.zerog.ui.gui;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Window;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class iStandardDialog extends JDialog
{
	private final JButton	button	= new JButton("OK");

	public iStandardDialog(Window parent, String title, String label, String message)
	{
		super(parent, title, ModalityType.APPLICATION_MODAL);
		JPanel content = new JPanel(new BorderLayout(0, 10));
		content.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		content.add(new JLabel(label), BorderLayout.NORTH);
		content.add(new JLabel(message));
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.TRAILING));
		buttons.add(button);
		content.add(buttons, BorderLayout.SOUTH);
		setContentPane(content);
		getRootPane().setDefaultButton(button);
		button.addActionListener(e -> dispose());
	}

	public void setDefaultButtonLabel(String label)
	{
		button.setText(label);
	}

	@Override
	public void setVisible(boolean visible)
	{
		if (visible)
		{
			pack();
			setLocationRelativeTo(getOwner());
		}
		super.setVisible(visible);
	}
}
