/*
 * Pairs a list of DiscoverItem entries with an int flag. The setter stores the caller's list
 * reference itself, so later changes to that list show through the getter.
 */
package app.chat;

import java.util.List;

public final class DiscoverConfig {
    private List<DiscoverItem> discoverWebsites;
    private int singleWebIsFullScreen;

    public DiscoverConfig() {
    }

    public List<DiscoverItem> getDiscoverWebsites() {
        return this.discoverWebsites;
    }

    public int getSingleWebIsFullScreen() {
        return this.singleWebIsFullScreen;
    }

    public void setDiscoverWebsites(List<DiscoverItem> list) {
        this.discoverWebsites = list;
    }

    public void setSingleWebIsFullScreen(int singleWebIsFullScreen) {
        this.singleWebIsFullScreen = singleWebIsFullScreen;
    }
}
