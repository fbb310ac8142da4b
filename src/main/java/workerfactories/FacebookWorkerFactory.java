package workerfactories;

import com.galvarix.videoder.framework.workers.FacebookWorker;

import work.AssistedWorkerFactory;

/**
 * Creates a FacebookWorker with its repository from the component.
 */
public interface FacebookWorkerFactory extends AssistedWorkerFactory<FacebookWorker> {
}
