package com.SyroTro.SACHelper.map;

/**
 * One map entry: a name and description for the list, plus an image url for the dialog.
 */
public class MapItem {

    public String name;
    public String description;

    public String url;

}
