/*
 * Plain holder pairing a category title with its rows; getItems returns the very list given to the
 * constructor, so a caller's later changes to that list show through.
 */
package com.veldanex.webtvcampogrande.data.network.responses;

import java.util.List;

/**
 * A titled group of settings rows.
 */
public class SettingsCategory {
    private String title;
    private List<Settings> items;

    public SettingsCategory(String title, List<Settings> items) {
        this.title = title;
        this.items = items;
    }

    public String getTitle() {
        return title;
    }

    public List<Settings> getItems() {
        return items;
    }
}
