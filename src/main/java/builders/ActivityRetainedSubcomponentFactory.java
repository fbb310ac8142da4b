package builders;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;

/**
 * The builder of the activity-retained component (the view model subcomponent) that the component hands to the Hilt runtime.
 */
public interface ActivityRetainedSubcomponentFactory extends ActivityRetainedComponentBuilder {
}
