// Stands in for the host installer runtime: a three-step wizard showing the Get User Input panel.
package standin;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import com.zerog.ia.api.pub.CustomCodePanelProxy;
import com.zerog.ia.installer.actions.GetUserInput;
import com.zerog.ia.installer.installpanels.GetUserInputPanel;
import com.zerog.ia.installer.util.BidiUtilFactory;
import com.zerog.ia.installer.util.GUIComponentData;
import com.zerog.ia.installer.util.GUIGroupData;
import com.zerog.ia.installer.util.VariableFacade;

/**
 * Arguments NAME=VALUE set variables before the wizard starts.
 */
public class PanelInstaller
{
	private static final int		FRAME_WIDTH	= 600;

	private final JFrame			frame		= new JFrame();
	private final CardLayout		cards		= new CardLayout();
	private final JPanel			steps		= new JPanel(cards);
	private final JTextArea			summary		= new JTextArea();
	private final JButton			previous	= new JButton("Previous");
	private final JButton			next		= new JButton("Next");
	private GetUserInputPanel		panel;
	private int						step;

	public static void main(String[] args)
	{
		for (String arg : args)
		{
			String[] pair = arg.split("=", 2);
			VariableFacade.getInstance().setVariable(pair[0], pair.length > 1 ? pair[1] : "");
		}
		SwingUtilities.invokeLater(() -> new PanelInstaller().start());
	}

	private void start()
	{
		GUIComponentData samples = new GUIComponentData("$INSTALL_SAMPLES$", "Install the samples", null);
		samples.getSubGroups().add(group(0, true, null,
				new GUIComponentData("$SAMPLES_DIR$", "Samples folder:", "samples")));
		GetUserInput action = new GetUserInput();
		action.setTitle("Your Details");
		action.setPrompt("Tell us who you are and how the product should be set up. "
				+ "Groups marked * must be filled in.");
		action.setUseFixedHeightPromptAdv(false);
		action.setUseNextButtonValidationAdv(false);
		action.setGuiGroups(new Vector<GUIGroupData>(Arrays.asList(
				group(0, true, "User name *", new GUIComponentData("$USER_NAME$", null, null)),
				group(3, false, "Options", samples,
						new GUIComponentData("$CREATE_SHORTCUTS$", "Create shortcuts", null)),
				group(4, true, "Setup type *", new GUIComponentData("$SETUP_TYPICAL$", "Typical", null),
						new GUIComponentData("$SETUP_CUSTOM$", "Custom", null)),
				group(5, false, "Language", new GUIComponentData("$LANGUAGE_ENGLISH$", "English", null),
						new GUIComponentData("$LANGUAGE_FRENCH$", "French", null)),
				group(6, true, "Features *", new GUIComponentData("$FEATURE_DOCS$", "Documentation", null),
						new GUIComponentData("$FEATURE_TOOLS$", "Tools", null)),
				group(8, false, "Install folder", new GUIComponentData("$INSTALL_DIR$", null,
						new File(System.getProperty("user.home"), "SampleApp").getPath())))));

		JPanel installPanel = new JPanel(new BorderLayout());
		installPanel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		action.setInstallPanel(installPanel);
		VariableFacade.getInstance().setInstallFrameWidth(FRAME_WIDTH);
		panel = new GetUserInputPanel(action);
		installPanel.add(panel);

		JLabel welcome = new JLabel("This wizard sets up the sample product. Press Next to start.");
		welcome.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		welcome.setVerticalAlignment(JLabel.TOP);
		summary.setEditable(false);
		steps.add(welcome, "0");
		steps.add(installPanel, "1");
		steps.add(new JScrollPane(summary), "2");

		previous.addActionListener(e ->
		{
			if (step != 1 || panel.okToGoPreviousProxy())
			{
				show(step - 1);
			}
		});
		next.addActionListener(e ->
		{
			if (step == 2)
			{
				System.out.print(variables());
				System.exit(0);
			}
			if (step != 1 || panel.okToContinueProxy())
			{
				show(step + 1);
			}
		});
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.TRAILING));
		buttons.add(previous);
		buttons.add(next);

		frame.add(steps);
		frame.add(buttons, BorderLayout.SOUTH);
		frame.setTitle(panel.getTitleProxy());
		frame.getAccessibleContext().setAccessibleDescription(panel.getAccessibleDescriptionProxy());
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setSize(FRAME_WIDTH, 560);
		show(0);
		frame.setVisible(true);
	}

	private void show(int newStep)
	{
		step = newStep;
		if (step == 1)
		{
			panel.setupUIProxy(new CustomCodePanelProxy());
			List buttons = new ArrayList();
			panel.provideBidiButtons(buttons);
			for (Object button : buttons)
			{
				((Component) button).setComponentOrientation(BidiUtilFactory.getInstance().getPreferredOrientation());
			}
		}
		else if (step == 2)
		{
			summary.setText(variables());
		}
		cards.show(steps, String.valueOf(step));
		previous.setEnabled(step > 0);
		next.setText(step == 2 ? "Finish" : "Next");
		if (step == 1)
		{
			panel.panelIsDisplayedProxy();
		}
	}

	/**
	 * The panel's variables and their values, a line each.
	 */
	private static String variables()
	{
		StringBuilder text = new StringBuilder();
		for (Object name : new TreeSet(GetUserInputPanel.variableComponents.keySet()))
		{
			text.append(name).append(" = ").append(VariableFacade.getInstance().substitute((String) name)).append('\n');
		}
		return text.toString();
	}

	private static GUIGroupData group(int type, boolean mandatory, String caption, GUIComponentData... components)
	{
		GUIGroupData group = new GUIGroupData(type, mandatory, caption);
		group.getComponents().addAll(Arrays.asList(components));
		return group;
	}
}
