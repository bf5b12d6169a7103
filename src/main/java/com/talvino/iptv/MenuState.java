package com.talvino.iptv;

/**
 * Whether the main menu is shown, and the section (1 to 7) that was opened last, 0 before any.
 */
public class MenuState {

    public boolean active;
    private int lastSection;

    public void onMenuShown() {
        active = true;
    }

    public int getLastSection() {
        return lastSection;
    }

    public void setLastSection(int section) {
        lastSection = section;
    }
}
