package com.veldanex.webtvcampogrande.data.network.responses;

/**
 * One row of the settings screen; type says what a tap or the row's switch does.
 */
public class Settings {
    /**
     * A drawable resource id, which the row's icon view shows.
     */
    private int icon;
    private String title;
    private String description;
    private String type;
    private Boolean checked;

    /**
     * checked is a boxed Boolean, so null can be passed; nothing shown here unboxes it.
     */
    public Settings(int icon, String title, String description, String type, Boolean checked) {
        this.icon = icon;
        this.title = title;
        this.description = description;
        this.type = type;
        this.checked = checked;
    }

    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }
}
