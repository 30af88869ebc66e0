/*
 * Gson type token that keeps the List<MenuItemConfig> element type for deserialization.
 */
package com.lanbevan.home;

import bean.MenuItemConfig;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class MenuTypeToken extends TypeToken<List<MenuItemConfig>> {
    public MenuTypeToken() {
    }
}
