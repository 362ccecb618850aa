package com.weldazo.commonlib;

import com.weldazo.menu.MenuBO;

import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * Reads a menu profile with StAX. Each menu-item element gives one MenuBO; its attributes are
 * id, parent, displayName, displayOrder, hotkeyType, hotkeyValue, utSpecific,
 * connectionRequired, checkboxEnabled, restrictionLevel and action (the class name of an
 * AbstractAction with a public no-argument constructor).
 */
public class StaxMenuProfileReader
{
	/**
	 * @return the profile's items keyed by menu id, in the profile's order.
	 */
	public static Map<String, MenuBO> parseMenuProfileXML(InputStream inputStream)
	{
		Map<String, MenuBO> menuItems = new LinkedHashMap<String, MenuBO>();
		try
		{
			XMLStreamReader reader = XMLInputFactory.newInstance().createXMLStreamReader(inputStream);
			
			while(reader.hasNext())
			{
				if(reader.next() == XMLStreamConstants.START_ELEMENT && reader.getLocalName().equals("menu-item"))
				{
					MenuBO menuItem = new MenuBO();
					menuItem.setMenuId(reader.getAttributeValue(null, "id"));
					menuItem.setParentId(reader.getAttributeValue(null, "parent"));
					menuItem.setDisplanyName(reader.getAttributeValue(null, "displayName"));
					String displayOrder = reader.getAttributeValue(null, "displayOrder");
					if(displayOrder != null)
						menuItem.setDisplayOrder(Integer.valueOf(displayOrder.trim()));
					menuItem.setHotkeyType(reader.getAttributeValue(null, "hotkeyType"));
					menuItem.setHotKeyValue(reader.getAttributeValue(null, "hotkeyValue"));
					menuItem.setUtSpecific(Boolean.parseBoolean(reader.getAttributeValue(null, "utSpecific")));
					menuItem.setConnectionRequired(Boolean.parseBoolean(reader.getAttributeValue(null, "connectionRequired")));
					menuItem.setCheckboxEnabled(Boolean.parseBoolean(reader.getAttributeValue(null, "checkboxEnabled")));
					menuItem.setRestrictionLevel(reader.getAttributeValue(null, "restrictionLevel"));
					String action = reader.getAttributeValue(null, "action");
					if(action != null)
						menuItem.setMenuAction((AbstractAction) Class.forName(action.trim()).getDeclaredConstructor().newInstance());
					menuItems.put(menuItem.getMenuId(), menuItem);
				}
			}
			reader.close();
		}
		catch (XMLStreamException | ReflectiveOperationException e)
		{
			throw new IllegalStateException("The menu profile could not be read", e);
		}
		return menuItems;
	}
}
