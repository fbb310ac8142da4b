package inject;

import java.util.Objects;

/**
 * Null checks used by the injection code.
 */
public final class Preconditions {
    private Preconditions() {}
    /**
     * Ensures that an object reference is set.
     *
     * @param reference an object reference
     * @param type the type named in the error message
     * @param <T> object type
     * @throws IllegalStateException if {@code reference} is null
     */
    public static <T> void checkBuilderRequirement(T reference, Class<T> type) {
        if (reference == null) {
            // getCanonicalName() is null for local or anonymous classes, making the message read
            // "null must be set".
            throw new IllegalStateException(type.getCanonicalName() + " must be set");
        }
    }

    /**
     * Ensures that an object reference passed as a parameter to the calling method is not null.
     *
     * @param reference an object reference
     * @return the non-null reference that was validated
     * @throws NullPointerException if {@code reference} is null
     */
    public static <T> T checkNotNull(T reference) {
        // Throws NullPointerException without a message; returns the argument so it can be used
        // inline.
        return Objects.requireNonNull(reference);
    }

    /**
     * Ensures that an object reference returned from a provides method is not null.
     *
     * @param reference an object reference
     * @return the non-null reference that was validated
     * @throws NullPointerException if {@code reference} is null
     */
    public static <T> T checkNonNullResult(T reference) {
        // Same check as checkNotNull, but the message names the provides-method contract that was
        // broken.
        return Objects.requireNonNull(
                reference, "Cannot return null from a non-@Nullable @Provides method");
    }
}
