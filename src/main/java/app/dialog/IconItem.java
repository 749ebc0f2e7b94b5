/*
 * Contract for items exposing an icon string and a name.
 */
package app.dialog;

public interface IconItem {

    String getIcon();

    String getName();

}
