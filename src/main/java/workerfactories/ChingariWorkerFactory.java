package workerfactories;

import com.galvarix.videoder.framework.workers.ChingariWorker;

import work.AssistedWorkerFactory;

/**
 * Creates a ChingariWorker with its repository from the component.
 */
public interface ChingariWorkerFactory extends AssistedWorkerFactory<ChingariWorker> {
}
