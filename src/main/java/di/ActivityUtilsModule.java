package di;

import dagger.Module;

/**
 * Module of the activity subcomponent; the app installs no view components under an activity, so it binds
 * nothing.
 */
@Module
public interface ActivityUtilsModule {
}
