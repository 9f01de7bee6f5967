/*
 * Gson, set up in SettingsRepository, fills these fields by name from the social-links JSON; a key
 * the JSON lacks leaves its field null, and its getter returns that null.
 */
package com.veldanex.webtvcampogrande.data.network.responses;

/**
 * The station's social accounts, as the backend's social-links JSON gives them.
 */
public class SocialLink {
    private String facebook;
    private String instagram;
    private String whatsapp;
    private String twitter;
    private String youtube;

    public String getFacebook() {
        return facebook;
    }

    public String getInstagram() {
        return instagram;
    }

    public String getWhatsapp() {
        return whatsapp;
    }

    public String getTwitter() {
        return twitter;
    }

    public String getYoutube() {
        return youtube;
    }
}
