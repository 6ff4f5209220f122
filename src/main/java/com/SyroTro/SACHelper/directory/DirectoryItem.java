package com.SyroTro.SACHelper.directory;

import java.io.Serializable;

/**
 * Serializable so InformationDialogFragment can carry it inside its argument Bundle.
 */
public class DirectoryItem implements Serializable {

    public String name;
    public String description;

    public String phone;
    public String fax;
    public String email;
    public String hours;

    public String location;
}
