package di;

import com.galvarix.videoder.BaseApplication;

/**
 * Injects the application's fields; the application component implements it.
 */
public interface BaseApplicationInjector {
    void injectApplication(BaseApplication application);
}
