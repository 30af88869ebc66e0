package com.lanbevan.home;

import bean.MenuItemConfig;

import java.util.List;

class MenuTypeToken extends w3.a_2<List<MenuItemConfig>> {
    public MenuTypeToken() {
    }
}
