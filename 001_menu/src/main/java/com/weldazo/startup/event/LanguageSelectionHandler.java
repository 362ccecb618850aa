package com.weldazo.startup.event;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Properties;

/**
 * Loads the program's properties files from the class path.
 */
public class LanguageSelectionHandler
{
	/**
	 * @param fileName the file's name without ".properties".
	 * @throws FileNotFoundException when the class path holds no such file.
	 */
	public static Properties LoadPropertiesFile(String fileName) throws FileNotFoundException
	{
		InputStream inputStream = LanguageSelectionHandler.class.getClassLoader().getResourceAsStream(fileName + ".properties");
		if(inputStream == null)
			throw new FileNotFoundException(fileName + ".properties");
		
		Properties properties = new Properties();
		try (inputStream)
		{
			properties.load(inputStream);
		}
		catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
		return properties;
	}
}
