/*
 * Loads each line of backup.txt in the plugin's data folder into a list once, at construction, and
 * hands that list out.
 */
package net.velvelia;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public class McbanFileReader
{
	private List<String> bannedpeople = new ArrayList<String>();
	
	public McbanFileReader(JavaPlugin plugin)
	{
		 BufferedReader reader;
		 String aDataRow;
		  // On a missing or unreadable file the error is printed and the list keeps any lines read
		  // before, possibly none.
		  try
		  {
			  reader = new BufferedReader
			  (new FileReader(plugin.getDataFolder().toString()+"/backup.txt"));
			  while ((aDataRow = reader.readLine( )) != null )
			   bannedpeople.add(aDataRow);
		   reader.close( );
		  }
		  catch (IOException exception)
		  { System.err.format("IOException: %s%n", exception); return;}	
	}
	public List<String> getMcbans()
	{
		// Returns the stored list itself, so callers' edits change it.
		return this.bannedpeople;
	}

}
