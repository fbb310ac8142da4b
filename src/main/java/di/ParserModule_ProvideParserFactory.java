/*
 * Returns NetworkModule's Parser, taking no inputs. A null return throws a NullPointerException at
 * once.
 */
package di;

import app.di.NetworkModule;
import app.parser.Parser;
import dagger.internal.Preconditions;

/**
 * Provides the Parser that NetworkModule.provideParser builds.
 */
public final class ParserModule_ProvideParserFactory {
    private ParserModule_ProvideParserFactory() {}

    public static Parser provideParser() {
        return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideParser());
    }
}
