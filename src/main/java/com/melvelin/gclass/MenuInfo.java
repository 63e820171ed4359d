/*
 * Immutable value holder: the four strings are set once in the constructor and only read
 * afterwards. The price stays as text and is never parsed.
 */
package com.melvelin.gclass;

/** One menu of the service: its id, name, price and flag ("1" is charged). */
public class MenuInfo {
	private final String menuId, menuName, menuPrice, menuFlag;

	public MenuInfo(String menuId, String menuName, String menuPrice, String menuFlag) {
		this.menuId = menuId;
		this.menuName = menuName;
		this.menuPrice = menuPrice;
		this.menuFlag = menuFlag;
	}

	public String getMenuId() {
		return menuId;
	}

	public String getMenuName() {
		return menuName;
	}

	public String getMenuPrice() {
		return menuPrice;
	}

	public String getMenuFlag() {
		return menuFlag;
	}
}
