package com.SyroTro.SACHelper.links;

/**
 * One link entry: display name, description and the address opened on tap.
 */
public class LinkItem {

    public String name;
    public String url;
    public String description;

}
