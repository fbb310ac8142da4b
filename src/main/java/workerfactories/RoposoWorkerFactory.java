package workerfactories;

import com.galvarix.videoder.framework.workers.RoposoWorker;

import work.AssistedWorkerFactory;

/**
 * Creates a RoposoWorker with its repository from the component.
 */
public interface RoposoWorkerFactory extends AssistedWorkerFactory<RoposoWorker> {
}
