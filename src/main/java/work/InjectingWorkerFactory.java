package work;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;

import java.util.Map;

import javax.inject.Provider;

/**
 * WorkManager's worker factory: a worker class name with a factory in the map gets its worker from
 * that factory; any other name is left to WorkManager's default (returns null).
 */
public final class InjectingWorkerFactory extends WorkerFactory {
    public final Map<String, Provider<AssistedWorkerFactory<? extends ListenableWorker>>> workerFactories;

    public InjectingWorkerFactory(Map<String, Provider<AssistedWorkerFactory<? extends ListenableWorker>>> workerFactories) {
        this.workerFactories = workerFactories;
    }

    @Override
    public ListenableWorker createWorker(Context appContext, String workerClassName, WorkerParameters workerParameters) {
        Provider<AssistedWorkerFactory<? extends ListenableWorker>> factory = workerFactories.get(workerClassName);
        if (factory == null) {
            return null;
        }
        return factory.get().create(appContext, workerParameters);
    }
}
