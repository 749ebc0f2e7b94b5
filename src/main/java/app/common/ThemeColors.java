/*
 * Four theme names; interface fields are implicitly public, static and final.
 */
package app.common;

public interface ThemeColors {

    String redColor = "redcolor";
    String redWhiteColor = "redwhitecolor";
    String blueColor = "bluecolor";
    String blueWhiteColor = "bluewhitecolor";
}
