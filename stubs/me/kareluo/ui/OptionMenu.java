/* Stand-in for PopMenu (me.kareluo.ui): one entry of a pop-up menu, holding its title, written for
 * this app from its callers; not the library's code. */
package me.kareluo.ui;

public class OptionMenu {

    private final String title;

    public OptionMenu(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
