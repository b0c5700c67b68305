/*
 * Holds one ControllerSetting, built once at class load from the registry's default controller and
 * the value 9.
 */
package unnamed;

public final class DefaultConfig {
    public static final ControllerSetting defaultSettings;

    static {
        SettingsController controller = ControllerRegistry.DEFAULT_CONTROLLER;
        defaultSettings = new ControllerSetting(controller, 9);
    }
}
