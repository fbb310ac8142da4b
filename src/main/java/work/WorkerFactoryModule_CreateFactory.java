package work;

import androidx.work.ListenableWorker;

import java.util.Map;

import javax.inject.Provider;

/**
 * Builds the application's worker factory from the component's worker factories, keyed by worker
 * class name.
 */
public final class WorkerFactoryModule_CreateFactory {
    private WorkerFactoryModule_CreateFactory() {}

    public static InjectingWorkerFactory create(Map<String, Provider<AssistedWorkerFactory<? extends ListenableWorker>>> workerFactories) {
        return new InjectingWorkerFactory(workerFactories);
    }
}
