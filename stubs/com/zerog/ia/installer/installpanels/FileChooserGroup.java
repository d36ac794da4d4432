// Stands in for the host installer runtime: the container of a file chooser group.
package com.zerog.ia.installer.installpanels;

public class FileChooserGroup extends GUIGroupContainer
{
}
