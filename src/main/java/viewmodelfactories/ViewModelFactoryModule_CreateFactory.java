/*
 * Builds Hilt's InternalFactoryFactory from the application, the view model class names in keySet
 * and a ViewModelComponentBuilder, handing all three unchanged to Hilt's newInstance.
 */
package viewmodelfactories;

import android.app.Application;

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;

import java.util.Set;

/**
 * Creates the factory of the Hilt view-model factories for the view model classes named in keySet.
 */
public final class ViewModelFactoryModule_CreateFactory {
    private ViewModelFactoryModule_CreateFactory() {}

    /**
     * Nothing is checked here; whatever is passed, null included, reaches newInstance as given.
     */
    public static DefaultViewModelFactories.InternalFactoryFactory createFactory(Application application, Set<String> keySet,
            ViewModelComponentBuilder viewModelComponentBuilder) {
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(application, keySet, viewModelComponentBuilder);
    }
}
