package com.weldazo.menu;

import com.weldazo.commonlib.MessageHandler;
import com.weldazo.commonlib.StaxMenuProfileReader;
import com.weldazo.resourcemgt.ResourceManager;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * This class will parse the application menu profile xml file and create a tree structure of the menu items. This tree 
 * can be used by PMA to construct menu zone.
 */

public class MenuBuilder 
{

	private Map<String, MenuBO> menuItems = null;
	private SortedMap<String, MenuBO> topLevelMenuItems = null;	
	


	/**
	 * This method is responsible for parsing the PMA menu profile and populates the top
	 * level menu items. Other menu items (Sub Menu) will be populated under top level menu item as appropriately.
	 */
	public void buildMenuProfile()
	{
		// Keyed by menu id, so iteration is in id order. getMenuItems re-sorts by displayOrder,
		// and id order only decides ties.
		this.topLevelMenuItems = new TreeMap<String, MenuBO>();
		
		ResourceManager resourceManager = ResourceManager.getResourceManager();
		
		InputStream inputStream = resourceManager.getLocalizedResourceAsStream("com/weldazo/menu/MenuProfile_<LAN>.xml");
		
		// With no stream, a message is shown and the JVM exits with status 1, so parsing never
		// receives null.
		if(inputStream == null)
		{
			System.err.println("MenuBuilder.buildMenuProfile()---> MenuProfile.xml inputstream is null");
			MessageHandler.displayMessage("MMI_9026");
			System.exit(1);
		}
				
		this.menuItems = StaxMenuProfileReader.parseMenuProfileXML(inputStream);
		
		Set<String> keySet = menuItems.keySet();
		
		Iterator<String> iterator = keySet.iterator();
		
		while(iterator.hasNext())
		{
			String key = iterator.next();
				
			MenuBO menuItem = menuItems.get(key);						
			
			// Every item needs a non-null parent id. "menu-zone" marks a top-level menu.
			if(menuItem.getParentId().equals("menu-zone"))
				this.topLevelMenuItems.put(key, menuItem);				
		}
				
		// The second pass starts only after all top-level menus are collected, so a child may come
		// before its parent in the map. Only one level of nesting is supported: a parent that is
		// not top-level gives null here and addChildMenu throws.
		iterator = keySet.iterator();
		
		while(iterator.hasNext())
		{
			String key = iterator.next();

			MenuBO menuItem = menuItems.get(key);
		
			String parentName = menuItem.getParentId();
			
			if(!parentName.equals("menu-zone"))
			{
				this.topLevelMenuItems.get(parentName).addChildMenu(menuItem);
			}
		}
		// Only the tree is kept after building.
		this.menuItems = null;
	}
	
	/**
	 * Call buildMenuProfile first, or topLevelMenuItems is null.
	 */
	public List<MenuBO> getMenuItems()
	{
		List<MenuBO> list = new ArrayList<MenuBO>();
		
		
		Set<String> keySet = topLevelMenuItems.keySet();
		
		Iterator<String> iterator = keySet.iterator();
		
		while(iterator.hasNext())
		{
			String key = iterator.next();
			MenuBO menuBO = topLevelMenuItems.get(key);
			List<MenuBO> subMenus = menuBO.getChildElements();
			// Sorts the node's own child list in place.
			Collections.sort(subMenus);
			list.add(menuBO);
		}
		
		Collections.sort(list);
		
		return list;				
	}
	

}
