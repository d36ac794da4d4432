/*
 * Stands in for the host installer runtime: runs the license agreement console action as the
 * installer would, on System.in and System.out.
 */
package standin;

import com.ibm.lex.lap.ia.LAConsole_IA;
import com.zerog.ia.api.pub.CustomCodeConsoleProxy;
import com.zerog.ia.api.pub.PreviousRequestException;
import com.zerog.ia.api.pub.ReplayVariableService;
import com.zerog.ia.installer.util.VariableFacade;

import java.io.InputStreamReader;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

public class ConsoleInstaller
{
	/**
	 * @param args
	 *            NAME=VALUE, each setting an installer variable
	 */
	public static void main(String[] args)
	{
		VariableFacade variables = VariableFacade.getInstance();
		variables.setVariable("INSTALLER_LOCALE", Locale.getDefault().toString());
		for (int i = 0; i < args.length; i++)
		{
			String[] pair = args[i].split("=", 2);
			variables.setVariable(pair[0], pair.length > 1 ? pair[1] : "");
		}

		CustomCodeConsoleProxy proxy = new CustomCodeConsoleProxy(new InputStreamReader(System.in), System.out);
		LAConsole_IA action = new LAConsole_IA();
		action.setConsoleProxy(proxy);
		action.setup();
		while (true)
		{
			try
			{
				action.executeConsoleAction();
				break;
			}
			catch (PreviousRequestException e)
			{
				// there is no earlier step: the action is shown again
			}
		}

		Map registered = ((ReplayVariableService) proxy.getService(ReplayVariableService.class)).getRegistered();
		for (Iterator iter = registered.keySet().iterator(); iter.hasNext();)
		{
			String variable = (String) iter.next();
			System.out.println("# " + registered.get(variable));
			System.out.println(variable.replace("$", "") + "=" + variables.substitute(variable));
		}
		System.exit(proxy.getAbortCode());
	}
}
