package com.brarovio.chalisa;

/**
 * One drawer entry. The name selects its title, icon and screen in MainActivity.
 */
public class MenuEntry
{
    private String name;

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }
}
