/*
 * Contract for any object that can hand out an ActivityComponent instance.
 */
package app.crash;

import app.picker.ActivityComponent;

public interface AppComponentProvider {
    ActivityComponent getAppComponent();
}
