package workerfactories;

import com.galvarix.videoder.framework.workers.InstagramWorker;

import work.AssistedWorkerFactory;

/**
 * Creates a InstagramWorker with its repository from the component.
 */
public interface InstagramWorkerFactory extends AssistedWorkerFactory<InstagramWorker> {
}
