// Stands in for the host installer runtime: the container of a directory chooser group.
package com.zerog.ia.installer.installpanels;

public class DirectoryChooserGroup extends FileChooserGroup
{
}
