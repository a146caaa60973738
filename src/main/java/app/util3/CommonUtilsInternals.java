package app.util3;

import app.util.AppUtils;

import common.SettingsRegistry;
import common.SettingsSource;
import common.SettingsValue;

import errors.ErrorType;

import handler.AlternateModeHandler;
import handler.ModeHandler;

import platform.ConfigHolder;

import types.DefinitelyNotNull;
import types.FlexibleType;
import types.KotlinType;

/**
 * Members merged into CommonUtils from library internals (a mode handler factory, a compiler type
 * check and a settings flag provider), called by nothing in the app. Moved here unchanged so that
 * CommonUtils builds; this file is left out of the build.
 */
public class CommonUtilsInternals implements SettingsSource {
    /**
     * Only mode 2 selects the alternate handler. Every other value, including unknown ones, gets
     * the default.
     */
    public static ModeHandler createByMode(int n) {
        switch (n) {
            case 2: {
                return new AlternateModeHandler();
            }
        }
        return new ModeHandler();
    }

    public static final boolean isPrimitiveWrapper(KotlinType kotlinType) {
        AppUtils.checkParameterNotNull(kotlinType, "<this>");
        FlexibleType flexibleType = kotlinType.unwrap();
        // True for an ErrorType, or for a DefinitelyNotNull whose original is an ErrorType. Other
        // types give false.
        return (flexibleType instanceof ErrorType) || ((flexibleType instanceof DefinitelyNotNull) && (((DefinitelyNotNull) flexibleType).getOriginal() instanceof ErrorType));
    }

    @Override
    public Object provide() {
        SettingsValue settingsValue = SettingsRegistry.defaultValue;
        return ConfigHolder.instance.load().build();
    }
}
