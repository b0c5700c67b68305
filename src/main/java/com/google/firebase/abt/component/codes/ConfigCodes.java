/*
 * Holds three fixed integer codes as public constants; the class has no behavior.
 */
package com.google.firebase.abt.component.codes;

public final class ConfigCodes {
    public static final int FIRST_CODE = -87686522;
    public static final int SECOND_CODE = -1690741807;
    public static final int THIRD_CODE = -890432497;
}
