package com.weldazo.resourcemgt;

import java.io.InputStream;
import java.util.Locale;

/**
 * Opens the program's resources from the class path.
 */
public class ResourceManager
{
	private static final ResourceManager resourceManager = new ResourceManager();
	
	public static ResourceManager getResourceManager()
	{
		return resourceManager;
	}
	
	/**
	 * Puts the language in force (the default locale's language) in place of <LAN> in the path.
	 * 
	 * @return the resource, or null when there is none.
	 */
	public InputStream getLocalizedResourceAsStream(String path)
	{
		String localizedPath = path.replace("<LAN>", Locale.getDefault().getLanguage());
		return ResourceManager.class.getClassLoader().getResourceAsStream(localizedPath);
	}
}
