package builders;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

/**
 * The builder of the activity component that the component hands to the Hilt runtime.
 */
public interface ActivitySubcomponentFactory extends ActivityComponentBuilder {
}
