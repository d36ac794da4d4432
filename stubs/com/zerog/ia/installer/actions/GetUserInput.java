// Stands in for the host installer runtime: the Get User Input action the host builds.
package com.zerog.ia.installer.actions;

import java.util.Vector;

import com.zerog.ia.installer.util.GUIGroupData;

public class GetUserInput extends InstallPanelAction
{
	private String				prompt;
	private Vector<GUIGroupData>	guiGroups;
	private boolean				useFixedHeightPromptAdv;
	private boolean				useNextButtonValidationAdv;

	public String getPrompt()
	{
		return prompt;
	}

	public void setPrompt(String prompt)
	{
		this.prompt = prompt;
	}

	/**
	 * Null when the panel has no groups.
	 */
	public Vector<GUIGroupData> getGuiGroups()
	{
		return guiGroups;
	}

	public void setGuiGroups(Vector<GUIGroupData> guiGroups)
	{
		this.guiGroups = guiGroups;
	}

	public boolean isUseFixedHeightPromptAdv()
	{
		return useFixedHeightPromptAdv;
	}

	public void setUseFixedHeightPromptAdv(boolean useFixedHeightPromptAdv)
	{
		this.useFixedHeightPromptAdv = useFixedHeightPromptAdv;
	}

	public boolean isUseNextButtonValidationAdv()
	{
		return useNextButtonValidationAdv;
	}

	public void setUseNextButtonValidationAdv(boolean useNextButtonValidationAdv)
	{
		this.useNextButtonValidationAdv = useNextButtonValidationAdv;
	}
}
