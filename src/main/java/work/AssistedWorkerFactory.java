package work;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

/**
 * Creates one kind of worker with its dependencies from the component.
 */
public interface AssistedWorkerFactory<T extends ListenableWorker> {
    T create(Context context, WorkerParameters parameters);
}
