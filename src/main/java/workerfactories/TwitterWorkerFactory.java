package workerfactories;

import com.galvarix.videoder.framework.workers.TwitterWorker;

import work.AssistedWorkerFactory;

/**
 * Creates a TwitterWorker with its repository from the component.
 */
public interface TwitterWorkerFactory extends AssistedWorkerFactory<TwitterWorker> {
}
