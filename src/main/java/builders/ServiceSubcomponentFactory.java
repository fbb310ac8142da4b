package builders;

import dagger.hilt.android.internal.builders.ServiceComponentBuilder;

/**
 * The builder of the service component that the component hands to the Hilt runtime.
 */
public interface ServiceSubcomponentFactory extends ServiceComponentBuilder {
}
